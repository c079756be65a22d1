/*
 * Drives the grading screens under Robolectric against the backend that BackendRule serves, and
 * signs in as the grader before each test. Each test launches an activity with the extras its
 * caller would pass. It then waits with runUntil for replies to reach the views, and clicks and
 * reads views as a user would. The learner list, review and grade screens are chained: each intent
 * a screen starts is taken with nextStarted and launched, and results are handed back with
 * receiveResult. Effects on the server, such as saved files and the learner's grade, are read
 * through AssessmentRepository with the matching user's token.
 */
package com.braravan.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.launch
import com.braravan.nextStarted
import com.braravan.repository.AssessmentRepository
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.views.activity.AssessmentLandingActivity
import com.braravan.views.activity.ContentViewActivity
import com.braravan.views.activity.GradeAssessmentActivity
import com.braravan.views.activity.LearnerSubmittedListActivity
import com.braravan.views.activity.ReviewAssessmentActivity
import com.braravan.views.custom.CustomSeekBar
import com.braravan.views.dialog.GradePointsDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.fragment.AssessmentOverdueFragment
import com.braravan.views.fragment.CompletedFragment
import com.braravan.views.fragment.GradeAssessmentFragment
import com.braravan.views.fragment.OpenFragment
import com.braravan.views.fragment.ToGradeFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The grader's jobs, from More → Assessments → the grading tab down to the grade the
 * learner's results show. Seed (stubs/server seed.json): grader 502 grades 21 assessments; 4001 has
 * one pending learner (Omar Haddad, submission 8004), 4004 a graded one (12 of 14), 4005 one asked to
 * resubmit (5 of 10).
 */
@RunWith(RobolectricTestRunner::class)
class GradingJobsTest {

    /**
     * As a JUnit rule it wraps every test, so each test starts against the seeded backend the
     * header describes.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * Application context used for every intent, for the cache dir and as the target of the
     * permission grant.
     */
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val replies = MainThreadReplies()

    @Before
    fun signInAsGrader() {
        // Runs before each test, so every screen opens with the grader's session; the credentials
        // must match the seeded grader.
        signIn("grader@braravan.test", "Grade#2024")
    }

