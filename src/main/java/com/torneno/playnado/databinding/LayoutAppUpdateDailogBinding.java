/*
 * Wraps the app-update dialog layout in an object whose fields point at its update button, image
 * and text, all children of a LinearLayout root. Inflation and binding are split: inflate builds
 * the view tree from the layout resource and hands it to bind, while bind alone can also wrap a
 * tree inflated elsewhere.
 */
package com.torneno.playnado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutAppUpdateDailogBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to place in a window or container; the binding holds no other
   * state.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final TextView updateText;

  private LayoutAppUpdateDailogBinding(@NonNull LinearLayout rootView,
      @NonNull Button updateButton, @NonNull ImageView updateImage, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.updateImage = updateImage;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppUpdateDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppUpdateDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and adding the root to it
    // happens next; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_app_update_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppUpdateDailogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_image;
      ImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast to hold.
      return new LayoutAppUpdateDailogBinding((LinearLayout) rootView, updateButton, updateImage,
          updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
