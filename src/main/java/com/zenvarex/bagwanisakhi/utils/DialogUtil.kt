/*
 * Keeps at most one progress dialog in a shared field. Showing first dismisses and clears any
 * earlier dialog, and dismissing with nothing shown does nothing.
 */
package com.zenvarex.bagwanisakhi.utils

import android.app.ProgressDialog
import android.content.Context

/**
 * The one progress dialog the screens show while a request runs.
 */
@Suppress("DEPRECATION")
object DialogUtil {
    var progressDialog: ProgressDialog? = null

    fun showProgressDialog(context: Context, message: String) {
        // Without this step the earlier dialog would stay on screen with no reference left to
        // close it.
        dismissProgressDialog()
        progressDialog = ProgressDialog(context).apply {
            setMessage(message)
            // Back cannot close it, so each show needs a later dismiss from code.
            setCancelable(false)
            show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun stopProgressDialog() = dismissProgressDialog()
}
