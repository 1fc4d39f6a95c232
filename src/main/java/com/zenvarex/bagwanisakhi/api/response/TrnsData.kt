/*
 * Pairs two result lists; both are non-null and required, with no defaults.
 */
package com.zenvarex.bagwanisakhi.api.response

data class TrnsData(
    val BagwaaniSakhiTrnsData: List<BagwaaniSakhiTrnsData>,
    val LakdiPhaldarAns: List<LakdiPhaldarAnsData>
)
