/*
 * Launches the manifest's launcher activity under Robolectric and checks the first screen and the
 * wiring behind it: the version label, the captcha length, that Hilt can create MainViewModel for
 * the activity, and that startup leaves a known row in the database.
 */
package com.zenvarex.bagwanisakhi

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zenvarex.bagwanisakhi.api.methods.AppModule
import com.zenvarex.bagwanisakhi.api.methods.MainViewModel
import com.zenvarex.bagwanisakhi.ui.login.LoginActivity
import com.zenvarex.bagwanisakhi.utils.CaptchaIView
import com.zenvarex.bagwanisakhi.utils.HiltApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherOpensLoginScreenWithHiltViewModel() {
        // The cast fails the test if the manifest's application class is not HiltApplication.
        val app = RuntimeEnvironment.getApplication() as HiltApplication
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<LoginActivity>
        Robolectric.buildActivity(launcher, launch).setup().use { controller ->
            val activity = controller.get()
            assertEquals("Version : 1.0", activity.findViewById<TextView>(R.id.txtAppVersion).text.toString())
            // Six is the captcha view's LENGTH, whatever character set is chosen.
            assertEquals(6, activity.findViewById<CaptchaIView>(R.id.captchaIV).captchaCode.length)
            // The real check is that getting the view model does not throw, which needs the
            // Hilt-backed factory of the activity.
            assertTrue(ViewModelProvider(activity)[MainViewModel::class.java] is MainViewModel)
            // Opens the database through the same provider the app uses, so the query sees what
            // startup wrote.
            val db = AppModule.provideAppDatabase(app).openHelper.readableDatabase
            // The condition holds only once tblSaveData has exactly one row with IndicatorID 123,
            // so a missing or duplicated row both fail.
            idleUntil { db.query("SELECT Indicator FROM tblSaveData WHERE IndicatorID = 123").use { it.count == 1 } }
        }
    }
}
