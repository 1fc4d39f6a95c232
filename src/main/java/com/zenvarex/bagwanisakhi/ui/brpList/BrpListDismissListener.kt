/*
 * Dismisses the clicked dialog and nothing else, whatever classId holds.
 */
package com.zenvarex.bagwanisakhi.ui.brpList

import android.content.DialogInterface

class BrpListDismissListener(val classId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
