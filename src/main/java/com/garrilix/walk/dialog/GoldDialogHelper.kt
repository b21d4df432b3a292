/*
 * A stateless helper that chooses between the two DialogFragment dismiss calls.
 */
package com.garrilix.walk.dialog

import androidx.fragment.app.DialogFragment

/**
 * Closes a gold dialog from outside it (the home page closes the charge-gold dialog when an ad is
 * shown instead of the double reward). A dialog that is not showing is left alone; one whose
 * host already saved its state is closed without state loss checks.
 */
object GoldDialogHelper {

    @JvmStatic
    fun close(dialog: DialogFragment?) {
        if (dialog == null || !dialog.isAdded) return
        // dismiss() commits normally, and a normal commit throws once state is saved.
        if (dialog.isStateSaved) dialog.dismissAllowingStateLoss() else dialog.dismiss()
    }
}
