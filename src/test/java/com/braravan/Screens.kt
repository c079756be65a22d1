package com.braravan

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.braravan.retrofit.RetrofitRequest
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
    // The factory the screens get their view models from keeps the first test's Application; a
    // view model built from it would read and write that test's preferences.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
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

/** Gives the active network internet access, or takes it away (Robolectric's network has none). */
fun setOnline(online: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** A device as the sign-in screens expect one: online, with an ANDROID_ID (Robolectric has none). */
fun setUpDevice() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    setOnline(true)
}

/**
 * Has Retrofit deliver replies on the main looper, as it does on Android (off Android it calls back
 * on OkHttp's threads, where a screen can't touch its views); false drops the cached instances.
 */
fun repliesOnMainLooper(on: Boolean) {
    val main = Handler(Looper.getMainLooper())
    for (name in listOf("retrofit", "tempRetrofit")) {
        val field = RetrofitRequest::class.java.getDeclaredField(name).apply { isAccessible = true }
        field.set(null, null)
        if (on) field.set(null, (if (name == "retrofit") RetrofitRequest.retrofitInstance else RetrofitRequest.retrofitTempInstance)
            .newBuilder().callbackExecutor { main.post(it) }.build())
    }
}
