/*
 * Holds two counts for one month and year; every field has a default, with year defaulting to
 * 2024.
 */
package com.zenvarex.bagwanisakhi.api.response

data class LakdiPhaldarAnsData(
    val lakdiCount: Int = 0,
    val month: Int = 0,
    val phaladarCount: Int = 0,
    val year: Int = 2024
)
