/*
 * Wraps one returned string value; it is non-null and has no default.
 */
package com.zenvarex.bagwanisakhi.api.response

data class Table(
    val RetValue: String
)
