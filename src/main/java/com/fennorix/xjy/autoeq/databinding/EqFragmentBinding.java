/*
 * Declares the data-binding contract for the eq_fragment layout. Fifteen public final fields hold
 * views from the inflated layout: a CureView, a ConstraintLayout, three TextViews and ten Buttons.
 * A bindable field holds an EQHandler. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.eq_fragment, which builds
 * the concrete subclass and sets the fields through the protected constructor. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The handler changes only through
 * the abstract setHandler, and getHandler returns whatever that setter stored.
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

import com.fennorix.xjy.adjusteq.CureView;
import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.EQHandler;

public abstract class EqFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CureView eqCurve;

  @NonNull
  public final Button fatBt;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout moveView;

  @NonNull
  public final Button qButton;

  @NonNull
  public final TextView qValueText;

  @NonNull
  public final Button savePreset;

  @NonNull
  public final Button selectPreset;

  @NonNull
  public final TextView textDb;

  @NonNull
  public final TextView textFrequency;

  @NonNull
  public final Button touch1;

  @NonNull
  public final Button touch2;

  @NonNull
  public final Button touch3;

  @NonNull
  public final Button touch4;

  @NonNull
  public final Button touch5;

  @NonNull
  public final Button touch6;

  @Bindable
  protected EQHandler mHandler;

  /**
   * Used only by subclasses, which pass views already located in the inflated hierarchy. The
   * base-class constructor runs before the final view fields are assigned.
   */
  protected EqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CureView eqCurve, Button fatBt, androidx.constraintlayout.widget.ConstraintLayout moveView,
      Button qButton, TextView qValueText, Button savePreset, Button selectPreset,
      TextView textDb, TextView textFrequency, Button touch1, Button touch2, Button touch3,
      Button touch4, Button touch5, Button touch6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eqCurve = eqCurve;
    this.fatBt = fatBt;
    this.moveView = moveView;
    this.qButton = qButton;
    this.qValueText = qValueText;
    this.savePreset = savePreset;
    this.selectPreset = selectPreset;
    this.textDb = textDb;
    this.textFrequency = textFrequency;
    this.touch1 = touch1;
    this.touch2 = touch2;
    this.touch3 = touch3;
    this.touch4 = touch4;
    this.touch5 = touch5;
    this.touch6 = touch6;
  }

  /**
   * The concrete binding stores the handler and schedules a rebind that reattaches click listeners
   * to the buttons it binds.
   */
  public abstract void setHandler(@Nullable EQHandler handler);

  @Nullable
  public EQHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static EqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated hierarchy is added to root. When it is false, root
    // only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.eq_fragment selects both the layout to inflate and the binding class the mapper
    // creates. The result is cast to this type.
    return ViewDataBinding.<EqFragmentBinding>inflateInternal(inflater, R.layout.eq_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view has no layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the hierarchy is created detached.
    return ViewDataBinding.<EqFragmentBinding>inflateInternal(inflater, R.layout.eq_fragment, null, false, component);
  }

  @NonNull
  public static EqFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated. The view is expected to be the root
    // of eq_fragment.
    return ViewDataBinding.<EqFragmentBinding>bind(component, view, R.layout.eq_fragment);
  }
}
