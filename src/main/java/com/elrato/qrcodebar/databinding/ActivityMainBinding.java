/*
 * Wraps the activity_main view tree and exposes eleven of its views as final fields: six
 * ImageViews, three LinearLayouts and two TextViews, under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each view by ID in a fixed
 * order and builds the binding only once all eleven are found, so a returned instance has no null
 * fields. Callers usually pass getRoot() to the activity as its content view and then reach the
 * buttons through the public fields.
 */
package com.elrato.qrcodebar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.qrcodebar.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the incoming view to ConstraintLayout, a layout whose
   * root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAboutUs;

  @NonNull
  public final ImageView btnFiveStar;

  @NonNull
  public final ImageView btnGenerateMain;

  @NonNull
  public final ImageView btnSavedSearch;

  @NonNull
  public final ImageView btnScanMain;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout llButtonScanQr;

  @NonNull
  public final LinearLayout llCreateQr;

  @NonNull
  public final LinearLayout llOtherButtonsMain;

  @NonNull
  public final TextView tvTitButton;

  @NonNull
  public final TextView tvTitButton2;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already null-checked every argument.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAboutUs,
      @NonNull ImageView btnFiveStar, @NonNull ImageView btnGenerateMain,
      @NonNull ImageView btnSavedSearch, @NonNull ImageView btnScanMain,
      @NonNull ImageView btnShare, @NonNull LinearLayout llButtonScanQr,
      @NonNull LinearLayout llCreateQr, @NonNull LinearLayout llOtherButtonsMain,
      @NonNull TextView tvTitButton, @NonNull TextView tvTitButton2) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnFiveStar = btnFiveStar;
    this.btnGenerateMain = btnGenerateMain;
    this.btnSavedSearch = btnSavedSearch;
    this.btnScanMain = btnScanMain;
    this.btnShare = btnShare;
    this.llButtonScanQr = llButtonScanQr;
    this.llCreateQr = llCreateQr;
    this.llOtherButtonsMain = llOtherButtonsMain;
    this.tvTitButton = tvTitButton;
    this.tvTitButton2 = tvTitButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything. The caller or the framework fits it in later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve the root's layout params. Inflating with false keeps the
    // returned view the layout root, and the manual addView below does the attaching, which throws
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the break leaves
    // this block, id still holds the ID of the view that was not found. For example, if
    // btn_about_us is present but btn_five_star is not, the break at the second check leaves id
    // equal to R.id.btn_five_star, and only that first missing view is reported.
    missingId: {
      id = R.id.btn_about_us;
      ImageView btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_five_star;
      ImageView btnFiveStar = ViewBindings.findChildViewById(rootView, id);
      if (btnFiveStar == null) {
        break missingId;
      }

      id = R.id.btn_generate_main;
      ImageView btnGenerateMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateMain == null) {
        break missingId;
      }

      id = R.id.btn_saved_search;
      ImageView btnSavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedSearch == null) {
        break missingId;
      }

      id = R.id.btn_scan_main;
      ImageView btnScanMain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanMain == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_button_scan_qr;
      LinearLayout llButtonScanQr = ViewBindings.findChildViewById(rootView, id);
      if (llButtonScanQr == null) {
        break missingId;
      }

      id = R.id.ll_create_qr;
      LinearLayout llCreateQr = ViewBindings.findChildViewById(rootView, id);
      if (llCreateQr == null) {
        break missingId;
      }

      id = R.id.ll_other_buttons_main;
      LinearLayout llOtherButtonsMain = ViewBindings.findChildViewById(rootView, id);
      if (llOtherButtonsMain == null) {
        break missingId;
      }

      id = R.id.tv_tit_button;
      TextView tvTitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTitButton == null) {
        break missingId;
      }

      id = R.id.tv_tit_button2;
      TextView tvTitButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitButton2 == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups return non-null. The root cast happens last,
      // so a wrong root type shows up as ClassCastException and not as a missing view.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnAboutUs, btnFiveStar,
          btnGenerateMain, btnSavedSearch, btnScanMain, btnShare, llButtonScanQr, llCreateQr,
          llOtherButtonsMain, tvTitButton, tvTitButton2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the layout ID instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
