/*
 * Keeps the reward text in prob and writes it into dp_reward_text whenever a view exists: in
 * initViews when the view is created, or at once in the three-argument show if the dialog is
 * already up. Both buttons report to the listener and then close with state loss allowed, and
 * onDismiss adds onFinished after every close. prob survives recreation through the saved bundle,
 * but the listener does not, so a recreated instance reports nothing until setListener is called
 * again.
 */
package com.garrilix.walk.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garrilix.walk.R;

import unnamed.RewardDialogListener;

/**
 * The video-reward widget's dialog (DpRewardView): shows the reward text it is given and offers the
 * plain reward or the doubled one (a reward video). Whichever way it closes, the listener hears
 * {@link RewardDialogListener#onFinished()} last, so the widget starts its next round. One instance
 * is reused; {@link #isShowing()} tells whether it is on screen.
 */
public class DpRewardDialogFragment extends BaseDialogFragment {

    private static final String KEY_PROB = "prob";

    @Nullable
    private RewardDialogListener listener;
    private String prob = "";

    public static DpRewardDialogFragment newInstance() {
        return new DpRewardDialogFragment();
    }

    public void setListener(@Nullable RewardDialogListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /** Shows the dialog with {@code prob} as its reward text. */
    public void show(@NonNull FragmentManager manager, @Nullable String tag, @Nullable String prob) {
        // A null prob is stored as empty text, so fillReward never receives null.
        this.prob = prob == null ? "" : prob;
        if (isViewReady()) {
            // When the dialog is already added, the following show returns early, so this is the
            // only place the new text is written.
            fillReward(requireView());
        }
        show(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dp_reward;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current prob is the default when the key is absent.
            prob = savedInstanceState.getString(KEY_PROB, prob);
        }
    }

    @Override
    protected void initViews(@NonNull View view) {
        fillReward(view);
        view.findViewById(R.id.dp_reward_normal).setOnClickListener(v -> {
            if (listener != null) {
                listener.onNormalClick();
            }
            // The listener hears the click first; the close then leads to onFinished, so
            // onFinished always comes after the click callback.
            dismissDialog(true);
        });
        view.findViewById(R.id.dp_reward_double).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDoubleClick();
            }
            dismissDialog(true);
        });
    }

    private void fillReward(@NonNull View view) {
        TextView rewardText = view.findViewById(R.id.dp_reward_text);
        rewardText.setText(prob);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PROB, prob);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so isShowing() already returns false when onFinished is heard. A close
        // by back press or outside touch produces only onFinished.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onFinished();
        }
    }
}
