/*
 * Turns a layout resource id plus an inflated view into the matching data-binding object for the
 * autoeq screens, dialogs and list items. A static table built at class load maps each R.layout id
 * to a small local code. getDataBinder looks up that code, checks the root view's tag against the
 * one expected string for that layout, and constructs the binding class. getDataBinderMappers
 * lists the one further mapper, from the androidx base adapters library, that the data-binding
 * framework can also consult. The array overload only checks tags and returns null in every case
 * that does not throw.
 */
package com.fennorix.xjy.autoeq;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.fennorix.xjy.autoeq.databinding.AddProductActivityBindingImpl;
import com.fennorix.xjy.autoeq.databinding.AutoEqFragmentBindingImpl;
import unnamed.BindingErrors;
import com.fennorix.xjy.autoeq.databinding.ConnectDialogLayoutBindingImpl;
import com.fennorix.xjy.autoeq.databinding.CrossFragmentBindingImpl;
import com.fennorix.xjy.autoeq.databinding.CrossOverFragmentBindingImpl;
import com.fennorix.xjy.autoeq.databinding.CustomDialogLayoutBindingImpl;
import com.fennorix.xjy.autoeq.databinding.EqFragmentBindingImpl;
import com.fennorix.xjy.autoeq.databinding.MainActivityBindingImpl;
import com.fennorix.xjy.autoeq.databinding.PageItemLayoutBindingImpl;
import unnamed.EqualizerItemBinding;
import com.fennorix.xjy.autoeq.databinding.PopItemLayoutBindingImpl;
import com.fennorix.xjy.autoeq.databinding.PopWindowBindingImpl;
import com.fennorix.xjy.autoeq.databinding.PresetActivityLayoutBindingImpl;
import com.fennorix.xjy.autoeq.databinding.ProductItemNewLayoutBindingImpl;
import com.fennorix.xjy.autoeq.databinding.ProductListActivityBindingImpl;
import com.fennorix.xjy.autoeq.databinding.ScanActivityBindingImpl;
import com.fennorix.xjy.autoeq.databinding.SelectModeLayoutBindingImpl;
import unnamed.Strings;
import com.fennorix.xjy.autoeq.databinding.VolFragmentBindingImpl;

