/*
 * Wraps a nullable Indicator list, empty by default, in a Serializable holder.
 */
package com.zenvarex.bagwanisakhi.api.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IndicatorResp(
    val Indicator: List<Indicator>? = ArrayList(),
) : Serializable
