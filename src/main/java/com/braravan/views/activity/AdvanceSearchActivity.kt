/*
 * Shows a searchable, filterable list of content items and launches the right screen for a tapped
 * item. Settings come from shared preferences and launch extras, which configure an
 * AdvanceSearchViewModel; its paged list, total count, tag metadata and network state drive a
 * RecyclerView and the progress, empty and error views. Tag filters sit in a right-hand drawer
 * whose TagExpandableAdapter shares the checkList of selected ids with the activity. onCreate's
 * order matters: extras must be read before the view model is built, and the adapter and view
 * model must exist before getPopUp starts loading.
 */
package com.braravan.views.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.AdvanceSearchAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityAdvanceSearchBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.AdvanceSearchTag
import com.braravan.model.ChannelContent
import com.braravan.model.ContentDetail
import com.braravan.model.NetworkState
import com.braravan.model.PopUpDto
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.AdvanceSearchViewModel
import com.braravan.viewmodel.AdvanceSearchViewModelFactory
import com.braravan.views.custom.expandablelist.TagExpandableAdapter
import com.braravan.views.dialog.BadgeDialog
import com.braravan.views.dialog.BonusDialog
import com.braravan.views.dialog.FirstOnLeaderBoardDialog
import com.braravan.views.dialog.LevelDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.dialog.PopUpListener
import com.example.tripdetails.helper.CRLog
import java.util.ArrayList

/**
 * Receives item and info taps from AdvanceSearchAdapter, selection changes from
 * TagExpandableAdapter through enableOrDisableButton, and showNextPopup from the award dialogs
 * through PopUpListener.
 */
class AdvanceSearchActivity : AppCompatActivity(), AdvanceSearchAdapter.OnContentClickListener, TagExpandableAdapter.AdvanceSearchListener, PopUpListener {

