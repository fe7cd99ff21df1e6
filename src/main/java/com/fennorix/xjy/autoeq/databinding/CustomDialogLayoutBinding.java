/*
 * Declares the Android data-binding contract for the custom_dialog_layout layout. Eleven public
 * final fields expose views of the inflated layout, and a bindable field holds a
 * CustomDialogHandler. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.custom_dialog_layout. That
 * call creates the concrete subclass, which fills the view fields through the protected
 * constructor. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent(). The handler is set through the abstract setHandler, which
 * the subclass implements by scheduling a rebind, while getHandler only reads the stored field.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.CustomDialogHandler;

public abstract class CustomDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final EditText freqEdit;

  @NonNull
  public final TextView freqText;

  @NonNull
  public final EditText gainEdit;

  @NonNull
  public final TextView gainText;

  @NonNull
  public final Button okBt;

  @NonNull
  public final EditText qEdit;

  @NonNull
  public final TextView qText;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @Bindable
  protected CustomDialogHandler mHandler;

  /**
   * Called only by subclasses, with views already found in the inflated hierarchy.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected CustomDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, TextView errorTextView, EditText freqEdit, TextView freqText,
      EditText gainEdit, TextView gainText, Button okBt, EditText qEdit, TextView qText,
      TextView textView17, TextView textView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.errorTextView = errorTextView;
    this.freqEdit = freqEdit;
    this.freqText = freqText;
    this.gainEdit = gainEdit;
    this.gainText = gainText;
    this.okBt = okBt;
    this.qEdit = qEdit;
    this.qText = qText;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  /**
   * The concrete binding stores the handler, marks itself dirty and requests a rebind, so the
   * button listeners are replaced on the next bind pass.
   */
  public abstract void setHandler(@Nullable CustomDialogHandler handler);

  @Nullable
  public CustomDialogHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated hierarchy
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both which layout is inflated and which binding class the data-binding
    // mapper returns. The type argument assumes that mapper yields this class.
    return ViewDataBinding.<CustomDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<CustomDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_dialog_layout, null, false, component);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The view is expected
    // to be the root of custom_dialog_layout.
    return ViewDataBinding.<CustomDialogLayoutBinding>bind(component, view, R.layout.custom_dialog_layout);
  }
}
