/*
 * Shows the life counts held in a LiveBean and turns taps into action codes for a listener. The
 * bean and the listener live in plain fields that are set before showing. showWithBean stores the
 * bean and then calls show. onCreateView reads the bean to fill the labels, so the bean must be
 * set before the view is built. If the fragment is recreated by the system, both fields start out
 * null. The labels then keep their layout text and taps reach no listener.
 */
package com.garrilix.answer.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.LiveBean;

import unnamed.AddLifeListener;

/**
 * "Add energy" of the idiom board: the lives left and the free ones, and three choices reported
 * to the {@link AddLifeListener}: 0 take a life (free while there are free ones, else after a video;
 * the page decides), 1 go back to the board, 2 close. The dialog closes itself after 0 and 1; on 2
 * the page closes it.
 */
public class AddLifeDialogFragment extends DialogFragment {

    /**
     * Codes passed to onAddLifeAction. The listener switches on these numbers, so they must stay
     * distinct.
     */
    public static final int ACTION_ADD = 0;
    public static final int ACTION_BACK = 1;
    public static final int ACTION_CLOSE = 2;

    private AddLifeListener listener;
    private LiveBean liveBean;

    public static AddLifeDialogFragment newInstance() {
        return new AddLifeDialogFragment();
    }

    public void setListener(AddLifeListener listener) {
        this.listener = listener;
    }

    /** Whether the dialog is attached to a page (shown or about to be). */
    public boolean isBound() {
        // isAdded is true only once the show transaction has run and until the dialog is removed.
        return isAdded();
    }

    /** Shows the dialog for the lives in {@code liveBean}. */
    public void showWithBean(FragmentManager manager, String tag, LiveBean liveBean) {
        // Set before show so that onCreateView, which runs later, can read it.
        this.liveBean = liveBean;
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title must be removed before the dialog gets content, so it is requested here in
        // onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape and corners show.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_life, container, false);
        TextView lives = view.findViewById(R.id.tv_add_life_count);
        TextView free = view.findViewById(R.id.tv_add_life_free);
        // With no bean, the two labels keep whatever text the layout gives them.
        if (liveBean != null) {
            lives.setText("剩余能量：" + liveBean.getLives());
            // With free_power_num 2 the label shows the free-claim text with the count 2. With 0
            // or less it shows the watch-a-video text instead.
            free.setText(liveBean.getFree_power_num() > 0 ? "免费领取" + liveBean.getFree_power_num() + "次" : "看视频领取能量");
        }
        view.findViewById(R.id.tv_add_life_take).setOnClickListener(v -> choose(ACTION_ADD, true));
        view.findViewById(R.id.tv_add_life_back).setOnClickListener(v -> choose(ACTION_BACK, true));
        // Closing passes close=false, so the dialog stays up until the page dismisses it.
        view.findViewById(R.id.iv_add_life_close).setOnClickListener(v -> choose(ACTION_CLOSE, false));
        return view;
    }

    private void choose(int action, boolean close) {
        // The listener is called first, so the page sees the action while the dialog is still
        // attached.
        if (listener != null) listener.onAddLifeAction(action);
        // The isAdded check skips the dismiss if the dialog has already been removed. Allowing
        // state loss keeps a tap after state save from throwing.
        if (close && isAdded()) dismissAllowingStateLoss();
    }
}
