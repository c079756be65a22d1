/*
 * Takes one quiz attempt through the quiz repository against the stub backend. The flow begins the
 * assessment, fetches a question with each of the four type codes, then updates and reads the
 * result. It ends with a read for an unknown attempt, which must fail.
 */
package com.braravan.repository

import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizRepositoryTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun anAttemptRunsFromItsFirstQuestionToItsResult() {
        val token = BackendRule.stub.tokenFor(LEARNER)
        val quiz = QuizRepository()
        // The attempt id arrives as the reply's result and is used as text in every later call.
        val attempt = quiz.beginAssessment(token, "3001", "0", "11258", "501").await()!!.result.toString()
        // every question type reaches its path: 1 first, 2 resume, 3 and 4 the question DisplayOrder names
        for (type in 1..4) {
            // The map is rebuilt for each type, so a change getQuestion makes to it cannot affect
            // the next iteration.
            val params = hashMapOf<String, Any?>("AssessmentId" to "3001", "AssessmentResultId" to attempt, "DisplayOrder" to 0)
            assertNotNull(quiz.getQuestion(token, params, type).await()!!.result!!.assessmentQuestion)
        }
        // The update and the read are checked through hasErrors and not through their contents.
        assertEquals(false, quiz.updateAssessmentResult(token, attempt, "0", LEARNER, "11258", "501").await()!!.hasErrors)
        assertEquals(false, quiz.getAssessmentResult(token, attempt, "0").await()!!.hasErrors)
        // a failed call still answers, with the HTTP code
        assertEquals(404, quiz.getAssessmentResult(token, "1", "0").await()!!.code)
    }
}
