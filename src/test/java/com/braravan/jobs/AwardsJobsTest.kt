/*
 * Drives the awards screens end to end under Robolectric after a real sign-in: the overview tab,
 * the leaderboard with its sorting, paging and date range, the trophy case, the award pop-ups, and
 * the notification list with its routing. Each test starts from signInAtHome, which empties the
 * database, signs in and turns on the award and assessment flags the screens read from shared
 * preferences. Views are looked up by id once runUntil reports them. RecyclerViews are laid out by
 * hand so their rows exist, and pop-ups are taken from ShadowDialog and closed through the closers
 * table. Some expected values come from a fresh AwardsViewModel or CommonRepository call rather
 * than from fixed numbers.
 */
package com.braravan.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.emptyDatabase
import com.braravan.launch
import com.braravan.model.NotificationContent
import com.braravan.model.PopUpDto
import com.braravan.nextStarted
import com.braravan.repository.CommonRepository
import com.braravan.runUntil
import com.braravan.signInAtLoginScreen
import com.braravan.views.activity.AwardsActivity
import com.braravan.views.activity.AdvanceSearchActivity
import com.braravan.views.activity.NotificationViewActivity
import com.braravan.views.dialog.BadgeDialog
import com.braravan.views.dialog.BonusDialog
import com.braravan.views.dialog.CustomDateRangeDialog
import com.braravan.views.dialog.FirstOnLeaderBoardDialog
import com.braravan.views.dialog.LevelDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.fragment.NotificationReadFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import androidx.lifecycle.LiveData
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The awards, leaderboard, trophy case, pop-up and notification jobs, from sign-in on. */
@RunWith(RobolectricTestRunner::class)
class AwardsJobsTest {

    @get:Rule
    val backend = BackendRule()
    @get:Rule
    val replies = MainThreadReplies()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: Intent

    @Before
    fun signInAtHome() {
        // The database is emptied before sign-in, so the sign-in's own writes are kept.
        emptyDatabase(app)
        home = signInAtLoginScreen()
        // Home stores these from the user settings; these jobs start from its screens.
        AppSharedPreference.writeBoolean(app, "award_enabled", true)
        AppSharedPreference.writeBoolean(app, "assessment_enabled", true)
    }

    /** The reply this LiveData gets, waited for on the main looper. */
    private fun <T> LiveData<T>.reply(): T {
        var value: T? = null
        // The observer is registered for good and runUntil spins until the first non-null value
        // arrives. A LiveData that only ever delivers null fails the assertion, and the !! below
        // relies on that check having passed.
        observeForever { value = it }
        assertTrue(runUntil { value != null })
        return value!!
    }

    private fun open(type: Class<*>, vararg extras: Pair<String, Any>): Activity {
        val intent = Intent(app, type)
        // Only String values go in as strings; every other value is cast to Int, so a Long or
        // Boolean extra throws ClassCastException. For example, "tabSelection" to "1" is passed as
        // the String "1", not the number 1.
        extras.forEach { (k, v) -> if (v is String) intent.putExtra(k, v) else intent.putExtra(k, v as Int) }
        return launch(intent).get()
    }

