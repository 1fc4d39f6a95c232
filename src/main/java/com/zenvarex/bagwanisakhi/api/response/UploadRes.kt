/*
 * Upload response carrying a required list of Table rows, each holding one RetValue.
 */
package com.zenvarex.bagwanisakhi.api.response

data class UploadRes(
    val Table: List<Table>
)
