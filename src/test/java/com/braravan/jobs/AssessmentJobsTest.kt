/*
 * Robolectric tests for the learner's assessment lists and for submitting an answer. Each test
 * signs in online first, then opens the assessment landing screen and steps its pager through the
 * To complete, Overdue and Completed pages. The list rows are read through their data bindings, so
 * titles and due dates come from the bound views. Taps are checked by the intent they start. The
 * submission test uploads a picked file, saves it as a draft and then submits it, and after each
 * step it reads the server's copy back through AssessmentViewModel.
 */
package com.braravan.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.BackendRule.Companion.LEARNER_PASSWORD
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.databinding.AssessmentItemRowBinding
import com.braravan.launch
import com.braravan.nextStarted
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.AssessmentLandingActivity
import com.braravan.views.activity.LearnerSubmissionActivity
import com.braravan.views.fragment.AssessmentCompletedFragment
import com.braravan.views.fragment.OverDueFragment
import com.braravan.views.fragment.TakeAssessmentFragment
import com.braravan.views.fragment.ToCompleteFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.ByteArrayInputStream

/** The learner's assessment jobs, from More → Assessments, against the stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
class AssessmentJobsTest {

    @get:Rule
    val backend = BackendRule()
    /**
     * The Robolectric application, used for intents, permissions, the content resolver and the
     * connectivity service.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Replies on the main looper as on a device; one that comes after its test ended is dropped. */
    @get:Rule
    val replies = MainThreadReplies()

    /** Signs in, online. */
    @Before
    fun signInAsLearner() {
        signIn(LEARNER, LEARNER_PASSWORD)
        // Robolectric's active network reports no capabilities; the app checks for internet
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so the app's connectivity check passes
        // before any list loads.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    // ---------------------------------------------------------------- My assessments

    /** Opens More → Assessments as MoreFragment does and returns the Take tab. */
    private fun myAssessments(): TakeAssessmentFragment {
        // The dtc_id "7" is the one MoreFragment passes to the landing screen.
        val landing = launch(Intent(app, AssessmentLandingActivity::class.java).putExtra("dtc_id", "7")).get()
        // single() fails the test unless exactly one Take tab fragment exists.
        return (landing as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<TakeAssessmentFragment>().single()
    }

    /** Shows the list page at position and waits for its first rows. */
    private inline fun <reified T : Fragment> page(take: TakeAssessmentFragment, position: Int): T {
        take.requireView().findViewById<ViewPager>(R.id.take_assessment_viewpager)!!.currentItem = position
        // Polls until some page of type T shows rows; the result is not asserted, so an empty page
        // fails later when it is read.
        runUntil { take.childFragmentManager.fragments.filterIsInstance<T>().any { rows(it).isNotEmpty() } }
        // single() fails if the pager holds no page of type T, or more than one.
        return take.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun list(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.assessment_recycler_view)!!

    /** The rows a list page shows, by title. */
    private fun rows(page: Fragment): List<AssessmentItemRowBinding> {
        // Returns an empty list while the page has no view (for example after the pager destroys
        // it), so a polling caller just keeps waiting.
        if (page.view == null) return emptyList()
        val list = list(page)
        // Only attached children are read, and each of them must have a data binding or the !!
        // fails.
        return (0 until list.childCount).map { DataBindingUtil.getBinding<AssessmentItemRowBinding>(list.getChildAt(it))!! }
    }

    private fun titles(page: Fragment) = rows(page).map { it.txtAssessmentName.text.toString() }

    /**
     * Taps the first row with that title; first throws if no row matches.
     */
    private fun tap(page: Fragment, title: String) = rows(page).first { it.txtAssessmentName.text == title }.card.performClick()

    private fun search(page: Fragment, text: String) {
        // Passing false updates the query without submitting it, so the list filters as it does
        // while text is typed.
        page.requireView().findViewById<SearchView>(R.id.search_view)!!.setQuery(text, false)
        runUntil(2) { false }
    }

    @Test
    fun tabsListTheirOwnAssessmentsWithCounts() {
        val take = myAssessments()
        // Each page is read while shown: the pager drops the views of pages two steps away
        val toComplete = page<ToCompleteFragment>(take, 0).let { list(it).adapter!!.itemCount to titles(it) }
        val overdue = page<OverDueFragment>(take, 1).let { list(it).adapter!!.itemCount to titles(it) }
        val completedPage = page<AssessmentCompletedFragment>(take, 2)
        val completed = list(completedPage).adapter!!.itemCount to titles(completedPage)
        val tabs = take.requireView().findViewById<TabLayout>(R.id.take_assessment_tab)!!
        // Each tab label ends with a count in brackets; for example "Overdue (1)" gives "1)" after
        // the bracket, then "1" after trimming, then 1. Those numbers must match the adapters'
        // item counts.
        assertEquals(listOf(toComplete, overdue, completed).map { it.first },
            (0..2).map { tabs.getTabAt(it)!!.text.toString().substringAfter("(").trimEnd(')').toInt() })
        assertTrue(toComplete.second.containsAll(listOf("Practice task 01", "Practice task 02")))
        assertEquals(listOf("Demonstrate extinguisher use"), overdue.second)
        assertTrue(completed.second.containsAll(listOf("Handle an angry customer", "Product demo")))
        // Completed rows show the graded count in place of the due date
        val demo = rows(completedPage).first { it.txtAssessmentName.text == "Product demo" }
        // The graded count appears as "1 / 1 Graded" in the due-date field.
        assertEquals("1 / 1 Graded", demo.txtDueDate.text.toString())
    }

    @Test
    fun aTagNarrowsTheListAndSearchFiltersIt() {
        val toComplete = page<ToCompleteFragment>(myAssessments(), 0)
        val tags = toComplete.requireView().findViewById<RecyclerView>(R.id.tag_recycler_view)!!
        // Waits for more than one tag chip before looking for the "Sales pitch" chip.
        runUntil { tags.childCount > 1 }
        (0 until tags.childCount).map { tags.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_tag)!!.text == "Sales pitch" }.performClick()
        // The Sales pitch tag covers seven assessments: the elevator pitch and practice tasks 01,
        // 04, 07, 10, 13 and 16.
        val salesPitch = listOf("Record your elevator pitch") + listOf("01", "04", "07", "10", "13", "16").map { "Practice task $it" }
        // The count is awaited first because the filtered list redraws after the tap.
        runUntil { titles(toComplete).size == salesPitch.size }
        assertEquals(salesPitch.toSet(), titles(toComplete).toSet())

        search(toComplete, "task 16")
        assertEquals(listOf("Practice task 16"), titles(toComplete))
        // Matching ignores case, so "TASK 1" keeps 10, 13 and 16 but not 01, whose title contains
        // "task 01" and not "task 1".
        search(toComplete, "TASK 1")
        assertEquals(setOf("Practice task 10", "Practice task 13", "Practice task 16"), titles(toComplete).toSet())
        search(toComplete, "no such assessment")
        // With no match, the no-data text is shown.
        assertEquals(View.VISIBLE, toComplete.requireView().findViewById<View>(R.id.txt_no_data_available)!!.visibility)
        search(toComplete, "")
        // An empty query brings back all seven tagged rows.
        assertEquals(salesPitch.size, titles(toComplete).size)
    }

    @Test
    fun aTapOpensTheLaunchScreen() {
        val toComplete = page<ToCompleteFragment>(myAssessments(), 0)
        tap(toComplete, "Practice task 01")
        val launch = nextStarted()!!
        // shortClassName may be either relative or fully qualified, so only the part after the
        // last dot is compared.
        assertEquals("AssessmentLaunchActivity" to 4006, launch.component!!.shortClassName.substringAfterLast('.') to launch.getIntExtra("assessment_id", 0))
    }

    @Test
    fun anExpiredItemOpensItsSubmissionWithTheGraders() {
        val toComplete = page<ToCompleteFragment>(myAssessments(), 0)
        val row = rows(toComplete).first { it.txtAssessmentName.text == "Practice task 02" }
        // Marks the bound item as expired before the click, which makes the card open the
        // submission screen instead of the launch screen.
        row.item!!.packageExpired = 1
        row.card.performClick()
        var submission: Intent? = null
        // Polls until a start is recorded, then keeps that intent for the checks below.
        runUntil { submission = nextStarted(); submission != null }
        assertEquals("LearnerSubmissionActivity", submission!!.component!!.shortClassName.substringAfterLast('.'))
        assertEquals(4007, submission!!.getIntExtra("assessment_id", 0))
        assertTrue(submission!!.getStringExtra("graders")!!.isNotBlank())
    }

    // ---------------------------------------------------------------- Submission

    /** The learner's submission for assessment as the server holds it, read through the app's own call. */
    private fun stored(assessment: Int): LearnerSubmissionResponse.ContentDetailResult {
        // The reply is LiveData, so the wait polls its value instead of calling reply().
        val reply = AssessmentViewModel(app).getSubmissionDetail(assessment.toString(), 0, 0, "0", false)
        runUntil { reply.value != null }
        return reply.value!!.result!!
    }

    @Test
    fun aPickedFileIsUploadedThenSavedAsDraftThenSubmitted() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // As AssessmentLaunchActivity opens it, for "Practice task 05"
        val screen = launch(Intent(app, LearnerSubmissionActivity::class.java).putExtra("assessment_id", 4010)
            .putExtra("assessment_name", "Practice task 05").putExtra("cache_key", "").putExtra("dtc_id", "7")
            .putExtra("is_lp", false).putExtra("lp_id", 0).putExtra("comment_map", HashMap<Int, String>())).get()
        runUntil(3) { false }
        val picked = Uri.parse("content://com.android.providers.downloads.documents/answer-notes.pdf")
        // Registers the stream, so reading the picked URI returns "My notes".
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream("My notes".toByteArray()))
        screen.findViewById<View>(R.id.cv_upload)!!.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // The upload card opens the system file picker for a result.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Hands back the picked URI as the picker would, which starts the upload.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        val files = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(runUntil { files.adapter?.itemCount == 1 })

        screen.findViewById<EditText>(R.id.edt_submission_comment)!!.setText("Here are my notes.")
        // Saving stores the answer as a draft with its comment and file.
        screen.findViewById<Button>(R.id.button_save_answer)!!.performClick()
        runUntil(3) { false }
        val draft = stored(4010)
        assertEquals(listOf(true, "Here are my notes."), listOf(draft.draft, draft.comments))
        val file = draft.submissionDocuments!!.single()!!
        // The stored file name is taken from the URI's last segment, "answer-notes.pdf", and its
        // type code is 1.
        assertEquals(listOf("answer-notes.pdf", 1), listOf(file.fileName, file.fileTypeCode))

        screen.findViewById<Button>(R.id.button_submit_answer)!!.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)!!.performClick()
        runUntil(3) { false }
        // After the confirmed submit the server copy is no longer a draft, and the submit button
        // is hidden.
        assertEquals(false, stored(4010).draft)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.button_submit_answer)!!.visibility)
    }
}
