/*
 * Describes an indicator by ID, text, unit and min and max rates.
 */
package com.zenvarex.bagwanisakhi.api.response

import java.io.Serializable

data class Indicator(
    val Indicator:String?="",
    val IndicatorID:Int?=0,
    val MaxRate:Int?=0,
    val MinRate:Int?=0,
    val Unit:Int?=0
):Serializable
