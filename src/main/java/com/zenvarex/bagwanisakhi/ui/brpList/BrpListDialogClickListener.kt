/*
 * Handles positive buttons of several dialogs, chosen by classId with target cast to match: 0 logs
 * out to LoginActivity, 1 lowers alertCounter and closes the app's task, any other value cancels
 * the MonthYearPickerDialog's mDialog. A target of the wrong type throws on the cast.
 */
package com.zenvarex.bagwanisakhi.ui.brpList

import android.content.DialogInterface
import android.content.Intent
import com.zenvarex.bagwanisakhi.ui.login.LoginActivity
import com.zenvarex.bagwanisakhi.utils.MonthYearPickerDialog

class BrpListDialogClickListener(val classId: Int, val target: Any) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        if (classId == 0) {
            dialogInterface.dismiss()
            val activity: BrpListActivity = target as BrpListActivity
            val intent = Intent(
                activity,
                LoginActivity::class.java
            )
            // Together these flags clear the back stack, so LoginActivity starts a fresh task and
            // back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        } else if (classId == 1) {
            dialogInterface.dismiss()
            val activity: BrpListActivity = target as BrpListActivity
            activity.alertCounter--
            activity.finishAndRemoveTask()
        } else{
            val dialog: MonthYearPickerDialog = target as MonthYearPickerDialog
            dialog.mDialog.cancel()
        }
    }
}
