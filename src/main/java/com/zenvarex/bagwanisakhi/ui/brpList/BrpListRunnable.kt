/*
 * Main-thread tasks posted by BrpListActivity, chosen by classId: 0 clears the back-press flag two
 * seconds after the first press, and any other value attaches the village spinner listener.
 */
package com.zenvarex.bagwanisakhi.ui.brpList

import android.util.Log
import android.view.View
import android.widget.AdapterView

internal class BrpListRunnable(private val activity: BrpListActivity, private val classId: Int) :
    Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                Log.i("TAG", "run: called")
                activity.doubleBackToExitPressedOnce = false
            }
            else -> {
                activity.binding.panchyatList.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The chosen text becomes vilSelect and the list is filtered again,
                            // e.g. picking "All" restores every beneficiary.
                            activity.vilSelect = parent?.getItemAtPosition(position).toString()
                            activity.getBeneficiaryList()
                        }

                        // With nothing selected the current filter stays.
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
            }
        }
    }
}
