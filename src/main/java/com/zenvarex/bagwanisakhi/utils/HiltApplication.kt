/*
 * After the Hilt base class runs its onCreate, initialises Prefs with this application so
 * preferences are ready before any screen opens.
 */
package com.zenvarex.bagwanisakhi.utils

import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class HiltApplication : Hilt_HiltApplication() {
    override fun onCreate() {
        super.onCreate()
        Prefs.initPrefs(this)
    }
}
