/*
 * Nullable profile strings, each defaulting to empty; Serializable like LoginRes, which holds a
 * list of them.
 */
package com.zenvarex.bagwanisakhi.api.response

import java.io.Serializable

data class UserDetail(
    val BlockName: String? ="",
    val CadreName: String? ="",
    val Cadre_Designation: String? ="",
    val Conact_No: String? ="",
    val DistrictName: String? ="",
    val InName: String? ="",
):Serializable
