/*
 * Exercises EntryFormActivity under Robolectric against the service from startService, seeding and
 * reading back data through the app's own AppService. Each test gets its intent from formIntent,
 * which logs in, picks last month on list row 1 and takes the intent the list starts; some tests
 * then change its extras. The tests check what the form shows and locks, which saves it refuses
 * with which toast, and that a confirmed upload comes back in the month's download.
 */
package com.zenvarex.bagwanisakhi

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvarex.bagwanisakhi.api.RetrofitClient
import com.zenvarex.bagwanisakhi.api.methods.AppService
import com.zenvarex.bagwanisakhi.api.response.Beneficiary
import com.zenvarex.bagwanisakhi.api.response.Indicator
import com.zenvarex.bagwanisakhi.api.response.LakdiPhaldarAnsData
import com.zenvarex.bagwanisakhi.ui.entryForm.EntryFormActivity
import com.zenvarex.bagwanisakhi.utils.Constant
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class EntryFormActivityTest {
    /**
     * JUnit makes a new instance per test, so each test starts its own service.
     */
    private val service = startService()
    /**
     * Calendar.MONTH is 0-based, so month runs 1 to 12; year comes from past, so in January both
     * mean December of the year before.
     */
    private val past = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
    private val month = past.get(Calendar.MONTH) + 1
    private val year = past.get(Calendar.YEAR)
    private val appService = RetrofitClient.retrofit.create(AppService::class.java)

    @Before
    fun autoTime() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AUTO_TIME, 1)
    }

    @After
    fun stop() = service.stop()

    /** The intent with which the list opens the form for Rani Oraon (12 and 8 trees) last month. */
    private fun formIntent(): Intent {
        val list = openList().get()
        pickMonth(list, 1, past.get(Calendar.MONTH), year)
        // nextStartedActivity takes the intent off the shadow's queue, so callers can change its
        // extras.
        idleUntil { shadowOf(list).peekNextStartedActivity() != null }
        return shadowOf(list).nextStartedActivity
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(EntryFormActivity::class.java, intent).setup().get()

    /**
     * Robolectric runs no layout pass, so without this fixed 1000 by 5000 layout no holder is
     * bound and the lookup returns null.
     */
    private fun EntryFormActivity.question(position: Int): View {
        binding.recyQuestionList.measure(0, 0)
        binding.recyQuestionList.layout(0, 0, 1000, 5000)
        return binding.recyQuestionList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun upload(json: String) =
        appService.uploadDataNew("sakhi01", json, "1.0").blockingFirst()

    @Test
    fun formShowsTheMonthAndLocksAnswersAlreadyDownloaded() {
        // Seeds answer 2 for indicator 2 on beneficiary 102 in the picked month, so the form
        // treats it as already downloaded.
        assertEquals("Success", upload("""{"JsonBagwaniSakhi":[{"IndicatorID":2,"answerValue":"2","benId":102,"month":$month,"year":$year,
            "appversion":"1.0","blockCode":"2001","clusterCode":"200101","createdBy":"sakhi01","createdDate":null,"districtCode":20,"isExported":1,"villageCode":"20010102"}]}"""))
        val intent = formIntent()
        val form = open(intent)
        // The header is Constant.getNextMonth of the 1-based month, then the year.
        assertEquals("${Constant.getNextMonth(month)} $year", form.binding.quaterid.text.toString())
        assertEquals(listOf("Rani Oraon", "Sunita Devi(Bagwani Sakhi)"), listOf(form.binding.Hamlettext.text.toString(), form.binding.Villegetext.text.toString()))

        val once = form.question(0)
        assertEquals(View.VISIBLE, once.findViewById<View>(R.id.checkOnce).visibility)
        assertTrue(once.findViewById<CheckBox>(R.id.checkOnce).isEnabled)
        // The seeded answer 2 checks and disables the first two of three boxes, leaving only the
        // third open.
        val times = form.question(1)
        assertEquals(View.GONE, times.findViewById<View>(R.id.txtClear).visibility)
        val boxes = times.findViewById<RecyclerView>(R.id.recyMultipleChoice)
        val shown = (0 until 3).map { boxes.findViewHolderForAdapterPosition(it)!!.itemView as CheckBox }
        assertEquals(listOf("1-बार", "2-बार", "3-बार"), shown.map { it.text.toString() })
        assertEquals(listOf(false, false, true), shown.map { it.isEnabled })
        assertEquals(listOf(true, true, false), shown.map { it.isChecked })

        // A null Unit still renders; the question text is prefixed with its 1-based position.
        intent.putExtra("INDICATOR_LIST", arrayListOf(Indicator("No unit", 9, Unit = null)))
        assertEquals("1. No unit", open(intent).question(0).findViewById<TextView>(R.id.txtQuestion).text.toString())
    }

    @Test
    fun countFieldsAreLockedCappedOrFilledByTheRules() {
        val intent = formIntent()
        // LakdiCount 0 locks that field and a click only toasts; the empty download list keeps the
        // counts from being prefilled.
        intent.putExtra("LakdiCount", "0")
        Constant.downLadkiAnsData = arrayListOf()
        val locked = open(intent)
        assertFalse(locked.binding.edtLakdiNumric.isFocusableInTouchMode)
        locked.binding.edtLakdiNumric.performClick()
        assertEquals("कृपया पहले लकड़ी वाले वृक्ष में पौधे की संख्या दर्ज करें", ShadowToast.getTextOfLatestToast())
        assertTrue(locked.binding.edtPhalaNumric.isFocusableInTouchMode)
        // The fruit cap is the beneficiary's PhaladarCount, 8: typing 9 clears the field, while 8
        // stays.
        assertEquals("संख्या लिखें (8 से अधिक नहीं)", locked.binding.txtPhalaAdd.hint.toString())
        locked.binding.edtPhalaNumric.setText("9")
        assertEquals("", locked.binding.edtPhalaNumric.text.toString())
        locked.binding.edtPhalaNumric.setText("8")
        assertEquals("8", locked.binding.edtPhalaNumric.text.toString())
        // With both counts gone from the intent, both fields lock.
        intent.removeExtra("LakdiCount")
        intent.removeExtra("PhaladarCount")
        val absent = open(intent)
        assertFalse(absent.binding.edtLakdiNumric.isFocusableInTouchMode || absent.binding.edtPhalaNumric.isFocusableInTouchMode)

        val later = formIntent()
        // Arguments are lakdi count, month, fruit count, year; an entry one month after the picked
        // one prefills 5 and 3 and locks both fields.
        Constant.downLadkiAnsData = arrayListOf(LakdiPhaldarAnsData(5, month + 1, 3, year))
        val filled = open(later)
        assertEquals(listOf("5", "3"), listOf(filled.binding.edtLakdiNumric.text.toString(), filled.binding.edtPhalaNumric.text.toString()))
        assertFalse(filled.binding.edtLakdiNumric.isFocusableInTouchMode || filled.binding.edtPhalaNumric.isFocusableInTouchMode)
    }

    @Test
    fun saveIsRefusedWithoutAutoTimeAnswerOrEditableCount() {
        val form = open(formIntent())
        // Each pass keeps the earlier passes' changes: with AUTO_TIME back on, the empty form
        // gives ALL_FIELDS_ANY, checking question 0 moves the refusal to the lakdi count, and
        // entering 10 there moves it to the fruit count.
        val refusals = listOf(R.string.ENABLE_AUTO_DATE_TIME, R.string.ALL_FIELDS_ANY, R.string.ALL_FIELDS_Lakdi, R.string.ALL_FIELDS_FRUIT)
        for (refusal in refusals) {
            Settings.Global.putInt(form.contentResolver, Settings.Global.AUTO_TIME, if (refusal == R.string.ENABLE_AUTO_DATE_TIME) 0 else 1)
            if (refusal == R.string.ALL_FIELDS_Lakdi) form.question(0).findViewById<CheckBox>(R.id.checkOnce).isChecked = true
            if (refusal == R.string.ALL_FIELDS_FRUIT) form.binding.edtLakdiNumric.setText("10")
            form.binding.btnSaveData.performClick()
            assertEquals(form.getString(refusal), ShadowToast.getTextOfLatestToast())
        }
    }

    /**
     * Fills the smallest complete entry, 6 being under the fruit cap of 8, and confirms the upload
     * dialog.
     */
    private fun fillAndSave(form: EntryFormActivity) {
        form.question(0).findViewById<CheckBox>(R.id.checkOnce).isChecked = true
        form.binding.edtLakdiNumric.setText("10")
        form.binding.edtPhalaNumric.setText("6")
        form.binding.btnSaveData.performClick()
        assertEquals(form.getString(R.string.ARE_YOU_SURE_WANT_TO_UPLOAD_DATA),
            latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun uploadReachesTheServiceClosesTheFormAndComesBackInTheMonth() {
        val form = open(formIntent())
        fillAndSave(form)
        // The upload reply comes on another thread, so the looper keeps running until the form
        // finishes.
        idleUntil { form.isFinishing }
        assertEquals(form.getString(R.string.DATA_UPLOADED_SUCCESSFULLY), ShadowToast.getTextOfLatestToast())

        // The checked single choice returns as indicator 1 with answer 1, and the counts as 10 and
        // 6.
        val downloaded = runBlocking { appService.getDataDownList("102", "$month", "$year", "1.0") }.body()!!
        assertEquals(listOf(1 to 1), downloaded.BagwaaniSakhiTrnsData.map { it.IndicatorID to it.answerValue })
        assertEquals(LakdiPhaldarAnsData(10, month, 6, year), downloaded.LakdiPhaldarAns.single())
    }

    @Test
    fun replyOtherThanSuccessKeepsTheFormOpen() {
        val intent = formIntent()
        // BenID 999 makes the service reply with something other than Success.
        intent.putExtra("DATA_LIST", (intent.getSerializableExtra("DATA_LIST") as Beneficiary).copy(BenID = 999))
        val form = open(intent)
        fillAndSave(form)
        idleUntil { ShadowToast.getTextOfLatestToast() == form.getString(R.string.SERVER_ERROR_TRY_AGAIN) }
        // A last idle lets any queued finish run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.isFinishing)
    }
}
