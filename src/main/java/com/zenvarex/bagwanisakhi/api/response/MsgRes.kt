/*
 * Pairs error text with a status code; both are nullable and default to empty and zero.
 */
package com.zenvarex.bagwanisakhi.api.response

import java.io.Serializable

data class MsgRes(
    val Error: String? ="",
    val StatusCode: Int? =0,
): Serializable
