// Stands in for XPopup's com.lxj.xpopup.core.BasePopupView (com.github.li-xiaojun:XPopup), not
// served by any registry. Written from the project's callers; a member the project's code calls
// under a minified name (ᘓ) is declared under that name too.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

import unnamed.ScaleAlphaPopupAnimator;
import unnamed.ViewAnimator;

/**
 * A popup shown over its activity: {@link #show()} adds it to the activity's decor view, builds the
 * content on first show ({@link #initPopupContent()}, then the create hooks), plays the content
 * animator and runs {@link #doAfterShow()} and, once the animation is over, {@link #onShow()}.
 * {@link #dismiss()} plays the animator backwards, removes the popup and runs {@link #onDismiss()};
 * with {@code isDestroyOnDismiss} it is then destroyed ({@link #onDestroy()}). The popup is a
 * {@link LifecycleOwner}: created on first show, resumed while shown, stopped when dismissed,
 * destroyed with its activity or on dismiss when the builder asked for it.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private enum ShowState { Showing, Show, Dismissing, Dismiss }

    public PopupInfo popupInfo;
    /**
     * The window of a popup shown in a dialog. These popups live in the activity's decor view
     * instead, so there is no dialog and this stays null; the shadow is drawn by the popup itself.
     */
    public Dialog dialog;
    /** The inflated {@link #getImplLayoutId()} layout. */
    protected View contentView;

    protected ViewAnimator popupContentAnimator;

    private ShowState status = ShowState.Dismiss;
    private boolean isCreated;
    private LifecycleRegistry lifecycleRegistry;
    private OnBackPressedCallback backCallback;
    private Activity hostActivity;
    private LifecycleEventObserver hostObserver;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean touchDownOutside;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        setClickable(true);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // ---- layout ----------------------------------------------------------------------------

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return info().maxWidth;
    }

    protected int getMaxHeight() {
        return info().maxHeight;
    }

    protected int getPopupWidth() {
        return info().popupWidth;
    }

    protected int getPopupHeight() {
        return info().popupHeight;
    }

    /** The animator used when the builder sets neither a custom animator nor an animation kind. */
    protected ViewAnimator getPopupAnimator() {
        return null;
    }

    public int getAnimationDuration() {
        return info().animationDuration;
    }

    /** The outer content view: the container the popup adds as its first child. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The view inflated from {@link #getImplLayoutId()}. */
    public View getPopupImplView() {
        return contentView;
    }

    /**
     * A container for the implementation layout that keeps it within {@link #getMaxWidth()} /
     * {@link #getMaxHeight()} and gives it {@link #getPopupWidth()} / {@link #getPopupHeight()}
     * when set.
     */
    protected FrameLayout createContentContainer() {
        return new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                        limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
            }
        };
    }

    private static int limit(int spec, int exact, int max) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (exact > 0) {
            return MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(exact, max) : exact, MeasureSpec.EXACTLY);
        }
        if (max > 0) {
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
        return spec;
    }

    /** Adds the content container and inflates the implementation layout into it. */
    protected void addInnerContent(int gravity, int width, int height) {
        FrameLayout container = createContentContainer();
        addView(container, new LayoutParams(width, height, gravity));
        if (getImplLayoutId() != 0) {
            View impl = android.view.LayoutInflater.from(getContext())
                    .inflate(getImplLayoutId(), container, false);
            container.addView(impl);
            contentView = impl;
        }
    }

    // ---- hooks -----------------------------------------------------------------------------

    /** Builds the content; runs once, before the create hooks. */
    protected void initPopupContent() {
    }

    /** Create hook; runs once, first of the create hooks. */
    protected void onCreate() {
    }

    protected void onInit() {
    }

    protected void initView() {
    }

    protected void bindViews() {
    }

    /** Runs on every show, before the show animation. */
    protected void beforeShow() {
    }

    /** Runs on every show once the show animation has started. */
    protected void doAfterShow() {
    }

    /** Runs when the show animation is over and the popup is fully shown. */
    protected void onShow() {
    }

    /** Runs when a dismiss starts. */
    protected void beforeDismiss() {
    }

    /** Runs once the popup has been removed. */
    protected void onDismiss() {
    }

    /** {@link #onDismiss()} under its minified name; runs right after it. */
    protected void ᘓ() {
    }

    /** Runs when the popup is destroyed: on dismiss with isDestroyOnDismiss, or with its activity. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    // ---- show / dismiss ----------------------------------------------------------------------

    public BasePopupView show() {
        if (status == ShowState.Showing || status == ShowState.Show) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        status = ShowState.Showing;
        observeHost(activity);
        decor.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!isCreated) {
            isCreated = true;
            setBackgroundColor(info().hasShadowBg ? info().shadowBgColor : Color.TRANSPARENT);
            initPopupContent();
            onCreate();
            onInit();
            initView();
            bindViews();
        }
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        beforeShow();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        registerBack(activity);
        if (info().isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        popupContentAnimator = createAnimator();
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
        doAfterShow();
        handler.postDelayed(this::afterShow, currentDuration());
        return this;
    }

    private void afterShow() {
        if (status != ShowState.Showing) return;
        status = ShowState.Show;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (info().autoOpenSoftInput) openSoftInput();
        onShow();
    }

    public void dismiss() {
        if (status == ShowState.Dismissing || status == ShowState.Dismiss) return;
        handler.removeCallbacksAndMessages(null);
        status = ShowState.Dismissing;
        unregisterBack();
        hideSoftInput();
        beforeDismiss();
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
        handler.postDelayed(this::afterDismiss, currentDuration());
    }

    private void afterDismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        status = ShowState.Dismiss;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        ᘓ();
        if (info().isDestroyOnDismiss) destroy();
    }

    private void destroy() {
        unobserveHost();
        onDestroy();
    }

    /** Shown or on its way in or out. */
    public boolean isShow() {
        return status != ShowState.Dismiss;
    }

    public boolean isDismiss() {
        return status == ShowState.Dismiss;
    }

    // ---- internals ---------------------------------------------------------------------------

    private PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    private int currentDuration() {
        return popupContentAnimator != null ? popupContentAnimator.getDuration() : getAnimationDuration();
    }

    private ViewAnimator createAnimator() {
        View content = getPopupContentView();
        if (content == null) return null;
        PopupInfo info = info();
        if (info.customAnimator != null) {
            ViewAnimator custom = info.customAnimator;
            custom.setTargetView(content);
            return custom;
        }
        if (info.popupAnimation != null) {
            switch (info.popupAnimation) {
                case TranslateFromLeft:
                case TranslateFromRight:
                case TranslateFromTop:
                case TranslateFromBottom:
                    return new TranslateAnimator(content, getAnimationDuration(), info.popupAnimation);
                default:
                    return new ScaleAlphaPopupAnimator(content, getAnimationDuration(), info.popupAnimation);
            }
        }
        return getPopupAnimator();
    }

    private void registerBack(Activity activity) {
        unregisterBack();
        if (!(activity instanceof ComponentActivity)) return;
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A popup that may not be closed by back still swallows the key.
                if (info().dismissOnBackPressed) dismiss();
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
    }

    private void unregisterBack() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    private void observeHost(Activity activity) {
        if (hostActivity == activity) return;
        unobserveHost();
        hostActivity = activity;
        if (activity instanceof LifecycleOwner) {
            hostObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unregisterBack();
                    if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
                    status = ShowState.Dismiss;
                    destroy();
                }
            };
            ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        }
    }

    private void unobserveHost() {
        if (hostActivity instanceof LifecycleOwner && hostObserver != null) {
            ((LifecycleOwner) hostActivity).getLifecycle().removeObserver(hostObserver);
        }
        hostObserver = null;
        hostActivity = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void openSoftInput() {
        EditText editText = findEditText(this);
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private boolean isInsideContent(MotionEvent event) {
        View content = getPopupContentView();
        if (content == null) return false;
        Rect rect = new Rect();
        content.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the popup itself missed its content (or the content let them pass).
        if (isInsideContent(event)) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownOutside = true;
                if (info().isClickThrough) {
                    if (info().dismissOnTouchOutside) dismiss();
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchDownOutside && info().dismissOnTouchOutside) dismiss();
                touchDownOutside = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchDownOutside = false;
                return true;
            default:
                return true;
        }
    }
}
