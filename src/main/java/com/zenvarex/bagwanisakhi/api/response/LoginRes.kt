/*
 * Login result of three lists; only UserDetails has no default, so every caller must pass it.
 */
package com.zenvarex.bagwanisakhi.api.response

import java.io.Serializable

data class LoginRes(
    val Beneficiaries: List<Beneficiary>? = ArrayList(),
    val UserDetails: List<UserDetail>?,
    val MSG: List<MsgRes>? = ArrayList(),
):Serializable
