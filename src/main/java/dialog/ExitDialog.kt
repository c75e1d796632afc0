/*
 * An AlertDialog with two labelled buttons set up by the caller. The dialog closes itself after
 * either button is tapped, so only the confirm action needs code of its own.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View

/**
 * Asks before leaving a page: a message, a confirm button that runs its action, and a cancel
 * button that only closes the dialog.
 */
class ExitDialog(context: Context) : AlertDialog(context) {

    fun setPositive(text: String, onClick: (View) -> Unit) {
        // The action receives the positive button view, which exists at click time because the
        // dialog is already showing.
        setButton(BUTTON_POSITIVE, text) { _, _ -> onClick(getButton(BUTTON_POSITIVE)) }
    }

    fun setNegative(text: String) {
        // The listener is empty, so tapping cancel just dismisses the dialog.
        setButton(BUTTON_NEGATIVE, text) { _, _ -> }
    }
}
