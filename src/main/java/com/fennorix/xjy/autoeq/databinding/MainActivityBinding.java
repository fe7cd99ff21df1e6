/*
 * Declares the data-binding contract for the main_activity layout. Ten public final fields expose
 * its views: four RadioButtons in a RadioGroup, two ImageButtons, a FrameLayout, a TextView and a
 * plain View. Two bindable variables hold a String tab name and a MainActivityHandler. Every
 * static inflate and bind method calls ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.main_activity, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Both setters are abstract, so the concrete binding
 * decides how a new value reaches the views. The getters just return the stored fields.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.MainActivityHandler;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton autoeqTabBt;

  @NonNull
  public final RadioButton crossTabBt;

  @NonNull
  public final ImageButton editBt;

  @NonNull
  public final RadioButton eqTabBt;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final ImageButton homeBt;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final RadioButton volTabBt;

  @Bindable
  protected String mCurrentTabName;

  /**
   * Stored by the concrete setHandler and read back by getHandler. It may be null.
   */
  @Bindable
  protected MainActivityHandler mHandler;

  /**
   * Only subclasses call this, with views already found in the inflated hierarchy.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton autoeqTabBt, RadioButton crossTabBt, ImageButton editBt, RadioButton eqTabBt,
      FrameLayout frameMain, ImageButton homeBt, RadioGroup radioGroup, TextView titleText,
      View view4, RadioButton volTabBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoeqTabBt = autoeqTabBt;
    this.crossTabBt = crossTabBt;
    this.editBt = editBt;
    this.eqTabBt = eqTabBt;
    this.frameMain = frameMain;
    this.homeBt = homeBt;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.view4 = view4;
    this.volTabBt = volTabBt;
  }

  /**
   * Abstract so that the concrete binding can record the new name and schedule the views that use
   * it to be rebound.
   */
  public abstract void setCurrentTabName(@Nullable String currentTabName);

  @Nullable
  public String getCurrentTabName() {
    return mCurrentTabName;
  }

  public abstract void setHandler(@Nullable MainActivityHandler handler);

  @Nullable
  public MainActivityHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout params. With true, the inflated views are
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.main_activity selects the layout and, through the data-binding mapper, the binding
    // class that is cast to this type.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating. The view is expected to be the root of
    // main_activity.
    return ViewDataBinding.<MainActivityBinding>bind(component, view, R.layout.main_activity);
  }
}
