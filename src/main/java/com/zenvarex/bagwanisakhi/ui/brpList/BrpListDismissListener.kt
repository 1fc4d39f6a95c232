package com.zenvarex.bagwanisakhi.ui.brpList

import android.content.DialogInterface

/**
 * Only dismisses the dialog, whatever classId holds.
 */
class BrpListDismissListener(classId: Int) : DialogInterface.OnClickListener {
    val classId = classId
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
