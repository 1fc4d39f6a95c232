/*
 * Builds one process-wide Retrofit instance on first access to the object. It pairs an OkHttp
 * client that logs full request and response bodies and allows five minutes to connect or read
 * with a lenient Gson wrapped by MyJsonConverter2.
 */
package com.zenvarex.bagwanisakhi.api

import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.zenvarex.bagwanisakhi.api.methods.AppService
import com.zenvarex.bagwanisakhi.utils.MyJsonConverter2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit

object RetrofitClient {

    private val client = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }).readTimeout(5, TimeUnit.MINUTES)
        .connectTimeout(5, TimeUnit.MINUTES)
        .build()

    private val gson = GsonBuilder()
        .setDateFormat(null)
        .setStrictness(Strictness.LEGACY_STRICT)
        .create()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AppService.ENDPOINT)
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MyJsonConverter2(gson))
        .build()
}
