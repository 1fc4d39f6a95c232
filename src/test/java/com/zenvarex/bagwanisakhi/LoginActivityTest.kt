/*
 * Drives LoginActivity under Robolectric against the service from startService: fill types user,
 * password and captcha and clicks login, then the tests read the started intent, the toasts and
 * Prefs. A null captcha copies the code the CaptchaIView holds, so that case passes the captcha
 * check. Successful logins start BrpListActivity with the beneficiary and user lists as extras;
 * refusals start nothing.
 */
package com.zenvarex.bagwanisakhi

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.zenvarex.bagwanisakhi.api.response.Beneficiary
import com.zenvarex.bagwanisakhi.api.response.UserDetail
import com.zenvarex.bagwanisakhi.ui.brpList.BrpListActivity
import com.zenvarex.bagwanisakhi.ui.login.LoginActivity
import com.zenvarex.bagwanisakhi.utils.CaptchaIView
import com.pixplicity.easyprefs.library.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * A new instance per test, so each test runs its own service.
     */
    private val service = startService()

    @After
    fun stop() = service.stop()

    private fun start(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun LoginActivity.fill(user: String, pass: String, captcha: String?) {
        findViewById<EditText>(R.id.txtInput_email).setText(user)
        findViewById<EditText>(R.id.txt_pass).setText(pass)
        findViewById<EditText>(R.id.captchaInput).setText(captcha ?: findViewById<CaptchaIView>(R.id.captchaIV).captchaCode)
        findViewById<TextView>(R.id.btn_login).performClick()
    }

    @Test
    fun rightLoginOpensBeneficiaryListAndRefusedLoginShowsReason() {
        val activity = start()
        activity.fill("sakhi01", "pass01", null)
        // The reply comes on another thread; nextStartedActivity then takes the intent off the
        // queue, which is why the later null check sees only new starts.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrpListActivity::class.java.name, intent.component!!.className)
        // Both lists travel as serialized ArrayLists, hence the unchecked casts.
        @Suppress("UNCHECKED_CAST")
        val beneficiaries = intent.getSerializableExtra("BENEFICIARY_LIST") as ArrayList<Beneficiary>
        assertEquals(listOf("Meena Kumari", "Rani Oraon", "Shanti Munda"), beneficiaries.map { it.BenName })
        @Suppress("UNCHECKED_CAST")
        assertEquals("Kanke", (intent.getSerializableExtra("USER_DETAILS") as ArrayList<UserDetail>)[0].BlockName)
        // Credentials are stored after a successful login even though the remember-me box is not
        // checked here.
        assertEquals(listOf("sakhi01", "pass01"), listOf(Prefs.getString("userId"), Prefs.getString("password")))

        // Cleared so the wait below sees only the toast from the refused attempt, not an earlier
        // one.
        ShadowToast.reset()
        activity.fill("sakhi01", "nope", null)
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyFieldsAndWrongCaptchaAreRefused() {
        val activity = start()
        // Each entry is user, password and captcha with the expected toast; an empty user or
        // password gives the same message, and both wrong captchas share another.
        val refusals = listOf(
            Triple("", "pass01", "x") to "\u092f\u0942\u091c\u093c\u0930 \u0906\u0908\u0921\u0940 \u0914\u0930 \u092a\u093e\u0938\u0935\u0930\u094d\u0921 \u0916\u093e\u0932\u0940 \u0939\u0948",
            Triple("sakhi01", "", "x") to "\u092f\u0942\u091c\u093c\u0930 \u0906\u0908\u0921\u0940 \u0914\u0930 \u092a\u093e\u0938\u0935\u0930\u094d\u0921 \u0916\u093e\u0932\u0940 \u0939\u0948",
            Triple("sakhi01", "pass01", "") to "कृपया कैप्चा दर्ज करें",
            Triple("sakhi01", "pass01", "BSAKHI") to "\u0917\u0932\u0924 \u0915\u0948\u092a\u094d\u091a\u093e, \u0915\u0943\u092a\u092f\u093e \u0938\u0939\u0940 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902",
            Triple("sakhi01", "pass01", "WRONG1") to "\u0917\u0932\u0924 \u0915\u0948\u092a\u094d\u091a\u093e, \u0915\u0943\u092a\u092f\u093e \u0938\u0939\u0940 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902",
        )
        // Toasts are read straight after the click with no idling, so these refusals are shown
        // during the click itself.
        for ((fields, message) in refusals) {
            activity.fill(fields.first, fields.second, fields.third)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // Idling first lets any queued work start an activity before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rememberMeFillsTheNextStartAndUncheckingClearsIt() {
        val first = start()
        // Checking remember-me and logging in is what lets the next start prefill the fields.
        first.findViewById<CheckBox>(R.id.rememberme_checkbox).isChecked = true
        first.fill("sakhi01", "pass01", null)
        idleUntil { shadowOf(first).peekNextStartedActivity() != null }

        val second = start()
        assertEquals(listOf("sakhi01", "pass01"), listOf(second.text(R.id.txtInput_email), second.text(R.id.txt_pass)))
        val box = second.findViewById<CheckBox>(R.id.rememberme_checkbox)
        assertTrue(box.isChecked)
        // Unchecking alone, with no new login, is enough to clear what the third start reads.
        box.isChecked = false

        val third = start()
        assertEquals("", third.text(R.id.txtInput_email))
        assertFalse(third.findViewById<CheckBox>(R.id.rememberme_checkbox).isChecked)
    }

    @Test
    fun refreshGivesANewCaptcha() {
        val activity = start()
        val captcha = activity.findViewById<CaptchaIView>(R.id.captchaIV)
        val before = captcha.captchaCode
        // The click's work may pass through the looper, hence the idle before the code is read.
        activity.findViewById<android.view.View>(R.id.regBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(before, captcha.captchaCode)
    }
}
