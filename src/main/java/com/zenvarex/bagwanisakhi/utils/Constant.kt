/*
 * Holds process-wide mutable lists and stateless helpers shared by the screens. The four lists
 * live as long as the process, and every caller sees the same instances. Nothing here clears them,
 * and callers may replace them or set them to null. The helpers cover toasts and dialogs, device
 * checks (navigation bar height, automatic time, network through isInternet), month names,
 * byte-size text and a numeric input filter.
 */
package com.zenvarex.bagwanisakhi.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zenvarex.bagwanisakhi.api.methods.isInternet
import com.zenvarex.bagwanisakhi.api.response.BagwaaniSakhiTrnsData
import com.zenvarex.bagwanisakhi.api.response.IndicatorAnswer
import com.zenvarex.bagwanisakhi.api.response.LakdiPhaldarAns
import com.zenvarex.bagwanisakhi.api.response.LakdiPhaldarAnsData
import java.text.DateFormatSymbols
import java.util.Locale

object Constant {
    /** Answers downloaded for the beneficiary and month that the entry form opens. */
    var downTransData: ArrayList<BagwaaniSakhiTrnsData>? = ArrayList()

    /** Tree-count records downloaded with them. */
    var downLadkiAnsData: ArrayList<LakdiPhaldarAnsData>? = ArrayList()

    /** One answer per indicator of the open entry form. */
    var dataSaveList1: ArrayList<IndicatorAnswer>? = ArrayList()

    /** The tree-count record the open entry form uploads. */
    var arrLadkiAnsData: ArrayList<LakdiPhaldarAns>? = ArrayList()

    fun toast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * versionName can be null, and the result is then an empty string.
     */
    fun getVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getNavigationBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform has no such dimension, and the height then
        // falls back to 0.
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Keeps the first of equal entries, in list order. */
    fun removeDuplicatesFromList(list: ArrayList<String>): ArrayList<String> = ArrayList(LinkedHashSet(list))

    /**
     * The default of 0 means a missing setting counts as automatic time being off.
     */
    fun isAutoTimeEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1

    fun isInternetOn(context: Context): Boolean = isInternet(context)

    /** The name of month 1 to 12. */
    fun getNextMonth(month: Int): String = DateFormatSymbols(Locale.ENGLISH).months.getOrElse(month - 1) { "" }

    fun getFileSize(bytes: Long): String = when {
        // Uses binary units, checked from largest to smallest. For example, 2621440 bytes gives
        // "2.5 MB", 1536 gives "1.5 KB" and 500 gives "500 B".
        bytes >= 1024 * 1024 -> String.format(Locale.ENGLISH, "%.1f MB", bytes / (1024.0 * 1024.0))
        bytes >= 1024 -> String.format(Locale.ENGLISH, "%.1f KB", bytes / 1024.0)
        else -> "$bytes B"
    }

    fun alertDialogUpdate(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        icon: Int,
        buttonColor: Int,
        positiveListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener
    ): AlertDialog {
        // With setCancelable(false), back and outside taps do not close the dialog, so one of the
        // two buttons has to.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setIcon(icon)
            .setPositiveButton(positiveText, positiveListener)
            .setNegativeButton(negativeText, negativeListener)
            .setCancelable(false)
            .create()
        dialog.show()
        // The buttons are looked up after show() because the builder-made AlertDialog creates its
        // views only then, and getButton can return null before that.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonColor)
        return dialog
    }

    /** Tells the user how the update stands: briefly for progress, longer for a cancel or failure. */
    fun popupForState(activity: Activity, message: String, state: Int) {
        // RESULT_OK (-1) gives a short toast. Any other state, such as RESULT_CANCELED (0), gives
        // a long one.
        Toast.makeText(activity, message, if (state == Activity.RESULT_OK) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }

    /** Refuses any input that would make the field's number larger than max. */
    class MinMaxFilter(private val max: Int) : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Rebuilds the text the field would hold after this edit. For example, dest "12" with
            // the cursor at the end and source "3" gives "123".
            val input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            // Returning null keeps the edit and returning "" drops it. A field emptied completely
            // is accepted. Text that is not an Int, such as "-" or digits past the Int range, is
            // refused.
            val value = input.toIntOrNull() ?: return if (input.isEmpty()) null else ""
            // The allowed range is 0..max. With max 50, "49" is kept and "51" is refused.
            return if (value in 0..max) null else ""
        }
    }
}
