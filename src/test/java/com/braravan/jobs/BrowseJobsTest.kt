/*
 * Drives the browsing paths from Home under Robolectric: carousels, the catalog with its paging,
 * file-type filters, folders, header search and encrypted download, channel groups, learning
 * paths, the advanced search tag filter, favourites and the More menu. home() signs in, runs the
 * device tasks, launches Home and taps a bottom tab. The helpers then wait for views to show, read
 * paged adapters, lay out single rows and follow started activities. Because Robolectric records
 * startActivity calls instead of running them, started() checks the class of each intent and
 * open() launches it. Expected names and counts come from the data the backend rule serves.
 */
package com.braravan.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braravan.BackendRule
import com.braravan.MainThreadReplies
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.db.DatabaseBuilder
import com.braravan.deviceTasks
import com.braravan.launch
import com.braravan.model.CatalogContent
import com.braravan.nextStarted
import com.braravan.runUntil
import com.braravan.signIn
import com.braravan.writableStorage
import com.braravan.views.activity.*
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.fragment.CatalogFragment
import com.braravan.views.fragment.ChannelFragment
import com.braravan.views.fragment.LearningPathFragment
import com.braravan.views.fragment.MoreFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {

    @get:Rule
    val backend = BackendRule()
    @get:Rule
    val replies = MainThreadReplies()
    private val app = RuntimeEnvironment.getApplication()

    /** Signs in and opens Home on the tab whose id is given. */
    private fun home(tab: Int = R.id.navigation_home): HomeActivity {
        // The intent returned by signIn is launched only after deviceTasks has run.
        val intent = signIn()
        deviceTasks()
        val home = launch(intent).get() as HomeActivity
        // Waits until topMenu is set, then taps the tab and pauses so its fragment can attach and
        // draw.
        runUntil { home.topMenu != null }
        home.findViewById<View>(tab)!!.performClick()
        runUntil(1) { false }
        return home
    }

    /**
     * first throws if no fragment of type T is attached, and requireView throws if its view is not
     * yet created.
     */
    private inline fun <reified T : Fragment> HomeActivity.tab(): View =
        supportFragmentManager.fragments.first { it is T }.requireView()

    /** The first view with this id under root, once one is shown. */
    private fun <T : View> View.shown(id: Int): T = also { runUntil { findViewById<View>(id)?.isShown == true } }.findViewById(id)!!

    /**
     * The search starts from the window's decor view, so it covers the whole screen, dialogs
     * excluded.
     */
    private fun Activity.shown(id: Int): View = window.decorView.shown(id)

    /**
     * Returns performClick's result after a pause, so the work the click posts has run before the
     * caller looks.
     */
    private fun click(view: View) = view.performClick().also { runUntil(1) { false } }

    /** The activity started next, which must be of type. */
    private fun started(type: Class<*>): Intent = nextStarted()!!.also { assertEquals(type.name, it.component!!.className) }

    /**
     * The next started intent must be for type; it is then launched by hand.
     */
    private fun open(type: Class<*>) = launch(started(type)).get()

    /** The items a paged list shows once it shows at least min of them. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items(min: Int = 1): List<T> {
        // The cast is unchecked: T is taken on trust, and an adapter that is not paged throws
        // ClassCastException here.
        val adapter = adapter as PagedListAdapter<T, *>
        // runUntil's result is ignored. If fewer than min items arrive, whatever is there is
        // returned, and the caller's own assertion fails.
        runUntil { (adapter.currentList?.size ?: 0) >= min }
        return adapter.currentList!!.toList()
    }

    private fun RecyclerView.row(position: Int): View {
        // Scrolls to the position and lays out a 1000×5000 box so the holder exists. The !! throws
        // if the row still falls outside what was laid out.
        scrollToPosition(position); measure(0, 0); layout(0, 0, 1000, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks the view id in the row at position. */
    private fun RecyclerView.clickRow(position: Int, id: Int = R.id.card) = click(row(position).findViewById(id)!!)

    /**
     * Waits for the view to show and then for non-empty text, because totals are filled in after
     * loading. If neither wait succeeds, the text is returned as it is.
     */
    private fun text(view: View, id: Int) = view.shown<TextView>(id).let { runUntil { it.text.isNotEmpty() }; it.text.toString() }

    /**
     * setQuery with submit true fires the SearchView's submit listener, as pressing search would.
     */
    private fun searchFromHeader(home: HomeActivity, query: String) =
        (home.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_home_search).actionView as SearchView).setQuery(query, true)

    @Test
    fun homeCarouselsOpenLaunchInfoAndViewAllWithItsTotal() {
        val home = home()
        // Only the class name suffix is checked for the activity that a content card starts.
        click(home.shown(R.id.content_card))
        assertTrue(nextStarted()!!.component!!.className.endsWith("LaunchActivity"))
        click(home.shown(R.id.img_content_info))
        started(ContentInfoViewActivity::class.java)
        // a "view more" card ends each carousel that holds more than the page shows
        val rows = home.shown(R.id.recycler_view) as RecyclerView
        // Each Home row is laid out and those holding a nested carousel are kept; the first
        // carousel whose last row shows the view-more card is picked.
        val carousel = (0 until rows.adapter!!.itemCount).mapNotNull { rows.row(it).findViewById<RecyclerView>(R.id.hh_recycler_view) }
            .first { it.row(it.adapter!!.itemCount - 1).findViewById<View>(R.id.view_more_card)!!.visibility == View.VISIBLE }
        carousel.clickRow(carousel.adapter!!.itemCount - 1, R.id.view_more_card)
        // ViewAll must show "Total" followed by digits.
        assertTrue(text(open(ViewAllActivity::class.java).window.decorView, R.id.txt_total_count).matches(Regex("Total \\d+")))
    }

    @Test
    fun loginStreakPopsUpAtHome() {
        home()
        // A PointsDialog showing soon after Home opens is taken as the login-streak pop-up.
        assertTrue(runUntil { ShadowDialog.getLatestDialog().let { it is PointsDialog && it.isShowing } })
    }

    @Test
    fun catalogPagesFiltersAndDrillsIntoFolders() {
        val home = home(R.id.navigation_catalog)
        val list = home.tab<CatalogFragment>().shown<RecyclerView>(R.id.recycler_view)
        // 3 folders and 15 items at the top: the second page of 16 comes as the list is shown
        assertEquals(18, list.items<CatalogContent>(18).size)

        val filter = home.tab<CatalogFragment>().findViewById<Spinner>(R.id.catalog_filter)!!
        // After each selection, the list must hold exactly the named items, in that order.
        filter.setSelection(1) // PDF
        // This pause lets the first filter's reload start before the list is read.
        runUntil(2) { false }
        assertTrue(runUntil { list.items<CatalogContent>().map { it.name } == listOf("Code of conduct", "Employee handbook") })
        filter.setSelection(11) // img
        assertTrue(runUntil { list.items<CatalogContent>().map { it.name } == listOf("Org chart", "Store layout") })
        // Position 0 must bring back all 18 items.
        filter.setSelection(0)
        assertTrue(runUntil { list.items<CatalogContent>().size == 18 })

        // Archive is a folder, so clicking it opens CatalogContentActivity for its contents.
        list.clickRow(list.items<CatalogContent>().indexOfFirst { it.name == "Archive" })
        val archive = open(CatalogContentActivity::class.java)
        val folders = archive.shown(R.id.recycler_view) as RecyclerView
        // The Archive folder holds one folder, 2019, which in turn holds one document.
        assertEquals(listOf("2019"), folders.items<CatalogContent>().map { it.name })
        folders.clickRow(0)
        val old = open(CatalogContentActivity::class.java).shown(R.id.recycler_view) as RecyclerView
        assertEquals(listOf("Old handbook"), old.items<CatalogContent>().map { it.name })
        old.clickRow(0)
        // Clicking a document rather than a folder starts DocumentLaunchActivity.
        started(DocumentLaunchActivity::class.java)

        // the header search looks through every folder
        searchFromHeader(home, "leave")
        // Results replace the catalog list: "leave" must match only Leave policy.
        assertTrue(runUntil { list.items<CatalogContent>().map { it.name } == listOf("Leave policy") })
        searchFromHeader(home, "xyzzy")
        // A query that matches nothing shows the empty-state text.
        assertEquals("No data available", text(home.tab<CatalogFragment>(), R.id.txt_no_data_available))
    }

    @Test
    fun catalogInfoDownloadsAnEncryptedCopyAndRemovesIt() {
        val home = home(R.id.navigation_catalog)
        val list = home.tab<CatalogFragment>().shown<RecyclerView>(R.id.recycler_view)
        // Taps the info icon on the Employee handbook row, not the row's card.
        list.clickRow(list.items<CatalogContent>().indexOfFirst { it.name == "Employee handbook" }, R.id.img_channel_info)
        val info = open(CatalogInfoActivity::class.java)
        assertEquals("Employee handbook", (info.findViewById<TextView>(R.id.toolbar_title)!!).text.toString())
        // Storage is made writable before download, since the copy is written to external files.
        writableStorage()
        val dao = DatabaseBuilder.getInstance(app)!!.catalogContentDao()
        val user = AppSharedPreference.readString(app, "user_id", "")
        // Looks up the key row by org, the stored user id and the item's key; null means the item
        // is not downloaded.
        fun row() = runBlocking { dao.getCatalogContentKey(BackendRule.ORG_ID, user, "DOC-6101") }
        // The cast throws if the latest dialog is not an AlertDialog.
        fun confirm() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        click(info.shown(R.id.fl_download))
        confirm()
        // The wait bound is raised to 20, since the file is fetched and encrypted before the row
        // appears.
        assertTrue(runUntil(20) { row() != null })
        // single() requires exactly one file in the app's documents directory; its name must begin
        // with "enc" and it must not be empty.
        val copy = info.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.listFiles()!!.single()
        assertTrue(copy.name.startsWith("enc") && copy.length() > 0)

        click(info.shown(R.id.fl_download))
        confirm()
        // The same control, tapped and confirmed a second time, removes the key row.
        assertTrue(runUntil { row() == null })
    }

    /** The channels of the Channels tab's first row, Compliance, a group of channels. */
    private fun channelGroup(): RecyclerView {
        val home = home(R.id.navigation_channel)
        val list = home.tab<ChannelFragment>().shown<RecyclerView>(R.id.recycler_view)
        // Called only to wait for the paged list to fill.
        list.items<Any>()
        list.clickRow(0)
        return open(ChannelTagDetailActivity::class.java).shown(R.id.recycler_view) as RecyclerView
    }

    @Test
    fun channelsOpenGroupsContentAndItems() {
        val channels = channelGroup()
        // The group holds exactly 6 channels.
        assertEquals(6, channels.items<Any>().size)
        channels.clickRow(0)
        val channel = open(ChannelContentActivity::class.java)
        // Checked before the list, because the total is filled in once loading ends.
        assertTrue(text(channel.window.decorView, R.id.txt_total_count).matches(Regex("Total \\d+")))
        val items = channel.shown(R.id.recycler_view) as RecyclerView
        items.items<Any>()
        items.clickRow(0)
        assertTrue(nextStarted()!!.component!!.className.endsWith("LaunchActivity"))
        items.clickRow(0, R.id.img_channel_info)
        started(ContentInfoViewActivity::class.java)
    }

    @Test
    fun channelInfoFromAGroupKeepsTheChannelFileType() {
        val channels = channelGroup()
        channels.items<Any>()
        channels.clickRow(0, R.id.img_channel_info)
        // Info opened from a channel row must carry file_type "Channel".
        assertEquals("Channel", started(ContentInfoViewActivity::class.java).getStringExtra("file_type"))
    }

    @Test
    fun learningPathsShowTheirTotalAndOpenDetails() {
        val home = home(R.id.navigation_lp)
        val tab = home.tab<LearningPathFragment>()
        assertTrue(text(tab, R.id.txt_total_count).matches(Regex("Total \\d+")))
        val list = tab.shown<RecyclerView>(R.id.recycler_view)
        list.items<Any>()
        list.clickRow(0)
        // The intent must carry a cache_key extra.
        assertTrue(started(LearningPathDetailsActivity::class.java).hasExtra("cache_key"))
    }

    @Test
    fun advancedSearchFromTheHeaderFiltersByTags() {
        val home = home()
        searchFromHeader(home, "safety")
        val search = open(AdvanceSearchActivity::class.java)
        val list = search.shown(R.id.recycler_view) as RecyclerView
        val all = list.items<Any>().size
        // The header search is expected to clear show_award_popup; the default of true makes a
        // missing key fail.
        assertFalse(AppSharedPreference.readBoolean(app, "show_award_popup", true))
        ShadowDialog.getLatestDialog()?.dismiss()

        click(search.shown(R.id.fl_filter))
        // tag groups hold lists of parent tags, whose children have the check boxes
        fun boxes(list: ExpandableListView): List<CheckBox> = list.expandableListAdapter.let { tags ->
            (0 until tags.groupCount).flatMap { g -> (0 until tags.getChildrenCount(g)).map { tags.getChildView(g, it, false, null, list) } }
                .flatMap { v -> v.findViewById<ExpandableListView>(R.id.custom_expandable_list_view)?.let(::boxes) ?: listOf(v.findViewById(R.id.explv_cb)!!) }
        }
        // boxes walks every child view the adapter builds and descends into nested
        // ExpandableListViews. A leaf contributes its explv_cb check box, and the first enabled
        // box is ticked.
        boxes(search.findViewById(R.id.expandableListView)!!).first { it.isEnabled }.performClick()
        click(search.findViewById(R.id.btn_apply)!!)
        // One ticked tag must make the filter count read "1".
        assertEquals("1", search.findViewById<TextView>(R.id.txt_filter_count)!!.text.toString())
        // Filtered results must number at least one and fewer than the unfiltered total.
        assertTrue(runUntil { list.items<Any>().size in 1 until all })
    }

    @Test
    fun favouritesPageAndReloadAfterAChangeOnTheInfoScreen() {
        val home = home(R.id.navigation_more)
        click(home.tab<MoreFragment>().findViewById(R.id.favorites_card)!!)
        val favourites = open(FavouritesActivity::class.java)
        // Favourites holds 21 items in total.
        assertEquals("Total 21", text(favourites.window.decorView, R.id.txt_total_count))
        val list = favourites.shown(R.id.recycler_view) as RecyclerView
        // 20 a page: the second comes as the list is shown
        assertEquals(21, list.items<Any>(21).size)

        list.clickRow(0, R.id.img_content_info)
        // The info screen is started for a result; nextStartedActivityForResult keeps the request
        // so the result can be handed back.
        val infoIntent = shadowOf(favourites).nextStartedActivityForResult
        val info = launch(infoIntent.intent).get()
        click(info.shown(R.id.fl_fav))
        info.onBackPressed()
        // Robolectric does not pass results between activities on its own, so receiveResult gives
        // Favourites the info screen's result code and intent.
        shadowOf(favourites).receiveResult(infoIntent.intent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        // Removing one favourite on the info screen must drop the total from 21 to 20.
        assertTrue(runUntil { favourites.findViewById<TextView>(R.id.txt_total_count)!!.text == "Total 20" })
    }

    @Test
    fun moreMenuEntriesOpenTheirScreens() {
        val home = home(R.id.navigation_more)
        val more = home.tab<MoreFragment>()
        mapOf(R.id.award_card to AwardsActivity::class.java, R.id.assessment_card to AssessmentLandingActivity::class.java,
            R.id.favorites_card to FavouritesActivity::class.java, R.id.profile_card to EditProfileActivity::class.java,
            R.id.download_card to DownloadActivity::class.java).forEach { (card, screen) ->
            click(more.findViewById(card)!!)
            // Each card must start its mapped screen; every card's intent is taken before the next
            // click.
            started(screen)
        }
        searchFromHeader(home, "safety")
        val search = started(AdvanceSearchActivity::class.java)
        assertEquals("safety", search.getStringExtra("search_text"))
        // The More tab's header search must pass the query as search_text and a non-empty
        // cache_key.
        assertTrue(search.getStringExtra("cache_key")!!.isNotEmpty())
    }
}
