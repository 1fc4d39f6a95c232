/*
 * Checks MainViewModel's LiveData results against the service, with the view model scoped to a
 * LoginActivity built per test. record observes a LiveData, runs one suspend call and idles the
 * looper until a Resource other than LOADING arrives, returning every Resource seen. Login,
 * indicator and month download replies are checked for status and parsed fields, and an offline
 * device for the error it gives.
 */
package com.zenvarex.bagwanisakhi

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zenvarex.bagwanisakhi.api.RetrofitClient
import com.zenvarex.bagwanisakhi.api.methods.AppService
import com.zenvarex.bagwanisakhi.api.methods.MainViewModel
import com.zenvarex.bagwanisakhi.api.methods.Resource
import com.zenvarex.bagwanisakhi.api.methods.Status
import com.zenvarex.bagwanisakhi.ui.login.LoginActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val service = startService()
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]

    @After
    fun stop() = service.stop()

    private fun <T> record(data: LiveData<Resource<T>>, call: suspend () -> Unit): List<Resource<T>> {
        val seen = ArrayList<Resource<T>>()
        // observeForever hands over any value already set at once, so clear drops a result left
        // from an earlier call on the same LiveData.
        data.observeForever { seen.add(it) }
        seen.clear()
        runBlocking { call() }
        // Replies come on other threads; waiting for a non-LOADING status leaves the final result
        // last in the list.
        idleUntil { seen.any { it.status != Status.LOADING } }
        return seen
    }

    @Test
    fun loginGivesTheUsersBeneficiariesOrTheReason() {
        val seen = record(viewModel.res) { viewModel.getLoginApi("sakhi01", "pass01", "1.0") }
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), seen.map { it.status })
        val login = seen.last().data!!
        assertEquals(listOf(101, 102, 103), login.Beneficiaries!!.map { it.BenID })
        // LakdiCount arrives as a string.
        assertEquals("12", login.Beneficiaries!![1].LakdiCount)
        assertEquals("Ranchi", login.UserDetails!![0].DistrictName)

        val refused = record(viewModel.res) { viewModel.getLoginApi("sakhi01", "wrong", "1.0") }.last()
        // A wrong password still gives SUCCESS; the refusal is only in MSG[0].Error, with both
        // lists empty.
        assertEquals(Status.SUCCESS, refused.status)
        assertEquals("Wrong password", refused.data!!.MSG!![0].Error)
        assertTrue(refused.data!!.Beneficiaries!!.isEmpty() && refused.data!!.UserDetails!!.isEmpty())
    }

    @Test
    fun indicatorsAndMonthDownloadAreParsed() {
        val indicators = record(viewModel.resIndicator) { viewModel.getIndicatorList("5", "1.0") }
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), indicators.map { it.status })
        assertEquals(listOf(1, 3), indicators.last().data!!.Indicator!!.map { it.Unit })

        // Sets counts 7 and 4 for beneficiary 101 straight through Retrofit, blocking on the first
        // item of the reply.
        val sent = RetrofitClient.retrofit.create(AppService::class.java)
            .uploadLakdiPhaldar("101", "sakhi01", "7", "4", "1.0").blockingFirst()
        assertEquals("Success", sent)
        // The download asks for the current month, the one the upload above is read back under.
        val today = LocalDate.now()
        val month = record(viewModel.resDataDown) {
            viewModel.getDataDownList("101", "${today.monthValue}", "${today.year}", "1.0")
        }.last()
        assertEquals(Status.SUCCESS, month.status)
        assertTrue(month.data!!.BagwaaniSakhiTrnsData.isEmpty())
        val counts = month.data!!.LakdiPhaldarAns.single()
        assertEquals(listOf(7, 4, today.monthValue), listOf(counts.lakdiCount, counts.phaladarCount, counts.month))
    }

    @Test
    fun offlineGivesNoConnectionError() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val seen = record(viewModel.res) { viewModel.getLoginApi("sakhi01", "pass01", "1.0") }
        // With no active network only one ERROR arrives, with no LOADING before it.
        assertEquals(listOf(Status.ERROR), seen.map { it.status })
        assertEquals(activity.getString(R.string.NO_CONNECTION), seen.single().message)
    }
}
