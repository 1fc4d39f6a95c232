/*
 * Passes login, indicator-list, downloaded-data and upload requests straight to the injected
 * AppService with no transformation. The AppDatabase is only held and exposed as a public
 * property.
 */
package com.zenvarex.bagwanisakhi.repository

import com.zenvarex.bagwanisakhi.api.methods.AppService
import com.zenvarex.bagwanisakhi.db.AppDatabase

class MainRepository(
    private val movieAppService: AppService,
    val db: AppDatabase
) {
    suspend fun getLoginApi(user: String, pass: String, appver: String) =
        movieAppService.getLoginApi(user, pass, appver)

    suspend fun getIndicatorList(month: String, appver: String) =
        movieAppService.getIndicatorList(month, appver)

    suspend fun getDataDownList(benId: String, month: String, year: String, appver: String) =
        movieAppService.getDataDownList(benId, month, year, appver)

    /**
     * This is a plain function, unlike the others, so it can be called outside a coroutine.
     */
    fun uploadData(userId: String, jsonData: String, appver: String) =
        movieAppService.uploadData(userId, jsonData, appver)
}
