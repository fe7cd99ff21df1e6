/*
 * Holds typed references to the volume fragment layout's views: a checkbox, two constraint
 * layouts, an image view, three text views, a plain view and a seek bar, all as final fields. It
 * also holds two bindable variables, a handler and a VolModel. Every inflate and bind overload
 * routes to ViewDataBinding with the vol_fragment layout id, using the default binding component
 * when none is passed. setHandler and setVolModel are left to a concrete subclass, and the getters
 * return the stored fields as they are.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.VolFragmentHandler;
import com.fennorix.xjy.autoeq.models.VolModel;

public abstract class VolFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox freSwitch;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view5;

  @NonNull
  public final SeekBar volSeekbar;

  /**
   * getHandler returns this field as is, so it is null until something assigns it.
   */
  @Bindable
  protected VolFragmentHandler mHandler;

  /**
   * getVolModel returns this field unchanged, so it is null until a model is assigned.
   */
  @Bindable
  protected VolModel mVolModel;

  protected VolFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox freSwitch, ConstraintLayout linearLayout, ConstraintLayout linearLayout2,
      ImageView productImg, TextView textView12, TextView textView4, TextView textView5, View view5,
      SeekBar volSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freSwitch = freSwitch;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.productImg = productImg;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view5 = view5;
    this.volSeekbar = volSeekbar;
  }

  public abstract void setHandler(@Nullable VolFragmentHandler handler);

  @Nullable
  public VolFragmentHandler getHandler() {
    return mHandler;
  }

  public abstract void setVolModel(@Nullable VolModel volModel);

  @Nullable
  public VolModel getVolModel() {
    return mVolModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must attach the
   * returned root view to a parent itself.
   */
  @NonNull
  public static VolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VolFragmentBinding>inflateInternal(inflater, R.layout.vol_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and has
   * no parent layout parameters.
   */
  @NonNull
  public static VolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VolFragmentBinding>inflateInternal(inflater, R.layout.vol_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from vol_fragment instead of inflating a new one.
   */
  @NonNull
  public static VolFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VolFragmentBinding)bind(bindingComponent, view, R.layout.vol_fragment);
  }
}
