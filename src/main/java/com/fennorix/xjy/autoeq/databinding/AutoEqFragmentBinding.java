/*
 * Gives typed access to the views of the auto_eq_fragment layout: four check boxes, a scan button,
 * six dbText labels and an AutoEQCurve view. It holds a click handler and an isShow flag as
 * bindable variables. The subclass applies those variables to the views. The static inflate and
 * bind methods create an instance or attach one to existing views.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.AutoEQHandler;
import com.fennorix.xjy.autoeq.utils.AutoEQCurve;

public abstract class AutoEqFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox corrected;

  @NonNull
  public final TextView dbText1;

  @NonNull
  public final TextView dbText2;

  @NonNull
  public final TextView dbText3;

  @NonNull
  public final TextView dbText4;

  @NonNull
  public final TextView dbText5;

  @NonNull
  public final TextView dbText6;

  @NonNull
  public final AutoEQCurve eqCurve;

  @NonNull
  public final CheckBox goldenCurve;

  @NonNull
  public final CheckBox original;

  @NonNull
  public final Button scanBt;

  @NonNull
  public final CheckBox start;

  /**
   * Set through setHandler; AutoEqFragmentBindingImpl forwards clicks on the four check boxes and
   * the scan button to it.
   */
  @Bindable
  protected AutoEQHandler mHandler;

  /**
   * A nullable Boolean; AutoEqFragmentBindingImpl treats null as false and hides the six dbText
   * labels.
   */
  @Bindable
  protected Boolean mIsShow;

  /**
   * For this layout _localFieldCount is 0, because AutoEqFragmentBindingImpl observes neither
   * variable for property changes.
   */
  protected AutoEqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox corrected, TextView dbText1, TextView dbText2, TextView dbText3, TextView dbText4,
      TextView dbText5, TextView dbText6, AutoEQCurve eqCurve, CheckBox goldenCurve,
      CheckBox original, Button scanBt, CheckBox start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.corrected = corrected;
    this.dbText1 = dbText1;
    this.dbText2 = dbText2;
    this.dbText3 = dbText3;
    this.dbText4 = dbText4;
    this.dbText5 = dbText5;
    this.dbText6 = dbText6;
    this.eqCurve = eqCurve;
    this.goldenCurve = goldenCurve;
    this.original = original;
    this.scanBt = scanBt;
    this.start = start;
  }

  public abstract void setHandler(@Nullable AutoEQHandler handler);

  @Nullable
  public AutoEQHandler getHandler() {
    return mHandler;
  }

  /**
   * The subclass marks the flag dirty and schedules a rebind, so label visibility changes on the
   * next pass.
   */
  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static AutoEqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this form matches the four-argument form when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoEqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates auto_eq_fragment. With attachToRoot true the views are added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<AutoEqFragmentBinding>inflateInternal(inflater, R.layout.auto_eq_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AutoEqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoEqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached until the caller adds it.
    return ViewDataBinding.<AutoEqFragmentBinding>inflateInternal(inflater, R.layout.auto_eq_fragment, null, false, component);
  }

  public static AutoEqFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoEqFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to views already inflated; the view passed must come from auto_eq_fragment.
    return (AutoEqFragmentBinding)bind(component, view, R.layout.auto_eq_fragment);
  }
}
