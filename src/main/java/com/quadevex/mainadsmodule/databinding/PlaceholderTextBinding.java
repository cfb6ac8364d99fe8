/*
 * Binds the placeholder_text layout, a RelativeLayout root holding one TextView, so callers get
 * the text view without a lookup. Both inflate overloads end in bind, which checks the single
 * child before building the object.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.quadevex.mainadsmodule.R;

public final class PlaceholderTextBinding {

  private final RelativeLayout rootView;

  public final TextView placeholderText;

  private PlaceholderTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView placeholderText) {
    this.rootView = rootView;
    this.placeholderText = placeholderText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself, so the returned root is the layout's own
    // RelativeLayout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderTextBinding bind(@NonNull View rootView) {
    int id;
    // If placeholderText is absent, the break leaves id on it and the code below throws a
    // NullPointerException naming that id; a root that is not a RelativeLayout fails the cast
    // instead.
    missingId: {
      id = R.id.placeholderText;
      TextView placeholderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      return new PlaceholderTextBinding((RelativeLayout) rootView, placeholderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
