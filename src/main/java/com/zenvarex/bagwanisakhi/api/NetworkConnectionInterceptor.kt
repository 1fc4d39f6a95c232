/*
 * Rejects outgoing OkHttp requests before they reach the network when the device has no active
 * Wi-Fi, cellular, Ethernet or Bluetooth network. intercept runs this check on every request and
 * throws an IOException subclass with a user-facing message when it fails. Otherwise the request
 * proceeds unchanged. Socket timeouts from later stages are logged and rethrown as the same
 * exception type.
 */
package com.zenvarex.bagwanisakhi.api

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkConnectionInterceptor(context: Context) : Interceptor {

    /**
     * Holds the application context rather than the caller's, so an Activity passed in is not kept
     * alive by a long-lived client.
     */
    private val applicationContext: Context

    init {
        this.applicationContext = context.applicationContext
    }

    @SuppressLint("MissingPermission")
    private fun isInternetAvailable(): Boolean {
        var result = false
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        connectivityManager?.let {
            // A missing service, a null active network or null capabilities all leave result
            // false, and only the transport type is tested.
            it.getNetworkCapabilities(connectivityManager.activeNetwork)?.apply {
                result = when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        true
                    }
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        true
                    }
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        true
                    }
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }

        return result
    }


    @Throws(IOException::class, SocketTimeoutException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request = chain.request()
        try {
            if (!isInternetAvailable()) {
                throw MalformedJsonException(
                    "कृपया सुनिश्चित करें कि सक्रिय डेटा कनेक्शन हैं"
                )

            }
            return chain.proceed(builder)
        } catch (ex: SocketTimeoutException) {
            ex.printStackTrace()
            throw SocketTimeoutException()
        }

    }
}