    /**
     * The !! throws if the id is absent from the current layout, so a missing view fails the test
     * at the lookup.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun RecyclerView.rows(): List<View> {
        // A RecyclerView that is not attached to a real window has no size, so it is measured and
        // laid out by hand into a 1000×5000 box. Only rows that fit that box become children, so
        // the result is the laid-out rows, not necessarily every adapter item.
        measure(0, 0); layout(0, 0, 1000, 5000)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun overviewShowsPointsLevelAndSwitchesTabs() {
        val awards = open(AwardsActivity::class.java)
        // The ranking link appearing marks the overview layout as ready.
        assertTrue(runUntil { awards.findViewById<View>(R.id.txt_view_ranking) != null })
        // The awards are fetched again through a new AwardsViewModel, so the expected text is
        // built from the backend's reply rather than fixed numbers.
        val stub = com.braravan.viewmodel.AwardsViewModel(app).getAwards().reply().result!!
        assertEquals("${stub.totalPoints} Points", awards.text(R.id.txt_total_points))
        assertEquals("Level ${stub.currentLevel}", awards.text(R.id.txt_level_from))
        // Remaining points is checked only as a prefix, and not at all when nextLevel is "0".
        assertTrue(awards.text(R.id.txt_remaining_points).startsWith(stub.remainingPoints!!) || stub.nextLevel == "0")
        // Each link must move the ViewPager to the tab constant on AwardsActivity.
        awards.findViewById<View>(R.id.txt_view_ranking)!!.performClick()
        assertEquals(AwardsActivity.TAB_LEADERBOARD, awards.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
        awards.findViewById<View>(R.id.txt_view_badges)!!.performClick()
        assertEquals(AwardsActivity.TAB_TROPHY_CASE, awards.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
    }

    @Test
    fun leaderboardSortsFiltersByRangeAndOpensUserDetails() {
        // The String extra "1" opens the tab that holds the leaderboard list read below.
        val awards = open(AwardsActivity::class.java, "tabSelection" to "1")
        val list = awards.findViewById<RecyclerView>(R.id.leader_board_recycler_view)!!
        assertTrue(runUntil { list.adapter!!.itemCount > 1 })
        // The condition is never true, so this only lets later rows bind after the count first
        // passes one.
        runUntil(1) { false }
        fun names() = list.rows().map { it.findViewById<TextView>(R.id.first_name_txt)!!.text.toString().lowercase() }
        fun ranks() = list.rows().map { it.findViewById<TextView>(R.id.txt_rank)!!.text.toString().toInt() }
        // By default the board must be in ascending rank order, which means ranks() equals its own
        // sorted copy.
        assertEquals(ranks().sorted(), ranks())
        awards.findViewById<View>(R.id.llayout_user_sort)!!.performClick()
        assertTrue(runUntil { list.adapter!!.itemCount > 1 })
        // After the name sort, names must read in descending order; they are compared lowercased
        // so letter case cannot affect the order check.
        assertEquals(names().sortedDescending(), names())

        val row = list.rows()[0]
        row.findViewById<View>(R.id.ll_content)!!.performClick()
        // Robolectric records the started activity without running it, so the intent is taken from
        // nextStarted and launched here.
        val user = launch(nextStarted()!!).get()
        assertTrue(runUntil { user.text(R.id.txt_badge_count).endsWith(" Badges") })
        // The "null" prefix check stops a missing badge count from passing the suffix check.
        assertFalse(user.text(R.id.txt_badge_count).startsWith("null"))
        // Only the first word of the row's name has to match the details screen's first name.
        assertEquals(row.findViewById<TextView>(R.id.first_name_txt)!!.text.toString().substringBefore(" "), user.text(R.id.txt_first_name))

        // a one-day range: the dialog accepts equal dates and the board loads again
        awards.findViewById<Spinner>(R.id.lb_spinner)!!.setSelection(5)
        // Spinner position 5 is expected to open a CustomDateRangeDialog, and the pause lets it
        // appear before the cast below.
        runUntil(1) { false }
        val range = ShadowDialog.getLatestDialog() as CustomDateRangeDialog
        // Today's date in MM-dd-yyyy form, taken from the JVM clock and default time zone.
        val today = java.text.SimpleDateFormat("MM-dd-yyyy").format(java.util.Date())
        range.findViewById<EditText>(R.id.edt_from)!!.setText(today)
        range.findViewById<EditText>(R.id.edt_to)!!.setText(today)
        range.findViewById<View>(R.id.btn_submit)!!.performClick()
        // Submitting must close the dialog, and the board's progress bar must then return to GONE.
        assertFalse(range.isShowing)
        assertTrue(runUntil { awards.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE })
    }

    @Test
    fun leaderboardStillSortsOnceScrolledPastItsLastPage() {
        val awards = open(AwardsActivity::class.java, "tabSelection" to "1")
        val list = awards.findViewById<RecyclerView>(R.id.leader_board_recycler_view)!!
        assertTrue(runUntil { list.adapter!!.itemCount > 1 })
        val scroll = awards.findViewById<NestedScrollView>(R.id.nested_scrollview)!!
        // scrolled to its end until a page adds nothing: the last request got an empty page
        do {
            // Each pass records the count, scrolls to the full height of the scroll view's child
            // to ask for the next page, and waits. The loop stops once a pass adds nothing. With
            // pages of 10, 10 and 0 rows, the counts go 10, 20, 20 and the loop ends on the third
            // pass.
            val shown = list.adapter!!.itemCount
            scroll.scrollTo(0, scroll.getChildAt(0).height)
            runUntil(2) { false }
        } while (list.adapter!!.itemCount > shown)
        awards.findViewById<View>(R.id.llayout_rank_sort)!!.performClick()
        fun ranks() = list.rows().map { it.findViewById<TextView>(R.id.txt_rank)!!.text.toString().toInt() }
        // The rank sort must still apply after the final, empty page. The rows must be descending
        // throughout, with more than one row and the first rank above the last, so a list of equal
        // ranks fails.
        assertTrue(runUntil { ranks().let { it.size > 1 && it.first() > it.last() && it == it.sortedDescending() } })
    }

    @Test
    fun trophyCaseShowsEarnedAndLockedBadgesAndTheirInfo() {
        val awards = open(AwardsActivity::class.java, "tabSelection" to "2")
        val grid = awards.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(runUntil { grid.adapter!!.itemCount > 0 })
        val rows = grid.rows()
        // Badges showing the tick count as earned, and each of them must show an "Earned on "
        // date.
        val earned = rows.filter { it.findViewById<View>(R.id.img_tick)!!.visibility == View.VISIBLE }
        assertTrue(earned.all { it.findViewById<TextView>(R.id.txt_completed_date)!!.text.startsWith("Earned on ") })
        // At least one laid-out badge must show the lock.
        assertTrue(rows.any { it.findViewById<View>(R.id.img_lock)!!.visibility == View.VISIBLE })
        rows[0].findViewById<View>(R.id.img_info)!!.performClick()
        val info = ShadowDialog.getLatestDialog()
        // The info dialog must be titled with the name of the badge it was opened from.
        assertEquals(rows[0].findViewById<TextView>(R.id.txt_trophy_case_name)!!.text, info.findViewById<TextView>(R.id.txt_title)!!.text)
    }

    /**
     * Maps each award pop-up class to the id of its close container. mapOf keeps insertion order,
     * and the search test relies on that order: codes[k] must produce the k-th key.
     */
    private val closers = mapOf(PointsDialog::class.java to R.id.pointsdialog_close, LevelDialog::class.java to R.id.leveldialog_close,
        BonusDialog::class.java to R.id.ll_bonusdialog_close, FirstOnLeaderBoardDialog::class.java to R.id.first_onlb_close,
        BadgeDialog::class.java to R.id.ll_badgedialog_close)

