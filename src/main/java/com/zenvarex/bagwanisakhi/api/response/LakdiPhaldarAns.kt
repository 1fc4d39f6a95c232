/*
 * Records lakdi and phaladar counts for one beneficiary, month and year, with location codes,
 * creator and both entry dates.
 */
package com.zenvarex.bagwanisakhi.api.response

import androidx.annotation.Keep
import java.util.Date

@Keep
data class LakdiPhaldarAns(

    var benId: Int?= 0,
    var villageCode:String?= "",
    var clusterCode:String?= "",
    var districtCode:String?= "",
    var blockCode:String?= "",
    var createdBy:String?= "",
    var createdDate:Date?= null,
    var serverEntryDate:Date?= null,
    var appversion:String?= "",
    var month:Int?= 0,
    var year:Int?= 0,
    var lakdiCount:Int?= 0,
    var phaladarCount:Int?= 0
)
