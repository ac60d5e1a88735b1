/*
 * Binds the three views of the rules alert layout, a button, a checkbox and a message text, to
 * final fields. inflate builds R.layout.layout_rules_work_alert and defers to bind. bind checks
 * btn_confirm, checkbox_confirm and dialog_message in that order and throws on the first one
 * absent, so a returned binding never holds a null view.
 */
package com.torneno.playnado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutRulesWorkAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkboxConfirm;

  @NonNull
  public final TextView dialogMessage;

  private LayoutRulesWorkAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox checkboxConfirm, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkboxConfirm = checkboxConfirm;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRulesWorkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRulesWorkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; addView below does it only when asked, and a
    // parent must then be supplied.
    View root = inflater.inflate(R.layout.layout_rules_work_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRulesWorkAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before testing it, so after a break id is the one that failed. For
    // example, with btn_confirm present and checkbox_confirm missing, the thrown message names
    // checkbox_confirm.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox_confirm;
      CheckBox checkboxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the bound root is not a LinearLayout.
      return new LayoutRulesWorkAlertBinding((LinearLayout) rootView, btnConfirm, checkboxConfirm,
          dialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
