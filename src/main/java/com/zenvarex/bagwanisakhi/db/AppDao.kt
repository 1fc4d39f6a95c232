/*
 * Room data-access interface with two suspending inserts: a bulk IndicatorAnswer insert that
 * replaces conflicting rows, and a single tblSaveData insert that returns its row id.
 */
package com.zenvarex.bagwanisakhi.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.zenvarex.bagwanisakhi.api.methods.tblSaveData
import com.zenvarex.bagwanisakhi.api.response.IndicatorAnswer

@Dao
interface AppDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAnswerDataList(answerList: List<IndicatorAnswer>):Array<Long>

    @Insert
    suspend fun insertSaveData(tblSaveData: tblSaveData): Long

}
