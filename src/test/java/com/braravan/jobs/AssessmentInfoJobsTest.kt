/*
 * Robolectric tests that open single assessments as the learner. They cover how the content shows
 * (video, slides, HTML or image), a timed comment on a video, the info menu's tabs, recording and
 * uploading a video answer, and the results tabs. Each test signs in before it runs. A screen is
 * launched with the same extras the lists pass, and the test taps through it, handing results back
 * between activities by hand with receiveResult. What the server kept is read back through
 * AssessmentViewModel calls, so each check covers the round trip and not just the UI.
 */
package com.braravan.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.media.CamcorderProfile
import android.view.SurfaceView
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.describe
import com.braravan.launch
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.nextStarted
import com.braravan.reply
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.AssessmentLaunchActivity
import com.braravan.views.activity.LearnerSubmissionActivity
import com.braravan.views.activity.VideoRecordingActivity
import com.braravan.views.custom.videoplayer.CRVideoPlayer
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog

/** Launching an assessment, its info menu, a recorded answer and the results, against the stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
class AssessmentInfoJobsTest {

    @get:Rule
    val backend = BackendRule()
    @get:Rule
    val replies = MainThreadReplies()
    /**
     * The Robolectric application, used to build intents and to reach the shadow permission and
     * system services.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signInAsLearner() {
        signIn()
    }

    /** Opens an assessment as the My assessments list does, once its launch data has arrived (the toolbar shows). */
    private fun launchScreen(id: Int, name: String): Activity {
        // The dtc_id "7", is_lp false and lp_id 0 match what the My assessments list passes for an
        // item that does not belong to a learning path.
        val screen = launch(Intent(app, AssessmentLaunchActivity::class.java).putExtra("content_name", name)
            .putExtra("assessment_id", id).putExtra("dtc_id", "7").putExtra("is_lp", false).putExtra("lp_id", 0)).get()
        assertTrue(runUntil(30) { screen.findViewById<View>(R.id.app_bar)!!.visibility == View.VISIBLE })
        return screen
    }

    /** The submission screen as the lists open it. */
    private fun submissionPage(id: Int, name: String) = launch(Intent(app, LearnerSubmissionActivity::class.java)
        .putExtra("assessment_id", id).putExtra("content_name", name).putExtra("dtc_id", "7").putExtra("graders", "Grace Grader")).get()

    /** The learner's submission as the server holds it, read through the app's own call. */
    private fun stored(assessment: Int): LearnerSubmissionResponse.ContentDetailResult =
        AssessmentViewModel(app).getSubmissionDetail(assessment.toString(), 0, 0, "0", false).reply()!!.result!!

    /**
     * Reads only the rows the list currently has laid out as children, not every item in its
     * adapter.
     */
    private fun texts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    // ---------------------------------------------------------------- Launch

    @Test
    fun theContentShowsAsVideoDocumentHtmlOrImage() {
        // Assessment 4006 has video content, so its player view becomes visible.
        val video = launchScreen(4006, "Practice task 01")
        assertEquals("Practice task 01", video.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.video_player_cr)!!.visibility)
        // Slides open in the document reader, which is handed the file's address
        val slides = shadowOf(launchScreen(4008, "Practice task 03").findViewById<WebView>(R.id.web_view)!!)
        assertEquals("file:///android_asset/html5_v3.2.0/MobileReaderControlForAssessment.html", slides.lastLoadedUrl)
        val document = slides.getJavascriptInterface("Android") as AssessmentLaunchActivity.WebViewerJavaScriptInterface
        // The document reader is given an address on the local loopback host, from which it
        // fetches the file.
        assertTrue(document.getXodContentUri().startsWith("http://127.0.0.1:"))
        // HTML content is loaded straight into the web view from the same local host.
        val html = shadowOf(launchScreen(4005, "Safety walk-through").findViewById<WebView>(R.id.web_view)!!)
        assertTrue(html.lastLoadedUrl.startsWith("http://127.0.0.1:"))
        val image = launchScreen(4002, "Demonstrate extinguisher use")
        assertEquals(View.VISIBLE, image.findViewById<View>(R.id.img_content)!!.visibility)
        // The instruction button shows the assessment's description
        image.findViewById<View>(R.id.fab_instruction)!!.performClick()
        val instruction = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.alert_webview_txt_desc)!!
        // The dialog loads the description wrapped in html tags, which is why the expected string
        // carries them.
        assertEquals("<html>Record or upload your work for: Demonstrate extinguisher use.</html>", shadowOf(instruction).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun aTimedCommentOnTheVideoGoesOnToTheSubmission() {
        val player = launchScreen(4006, "Practice task 01").findViewById<CRVideoPlayer>(R.id.video_player_cr)!!
        // The comment icon shows only once the player is ready.
        assertTrue(runUntil { player.imgComment.visibility == View.VISIBLE })
        player.imgComment.performClick()
        player.findViewById<EditText>(R.id.edt_comment)!!.setText("Good pace here")
        player.btnSaveComment.performClick()
        player.imgAssessment.performClick()
        val submission = nextStarted()!!
        // The comment is passed on in a map keyed by 0, and the server later returns it as
        // commentAddedOn 0 with the same text.
        assertEquals(hashMapOf(0 to "Good pace here"), submission.getSerializableExtra("comment_map"))
        launch(submission).get().findViewById<View>(R.id.button_save_answer)!!.performClick()
        // The condition never holds, so the call returns only when runUntil gives up, which gives
        // the save request time to finish.
        runUntil(3) { false }
        assertEquals(listOf(0 to "Good pace here"), stored(4006).timeStampComments!!.map { it!!.commentAddedOn to it.comments })
    }

    // ---------------------------------------------------------------- Info menu

    @Test
    fun theInfoMenuShowsOverviewRatingsCommentsAndTags() {
        // Menu item1 opens the assessment details screen, whose intent is launched next.
        shadowOf(launchScreen(4006, "Practice task 01")).clickMenuItem(R.id.item1)
        val menu = launch(nextStarted()!!).get() as AppCompatActivity
        val pager = menu.findViewById<ViewPager>(R.id.assessment_details_viewpager)!!
        // Moves the pager and waits, then picks the fragment that is both resumed and marked
        // visible, because the pager also keeps its neighbours' fragments resumed.
        fun page(i: Int): View {
            pager.currentItem = i
            runUntil(2) { false }
            return menu.supportFragmentManager.fragments.first { it.isResumed && it.userVisibleHint }.requireView()
        }
        val tabs = menu.findViewById<TabLayout>(R.id.assessment_details_tabs)!!
        assertEquals(listOf("Overview", "Ratings", "Comments", "Tags"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val overview = shadowOf(page(0).findViewById<WebView>(R.id.alert_webview_txt_desc)!!).lastLoadData.data
        // The overview is loaded as Base64 data, so it is decoded with flag 0 (default) before it
        // is compared.
        assertEquals("Record or upload your work for: Practice task 01.", String(android.util.Base64.decode(overview as String, 0)))

        val ratings = page(1)
        val stars = listOf(R.id.txt_ass_user_rating_five, R.id.txt_ass_user_rating_four, R.id.txt_ass_user_rating_three,
            R.id.txt_ass_user_rating_two, R.id.txt_ass_user_rating_one)
        // The five counts are listed from five stars down to one, and none has a vote yet.
        assertEquals(List(5) { "0" }, stars.map { ratings.findViewById<TextView>(it)!!.text.toString() })
        val bar = ratings.findViewById<RatingBar>(R.id.assessment_user_rated)!!
        bar.rating = 4f
        // Setting the rating from code reports fromUser as false, so the listener is called
        // directly with true, as a touch would call it.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 4f, true)
        // After the vote of 4, the four-star count goes from 0 to 1.
        assertTrue(runUntil { ratings.findViewById<TextView>(R.id.txt_ass_user_rating_four)!!.text == "1" })

        val comments = page(2)
        val list = comments.findViewById<RecyclerView>(R.id.ass_comments_recycler_view)!!
        comments.findViewById<EditText>(R.id.edt_comment)!!.setText("Where do I start?")
        comments.findViewById<View>(R.id.btn_comment_submit)!!.performClick()
        // The posted comment must be the only row in the list.
        assertTrue(runUntil { texts(list, R.id.txt_comment) == listOf("Where do I start?") })
        // Deleting that row must leave the list empty.
        list.getChildAt(0).findViewById<View>(R.id.txt_delete)!!.performClick()
        assertTrue(runUntil { list.childCount == 0 })

        val tags = page(3).findViewById<RecyclerView>(R.id.recyclerView_Tags)!!
        assertTrue(runUntil { texts(tags, R.id.txttitle) == listOf("Foundations") })
    }

    // ---------------------------------------------------------------- Recorded answer

    /**
     * A back and a front camera, then "Practice task 06"'s submission page opens the recorder and the
     * user starts recording: the page, the intent that opened the recorder, and the recorder.
     */
    private fun startRecording(): Triple<Activity, Intent, VideoRecordingActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // Camera id 0 faces back and id 1 faces front; each one gets a CIF camcorder profile for
        // the recorder to use.
        listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEachIndexed { id, facing ->
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing })
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_CIF,
                ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_CIF, 2, 2, 30, 384000, 352, 288, 3, 64000, 8000, 1))
        }
        val page = submissionPage(4011, "Practice task 06")
        page.findViewById<View>(R.id.cv_record)!!.performClick()
        // The intent is kept so that the recorder's result can later be handed back to the page
        // against it.
        val toRecorder = shadowOf(page).nextStartedActivityForResult.intent
        val recorder = launch(toRecorder).get() as VideoRecordingActivity
        // The camera's surface appears, and the user starts recording
        val surface = recorder.findViewById<SurfaceView>(R.id.surface_view)!!
        // Tells each callback on the fake holder that the surface exists, which is what lets the
        // recorder use the camera.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        recorder.findViewById<View>(R.id.img_start)!!.performClick()
        // The video container becomes visible once recording has started.
        assertTrue(runUntil { recorder.findViewById<View>(R.id.ll_video_container)!!.visibility == View.VISIBLE })
        return Triple(page, toRecorder, recorder)
    }

    @Test
    fun aRecordedVideoIsUploadedAndItsNameGoesBackToTheSubmission() {
        val (page, toRecorder, recorder) = startRecording()
        // What the camera recorded, then stop
        File(shadowOf(recorder.mediaRecorder!!).outputPath).writeBytes("recorded frames".toByteArray())
        // A second tap on the start button stops the recording.
        recorder.findViewById<View>(R.id.img_start)!!.performClick()
        recorder.findViewById<View>(R.id.img_save_record)!!.performClick()

        // The preview is opened for a result, so its reply has to be passed back to the recorder
        // by hand.
        val toPreview = shadowOf(recorder).nextStartedActivityForResult.intent
        val preview = launch(toPreview).get()
        preview.findViewById<EditText>(R.id.edt_file_name)!!.setText("My pitch")
        preview.findViewById<View>(R.id.button_upload)!!.performClick()
        assertTrue(runUntil { preview.isFinishing })
        // Gives the preview's result intent to the recorder, which then finishes in turn.
        shadowOf(recorder).receiveResult(toPreview, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        assertTrue(recorder.isFinishing)
        // Passes the recorder's result on to the submission page, which sends the upload to the
        // server.
        shadowOf(page).receiveResult(toRecorder, Activity.RESULT_OK, shadowOf(recorder).resultIntent)
        runUntil(3) { false }

        val submission = stored(4011)
        val file = submission.submissionDocuments!!.single()!!
        // The typed name "My pitch" is stored as "My pitch.mp4", with type code 5.
        assertEquals(listOf("My pitch.mp4", 5), listOf(file.fileName, file.fileTypeCode))
        val media = AssessmentViewModel(app).displayMediaFile(file.url, "4011", submission.submissionId).reply()!!
        // Fetching the file from the launch URL must return the exact bytes written at the output
        // path.
        assertEquals("recorded frames", String(URL(media.result!!.launchUrl).readBytes()))
    }

    @Test
    fun aDiscardedRecordingLeavesNoFileBehind() {
        val recorder = startRecording().third
        val recorded = File(shadowOf(recorder.mediaRecorder!!).outputPath).apply { writeBytes("recorded frames".toByteArray()) }
        // stop, then throw the recording away
        recorder.findViewById<View>(R.id.img_start)!!.performClick()
        recorder.findViewById<View>(R.id.img_discard_record)!!.performClick()
        // Discarding after stopping must delete the file at the recorder's output path.
        assertTrue(!recorded.exists())
    }

    // ---------------------------------------------------------------- Results

    @Test
    fun resultsListTheGradersThenFeedbackAndRubricShow() {
        val page = submissionPage(4005, "Safety walk-through")
        val tabs = page.findViewById<TabLayout>(R.id.tabs)!!
        // Tab 1 lists the graders and the score.
        tabs.getTabAt(1)!!.select()
        assertTrue(runUntil { describe(page).containsAll(listOf("Grace Grader", "5 / 10")) })
        page.findViewById<View>(R.id.btn_feedback)!!.performClick()
        val feedback = launch(shadowOf(page).nextStartedActivityForResult.intent).get()
        assertTrue(runUntil { describe(feedback).any { it.contains("You skipped the fire door check") } })
        // The grade line is checked only after the wait above, which ensures the feedback has
        // loaded.
        assertTrue(describe(feedback).contains("Grade : 5/10 Points"))
        // Back from the resubmission it asked for, the feedback screen tells the results to reload
        feedback.findViewById<View>(R.id.txt_resubmission)!!.performClick()
        // Returns RESULT_OK from the resubmission screen; the feedback screen must then set
        // RESULT_OK itself, so the results reload.
        shadowOf(feedback).receiveResult(shadowOf(feedback).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).resultCode)

        // Tab 2 shows the rubric's criteria.
        tabs.getTabAt(2)!!.select()
        assertTrue(runUntil { describe(page).containsAll(listOf("Procedure", "Safety")) })
    }
}
