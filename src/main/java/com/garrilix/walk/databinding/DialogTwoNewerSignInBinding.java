/*
 * Declares typed references to the views of the dialog_two_newer_sign_in layout, two bindable
 * variables (a click proxy and a boxed ad flag), and the static factories that inflate or bind
 * that layout. The constructor receives, in a fixed order, every view the concrete subclass finds,
 * but it keeps only six of them in public fields under new names. The subclass implements both
 * setters: the ad flag picks the sign-in button's image, and the click proxy receives sign-in and
 * close clicks.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.SmallTrackSwitch;

public abstract class DialogTwoNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Group alertGroup;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView signInButton;

  @NonNull
  public final RecyclerView signInList;

  @NonNull
  public final SmallTrackSwitch alertSwitch;

  /**
   * The click callbacks read this at each click, so changing it needs no listener rewiring.
   */
  @Bindable
  protected TwoNewerSignInDialog.ClickProxy clickHandler;

  /**
   * Boxed, so it can be null; the subclass unboxes null as false and shows btn_signin_no_ad.
   */
  @Bindable
  protected Boolean adEnabled;

  /**
   * Arguments match by position, not by name, and each must be the view the subclass cast for that
   * slot. flAdContainer becomes adContainer, gpAlert becomes alertGroup, ivClose becomes
   * closeImage, ivSignIn becomes signInButton, rvSignIn becomes signInList and stsSwitchAlert
   * becomes alertSwitch.
   */
  protected DialogTwoNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clMain, FrameLayout flAdContainer, Group gpAlert, AppCompatImageView ivBgTop,
      AppCompatImageView ivClose, AppCompatImageView ivSignIn, RecyclerView rvSignIn,
      SmallTrackSwitch stsSwitchAlert, ShapeTextView stvTitle, AppCompatTextView tvAlertMe,
      View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = flAdContainer;
    this.alertGroup = gpAlert;
    this.closeImage = ivClose;
    this.signInButton = ivSignIn;
    this.signInList = rvSignIn;
    this.alertSwitch = stsSwitchAlert;
  }

  public abstract void setClickHandler(@Nullable TwoNewerSignInDialog.ClickProxy clickHandler);

  /**
   * Changing this swaps only the sign-in button image; it does not reattach the click listeners.
   */
  public abstract void setAdEnabled(@Nullable Boolean adEnabled);

  @NonNull
  public static DialogTwoNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwoNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTwoNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_two_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTwoNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwoNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTwoNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_two_newer_sign_in, null, false, component);
  }

  /**
   * Looks up the binding by layout id, so the view must come from dialog_two_newer_sign_in.
   */
  public static DialogTwoNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwoNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTwoNewerSignInBinding)bind(component, view, R.layout.dialog_two_newer_sign_in);
  }
}
