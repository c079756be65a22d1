/*
 * Exercises the content info page, favourites, downloads and the Downloads screen, starting each
 * test signed in on a device with writable storage. Most paths go through favourites(), which
 * opens Favourites and waits for the wanted item to page in. info() opens that item's info page
 * from it and waits until its buttons have listeners. download() taps download, confirms the alert
 * and waits for the single ContentDao row. Removal uses the same control followed by confirm(),
 * and stored files are decrypted with AESEncryption to compare them with the served bytes.
 */
package com.braravan.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.common.AESEncryption
import com.braravan.common.AppSharedPreference
import com.braravan.db.DatabaseBuilder
import com.braravan.db.entity.ContentEntity
import com.braravan.deviceTasks
import com.braravan.describe
import com.braravan.launch
import com.braravan.model.LPRelatedContent
import com.braravan.nextStarted
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.writableStorage
import com.braravan.views.activity.ArticulateLaunchActivity
import com.braravan.model.LearnerSubmissionResponse.ContentDetailResult.TimeStampComments
import com.braravan.views.activity.ContentInfoViewActivity
import com.braravan.views.activity.ContentViewActivity
import com.braravan.views.activity.DocumentLaunchActivity
import com.braravan.views.activity.DownloadActivity
import com.braravan.views.activity.FavouritesActivity
import com.braravan.views.activity.HTMLContentLaunchActivity
import com.braravan.views.activity.ImageLaunchActivity
import com.braravan.views.activity.VideoContentLaunchActivity
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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

