/*
 * Drives each content viewer activity as a signed-in learner and checks four things: what it
 * loads, its JavaScript bridge, the points pop-up on completion, and its offline copy. Every test
 * opens a viewer through open(), which builds the launch intent and, when given a file name,
 * fetches that file from the stub server, encrypts it into the cache and switches the device
 * offline. Offline is never switched back on within a test, so the offline opens come last in each
 * one. Results arrive asynchronously, so assertions poll with runUntil instead of checking once.
 */
package com.braravan.jobs

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.webkit.WebView
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.common.AESEncryption
import com.braravan.deviceTasks
import com.braravan.launch
import com.braravan.online
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.writableStorage
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.braravan.views.activity.ArticulateLaunchActivity
import com.braravan.views.activity.DocumentLaunchActivity
import com.braravan.views.activity.HTMLContentLaunchActivity
import com.braravan.views.activity.ImageLaunchActivity
import com.braravan.views.activity.VideoContentLaunchActivity
import com.braravan.views.dialog.PointsDialog
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import kotlin.reflect.KClass

/** Viewers: launch data, viewed status and details, points pop-ups on completion, and the offline copy. */
@RunWith(RobolectricTestRunner::class)
class ViewerJobsTest {

    @get:Rule
    val backend = BackendRule()
    @get:Rule
    val replies = MainThreadReplies()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base URL of item files on the stub server, laid out as files/content/<id>/<name>.
     */
    private val files = "${BackendRule.stub.baseUrl()}files/content"

    /**
     * Runs before every test, in this order: sign in, then set up the device tasks, then make
     * storage writable.
     */
    @Before
    fun signInAsLearner() {
        signIn()
        deviceTasks()
        writableStorage()
    }

    /** Opens item id in viewer as the info page does; with file, an encrypted copy of it offline as the Downloads screen does; more adds extras. */
    private fun <T : Activity> open(viewer: KClass<T>, id: Int, type: String, file: String? = null, more: Intent.() -> Unit = {}): T {
        // The extras mix String, Int and Boolean values; on Android a getStringExtra call on a key
        // put as an Int returns null, so keep each type as it is.
        val intent = Intent(app, viewer.java).putExtra("dtc_id", "7").putExtra("content_name", "Item $id").putExtra("content_id", id)
            .putExtra("content_mode", "1").putExtra("file_type", type).putExtra("channel_id", 0).putExtra("permission_id", "0")
            .putExtra("set_access_id", "0").putExtra("is_demo", "0").putExtra("is_lp", false)
        if (file != null) {
            // Fetches the plain file while the stub is still reachable; it is kept only as the
            // input for encryption.
            val plain = File(app.cacheDir, file).apply { writeBytes(URL("$files/$id/$file").readBytes()) }
            val stored = File(app.cacheDir, "enc$file")
            // The viewer gets only the encrypted copy, so it has to decrypt the file itself; the
            // document test checks the decrypted bytes against the original.
            AESEncryption("AES").encryptFile(plain.path, stored.path)
            intent.putExtra("from_download", true).putExtra("file_path", stored.path).putExtra("doc_base_page", "index.html")
                .putExtra("water_mark", BackendRule.LEARNER)
            // Switched off only after the copy exists, and never switched back on, so any later
            // open() in the same test also runs offline.
            online(false)
        }
        // The controller yields a plain Activity, so it is cast to the requested viewer type.
        @Suppress("UNCHECKED_CAST")
        return launch(intent.apply(more)).get() as T
    }

    /**
     * The !! makes a layout without web_view fail the test here, not in a later assertion.
     */
    private fun webView(screen: Activity) = screen.findViewById<WebView>(R.id.web_view)!!

