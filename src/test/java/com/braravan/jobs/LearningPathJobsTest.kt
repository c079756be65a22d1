/*
 * Exercises the learning path details screen for path 2001 as a signed-in learner: overview,
 * comments, rating and related tabs, download and forced order. openPath launches with the extras
 * the path list passes and waits for the progress percentage. row scrolls the overview list one
 * position at a time to find a row by name. outcome reports what a click led to: a started screen,
 * an alert message or a web alert. Tabs are switched through the view pager, and their fragments
 * are found in the activity's fragment manager.
 */
package com.braravan.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RatingBar
import androidx.viewpager.widget.ViewPager
import com.braravan.adapter.LPCommentsAdapter
import com.braravan.views.fragment.LpCommentsFragment
import com.braravan.views.fragment.LpRatingFragment
import com.braravan.views.fragment.LpRelatedFragment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.db.DatabaseBuilder
import com.braravan.deviceTasks
import com.braravan.launch
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import com.braravan.nextStarted
import com.braravan.model.LpOverViewContent
import com.braravan.views.dialog.LpInfoDialog
import com.google.gson.Gson
import com.braravan.views.fragment.LpOverviewFragment
import org.robolectric.Shadows.shadowOf
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.writableStorage
import com.braravan.views.activity.LearningPathDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The stand-in's learning path 2001 (forced order, certificate), opened as the Learning paths tab opens it. */
@RunWith(RobolectricTestRunner::class)
class LearningPathJobsTest {

    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val replies = MainThreadReplies()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dtcId: String

    @Before
    fun signInLearner() {
        // The dtc id comes from the intent signIn returns and is passed on as a string extra.
        dtcId = signIn().getIntExtra("dtcId", 0).toString()
        // HomeActivity keeps these from the DTC settings
        AppSharedPreference.writeBoolean(app, "is_comments", true)
        AppSharedPreference.writeBoolean(app, "is_ratings", true)
    }

    // LearningPathFragment.onLpClick's extras
    private fun openPath(id: Int = 2001, demoAccess: Int = 0): Activity {
        // demo_access is 0 unless a test opens the path in demo mode with 1.
        val lp = launch(Intent(app, LearningPathDetailsActivity::class.java).putExtra("content_name", "Safety Essentials")
            .putExtra("dtc_id", dtcId).putExtra("content_id", id).putExtra("cache_key", "session")
            .putExtra("demo_access", demoAccess)).get()
        // The percentage view being shown marks the path details as loaded.
        runUntil { lp.v<TextView>(R.id.txt_percentage).isShown }
        return lp
    }

    private fun overview(lp: Activity) = (lp as AppCompatActivity).supportFragmentManager.fragments.first { it is LpOverviewFragment } as LpOverviewFragment

    private fun list(lp: Activity) = overview(lp).requireView().v<RecyclerView>(R.id.recycler_view)

