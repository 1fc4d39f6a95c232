/*
 * Drives BrpListActivity against a stub service started for each test. The tests cover list rows
 * and header, the village filter, the count dialog's checks and upload, month picking into the
 * entry form, reload on resume, logout, double-back exit and the in-app update flow. Automatic
 * time is switched on before every test because the count buttons refuse to work without it.
 * Helpers such as openList, listIntent, pickMonth, press and latestAlert are used throughout.
 */
package com.zenvarex.bagwanisakhi

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.pixplicity.easyprefs.library.Prefs
import com.zenvarex.bagwanisakhi.api.response.Beneficiary
import com.zenvarex.bagwanisakhi.api.response.Indicator
import com.zenvarex.bagwanisakhi.api.response.UserDetail
import com.zenvarex.bagwanisakhi.ui.brpList.BrpListActivity
import com.zenvarex.bagwanisakhi.ui.entryForm.EntryFormActivity
import com.zenvarex.bagwanisakhi.ui.login.LoginActivity
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class BrpListActivityTest {
    private val service = startService()

    @Before
    fun autoTime() {
        // Without this the count buttons show the auto-time toast instead of a dialog, as the last
        // step of refusedCountPutsTheButtonBackAndCountsNeedAutoTime shows.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AUTO_TIME, 1)
    }

    @After
    fun stop() = service.stop()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rowsAndHeaderShowTheLoginsBeneficiaries() {
        val activity = openList().get()
        assertEquals(listOf("Ranchi", "Kanke", "Sunita Devi(Bagwani Sakhi)"),
            listOf(R.id.txtDistrictCode, R.id.txtBlockName, R.id.Villegetext).map { activity.window.decorView.text(it) })
        assertEquals(3, activity.adapter.itemCount)
        val first = activity.row(0)
        assertEquals(listOf("1", "लाभार्थी नाम : Meena Kumari", "Ranchi", "Kanke", "Pithoria", "Bukru", "0.5 एकड़"),
            listOf(R.id.surveyId, R.id.didiName, R.id.txtDistrict, R.id.txtBlock, R.id.txtPanchayat, R.id.txtVillage, R.id.txtArea).map { first.text(it) })
        // The first row has no wood count yet, so its button shows. The second row has "12", so
        // the number replaces the button.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.btnLakdi).visibility)
        val second = activity.row(1)
        assertEquals("12", second.text(R.id.txtLakdi))
        assertEquals(View.GONE, second.findViewById<View>(R.id.btnFruit).visibility)
    }

    @Test
    fun villageFilterShowsOnlyThatVillage() {
        val activity = openList().get()
        val spinner = activity.binding.panchyatList
        // The first entry is "All", followed by the village names. Selecting index 1 keeps only
        // that village's beneficiaries, 101 and 103.
        assertEquals(listOf("All", "Bukru", "Sundil"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(1)
        // The selection callback is posted to the main looper, so it must run before the adapter
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(101, 103), (0 until activity.adapter.itemCount).map { activity.adapter.listData[it].BenID })
    }

    @Test
    fun countDialogRefusesEmptyAndZeroThenUploadsTheNumber() {
        val activity = openList().get()
        val row = activity.row(0)
        row.findViewById<View>(R.id.btnLakdi).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val count = dialog.findViewById<EditText>(R.id.edtCount)
        // Each pair is a typed value and the toast it must cause. Empty text and "12a" get the
        // same enter-a-number message, while "0" gets the must-be-above-zero message.
        for ((typed, refusal) in listOf("" to "कृपया संख्या दर्ज करें", "12a" to "कृपया संख्या दर्ज करें", "0" to "संख्या 0 से अधिक होनी चाहिए")) {
            count.setText(typed)
            dialog.findViewById<View>(R.id.btnSaveData).performClick()
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        count.setText("9")
        dialog.findViewById<View>(R.id.btnSaveData).performClick()
        // The upload runs off the click, so the test waits for the success toast before checking
        // the list.
        idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.DATA_UPLOADED_SUCCESSFULLY) }
        assertEquals("9", activity.adapter.listData[0].LakdiCount)
        assertEquals("9", activity.row(0).text(R.id.txtLakdi))
        // A freshly built list intent carries 9 for the first beneficiary, so the count outlived
        // this activity's own list.
        val reloaded = listIntent().getSerializableExtra("BENEFICIARY_LIST") as ArrayList<*>
        assertEquals(listOf("9", "0"), (reloaded[0] as Beneficiary).let { listOf(it.LakdiCount, it.PhaladarCount) })
    }

    @Test
    fun refusedCountPutsTheButtonBackAndCountsNeedAutoTime() {
        val intent = listIntent()
        // An unknown BenID (999) and an empty userId make the service refuse the count.
        intent.putExtra("BENEFICIARY_LIST", arrayListOf(Beneficiary(BenID = 999, BenName = "Unknown", VillageName = "Bukru")))
        Prefs.putString("userId", "")
        val activity = Robolectric.buildActivity(BrpListActivity::class.java, intent).setup().get()
        val row = activity.row(0)
        // The first pass has the service running and refusing, and the second has it stopped. Both
        // must end in the server-error toast with the button shown again.
        for (unreachable in listOf(false, true)) {
            if (unreachable) service.stop()
            // Cleared so a toast from the earlier pass cannot satisfy this pass's wait.
            ShadowToast.reset()
            row.findViewById<View>(R.id.btnLakdi).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edtCount).setText("4")
            dialog.findViewById<View>(R.id.btnSaveData).performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.SERVER_ERROR_TRY_AGAIN) }
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btnLakdi).visibility)
            assertEquals(View.GONE, row.findViewById<View>(R.id.txtLakdi).visibility)
        }

        // With automatic time off, tapping the fruit button gives only the enable-auto-time toast.
        Settings.Global.putInt(activity.contentResolver, Settings.Global.AUTO_TIME, 0)
        row.findViewById<View>(R.id.btnFruit).performClick()
        assertEquals(activity.getString(R.string.ENABLE_AUTO_DATE_TIME), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickedPastMonthOpensTheFormAndCurrentMonthIsRefused() {
        val activity = openList().get()
        val now = Calendar.getInstance()
        // Picking the current month is refused with a toast.
        pickMonth(activity, 1, now.get(Calendar.MONTH), now.get(Calendar.YEAR))
        assertEquals("मौजूदा महीने में दर्ज नहीं किया जा सकता", ShadowToast.getTextOfLatestToast())

        // Clones so now stays untouched. The add wraps the year, so month 0 of year Y becomes
        // month 11 of Y-1.
        val past = (now.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        pickMonth(activity, 1, past.get(Calendar.MONTH), past.get(Calendar.YEAR))
        // The form starts only after asynchronous work, so the test waits for a started intent.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(EntryFormActivity::class.java.name, form.component!!.className)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(1, 2), (form.getSerializableExtra("INDICATOR_LIST") as ArrayList<Indicator>).map { it.IndicatorID })
        @Suppress("UNCHECKED_CAST")
        assertEquals("Sunita Devi", (form.getSerializableExtra("USER_DETAILS") as ArrayList<UserDetail>)[0].CadreName)
        assertEquals(102, (form.getSerializableExtra("DATA_LIST") as Beneficiary).BenID)
        assertEquals(past.get(Calendar.YEAR), form.getIntExtra("SELECTED_YEAR", 0))
        // The form gets a 1-based month while Calendar is 0-based. For example, picker month 3
        // arrives as 4.
        assertEquals(past.get(Calendar.MONTH) + 1, form.getIntExtra("SELECTED_MONTH", 0))
        // The counts for BenID 102 travel as strings, "12" and "8".
        assertEquals(listOf("12", "8"), listOf(form.getStringExtra("LakdiCount"), form.getStringExtra("PhaladarCount")))
    }

    @Test
    fun resumeReloadsTheListThroughTheLogin() {
        val intent = listIntent()
        intent.putExtra("BENEFICIARY_LIST", arrayListOf(Beneficiary(BenID = 102, BenName = "Old", VillageName = "Sundil")))
        val activity = openList(intent).get()
        // The intent held only BenID 102, but after setup the list holds all three, so resuming
        // replaced the passed list with the one from the login.
        assertEquals(listOf(101, 102, 103), activity.dataList.map { it.BenID })
    }

    @Test
    fun logoutAsksAndYesReturnsToLoginWithTheTaskCleared() {
        val activity = openList().get()
        val logout = activity.findViewById<View>(R.id.imgLogout)
        logout.performClick()
        // The negative answer leaves the activity open and starts nothing.
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        logout.performClick()
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The login is opened with the task cleared, so back cannot return to the list.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val activity = openList().get()
        activity.onBackPressed()
        assertEquals("कृपया बाहर निकलने के लिए दोबारा क्लिक करें", ShadowToast.getTextOfLatestToast())
        // 2100 ms is past the two-second window, so the next back press only shows the toast
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // This press comes within two seconds of the previous one, so it finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun availableUpdatePromptsOnceAndADownloadedUpdateCompletes() {
        // Only create() runs here, so the fake update can be set before start and resume, where
        // the check happens.
        val controller = Robolectric.buildActivity(BrpListActivity::class.java, listIntent()).create()
        // The cast relies on the @Config shadow of this class supplying a FakeAppUpdateManager.
        val updates = controller.get().appUpdateManager as FakeAppUpdateManager
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = latestAlert()
        controller.pause().stop().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The same dialog object after a pause and resume shows the prompt was not raised a second
        // time.
        assertTrue(prompt === latestAlert())

        press(prompt, DialogInterface.BUTTON_POSITIVE)
        // The positive button must open the fake's confirmation screen.
        assertTrue(updates.isConfirmationDialogVisible)
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Downloading : "))
        updates.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        // After the download completes, the fake reports its install screen, and a RESTART text
        // must exist somewhere in the window.
        assertTrue(updates.isInstallSplashScreenVisible)
        // The search starts at the root view of the content frame, so it also covers views
        // attached outside the content area.
        val snackbar = (controller.get().findViewById<ViewGroup>(android.R.id.content))
        assertTrue(findText(snackbar.rootView, "RESTART"))
    }

    @Test
    fun declinedUpdateLeavesTheApp() {
        val controller = Robolectric.buildActivity(BrpListActivity::class.java, listIntent()).create()
        (controller.get().appUpdateManager as FakeAppUpdateManager).setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        // Declining the update must close the activity.
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE)
        assertTrue(controller.get().isFinishing)
    }

    /**
     * Searches depth-first and needs an exact text match on some TextView in the tree.
     */
    private fun findText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { findText(view.getChildAt(it), text) })
}
