/*
 * Wraps the list_data_serched_befor view tree, exposing its ListView under a ConstraintLayout
 * root. Callers get an instance from inflate, which inflates the layout and calls bind, or from
 * bind on an existing tree. bind's ID check guarantees that listItemOfDataSaved is non-null, so
 * callers can attach an adapter straight to it.
 */
package com.elrato.qrcodebar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.qrcodebar.R;

public final class ListDataSerchedBeforBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list is exposed. Its rows are separate views, such as the TextView wrapped by
   * ListItemSearchSavedBinding, supplied through whatever adapter the caller sets.
   */
  @NonNull
  public final ListView listItemOfDataSaved;

  private ListDataSerchedBeforBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listItemOfDataSaved) {
    this.rootView = rootView;
    this.listItemOfDataSaved = listItemOfDataSaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDataSerchedBeforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDataSerchedBeforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and not parent. The
    // root is attached below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_data_serched_befor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDataSerchedBeforBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_item_of_data_saved;
      // If the tree has no view with list_item_of_data_saved, the lookup returns null and control
      // breaks to the exception, which names that ID.
      ListView listItemOfDataSaved = ViewBindings.findChildViewById(rootView, id);
      if (listItemOfDataSaved == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookup has succeeded.
      return new ListDataSerchedBeforBinding((ConstraintLayout) rootView, listItemOfDataSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
