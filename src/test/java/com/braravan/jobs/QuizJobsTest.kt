/*
 * Drives a learning-path quiz end to end under Robolectric as a signed-in learner. The quiz screen
 * is launched with the extras an overview passes, and Begin opens the question screen. Answers are
 * picked by option position, with Next pressed after each question. The finished question screen's
 * result is then handed back to the quiz screen by hand, so it refreshes its attempt count, last
 * score and hint. Every test depends on the backend and main-thread reply rules and on the @Before
 * sign-in, and one test calls the repository directly to use up attempts.
 */
package com.braravan.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.BackendRule.Companion.LEARNER_PASSWORD
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.launch
import com.braravan.nextStarted
import com.braravan.reply
import com.braravan.MainThreadReplies
import com.braravan.repository.QuizRepository
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.views.activity.QuizActivity
import com.braravan.views.dialog.PointsDialog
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

/**
 * The stand-in's quiz 3001 (four questions: single, multiple, true/false, single; two retakes)
 * opened as a learning path's overview opens it, by the signed-in learner.
 */
@RunWith(RobolectricTestRunner::class)
class QuizJobsTest {

    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val replies = MainThreadReplies()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signInLearner() {
        // Runs before every test, so that openQuiz finds a signed-in session when it reads
        // "dtc_id" from preferences, which falls back to 0 if nothing was stored.
        signIn(LEARNER, LEARNER_PASSWORD)
    }

    private fun text(a: Activity, id: Int) = a.v<TextView>(id).text.toString()
    private fun shown(a: Activity, id: Int) = a.v<View>(id).isShown
    /**
     * The condition is never true, so runUntil simply lets queued work run until its limit of 1
     * and then returns; it is used as a fixed pause.
     */
    private fun settle() = runUntil(1) { false }

    // LpOverviewFragment's extras for an assessment
    private fun openQuiz(): Activity {
        // dtc_id is passed as a string, while lp_id and content_id are ints; resultAndSharing
        // checks that Retake sends the same dtc_id string back.
        val quiz = launch(Intent(app, QuizActivity::class.java).putExtra("is_lp", true).putExtra("lp_id", 2001)
            .putExtra("dtc_id", AppSharedPreference.readInt(app, "dtc_id", 0).toString())
            .putExtra("content_name", "Safety Basics Quiz").putExtra("content_id", 3001).putExtra("content_mode", "5")).get()
        // Waits for the attempts count to be filled and the network container to be hidden. check
        // throws if runUntil gives up, so a failed load stops the test here rather than at a later
        // assertion.
        check(runUntil { text(quiz, R.id.remaining_question_count).isNotEmpty() && !shown(quiz, R.id.network_container) })
        return quiz
    }

    private fun begin(quiz: Activity): Activity {
        settle() // the screen drops a tap within a second of its clock's start
        quiz.v<View>(R.id.assessment_action_begin).performClick()
        // Begin starts the question screen by intent; nextStarted hands over that intent and
        // launch runs it, so the test holds both activities.
        val questions = launch(nextStarted()!!).get()
        check(runUntil { text(questions, R.id.question).isNotEmpty() })
        return questions
    }

    /**
     * Works only for positions whose view holder is currently bound; otherwise
     * findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun option(questions: Activity, position: Int): RadioButton =
        questions.v<RecyclerView>(R.id.question_options).findViewHolderForAdapterPosition(position)!!
            .itemView.v<RadioButton>(R.id.item_option)

    /**
     * Settles after each tap so that any rebinding finishes before the next position is looked up.
     */
    private fun pick(questions: Activity, vararg positions: Int) = positions.forEach { option(questions, it).performClick(); settle() }

    /**
     * Returns the checked positions, e.g. [0, 3] after tapping 0, 1, 3, 1 on a multiple-choice
     * question.
     */
    private fun checked(questions: Activity) =
        (0 until questions.v<RecyclerView>(R.id.question_options).adapter!!.itemCount).filter { option(questions, it).isChecked }

