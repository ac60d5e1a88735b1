/*
 * Collects the eight views of the bot opener layout into final fields of one object: title,
 * description, instruction and bot address texts, an image, a close image, a copy button and an
 * open button. The inflate overloads build R.layout.layout_telegram_bot_opener and call bind. bind
 * looks up each id in alphabetical order and returns only when all eight are present. The first
 * absent one stops the lookup and ends in a NullPointerException carrying that id's resource name.
 */
package com.torneno.playnado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutTelegramBotOpenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final, so callers can set text or listeners on these views but cannot
   * replace them.
   */
  @NonNull
  public final TextView botAddressTextView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final Button openBotButton;

  @NonNull
  public final TextView titleTextView;

  private LayoutTelegramBotOpenerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView botAddressTextView, @NonNull ImageView btnClose,
      @NonNull ImageButton copyButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView imageView, @NonNull TextView instructionTextView,
      @NonNull Button openBotButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.botAddressTextView = botAddressTextView;
    this.btnClose = btnClose;
    this.copyButton = copyButton;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.instructionTextView = instructionTextView;
    this.openBotButton = openBotButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTelegramBotOpenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTelegramBotOpenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_telegram_bot_opener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTelegramBotOpenerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first failure, so when several views are absent only the earliest in
    // this sequence is reported. For example, if both copyButton and titleTextView are missing,
    // the message names copyButton.
    missingId: {
      id = R.id.botAddressTextView;
      TextView botAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (botAddressTextView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // btnClose is read as an ImageView; a view of an unrelated type at this id fails with
      // ClassCastException on assignment.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.openBotButton;
      Button openBotButton = ViewBindings.findChildViewById(rootView, id);
      if (openBotButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutTelegramBotOpenerBinding((LinearLayout) rootView, botAddressTextView,
          btnClose, copyButton, descriptionTextView, imageView, instructionTextView, openBotButton,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
