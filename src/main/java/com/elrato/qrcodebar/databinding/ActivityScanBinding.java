/*
 * Wraps the activity_scan view tree, whose root is a FrameLayout. It exposes fourteen views as
 * final fields: nine ImageViews, a LinearLayout, a nested FrameLayout, a CodeScannerView from the
 * code-scanner library, a TextView and a Material Slider. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves all fourteen IDs in a fixed sequence before calling the
 * private constructor, so holders of an instance can use any field without null checks. If a
 * lookup fails, bind reports only the first absent ID.
 */
package com.elrato.qrcodebar.databinding;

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

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.slider.Slider;
import com.elrato.qrcodebar.R;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * Unlike most of the other bindings here, the root type is FrameLayout, and bind casts to it.
   * Changing the layout's root element therefore requires this type to change too.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBrowseResult;

  @NonNull
  public final ImageView btnCopyResult;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnGetFromGallery;

  @NonNull
  public final ImageView btnGoToCall;

  @NonNull
  public final ImageView btnRestartScanner;

  @NonNull
  public final ImageView btnReverseCamera;

  @NonNull
  public final ImageView btnSearchResult;

  @NonNull
  public final ImageView btnShareResult;

  /**
   * Declared as a LinearLayout. Because bind assigns the lookup result to a LinearLayout local,
   * the view under fl_option_capture_code must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flOptionCaptureCode;

  /**
   * A FrameLayout inside the root FrameLayout, found by its own ID. It is separate from rootView
   * even though both have the same type.
   */
  @NonNull
  public final FrameLayout flResult;

  /**
   * Looked up like any other child. The binding only holds the reference and does not start or
   * configure scanning itself.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView tvResultQr;

  @NonNull
  public final Slider zoomSlider;

  /**
   * Private, so every instance has passed bind's null checks on all fourteen views.
   */
  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBrowseResult,
      @NonNull ImageView btnCopyResult, @NonNull ImageView btnFlash,
      @NonNull ImageView btnGetFromGallery, @NonNull ImageView btnGoToCall,
      @NonNull ImageView btnRestartScanner, @NonNull ImageView btnReverseCamera,
      @NonNull ImageView btnSearchResult, @NonNull ImageView btnShareResult,
      @NonNull LinearLayout flOptionCaptureCode, @NonNull FrameLayout flResult,
      @NonNull CodeScannerView scannerView, @NonNull TextView tvResultQr,
      @NonNull Slider zoomSlider) {
    this.rootView = rootView;
    this.btnBrowseResult = btnBrowseResult;
    this.btnCopyResult = btnCopyResult;
    this.btnFlash = btnFlash;
    this.btnGetFromGallery = btnGetFromGallery;
    this.btnGoToCall = btnGoToCall;
    this.btnRestartScanner = btnRestartScanner;
    this.btnReverseCamera = btnReverseCamera;
    this.btnSearchResult = btnSearchResult;
    this.btnShareResult = btnShareResult;
    this.flOptionCaptureCode = flOptionCaptureCode;
    this.flResult = flResult;
    this.scannerView = scannerView;
    this.tvResultQr = tvResultQr;
    this.zoomSlider = zoomSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects, not
    // parent. The optional attach is done below, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if scanner_view is missing but the eleven IDs before it exist, the first null check
    // to fire is the scanner one, and the message reports scanner_view even if zoom_slider is also
    // missing.
    missingId: {
      id = R.id.btn_browse_result;
      ImageView btnBrowseResult = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseResult == null) {
        break missingId;
      }

      id = R.id.btn_copy_result;
      ImageView btnCopyResult = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyResult == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_get_from_gallery;
      ImageView btnGetFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFromGallery == null) {
        break missingId;
      }

      id = R.id.btn_go_to_call;
      ImageView btnGoToCall = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCall == null) {
        break missingId;
      }

      id = R.id.btn_restart_scanner;
      ImageView btnRestartScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartScanner == null) {
        break missingId;
      }

      id = R.id.btn_reverse_camera;
      ImageView btnReverseCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnReverseCamera == null) {
        break missingId;
      }

      id = R.id.btn_search_result;
      ImageView btnSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchResult == null) {
        break missingId;
      }

      id = R.id.btn_share_result;
      ImageView btnShareResult = ViewBindings.findChildViewById(rootView, id);
      if (btnShareResult == null) {
        break missingId;
      }

      id = R.id.fl_option_capture_code;
      LinearLayout flOptionCaptureCode = ViewBindings.findChildViewById(rootView, id);
      if (flOptionCaptureCode == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_result_qr;
      TextView tvResultQr = ViewBindings.findChildViewById(rootView, id);
      if (tvResultQr == null) {
        break missingId;
      }

      id = R.id.zoom_slider;
      // The lookup's generic return is cast to Slider at this assignment, so a different view
      // class at zoom_slider throws ClassCastException instead of breaking out.
      Slider zoomSlider = ViewBindings.findChildViewById(rootView, id);
      if (zoomSlider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The root cast to FrameLayout is the
      // last step that can still fail.
      return new ActivityScanBinding((FrameLayout) rootView, btnBrowseResult, btnCopyResult,
          btnFlash, btnGetFromGallery, btnGoToCall, btnRestartScanner, btnReverseCamera,
          btnSearchResult, btnShareResult, flOptionCaptureCode, flResult, scannerView, tvResultQr,
          zoomSlider);
    }
    // getResourceName turns the ID left in id into its package:type/entry name, so the message
    // identifies the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
