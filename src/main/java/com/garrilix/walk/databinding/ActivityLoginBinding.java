/*
 * Declares the typed view references for the login layout and the static entry points that create
 * or attach a binding for it. The constructor only stores the views it is handed; the subclass
 * that performs the lookup decides which view goes into which field. The three short factories
 * supply DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * overloads pass R.layout.activity_login to ViewDataBinding's inflate and bind helpers, so every
 * path ties the binding to that one layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.walk.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Base type for activity_login: the login page's status-bar spacer, the new-user amount texts, the
 * WeChat and Alipay login buttons, the skip button, the protocol check and the bottom ad container.
 * It declares no variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView dctvAlipayLogin;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * This is a ConstraintLayout Group, so setting its visibility shows or hides every view it
   * references together, not a single view.
   */
  @NonNull
  public final Group gpWechatLogin;

  @NonNull
  public final CheckBox rbCheckAgreeProtocol;

  @NonNull
  public final TextView rbLoginProtocol;

  @NonNull
  public final ShapeConstraintLayout sclWechatLogin;

  @NonNull
  public final TextView tvBtnJump;

  @NonNull
  public final TextView tvLoginMessage;

  @NonNull
  public final TextView tvLoginMove;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNuserRedDesc;

  @NonNull
  public final TextView tvNuserRedJb;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The
   * subclass passes 0 because this layout has no variables. The view arguments must arrive in
   * exactly this order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableCenterTextView dctvAlipayLogin, FrameLayout flAd, FrameLayout flStatusBar,
      Group gpWechatLogin, CheckBox rbCheckAgreeProtocol, TextView rbLoginProtocol,
      ShapeConstraintLayout sclWechatLogin, TextView tvBtnJump, TextView tvLoginMessage,
      TextView tvLoginMove, TextView tvMoney, TextView tvNuserRedDesc, TextView tvNuserRedJb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dctvAlipayLogin = dctvAlipayLogin;
    this.flAd = flAd;
    this.flStatusBar = flStatusBar;
    this.gpWechatLogin = gpWechatLogin;
    this.rbCheckAgreeProtocol = rbCheckAgreeProtocol;
    this.rbLoginProtocol = rbLoginProtocol;
    this.sclWechatLogin = sclWechatLogin;
    this.tvBtnJump = tvBtnJump;
    this.tvLoginMessage = tvLoginMessage;
    this.tvLoginMove = tvLoginMove;
    this.tvMoney = tvMoney;
    this.tvNuserRedDesc = tvNuserRedDesc;
    this.tvNuserRedJb = tvNuserRedJb;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new views are added to root. When root is null, no parent layout
    // params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_login instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_login. A null component falls
    // back to no binding component.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
