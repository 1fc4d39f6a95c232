package com.zenvarex.bagwanisakhi

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import servicestub.ServiceStub

/** Starts the service stand-in with its own data file; stop it after the test. */
fun startService(): ServiceStub = ServiceStub.start(ServiceStub.DEFAULT_DATA, 80)

/**
 * Runs the main looper, its clock moving on, until done() holds; replies from the stand-in arrive
 * on other threads.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        Thread.sleep(5)
    }
}
