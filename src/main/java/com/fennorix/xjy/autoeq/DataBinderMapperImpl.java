package com.fennorix.xjy.autoeq;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddProductActivityBinding;
import unnamed.AutoEqFragmentBinding;
import unnamed.BaseBinding;
import unnamed.BindingClickListener;
import unnamed.BindingErrors;
import unnamed.BindingListenerHolder;
import unnamed.ConnectDialogLayoutBinding;
import unnamed.CrossFragmentBinding;
import unnamed.CrossOverFragmentBinding;
import unnamed.CustomDialogLayoutBinding;
import unnamed.DataBinderMapper;
import unnamed.EqFragmentBinding;
import unnamed.MainActivityBinding;
import unnamed.PageItemLayoutBinding;
import unnamed.PermissionActivityBinding;
import unnamed.PopItemLayoutBinding;
import unnamed.PopWindowBinding;
import unnamed.PresetActivityLayoutBinding;
import unnamed.ProductItemLayoutBinding;
import unnamed.ProductItemNewLayoutBinding;
import unnamed.ProductListActivityBinding;
import unnamed.ScanActivityBinding;
import unnamed.SelectModeLayoutBinding;
import unnamed.SplVolFragmentBinding;
import unnamed.StandbySettingFragmentLayoutBinding;
import unnamed.Strings;
import unnamed.VolFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADDPRODUCTACTIVITY = 1;

  private static final int LAYOUT_AUTOEQFRAGMENT = 2;

  private static final int LAYOUT_CONNECTDIALOGLAYOUT = 3;

  private static final int LAYOUT_CROSSFRAGMENT = 4;

  private static final int LAYOUT_CROSSOVERFRAGMENT = 5;

  private static final int LAYOUT_CUSTOMDIALOGLAYOUT = 6;

  private static final int LAYOUT_EQFRAGMENT = 7;

  private static final int LAYOUT_MAINACTIVITY = 8;

  private static final int LAYOUT_PAGEITEMLAYOUT = 9;

  private static final int LAYOUT_PERMISSIONACTIVITY = 10;

  private static final int LAYOUT_POPITEMLAYOUT = 11;

  private static final int LAYOUT_POPWINDOW = 12;

  private static final int LAYOUT_PRESETACTIVITYLAYOUT = 13;

  private static final int LAYOUT_PRODUCTITEMLAYOUT = 14;

  private static final int LAYOUT_PRODUCTITEMNEWLAYOUT = 15;

  private static final int LAYOUT_PRODUCTLISTACTIVITY = 16;

  private static final int LAYOUT_SCANACTIVITY = 17;

  private static final int LAYOUT_SELECTMODELAYOUT = 18;

  private static final int LAYOUT_SPLVOLFRAGMENT = 19;

  private static final int LAYOUT_STANDBYSETTINGFRAGMENTLAYOUT = 20;

  private static final int LAYOUT_VOLFRAGMENT = 21;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_product_activity, LAYOUT_ADDPRODUCTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_eq_fragment, LAYOUT_AUTOEQFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_dialog_layout, LAYOUT_CONNECTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cross_fragment, LAYOUT_CROSSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cross_over_fragment, LAYOUT_CROSSOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_layout, LAYOUT_CUSTOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eq_fragment, LAYOUT_EQFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_layout, LAYOUT_PAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_activity, LAYOUT_PERMISSIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_item_layout, LAYOUT_POPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window, LAYOUT_POPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_activity_layout, LAYOUT_PRESETACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_layout, LAYOUT_PRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_new_layout, LAYOUT_PRODUCTITEMNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_activity, LAYOUT_PRODUCTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_activity, LAYOUT_SCANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_mode_layout, LAYOUT_SELECTMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spl_vol_fragment, LAYOUT_SPLVOLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.standby_setting_fragment_layout, LAYOUT_STANDBYSETTINGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vol_fragment, LAYOUT_VOLFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final BaseBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDPRODUCTACTIVITY: {
          if ("layout/add_product_activity_0".equals(tag)) {
            return new AddProductActivityBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for add_product_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_AUTOEQFRAGMENT: {
          if ("layout/auto_eq_fragment_0".equals(tag)) {
            return new AutoEqFragmentBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for auto_eq_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_CONNECTDIALOGLAYOUT: {
          if ("layout/connect_dialog_layout_0".equals(tag)) {
            return new ConnectDialogLayoutBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for connect_dialog_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_CROSSFRAGMENT: {
          if ("layout/cross_fragment_0".equals(tag)) {
            return new CrossFragmentBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for cross_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_CROSSOVERFRAGMENT: {
          if ("layout/cross_over_fragment_0".equals(tag)) {
            return new CrossOverFragmentBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for cross_over_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_CUSTOMDIALOGLAYOUT: {
          if ("layout/custom_dialog_layout_0".equals(tag)) {
            return new CustomDialogLayoutBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for custom_dialog_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_EQFRAGMENT: {
          if ("layout/eq_fragment_0".equals(tag)) {
            return new EqFragmentBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for eq_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for main_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_PAGEITEMLAYOUT: {
          if ("layout/page_item_layout_0".equals(tag)) {
            return new PageItemLayoutBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for page_item_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_PERMISSIONACTIVITY: {
          if ("layout/permission_activity_0".equals(tag)) {
            return new PermissionActivityBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for permission_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_POPITEMLAYOUT: {
          if ("layout/pop_item_layout_0".equals(tag)) {
            return new PopItemLayoutBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for pop_item_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_POPWINDOW: {
          if ("layout/pop_window_0".equals(tag)) {
            return new PopWindowBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for pop_window is invalid. Received: "));
          break;
        }
        case  LAYOUT_PRESETACTIVITYLAYOUT: {
          if ("layout/preset_activity_layout_0".equals(tag)) {
            return new PresetActivityLayoutBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for preset_activity_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_PRODUCTITEMLAYOUT: {
          if ("layout/product_item_layout_0".equals(tag)) {
            return new ProductItemLayoutBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for product_item_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_PRODUCTITEMNEWLAYOUT: {
          if ("layout/product_item_new_layout_0".equals(tag)) {
            return new ProductItemNewLayoutBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for product_item_new_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_PRODUCTLISTACTIVITY: {
          if ("layout/product_list_activity_0".equals(tag)) {
            return new ProductListActivityBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for product_list_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_SCANACTIVITY: {
          if ("layout/scan_activity_0".equals(tag)) {
            return new ScanActivityBinding(view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for scan_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_SELECTMODELAYOUT: {
          if ("layout/select_mode_layout_0".equals(tag)) {
            Object[] bindings = BaseBinding.mapBindings(view, 5, SelectModeLayoutBinding.viewsWithIds);
            Button secondButton = (Button) bindings[2];
            TextView firstText = (TextView) bindings[3];
            TextView secondText = (TextView) bindings[4];
            Button firstButton = (Button) bindings[1];
            SelectModeLayoutBinding binding = new SelectModeLayoutBinding(null, view, 0);
            binding.secondButton = secondButton;
            binding.firstButton = firstButton;
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            secondButton.setTag(null);
            firstButton.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.requestRebind();
            VarHandle.storeStoreFence();
            return binding;
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for select_mode_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_SPLVOLFRAGMENT: {
          if ("layout/spl_vol_fragment_0".equals(tag)) {
            Object[] bindings = BaseBinding.mapBindings(view, 19, SplVolFragmentBinding.viewsWithIds);
            ConstraintLayout layoutAt8 = (ConstraintLayout) bindings[8];
            ImageView imageAt10 = (ImageView) bindings[10];
            ConstraintLayout layoutAt15 = (ConstraintLayout) bindings[15];
            ConstraintLayout layoutAt13 = (ConstraintLayout) bindings[13];
            ConstraintLayout layoutAt11 = (ConstraintLayout) bindings[11];
            CheckBox checkBox = (CheckBox) bindings[1];
            ImageView imageAt18 = (ImageView) bindings[18];
            SeekBar firstSeekBar = (SeekBar) bindings[3];
            SeekBar secondSeekBar = (SeekBar) bindings[5];
            SeekBar thirdSeekBar = (SeekBar) bindings[6];
            TextView thirdText = (TextView) bindings[7];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt16 = (TextView) bindings[16];
            TextView textAt14 = (TextView) bindings[14];
            TextView textAt12 = (TextView) bindings[12];
            TextView secondText = (TextView) bindings[4];
            TextView firstText = (TextView) bindings[2];
            View viewAt17 = (View) bindings[17];
            SplVolFragmentBinding binding = new SplVolFragmentBinding(null, view, 1);
            binding.checkBox = checkBox;
            binding.firstSeekBar = firstSeekBar;
            binding.secondSeekBar = secondSeekBar;
            binding.thirdSeekBar = thirdSeekBar;
            binding.thirdText = thirdText;
            binding.secondText = secondText;
            binding.firstText = firstText;
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            checkBox.setTag(null);
            firstSeekBar.setTag(null);
            secondSeekBar.setTag(null);
            thirdSeekBar.setTag(null);
            thirdText.setTag(null);
            secondText.setTag(null);
            firstText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.callback2 = new BindingClickListener(binding, 2);
            binding.callback3 = new BindingClickListener(binding, 3);
            binding.callback1 = new BindingClickListener(binding, 1);
            synchronized (binding) {
              binding.dirtyFlags = 64L;
            }
            binding.requestRebind();
            VarHandle.storeStoreFence();
            return binding;
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for spl_vol_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_STANDBYSETTINGFRAGMENTLAYOUT: {
          if ("layout/standby_setting_fragment_layout_0".equals(tag)) {
            Object[] bindings = BaseBinding.mapBindings(view, 11, StandbySettingFragmentLayoutBinding.viewsWithIds);
            ConstraintLayout layoutAt5 = (ConstraintLayout) bindings[5];
            ConstraintLayout layoutAt8 = (ConstraintLayout) bindings[8];
            TextView firstText = (TextView) bindings[2];
            SeekBar firstSeekBar = (SeekBar) bindings[1];
            TextView secondText = (TextView) bindings[4];
            SeekBar secondSeekBar = (SeekBar) bindings[3];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt10 = (TextView) bindings[10];
            StandbySettingFragmentLayoutBinding binding = new StandbySettingFragmentLayoutBinding(null, view, 1);
            binding.firstText = firstText;
            binding.firstSeekBar = firstSeekBar;
            binding.secondText = secondText;
            binding.secondSeekBar = secondSeekBar;
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            firstText.setTag(null);
            firstSeekBar.setTag(null);
            secondText.setTag(null);
            secondSeekBar.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 16L;
            }
            binding.requestRebind();
            VarHandle.storeStoreFence();
            return binding;
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for standby_setting_fragment_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_VOLFRAGMENT: {
          if ("layout/vol_fragment_0".equals(tag)) {
            Object[] bindings = BaseBinding.mapBindings(view, 10, VolFragmentBinding.viewsWithIds);
            CheckBox checkBox = (CheckBox) bindings[1];
            ConstraintLayout layoutAt6 = (ConstraintLayout) bindings[6];
            ConstraintLayout layoutAt4 = (ConstraintLayout) bindings[4];
            ImageView imageView = (ImageView) bindings[9];
            TextView valueText = (TextView) bindings[3];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt5 = (TextView) bindings[5];
            View viewAt8 = (View) bindings[8];
            SeekBar seekBar = (SeekBar) bindings[2];
            VolFragmentBinding binding = new VolFragmentBinding(null, view, 1);
            binding.checkBox = checkBox;
            binding.imageView = imageView;
            binding.valueText = valueText;
            binding.seekBar = seekBar;
            BindingListenerHolder firstHolder = new BindingListenerHolder();
            firstHolder.binding = binding;
            VarHandle.storeStoreFence();
            binding.firstListenerHolder = firstHolder;
            binding.dirtyFlags = -1L;
            checkBox.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            valueText.setTag(null);
            seekBar.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.callback1 = new BindingClickListener(binding, 1);
            BindingListenerHolder secondHolder = new BindingListenerHolder();
            secondHolder.binding = binding;
            VarHandle.storeStoreFence();
            binding.secondListenerHolder = secondHolder;
            synchronized (binding) {
              binding.dirtyFlags = 16L;
            }
            binding.requestRebind();
            VarHandle.storeStoreFence();
            return binding;
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for vol_fragment is invalid. Received: "));
          break;
        }
      }
    }
    return null;
  }

  @Override
  public final BaseBinding getDataBinder(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
