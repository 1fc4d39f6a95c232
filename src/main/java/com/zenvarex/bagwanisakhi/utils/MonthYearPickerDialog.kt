/*
 * Inflates a layout with two NumberPickers, fills them with month names and a range of years, and
 * wraps them in an AlertDialog. OK passes the picked values to listener, if one is set. Cancel
 * hands the click to a BrpListDialogClickListener.
 */
package com.zenvarex.bagwanisakhi.utils

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenvarex.bagwanisakhi.R
import com.zenvarex.bagwanisakhi.ui.brpList.BrpListDialogClickListener
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Picks a month and a year, the current ones first. The listener gets the month 0-based.
 */
class MonthYearPickerDialog : DialogFragment() {

    interface OnDateSetListener {
        fun onDateSet(month: Int, year: Int, day: Int)
    }

    var listener: OnDateSetListener? = null
    /**
     * Assigned only in onCreateDialog, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDialog: Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cal = Calendar.getInstance()
        val view = requireActivity().layoutInflater.inflate(R.layout.month_year_picker_dialogo, null)
        val monthPicker = view.findViewById<NumberPicker>(R.id.picker_month)
        val yearPicker = view.findViewById<NumberPicker>(R.id.picker_year)
        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        // The short-months array has a 13th, empty slot. Trimming it to 12 matches the picker's
        // 0..11 range.
        monthPicker.displayedValues = DateFormatSymbols(Locale.ENGLISH).shortMonths.copyOf(12)
        monthPicker.value = cal.get(Calendar.MONTH)
        // Gives a six-year span ending now. A current year Y offers Y-5 to Y, and months cannot go
        // past the current one.
        yearPicker.minValue = cal.get(Calendar.YEAR) - 5
        yearPicker.maxValue = cal.get(Calendar.YEAR)
        yearPicker.value = cal.get(Calendar.YEAR)

        mDialog = AlertDialog.Builder(requireActivity())
            .setView(view)
            .setPositiveButton(R.string.Ok) { _, _ ->
                listener?.onDateSet(monthPicker.value, yearPicker.value, 1)
            }
            .setNegativeButton(R.string.NO, BrpListDialogClickListener(2, this))
            .create()
        return mDialog
    }
}
