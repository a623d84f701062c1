/*
 * Holds the home screen's views as public final fields, along with the HomeViewModel they show.
 * Among them are an AdManagerAdView banner, the cards for exercise, rest, round, round reset,
 * sound and work, and the text fields showing their values. A subclass passes the binding
 * component, the root view and its count of observed fields up to ViewDataBinding, then each view
 * in parameter order. getViewModel only returns the stored model, which stays null until
 * setViewModel is called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.solrivex.develop.timer.ui.home.HomeViewModel;

public abstract class HomeBindingBase extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final CardView cvExercise;

  @NonNull
  public final CardView cvRest;

  @NonNull
  public final CardView cvRound;

  @NonNull
  public final CardView cvRoundReset;

  @NonNull
  public final CardView cvSound;

  @NonNull
  public final CardView cvWork;

  @NonNull
  public final ImageView icRemoveAds;

  @NonNull
  public final ImageView imvStart;

  @NonNull
  public final TextView tvExercisesValue;

  @NonNull
  public final TextView tvDayFull;

  @NonNull
  public final TextView tvRestValue;

  @NonNull
  public final TextView tvRoundResetValue;

  @NonNull
  public final TextView tvRoundsValue;

  @NonNull
  public final TextView tvSoundType;

  @NonNull
  public final TextView tvTotalTimeValue;

  @NonNull
  public final TextView tvWorkValue;

  @NonNull
  public final TextView vTotalTime;

  /**
   * Public and mutable, and null until setViewModel runs; anything reading it must handle that
   * case.
   */
  public HomeViewModel mViewModel;

  /**
   * Parameters must arrive in the same order the subclass supplies its views. Many neighbours
   * share a type, such as the CardView and TextView runs, so a reordering still compiles but binds
   * the wrong views.
   */
  public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView adView, CardView cvExercise, CardView cvRest, CardView cvRound,
      CardView cvRoundReset, CardView cvSound, CardView cvWork, ImageView icRemoveAds, ImageView imvStart,
      TextView tvExercisesValue, TextView tvDayFull, TextView tvRestValue, TextView tvRoundResetValue, TextView tvRoundsValue,
      TextView tvSoundType, TextView tvTotalTimeValue, TextView tvWorkValue, TextView vTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.cvExercise = cvExercise;
    this.cvRest = cvRest;
    this.cvRound = cvRound;
    this.cvRoundReset = cvRoundReset;
    this.cvSound = cvSound;
    this.cvWork = cvWork;
    this.icRemoveAds = icRemoveAds;
    this.imvStart = imvStart;
    this.tvExercisesValue = tvExercisesValue;
    this.tvDayFull = tvDayFull;
    this.tvRestValue = tvRestValue;
    this.tvRoundResetValue = tvRoundResetValue;
    this.tvRoundsValue = tvRoundsValue;
    this.tvSoundType = tvSoundType;
    this.tvTotalTimeValue = tvTotalTimeValue;
    this.tvWorkValue = tvWorkValue;
    this.vTotalTime = vTotalTime;
  }

  /** With setViewModel, lets Kotlin callers write binding.viewModel = ... (it needs both accessors). */
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so the implementing subclass decides how setting a model marks its bindings dirty and
   * triggers a rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
