/*
 * Describes a beneficiary with district, block, cluster and village codes and names.
 */
package com.zenvarex.bagwanisakhi.api.response

import java.io.Serializable

/**
 * Fields are nullable; only the two string counts are var and can change.
 */
data class Beneficiary (
    val BenID :Int? = 0,
    val BenName :String? = "",
    val Area :String? = "",
    val DistrictCode :String? = "",
    val DistrictName :String? = "",
    val BlockCode :String? = "",
    val BlockName :String? = "",
    val ClusterCode :String? = "",
    val ClusterName :String? = "",
    val VillageCode :String? = "",
    val VillageName :String? = "",
    var LakdiCount :String? = "",
    var PhaladarCount :String? = "",
) : Serializable
