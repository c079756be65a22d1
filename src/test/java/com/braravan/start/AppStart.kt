package com.braravan.start

import android.content.Intent
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.describe
import com.braravan.launch
import com.braravan.nextStarted
import com.braravan.online
import com.braravan.runUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start: launches the launcher activity as the host does, with no stored login, against the
 * server stand-in, and prints each screen reached and what it shows. The second flavour (app_name
 * "GEA Academy", mvn -Pgea) fetches the portal list on the way to its own sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @get:Rule
    val backend = BackendRule()
    @get:Rule
    val replies = MainThreadReplies()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        online(true)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = ArrayList<String>()
        // a screen of the app's own; the sign-in screen's storage permission request is the system's
        while (intent?.component != null && screens.size < 5) {
            val activity = launch(intent).get()
            var next: Intent? = null
            runUntil(5) { next = nextStarted(); next != null }
            screens.add(activity.javaClass.simpleName)
            println("Screen: ${activity.javaClass.simpleName}")
            describe(activity).forEach { println("  $it") }
            intent = next
        }
        val login = if (app.getString(R.string.app_name) == "GEA Academy") "GELoginActivity" else "LoginActivity"
        assertEquals(listOf("SplashActivity", login), screens)
    }
}
