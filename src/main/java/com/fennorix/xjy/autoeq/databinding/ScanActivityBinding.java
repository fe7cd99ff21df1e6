/*
 * Holds typed references to the scan layout's views: two image buttons, an image view, a text view
 * and a plain view, all as final fields. It declares no bindable variables. Every inflate and bind
 * overload ends in ViewDataBinding with the scan_activity layout id. When the caller gives no
 * binding component, the default one from DataBindingUtil is used.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennorix.xjy.autoeq.R;

public abstract class ScanActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton animBt;

  @NonNull
  public final ImageButton homeBt;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view2;

  protected ScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton animBt, ImageButton homeBt, ImageView imageView4, TextView textView2,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animBt = animBt;
    this.homeBt = homeBt;
    this.imageView4 = imageView4;
    this.textView2 = textView2;
    this.view2 = view2;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned root view itself.
   */
  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.scan_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and has
   * no parent layout parameters.
   */
  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.scan_activity, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from scan_activity rather than inflating a new one.
   */
  @NonNull
  public static ScanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ScanActivityBinding)bind(bindingComponent, view, R.layout.scan_activity);
  }
}
