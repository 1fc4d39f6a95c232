package com.zenvarex.bagwanisakhi

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.zenvarex.bagwanisakhi.ui.brpList.BrpListActivity
import com.zenvarex.bagwanisakhi.ui.login.LoginActivity
import com.zenvarex.bagwanisakhi.utils.CaptchaIView
import com.zenvarex.bagwanisakhi.utils.MonthYearPickerDialog
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import servicestub.ServiceStub

/** Starts the service stand-in with its own data file; stop it after the test. */
fun startService(): ServiceStub = ServiceStub.start(ServiceStub.DEFAULT_DATA, 80)

/**
 * Runs the main looper, its clock moving on, until done() holds; replies from the stand-in arrive
 * on other threads.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        Thread.sleep(5)
    }
}

/** Logs in as the stand-in's user and opens the list with the intent that the login starts. */
fun listIntent(): Intent {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.txtInput_email).setText("sakhi01")
    login.findViewById<EditText>(R.id.txt_pass).setText("pass01")
    login.findViewById<EditText>(R.id.captchaInput).setText(login.findViewById<CaptchaIView>(R.id.captchaIV).captchaCode)
    login.findViewById<View>(R.id.btn_login).performClick()
    idleUntil { shadowOf(login).peekNextStartedActivity() != null }
    return shadowOf(login).nextStartedActivity
}

/** Opens the list and waits for the reload that onResume makes. */
fun openList(intent: Intent = listIntent()): ActivityController<BrpListActivity> {
    val controller = Robolectric.buildActivity(BrpListActivity::class.java, intent).create()
    val first = controller.get().adapter
    controller.start().resume().visible()
    idleUntil { controller.get().adapter !== first }
    return controller
}

fun BrpListActivity.row(position: Int): View {
    binding.recyBRPList.measure(0, 0)
    binding.recyBRPList.layout(0, 0, 1000, 5000)
    return binding.recyBRPList.findViewHolderForAdapterPosition(position)!!.itemView
}

fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

/** Dialog buttons hand their click on through the main looper. */
fun press(dialog: AlertDialog, button: Int) {
    dialog.getButton(button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun pickMonth(activity: BrpListActivity, position: Int, month: Int, year: Int) {
    activity.row(position).findViewById<View>(R.id.layout).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val picker = activity.supportFragmentManager.findFragmentByTag("MonthYearPickerDialog") as MonthYearPickerDialog
    picker.mDialog.findViewById<NumberPicker>(R.id.picker_year)!!.value = year
    picker.mDialog.findViewById<NumberPicker>(R.id.picker_month)!!.value = month
    press(picker.mDialog as AlertDialog, DialogInterface.BUTTON_POSITIVE)
}