    /** Lets the viewers' timers due within seconds run. */
    private fun pass(seconds: Long) = ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)

    /** Opens item id offline without a downloaded copy: the viewer tells of the network instead of a blank screen. */
    private fun <T : Activity> offlineWithoutDownload(viewer: KClass<T>, id: Int, type: String): Boolean {
        // Leaves the device offline for the rest of the test.
        online(false)
        open(viewer, id, type)
        // If the latest dialog is missing or not an AlertDialog, the safe calls give null and the
        // method returns false.
        val message = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text
        return message == app.getString(R.string.alert_network_message)
    }

    /**
     * True as soon as the most recent dialog is a PointsDialog, which means the viewer reported
     * completion.
     */
    private fun pointsShown() = runUntil(20) { ShadowDialog.getLatestDialog() is PointsDialog }

    @Test
    fun documentViewerAnswersItsBridgeSavesAnnotationsAndCompletesPageByPage() {
        val viewer = open(DocumentLaunchActivity::class, 1021, "PDF")
        val page = webView(viewer)
        // PDFs are shown in the bundled reader page, not loaded straight from the server.
        assertTrue(runUntil { shadowOf(page).lastLoadedUrl == "file:///android_asset/html5_v3.2.0/MobileReaderControl.html" })
        val bridge = shadowOf(page).getJavascriptInterface("Android") as DocumentLaunchActivity.WebViewerJavaScriptInterface
        // The bridge hands the reader the item's server file and the learner's name as the
        // watermark.
        assertEquals("$files/1021/document.pdf" to BackendRule.LEARNER, bridge.getXodContentUri() to bridge.ReturnWatermark())
        // Saved through the first viewer so that the second open, below, can read it back.
        bridge.SaveAnnotation("<highlight page=\"1\"/>")
        // the viewer adds its bridge once the item's details have come back
        val second = shadowOf(webView(open(DocumentLaunchActivity::class, 1021, "PDF")))
        assertTrue(runUntil { second.getJavascriptInterface("Android") != null })
        val again = second.getJavascriptInterface("Android") as DocumentLaunchActivity.WebViewerJavaScriptInterface
        assertTrue(runUntil { again.LoadAnnotation() == "<highlight page=\"1\"/>" })
        // each page seen counts once; the last one completes the document and earns its points
        bridge.getTotalPageNumberResult("4")
        (1..4).forEach { bridge.GetPageIndex("$it") }
        assertTrue(pointsShown())

        assertTrue(offlineWithoutDownload(DocumentLaunchActivity::class, 1021, "PDF"))
        val offline = open(DocumentLaunchActivity::class, 1021, "PDF", "document.pdf")
        val uri = (shadowOf(webView(offline)).getJavascriptInterface("Android") as DocumentLaunchActivity.WebViewerJavaScriptInterface).getXodContentUri()
        // The URI points to the decrypted file, so its bytes must equal the original's.
        assertTrue(File(uri).readBytes().contentEquals(URL("$files/1021/document.pdf").readBytes()))
    }

    @Test
    fun imageViewerCompletesAfterItsTimeAndOpensItsOfflineCopy() {
        val viewer = open(ImageLaunchActivity::class, 1002, "img")
        assertTrue(runUntil { viewer.findViewById<View>(R.id.image)!!.isShown })
        // No call is made here; the viewer's own timer is what brings up the points pop-up.
        assertTrue(pointsShown())
        open(ImageLaunchActivity::class, 1002, "img", "image.png")
        // The offline image is decrypted to this fixed name in the external Documents folder.
        val copy = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "tempimg.img")
        assertTrue(runUntil { copy.exists() && copy.readBytes().contentEquals(URL("$files/1002/image.png").readBytes()) })
    }

    @Test
    fun videoViewerShowsTheWatermarkHidesItsBarsAndCompletesAtTheEnd() {
        val viewer = open(VideoContentLaunchActivity::class, 1003, "STREAMING")
        val watermark = viewer.findViewById<TextView>(R.id.watermarklayout)!!
        assertTrue(runUntil { watermark.isShown && watermark.text.toString() == BackendRule.LEARNER })
        assertTrue(runUntil { viewer.findViewById<View>(R.id.toolbar)!!.visibility == View.GONE })
        // Called directly in place of playing the video to its end.
        viewer.afterVideoCompleted()
        assertTrue(pointsShown())
        assertTrue(offlineWithoutDownload(VideoContentLaunchActivity::class, 1003, "STREAMING"))
        val offline = open(VideoContentLaunchActivity::class, 1003, "STREAMING", "video.mp4")
        // Read at once, without polling, because the watermark is expected to be set on open.
        assertEquals(BackendRule.LEARNER, offline.findViewById<TextView>(R.id.watermarklayout)!!.text.toString())
    }

    @Test
    fun htmlViewerLoadsTheUnpackedBasePageOnlineAndOffline() {
        val viewer = open(HTMLContentLaunchActivity::class, 1004, "HTML")
        assertTrue(runUntil { shadowOf(webView(viewer)).lastLoadedUrl?.endsWith("/index.html") == true })
        assertTrue(pointsShown())
        val offline = open(HTMLContentLaunchActivity::class, 1004, "HTML", "package.zip")
        // The offline package is unpacked under a directory ending in .decodedfile.
        assertTrue(runUntil { shadowOf(webView(offline)).lastLoadedUrl?.endsWith(".decodedfile/index.html") == true })
    }

    @Test
    fun articulateViewerLoadsItsPageAndCompletesUnlessDemo() {
        // The more block runs after the default extras, so is_demo "1" replaces "0".
        val demo = open(ArticulateLaunchActivity::class, 1006, "Articulate") { putExtra("is_demo", "1") }
        assertTrue(runUntil { shadowOf(webView(demo)).lastLoadedUrl == "$files/1006/index.html" })
        // Lets ten seconds of timers run, which is enough time for a completion to fire if the
        // viewer were going to record one.
        pass(10)
        // A short wait that must end without a points pop-up, because demo views earn none.
        assertFalse(runUntil(2) { ShadowDialog.getLatestDialog() is PointsDialog })
        open(ArticulateLaunchActivity::class, 1006, "Articulate")
        assertTrue(pointsShown())
        // a catalog download carries is_catalog; its base page is still found in the unpacked copy
        val offline = open(ArticulateLaunchActivity::class, 1006, "Articulate", "package.zip") {
            putExtra("doc_base_page", "story.html").putExtra("is_catalog", true)
        }
        // Here the base page is expected at the top of external Documents, not in a .decodedfile
        // folder.
        val story = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "story.html").absolutePath
        assertTrue(runUntil { shadowOf(webView(offline)).lastLoadedUrl?.endsWith(story) == true })
        // the unpacked pages may read their own files but reach no other origin
        assertFalse(webView(offline).settings.allowUniversalAccessFromFileURLs)
    }
}
