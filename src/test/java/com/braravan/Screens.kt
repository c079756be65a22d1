package com.braravan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.braravan.common.AppSharedPreference
import com.braravan.repository.LoginRepository
import com.braravan.repository.TokenRepository
import com.braravan.retrofit.RetrofitRequest
import com.braravan.views.activity.HomeActivity
import com.braravan.views.activity.LoginActivity
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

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

/** Puts the device on line (with internet) or off line, and tells the app as the system would. */
fun online(on: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    val manager = app.getSystemService(ConnectivityManager::class.java)!!
    // Robolectric's network has no capabilities by default, and the app checks for the internet one.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
}

/** A device as the sign-in screens expect one: online, with an ANDROID_ID (Robolectric has none). */
fun setUpDevice() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    online(true)
}

/** For the download jobs: mounted, roomy external storage that the app may write to. */
fun writableStorage() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
}

/**
 * Signs in as LoginActivity does, through the repositories it calls (validate, token, user
 * settings), with an emptied database, and keeps what LoginActivity and Home store. The stand-in's
 * organisation is passed directly, as LoginActivity only knows the production ones. Returns the
 * intent LoginActivity then opens Home with.
 */
fun signIn(email: String = BackendRule.LEARNER, password: String = BackendRule.LEARNER_PASSWORD): Intent {
    val app = RuntimeEnvironment.getApplication()
    setUpDevice()
    val db = emptyDatabase(app)
    val login = LoginRepository(app)
    val record = login.validateUser(email, password, BackendRule.ENCRYPTED_ORG_ID).reply()!!.result!!.records!!
    with(record[0]) {
        AppSharedPreference.writeString(app, "org_id", orgId)
        AppSharedPreference.writeString(app, "encrypted_org_id", encryptedOrgId)
        AppSharedPreference.writeBoolean(app, "offline_access", offlineAccess)
        AppSharedPreference.writeString(app, "portal_url", portalUrl)
        AppSharedPreference.writeString(app, "user_id", userId)
    }
    val token = TokenRepository(app).getToken(email, password, BackendRule.ENCRYPTED_ORG_ID, "robolectric-device").reply()!!.access_token
    val dtc = login.getUserSettings(token).reply()!!.result!!.dtcSettings!!
    runBlocking {
        login.saveOrgDetails(record, db)
        login.saveDtcSetting(dtc, db)
        login.saveTopMenu(dtc.topMenu, db)
        login.saveHomePage(dtc.homePageSettings, db)
        login.saveAwardTemplate(BackendRule.ORG_ID, record[0].userId, dtc.awardTemplate, db)
    }
    AppSharedPreference.writeString(app, "user_email", email)
    AppSharedPreference.writeString(app, "user_password", password)
    AppSharedPreference.writeInt(app, "dtc_id", dtc.adminSettingId)
    dtc.topMenu?.isAwardsEnabled?.let { AppSharedPreference.writeBoolean(app, "award_enabled", it) }
    ShadowLooper.idleMainLooper()
    return Intent(app, HomeActivity::class.java).putExtra("dtcId", dtc.adminSettingId)
}

/** Signs in through LoginActivity as a user does; returns the intent for Home that it starts. */
fun signInAtLoginScreen(user: String = BackendRule.LEARNER, password: String = BackendRule.LEARNER_PASSWORD): Intent {
    setUpDevice()
    val login = launch(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).get()
    login.findViewById<EditText>(R.id.et_username)!!.setText(user)
    login.findViewById<EditText>(R.id.et_password)!!.setText(password)
    login.findViewById<View>(R.id.login)!!.performClick()
    var home: Intent? = null
    runUntil(20) { home = nextStarted(); home != null }
    return home!!
}

/**
 * Replies reach the app on the main thread while a test runs, as Retrofit delivers them on a
 * device (on the JVM it calls back on OkHttp's threads, where screens can't touch their views,
 * make dialogs or timers): repositories built meanwhile get Retrofits whose callbacks go through
 * the main looper, which runUntil idles. Declare it after BackendRule.
 */
class MainThreadReplies : ExternalResource() {
    private val fields = listOf("retrofit", "tempRetrofit")
        .map { RetrofitRequest::class.java.getDeclaredField(it).apply { isAccessible = true } }

    // a reply that comes after its test has ended is dropped, not run among the next test's screens
    @Volatile private var live = true

    override fun before() {
        val main = Handler(Looper.getMainLooper())
        val deliver = java.util.concurrent.Executor { main.post { if (live) it.run() } }
        fields.forEach { it.set(null, null) }
        fields[0].set(null, RetrofitRequest.retrofitInstance.newBuilder().callbackExecutor(deliver).build())
        fields[1].set(null, RetrofitRequest.retrofitTempInstance.newBuilder().callbackExecutor(deliver).build())
    }

    override fun after() {
        live = false
        fields.forEach { it.set(null, null) }
    }
}

/** The value this LiveData gets, waiting while the main looper runs. */
fun <T> LiveData<T>.reply(): T? = also { runUntil { value != null } }.value

/**
 * For screens with paged lists, after signIn: paging and Room work runs on background threads and
 * its results reach the main looper later, as on a device, rather than inline in the middle of a
 * RecyclerView layout (BackendRule runs both inline). BackendRule's after() undoes it.
 */
/** deviceTasks' threads, which BackendRule's after() stops, so that no late page reaches the next test's screens. */
internal var deviceIo: java.util.concurrent.ExecutorService? = null

fun deviceTasks() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
    private val io = Executors.newFixedThreadPool(4) { Thread(it, "disk-io").apply { isDaemon = true } }.also { deviceIo = it }
    private val main = Handler(Looper.getMainLooper())
    override fun executeOnDiskIO(runnable: Runnable) = io.execute(runnable)
    override fun postToMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else main.post(runnable)
    }
    override fun isMainThread() = true
})
