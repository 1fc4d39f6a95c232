/*
 * Declares the form-encoded POST calls that Retrofit turns into requests against ENDPOINT: login,
 * monthly data download, indicator list and the data uploads. The suspend methods return Response
 * wrappers, so a non-2xx reply comes back as an unsuccessful Response instead of an exception, and
 * the caller must check it. The Observable methods depend on the RxJava 2 adapter registered by
 * both RetrofitClient and AppModule.
 */
package com.zenvarex.bagwanisakhi.api.methods

import com.zenvarex.bagwanisakhi.api.response.IndicatorResp
import com.zenvarex.bagwanisakhi.api.response.LoginRes
import com.zenvarex.bagwanisakhi.api.response.TrnsData
import com.zenvarex.bagwanisakhi.api.response.UploadRes
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppService {
    companion object {
        /**
         * The trailing slash lets Retrofit append each relative path after Service.asmx/.
         */
        const val ENDPOINT = "http://testservice.example/Service.asmx/"
    }

    @POST("LogInBagwaaniSakhi")
    @FormUrlEncoded
    suspend fun getLoginApi(
        @Field("user") benId: String,
        @Field("pass") pass: String,
        @Field("Appver") AppVer: String
    ): Response<LoginRes>

    @POST("DownloadBagwaaniSakhData")
    @FormUrlEncoded
    suspend fun getDataDownList(
        @Field("benId") benId: String,
        @Field("month") month: String,
        @Field("year") year: String,
        @Field("appversion") AppVer: String
    ): Response<TrnsData>

    @POST("GetBagwaaniSakhIndicatorList")
    @FormUrlEncoded
    suspend fun getIndicatorList(
        @Field("Month") month: String,
        @Field("Appver") AppVer: String
    ): Response<IndicatorResp>

    @POST("PostBagwaaniSakhData")
    @FormUrlEncoded
    fun uploadData(
        @Field("UserId") userId: String?,
        @Field("JsonData") JsonData: String?,
        @Field("Appver") AppVer: String
    ): Response<UploadRes>

    @POST("PostBagwaaniSakhData")
    @FormUrlEncoded
    fun uploadDataNew(
        @Field("UserId") userId: String?,
        @Field("JsonData") JsonData: String?,
        @Field("Appver") AppVer: String
    ): Observable<String>

    @POST("PostBagwaaniSakhDataLakdiPhaldar")
    @FormUrlEncoded
    fun uploadLakdiPhaldar(
        @Field("BenId") userId: String?,
        @Field("CBY") JsonData: String?,
        @Field("Lakdi") lakdi: String?,
        @Field("Phaladar") phaladar: String,
        @Field("Appver") AppVer: String
    ): Observable<String>
}