    /** Closes a pop-up by its close container, as a tap beside the close icon does. */
    private fun close(dialog: android.app.Dialog) {
        // getValue throws for a dialog class that is not in the map, so an unexpected pop-up type
        // fails here.
        dialog.findViewById<View>(closers.getValue(dialog.javaClass))!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun searchPopsUpItsAwardsAndTheAwardCodePicksTheDialog() {
        // Opening search with these extras should bring up award pop-ups on its own.
        val search = open(AdvanceSearchActivity::class.java, "search_text" to "safety", "dtc_id" to "1", "cache_key" to "")
        assertTrue(runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        var shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.javaClass in closers.keys)
        // Closing one pop-up may show the next, so the loop keeps closing the latest dialog until
        // the latest one is no longer showing.
        while (shown.isShowing) { close(shown); runUntil(1) { false }; shown = ShadowDialog.getLatestDialog() }

        val codes = listOf("12", "13", "14", "15", "18")
        val level = PopUpDto.LevelDto(totalPoints = "120", currentLevel = "2", nextLevel = "3", remainingPoints = "30")
        // Ten pop-ups cycle twice through the five codes, with index i using codes[i % 5]. Each
        // message is its own code, so the dialog's text shows which code built it.
        val popUps = ArrayList((0 until 10).map { PopUpDto(awardCode = codes[it % 5], message = codes[it % 5], levelDto = level) })
        repeat(5) {
            (search as AdvanceSearchActivity).showPopUps(popUps, emptyList())
            val dialog = ShadowDialog.getLatestDialog()
            val code = dialog.findViewById<TextView>(R.id.txt_message)!!.text.toString()
            // The position of the code in codes selects the expected class: "12" gives
            // PointsDialog, "13" LevelDialog, "14" BonusDialog, "15" FirstOnLeaderBoardDialog and
            // "18" BadgeDialog.
            assertEquals(closers.keys.toList()[codes.indexOf(code)], dialog.javaClass)
            // The bar is read as a whole percentage, progress*100/max with integer division; for
            // example, progress 80 of max 100 gives 80.
            if (code == "13") assertEquals(80, dialog.findViewById<android.widget.ProgressBar>(R.id.progress_bar)!!.let { it.progress * 100 / it.max })
            if (code == "14") assertEquals("+0 points", dialog.findViewById<TextView>(R.id.txt_points)!!.text.toString())
            close(dialog)
        }
    }

    /**
     * first() throws if no NotificationReadFragment is attached once the list has rows.
     */
    private fun notifications(): Pair<Activity, NotificationReadFragment> {
        val screen = open(NotificationViewActivity::class.java, "dtc_id" to "1")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(runUntil { list.adapter!!.itemCount > 0 })
        return screen to (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<NotificationReadFragment>().first()
    }

    /**
     * The unread count is read from CommonRepository with the learner's token, so the check does
     * not depend on any badge shown on screen.
     */
    private fun unread(): Int = CommonRepository(app).getNotificationCount(BackendRule.stub.tokenFor(BackendRule.LEARNER)).reply().result!!

    @Test
    fun readingANotificationSavesItsStatusAndReadingAllClearsThem() {
        // The count is taken first because the test expects a drop of exactly one, not a fixed
        // number.
        val before = unread()
        val (screen, page) = notifications()
        page.onNotificationClick(NotificationContent(notificationId = 7008, eventId = 1, readMessage = "false"), null)
        assertTrue(runUntil { unread() == before - 1 })
        // Leaving the screen with back is expected to mark every notification read, so the count
        // reaches 0.
        screen.onBackPressed()
        assertTrue(runUntil { unread() == 0 })
    }

    @Test
    fun notificationRoutes() {
        val (_, page) = notifications()
        // The helper clicks a read notification with the given event, action and optional CTA
        // JSON, and returns the intent that the click started.
        fun route(event: Int, action: Int, cta: String? = null): Intent {
            page.onNotificationClick(NotificationContent(eventId = event, actionId = action, readMessage = "true", ctaAction = cta), null)
            return nextStarted()!!
        }
        // The CTA is a JSON array whose object carries the id. Here ChannelId "101" must reach the
        // channelId extra, and go_to must read "channel".
        assertEquals("channel", route(201, 14, "[{\"ChannelId\":\"101\"}]").let { assertEquals("101", it.getStringExtra("channelId")); it.getStringExtra("go_to") })
        assertEquals("learning_path", route(301, 15).getStringExtra("go_to"))
        assertEquals("home", route(1001, 6).getStringExtra("go_to"))
        assertEquals("2", route(802, 10).getStringExtra("tabSelection"))
        assertEquals("5001", route(1201, 1, "[{\"SurveyId\":\"5001\"}]").getStringExtra("content_id"))
        // selected_button is read as an Int with -1 as the default, so a missing extra fails
        // against 2.
        assertEquals(2, route(703, 7).getIntExtra("selected_button", -1))
    }
}
