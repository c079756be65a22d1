/*
 * Checks the home screen right after sign-in: the settings it stores, the token refresh alarm, the
 * offline and reconnect states, and which bottom tabs it shows. home() edits the stored top menu,
 * runs deviceTasks and sets connectivity before launching, then waits until the activity has
 * loaded its topMenu.
 */
package com.braravan.jobs

import android.app.AlarmManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braravan.db.entity.TopMenu
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.db.DatabaseBuilder
import com.braravan.deviceTasks
import com.braravan.launch
import com.braravan.online
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.views.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @get:Rule
    val backend = BackendRule()
    @get:Rule
    val replies = MainThreadReplies()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * menu rewrites the stored top menu before launch, so tab flags come from the database; the
     * default leaves the menu unchanged.
     */
    private fun home(online: Boolean = true, menu: (TopMenu) -> TopMenu = { it }): HomeActivity {
        val intent = signIn()
        val db = DatabaseBuilder.getInstance(app)!!
        // runBlocking keeps the DAO write done before the activity starts.
        runBlocking { db.topMenuDao().updateTopMenu(menu(db.topMenuDao().getTopMenu())) }
        deviceTasks()
        online(online)
        val home = launch(intent).get() as HomeActivity
        runUntil { home.topMenu != null }
        return home
    }

    private fun tabs(home: HomeActivity) =
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.menu.let { menu ->
            (0 until menu.size()).map { menu.getItem(it).itemId }
        }

    /**
     * Holds only once the view exists and is shown; a missing view counts as false.
     */
    private fun shown(home: HomeActivity, id: Int) = runUntil { home.findViewById<View>(id)?.isShown == true }

    @Test
    fun homeShellStoresSettingsArmsTheAlarmAndReloadsOnReconnect() {
        // Taken before launch, so it is a floor for the alarm's trigger time.
        val start = System.currentTimeMillis()
        val home = home(online = false)
        assertEquals(listOf(true, true, "Channels"), listOf(AppSharedPreference.readBoolean(app, "search_enabled", false),
            AppSharedPreference.readBoolean(app, "is_ratings", false), AppSharedPreference.readString(app, "channel_name", "")))
        // the stored lifetime less 20 minutes
        val minutes = AppSharedPreference.readString(app, "auth_token_expires_in_minutes", "")!!.toLong() - 20
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // With a stored 60, the alarm must fall 40 to 41 minutes after start, that is 2,400,000 to
        // 2,460,000 ms; the extra minute allows for launch time.
        assertTrue(alarm.triggerAtTime - start in minutes * 60_000..minutes * 60_000 + 60_000)

        assertTrue(shown(home, R.id.txt_no_connection))
        // While offline, tapping Home must raise the network alert.
        home.findViewById<View>(R.id.navigation_home)!!.performClick()
        assertTrue(shown(home, R.id.network_alert))
        // Going online must show the connection banner and reload the home list with items.
        online(true)
        assertTrue(shown(home, R.id.txt_connection_available))
        assertTrue(runUntil { home.findViewById<RecyclerView>(R.id.recycler_view)!!.let { it.isShown && it.adapter!!.itemCount > 0 } })
    }

    @Test
    fun tabsFollowTheTopMenuFlagsAndTheUnreadCountShows() {
        val home = home { it.copy(isChannelEnabled = false, isLearningPathEnabled = false) }
        // With channels and learning paths off, only Home, Catalog and More remain, in that order.
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_catalog, R.id.navigation_more), tabs(home))
        val count = home.findViewById<TextView>(R.id.txt_notification_count)!!
        // The badge must be shown and its text must parse as a number above zero.
        assertTrue(runUntil { count.isShown && count.text.toString().toInt() > 0 })
    }
}