/** Content jobs: the info page, favourites, downloads and the Downloads screen, against the stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {

    @get:Rule
    val backend = BackendRule()
    @get:Rule
    val replies = MainThreadReplies()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks DatabaseBuilder for the instance current at that moment.
     */
    private val dao get() = DatabaseBuilder.getInstance(app)!!.contentDao()

    /** A signed-in learner on a device with mounted, roomy storage that may be written to. */
    @Before
    fun signInAsLearner() {
        signIn()
        deviceTasks()
        writableStorage()
    }

    /**
     * Reads every content row for the org and the stored user id, on a blocking call.
     */
    private fun rows(): List<ContentEntity> =
        runBlocking { dao.getContent(BackendRule.ORG_ID, AppSharedPreference.readString(app, "user_id", "")) }

    /**
     * parent lets a row's view be searched instead of the whole window.
     */
    private fun click(screen: Activity, id: Int, parent: View = screen.window.decorView) = parent.findViewById<View>(id)!!.performClick()

    /** Answers the alert on screen with its positive button. */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the positive button posts before the caller starts
        // waiting.
        ShadowLooper.idleMainLooper()
    }

    /** The Favourites screen as More opens it, once its list holds item id (paged in as the list binds). */
    @Suppress("UNCHECKED_CAST")
    private fun favourites(id: Int): Pair<FavouritesActivity, LPRelatedContent> {
        // dtc_id is stored as an Int preference but handed to the screen as a String extra.
        val intent = Intent(app, FavouritesActivity::class.java).putExtra("dtc_id", AppSharedPreference.readInt(app, "dtc_id", 0).toString())
        val screen = launch(intent).get() as FavouritesActivity
        val adapter = screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as PagedListAdapter<LPRelatedContent, *>
        var item: LPRelatedContent? = null
        // The condition also stores the match. If the id never pages in, item stays null and the
        // !! below throws.
        runUntil(20) { item = adapter.currentList?.firstOrNull { it?.id == id }; item != null }
        return screen to item!!
    }

    /** The info page of item id, opened from its Favourites row. */
    private fun info(id: Int): ContentInfoViewActivity {
        val (favourites, item) = favourites(id)
        // onInfoClick is called directly with the row's item instead of tapping the row.
        favourites.onInfoClick(item)
        val info = launch(nextStarted()!!).get() as ContentInfoViewActivity
        // its buttons answer taps once the description has loaded
        runUntil(30) { info.findViewById<View>(R.id.fl_download)!!.hasOnClickListeners() }
        return info
    }

    /** Downloads item id from its info page; returns its ContentDao row. */
    private fun download(id: Int): ContentEntity {
        val info = info(id)
        click(info, R.id.fl_download)
        confirm()
        runUntil(60) { rows().isNotEmpty() }
        // single() fails unless exactly one row exists, so this helper expects an empty content
        // table beforehand.
        return rows().single()
    }

    @Test
    fun infoPageShowsTheItemAndLaunchesItsViewer() {
        val info = info(1001)
        // The texts collected by describe must include the title, status, rating and section
        // headings listed here.
        assertTrue(describe(info).containsAll(listOf("Welcome to Braravan", "Completed", "4.0", "Description", "Tags")))
        val description = info.findViewById<WebView>(R.id.wv_short_desc)!!
        // The description reaches the WebView through loadDataWithBaseURL, and the shadow keeps
        // the data of the last call.
        assertTrue(shadowOf(description).lastLoadDataWithBaseURL.data.contains("Start here: how the academy works."))
        // fragments[1] is taken as the tags fragment, so this depends on the order in which the
        // fragments are added.
        val tags = info.supportFragmentManager.fragments[1].requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(tags.adapter!!.itemCount > 0)
        // Both the demo label and the lock must stay INVISIBLE for this item.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), listOf(R.id.txt_info_demo, R.id.fl_lock).map { info.findViewById<View>(it)!!.visibility })
        click(info, R.id.btn_launch)
        val viewer = nextStarted()!!
        // The viewer class and content_id are compared as one pair, so both must match together.
        assertEquals(DocumentLaunchActivity::class.java.name to 1001, viewer.component!!.className to viewer.getIntExtra("content_id", 0))
    }

    @Test
    fun downloadStoresTheFileEncryptedAndRemoveDeletesRowAndFile() {
        val row = download(1001)
        val stored = File(row.sdCardPath!!)
        assertTrue(stored.name.startsWith("enc") && stored.exists())
        // the stored copy is encrypted, and decrypts to the served file
        val served = URL(row.filePathUrl).readBytes()
        val plain = File(app.cacheDir, "plain.pdf")
        // decryptFile must return true while writing the plain copy into the cache directory.
        assertTrue(AESEncryption("AES").decryptFile(stored.path, plain.path))
        assertFalse(stored.readBytes().contentEquals(served))
        assertArrayEquals(served, plain.readBytes())

        // Tapping download on an item already downloaded and confirming must delete both the row
        // and the file.
        click(info(1001), R.id.fl_download)
        confirm()
        assertTrue(runUntil { rows().isEmpty() && !stored.exists() })
        // a 512 KB item downloads too: read as 512 MB, it would not fit the free space
        assertEquals(1017, download(1017).titleId)
    }

    /** Downloads (More): lists the offline copy, opens each file type in its viewer, removes one. */
    @Test
    fun downloadsScreenOpensEachTypeInItsViewerAndRemoves() {
        val row = download(1001)
        val viewers = mapOf("PDF" to DocumentLaunchActivity::class, "img" to ImageLaunchActivity::class,
            "STREAMING" to VideoContentLaunchActivity::class, "HTML" to HTMLContentLaunchActivity::class,
            "Articulate" to ArticulateLaunchActivity::class, "eBook" to ArticulateLaunchActivity::class)
        // Copies the downloaded row once for each remaining type, without a file path. drop(1)
        // skips PDF, so "img" gets id 1100, "STREAMING" 1101, and so on up to "eBook" at 1104,
        // giving six rows from one real download.
        runBlocking { viewers.keys.drop(1).forEachIndexed { i, type -> dao.insertContent(row.copy(titleId = 1100 + i, fileType = type, sdCardPath = null)) } }
        val downloads = launch(Intent(app, DownloadActivity::class.java).putExtra("dtc_id", "7")).get() as DownloadActivity
        val list = downloads.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(runUntil { list.adapter!!.itemCount == viewers.size })
        // Each row's card is tapped in turn, and the started intent's file_type, class and
        // from_download flag are collected.
        val opened = (0 until viewers.size).map { i ->
            click(downloads, R.id.content_card, list.findViewHolderForAdapterPosition(i)!!.itemView)
            val intent = nextStarted()!!
            Triple(intent.getStringExtra("file_type"), intent.component!!.className, intent.getBooleanExtra("from_download", false))
        }
        // The results are compared as sets, so row order does not matter; Articulate and eBook
        // must both open ArticulateLaunchActivity.
        assertEquals(viewers.map { Triple(it.key, it.value.java.name, true) }.toSet(), opened.toSet())

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        click(downloads, R.id.img_content_download, first)
        confirm()
        // Removing the first row must lower both the table and the list by one.
        assertTrue(runUntil { rows().size == viewers.size - 1 && list.adapter!!.itemCount == viewers.size - 1 })
    }

    /** The assessment media viewer hands the timed comments back to the re-submission page only. */
    @Test
    fun mediaViewerHandsBackTheCommentMapToReSubmission() {
        // A single timed comment, "Good pace", added at 12.
        val comments = arrayListOf(TimeStampComments().apply { comments = "Good pace"; commentAddedOn = 12 })
        // The viewer is opened twice, once from the re-submission page and once not, and each time
        // back ends it before its result is read.
        val results = listOf(true, false).map { fromReSubmission ->
            val viewer = launch(Intent(app, ContentViewActivity::class.java).putExtra("file_type", "STREAMING")
                .putExtra("launch_url", "${BackendRule.stub.baseUrl()}files/content/1003/video.mp4").putExtra("assessment_name", "Pitch")
                .putExtra("video_comments", comments).putExtra("is_uploaded_file", false)
                .putExtra("from_re_submission_page", fromReSubmission)).get()
            viewer.onBackPressed()
            // resultIntent is null when no result was set, which gives null for that run.
            shadowOf(viewer).resultIntent?.getSerializableExtra("comment_map")
        }
        // Only the re-submission run returns comment_map, keyed by commentAddedOn: 12 to "Good
        // pace".
        assertEquals(listOf(hashMapOf(12 to "Good pace"), null), results)
    }
}
