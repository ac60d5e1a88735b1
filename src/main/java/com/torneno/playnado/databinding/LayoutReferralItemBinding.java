/*
 * Holds typed references to the views of the referral list item layout, so callers read them as
 * fields instead of looking each one up. The inflate methods build R.layout.layout_referral_item
 * and hand its root to bind. bind looks up five child ids in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id it could not find. Every field is set
 * once in the private constructor, so a returned binding always has all five views.
 */
package com.torneno.playnado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.playnado.R;

public final class LayoutReferralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final FrameLayout profilePictureContainer;

  @NonNull
  public final TextView referralDate;

  @NonNull
  public final TextView referralName;

  @NonNull
  public final TextView referralNumber;

  private LayoutReferralItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileImage,
      @NonNull FrameLayout profilePictureContainer, @NonNull TextView referralDate,
      @NonNull TextView referralName, @NonNull TextView referralNumber) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profilePictureContainer = profilePictureContainer;
    this.referralDate = referralDate;
    this.referralName = referralName;
    this.referralNumber = referralNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when asked to attach, addView does it as a
    // separate step, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_referral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.profile_image;
      // findChildViewById searches inside rootView's children, not rootView itself.
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_picture_container;
      FrameLayout profilePictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureContainer == null) {
        break missingId;
      }

      id = R.id.referralDate;
      TextView referralDate = ViewBindings.findChildViewById(rootView, id);
      if (referralDate == null) {
        break missingId;
      }

      id = R.id.referralName;
      TextView referralName = ViewBindings.findChildViewById(rootView, id);
      if (referralName == null) {
        break missingId;
      }

      id = R.id.referralNumber;
      TextView referralNumber = ViewBindings.findChildViewById(rootView, id);
      if (referralNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound layout is not a LinearLayout.
      return new LayoutReferralItemBinding((LinearLayout) rootView, profileImage,
          profilePictureContainer, referralDate, referralName, referralNumber);
    }
    // Example: if profile_image is found but profile_picture_container is not, id still holds
    // R.id.profile_picture_container here, and the message names that entry as getResourceName
    // returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
