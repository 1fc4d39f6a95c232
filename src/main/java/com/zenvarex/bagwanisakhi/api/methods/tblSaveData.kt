/*
 * Holds one saved indicator name and ID, with a Room-generated key, inserted through the DAO.
 */
package com.zenvarex.bagwanisakhi.api.methods

import androidx.room.PrimaryKey
import java.io.Serializable

data class tblSaveData(val Indicator:String? = "",
                       val IndicatorID:Int? = 0
) : Serializable {

    /**
     * Leaving ids at 0 lets Room assign a new key on insert. Because it sits outside the
     * constructor, equals, hashCode and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var ids: Int = 0
}