    private lateinit var binding: ActivityAdvanceSearchBinding
    private lateinit var viewModel: AdvanceSearchViewModel
    private lateinit var advanceSearchContentAdapter: AdvanceSearchAdapter
    /**
     * True while the linear list layout is shown. listType mirrors it as the int given to
     * setListGrid: 0 for grid, 1 for list.
     */
    private var listView = false
    private var listType = 0
    /**
     * Starts as the session_id preference and is replaced by a cache_key extra when one is
     * present. It is forwarded to the learning path and channel screens.
     */
    private var cacheKey = ""
    /**
     * Assigned only in getIntentValues and only when the launch intent has extras. setUpViewModel
     * reads it right after that.
     */
    private lateinit var dtcId: String
    /**
     * Set when list observation starts and cleared when the first paged list arrives. While it is
     * true, the filter drawer refuses to open and shows a toast instead.
     */
    private var isLoadMoreInProgress = false
    private var showViews = false
    private var showRating = false
    private var isMetaTagSet = false
    private var showContentType = false
    private var searchText = ""
    private var searchHint: String? = ""
    private var searchTitle: String? = ""
    /**
     * Passed both to the view model factory and to getMetaData as the page size.
     */
    private var pageSize = 20
    /**
     * Holds the tag_id extra. When it is non-empty, that tag is preselected in checkList before
     * the first query.
     */
    private var metadataID = ""
    /**
     * The one list of selected tag ids. Every TagExpandableAdapter built here receives this same
     * instance and changes it, so it must be cleared in place, never reassigned.
     */
    private val checkList = ArrayList<String>()
    private var orgId: String? = ""
    private lateinit var expandableListAdapter: TagExpandableAdapter
    /**
     * popUpCount is the index of the next pop-up to show and popUpTotal is the number of entries.
     * Neither is reset after the chain ends.
     */
    private var popUpCount = 0
    private var popUpTotal = 0
    /**
     * popDtoList and awardList are filled in getAwardTemplateList before the first showPopUps
     * call, so showNextPopup can continue the same chain later.
     */
    private lateinit var awardList : List<AwardTemplateEntity>
    private lateinit var imgClearFilter: ImageView
    private lateinit var imgCloseFilter: ImageView
    private lateinit var popDtoList: ArrayList<PopUpDto>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advance_search)
        binding.lifecycleOwner = this

        getPref()
        getIntentValues()
        setUpToolBar()
        initNavigationView()
        initExpandableList()
        setTypeClickListener()
        setUpViewModel()
        setRecyclerView()
        setUpSearchClick()
        setNotificationClick()
        setFilterClick()
        getPopUp()
        getNotificationCount()
    }


    /**
     * Must run first: the toolbar title, the search hint and the adapter's rating, views and type
     * flags all read these values.
     */
    private fun getPref() {
        searchHint = AppSharedPreference.readString(this, "search_hint", "")
        searchTitle = AppSharedPreference.readString(this, "search_title", "")
        cacheKey = AppSharedPreference.readString(this, "session_id", "").toString()
        showViews = AppSharedPreference.readBoolean(this, "is_views", false)
        showRating = AppSharedPreference.readBoolean(this, "is_ratings", false)
        showContentType = AppSharedPreference.readBoolean(this, "is_content_type", false)
        orgId = AppSharedPreference.readString(this, "org_id", "")
    }

    private fun initExpandableList() {
        // Empty placeholder adapter, so the filter click can call notifyDataSetChanged before
        // metadata arrives. It is not attached to the list view; setUpTagAdapter replaces it.
        expandableListAdapter = TagExpandableAdapter(this, ArrayList(), checkList, this)
    }

    private fun setFilterClick() {
        binding.flFilter.setOnClickListener {
            // The drawer only opens once the first page has loaded. The keyboard is hidden first
            // so it does not cover the drawer.
            if (!isLoadMoreInProgress) {
                DeviceUtil.hideKeypad(this, binding.advSrchSearch)
                // Refreshes the checkboxes so they match checkList, for example after a reset.
                expandableListAdapter.notifyDataSetChanged()
                binding.drawerLayout.openDrawer(Gravity.RIGHT)
            } else {
                Toast.makeText(
                    this, "Please wait, loading content in progress...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setNotificationClick() {
        binding.notificationLayout.setOnClickListener {
            val intent = Intent(this, NotificationViewActivity::class.java)
            intent.putExtra("from_awards_screen", false)
            intent.putExtra("from_assessment_screen", false)
            intent.putExtra("dtc_id", dtcId)
            startActivityForResult(intent, 1)
        }
    }

    private fun setTypeClickListener() {
        binding.imgAdapterViewType.setOnClickListener {
            // Flips between the two layouts on every tap of the same icon.
            if (listView)
                setGridView()
            else
                setListView()
        }
    }

    private fun setListView() {
        listView = true
        listType = 1
        binding.imgAdapterViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
        // The adapter is told the mode first, and a new layout manager with the adapter reattached
        // forces every row to rebind with the matching item layout.
        advanceSearchContentAdapter.setListGrid(listType)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = advanceSearchContentAdapter
        advanceSearchContentAdapter.notifyDataSetChanged()
    }

    private fun setGridView() {
        listView = false
        listType = 0
        binding.imgAdapterViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
        advanceSearchContentAdapter.setListGrid(listType)

        // The column count depends on the device, so the grid is recomputed each time grid mode is
        // chosen.
        val spanCount = DeviceUtil.calculateNoOfColumns(this)
        val layoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = advanceSearchContentAdapter
        advanceSearchContentAdapter.notifyDataSetChanged()
    }


    private fun getPopUp() {
        // show_award_popup defaults to true and is set to false after a successful pop-up
        // response, so later visits go straight to the list. award_enabled defaults to false.
        val isEnable = AppSharedPreference.readBoolean(this, "show_award_popup", true)
        val isEnableAward = AppSharedPreference.readBoolean(this, "award_enabled", false)
        if (isEnable && isEnableAward) {
            // The search list is loaded once the pop-up request returns. With pop-ups or
            // awards disabled, it is loaded immediately in the else branch.
            viewModel.getAdvanceSearchPopUp().observe(this, Observer { response ->
                if (response != null && response.hasErrors == false) {
                    getAdvanceSearchList()

                    // Cleared after any successful response, even one with no entries, so pop-ups
                    // are requested at most once until the preference is set again.
                    AppSharedPreference.writeBoolean(this, "show_award_popup", false)
                    if (response.result != null && response.result!!.size > 0) {
                        val popUpList = AlertUtils.formPopUpList(response.result!!)
                        getAwardTemplateList(popUpList)

                    }
                } else {
                    getAdvanceSearchList()
                    // The list still loads on the error path, and the alert uses the response's
                    // code.
                    AlertUtils.showErrorAlert(this, response!!.code)
                }
            })
        } else {
            getAdvanceSearchList()
        }
    }


    private fun getAwardTemplateList(popList: ArrayList<PopUpDto>) {

        // The list and its size are stored for showNextPopup. popUpCount is not reset here, so a
        // later call continues from the old index.
        popDtoList = popList
        popUpTotal = popList.size
        // Each emission of the template LiveData calls showPopUps again at the current index.
        viewModel.getAwardTemplate().observe(this, Observer{ list->
            awardList = list
            showPopUps(popList,list)
        })
    }

    private fun getNotificationCount() {
        viewModel.getNotificationCount().observe(this, Observer { response ->
            if (response != null && response.hasErrors == false) {
                binding.notificationLayout.visibility = View.VISIBLE
                if (response.result == null || response.result == 0) {
                    binding.txtNotificationCount.visibility = View.GONE
                } else if (response.result == null || !response.result!!.equals("0") &&
                    !response.result!!.equals("")
                ) {
                    setUpNotificationText()
                    binding.txtNotificationCount.visibility = View.VISIBLE
                    binding.txtNotificationCount.text = response.result.toString()
                } else {
                    binding.txtNotificationCount.visibility = View.GONE
                }
            } else
                AlertUtils.showErrorAlert(this, response!!.code)
        })
    }

    /**
     * Auto-sizes the badge text from 1 to 8 dip in steps of 2 so counts with several digits still
     * fit. On API 26 and above the platform method is also called directly.
     */
    private fun setUpNotificationText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.txtNotificationCount,
                1,
                8,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
            binding.txtNotificationCount.setAutoSizeTextTypeUniformWithConfiguration(
                1,
                8,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.txtNotificationCount,
                1,
                8,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.txtNotificationCount,
                1,
                8,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }
    }
    /**
     * Shows the entry at popUpCount and advances the index before showing it, so the next callback
     * reads the following entry. For example, with three entries where the second has an unlisted
     * code: the first dialog shows and the count becomes 1; the callback reaches index 1, which
     * only bumps the count to 2 and calls showNextPopup; index 2 then shows. An empty list does
     * nothing.
     */
    fun showPopUps(popUpDtoList: ArrayList<PopUpDto>, list: List<AwardTemplateEntity>) {
        if (popUpDtoList.size > 0) {
            val popUpDto: PopUpDto = popUpDtoList[popUpCount]
            // The dialog class is picked by the entry's awardCode string. A code outside these
            // five shows nothing; it is skipped and the next entry is tried.
            if (popUpDto.awardCode.equals("12")) {
                popUpCount++
                val dialog = PointsDialog(this, this, popUpDto,list)
                dialog.show()
            } else if (popUpDto.awardCode.equals("13")) {
                popUpCount++
                val dialog = LevelDialog(this, this, popUpDto)
                dialog.show()
            } else if (popUpDto.awardCode.equals("14")) {
                popUpCount++
                val dialog = BonusDialog(this, this, popUpDto,list)
                dialog.show()
            } else if (popUpDto.awardCode.equals("15")) {
                popUpCount++
                val dialog = FirstOnLeaderBoardDialog(this, this, popUpDto)
                dialog.show()
            } else if (popUpDto.awardCode.equals("18")) {
                popUpCount++
                val dialog = BadgeDialog(this, this, popUpDto,list)
                dialog.show()
            } else {
                popUpCount++
                showNextPopup()
            }
        }
    }

    override fun showNextPopup() {
        // Stops the chain once every entry has been used. With a total of 3 and a count of 3,
        // nothing more is shown.
        if (popUpCount < popUpTotal)
            showPopUps(popDtoList,awardList)
    }

    private fun initNavigationView() {
        // Header view 0 of the navigation drawer holds the clear and close icons. The !! makes a
        // missing view fail right away.
        val navHeader: View = binding.navView.getHeaderView(0)

        imgClearFilter = navHeader.findViewById<ImageView>(R.id.img_clear)!!
        imgCloseFilter = navHeader.findViewById<ImageView>(R.id.img_close)!!

        imgClearFilter.setOnClickListener {
            resetFilter()
        }

        imgCloseFilter.setOnClickListener {
            binding.drawerLayout.closeDrawers()
        }

        // Apply sends the current selection to the view model, then closes the drawer.
        binding.btnApply.setOnClickListener {
            tagSelected()
            binding.drawerLayout.closeDrawers()

        }

    }

    private fun tagSelected() {
        // Clearing the adapter removes the old results while the filtered query loads. It also
        // leaves currentList null, so the network observer shows the progress bar on LOADING.
        advanceSearchContentAdapter.submitList(null)
        // Joins the ids with a trailing comma: ["5", "9"] becomes "5,9,". An empty selection sends
        // an empty string.
        val metaDataIdString = StringBuilder("")
        for (selectedItem in checkList) {
            metaDataIdString.append(selectedItem).append(",")
        }

        viewModel.metaDataSelection(metaDataIdString.toString())
        // The badge on the filter button shows how many tags are selected.
        if (checkList.size != 0) {
            binding.txtFilterCount.text = checkList.size.toString()
            binding.txtFilterCount.visibility = View.VISIBLE
        } else {
            binding.txtFilterCount.visibility = View.GONE
        }

    }

    private fun resetFilter() {
        val builder = AlertDialog.Builder(this)
        // The dialog cannot be cancelled from outside; only Yes or No closes it.
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.reset_filter))
        builder.setMessage(resources.getString(R.string.reset_filter_message))
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
            binding.drawerLayout.closeDrawers()
            // Clears the shared selection in place, redraws the checkboxes and reruns tagSelected,
            // which sends an empty id string and hides the counter.
            checkList.clear()
            expandableListAdapter.notifyDataSetChanged()
            binding.txtFilterCount.text = "0"
            binding.txtFilterCount.visibility = View.GONE
            tagSelected()
        }
        builder.show()
    }

    private fun setUpViewModel() {
        // The factory receives dtcId, searchText, pageSize and metadataID from the launch extras.
        // ViewModelProvider keeps the same instance across configuration changes, so these values
        // only take effect when it is first created.
        viewModel = ViewModelProvider(
            this,
            AdvanceSearchViewModelFactory(
                application, dtcId, searchText, pageSize,
                metadataID
            )
        ).get(AdvanceSearchViewModel::class.java)
    }

    private fun getAdvanceSearchList() {
        // Attaches the observers for list, count, metadata and network state. The flag set here
        // blocks the filter drawer until the first list arrives.
        isLoadMoreInProgress = true
        viewModel.advanceSearchPagedList.observe(this, Observer { list ->
            advanceSearchContentAdapter.setListGrid(listType)
            advanceSearchContentAdapter.submitList(list)
            isLoadMoreInProgress = false
            CRLog.info("NetworkState_ ", " list called on main ")
        })

        viewModel.totalRecordCount.observe(this, Observer { searchResponse ->
            if (searchResponse != null) {
                binding.rlHeader.visibility = View.VISIBLE
                val totalCount = searchResponse.totalRecordsCount
                if (totalCount != null && totalCount != "") {
                    // Uses the adapter's item count at the moment the total arrives. For example,
                    // 20 loaded of a total of 137 shows "Displaying 20 / 137 results".
                    var s = advanceSearchContentAdapter.itemCount.toString()
                    binding.txtTotalCount.text =
                        "Displaying " + s + " / " + totalCount + " results"
                }
            } else {
                binding.rlHeader.visibility = View.GONE
            }
        })

        viewModel.metaDataResult.observe(this, Observer { searchResponse ->
            if (searchResponse != null) {
                binding.rlHeader.visibility = View.VISIBLE
                val metaDataList = searchResponse.metaDataResult
                // A non-empty tag list fills the drawer. An empty one goes through
                // enableOrDisableButton with an empty list, which disables Apply and Clear and
                // hides the counter.
                if (metaDataList?.size!! > 0) {
                    if (metaDataList != null) {
                        setUpTagAdapter(metaDataList)
                    }
                } else {
                    val tempList = ArrayList<String>()
                    enableOrDisableButton(tempList)
                }
            } else {
                binding.rlHeader.visibility = View.GONE
            }
        })



        // The branches are checked in order. A non-empty list with SUCCESS shows the list. No list
        // with LOADING shows the spinner. An empty list with SUCCESS shows the no-data text. Any
        // state other than LOADING or SUCCESS shows an error alert. LOADING with rows already
        // present matches no branch, so the list stays visible while more pages load.
        viewModel.networkState.observe(this, Observer<NetworkState> { networkState ->
            CRLog.info("NetworkState_ ", " 1 " + networkState.name)
            CRLog.info("NetworkState_ ", " 2 " + advanceSearchContentAdapter.itemCount)
            // updateNetworkState is only passed SUCCESS here, and only when rows exist.
            if (advanceSearchContentAdapter.itemCount != 0 && networkState == NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.txtNoDataAvailable.visibility = View.GONE
                advanceSearchContentAdapter.updateNetworkState(networkState)
            } else if (advanceSearchContentAdapter.currentList == null &&
                networkState == NetworkState.LOADING
            ) {
                binding.progressBar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.GONE
            } else if (advanceSearchContentAdapter.itemCount == 0 && networkState == NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.VISIBLE
            } else if (networkState != NetworkState.LOADING && networkState != NetworkState.SUCCESS) {
                binding.progressBar.visibility = View.GONE
                binding.txtNoDataAvailable.visibility = View.GONE
                AlertUtils.showErrorAlert(this, networkState)
            }
        })
    }


    /**
     * Requests tag metadata directly from the view model. A null result, an empty tag list or an
     * empty search result disables the filter buttons; otherwise the tags fill the drawer. Errors
     * also disable the buttons and show an alert.
     */
    private fun getMetaData() {
        viewModel.getMetaData(pageSize, dtcId, searchText, metadataID)
            .observe(this, Observer { response ->
                if (response != null && response.hasErrors == false) {
                    if (response.result == null || (response.result!!.metaDataResult != null
                                && response.result!!.metaDataResult!!.size == 0)
                        || (response.result!!.advanceSearchResult != null &&
                                response.result!!.advanceSearchResult!!.size == 0)
                    ) {
                        val tempList = ArrayList<String>()
                        enableOrDisableButton(tempList)
                    } else if (response.result!!.metaDataResult != null) {
                        val tagList = response.result!!.metaDataResult
                        setUpTagAdapter(tagList!!)
                    }
                } else {
                    val tempList = ArrayList<String>()
                    enableOrDisableButton(tempList)
                    AlertUtils.showErrorAlert(this, response!!.code)
                }
            })
    }


    private fun setUpTagAdapter(tagList: ArrayList<AdvanceSearchTag>) {
        // Logs every tag detail's title and matched status before the tags are shown.
        for (tag in tagList) {
            for (details in (tag.tagDetails)) {
                CRLog.info("TagDetails_ ", " name " + details.title)
                CRLog.info("TagDetails_ ", " matched status " + details.matchedStatus)
            }
        }

        // A new adapter is built for each metadata delivery, but it gets the same checkList, so
        // earlier selections stay checked. Group and child indicators are removed.
        val listDataHeader = ArrayList<Any>()
        listDataHeader.addAll(tagList)
        expandableListAdapter = TagExpandableAdapter(this, listDataHeader, checkList, this)
        binding.expandableListView.setAdapter(expandableListAdapter)
        binding.expandableListView.setGroupIndicator(null)
        binding.expandableListView.setChildIndicator(null)
        expandableListAdapter.notifyDataSetChanged()
        // Apply and Clear start enabled only if something is already selected, such as a tag from
        // the tag_id extra.
        enableOrDisableButton(checkList)
    }

    private fun setUpSearchClick() {
        // A tap on the icon runs the query in the box and clears the old results so the progress
        // state shows.
        binding.imgSearchIcon.setOnClickListener {
            val query = binding.advSrchSearch.query.toString()
            viewModel.advanceSearch(query)
            advanceSearchContentAdapter.submitList(null)
        }

        // Finds the SearchView's inner text field by its platform id name so the keyboard's search
        // action can be caught.
        val searchEditText = binding.advSrchSearch.findViewById<View>(
            binding.advSrchSearch.context.resources
                .getIdentifier(
                    "android:id/search_src_text",
                    null, null
                )
        ) as EditText
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.advSrchSearch.query.toString()
                viewModel.advanceSearch(query)
                advanceSearchContentAdapter.submitList(null)
                // Clearing focus hides the cursor after the search is sent.
                binding.advSrchSearch.clearFocus()
            }
            // Returning false lets the default editor action handling run as well.
            false
        }
    }


    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        // The !! relies on setSupportActionBar above having installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val textViewTitle = findViewById<TextView>(R.id.advance_search_title)
        textViewTitle!!.text = searchTitle
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setRecyclerView() {
        advanceSearchContentAdapter = AdvanceSearchAdapter(this)
        advanceSearchContentAdapter.setConfig(showRating, showViews, showContentType)
        advanceSearchContentAdapter.setListGrid(listType)
        val spanCount = DeviceUtil.calculateNoOfColumns(this)
        val layoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = advanceSearchContentAdapter
    }


    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("tag_id")) {
                metadataID = bundle.getString("tag_id").toString()
            }
            // dtc_id is read whenever extras exist, while tag_id and search_text are only read
            // when their keys are present.
            dtcId = bundle.getString("dtc_id").toString()
            if (bundle.containsKey("search_text")) {
                searchText = bundle.getString("search_text").toString()
            }
            // Overrides the preference value only when the extra is present and non-null.
            bundle.getString("cache_key")?.let { cacheKey = it }
        }
        // checkList is rebuilt from the extras, so a preselected tag shows a count of 1.
        // setUpSearchView then needs both searchHint from getPref and searchText from here.
        checkList.clear()
        if (metadataID != "") {
            checkList.add(metadataID)
            binding.txtFilterCount.text = "1"
            binding.txtFilterCount.visibility = View.VISIBLE
        }
        setUpSearchView()
    }

    private fun setUpSearchView() {
        // Same inner field, cast to AutoCompleteTextView here, to set its text size from a
        // dimension resource in pixels.
        val searchEditText = binding.advSrchSearch.findViewById<View>(
            binding.advSrchSearch.context.resources
                .getIdentifier("android:id/search_src_text", null, null)
        ) as AutoCompleteTextView
        searchEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_medium).toFloat()
        )
        // A null or blank hint preference falls back to "Search...".
        if (searchHint != null && searchHint!!.trim() != "")
            searchEditText.hint = searchHint
        else searchEditText.hint = "Search..."

        if (searchText.isNotEmpty())
            // Prefills the query without submitting it, because the view model was already given
            // searchText.
            binding.advSrchSearch.setQuery(searchText, false)
    }


    override fun onContentClick(content: ChannelContent?) {
        // The demo check comes first, then the unsupported formats listed in AppConstant; only
        // items that pass both are launched.
        if (content == null) return
        if (checkForDemoContent(content)) {
            AlertUtils.showDemoAlert(this)
        } else if (AppConstant.unSupportFileFormat.contains(content.fileType)) {
            AlertUtils.showAlert(
                this,
                resources.getString(R.string.file_format),
                resources.getString(R.string.file_format_not_supported)
            )
        } else {
            goToContentLaunchPage(content)
        }
    }

    override fun onInfoClick(content: ChannelContent?) {
        if (content == null) return
        // The detail object goes into the bundle together with the flat fields; a null channelId
        // leaves content_id out.
        val contentDetail = getContentDetails(content)
        val bundle = Bundle()
        bundle.putString("dtc_id", dtcId)
        bundle.putString("description", "")
        bundle.putString("title", content.channelName)
        bundle.putString("file_type", content.fileType)
        bundle.putString("thumb_url", content.thumbnailUrl)
        if (content.channelId != null)
            bundle.putInt("content_id", content.channelId!!)
        bundle.putString("is_cr_content", content.isCrContent.toString())
        bundle.putString("access_status", content.accessStatus)
        bundle.putString("average_rating", content.ratings.toString())
        // A null demoAccess is passed as 0.
        bundle.putInt("is_demo", content.demoAccess ?: 0)
        bundle.putString("is_free", content.isFree.toString())
        bundle.putString("is_auto_clip_enabled", content.isAutoClipEnabled.toString())
        bundle.putString("set_access", content.setAccessId.toString())
        bundle.putString("size", content.size)
        bundle.putString("expiry_date", content.offlineExpiredDate)
        bundle.putString("offline_days", content.offlineDays)
        bundle.putString("user_count", content.userCount.toString())
        bundle.putSerializable("content_detail", contentDetail)
        val intent = Intent(this, ContentInfoViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun goToContentLaunchPage(content: ChannelContent) {
        // The target screen is picked by a case-insensitive match on fileType. An unknown type
        // yields null, and nothing is launched.
        val intent = when {
            content.fileType.equals("PDF", true) || content.fileType.equals("Doc", true) ||
                    content.fileType.equals("PPT", true) || content.fileType.equals("XLS", true) ||
                    content.fileType.equals("Word", true) || content.fileType.equals("ODT", true) -> {
                Intent(this, DocumentLaunchActivity::class.java)
            }

            content.fileType.equals("img", true) -> {
                Intent(this, ImageLaunchActivity::class.java)
            }

            content.fileType.equals("HTML", true) || content.fileType.equals(
                "LABS",
                true
            ) ||
                    content.fileType.equals("OTHER", true) -> {
                val intent = Intent(this, HTMLContentLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
                intent
            }

            content.fileType.equals("eBook", true) || content.fileType.equals(
                "Articulate",
                true
            ) ||
                    content.fileType.equals("SCORM", true) -> {
                val intent = Intent(this, ArticulateLaunchActivity::class.java)
                intent.putExtra("is_lp", false)
                intent
            }

            content.fileType.equals("STREAMING", true) -> {
                // The type comes from the constant "MP3": lastIndexOf(".") is -1, so substring(0,
                // 3) gives "MP3". That is compared to the wmv and avi strings before the video
                // screen is chosen.
                val url = "MP3"
                val type = url.substring(url.lastIndexOf(".") + 1, 3)
                if (type.equals(resources.getString(R.string.wmv), true) || type.equals(resources.getString(R.string.avi), true)) {
                    showErrorAlert()
                    null
                } else {
                    var intent = Intent(this, VideoContentLaunchActivity::class.java)
                    intent.putExtra("is_lp", false)
                    intent
                }
            }

            // Learning paths also get the cache key, the lp flag set to true and the full
            // ContentDetail.
            content.fileType.equals("LearningPath", true) || content.fileType.equals("LearningPaths", true) -> {
                val intent = Intent(this, LearningPathDetailsActivity::class.java)
                intent.putExtra("content_name", content.contentName)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("is_lp", true)
                intent.putExtra("content_details", getContentDetails(content))
                intent
            }

            content.fileType.equals("Channel", true) || content.fileType.equals("Channels", true) -> {
                val intent = Intent(this, ChannelContentActivity::class.java)
                intent.putExtra("cache_key", cacheKey)
                intent.putExtra("channel_name", content.channelName)
                intent.putExtra("is_lp", false)
                intent
            }

            content.fileType.equals("VideoAssessment", true) || content.fileType.equals("VideoAssessments", true) -> {
                val intent = Intent(this, AssessmentLaunchActivity::class.java)
                intent.putExtra("assessment_id", content.contentId)
                intent
            }

            content.fileType.equals("Assessment", true) || content.fileType.equals("Assessments", true) -> {
                Intent(this, QuizActivity::class.java)
            }

            else -> null
        }

        // These extras are added to whichever intent was chosen. content_id and channel_id both
        // carry channelId, is_demo is always the string "0", and a null demoAccess becomes 0.
        if (intent != null) {
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("content_name", content.channelName)
            intent.putExtra("content_id", content.channelId)
            intent.putExtra("content_mode", content.isCrContent.toString())
            intent.putExtra("file_type", content.fileType)
            intent.putExtra("channel_id", content.channelId)
            intent.putExtra("permission_id", content.permissionId.toString())
            intent.putExtra("set_access_id", content.setAccessId.toString())
            intent.putExtra("is_demo", "0")
            intent.putExtra("demo_access", content.demoAccess ?: 0)
            startActivity(intent)
        }
    }

    private fun showErrorAlert() {
        AlertUtils.showAlert(
            this,
            resources.getString(R.string.file_format),
            resources.getString(R.string.file_format_not_supported)
        )
    }


    /**
     * TagExpandableAdapter calls this with its current selection, and this activity calls it with
     * an empty list. A non-empty list enables Apply and Clear with accent and white colours; an
     * empty one disables and greys them and hides the filter counter.
     */
    override fun enableOrDisableButton(tempCheckList: ArrayList<String>) {
        if (tempCheckList.size > 0) {
            imgClearFilter.isEnabled = true
            binding.btnApply.isEnabled = true
            imgClearFilter.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            binding.btnApply.setBackgroundResource(R.color.accent)
        } else {
            binding.txtFilterCount.text = "0"
            binding.txtFilterCount.visibility = View.GONE
            imgClearFilter.isEnabled = false
            binding.btnApply.isEnabled = false
            imgClearFilter.setColorFilter(
                ContextCompat.getColor(this, R.color.light_gray),
                PorterDuff.Mode.MULTIPLY
            )
            binding.btnApply.setBackgroundResource(R.color.light_gray)
        }
    }

    private fun checkForDemoContent(content: ChannelContent): Boolean {
        // Learning paths and channels are never demo content. Any other item is demo only when
        // demoAccess is 1, isAutoClipEnabled is "0" and isFree is 0. For example, a PDF with those
        // three values gets the demo alert instead of opening.
        return !content.fileType.equals("LearningPath", true) &&
                !content.fileType.equals("LearningPaths", true) &&
                !content.fileType.equals("Channel", true) &&
                !content.fileType.equals("Channels", true) &&
                (content.demoAccess != null && content.demoAccess == 1) &&
                (content.isAutoClipEnabled.equals("0", true)) &&
                (content.isFree != null && content.isFree == 0)
    }

    private fun getContentDetails(content: ChannelContent): ContentDetail {
        // The arguments are positional, so their order must follow ContentDetail's constructor.
        // channelId is passed twice, and viewCount is converted twice. A non-numeric orgId becomes
        // null, and the trailing values are filled with empty strings and 0.
        return ContentDetail(
            content.channelId,
            content.channelName,
            orgId?.toIntOrNull(),
            content.viewCount?.toInt(),
            content.ratings,
            content.setAccessId.toString(),
            content.permissionId.toString(),
            content.fileType,
            content.isCustom,
            content.thumbnailUrl,
            content.isCrContent.toString(),
            content.totalCount.toString(),
            content.contentDuration,
            content.channelId,
            content.channelNameWithoutTrim,
            content.demoAccess,
            content.isAutoClipEnabled,
            content.userCount,
            content.subscribeStatus,
            content.isDescription,
            content.isFree.toString(),
            content.contentName,
            content.isOffline,
            content.offlineDays,
            content.offlineEnabledDate,
            content.serverDate,
            content.offlineExpiredDate,
            content.validity,
            content.size,
            content.isUpdateAvailable,
            content.accessStatus,
            content.viewedStatus,
            content.isFavorite.toString(),
            content.subscribedCount,
            content.viewCount?.toInt(), "",
            content.subscribedCount, 0,
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", ""
        )

    }

    override fun onResume() {
        super.onResume()
    }
}
