/*
 * Gives the reward dialogs one lifecycle path. onAttach keeps the context and activity, onCreate
 * drops the title, onCreateView inflates the subclass layout, and onViewCreated calls initViews
 * and then initView. onStart styles the window and marks the dialog as showing, and onDismiss and
 * onDetach undo that state. The show overrides refuse a second add and switch to
 * commitAllowingStateLoss once the manager has saved its state, while every close call ends in
 * dismissInternal. requestReward plays an ad only while an activity is held, so after onDetach it
 * does nothing.
 */
package com.garrilix.walk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.RewardVideoParam;

import unnamed.AdRewardListener;
import unnamed.RewardVideoPresenter;

/**
 * Base of the walk part's full-screen reward dialogs. A subclass gives its layout
 * ({@link #getLayoutId}) and fills it in {@link #initView} (Kotlin dialogs) or {@link #initViews}
 * (Java dialogs); {@link #setupWindow} styles the window (transparent, full width) and may be
 * replaced. The fields hold what the dialogs share: the host activity and context, the close
 * views, log/ad bookkeeping ({@code did}, {@code moduleType}, {@code pageName}, {@code goldSource})
 * and whether the dialog is on screen ({@code isShowing}).
 *
 * Showing tolerates a saved state ({@link #showAllowingStateLoss}); the close calls
 * ({@link #dismissInternal}, {@link #dismissDialog}, {@link #closeDialog}) take whether state loss
 * is allowed and do nothing once the dialog is gone.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected FragmentActivity hostActivity;
    protected Context context;
    protected ImageView closeIv;
    protected View closeView;
    /**
     * getSimpleName is taken from the runtime class, so each subclass gets its own name.
     */
    protected String tag = getClass().getSimpleName();
    protected String logTag = "BaseDialogFragment";
    /**
     * These start as empty strings, not null, until a subclass sets them.
     */
    protected String did = "";
    protected String moduleType = "";
    protected String pageName = "";
    protected String goldSource = "";
    protected boolean remindEnabled;
    /**
     * True from onStart until onDismiss runs or dismissInternal passes its guard.
     */
    protected boolean isShowing;

    @LayoutRes
    protected abstract int getLayoutId();

    /** Fills the inflated layout (the Kotlin dialogs' hook). */
    protected void initView(@NonNull View view) {
    }

    /** Fills the inflated layout (the Java dialogs' hook). */
    protected void initViews(@NonNull View view) {
    }

    /** Styles the dialog window: no title, transparent, as wide as the screen. */
    protected void setupWindow(@NonNull View view) {
        // Without a dialog, for example when the fragment is not shown as one, there is no window
        // to style.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT replaces the narrower default dialog width; the height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.hostActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both hooks always run, the Java one first, so a subclass overrides only the one it
        // needs.
        initViews(view);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null) {
            // super.onStart has already shown the dialog, so its window exists here. Because this
            // runs on every start, the window style is applied again after returning to the app.
            setupWindow(view);
        }
        isShowing = true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cleared before super, so anything the dismiss triggers, such as a subclass listener,
        // already sees false.
        isShowing = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping these references makes requestReward and isViewReady treat the fragment as
        // having no activity once it is detached.
        hostActivity = null;
        context = null;
    }

    /** Whether the dialog is attached and its view exists. */
    public boolean isViewReady() {
        // isFinishing catches an activity that is closing while the fragment is still added.
        return isAdded() && getView() != null && hostActivity != null && !hostActivity.isFinishing();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A second show while the dialog is added is ignored, so one reused instance is never
        // added twice.
        if (isAdded()) {
            return;
        }
        // super.show commits normally, which throws once state is saved, so that case goes to the
        // state-loss path instead.
        if (manager.isStateSaved()) {
            showAllowingStateLoss(manager, tag);
            return;
        }
        super.show(manager, tag);
    }

    /** Shows the dialog even after the host saved its state. */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // If the host is recreated before this commit is restored, the dialog may not come back.
        transaction.commitAllowingStateLoss();
    }

    /** Closes the dialog; with allowStateLoss it also works after the host saved its state. */
    protected void dismissInternal(boolean allowStateLoss) {
        // A destroyed manager cannot run a transaction, so it is checked before isShowing changes.
        if (!isAdded() || getParentFragmentManager().isDestroyed()) {
            return;
        }
        isShowing = false;
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else if (!getParentFragmentManager().isStateSaved()) {
            dismiss();
        }
    }

    /** The same as {@link #dismissInternal}. */
    protected void dismissDialog(boolean allowStateLoss) {
        dismissInternal(allowStateLoss);
    }

    /** The same as {@link #dismissInternal}. */
    protected void closeDialog(boolean allowStateLoss) {
        dismissInternal(allowStateLoss);
    }

    /**
     * Plays a reward video for {@code param}: its type is the callback type the reward presenter
     * reports back, its position, task id and did go with the reward.
     */
    protected void requestReward(@NonNull RewardVideoParam param) {
        if (hostActivity == null) {
            return;
        }
        RewardVideoPresenter presenter = new RewardVideoPresenter(hostActivity, param.getType());
        // The task info is set before show, so the presenter already carries it when the ad call
        // starts. The same presenter supplies the module name and is wrapped in the listener.
        presenter.setTaskInfo(param.getPosition(), param.getTaskId(), param.getDid());
        BestInterFullRewardAdPresenter.Companion.getInstance(hostActivity)
                .show(hostActivity, presenter.getModuleName(), new AdRewardListener(presenter));
    }

    /** The same as {@link #requestReward}. */
    protected void showRewardVideo(@NonNull RewardVideoParam param) {
        requestReward(param);
    }
}
