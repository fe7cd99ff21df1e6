/*
 * Holds typed references to the product list layout's views: two image buttons, an image view, a
 * RecyclerView, a scan image view and a plain view, all as final fields. It also holds two
 * bindable variables, a click handler and a device adapter. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with the product_list_activity layout id. When the
 * caller passes no binding component, the default one from DataBindingUtil is used. The concrete
 * subclass implements setHandler and setAdapter, so the getters here only return the stored
 * fields.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.adapters.DeviceAdapter;
import com.fennorix.xjy.autoeq.handlers.ProductListHandler;

public abstract class ProductListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton completeBt;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final ImageButton editBt;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView scanBt;

  @NonNull
  public final View view;

  /**
   * Assign through setHandler, not directly. The setter raises the dirty bit that makes the next
   * binding pass refresh the button listeners.
   */
  @Bindable
  protected ProductListHandler mHandler;

  /**
   * Assign through setAdapter. The binding pass hands this value to devicesList, and null there
   * clears the list's adapter.
   */
  @Bindable
  protected DeviceAdapter mAdapter;

  protected ProductListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton completeBt, RecyclerView devicesList, ImageButton editBt, ImageView imageView,
      ImageView scanBt, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeBt = completeBt;
    this.devicesList = devicesList;
    this.editBt = editBt;
    this.imageView = imageView;
    this.scanBt = scanBt;
    this.view = view;
  }

  public abstract void setHandler(@Nullable ProductListHandler handler);

  @Nullable
  public ProductListHandler getHandler() {
    return mHandler;
  }

  public abstract void setAdapter(@Nullable DeviceAdapter adapter);

  @Nullable
  public DeviceAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must attach the
   * returned root view itself.
   */
  @NonNull
  public static ProductListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProductListActivityBinding>inflateInternal(inflater, R.layout.product_list_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and has no
   * parent layout parameters.
   */
  @NonNull
  public static ProductListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProductListActivityBinding>inflateInternal(inflater, R.layout.product_list_activity, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from product_list_activity instead of inflating a new one.
   */
  @NonNull
  public static ProductListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ProductListActivityBinding)bind(bindingComponent, view, R.layout.product_list_activity);
  }
}
