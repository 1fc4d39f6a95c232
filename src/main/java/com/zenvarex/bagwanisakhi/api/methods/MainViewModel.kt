/*
 * Runs each server call through MainRepository inside viewModelScope and publishes the outcome as
 * a Resource on its own LiveData. Every call first checks connectivity. With no network it posts
 * ERROR with the NO_CONNECTION string and never reaches the repository. Otherwise it posts
 * LOADING, waits for the response, then posts SUCCESS with the body or ERROR with the server-error
 * string, so observers see LOADING followed by exactly one final state. postValue hands each
 * update to the main thread, so posting works from any coroutine. insertSaveData writes straight
 * to the DAO and skips the LiveData path.
 */
package com.zenvarex.bagwanisakhi.api.methods

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvarex.bagwanisakhi.R
import com.zenvarex.bagwanisakhi.api.response.IndicatorResp
import com.zenvarex.bagwanisakhi.api.response.LoginRes
import com.zenvarex.bagwanisakhi.api.response.TrnsData
import com.zenvarex.bagwanisakhi.repository.MainRepository
import com.zenvarex.bagwanisakhi.utils.HiltApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The application provides both the context for the connectivity check and the string resources
 * used in error messages.
 */
class MainViewModel(
    private val mainRepository: MainRepository,
    private val application: HiltApplication
) : ViewModel() {

    /**
     * Only this class posts into this mutable holder. Observers receive it through the read-only
     * res.
     */
    private val _resLogin = MutableLiveData<Resource<LoginRes>>()
    val res: LiveData<Resource<LoginRes>>
        get() = _resLogin

    /**
     * Returns the launched Job immediately, and the caller may join or cancel it. The work is tied
     * to viewModelScope, so clearing the ViewModel cancels it.
     */
    suspend fun getLoginApi(user: String, pass: String, appver: String): Job =
        viewModelScope.launch {
            // This check decides whether the repository is called at all.
            if (isInternet(application.applicationContext)) {    //checking internet availability
                // LOADING is posted before the request so observers can show progress. The text
                // "loading" goes into Resource.message.
                _resLogin.postValue(Resource.loading("loading", null))
                val response = mainRepository.getLoginApi(user, pass, appver)
                // isSuccessful means an HTTP 2xx code. body() may still be null, and it is passed
                // through unchanged.
                if (response.isSuccessful)
                    _resLogin.postValue(Resource.success(response.body()))
                else {
                    // Any non-2xx response becomes a generic server-error message with null data.
                    // The server's own error body is not read.
                    _resLogin.postValue(
                        Resource.error(
                            application.resources.getString(R.string.SERVER_ERROR_TRY_AGAIN),
                            null
                        )
                    )
                }
            } else
                _resLogin.postValue(
                    Resource.error(
                        application.applicationContext.resources.getString(R.string.NO_CONNECTION),
                        null
                    )
                )
        }

    /**
     * Holds indicator-list state and follows the same LOADING, then SUCCESS or ERROR, sequence as
     * login.
     */
    private val _resIndicator = MutableLiveData<Resource<IndicatorResp>>()
    val resIndicator: LiveData<Resource<IndicatorResp>>
        get() = _resIndicator

    /**
     * The request is keyed only by month and app version.
     */
    suspend fun getIndicatorList(month: String, appver: String): Job =
        viewModelScope.launch {
            if (isInternet(application)) {    //checking internet availability
                _resIndicator.postValue(Resource.loading("loading", null))
                val response = mainRepository.getIndicatorList(month, appver)
                if (response.isSuccessful)
                    _resIndicator.postValue(Resource.success(response.body()))
                else {
                    _resIndicator.postValue(
                        Resource.error(
                            application.resources.getString(R.string.SERVER_ERROR_TRY_AGAIN),
                            null
                        )
                    )
                }
            } else
                _resIndicator.postValue(
                    Resource.error(
                        application.applicationContext.resources.getString(R.string.NO_CONNECTION),
                        null
                    )
                )
        }

    /**
     * Carries the downloaded transaction data for one beneficiary and period.
     */
    private val _resDownIndicator = MutableLiveData<Resource<TrnsData>>()
    val resDataDown: LiveData<Resource<TrnsData>>
        get() = _resDownIndicator

    /**
     * month and year are passed as separate strings, exactly as the repository takes them.
     */
    suspend fun getDataDownList(
        benId: String,
        month: String,
        year: String,
        appver: String
    ): Job =
        viewModelScope.launch {
            if (isInternet(application)) {    //checking internet availability
                _resDownIndicator.postValue(Resource.loading("loading", null))
                val response = mainRepository.getDataDownList(
                    benId,
                    month,
                    year,
                    appver
                )

                if (response.isSuccessful) {
                    _resDownIndicator.postValue(Resource.success(response.body()))
                } else {
                    _resDownIndicator.postValue(
                        Resource.error(
                            application.resources.getString(R.string.SERVER_ERROR_TRY_AGAIN),
                            null
                        )
                    )
                }
            } else
                _resDownIndicator.postValue(
                    Resource.error(
                        application.applicationContext.resources.getString(R.string.NO_CONNECTION),
                        null
                    )
                )
        }

    /**
     * Typed as Any, so observers must cast the upload response body themselves.
     */
    private val _resUpload = MutableLiveData<Resource<Any>>()
    val resUploadData: LiveData<Resource<Any>>
        get() = _resUpload

    /**
     * Sends the caller-built JSON string under UserId, with the same connectivity check and state
     * sequence as the other calls.
     */
    suspend fun uploadData(UserId: String, JsonData: String, Appver: String): Job =
        viewModelScope.launch {
            if (isInternet(application)) {    //checking internet availability
                _resUpload.postValue(Resource.loading("loading", null))
                val response = mainRepository.uploadData(UserId, JsonData, Appver)
                if (response.isSuccessful) {
                    _resUpload.postValue(Resource.success(response.body()))
                } else {
                    _resUpload.postValue(
                        Resource.error(
                            application.resources.getString(R.string.SERVER_ERROR_TRY_AGAIN),
                            null
                        )
                    )
                }
            } else
                _resUpload.postValue(
                    Resource.error(
                        application.applicationContext.resources.getString(R.string.NO_CONNECTION),
                        null
                    )
                )
        }

    /**
     * Runs in the caller's coroutine. It does no connectivity check and posts no Resource, so
     * failures reach the caller directly.
     */
    suspend fun insertSaveData(data: tblSaveData) {
        mainRepository.db.getDao().insertSaveData(data)
    }


}

/**
 * True when the device has a connected network.
 */
@Suppress("DEPRECATION")
fun isInternet(context: Context): Boolean {
    // If the service is unavailable or there is no active network, the null chain ends in null,
    // and == true turns that into false.
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return connectivityManager?.activeNetworkInfo?.isConnected == true
}
