/*
 * Describes the popup window layout as a typed binding with one RecyclerView of presets and one
 * bindable PresetAdapter variable. setAdapter is abstract, so the concrete subclass decides when
 * the adapter reaches the list; getAdapter only returns the stored value. The inflate methods
 * build the view tree from R.layout.pop_window, and the bind methods wrap a view that is already
 * inflated, both through the data binding library.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.adapters.PresetAdapter;

public abstract class PopWindowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView presetList;

  /**
   * Holds the last adapter passed to setAdapter; it is null until one is set.
   */
  @Bindable
  protected PresetAdapter mAdapter;

  protected PopWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView presetList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presetList = presetList;
  }

  public abstract void setAdapter(@Nullable PresetAdapter adapter);

  @Nullable
  public PresetAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopWindowBinding>inflateInternal(inflater, R.layout.pop_window, root, attachToRoot, component);
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<PopWindowBinding>inflateInternal(inflater, R.layout.pop_window, null, false, component);
  }

  public static PopWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a pop_window tree.
    return (PopWindowBinding)bind(component, view, R.layout.pop_window);
  }
}
