/*
 * Gives typed access to the views of the add_product_activity layout, one final field per view. It
 * also holds the three variables the layout binds: a click handler, a device model and a pager
 * adapter. The static inflate and bind methods create an instance for that layout or attach one to
 * existing views. The subclass supplies the setters and pushes the variables into the views; the
 * getters here only return the last value set.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.adapters.ProductPageAdapter;
import com.fennorix.xjy.autoeq.handlers.AddProductHandler;
import com.fennorix.xjy.autoeq.models.DeviceModel;

public abstract class AddProductActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageButton homeBt;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RadioGroup indicator;

  @NonNull
  public final ViewPager2 productImgList;

  @NonNull
  public final TextView productName;

  @NonNull
  public final View view3;

  /**
   * Stored by setHandler; AddProductActivityBindingImpl wraps it in one listener for the add,
   * cancel and home buttons.
   */
  @Bindable
  protected AddProductHandler mHandler;

  /**
   * Observed by AddProductActivityBindingImpl, so a change to its device name refreshes the
   * productName text.
   */
  @Bindable
  protected DeviceModel mDeviceModel;

  @Bindable
  protected ProductPageAdapter mAdapter;

  /**
   * Receives the views already found in the inflated layout and keeps them. _localFieldCount is
   * the number of observable variables the subclass tracks.
   */
  protected AddProductActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button add, Button cancel, ImageButton homeBt, ImageView imageView5, RadioGroup indicator,
      ViewPager2 productImgList, TextView productName, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cancel = cancel;
    this.homeBt = homeBt;
    this.imageView5 = imageView5;
    this.indicator = indicator;
    this.productImgList = productImgList;
    this.productName = productName;
    this.view3 = view3;
  }

  /**
   * The subclass also marks the handler dirty and schedules a rebind, so views update on the next
   * pass rather than at once.
   */
  public abstract void setHandler(@Nullable AddProductHandler handler);

  @Nullable
  public AddProductHandler getHandler() {
    return mHandler;
  }

  public abstract void setDeviceModel(@Nullable DeviceModel deviceModel);

  @Nullable
  public DeviceModel getDeviceModel() {
    return mDeviceModel;
  }

  public abstract void setAdapter(@Nullable ProductPageAdapter adapter);

  @Nullable
  public ProductPageAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this form matches the four-argument form when no
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates add_product_activity. With attachToRoot true the new views are added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<AddProductActivityBinding>inflateInternal(inflater, R.layout.add_product_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<AddProductActivityBinding>inflateInternal(inflater, R.layout.add_product_activity, null, false, component);
  }

  public static AddProductActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddProductActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to views already inflated; the view passed must come from add_product_activity.
    return (AddProductActivityBinding)bind(component, view, R.layout.add_product_activity);
  }
}