/**
 * Holds no instance state, so every instance answers the same way for the same layout id and tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the switch in getDataBinder. Each is distinct and greater than zero, which
   * lets the lookup's default of 0 mean "layout not handled here".
   */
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

  /**
   * Codes need not be consecutive. Only their being distinct and positive matters to the table and
   * the switch.
   */
  private static final int LAYOUT_PRODUCTITEMNEWLAYOUT = 15;

  private static final int LAYOUT_PRODUCTLISTACTIVITY = 16;

  private static final int LAYOUT_SCANACTIVITY = 17;

  private static final int LAYOUT_SELECTMODELAYOUT = 18;

  private static final int LAYOUT_VOLFRAGMENT = 21;

  /**
   * Keys are R.layout resource ids and values are the codes above. 21 is only the initial capacity
   * and the block below stores 18 entries. The field is public and mutable, so any put from
   * elsewhere also changes which layouts getDataBinder resolves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // can read it.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_new_layout, LAYOUT_PRODUCTITEMNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_activity, LAYOUT_PRODUCTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_activity, LAYOUT_SCANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_mode_layout, LAYOUT_SELECTMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vol_fragment, LAYOUT_VOLFRAGMENT);
  }

  /**
   * Returns a new one-element list on each call, holding a fresh base-adapters mapper that the
   * framework can also query for layouts this class does not handle.
   */
  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root layout. For example, R.layout.eq_fragment looks up code 7, reaches case
   * LAYOUT_EQFRAGMENT, and returns new EqFragmentBindingImpl(null, view) only if the view's tag
   * equals "layout/eq_fragment_0".
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so a layout from another module
    // yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip all tag checks and fall through to return null, so other mappers get a
    // chance to resolve them.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this class knows, so untagged views of other layouts
      // never cause an exception here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any binding, so this stops with
      // an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string through equals, so a tag that is not a
      // String, or one that differs in any character, never matches.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDPRODUCTACTIVITY: {
          if ("layout/add_product_activity_0".equals(tag)) {
            return new AddProductActivityBindingImpl(null, view);
          }
          // On a mismatch, BindingErrors.fail receives a message built by Strings.prefixed from
          // the received tag and the layout-specific text. If that call returns, break leads to
          // the final return null.
          BindingErrors.fail(Strings.prefixed(tag, "The tag for add_product_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_AUTOEQFRAGMENT: {
          if ("layout/auto_eq_fragment_0".equals(tag)) {
            return new AutoEqFragmentBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for auto_eq_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_CONNECTDIALOGLAYOUT: {
          if ("layout/connect_dialog_layout_0".equals(tag)) {
            return new ConnectDialogLayoutBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for connect_dialog_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_CROSSFRAGMENT: {
          if ("layout/cross_fragment_0".equals(tag)) {
            return new CrossFragmentBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for cross_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_CROSSOVERFRAGMENT: {
          if ("layout/cross_over_fragment_0".equals(tag)) {
            return new CrossOverFragmentBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for cross_over_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_CUSTOMDIALOGLAYOUT: {
          if ("layout/custom_dialog_layout_0".equals(tag)) {
            return new CustomDialogLayoutBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for custom_dialog_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_EQFRAGMENT: {
          if ("layout/eq_fragment_0".equals(tag)) {
            return new EqFragmentBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for eq_fragment is invalid. Received: "));
          break;
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for main_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_PAGEITEMLAYOUT: {
          if ("layout/page_item_layout_0".equals(tag)) {
            return new PageItemLayoutBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for page_item_layout is invalid. Received: "));
          break;
        }
        // For permission_activity, a matching tag produces an EqualizerItemBinding, constructed
        // with the same (null, view) arguments as the other cases.
        case  LAYOUT_PERMISSIONACTIVITY: {
          if ("layout/permission_activity_0".equals(tag)) {
            return new EqualizerItemBinding(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for permission_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_POPITEMLAYOUT: {
          if ("layout/pop_item_layout_0".equals(tag)) {
            return new PopItemLayoutBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for pop_item_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_POPWINDOW: {
          if ("layout/pop_window_0".equals(tag)) {
            return new PopWindowBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for pop_window is invalid. Received: "));
          break;
        }
        case  LAYOUT_PRESETACTIVITYLAYOUT: {
          if ("layout/preset_activity_layout_0".equals(tag)) {
            return new PresetActivityLayoutBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for preset_activity_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_PRODUCTITEMNEWLAYOUT: {
          if ("layout/product_item_new_layout_0".equals(tag)) {
            return new ProductItemNewLayoutBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for product_item_new_layout is invalid. Received: "));
          break;
        }
        case  LAYOUT_PRODUCTLISTACTIVITY: {
          if ("layout/product_list_activity_0".equals(tag)) {
            return new ProductListActivityBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for product_list_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_SCANACTIVITY: {
          if ("layout/scan_activity_0".equals(tag)) {
            return new ScanActivityBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for scan_activity is invalid. Received: "));
          break;
        }
        case  LAYOUT_SELECTMODELAYOUT: {
          if ("layout/select_mode_layout_0".equals(tag)) {
            return new SelectModeLayoutBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for select_mode_layout is invalid. Received: "));
          break;
        }
        // The last handled code. A code with no case here would fall out of the switch and return
        // null without any tag check.
        case  LAYOUT_VOLFRAGMENT: {
          if ("layout/vol_fragment_0".equals(tag)) {
            return new VolFragmentBindingImpl(null, view);
          }
          BindingErrors.fail(Strings.prefixed(tag, "The tag for vol_fragment is invalid. Received: "));
          break;
        }
      }
    }
    // Reached when the layout id is not in the table, or when a tag mismatch is passed to
    // BindingErrors.fail and that call returns.
    return null;
  }

  /**
   * Overload for layouts with several root views. Only views[0] is examined, and even with a known
   * layout and a present tag the method returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so it returns null before the lookup. A
    // null array would fail on views.length.
    if(views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view overload, the tag is checked only for known layouts, and a missing
      // tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // All paths that do not throw end here, so callers always get null from this overload.
    return null;
  }

}
