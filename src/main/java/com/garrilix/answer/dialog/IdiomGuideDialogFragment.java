/*
 * Shows the idiom board's rules in a title-less dialog with a transparent window, and dismisses it
 * when the button is tapped. isShown asks the live Dialog, so it is false until the dialog exists
 * and after it goes.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilix.answer.R;

/**
 * "How to play" of the idiom board: the rules text and a button that closes it.
 */
public class IdiomGuideDialogFragment extends DialogFragment {

    public static IdiomGuideDialogFragment newInstance() {
        return new IdiomGuideDialogFragment();
    }

    /** Whether the guide is on screen. */
    public boolean isShown() {
        // getDialog is null before onCreateDialog and after the dialog is destroyed, and isShowing
        // covers the time in between. So isShown is false between show() and the dialog's
        // creation.
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Transparent, so only the layout's own background is drawn.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_idiom_guide, container, false);
        // Dismissing with state loss allowed means a tap after onSaveInstanceState does not throw.
        view.findViewById(R.id.tv_guide_ok).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
