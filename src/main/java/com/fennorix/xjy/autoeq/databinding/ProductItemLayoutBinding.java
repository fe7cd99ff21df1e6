/*
 * Declares the typed binding for a device list card. It exposes two images, the card, a delete
 * button, an inner ConstraintLayout and a text view. It also holds three bindable variables: a
 * DeviceModel, a DeviceListItemHandler and a DeviceItemDeleteHandler. The setters are abstract, so
 * a subclass decides how each variable reaches the views, while each getter just returns the field
 * last written. Rows are created from R.layout.product_item_layout by the inflate methods, or
 * wrapped from an existing view by bind, through the data binding library.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.DeviceItemDeleteHandler;
import com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler;
import com.fennorix.xjy.autoeq.models.DeviceModel;

public abstract class ProductItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btImg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button delete;

  /**
   * A ConstraintLayout container, not a text view, whatever its name suggests.
   */
  @NonNull
  public final ConstraintLayout deviceName;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView textView;

  /**
   * Kept apart from mItemHandler, so deletion and other item actions can be bound to different
   * objects.
   */
  @Bindable
  protected DeviceItemDeleteHandler mDeleteItemHandler;

  /**
   * A single DeviceModel, not a collection, despite the plural name; it is null until setDevices
   * is called.
   */
  @Bindable
  protected DeviceModel mDevices;

  @Bindable
  protected DeviceListItemHandler mItemHandler;

  /**
   * A subclass must pass the views in this parameter order, which matches the field order and not
   * the order of the views in the layout.
   */
  protected ProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btImg, CardView cardView, Button delete, ConstraintLayout deviceName,
      ImageView moreImg, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btImg = btImg;
    this.cardView = cardView;
    this.delete = delete;
    this.deviceName = deviceName;
    this.moreImg = moreImg;
    this.textView = textView;
  }

  public abstract void setDeleteItemHandler(@Nullable DeviceItemDeleteHandler deleteItemHandler);

  @Nullable
  public DeviceItemDeleteHandler getDeleteItemHandler() {
    return mDeleteItemHandler;
  }

  public abstract void setDevices(@Nullable DeviceModel devices);

  @Nullable
  public DeviceModel getDevices() {
    return mDevices;
  }

  public abstract void setItemHandler(@Nullable DeviceListItemHandler itemHandler);

  @Nullable
  public DeviceListItemHandler getItemHandler() {
    return mItemHandler;
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemLayoutBinding>inflateInternal(inflater, R.layout.product_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the root view itself; a list adapter would
    // normally use the three-argument form with its parent instead.
    return ViewDataBinding.<ProductItemLayoutBinding>inflateInternal(inflater, R.layout.product_item_layout, null, false, component);
  }

  public static ProductItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a product_item_layout tree.
    return (ProductItemLayoutBinding)bind(component, view, R.layout.product_item_layout);
  }
}
