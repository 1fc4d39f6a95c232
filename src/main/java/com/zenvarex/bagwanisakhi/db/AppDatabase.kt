/*
 * Declares the Room database for the IndicatorAnswer and tblSaveData tables at schema version 1,
 * with AppDao as its data-access object.
 */
package com.zenvarex.bagwanisakhi.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenvarex.bagwanisakhi.api.methods.tblSaveData
import com.zenvarex.bagwanisakhi.api.response.IndicatorAnswer

@Database(entities = [IndicatorAnswer::class, tblSaveData::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): AppDao
}
