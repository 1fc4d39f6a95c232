/*
 * Launches the suspend block in a new scope on the main dispatcher and returns its Job, so callers
 * can cancel or join it.
 */
package com.zenvarex.bagwanisakhi.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {
    /**
     * Runs the block on the main thread.
     */
    fun main(work: suspend () -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            work()
        }
}
