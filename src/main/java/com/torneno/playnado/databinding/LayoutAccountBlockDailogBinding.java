/*
 * Binds the account-block dialog layout, whose LinearLayout root holds a contact button, an image
 * and a text view, to typed final fields. Both inflate methods end in bind, which resolves each
 * child by id and either returns a complete binding or throws, so no field is ever left null.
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

public final class LayoutAccountBlockDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final TextView updateText;

  private LayoutAccountBlockDailogBinding(@NonNull LinearLayout rootView,
      @NonNull Button contactButton, @NonNull ImageView updateImage, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.updateImage = updateImage;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountBlockDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountBlockDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the root itself, and any attaching is then done
    // by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_account_block_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountBlockDailogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.contact_button;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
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

      // The cast fails with ClassCastException if the root passed in is not a LinearLayout.
      return new LayoutAccountBlockDailogBinding((LinearLayout) rootView, contactButton,
          updateImage, updateText);
    }
    // If update_image is absent, for example, the message ends in
    // com.torneno.playnado:id/update_image, and only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
