/*
 * Declares the typed binding for the preset screen layout. It exposes two text views, an EditText,
 * the preset RecyclerView, a CheckBox, two buttons and a LinearLayout, plus two bindable
 * variables: a PresetAdapter and a nullable Boolean named isPresetSave. Setters are abstract and
 * getters return the stored fields, so only the subclass turns the variables into view state. The
 * static inflate and bind methods create or wrap the R.layout.preset_activity_layout tree through
 * the data binding library.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.adapters.PresetAdapter;

public abstract class PresetActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final TextView msgText;

  /**
   * A container exposed only for direct access; the subclass finds it by resource id, not through
   * a binding expression.
   */
  @NonNull
  public final LinearLayout nameContent;

  @NonNull
  public final CheckBox preMoreBt;

  @NonNull
  public final RecyclerView presetList;

  @NonNull
  public final EditText presetName;

  @NonNull
  public final TextView presetTitle;

  @Bindable
  protected PresetAdapter mAdapter;

  /**
   * A boxed Boolean, so it can be null. Unboxing it directly would throw on null; the subclass
   * reads null as false instead.
   */
  @Bindable
  protected Boolean mIsPresetSave;

  /**
   * The parameter order follows the field order, not the slot order in the layout. For example,
   * the subclass passes bindings[8] first, for btCancel.
   */
  protected PresetActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, Button btOk, TextView msgText, LinearLayout nameContent, CheckBox preMoreBt,
      RecyclerView presetList, EditText presetName, TextView presetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.msgText = msgText;
    this.nameContent = nameContent;
    this.preMoreBt = preMoreBt;
    this.presetList = presetList;
    this.presetName = presetName;
    this.presetTitle = presetTitle;
  }

  public abstract void setAdapter(@Nullable PresetAdapter adapter);

  @Nullable
  public PresetAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setIsPresetSave(@Nullable Boolean isPresetSave);

  @Nullable
  public Boolean getIsPresetSave() {
    return mIsPresetSave;
  }

  @NonNull
  public static PresetActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresetActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PresetActivityLayoutBinding>inflateInternal(inflater, R.layout.preset_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PresetActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresetActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<PresetActivityLayoutBinding>inflateInternal(inflater, R.layout.preset_activity_layout, null, false, component);
  }

  public static PresetActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a preset_activity_layout tree.
    return (PresetActivityLayoutBinding)bind(component, view, R.layout.preset_activity_layout);
  }
}
