/*
 * Holds typed references to the select-mode layout's views: two buttons and two text views as
 * final fields, plus one bindable click handler. Every inflate and bind overload routes to
 * ViewDataBinding with the select_mode_layout id. When none is given, the default binding
 * component from DataBindingUtil is used. The concrete subclass implements setHandler, so storing
 * a handler also schedules a rebind of the button listeners.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.SelectModeHandler;

public abstract class SelectModeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button noBt;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button yesBt;

  /**
   * Assign through setHandler. A direct assignment skips the dirty bit, so yesBt and noBt would
   * keep their old listener until another rebind.
   */
  @Bindable
  protected SelectModeHandler mHandler;

  protected SelectModeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button noBt, TextView textView14, TextView textView3, Button yesBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noBt = noBt;
    this.textView14 = textView14;
    this.textView3 = textView3;
    this.yesBt = yesBt;
  }

  public abstract void setHandler(@Nullable SelectModeHandler handler);

  @Nullable
  public SelectModeHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned root view itself.
   */
  @NonNull
  public static SelectModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SelectModeLayoutBinding>inflateInternal(inflater, R.layout.select_mode_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and has no
   * parent layout parameters.
   */
  @NonNull
  public static SelectModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SelectModeLayoutBinding>inflateInternal(inflater, R.layout.select_mode_layout, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from select_mode_layout instead of inflating a new one.
   */
  @NonNull
  public static SelectModeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectModeLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SelectModeLayoutBinding)bind(bindingComponent, view, R.layout.select_mode_layout);
  }
}