    @Test
    fun assessmentsToGradePageFilterAndSearch() {
        // The page size is a global string the list reads when it asks for a page. At 10, the 18
        // to-grade assessments arrive as a page of 10 and then a page of 8. The finally block puts
        // back 20 even when an assert fails, so later tests see that value.
        AppConstant.ASSESSMENT_PAGE_SIZE = "10"
        try {
            // selected_tab opens the landing screen straight on the grading tab; dtc_id is passed
            // as a string.
            val landing = launch(Intent(app, AssessmentLandingActivity::class.java)
                .putExtra("dtc_id", "7").putExtra("selected_tab", AssessmentLandingActivity.TAB_GRADE)).get()
            val grading = fragment<GradeAssessmentFragment>(landing)
            // ToGradeFragment is a child of the grading fragment, so it is looked up in that
            // fragment's childFragmentManager, not the activity's.
            val toGrade = grading.childFragmentManager.fragments.first { it is ToGradeFragment }.requireView()
            val tabs = grading.requireView().findViewById<TabLayout>(R.id.grade_assessment_tab)!!
            val list = toGrade.findViewById<RecyclerView>(R.id.assessment_recycler_view)!!
            // The first page fills exactly 10 rows at this page size.
            runUntil { list.childCount == 10 }
            // The counts on the tab titles add up to the seed's 21 assessments: 18 + 1 + 2 = 21.
            assertEquals(listOf("To Grade (18)", "OverDue (1)", "Graded (2)"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })

            // Scrolling far past the end is what asks for the next page; itemCount going from 10
            // to 18 shows that the second page of 8 was appended, not swapped in.
            toGrade.findViewById<NestedScrollView>(R.id.nested_scrollview)!!.scrollTo(0, 100_000)
            assertTrue("second page", runUntil { list.adapter!!.itemCount == 18 })

            val search = toGrade.findViewById<SearchView>(R.id.searchView)!!
            // With submit false only the text changes, so the filtering here comes from the view's
            // text-change listener.
            search.setQuery("elevator", false)
            // The wait's result is ignored so that the assert on the next line reports the actual
            // rows if the filter never settles.
            runUntil { rows(list, R.id.txt_assessment_name) == listOf("Record your elevator pitch") }
            assertEquals(listOf("Record your elevator pitch"), rows(list, R.id.txt_assessment_name))
            // Clearing the query must bring back both pages, 18 items, not just the first 10.
            search.setQuery("", false)
            assertTrue("both pages back", runUntil { list.adapter!!.itemCount == 18 })

            val tags = toGrade.findViewById<RecyclerView>(R.id.tag_recycler_view)!!
            search.setQuery("", false)
            (0 until tags.childCount).map { tags.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.txt_tag)!!.text == "Customer service" }.performClick()
            // The Customer service tag keeps these five tasks. The comparison is by list, so their
            // order must match as well.
            val customerService = listOf("Practice task 03", "Practice task 06", "Practice task 09", "Practice task 12", "Practice task 15")
            runUntil { rows(list, R.id.txt_assessment_name) == customerService }
            assertEquals(customerService, rows(list, R.id.txt_assessment_name))
        } finally {
            AppConstant.ASSESSMENT_PAGE_SIZE = "20"
        }
    }

    @Test
    fun anOverdueTagWithNoAssessmentsShowsNoErrorAlert() {
        val landing = launch(Intent(app, AssessmentLandingActivity::class.java)
            .putExtra("dtc_id", "7").putExtra("selected_tab", AssessmentLandingActivity.TAB_GRADE)).get()
        // fragment waits until the grading fragment has a view before its tab layout is read.
        val grading = fragment<GradeAssessmentFragment>(landing)
        // Tab index 1 is OverDue. It is selected before the lookup below, which uses first and
        // throws if no overdue fragment is present.
        grading.requireView().findViewById<TabLayout>(R.id.grade_assessment_tab)!!.getTabAt(1)!!.select()
        val overdue = grading.childFragmentManager.fragments.first { it is AssessmentOverdueFragment }.requireView()
        val list = overdue.findViewById<RecyclerView>(R.id.assessment_recycler_view)!!
        val tags = overdue.findViewById<RecyclerView>(R.id.tag_recycler_view)!!
        // only 4003 (Customer service) is overdue, so the Sales pitch tag holds nothing
        assertTrue(runUntil { rows(list, R.id.txt_assessment_name) == listOf("Handle an angry customer") && tags.childCount == 4 })
        // Clears earlier dialogs, so the final assertNull only sees a dialog raised by the tag
        // click.
        ShadowDialog.reset()
        (0 until tags.childCount).map { tags.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_tag)!!.text == "Sales pitch" }.performClick()
        // The progress bar going back to GONE marks the tag's request as answered.
        assertTrue(runUntil { overdue.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE })
        // The condition never holds, so the wait runs to its bound and gives a late reply or error
        // alert time to appear before the checks.
        runUntil(1) { false }
        // A tag with no assessments must empty the list and raise no dialog at all.
        assertEquals(0, list.adapter!!.itemCount)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun learnersOfOneAssessmentOpenTheReview() {
        val screen = learners(4001, "Record your elevator pitch")
        val open = fragment<OpenFragment>(screen).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Each row joins the learner name and the remaining-days text with "|", so the single open
        // learner reads as one string.
        assertEquals(listOf("Omar Haddad|6 days left"), rows(open, R.id.txt_learner_name, R.id.txt_learner_remaining_days))
        // The review button starts ReviewAssessmentActivity; nextStarted hands back that started
        // intent so its extras can be checked.
        open.getChildAt(0).findViewById<View>(R.id.btn_review)!!.performClick()
        val review = nextStarted()!!
        assertEquals(ReviewAssessmentActivity::class.java.name, review.component!!.className)
        // The review gets assessment, learner and submission ids as int extras. A missing one
        // would read as the default 0 and fail the comparison.
        assertEquals(listOf(4001, 506, 8004), listOf("assessment_id", "learner_id", "submission_id").map { review.getIntExtra(it, 0) })
    }

    @Test
    fun openHoldsWhatIsStillToReviewAndCompletedTheRest() {
        // Each triple holds an assessment id, the learners expected under Open and those expected
        // under Completed. 4001's pending submission sits in Open; the graded 4004 and the
        // resubmission 4005 sit in Completed with status and points.
        for ((id, open, completed) in listOf(
            Triple(4001, listOf("Omar Haddad"), listOf<String>()),
            Triple(4004, listOf(), listOf("Alex Learner|Completed|12 / 14 Points")),
            Triple(4005, listOf(), listOf("Alex Learner|Resubmission Requested|5 / 10 Points")),
        )) {
            val screen = learners(id, "assessment $id")
            val openList = fragment<OpenFragment>(screen).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            val doneList = fragment<CompletedFragment>(screen).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            // In Completed rows the remaining-days view holds the review status, so a row reads
            // name|status|points.
            val doneRows = { rows(doneList, R.id.txt_learner_name, R.id.txt_learner_remaining_days, R.id.txt_points) }
            // Open and Completed load separately, so both are awaited together. The asserts then
            // name the failing id in their message.
            runUntil { rows(openList, R.id.txt_learner_name) == open && doneRows() == completed }
            assertEquals("open $id", open, rows(openList, R.id.txt_learner_name))
            assertEquals("completed $id", completed, doneRows())
        }
    }

    @Test
    fun reviewShowsTheSubmissionItsFilesLaunchUrlAndPoints() {
        // from_completed true opens the review as the Completed tab would, here for learner 501's
        // submission 8002 on assessment 4004.
        val review = launch(Intent(app, ReviewAssessmentActivity::class.java).putExtra("assessment_name", "Product demo")
            .putExtra("assessment_id", 4004).putExtra("assessment_vid", 1).putExtra("learner_id", 501)
            .putExtra("submission_id", 8002).putExtra("from_completed", true)).get()
        val history = review.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The history holds two rows: the learner's submission first, then the grader's entry with
        // the points.
        runUntil { history.childCount == 2 }
        assertEquals(listOf("Alex Learner", "Grade : 12/14 Points"),
            listOf(R.id.txt_learner_name, R.id.txt_grader_points).mapIndexed { i, id -> history.getChildAt(i).findViewById<TextView>(id)!!.text.toString() })
        // Tapping the points icon on the grader's row must open the GradePointsDialog breakdown.
        history.getChildAt(1).findViewById<View>(R.id.img_grader_points)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is GradePointsDialog)

        // The submission row nests its own list of files; its first entry is the learner's video.
        val files = history.getChildAt(0).findViewById<RecyclerView>(R.id.recycler_view_content)!!
        files.getChildAt(0).findViewById<View>(R.id.vdo_preview)!!.performClick()
        // opened() waits for the next started intent and checks that it targets
        // ContentViewActivity. The url must end in the assessment id and the learner's file: 4004
        // and demo-501.mp4.
        assertTrue(opened().getStringExtra("launch_url")!!.endsWith("/4004/demo-501.mp4"))

        // The resubmission box opens the same viewer, with a url that must not be empty.
        review.findViewById<View>(R.id.fl_resubmission)!!.performClick()
        assertTrue(opened().getStringExtra("launch_url")!!.isNotEmpty())
    }

    @Test
    fun aLongFeedbackCollapsesAgainOnShowLess() {
        val grade = gradeScreen(8004, 506)
        // Five copies of the sentence give a comment long enough for the review to offer show more
        // on it.
        grade.findViewById<TextView>(R.id.edt_submission_comment)!!.setText("Clear opening and a steady pace throughout. ".repeat(5))
        // Submitting finishes the grade screen once the grade is saved, which the wait below
        // relies on.
        grade.findViewById<View>(R.id.button_submit_answer)!!.performClick()
        runUntil { grade.isFinishing }
        val review = launch(Intent(app, ReviewAssessmentActivity::class.java).putExtra("assessment_name", "Record your elevator pitch")
            .putExtra("assessment_id", 4001).putExtra("assessment_vid", 1).putExtra("learner_id", 506)
            .putExtra("submission_id", 8004).putExtra("from_completed", true)).get()
        val history = review.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Finds the history row whose show-more link is visible, which is the row holding the long
        // comment; null while none is.
        val feedback = {
            (0 until history.childCount).map { history.getChildAt(it) }
                .firstOrNull { it.findViewById<View>(R.id.txt_grader_show_more)!!.visibility == View.VISIBLE }
        }
        runUntil { feedback() != null }
        // A bounded wait whose condition never holds; it lets the row finish laying out before
        // maxLines is read.
        runUntil(1) { false }
        val row = feedback()!!
        val desc = row.findViewById<TextView>(R.id.txt_grader_desc)!!
        // The first tap expands the text to Int.MAX_VALUE lines, and the second tap collapses it
        // back to 2.
        row.findViewById<View>(R.id.txt_grader_show_more)!!.performClick()
        assertEquals(Int.MAX_VALUE, desc.maxLines)
        row.findViewById<View>(R.id.txt_grader_show_more)!!.performClick()
        assertEquals(2, desc.maxLines)
    }

    @Test
    fun gradeWithRubricFilesDraftSubmitAndAwards() {
        // the learner list opens the review, the review opens the grade screen
        val list = learners(4001, "Record your elevator pitch")
        // Unlike gradeScreen, this path uses the intents the screens really start, so their extras
        // are tested too.
        fragment<OpenFragment>(list).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            .getChildAt(0).findViewById<View>(R.id.btn_review)!!.performClick()
        // toReview and toGrade are kept because receiveResult below must answer the exact intents
        // that were started.
        val toReview = nextStarted()!!
        val review = launch(toReview).get()
        review.findViewById<View>(R.id.fab_grader_submission)!!.performClick()
        val toGrade = nextStarted()!!
        // rubricShown waits for the rubric rows and for the progress bar to go, so pick has rows
        // to drag.
        val grade = rubricShown(launch(toGrade).get())
        // Two of the three criteria are set here. The total shown is 8 of the 14 possible, which
        // are 5 + 5 + 4.
        pick(grade, 0, 2)
        pick(grade, 2, 1)
        assertEquals("8 / 14", grade.findViewById<TextView>(R.id.txt_point_detail)!!.text.toString())

        // Granted up front so the upload click goes on to start the file picker, whose intent
        // nextStarted takes below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        grade.findViewById<View>(R.id.cv_upload)!!.performClick()
        // A real file in the cache dir serves as the document the user picked.
        val file = File(app.cacheDir, "feedback.pdf").apply { writeText("Well paced; cut the intro.") }
        // Answers the picker's intent with RESULT_OK and the file's uri, as a system picker would.
        shadowOf(grade).receiveResult(nextStarted()!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val documents = grade.findViewById<RecyclerView>(R.id.document_recycler_view)!!
        assertTrue("uploaded", runUntil { documents.adapter!!.itemCount == 1 })
        // Saving the draft sends the document. The toast confirms the save, and the bounded wait
        // lets the reload finish.
        grade.findViewById<View>(R.id.button_save_answer)!!.performClick()
        // the screen reloads the draft, whose file now has the id the delete sends
        runUntil { ShadowToast.getTextOfLatestToast() == "Assessment Updated Successfully" }
        runUntil(2) { false }
        // Read through the API, not the screen, so this proves the server stored the file under
        // submission 8004.
        assertEquals(listOf("feedback.pdf"), graderDocuments(8004))
        // The delete uses the reloaded row, which carries the file's server id, so the server list
        // must empty.
        documents.getChildAt(0).findViewById<View>(R.id.img_content_delete)!!.performClick()
        runUntil { graderDocuments(8004) == listOf<String>() }
        assertEquals(listOf<String>(), graderDocuments(8004))

        grade.findViewById<View>(R.id.button_submit_answer)!!.performClick()
        runUntil { grade.isFinishing }
        // The grade screen's result must carry submission 8004 before it is passed up the chain.
        val graded = shadowOf(grade).resultIntent!!
        assertEquals(8004, graded.getIntExtra("submission_id", 0))
        // handed back through the review screen to the learner list, which shows the awards
        shadowOf(review).receiveResult(toGrade, Activity.RESULT_OK, graded)
        shadowOf(list).receiveResult(toReview, Activity.RESULT_OK, shadowOf(review).resultIntent)
        // The PointsDialog appearing shows that the list received the graded result.
        assertTrue("points pop-up", runUntil { ShadowDialog.getLatestDialog() is PointsDialog })
        // The learner's results now show Completed with the 8 of 14 picked above.
        assertEquals("Completed 8/14", learnerResult("peer02@braravan.test", 4001))
    }

    @Test
    fun rubricTotalsStartFromTheSavedPoints() {
        // 4004: Clarity 5 of 5, Accuracy 3 of 5, Delivery 4 of 4
        val grade = gradeScreen(8002, 501, 4004)
        // The total starts from the saved points, 5 + 3 + 4 = 12, not from zero.
        assertEquals("12 / 14", grade.findViewById<TextView>(R.id.txt_point_detail)!!.text.toString())
        // Moving Accuracy to its first level gives 10, so that level counts 1 point: 5 + 1 + 4 =
        // 10.
        pick(grade, 1, 0)
        assertEquals("10 / 14", grade.findViewById<TextView>(R.id.txt_point_detail)!!.text.toString())
    }

    @Test
    fun aDraftStaysWithTheGraderUntilSubmitted() {
        val grade = gradeScreen(8004, 506)
        // Setting Clarity to level 1 gives the 4 points the reopened screen shows below.
        pick(grade, 0, 1)
        grade.findViewById<View>(R.id.button_save_answer)!!.performClick()
        // Saving a draft keeps the screen open, and the learner still sees Pending with 0 of 14,
        // so draft points stay with the grader.
        runUntil { !grade.isFinishing && learnerResult("peer02@braravan.test", 4001) == "Pending 0/14" }
        assertEquals("Pending 0/14", learnerResult("peer02@braravan.test", 4001))
        assertTrue(!grade.isFinishing)

        // A second grade screen for the same submission reloads the draft and must show its 4
        // points.
        val again = gradeScreen(8004, 506)
        assertEquals("4 / 14", again.findViewById<TextView>(R.id.txt_point_detail)!!.text.toString())
        // Only submitting hands the points over, so the learner then sees Completed with 4 of 14.
        again.findViewById<View>(R.id.button_submit_answer)!!.performClick()
        runUntil { again.isFinishing }
        assertEquals("Completed 4/14", learnerResult("peer02@braravan.test", 4001))
    }

    /**
     * reified lets the is-checks test F at runtime. The wait covers fragments attached after
     * launch, and the first fragment of that type with a view is returned.
     */
    private inline fun <reified F : Fragment> fragment(activity: Activity): F {
        // The cast throws for an activity that is not a FragmentActivity.
        val fm = (activity as FragmentActivity).supportFragmentManager
        runUntil { fm.fragments.any { it is F && it.view != null } }
        return fm.fragments.first { it is F } as F
    }

    /** The learner list as the grading tab opens it. */
    private fun learners(id: Int, name: String): Activity {
        // The extras the grading tab passes: from_completed false, and is_lp false with lp_id 0
        // for an assessment outside a learning path.
        val screen = launch(Intent(app, LearnerSubmittedListActivity::class.java).putExtra("assessment_name", name)
            .putExtra("assessment_id", id).putExtra("assessment_vid", 1).putExtra("from_completed", false)
            .putExtra("is_lp", false).putExtra("lp_id", 0)).get()
        // Ready once both the Open and Completed pages exist, and each shows either its no-data
        // text or at least one row. An empty list with the text hidden means still loading.
        runUntil {
            val pages = (screen as FragmentActivity).supportFragmentManager.fragments.filter { it is OpenFragment || it is CompletedFragment }
            pages.size == 2 && pages.all { page ->
                val v = page.view ?: return@all false
                v.findViewById<View>(R.id.txt_no_data_available)!!.visibility == View.VISIBLE ||
                    v.findViewById<RecyclerView>(R.id.recycler_view)!!.childCount > 0
            }
        }
        return screen
    }

    /** The grade screen as the review opens it. */
    private fun gradeScreen(submission: Int, learner: Int, assessment: Int = 4001): Activity =
        rubricShown(launch(Intent(app, GradeAssessmentActivity::class.java).putExtra("assessment_name", "Grade")
            .putExtra("assessment_id", assessment).putExtra("assessment_vid", 1).putExtra("learner_id", learner)
            .putExtra("submission_id", submission).putExtra("is_over_due_content", false)).get())

    private fun rubricShown(grade: Activity): Activity {
        val rubric = grade.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Both rows drawn and progress bar gone, so saved points are already in the total before a
        // test reads it.
        runUntil { rubric.childCount > 0 && grade.findViewById<View>(R.id.progress_bar)!!.visibility == View.GONE }
        return grade
    }

    /** Drags criterion row's seek bar to the level at index, as the user does. */
    private fun pick(grade: Activity, row: Int, index: Int) {
        // row is the criterion's position in the rubric list; the SeekBar inside CustomSeekBar is
        // driven directly.
        val bar = grade.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(row)
            .findViewById<CustomSeekBar>(R.id.seekbarWithIntervals)!!.seekBar
        // Setting progress from code reports fromUser as false, so the listener is then called
        // with true, as a drag would report it.
        bar.progress = index
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, index, true)
    }

    /** The names of the grader's files on a submission, read back through the app's API. */
    private fun graderDocuments(submission: Int): List<String> =
        AssessmentRepository().getGradePoints(BackendRule.stub.tokenFor("grader@braravan.test"), submission.toString())
            .settled().result!!.submissionDocuments!!.map { it!!.fileName!! }

    /** What the learner's results show for the grader: review status and points. */
    private fun learnerResult(learner: String, assessment: Int): String =
        AssessmentRepository().getResultList(BackendRule.stub.tokenFor(learner), assessment.toString()).settled()
            .result!!.results!!.single().let { "${it.reviewStatus} ${it.pointsEarned}/${it.totalPoints}" }

    /**
     * Waits for the LiveData to hold a value; if none ever arrives, the !! throws.
     */
    private fun <T> LiveData<T>.settled(): T {
        runUntil { value != null }
        return value!!
    }

    /**
     * Polls nextStarted until an intent appears, then checks that it targets ContentViewActivity.
     */
    private fun opened(): Intent {
        var next: Intent? = null
        // next is a var captured by the lambda, so the intent found inside the wait is still there
        // after it.
        runUntil { next = nextStarted(); next != null }
        assertEquals(ContentViewActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    /** Each row's texts in the given views, joined by "|". */
    private fun rows(list: RecyclerView, vararg ids: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.map { row ->
            ids.map { row.findViewById<TextView>(it)!!.text.toString() }.joinToString("|")
        }
}
