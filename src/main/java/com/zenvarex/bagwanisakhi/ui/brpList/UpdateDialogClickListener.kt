package com.zenvarex.bagwanisakhi.ui.brpList

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Positive button of the update dialog: it releases the alertCounter slot, starts a flexible Play
 * update whose result returns to onActivityResult under mAppUpdateRequestCode, and registers the
 * activity for install progress.
 */
internal class UpdateDialogClickListener(
    private val activity: BrpListActivity,
    private val appUpdateInfo: AppUpdateInfo,
    val send: String
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        activity.alertCounter--
        dialogInterface.dismiss()
        try {
            activity.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.mAppUpdateRequestCode
            )
            // Registration follows a successful start, so progress events then reach the
            // activity's onStateUpdate.
            activity.appUpdateManager.registerListener(activity)

        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()

            // If the flow cannot be launched, the send address is opened with ACTION_VIEW; the
            // inner catch makes the same call a second time.
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(send)
                    )
                )
            } catch (anf: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(send))
                )
            }
        }

    }
}