    /** Taps Next, Finish or Previous and waits for the question to change or the screen to close. */
    private fun go(questions: Activity, button: Int) {
        // Remembers the question text so the wait can tell the page changed. On the last Next the
        // screen finishes instead, which the isFinishing check covers.
        val before = text(questions, R.id.question)
        questions.v<View>(button).performClick()
        check(runUntil { questions.isFinishing || text(questions, R.id.question) != before })
        settle()
    }

    /** Answers the four questions with these option positions and hands the result to the quiz screen. */
    private fun takeQuiz(quiz: Activity, vararg answers: IntArray) {
        val questions = begin(quiz)
        // After the fourth answer, Next finishes the question screen, so the loop ends with it
        // finishing.
        answers.forEach { pick(questions, *it); go(questions, R.id.fl_next) }
        val finished = shadowOf(questions)
        // The two screens were launched separately, so receiveResult passes the finished screen's
        // result code and data to the quiz screen's onActivityResult.
        shadowOf(quiz).receiveResult(questions.intent, finished.resultCode, finished.resultIntent)
        // Either the hint or the last-attempt score appearing shows that the quiz screen has
        // handled the result.
        check(runUntil { shown(quiz, R.id.assessment_hint) || text(quiz, R.id.txt_last_attempt_score).isNotEmpty() })
        settle()
    }

    /**
     * One array per question, in question order. The second question is multiple choice and needs
     * three positions; takeAQuiz shows this set scoring 4/4.
     */
    private val allRight = arrayOf(intArrayOf(1), intArrayOf(0, 1, 3), intArrayOf(1), intArrayOf(0))

