/*
 * Shows toasts through static helpers that share one stored toast. show(text, duration) cancels
 * the previous toast, builds a new one from a cached custom view or from plain or colored text,
 * applies background, gravity and offsets, and displays it. The many named variants only pick
 * short or long duration, format the text with String.format first, or post the same call to the
 * main looper so they can be started from any thread. The centered helpers build a separate local
 * toast instead and leave the shared one untouched.
 */
package com.garrilix.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.garrilix.common.R;
import com.garrilix.common.app.CommonApp;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    /**
     * The view is held weakly, so once it is collected show() falls back to a text toast.
     */
    private static WeakReference<View> cachedView;
    private static Toast toast;
    /**
     * Every shared toast is placed at bottom center with the y offset below.
     */
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset = 0;
    /**
     * Converts 64 dp to pixels and rounds: at density 2.0 this is 64 * 2 + 0.5 = 128.5, cast to
     * 128. CommonApp.instance must already exist when the class loads.
     */
    private static int yOffset = (int) (64 * CommonApp.instance.getApplicationContext().getResources().getDisplayMetrics().density + 0.5);
    /**
     * 0x12000000 serves as the unset marker for both colors; because textColor starts at that
     * value, text toasts are made without a color span.
     */
    private static int backgroundColor = 0x12000000;
    /**
     * -1 means no background resource. A set resource takes precedence over backgroundColor in
     * show().
     */
    private static int backgroundRes = -1;
    private static int textColor = 0x12000000;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongFormatted(final String format, final Object... args) {
        showFormatted(format, Toast.LENGTH_LONG, args);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongFormattedAsync(final String format, final Object... args) {
        // Formatting happens when the posted task runs on the main thread, not at the time of the
        // call.
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                ToastUtils.showFormatted(format, Toast.LENGTH_LONG, args);
            }
        });
    }

    public static void showCustom(Activity act, String con) {
        // Inflating with a null parent means the layout's root layout_ attributes are not applied.
        View toastRoot = LayoutInflater.from(act).inflate(R.layout.view_toast_custom, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.textView);
        textView.setText(con);
        showCenteredView(act, toastRoot);
    }

    private static void showFormatted(String format, int duration, Object... args) {
        // String.format throws when the format does not match the args, before any toast is shown.
        show(String.format(format, args), duration);
    }

    public static void cancel() {
        // Clearing the field lets getCurrentView return null when no cached view is set.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

    }

    public static void show(CharSequence text, int duration) {
        // Cancelling first keeps at most one shared toast on screen, so a new call replaces the
        // old message instead of queuing behind it.
        cancel();
        boolean haveCustomView = false;
        if (cachedView != null) {
            View cachedViewOwn = cachedView.get();
            if (cachedViewOwn != null) {
                toast = new Toast(CommonApp.instance.getApplicationContext());
                toast.setView(cachedViewOwn);
                toast.setDuration(duration);
                haveCustomView = true;
            }
        }

        // A live cached view takes precedence, and in that case the text argument is not shown at
        // all, only the cached view.
        if (!haveCustomView) {
            if (textColor != 0x12000000) {
                SpannableString tv = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                tv.setSpan(colorSpan, 0, tv.length(), 33);
                toast = Toast.makeText(CommonApp.instance.getApplicationContext(), tv, duration);
            } else {
                toast = Toast.makeText(CommonApp.instance.getApplicationContext(), text, duration);
            }
        }

        // Backgrounds and placement are applied to whichever toast was built, whether from the
        // cached view or from text.
        View viewOwn = toast.getView();
        if (backgroundRes != -1) {
            viewOwn.setBackgroundResource(backgroundRes);
        } else if (backgroundColor != 0x12000000) {
            viewOwn.setBackgroundColor(backgroundColor);
        }

        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void showShortFormattedAsync(final String format, final Object... args) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                ToastUtils.showFormatted(format, Toast.LENGTH_SHORT, args);
            }
        });
    }

    public static void showShortResource(@StringRes int resId) {
        showResourceWithDuration(resId, Toast.LENGTH_SHORT);
    }

    public static void showLongAsync(final CharSequence text) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                ToastUtils.show(text, Toast.LENGTH_LONG);
            }
        });
    }

    private static void showResourceWithDuration(@StringRes int resId, int duration) {
        // The resource text is converted to a plain String, so any styling in the string resource
        // is dropped.
        show(CommonApp.instance.getApplicationContext().getResources().getText(resId).toString(), duration);
    }

    public static void showShortAsync(final CharSequence text) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                ToastUtils.show(text, Toast.LENGTH_SHORT);
            }
        });
    }

    public static void showShortFormatted(String format, Object... args) {
        showFormatted(format, Toast.LENGTH_SHORT, args);
    }

    public static View getCurrentView() {
        // Prefers the live cached view, then the shared toast's view, and otherwise returns null.
        if (cachedView != null) {
            View view = cachedView.get();
            if (view != null) {
                return view;
            }
        }

        if (toast != null) {
            return toast.getView();
        }

        return null;

    }

    public static void showCenteredView(Activity act, View view) {
        // Uses the activity's context rather than the application's, centered with no offset and
        // short duration.
        Toast toast = new Toast(act);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(Activity act, View view) {
        showCenteredView(act, view);
    }

    public static void showToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToastMessage(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showNotice(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showSuccessToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showError(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showCustomToast(Activity act, View view) {
        showCenteredView(act, view);
    }

    public static void showCustomView(Activity act, View view) {
        showCenteredView(act, view);
    }

    /**
     * A plain text toast in the middle of the screen. Like showCenteredView it uses a local toast,
     * so cancel() and the next show() do not dismiss it.
     */
    public static void showCenter(CharSequence text) {
        Toast centered = Toast.makeText(CommonApp.instance.getApplicationContext(), text, Toast.LENGTH_SHORT);
        centered.setGravity(Gravity.CENTER, 0, 0);
        centered.show();
    }

}
