/*
 * Wraps the view tree of R.layout.about_us and gives typed access to its one LottieAnimationView.
 * Both inflate overloads end in bind, which finds the animation view by ID and passes it to the
 * private constructor, so an instance never exists with a null root or a null animation view.
 */
package com.elrato.qrcodebar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrato.qrcodebar.R;

public final class AboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewAboutUs;

  private AboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewAboutUs) {
    this.rootView = rootView;
    this.animationViewAboutUs = animationViewAboutUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // parent yet still return the inflated root rather than parent. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.animation_view_about_us;
      LottieAnimationView animationViewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (animationViewAboutUs == null) {
        break missingId;
      }

      // The cast only runs after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException here, not with the missing-view message.
      return new AboutUsBinding((ConstraintLayout) rootView, animationViewAboutUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
