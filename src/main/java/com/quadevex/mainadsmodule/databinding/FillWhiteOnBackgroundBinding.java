/*
 * Wraps the root ConstraintLayout of the fill_white_on_background layout, which has no bound child
 * views, so binding only null-checks and casts the root.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevex.mainadsmodule.R;

public final class FillWhiteOnBackgroundBinding {
  private final ConstraintLayout rootView;

  private FillWhiteOnBackgroundBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static FillWhiteOnBackgroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FillWhiteOnBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout params without attaching
    // it. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fill_white_on_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FillWhiteOnBackgroundBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FillWhiteOnBackgroundBinding((ConstraintLayout) rootView);
  }
  
  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }
}
