/*
 * Wraps the activity_qr_create view tree under a ConstraintLayout root. It exposes ten views as
 * final fields: a TextInputLayout and its TextInputEditText, a LottieAnimationView, four
 * ImageViews and three LinearLayouts. inflate builds the tree and delegates to bind. bind resolves
 * each ID in turn and throws on the first one it cannot find, so callers get either a fully
 * populated binding or an exception, never a partial one.
 */
package com.elrato.qrcodebar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrato.qrcodebar.R;

public final class ActivityQrCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the outer Material text-input container. The editable field inside it is looked up
   * separately under its own ID and kept in teTextCreateQr.
   */
  @NonNull
  public final TextInputLayout TILTextToCreateQr;

  @NonNull
  public final LottieAnimationView animationWaitCreate;

  @NonNull
  public final ImageView btnCancelOperation;

  @NonNull
  public final ImageView btnGenerateQrCode;

  @NonNull
  public final ImageView btnSaveQrGenerated;

  @NonNull
  public final ImageView ivShowQrCreated;

  @NonNull
  public final LinearLayout llCancelOperation;

  @NonNull
  public final LinearLayout llSaveOrCancelQr;

  @NonNull
  public final LinearLayout llSaveYourQr;

  @NonNull
  public final TextInputEditText teTextCreateQr;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ActivityQrCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout TILTextToCreateQr, @NonNull LottieAnimationView animationWaitCreate,
      @NonNull ImageView btnCancelOperation, @NonNull ImageView btnGenerateQrCode,
      @NonNull ImageView btnSaveQrGenerated, @NonNull ImageView ivShowQrCreated,
      @NonNull LinearLayout llCancelOperation, @NonNull LinearLayout llSaveOrCancelQr,
      @NonNull LinearLayout llSaveYourQr, @NonNull TextInputEditText teTextCreateQr) {
    this.rootView = rootView;
    this.TILTextToCreateQr = TILTextToCreateQr;
    this.animationWaitCreate = animationWaitCreate;
    this.btnCancelOperation = btnCancelOperation;
    this.btnGenerateQrCode = btnGenerateQrCode;
    this.btnSaveQrGenerated = btnSaveQrGenerated;
    this.ivShowQrCreated = ivShowQrCreated;
    this.llCancelOperation = llCancelOperation;
    this.llSaveOrCancelQr = llSaveOrCancelQr;
    this.llSaveYourQr = llSaveYourQr;
    this.teTextCreateQr = teTextCreateQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root starts without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout root, which bind needs,
    // instead of parent. When attachToParent is true, the root is added to parent explicitly, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_qr_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before the lookup, so a break always leaves the ID of the failing view
    // in id. If te_text_create_qr alone were absent, the nine earlier lookups would pass, the last
    // check would break, and the message would name te_text_create_qr.
    missingId: {
      id = R.id.TIL_text_to_create_qr;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // of a different class under this ID fails with ClassCastException rather than the
      // missing-view path.
      TextInputLayout TILTextToCreateQr = ViewBindings.findChildViewById(rootView, id);
      if (TILTextToCreateQr == null) {
        break missingId;
      }

      id = R.id.animation_wait_create;
      LottieAnimationView animationWaitCreate = ViewBindings.findChildViewById(rootView, id);
      if (animationWaitCreate == null) {
        break missingId;
      }

      id = R.id.btn_cancel_operation;
      ImageView btnCancelOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOperation == null) {
        break missingId;
      }

      id = R.id.btn_generate_qr_code;
      ImageView btnGenerateQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQrCode == null) {
        break missingId;
      }

      id = R.id.btn_save_qr_generated;
      ImageView btnSaveQrGenerated = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQrGenerated == null) {
        break missingId;
      }

      id = R.id.iv_show_qr_created;
      ImageView ivShowQrCreated = ViewBindings.findChildViewById(rootView, id);
      if (ivShowQrCreated == null) {
        break missingId;
      }

      id = R.id.ll_cancel_operation;
      LinearLayout llCancelOperation = ViewBindings.findChildViewById(rootView, id);
      if (llCancelOperation == null) {
        break missingId;
      }

      id = R.id.ll_save_or_cancel_qr;
      LinearLayout llSaveOrCancelQr = ViewBindings.findChildViewById(rootView, id);
      if (llSaveOrCancelQr == null) {
        break missingId;
      }

      id = R.id.ll_save_your_qr;
      LinearLayout llSaveYourQr = ViewBindings.findChildViewById(rootView, id);
      if (llSaveYourQr == null) {
        break missingId;
      }

      id = R.id.te_text_create_qr;
      TextInputEditText teTextCreateQr = ViewBindings.findChildViewById(rootView, id);
      if (teTextCreateQr == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast to ConstraintLayout is the last
      // thing that can still fail.
      return new ActivityQrCreateBinding((ConstraintLayout) rootView, TILTextToCreateQr,
          animationWaitCreate, btnCancelOperation, btnGenerateQrCode, btnSaveQrGenerated,
          ivShowQrCreated, llCancelOperation, llSaveOrCancelQr, llSaveYourQr, teTextCreateQr);
    }
    // Converts the failing numeric ID to its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
