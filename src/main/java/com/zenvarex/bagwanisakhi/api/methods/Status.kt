/*
 * Lists the states a Resource reports: done, failed, in progress.
 */
package com.zenvarex.bagwanisakhi.api.methods

enum class Status{
    SUCCESS,
    ERROR,
    LOADING
}