    /** The overview's row showing name (a section or an item), scrolled into view. */
    private fun row(lp: Activity, name: String): View {
        val list = list(lp)
        // Rows are recycled, so each position is scrolled to and its holder awaited before being
        // read.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            runUntil(1) { list.findViewHolderForAdapterPosition(i) != null }
            val view = list.findViewHolderForAdapterPosition(i)!!.itemView
            // Item rows carry txt_content_name and section rows txt_section_name; a row with
            // neither is passed over.
            val text = view.findViewById<TextView>(R.id.txt_content_name) ?: view.findViewById(R.id.txt_section_name)
            if (text?.text == name) return view
        }
        throw AssertionError("no row $name")
    }

    /** What a click starts: the screen's name, the alert's message, or "demo alert" (a web page alert). */
    private fun outcome(click: () -> Unit): String {
        // Cleared so the dialog read below can only come from this click.
        ShadowDialog.reset()
        click()
        // A bounded wait that never succeeds, giving the click's screen or alert time to appear.
        runUntil(1) { false }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog?
        return nextStarted()?.component?.shortClassName?.substringAfterLast('.')
            ?: if (alert?.findViewById<View>(R.id.web_alert_message) != null) "demo alert"
            else alert?.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /**
     * Taps the item row's sub-item frame, which is what launches content.
     */
    private fun open(lp: Activity, name: String) = outcome { row(lp, name).v<View>(R.id.fl_lp_sub_item).performClick() }

    @Test
    fun pathDetailsShowDescriptionProgressAndSendTheCertificate() {
        val lp = openPath()
        assertEquals("Everything a new starter needs to stay safe at work.", lp.v<TextView>(R.id.txt_lng_desc).text.toString())
        // required items 100, 40, 0, 0, 0
        assertEquals("28%", lp.v<TextView>(R.id.txt_percentage).text.toString())
        // While the path is incomplete the trophy is shown but disabled.
        assertEquals(listOf(true, false), lp.v<View>(R.id.ll_trophy).let { listOf(it.isShown, it.isEnabled) })
        lp.v<View>(R.id.ll_trophy).performClick()
        assertTrue(runUntil { ShadowDialog.getLatestDialog()?.findViewById<WebView>(R.id.web_alert_message) != null })
        // The reply is read from the data last loaded into the alert's web view.
        val reply = shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_alert_message)).lastLoadDataWithBaseURL.data
        assertEquals("Complete every item of the learning path first", reply)
    }

    @Test
    fun overviewSectionsToggleItemsLaunchAndInfoOpens() {
        val lp = openPath()
        // the first section opens by itself
        assertTrue(runUntil { list(lp).adapter!!.itemCount == 5 })
        // Each tap toggles a section. Closing Start here and opening Check your knowledge leaves 4
        // rows.
        row(lp, "Start here").performClick()
        row(lp, "Check your knowledge").performClick()
        assertEquals(4, list(lp).adapter!!.itemCount)
        // Start here is reopened so its item can be reached.
        row(lp, "Start here").performClick()
        assertEquals("DocumentLaunchActivity", open(lp, "Welcome to Braravan"))
        row(lp, "Fire extinguisher types").v<View>(R.id.img_info).performClick()
        // The info icon opens an LpInfoDialog titled with the item's name.
        assertEquals("Fire extinguisher types", (ShadowDialog.getLatestDialog() as LpInfoDialog).findViewById<TextView>(R.id.textview_title)!!.text.toString())
    }

    @Test
    fun anItemDownloadsIntoTheLpRowsAndIsRemoved() {
        writableStorage()
        val lp = openPath()
        runUntil { list(lp).adapter!!.itemCount == 5 }
        // Each tap raises a confirm alert, whose message is returned before its positive button is
        // pressed. Tapping a downloaded item asks to remove it instead.
        fun download(): String {
            row(lp, "Welcome to Braravan").v<View>(R.id.fl_download).performClick()
            val alert = ShadowDialog.getLatestDialog() as AlertDialog
            val message = alert.findViewById<TextView>(android.R.id.message)!!.text.toString()
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            return message
        }
        val db = DatabaseBuilder.getInstance(app)!!
        // The stored rows for path 2001, keyed by org and by the signed-in user's id.
        fun rows() = runBlocking { db.lpOverDao().getLpOverviewContent(BackendRule.ORG_ID, userId(), 2001) }
        // the size the stand-in gives the item, in the confirmation
        assertTrue(download().startsWith("This content (0.12) will be available offline"))
        // The download gets a longer bound of 20; both the toast and a stored row are required.
        assertTrue(runUntil(20) { ShadowToast.getTextOfLatestToast() == "Content downloaded" && rows().isNotEmpty() })
        // Exactly one row is stored, and its sdCardPath names a file that must exist.
        val file = File(rows().single().sdCardPath!!)
        assertTrue(file.exists())
        // The item's section is stored alongside it.
        assertEquals(listOf("Start here"), runBlocking { db.lpOverDao().getLpSection(BackendRule.ORG_ID, userId(), 2001) }.map { it.sectionName })
        download()
        // The second round must delete the row, the file and, below, the section.
        assertTrue(runUntil { rows().isEmpty() && !file.exists() })
        assertTrue(runBlocking { db.lpOverDao().getLpSection(BackendRule.ORG_ID, userId(), 2001) }.isEmpty())
    }

    @Test
    fun commentsAreAddedRepliedToEditedAndDeletedWithTheirReplies() {
        val lp = openPath()
        // Page 1 of the pager is the comments tab.
        lp.v<ViewPager>(R.id.lp_details_viewpager).currentItem = 1
        val comments = (lp as AppCompatActivity).supportFragmentManager.fragments.first { it is LpCommentsFragment }.requireView().v<RecyclerView>(R.id.recycler_view)
        // Each comment becomes its text followed by its replies' texts, so the whole thread
        // compares as nested lists.
        fun thread() = (comments.adapter as LPCommentsAdapter).commentsList.map { c -> listOf(c.comments) + c.subComments.orEmpty().map { it.comments } }
        assertTrue(runUntil { thread() == listOf(listOf("The quiz at the end is a good check.")) })
        lp.v<EditText>(R.id.edt_comment).setText("Is there a refresher?")
        lp.v<View>(R.id.btn_comment_submit).performClick()
        // The new comment adds a second top-level entry.
        assertTrue(runUntil { thread().size == 2 })
        // reply and edit go through EditReplyActivity, which hands back to the comments tab
        fun editor(action: Int, text: String) {
            runUntil(1) { false }
            comments.findViewHolderForAdapterPosition(0)!!.itemView.v<View>(action).performClick()
            val editor = launch(nextStarted()!!).get()
            editor.v<EditText>(R.id.edt_comment).setText(text)
            editor.v<View>(R.id.button_submit).performClick()
            runUntil { editor.isFinishing }
            shadowOf(lp).receiveResult(shadowOf(lp).nextStartedActivityForResult?.intent ?: Intent(), Activity.RESULT_OK, shadowOf(editor).resultIntent)
        }
        editor(R.id.txt_reply, "Yes, next month.")
        // The new comment sits first, so the reply lands under it.
        assertTrue(runUntil { thread()[0] == listOf("Is there a refresher?", "Yes, next month.") })
        editor(R.id.txt_edit, "Is there a yearly refresher?")
        assertTrue(runUntil { thread()[0] == listOf("Is there a yearly refresher?", "Yes, next month.") })
        // Deleting the first comment removes its reply too, leaving only the original comment.
        comments.findViewHolderForAdapterPosition(0)!!.itemView.v<View>(R.id.txt_delete).performClick()
        assertTrue(runUntil { thread() == listOf(listOf("The quiz at the end is a good check.")) })
    }

    private fun tab(lp: Activity, position: Int, fragment: Class<*>): View {
        // Pager positions: 1 is comments, 2 rating, 3 related.
        lp.v<ViewPager>(R.id.lp_details_viewpager).currentItem = position
        return (lp as AppCompatActivity).supportFragmentManager.fragments.first { fragment.isInstance(it) }.requireView()
    }

    @Test
    fun ratingShowsTheBreakdownAndRatingThePathUpdatesIt() {
        val tab = tab(openPath(), 2, LpRatingFragment::class.java)
        // counts and rounded shares, five stars down to one
        fun breakdown() = listOf(R.id.txt_user_rating_five, R.id.txt_user_rating_four, R.id.txt_user_rating_three,
            R.id.txt_user_rating_two, R.id.txt_user_rating_one).map { tab.v<TextView>(it).text.toString() } +
            listOf(R.id.progress_bar_five, R.id.progress_bar_four, R.id.progress_bar_three).map { tab.v<ProgressBar>(it).progress.toString() }
        // One five-star and one four-star vote: each is 1 of 2, so 50%.
        assertTrue(runUntil { breakdown() == listOf("1", "1", "0", "0", "0", "50", "50", "0") })
        val stars = tab.v<RatingBar>(R.id.rb_user_rated)
        assertEquals(0f, stars.rating)
        // The listener is called with fromUser true, as a tap reports it. A third vote at three
        // stars makes 1, 1, 1, each 100 / 3 shown as 33.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 3f, true)
        // the breakdown and the learner's own rating come back in two replies
        assertTrue(runUntil { breakdown() == listOf("1", "1", "1", "0", "0", "33", "33", "33") && stars.rating == 3f })
    }

    @Test
    fun relatedPagesLaunchItemsAndOpenTheirInfo() {
        // deviceTasks runs before the path opens, since this test starts other screens from it.
        deviceTasks()
        val lp = openPath(demoAccess = 1)
        val list = tab(lp, 3, LpRelatedFragment::class.java).v<RecyclerView>(R.id.recycler_view)
        // Scrolls to the card and waits for its holder, since off-screen cards have none.
        fun card(i: Int): View {
            list.scrollToPosition(i)
            runUntil(1) { list.findViewHolderForAdapterPosition(i) != null }
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // pages of 20 follow as the list scrolls to its end; nothing is loaded before the first
        assertTrue(runUntil { list.adapter!!.itemCount.let { card(it - 1); it == RELATED } })
        val names = (0 until RELATED).map { card(it).v<TextView>(R.id.txt_content_name).text.toString() }
        // No item may repeat across pages.
        assertEquals(names.distinct(), names)
        card(0).v<View>(R.id.content_card).performClick()
        // The first card is a video, launched straight from the card.
        assertEquals("VideoContentLaunchActivity", nextStarted()!!.component!!.shortClassName.substringAfterLast('.'))
        val path = names.indexOf("Path 04: Health")
        card(path).v<View>(R.id.content_card).performClick()
        // Opening a related path passes demo_access 0, not the 1 this screen was opened with.
        assertEquals(0, nextStarted()!!.getIntExtra("demo_access", -1))
        // the info page launches the path with its demo access too, once its description has loaded
        card(path).v<View>(R.id.img_content_info).performClick()
        val info = launch(nextStarted()!!).get()
        // btn_launch has a listener only once the description has loaded, so the click waits for
        // it.
        runUntil { info.v<View>(R.id.btn_launch).hasOnClickListeners() }
        info.v<View>(R.id.btn_launch).performClick()
        val started = nextStarted()!!
        assertEquals(listOf("LearningPathDetailsActivity", "0"),
            listOf(started.component!!.shortClassName.substringAfterLast('.'), started.getIntExtra("demo_access", -1).toString()))
    }

    private fun userId() = AppSharedPreference.readString(app, "user_id", "")

    @Test
    fun forcedOrderHoldsUnfinishedRequiredItemsAndDemoAccessOpensFreeOnes() {
        // With forced order the image item opens, but the two items after it are held back with
        // this message.
        var lp = openPath()
        row(lp, "Check your knowledge").performClick()
        val held = "Please view previous required content."
        assertEquals(listOf("ImageLaunchActivity", held, held), listOf("Fire extinguisher types", "Evacuation drill walkthrough", "Course feedback").map { open(lp, it) })
        lp = openPath(demoAccess = 1)
        row(lp, "Check your knowledge").performClick()
        // every stand-in item is free; a demo item opens too, one neither free nor demo is locked
        assertEquals("SurveyActivity", open(lp, "Course feedback"))
        // Builds a locked quiz row from JSON with the chosen isFree and isDemo flags, and passes
        // it to onLPClick directly.
        fun quiz(free: Int, demo: Int) = Gson().fromJson("""{"learningPathId":2001,"sectionId":2,"contentId":3001,
            "contentName":"Safety Basics Quiz","contentType":"Assessment","contentMode":1,"isLocked":true,"viewedPercentage":0,
            "isFree":$free,"isDemo":$demo}""", LpOverViewContent::class.java)
        // Not free but demo opens QuizActivity; neither free nor demo gives the demo alert.
        assertEquals("QuizActivity", outcome { overview(lp).onLPClick(quiz(0, 1)) })
        assertEquals("demo alert", outcome { overview(lp).onLPClick(quiz(0, 0)) })
    }
}

/**
 * The related list must reach 53 items, which takes three pages of 20.
 */
private const val RELATED = 53

/**
 * Both helpers fetch a view by id and fail at once through !! when it is absent.
 */
private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
