/*
 * Tests pieces of the app one at a time under Robolectric, with no service started: the Room
 * database from AppModule, NetworkConnectionInterceptor inside an OkHttp client, CustomSpinner's
 * repeat selection, and the static and instance helpers of the Result class imported here. Local
 * servers are started only within the interceptor test, and each is shut down before it ends.
 */
package com.zenvarex.bagwanisakhi

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.emoji2.text.EmojiMetadata
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.TypefaceEmojiSpan
import com.google.gson.stream.MalformedJsonException
import com.sun.net.httpserver.HttpServer
import com.zenvarex.bagwanisakhi.api.NetworkConnectionInterceptor
import com.zenvarex.bagwanisakhi.api.methods.AppModule
import com.zenvarex.bagwanisakhi.api.methods.tblSaveData
import com.zenvarex.bagwanisakhi.api.response.IndicatorAnswer
import com.zenvarex.bagwanisakhi.utils.CustomSpinner
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.adapter.rxjava2.Result

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun roomCreatesBothTablesAndWritesRows() {
        val db = AppModule.provideAppDatabase(app)
        // Lists every table from sqlite_master; the sequence stops when the cursor runs out.
        val tables = db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertTrue(tables.containsAll(listOf("IndicatorAnswer", "tblSaveData")))
        val dao = AppModule.provideAppDao(db)
        runBlocking {
            // Both rows share IndicatorID 7, and the query below finds one row holding second, so
            // the later insert takes the place of the earlier.
            dao.insertSaveData(tblSaveData("first", 7))
            dao.insertSaveData(tblSaveData("second", 7))
            // saveAnswerDataList returns one result per row passed, two here.
            assertEquals(2, dao.saveAnswerDataList(listOf(IndicatorAnswer(IndicatorID = 1), IndicatorAnswer(IndicatorID = 2))).size)
        }
        db.openHelper.readableDatabase.query("SELECT Indicator FROM tblSaveData WHERE IndicatorID = 7").use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals("second", c.getString(0))
        }
        db.close()
    }

    /**
     * Posts a small form synchronously to the given port on localhost; execute blocks until a
     * reply or an exception.
     */
    private fun post(client: OkHttpClient, port: Int) = client.newCall(
        Request.Builder().url("http://localhost:$port/Service.asmx/GetBagwaaniSakhIndicatorList")
            .post(FormBody.Builder().add("Month", "5").add("Appver", "1.0").build()).build()
    ).execute()

    @Test
    fun networkInterceptorRefusesOfflineAndTimedOutRequests() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network Wi-Fi capabilities, which the interceptor takes as online.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val client = OkHttpClient.Builder().addInterceptor(NetworkConnectionInterceptor(app))
            .readTimeout(300, TimeUnit.MILLISECONDS).build()
        val hits = AtomicInteger()
        // Port 0 takes a free port; the handler counts hits and answers 200 with no body, -1
        // meaning no response body.
        val counting = HttpServer.create(InetSocketAddress(0), 0)
        counting.createContext("/") { hits.incrementAndGet(); it.sendResponseHeaders(200, -1); it.close() }
        counting.start()
        try {
            post(client, counting.address.port).use { assertEquals(200, it.code) }
        } finally {
            counting.stop(0)
        }
        // Exactly one request reached the server, so the interceptor passed the call through once.
        assertEquals(1, hits.get())
        // The socket accepts connections into its backlog but never replies, so the read times out
        // and the interceptor lets SocketTimeoutException through.
        ServerSocket(0).use { silent ->
            assertThrows(SocketTimeoutException::class.java) { post(client, silent.localPort) }
        }
        // Null capabilities mean offline; the call then fails with MalformedJsonException carrying
        // the interceptor's message.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        val offline = assertThrows(MalformedJsonException::class.java) { post(client, 80) }
        assertEquals("कृपया सुनिश्चित करें कि सक्रिय डेटा कनेक्शन हैं", offline.message)
    }

    @Test
    fun customSpinnerReportsTheSameItemChosenAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val spinner = CustomSpinner(activity, null)
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("All", "Bukru", "Sundil"))
        activity.setContentView(spinner)
        shadowOf(Looper.getMainLooper()).idle()
        val chosen = ArrayList<Int>()
        spinner.setOnItemSelectedEvenIfUnchangedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                chosen.add(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chosen.last())
        val before = chosen.size
        // Selecting the same position again reports it once more, at once and without idling.
        spinner.setSelection(1)
        assertEquals(listOf(1), chosen.drop(before))
    }

    @Test
    fun resultWidensDeletesToWholeEmojiAndConstructsById() {
        // EmojiMetadata's constructor is not public, so reflection builds one for index 0 of a
        // repo on the default typeface.
        val metadata = EmojiMetadata::class.java.getDeclaredConstructor(MetadataRepo::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(MetadataRepo.create(Typeface.DEFAULT), 0)
        fun text(cursor: Int) = SpannableStringBuilder("abXYcd").apply {
            // The span covers XY, characters 2 to 4, and the cursor is put at the given offset.
            setSpan(TypefaceEmojiSpan(metadata), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            Selection.setSelection(this, cursor)
        }
        val connection = BaseInputConnection(View(app), true)
        for (codePoints in listOf(false, true)) {
            // With the cursor right after the span, deleting one character before it removes the
            // whole span in both code-point modes.
            val editable = text(4)
            assertTrue(Result.handleDeleteSurroundingText(connection, editable, 1, 0, codePoints))
            assertEquals("abcd", editable.toString())
        }
        // At offset 6 the cursor does not touch the span, so nothing is handled.
        val noEmoji = text(6)
        assertFalse(Result.handleDeleteSurroundingText(connection, noEmoji, 1, 0, false))
        val selected = text(4).apply { Selection.setSelection(this, 1, 4) }
        assertFalse(Result.handleDeleteSurroundingText(connection, selected, 1, 0, false))
        // noEmoji must still read abXYcd, and substring(6) throws if selected has lost characters,
        // so both are shown untouched.
        assertEquals("abXYcd", noEmoji.toString() + selected.toString().substring(6))

        // The int chooses the collection: 6 gives a LinkedHashSet, 1 a TreeMap.
        assertTrue(Result(6).construct() is LinkedHashSet<*>)
        assertTrue(Result(1).construct() is TreeMap<*, *>)
        assertThrows(PackageManager.NameNotFoundException::class.java) {
            Result(0).getSigningSignatures(app.packageManager, "no.such.package")
        }
    }
}