    @Test
    fun takeAQuiz() {
        val quiz = openQuiz()
        // The quiz starts with "3" in the remaining count and shows "2" after one attempt.
        assertEquals("3", text(quiz, R.id.remaining_question_count))
        takeQuiz(quiz, *allRight)
        assertEquals(listOf("2", "4/4"), listOf(text(quiz, R.id.remaining_question_count), text(quiz, R.id.txt_last_attempt_score)))
        assertTrue(text(quiz, R.id.assessment_hint).contains("Well done"))
        assertTrue(ShadowDialog.getShownDialogs().any { it is PointsDialog })
        // the voucher link in the success message
        val hint = quiz.v<TextView>(R.id.assessment_hint)
        (hint.text as Spanned).getSpans(0, hint.text.length, ClickableSpan::class.java).first().onClick(hint)
        // Waits for the latest dialog's standard message view to mention the voucher code.
        assertTrue(runUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains("voucher code") == true })
    }

    @Test
    fun aFailedAttemptShowsItsResult() {
        val quiz = openQuiz()
        // These positions are all wrong and give 0/4, and the View result action stays visible
        // after a failed attempt.
        takeQuiz(quiz, intArrayOf(0), intArrayOf(2), intArrayOf(0), intArrayOf(1))
        assertEquals(listOf("2", "0/4"), listOf(text(quiz, R.id.remaining_question_count), text(quiz, R.id.txt_last_attempt_score)))
        assertTrue(text(quiz, R.id.assessment_hint).contains("did not pass") && shown(quiz, R.id.assessment_action_view_result))
    }

    @Test
    fun resultAndSharing() {
        val quiz = openQuiz()
        // A wrong first answer followed by the last three right answers gives 3 of 4, as asserted
        // below.
        takeQuiz(quiz, intArrayOf(0), *allRight.drop(1).toTypedArray())
        quiz.v<View>(R.id.assessment_action_view_result).performClick()
        val resultIntent = nextStarted()!!
        val result = launch(resultIntent).get()
        check(runUntil { text(result, R.id.asmnt_status).isNotEmpty() })
        assertEquals("You got 3 of 4 correct.", text(result, R.id.asmnt_status))
        // The result list has one row per question.
        assertEquals(4, result.v<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        result.v<View>(R.id.share_result).performClick()
        val share = ShadowDialog.getLatestDialog()
        share.v<EditText>(R.id.et_email).setText("manager@braravan.test")
        // Counts the dialogs already shown, so that only those opened by Send are checked; any of
        // them still showing would be an error alert.
        val shownBefore = ShadowDialog.getShownDialogs().size
        share.v<View>(R.id.asmnt_send).performClick()
        settle()
        assertTrue(!share.isShowing && ShadowDialog.getShownDialogs().drop(shownBefore).none { it.isShowing }) // no error alert

        // Retake goes back to the quiz screen, which opens a new attempt
        result.v<View>(R.id.retake).performClick()
        // Retake finishes the result screen with an intent that carries dtc_id back.
        val back = shadowOf(result).resultIntent
        assertEquals(quiz.intent.getStringExtra("dtc_id"), back.getStringExtra("dtc_id"))
        // Hands the result back as in takeQuiz; the quiz screen is then expected to start a new
        // question screen by itself.
        shadowOf(quiz).receiveResult(resultIntent, shadowOf(result).resultCode, back)
        var next: Intent? = null
        assertTrue(runUntil { next = nextStarted(); next != null })
        // Compares only the text after the last dot, so both relative and full class names match.
        assertEquals("QuizQuestionActivity", next!!.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun attemptsLeftAndRetakeFollowTheAttemptsUsed() {
        // Records attempts through the repository instead of the screens. Each round begins an
        // attempt, stores result "0", reopens the quiz and opens its result.
        val token = BackendRule.stub.tokenFor(LEARNER)
        val repository = QuizRepository()
        val seen = (1..3).map {
            val attempt = repository.beginAssessment(token, "3001", "0", "11258", "501").reply()!!.result.toString()
            repository.updateAssessmentResult(token, attempt, "0", LEARNER, "11258", "501").reply()
            val quiz = openQuiz()
            quiz.v<View>(R.id.assessment_action_view_result).performClick()
            val result = launch(nextStarted()!!).get()
            check(runUntil { text(result, R.id.asmnt_status).isNotEmpty() })
            // Each round collects the remaining count, whether Begin is shown and whether Retake
            // is shown.
            listOf(text(quiz, R.id.remaining_question_count), shown(quiz, R.id.assessment_action_begin), shown(result, R.id.retake))
        }
        // Three attempts on a quiz with two retakes: after one the count is "2", after two it is
        // "1", and after three it is "0" with both Begin and Retake hidden.
        assertEquals(listOf(listOf("2", true, true), listOf("1", true, true), listOf("0", false, false)), seen)
    }

    @Test
    fun nextAndPreviousKeepTheChangedAnswer() {
        // Question 1's answer is changed between round trips to question 2, and each time the
        // latest choice is the one restored.
        val questions = begin(openQuiz())
        pick(questions, 0)
        go(questions, R.id.fl_next)
        go(questions, R.id.fl_previous)
        assertEquals(listOf(0), checked(questions))
        pick(questions, 1)
        go(questions, R.id.fl_next)
        go(questions, R.id.fl_previous)
        assertEquals(listOf(1), checked(questions))
    }

    @Test
    fun singleChoiceReplacesAndMultipleChoiceToggles() {
        val questions = begin(openQuiz())
        // On the single-choice question, tapping 0 and then 2 leaves only 2 checked.
        pick(questions, 0, 2)
        assertEquals(listOf(2), checked(questions))
        go(questions, R.id.fl_next)
        // On the multiple-choice question, position 1 is tapped twice and toggles off, which
        // leaves [0, 3].
        pick(questions, 0, 1, 3, 1)
        assertEquals(listOf(0, 3), checked(questions))
    }
}

/**
 * Throws at lookup when a view is absent, so a missing id fails at once; being file-private, these
 * helpers do not clash with the same-named ones in SurveyJobsTest.
 */
private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!
