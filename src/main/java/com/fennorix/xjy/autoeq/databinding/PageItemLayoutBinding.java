/*
 * Holds the product picture view of a page item layout; the subclass looks the view up and passes
 * it in, and this class keeps it for callers.
 */
package com.fennorix.xjy.autoeq.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImg;

  protected PageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImg = productImg;
  }
}
