/*
 * Shows a paged, searchable list of assessments with category tags inside a parent tab fragment,
 * and sends a tapped assessment to a submission, launch or learning path screen. onCreateView
 * wires the binding, view model, both lists, scroll paging and search in that order, then requests
 * page 1. Each successful page is appended, advances pageIndex and re-applies the current search
 * text; the first page also builds the tag list. The isLoading flag is shared by the scroll
 * listener and both loaders so a new page is requested only after the previous one has arrived.
 * Tapping a tag resets the paging state and replaces the list through onTagChanged.
 */
package com.braravan.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.braravan.R
import com.braravan.adapter.AssessmentAdapter
import com.braravan.adapter.AssessmentLaunchListAdapter
import com.braravan.adapter.TagAdapter
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentToCompleteBinding
import com.braravan.model.AssessmentContent
import com.braravan.model.AssessmentResponse
import com.braravan.model.Category
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.AssessmentLaunchActivity
import com.braravan.views.activity.LearnerSubmissionActivity
import com.braravan.views.activity.LearningPathDetailsActivity
import com.braravan.views.dialog.AssessmentLaunchDialog
import com.example.tripdetails.helper.CRLog

/**
 * Receives assessment taps from AssessmentAdapter, tag taps from TagAdapter, and channel or
 * learning path choices from the launch list dialog.
 */
