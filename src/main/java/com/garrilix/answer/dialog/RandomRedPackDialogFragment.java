/*
 * The title and the video flag travel in the arguments Bundle, so they survive the fragment being
 * recreated. The listener is a plain field and does not. viewShown works as a gate: showDialog
 * sets it before show, and onDestroyView clears it. Until then, repeated showDialog calls on the
 * same instance return early. The view reads its arguments once, when it is built.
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

/**
 * The red packet offered after a run of levels: a title, an "open" button (marked as needing a
 * video when the level asks for one) and a close. Opening or closing dismisses the dialog and
 * tells the {@link OnRedPackActionListener}; the page claims the packet (after the video, if any).
 * One instance is reused: {@link #isViewShown()} keeps it from being shown twice.
 */
public class RandomRedPackDialogFragment extends DialogFragment {

    /**
     * onOpen fires for the open button and onClose for the cross. A back press cancels the dialog
     * without calling either one.
     */
    public interface OnRedPackActionListener {
        void onOpen();

        void onClose();
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_NEED_VIDEO = "need_video";

    private OnRedPackActionListener listener;
    /**
     * True from showDialog until the dialog's view is destroyed.
     */
    private boolean viewShown;

    public static RandomRedPackDialogFragment newInstance() {
        return new RandomRedPackDialogFragment();
    }

    public void setListener(OnRedPackActionListener listener) {
        this.listener = listener;
    }

    /** Whether the dialog is showing (or its show is pending). */
    public boolean isViewShown() {
        return viewShown;
    }

    /** Shows the packet titled {@code title}; {@code needVideo} marks the open button with a video. */
    public void showDialog(FragmentManager manager, String tag, String title, boolean needVideo) {
        // Returns early if the dialog is already up or pending. It also returns if the manager has
        // saved its state, where show would throw IllegalStateException.
        if (viewShown || manager.isStateSaved()) return;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_NEED_VIDEO, needVideo);
        // Replaces any earlier arguments, so each showing uses its own title and flag.
        setArguments(args);
        // Set before show, because show only queues the transaction and the view does not exist
        // yet.
        viewShown = true;
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside touches are blocked. Back can still cancel the dialog, since cancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_random_red_pack, container, false);
        Bundle args = getArguments();
        // With no arguments, the title is null and the label shows empty text.
        String title = args == null ? null : args.getString(ARG_TITLE);
        // Absent arguments count as no video, so the video mark is hidden.
        boolean needVideo = args != null && args.getBoolean(ARG_NEED_VIDEO);
        ((TextView) view.findViewById(R.id.tv_red_pack_title)).setText(title);
        // GONE rather than INVISIBLE, so the mark takes no space when no video is needed.
        view.findViewById(R.id.iv_open_video).setVisibility(needVideo ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_open).setOnClickListener(v -> {
            // The dismiss comes first. viewShown still stays true until onDestroyView, so a
            // showDialog on this same instance from within onOpen returns early.
            dismissAllowingStateLoss();
            if (listener != null) listener.onOpen();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            // The same order as opening: dismiss, then notify.
            dismissAllowingStateLoss();
            if (listener != null) listener.onClose();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag here lets the same instance be shown again after this dismissal.
        viewShown = false;
        super.onDestroyView();
    }
}
