/*
 * Holds one answer for one indicator and beneficiary, with location codes, month, year, creator,
 * app version and an export flag.
 */
package com.zenvarex.bagwanisakhi.api.response

import androidx.annotation.Keep
import java.util.Date

@Keep
data class IndicatorAnswerDataJson(
    var IndicatorID: Int?= 0,
    var answerValue: String?= "",
    var appversion: String?= "",
    var benId: Int?= 0,
    var blockCode: String?= "",
    var clusterCode: String?= "",
    var createdBy: String?= "",
    var createdDate: Date?= null,
    var districtCode: Int?= 0,
    var isExported: Int?= 0,
    var month: Int?= 0,
    var villageCode: String?= "",
    var year: Int?= 0
)
