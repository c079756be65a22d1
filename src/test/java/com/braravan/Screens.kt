package com.braravan

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.braravan.common.AppSharedPreference
import com.braravan.viewmodel.LoginViewModel
import androidx.lifecycle.ViewModelProvider
import com.braravan.views.activity.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Runs the main looper, and the clock, until done is true or the time is up. */
fun runUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Starts the activity that intent names, as the system would, and lets it settle. */
@Suppress("UNCHECKED_CAST")
fun launch(intent: Intent): ActivityController<Activity> {
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    val controller = Robolectric.buildActivity(type, intent).setup()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return controller
}

/** The activity that the app started last, or null when it started none. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** What a screen shows: the texts, hints and buttons that are visible, in order. */
fun describe(activity: Activity): List<String> {
    val out = ArrayList<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is EditText -> out.add("[field: ${view.text.toString().ifEmpty { view.hint ?: "" }}]")
            is Button -> if (view.text.isNotBlank()) out.add("[button: ${view.text}]")
            is TextView -> if (view.text.isNotBlank()) out.add(view.text.toString())
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}

/**
 * Signs in as LoginActivity does, through LoginViewModel: validate, keep the org and user ids, get
 * the token, store the user settings; then keeps the menu's awards flag as HomeActivity does.
 */
fun signIn(email: String, password: String) {
    val app = RuntimeEnvironment.getApplication()
    val login = LoginViewModel(app)
    val record = login.validateUser(email, password, BackendRule.ENCRYPTED_ORG_ID).await()!!.result!!.records!![0]
    AppSharedPreference.writeString(app, "org_id", record.orgId)
    AppSharedPreference.writeString(app, "user_id", record.userId)
    login.saveOrgDetails(arrayOf(record))
    checkNotNull(login.getToken(email, password, record.encryptedOrgId!!, "robolectric").await()!!.access_token)
    val dtc = login.getUserSettings().await()!!.result!!.dtcSettings!!
    login.saveDtcSettings(dtc)
    login.saveTopMenu(dtc.topMenu)
    login.saveAwardTemplate(record.orgId, dtc.awardTemplate)
    AppSharedPreference.writeInt(app, "dtc_id", dtc.adminSettingId)
    dtc.topMenu?.isAwardsEnabled?.let { AppSharedPreference.writeBoolean(app, "award_enabled", it) }
    ShadowLooper.idleMainLooper()
}

/** Signs in through LoginActivity as a user does; returns the intent for Home that it starts. */
fun signInAtLoginScreen(user: String = BackendRule.LEARNER, password: String = BackendRule.LEARNER_PASSWORD): Intent {
    // Robolectric's network has no capabilities by default, and the app checks for the internet one.
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    // AndroidViewModelFactory keeps the Application of the first test that asked for it; each
    // Robolectric test has its own, and view models must write to that one's preferences.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    // A device has an id; Robolectric's has none, and login sends it.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    val login = launch(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).get()
    login.findViewById<EditText>(R.id.et_username)!!.setText(user)
    login.findViewById<EditText>(R.id.et_password)!!.setText(password)
    login.findViewById<View>(R.id.login)!!.performClick()
    var home: Intent? = null
    runUntil(20) { home = nextStarted(); home != null }
    return home!!
}
