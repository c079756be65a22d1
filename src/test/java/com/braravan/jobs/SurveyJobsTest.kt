/*
 * Walks the survey screen page by page as a signed-in learner and checks
 * SurveyActivity.isAnswered, the rule that decides whether a required question lets Next move on.
 * openSurvey launches the screen with the overview's extras and waits until either Next shows or
 * the screen finishes. next taps Next and pauses, and rows reads the children each RecyclerView
 * has laid out. takeASurvey submits the survey and then reopens it, expecting it to be refused as
 * already taken.
 */
package com.braravan.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.BackendRule.Companion.LEARNER_PASSWORD
import com.braravan.R
import com.braravan.launch
import com.braravan.MainThreadReplies
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.survey.AnswersDto
import com.braravan.survey.InputFromUserDto
import com.braravan.survey.QuestionsDto
import com.braravan.views.activity.SurveyActivity
import com.braravan.views.dialog.PointsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The stand-in's survey 5001, one page per question type, opened from a learning path's overview. */
@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {

    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val replies = MainThreadReplies()

    @Before
    fun signInLearner() {
        signIn(LEARNER, LEARNER_PASSWORD)
    }

    // LpOverviewFragment.goToSurveyPage's extras
    private fun openSurvey(): Activity {
        // Unlike the quiz extras, all ids are passed as strings here.
        val survey = launch(Intent(RuntimeEnvironment.getApplication(), SurveyActivity::class.java)
            .putExtra("lp_id", "2001").putExtra("content_id", "5001").putExtra("content_mode", "3")
            .putExtra("content_name", "Course feedback").putExtra("from_lp_page", true)).get()
        // A survey that is already taken finishes the screen, and takeASurvey expects exactly that
        // when it reopens the survey.
        runUntil { survey.isFinishing || survey.v<View>(R.id.fl_next).isShown }
        return survey
    }

    private fun title(survey: Activity) = survey.v<TextView>(R.id.txt_survey_count).text.toString()

    private fun next(survey: Activity) {
        survey.v<View>(R.id.fl_next).performClick()
        // The condition is never true, so this is a fixed pause until runUntil's limit of 1.
        runUntil(1) { false }
    }

    /**
     * Only laid-out children are returned, not every adapter item; this is why the score list is
     * scrolled before row "9" is looked for.
     */
    private fun rows(survey: Activity, list: Int): List<View> =
        survey.v<RecyclerView>(list).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    @Test
    fun takeASurvey() {
        val survey = openSurvey()
        // The first Next leaves the name and e-mail page.
        next(survey) // the name and e-mail page, filled from the details
        survey.v<RadioGroup>(R.id.radio_group_question_type_four).getChildAt(1).performClick()
        next(survey)
        rows(survey, R.id.recycler_view_mc_multi_selection)[0].v<CheckBox>(R.id.chk_multiple_choice).apply { isPressed = true; performClick() }
        next(survey)
        rows(survey, R.id.recycler_view_mt_single_selection).forEach { it.v<RadioGroup>(R.id.radio_group).getChildAt(0).performClick() }
        next(survey)
        // The matrix multi-selection page is optional, so Next moves on with nothing picked.
        assertEquals(2, rows(survey, R.id.recycler_view_mt_multi_selection).size) // optional
        next(survey)
        survey.v<RecyclerView>(R.id.recycler_view_promoter_score).scrollToPosition(9)
        runUntil(1) { false }
        // Finds the laid-out row whose label reads "9" and taps it.
        rows(survey, R.id.recycler_view_promoter_score).first { it.v<TextView>(R.id.txt_promoter).text == "9" }.performClick()
        next(survey)
        survey.v<EditText>(R.id.edt_comment).setText("Clear and useful.")
        next(survey)
        survey.v<EditText>(R.id.edt_single_line).setText("Team Blue")
        survey.v<View>(R.id.txt_submit).performClick()
        // Submission either finishes the screen or shows the points dialog.
        assertTrue(runUntil { survey.isFinishing || ShadowDialog.getShownDialogs().any { it is PointsDialog } })
        assertEquals("Survey submitted successfully", ShadowToast.getTextOfLatestToast())
        // the stand-in now has the survey as taken
        assertTrue(openSurvey().isFinishing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.survey_retake_alert), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRequiredQuestionHoldsThePageUntilAnswered() {
        val survey = openSurvey()
        next(survey)
        next(survey)
        // The second Next tries to leave question 1 with nothing picked, and the title stays at 1
        // of 7; after an answer is picked, Next moves on to question 2.
        assertEquals("Question 1 of 7", title(survey))
        survey.v<RadioGroup>(R.id.radio_group_question_type_four).getChildAt(0).performClick()
        next(survey)
        assertEquals("Question 2 of 7", title(survey))

        // Builds a QuestionsDto from positional arguments, with only the type, required flag and
        // answers varied.
        fun question(type: String, required: Boolean = true, answers: List<AnswersDto> = emptyList()) =
            QuestionsDto("1", "5001", "q", type, "1", required, "0", "0", "0", "", ArrayList(answers))
        fun answer(selected: Boolean = false, column: String = "") = AnswersDto("1", "1", "a", selected, column)
        // Cases counted as answered: single choice with one selected answer, matrix single where
        // every answer has a column, a score of "0", a text box with text, and an optional comment
        // box with no input.
        val answered = listOf(
            question(SurveyActivity.TYPE_SINGLE_CHOICE, answers = listOf(answer(), answer(selected = true))) to null,
            question(SurveyActivity.TYPE_MATRIX_SINGLE, answers = listOf(answer(column = "7"))) to null,
            question(SurveyActivity.TYPE_SCORE) to InputFromUserDto(scoreValue = "0"),
            question(SurveyActivity.TYPE_TEXT_BOX) to InputFromUserDto(feedback = "x"),
            question(SurveyActivity.TYPE_COMMENT_BOX, required = false) to null)
        // Cases counted as unanswered: multiple choice with nothing selected, matrix single with
        // one answer lacking a column, matrix multiple whose selected answer has an empty column,
        // a score with no value, and a comment of blanks only.
        val unanswered = listOf(
            question(SurveyActivity.TYPE_MULTIPLE_CHOICE, answers = listOf(answer())) to null,
            question(SurveyActivity.TYPE_MATRIX_SINGLE, answers = listOf(answer(column = "7"), answer())) to null,
            question(SurveyActivity.TYPE_MATRIX_MULTIPLE, answers = listOf(answer(selected = true))) to null,
            question(SurveyActivity.TYPE_SCORE) to InputFromUserDto(),
            question(SurveyActivity.TYPE_COMMENT_BOX) to InputFromUserDto(feedback = "  "))
        assertTrue(answered.all { SurveyActivity.isAnswered(it.first, it.second) })
        assertTrue(unanswered.none { SurveyActivity.isAnswered(it.first, it.second) })
    }
}

/**
 * These are file-private copies of the QuizJobsTest helpers, so the two files do not clash.
 */
private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
