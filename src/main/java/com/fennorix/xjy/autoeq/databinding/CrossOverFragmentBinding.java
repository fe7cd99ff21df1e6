/*
 * Declares the binding for the cross_over_fragment layout. It holds final references to thirteen
 * views with ids, of which the subclass binds three seek bars, the freSwitch check box and three
 * text views, plus bindable CrossOverModel and CrossOverHandler variables. The inflate and bind
 * overloads resolve the layout through the data binding library, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.CrossOverHandler;
import com.fennorix.xjy.autoeq.models.CrossOverModel;

public abstract class CrossOverFragmentBinding extends ViewDataBinding {
  /**
   * This view, the three LinearLayouts, textView8 and textView10 are only looked up by id; no
   * binding expression updates them.
   */
  @NonNull
  public final TextView OUTHPSeekbar;

  @NonNull
  public final SeekBar crossSeekBar;

  @NonNull
  public final CheckBox freSwitch;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final SeekBar outHPseekBar;

  @NonNull
  public final SeekBar subHPSeekBar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Holds the last value given to setCrossModel; the subclass reads it during rebinds and observes
   * it for property changes.
   */
  @Bindable
  protected CrossOverModel mCrossModel;

  /**
   * The subclass reads this at every seek bar event as well as at rebind, so a new handler handles
   * progress changes even before the next rebind runs.
   */
  @Bindable
  protected CrossOverHandler mHandler;

  /**
   * The subclass passes views taken from its bindings array by slot: for example, crossSeekBar
   * comes from slot 1 and OUTHPSeekbar from slot 13.
   */
  protected CrossOverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView OUTHPSeekbar, SeekBar crossSeekBar, CheckBox freSwitch, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, SeekBar outHPseekBar,
      SeekBar subHPSeekBar, TextView textView10, TextView textView11, TextView textView13,
      TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OUTHPSeekbar = OUTHPSeekbar;
    this.crossSeekBar = crossSeekBar;
    this.freSwitch = freSwitch;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.outHPseekBar = outHPseekBar;
    this.subHPSeekBar = subHPSeekBar;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @NonNull
  public static CrossOverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CrossOverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CrossOverFragmentBinding>inflateInternal(inflater, R.layout.cross_over_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CrossOverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CrossOverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root element's layout parameters are not resolved against a
    // parent, and the view is returned unattached.
    return ViewDataBinding.<CrossOverFragmentBinding>inflateInternal(inflater, R.layout.cross_over_fragment, null, false, component);
  }

  @NonNull
  public static CrossOverFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CrossOverFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cross_over_fragment, the layout id the library
    // uses to pick the binding class.
    return (CrossOverFragmentBinding)bind(component, view, R.layout.cross_over_fragment);
  }

  @Nullable
  public CrossOverModel getCrossModel() {
    return mCrossModel;
  }

  @Nullable
  public CrossOverHandler getHandler() {
    return mHandler;
  }

  /**
   * The subclass registers the model for change tracking and schedules a rebind; with a null
   * model, every bound number reads as 0.
   */
  public abstract void setCrossModel(@Nullable CrossOverModel crossModel);

  public abstract void setHandler(@Nullable CrossOverHandler handler);
}
