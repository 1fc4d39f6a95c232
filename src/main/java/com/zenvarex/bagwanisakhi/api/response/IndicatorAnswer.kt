/*
 * Holds one indicator's answer with its rate limits, beneficiary, location codes and export state,
 * and is Serializable so Java serialization can carry it whole.
 */
package com.zenvarex.bagwanisakhi.api.response

import java.io.Serializable
import java.util.Date

data class IndicatorAnswer (
    val Indicator: String? = "",
    val IndicatorID: Int? = 0,
    val MaxRate: Int? = 0,
    val MinRate: Int? = 0,
    val Unit: Int? = 0,
    var answerValue: String? = "",
    var createdBy: String? = "",
    var createdDate: Date? = null,
    var appversion: String? = "",
    var villageCode: String? = "",
    var clusterCode: String? = "",
    var districtCode: String? = "",
    var blockCode: String? = "",
    var benId: Int? = 0,
    var benName: String? = "",
    var isExported: Int? = 0,
    var month: Int? = 0,
    var year: Int? = 0,
    var flag: Int? = 0
    ):Serializable {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it, and two answers differing only here compare equal.
     */
    var ids: Int = 0
}
