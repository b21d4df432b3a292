/*
 * Holds the RuleBean and the listener in plain fields, which are filled before showing and read
 * when the view is built. showDialog stores the bean, sets viewShown and calls show, and does
 * nothing if the dialog is already up or the manager's state is saved. onDestroyView clears
 * viewShown so the same instance can be shown again. After a recreation by the system both fields
 * are null, so the labels keep their layout text and the retry button reaches no listener.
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
import com.garrilix.common.bean.ccy.RuleBean;

import unnamed.DialogDismissListener;

/**
 * A refused withdrawal: the rule's title and explanation, and a button that closes the dialog and
 * tells the {@link DialogDismissListener} (the withdraw sheet then tries again). Closing with the
 * cross tells nobody.
 */
public class TxFailDialogFragment extends DialogFragment {

    private RuleBean ruleBean;
    private DialogDismissListener listener;
    private boolean viewShown;

    public static TxFailDialogFragment newInstance() {
        return new TxFailDialogFragment();
    }

    public void setListener(DialogDismissListener listener) {
        this.listener = listener;
    }

    /**
     * True from a showDialog that got past its guard until the dialog's view is destroyed.
     */
    public boolean isViewShown() {
        return viewShown;
    }

    public void showDialog(FragmentManager manager, String tag, RuleBean ruleBean) {
        // Also skipped after state save, where show would throw IllegalStateException. While the
        // guard holds, an earlier bean is not replaced.
        if (viewShown || manager.isStateSaved()) return;
        this.ruleBean = ruleBean;
        // Set before show, because the transaction runs later and a second call in between must
        // see it.
        viewShown = true;
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title is removed before content is set. A transparent background leaves the layout's
        // shape visible.
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tx_fail, container, false);
        // With no bean, the title and content keep whatever text the layout gives them.
        if (ruleBean != null) {
            ((TextView) view.findViewById(R.id.tv_fail_title)).setText(ruleBean.getTitle());
            ((TextView) view.findViewById(R.id.tv_fail_content)).setText(ruleBean.getContent());
        }
        view.findViewById(R.id.tv_fail_retry).setOnClickListener(v -> {
            // Dismissed before onDismiss, so a retry triggered from the listener happens after
            // this dialog has started closing.
            dismissAllowingStateLoss();
            if (listener != null) listener.onDismiss();
        });
        // The cross only dismisses the dialog, so nothing is retried.
        view.findViewById(R.id.iv_fail_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Reset on view teardown, whichever button closed the dialog or whether a back press
        // cancelled it.
        viewShown = false;
        super.onDestroyView();
    }
}
