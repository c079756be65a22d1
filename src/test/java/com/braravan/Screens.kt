package com.braravan

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import java.util.concurrent.Executors
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.braravan.common.AppSharedPreference
import com.braravan.repository.LoginRepository
import com.braravan.repository.TokenRepository
import com.braravan.views.activity.HomeActivity
import kotlinx.coroutines.runBlocking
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
 * Signs the learner in through the repositories LoginActivity calls, storing what it stores, with
 * an emptied database; the intent LoginActivity then starts HomeActivity with.
 */
fun signIn(email: String = BackendRule.LEARNER, password: String = BackendRule.LEARNER_PASSWORD): Intent {
    val app = RuntimeEnvironment.getApplication()
    val db = emptyDatabase(app)
    val login = LoginRepository(app)
    val record = login.validateUser(email, password, BackendRule.ENCRYPTED_ORG_ID).await()!!.result!!.records!!
    with(record[0]) {
        AppSharedPreference.writeString(app, "org_id", orgId)
        AppSharedPreference.writeString(app, "encrypted_org_id", encryptedOrgId)
        AppSharedPreference.writeBoolean(app, "offline_access", offlineAccess)
        AppSharedPreference.writeString(app, "portal_url", portalUrl)
        AppSharedPreference.writeString(app, "user_id", userId)
    }
    val token = TokenRepository(app).getToken(email, password, BackendRule.ENCRYPTED_ORG_ID, "device").await()!!.access_token
    val dtc = login.getUserSettings(token).await()!!.result!!.dtcSettings!!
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
    return Intent(app, HomeActivity::class.java).putExtra("dtcId", dtc.adminSettingId)
}

/** Puts the device on line (with internet) or off line, and tells the app as the system would. */
fun online(on: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    val manager = app.getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, if (on) internet else null)
    app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
}

/**
 * For screens with paged lists, after signIn: paging and Room work runs on background threads and
 * its results reach the main looper later, as on a device, rather than inline in the middle of a
 * RecyclerView layout (BackendRule runs both inline). BackendRule's after() undoes it.
 */
fun deviceTasks() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
    private val io = Executors.newFixedThreadPool(4) { Thread(it, "disk-io").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())
    override fun executeOnDiskIO(runnable: Runnable) = io.execute(runnable)
    override fun postToMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else main.post(runnable)
    }
    override fun isMainThread() = true
})