class AssessmentCompletedFragment : Fragment(),
    AssessmentAdapter.OnAssessmentClickListener,
    TagAdapter.OnTagClickListener,
    AssessmentLaunchListAdapter.LaunchListListener {

    private lateinit var binding: FragmentToCompleteBinding
    private lateinit var viewModel: AssessmentViewModel

    private lateinit var adapter: AssessmentAdapter
    private lateinit var tagAdapter: TagAdapter
    /**
     * isLp and lpId come from the arguments and are forwarded to the launch and submission
     * screens; lpId stays 0 when the arguments lack "is_lp".
     */
    private var isLp = false
    private var lpId: Int = 0
    /**
     * Holds every item loaded so far; its size is compared with totalCount to decide whether
     * another page exists.
     */
    private lateinit var assessmentList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
    private lateinit var tagList: ArrayList<Category>
    /**
     * Starts as "0", the same id as the "All" tag built in setUpTagList, so the first load and a
     * tap on All request the same category.
     */
    private var categoryId = "0"
    private var filterBy = 2
    private var sortBy = 3
    private var firstTimeLoad = true
    private var pageIndex =1
    /**
     * True means another page may be requested. It is cleared when a request starts and set again
     * only when a non-empty page arrives, so after an empty or failed page scrolling requests
     * nothing more until a tag tap reloads.
     */
    private var isLoading: Boolean = true
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * These three counts are refreshed from layoutManager on each scroll that reaches the bottom.
     */
    private var pastVisiblesItems = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var totalCount = 0
    /**
     * Set only when arguments exist; goToAssessmentLaunch reads it, so that path needs the
     * fragment to have arguments.
     */
    private lateinit var dtcId : String
    /**
     * Always empty when sent to the server; searching is done locally in the adapter using
     * queryText.
     */
    private val searchText = ""

    private val sortDirection = 1
    private var dialog: AlertDialog? = null
    /**
     * Latest text typed in the search view, re-applied whenever new items arrive.
     */
    private var queryText = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<FragmentToCompleteBinding>(
            inflater,
            R.layout.fragment_to_complete,
            container,
            false
        )

        // Lets data-bound views in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        // The order matters: adapter is lateinit and is created in setRecyclerView, which must run
        // before adapter.setFilter, and the view model must exist before getTakeAssessment.
        getIntentData()

        setUpViewModel()

        setRecyclerView()

        setTagRecyclerView()

        setNestedScroll()

        setSearchListener()

        // Paging state is reset each time the view is created, because the fragment instance can
        // outlive its view.
        pageIndex = 1

        assessmentList = arrayListOf()

        adapter.setFilter(filterBy)

        getTakeAssessment()

        return binding.root
    }

    /**
     * Filtering is client-side through the adapter's filter on both submit and each change;
     * returning false leaves the SearchView's default handling in place.
     */
    private fun setSearchListener() {
        binding.searchView.setOnClickListener {
            // A tap anywhere on the collapsed search view expands it for typing.
            binding.searchView.isIconified = false
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.getFilter()?.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.getFilter()?.filter(newText)
                queryText = newText
                return false
            }

        })
        binding.searchView.clearFocus()
    }

    /**
     * The assessment list sits inside a NestedScrollView, so reaching the end is detected from the
     * outer scroll position.
     */
    private fun setNestedScroll() {
        binding.nestedScrollview.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                val child = v.getChildAt(v.childCount - 1)
                // Bottom is reached when scrollY is at least the content height minus the viewport
                // height, e.g. 3000 and 1200 give 1800; scrollY > oldScrollY limits this to
                // downward scrolls.
                if (scrollY >= child.measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                    // A page is requested only when none is pending, the server reports more items
                    // than are loaded, and the last visible position reaches the adapter's item
                    // count.
                    if (isLoading && totalCount > assessmentList.size
                        && visibleItemCount + pastVisiblesItems >= totalItemCount
                    ) {
                        getTakeAssessment()
                    }

                }
            }
        }
    }

    /**
     * Each call observes a new LiveData from getAssessmentList bound to viewLifecycleOwner. The
     * adapter receives only the new page's items, while assessmentList accumulates every page.
     */
    private fun getTakeAssessment() {

        isLoading = false
        viewModel.getAssessmentList(
            categoryId,
            searchText,
            sortDirection,
            filterBy,
            sortBy,
            pageIndex
        )
            .observe(viewLifecycleOwner, Observer { response ->

                binding.progressBar.visibility = View.GONE
                binding.assessmentRecyclerView.visibility = View.VISIBLE

                if (response != null && response.hasErrors == false) {
                    if (response.result != null) {
                        updateCount(response)
                    }
                    if ((response.result?.result?.assessments?.size ?: 0) > 0) {
                        isLoading = true

                        // totalCount is refreshed from each page, so the stop condition follows
                        // the server's latest total.
                        totalCount = response.result?.totalCount!!
                        response.result!!.result?.assessments?.let {
                            assessmentList.addAll(it)
                            adapter.setList(it)
                        }

                        isLoading = true

                        pageIndex += 1
                        // Re-apply the active search query to the loaded items
                        if(queryText.trim { it <= ' ' } != ""){
                            adapter.getFilter()?.filter(queryText)
                        }
                        // pageIndex has just been incremented, so 2 means the first page has
                        // loaded: pageIndex 1 is requested, becomes 2, and the tags are built
                        // once.
                        if (pageIndex == 2) setUpTagList(response)
                    }
                } else {
                    // Reached when the response is null or hasErrors is not false.
                    AlertUtils.showErrorAlert(requireContext(), response?.code)
                }

            })
    }

    /**
     * Unlike getTakeAssessment, this replaces the list instead of appending and neither updates
     * the tab counts nor rebuilds the tags, so the tag list stays as the first load built it.
     */
    private fun onTagChanged() {

        hideNoData()
        adapter.clearList()

        assessmentList = arrayListOf()
        adapter.setFilter(filterBy)

        pageIndex =1

        isLoading = false
        viewModel.getAssessmentList(
            categoryId,
            searchText,
            sortDirection,
            filterBy,
            sortBy,
            pageIndex
        )
            .observe(viewLifecycleOwner, Observer { response ->


                binding.progressBar.visibility = View.GONE
                binding.assessmentRecyclerView.visibility = View.VISIBLE

                if (response != null && response.hasErrors == false) {
                    if((response.result?.result?.assessments?.size ?: 0) > 0) {
                        isLoading = true

                        totalCount = response.result?.totalCount!!
                        response.result?.result?.assessments?.let {
                            // The response's own list becomes assessmentList, so later scroll
                            // pages are added to that same object.
                            assessmentList = it
                            adapter.setList(assessmentList)
                        }

                        if(queryText.trim { it <= ' ' } != ""){
                            adapter.getFilter()?.filter(queryText)
                        }

                        isLoading = true

                        pageIndex += 1

                        // Returning here skips the no-data and error handling below.
                        return@Observer
                    }
                }
                // An empty but successful page shows the no-data text; a null response or one
                // whose hasErrors is not false shows an error alert instead.
                if (response?.hasErrors == false) showNoData() else AlertUtils.showErrorAlert(requireContext(), response?.code)

            })
    }


    /**
     * A synthetic "All" entry with id 0 is put first when categories exist; with no categories the
     * tag list is emptied and no All entry appears.
     */
    private fun setUpTagList(response: AssessmentResponse) {

        if ((response.result?.result?.categories?.size ?: 0) > 0) {
            tagList = arrayListOf()
            val category = Category(0, "All", true)
            tagList.add(category)

            response.result!!.result?.categories?.let {
                tagList.addAll(it)
            }
            tagAdapter.setTagList(tagList)
        } else {
            tagList = arrayListOf()
            tagAdapter.setTagList(tagList)
        }
    }

    /**
     * The cast requires this fragment to be a child of TakeAssessmentFragment; any other parent
     * throws ClassCastException.
     */
    private fun updateCount(response: AssessmentResponse) {
        val parent = parentFragment as TakeAssessmentFragment
        parent.setupTabText(
            response.result?.result?.toComplete,
            response.result?.result?.overDue,
            response.result?.result?.completed
        )
    }

    /**
     * Scoped to this fragment, so the view model survives configuration changes.
     */
    fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(AssessmentViewModel::class.java)
    }

    private fun setRecyclerView() {
        adapter = AssessmentAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.assessmentRecyclerView.layoutManager = layoutManager
        binding.assessmentRecyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen item views alive for reuse without rebinding.
        binding.assessmentRecyclerView.setItemViewCacheSize(20)
        binding.assessmentRecyclerView.adapter = adapter
    }

    private fun setTagRecyclerView(){

        tagAdapter = TagAdapter(this)
        // Tags are laid out four per row in a vertical staggered grid.
        val layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.tagRecyclerView.layoutManager = layoutManager
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.adapter = tagAdapter
    }

    private fun getIntentData() {

        arguments?.let {
            dtcId = it.getString("dtc_id", null)

            if(it.containsKey("is_lp")) {
                isLp = it.getBoolean("is_lp")
                lpId = it.getInt("lp_id")
            }
        }
    }

    override fun showNoData() {
        binding.txtNoDataAvailable.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        binding.txtNoDataAvailable.visibility = View.GONE
    }

    /**
     * Routing order: an expired package (packageExpired == 1) fetches the detail and opens the
     * submission page with its graders; otherwise a non-empty channel list wins over a non-empty
     * learning path list, and only when both are empty is the assessment launched directly.
     */
    override fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment) {
        if(content.packageExpired != null && content.packageExpired == 1){
            CRLog.info("AssessmentClick_"," packageExpired ")
            // This LiveData is observed with the fragment itself as owner, not viewLifecycleOwner.
            viewModel.getAssessmentDetail( content.assessmentId.toString())
                .observe(this, Observer { response ->
                    if (response != null && response.hasErrors == false) {

                        content.assessmentId?.let { assessmentId ->
                            goToSubmissionPage(assessmentId, response.result?.graders)
                        }

                    } else {
                        AlertUtils.showErrorAlert(requireContext(), response!!.code)
                    }
                })
        } else {
            when {
                (content.channel?.size ?: 0) > 0 -> {

                    content.channel?.let {channelS ->
                        content.title?.let { title ->
                            launchChannelContent(title,channelS)
                        }
                    }

                }
                (content.learningPath?.size ?: 0) > 0 -> {

                    content.title?.let { title ->
                        launchLpContent(title, content.learningPath!!)
                    }

                }
                else -> {

                    content.assessmentId?.let { assessmentId ->
                        content.title?.let { title ->
                            goToAssessmentLaunch(assessmentId,title)
                        }
                    }
                }
            }

        }

    }

    /**
     * Forwards isLp and lpId from the arguments together with the graders fetched in
     * onAssessmentClick.
     */
    private fun goToSubmissionPage(assessmentId: Int, graders: String?) {
        val intent = Intent(context, LearnerSubmissionActivity::class.java)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        intent.putExtra("graders", graders)
        startActivity(intent)
    }

    private fun goToAssessmentLaunch(assessmentId: Int,title: String) {
        val intent = Intent(context, AssessmentLaunchActivity::class.java)
        intent.putExtra("content_name", title)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("dtc_id", dtcId)
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        // Started for a result with TAKE_ASSESSMENT_REQUEST_CODE.
        startActivityForResult(intent, AppConstant.TAKE_ASSESSMENT_REQUEST_CODE)
    }

    /**
     * A single learning path opens directly; more than one opens the launch dialog with an empty
     * channel list and the flag set to true, the reverse of launchChannelContent.
     */
    private fun launchLpContent(title: String, lpList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.LearningPath>) {

        if (lpList.size == 1) {
            lpList[0].learningPathTitle?.let {
                goToLpPage(lpList[0].learningPathId,it)
            }
        } else {
            val channelList = ArrayList<AssessmentResponse.ApiResult.Result.Assessment.Channel>()
            AssessmentLaunchDialog(requireActivity(), title, true, channelList, lpList, this).show()
        }
    }

    private fun launchChannelContent(
        title: String,
        channelList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.Channel>
    ) {

        // One channel launches with that channel's own assessmentId and channelName as the title,
        // not the outer assessment's title.
        if (channelList.size == 1) {
            channelList[0].assessmentId?.let { assessmentId ->
                channelList[0].channelName?.let {
                    goToAssessmentLaunch(assessmentId, it)
                }
            }
        } else {
            val lpList = ArrayList<AssessmentResponse.ApiResult.Result.Assessment.LearningPath>()
            AssessmentLaunchDialog(requireActivity(), title, false, channelList, lpList, this).show()
        }
    }

    /**
     * Shows the progress bar and hides the list while onTagChanged reloads; the reset here is
     * repeated there.
     */
    override fun onTagClick(content: Category) {
        categoryId = content.categoryId.toString()
        pageIndex =1
        assessmentList = arrayListOf()
        adapter.setList(assessmentList)

        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE

        onTagChanged()
    }

    /**
     * Called by the launch dialog; an entry with a null id is ignored.
     */
    override fun channelSelected(title: String, content: AssessmentContent) {
        content.id?.let { goToAssessmentLaunch(it, title) }
    }

    override fun lpSelected(title: String, content: AssessmentContent) {

        goToLpPage(content.id,title)

    }

    private fun goToLpPage(learningPathId: Int?, learningPathTitle: String) {
        // The stored "session_id" is passed on as the cache key, or an empty string when none is
        // stored.
        val cacheKey = AppSharedPreference.readString(requireActivity(), "session_id", "")
        val intent = Intent(requireActivity(), LearningPathDetailsActivity::class.java)
        intent.putExtra("content_name", learningPathTitle)
        intent.putExtra("cache_key", cacheKey)
        // is_lp is always true here, whatever the isLp field holds.
        intent.putExtra("is_lp", true)
        intent.putExtra("content_id", learningPathId)
        startActivity(intent)
    }

}
