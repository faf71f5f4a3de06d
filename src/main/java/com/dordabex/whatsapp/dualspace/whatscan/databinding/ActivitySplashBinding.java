package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the splash screen. It exposes rootView and the lottieLogo animation view.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLogo;

  /**
   * lottieLogo and splashLogo have different types, so the compiler rejects them in swapped order.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLogo, @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.lottieLogo = lottieLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
