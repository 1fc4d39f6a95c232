package com.zenvarex.bagwanisakhi.repository

import com.zenvarex.bagwanisakhi.api.methods.AppService
import com.zenvarex.bagwanisakhi.db.AppDatabase

/**
 * Wraps an AppService and an AppDatabase, both supplied by the caller.
 */
class MainRepository(
    private val movieAppService: AppService,
    private val db: AppDatabase
) {

}
