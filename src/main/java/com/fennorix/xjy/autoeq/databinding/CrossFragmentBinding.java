/*
 * Declares the binding for the cross_fragment layout: four final RadioButton references, hz100 to
 * hz180, and two bindable variables, a CrossModel and a CrossHandler. Their setters are abstract,
 * so the subclass that tracks changes and schedules rebinds supplies them. Every inflate and bind
 * overload ends in the data binding library's inflateInternal or bind with
 * R.layout.cross_fragment. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.CrossHandler;
import com.fennorix.xjy.autoeq.models.CrossModel;

public abstract class CrossFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton hz100;

  @NonNull
  public final RadioButton hz120;

  @NonNull
  public final RadioButton hz150;

  @NonNull
  public final RadioButton hz180;

  /**
   * Written by the subclass's setCrossModel, which also raises a dirty flag; assigning the field
   * anywhere else would not redraw the buttons.
   */
  @Bindable
  protected CrossModel mCrossModel;

  @Bindable
  protected CrossHandler mHandler;

  /**
   * Receives views the subclass has already pulled from its bindings array. _localFieldCount is
   * the number of observable slots the subclass registers: 1 here, for the model.
   */
  protected CrossFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton hz100, RadioButton hz120, RadioButton hz150, RadioButton hz180) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hz100 = hz100;
    this.hz120 = hz120;
    this.hz150 = hz150;
    this.hz180 = hz180;
  }

  @NonNull
  public static CrossFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CrossFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CrossFragmentBinding>inflateInternal(inflater, R.layout.cross_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CrossFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CrossFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated root comes back unattached and
    // the caller must add it to a parent.
    return ViewDataBinding.<CrossFragmentBinding>inflateInternal(inflater, R.layout.cross_fragment, null, false, component);
  }

  @NonNull
  public static CrossFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CrossFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CrossFragmentBinding)bind(component, view, R.layout.cross_fragment);
  }

  @Nullable
  public CrossModel getCrossModel() {
    // Returns null until setCrossModel has been called, or after it is called with null.
    return mCrossModel;
  }

  @Nullable
  public CrossHandler getHandler() {
    return mHandler;
  }

  public abstract void setCrossModel(@Nullable CrossModel crossModel);

  public abstract void setHandler(@Nullable CrossHandler handler);
}
