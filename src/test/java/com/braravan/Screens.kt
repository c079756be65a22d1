package com.braravan

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.braravan.common.AppSharedPreference
import com.braravan.retrofit.RetrofitRequest
import com.braravan.viewmodel.LoginViewModel
import org.junit.rules.ExternalResource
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
 * Signs in as LoginActivity does, through its view model (validate, token, user settings), and
 * keeps what LoginActivity and the home screen store: the organisation, user, e-mail, dtc id,
 * award templates and whether awards are on. The stand-in's organisation is passed directly, as
 * LoginActivity only knows the production ones.
 */
fun signIn(user: String, password: String) {
    val app = RuntimeEnvironment.getApplication()
    // Robolectric gives each test a new application, while the view model factory keeps the first
    // one it was given (and so the first test's preferences) in a static field
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    // an online device with an id, as the screens check before they call the server
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    val login = LoginViewModel(app)
    val record = login.validateUser(user, password, BackendRule.ENCRYPTED_ORG_ID).reply()!!.result!!.records!![0]
    AppSharedPreference.writeString(app, "org_id", record.orgId)
    AppSharedPreference.writeString(app, "encrypted_org_id", record.encryptedOrgId)
    AppSharedPreference.writeString(app, "user_id", record.userId)
    check(login.getToken(user, password, BackendRule.ENCRYPTED_ORG_ID, "0123456789abcdef").reply()?.access_token != null)
    val settings = login.getUserSettings().reply()!!.result!!.dtcSettings!!
    login.saveAwardTemplate(record.orgId, settings.awardTemplate)
    AppSharedPreference.writeString(app, "user_email", user)
    AppSharedPreference.writeInt(app, "dtc_id", settings.adminSettingId)
    AppSharedPreference.writeBoolean(app, "award_enabled", settings.topMenu!!.isAwardsEnabled)
    runUntil(1) { false }
}

/**
 * Replies reach the app on the main thread while a test runs, as Retrofit delivers them on a
 * device (on the JVM it calls back on OkHttp's threads, where screens can't make dialogs or
 * timers): repositories built meanwhile get a Retrofit whose callbacks go through the main looper,
 * which runUntil idles. Declare it after BackendRule.
 */
class MainThreadReplies : ExternalResource() {
    private val cached = RetrofitRequest::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
    private var original: Any? = null

    override fun before() {
        val main = Handler(Looper.getMainLooper())
        original = RetrofitRequest.retrofitInstance
        cached.set(null, RetrofitRequest.retrofitInstance.newBuilder().callbackExecutor { main.post(it) }.build())
    }

    override fun after() = cached.set(null, original)
}

/** The value this LiveData gets, waiting while the main looper runs. */
fun <T> LiveData<T>.reply(): T? = also { runUntil { value != null } }.value
