/*
 * Holds one numeric answer to an indicator for a beneficiary, with location codes and period.
 */
package com.zenvarex.bagwanisakhi.api.response

/**
 * Only answerValue is var, so it can change after construction.
 */
data class BagwaaniSakhiTrnsData(
    val IndicatorID:Int=0,
    var answerValue: Int = 0,
    val appversion: String="",
    val benId: Int=0,
    val blockCode: String="",
    val clusterCode: String="",
    val createdBy: String="",
    val createdDate: String="",
    val districtCode: String="",
    val isExported: Boolean=true,
    val month: Int=0,
    val villageCode: String="",
    val year: Int=2024
)
