/*
 * Gives typed access to the one bound view of the connect_dialog_layout layout, an ImageView named
 * anim, and binds no variables. The inflate methods create the views with or without a parent, and
 * bind attaches to views already inflated from that layout.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;

public abstract class ConnectDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anim;

  protected ConnectDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anim) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept as a final field, so the same ImageView is returned for this binding's whole life.
    this.anim = anim;
  }

  @NonNull
  public static ConnectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this form matches the four-argument form when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates connect_dialog_layout; with attachToRoot true the views are added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ConnectDialogLayoutBinding>inflateInternal(inflater, R.layout.connect_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog content is detached until it is placed in a window.
    return ViewDataBinding.<ConnectDialogLayoutBinding>inflateInternal(inflater, R.layout.connect_dialog_layout, null, false, component);
  }

  public static ConnectDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to views already inflated; the view passed must come from connect_dialog_layout.
    return (ConnectDialogLayoutBinding)bind(component, view, R.layout.connect_dialog_layout);
  }
}
