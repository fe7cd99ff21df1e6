/*
 * Declares the typed view holder for the pop_item_layout row. It exposes the row's
 * ConstraintLayout and its TextView, and keeps two bindable variables: a click handler and a name
 * string. The setters are abstract, so the subclass decides how a change reaches the views. The
 * static inflate methods build the view tree from R.layout.pop_item_layout, and the bind methods
 * wrap a view that is already inflated; both go through the data binding library, which returns
 * the concrete subclass.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.PopWindowItemHandler;

public abstract class PopItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout popItem;

  @NonNull
  public final TextView presetName;

  /**
   * Read back by getHandler. Only a subclass setter writes it, so the getter returns whatever was
   * last passed to setHandler, or null before that.
   */
  @Bindable
  protected PopWindowItemHandler mHandler;

  @Bindable
  protected String mName;

  protected PopItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout popItem, TextView presetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popItem = popItem;
    this.presetName = presetName;
  }

  public abstract void setHandler(@Nullable PopWindowItemHandler handler);

  @Nullable
  public PopWindowItemHandler getHandler() {
    return mHandler;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static PopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which may be null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopItemLayoutBinding>inflateInternal(inflater, R.layout.pop_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout parameters are applied and the
    // caller must place the root view itself.
    return ViewDataBinding.<PopItemLayoutBinding>inflateInternal(inflater, R.layout.pop_item_layout, null, false, component);
  }

  public static PopItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must be the root of a pop_item_layout
    // tree.
    return (PopItemLayoutBinding)bind(component, view, R.layout.pop_item_layout);
  }
}
