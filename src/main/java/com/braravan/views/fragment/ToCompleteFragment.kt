/*
 * Shows a paged list of assessments from AssessmentViewModel, narrowed by a tapped category tag
 * and a local search filter, and sends a tapped assessment to submission, launch, a learning path,
 * or a choice dialog. onCreateView builds the binding, reads the arguments, wires the adapters and
 * listeners, then requests page 1. Scrolling to the bottom asks for the next page, and a tag tap
 * clears the list and reloads from page 1. The loaders share pageIndex, isLoading, totalCount,
 * assessmentList and queryText, which together decide whether another page is fetched and how it
 * is filtered.
 */
package com.braravan.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
 * The adapters and AssessmentLaunchDialog call back into this fragment through the three listener
 * interfaces it implements.
 */
class ToCompleteFragment : Fragment(), AssessmentAdapter.OnAssessmentClickListener, TagAdapter.OnTagClickListener,
    AssessmentLaunchListAdapter.LaunchListListener {

    private lateinit var binding: FragmentToCompleteBinding
    private lateinit var viewModel: AssessmentViewModel
    private lateinit var adapter: AssessmentAdapter
    /**
     * Never reassigned, so every request sends the same search value; typed text is applied
     * locally through the adapter filter using queryText.
     */
    private val searchText = ""
    /**
     * Set from the tapped tag's categoryId in onTagClick; the "All" tag built in setUpTagList also
     * has id 0.
     */
    var categoryId = "0"
    private val sortDirection = 1
    /**
     * filterBy is sent with every request and also handed to adapter.setFilter before a fresh
     * load.
     */
    private var filterBy = 0
    private var sortBy = 4
    /**
     * Next page to request. It starts at 1, is reset to 1 on a tag change, and advances only after
     * a non-empty page arrives.
     */
    private var pageIndex = 1
    /**
     * Total reported by the server; the scroll listener compares it with assessmentList.size to
     * decide whether pages remain.
     */
    private var totalCount: Int? = 0
    private lateinit var tagAdapter: TagAdapter
    private lateinit var tagList: ArrayList<Category>
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var assessmentList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
    /**
     * Acts as "may load more": it is cleared when a request starts and set again only when a
     * non-empty page arrives, so an empty or failed response stops further paging.
     */
    private var isLoading = true
    private var totalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    private var pastVisiblesItems: Int = 0
    private var isLp = false
    private var lpId = 0

    private lateinit var dtcId: String
    /**
     * Last search text typed, reapplied after each page loads so new rows also obey the filter.
     */
    private var queryText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_to_complete, container, false
        )
        binding.lifecycleOwner = this
        // Order matters: the adapter must exist (setRecyclerView) before adapter.setFilter, and
        // assessmentList must be created before getTakeAssessment appends to it.
        getIntentData()
        setUpViewModel()
        setRecyclerView()
        setTagRecyclerView()
        setNestedScroll()
        setSearchListener()
        assessmentList = arrayListOf()
        adapter.setFilter(filterBy)
        pageIndex = 1
        getTakeAssessment()
        return binding.root
    }

    private fun setSearchListener() {
        // Tapping anywhere on the search view expands it, not just its icon.
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.getFilter()?.filter(query);
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.getFilter()?.filter(newText);
                // Stored so getTakeAssessment and onTagChanged can reapply the filter to rows that
                // arrive later.
                queryText = newText
                return false
            }
        })
        // Clearing focus keeps the search field from grabbing focus when the screen opens.
        binding.searchView.clearFocus()
    }

    private fun setNestedScroll() {
        binding.nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Fires only when moving down and the bottom of the last child is reached. With a
                // child 2000 px tall in an 800 px view, this means scrollY ≥ 1200.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    // Scrolled to the bottom: load the next page if more items remain
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    if (isLoading) {
                        // More items exist on the server. For example, with totalCount 45 and 20
                        // rows loaded, the next page is requested.
                        if (totalCount!! > assessmentList.size) {
                            CRLog.info("nestedScrollview_", " totalCount $totalCount")
                            CRLog.info("nestedScrollview_", " assessmentList ${assessmentList.size}")
                            // Requests only when the last adapter item is within the visible
                            // range. With 5 rows visible from position 15 out of 20 items, 5 + 15
                            // ≥ 20.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                CRLog.info("nestedScrollview_", " visibleItemCount $visibleItemCount")
                                CRLog.info("nestedScrollview_", " pastVisiblesItems $pastVisiblesItems")
                                CRLog.info("nestedScrollview_", " totalItemCount $totalItemCount")
                                getTakeAssessment()
                            }
                        }
                    }
                }
            }
        })
    }


    private fun getTakeAssessment() {
        // Cleared before the request so repeated scroll events cannot start another page until
        // this one returns.
        isLoading = false
        viewModel.getAssessmentList(
            categoryId, searchText, sortDirection,
            filterBy, sortBy, pageIndex
        ).observe(viewLifecycleOwner, {
            // The progress bar is hidden for every response, including failures.
            binding.progressBar.visibility = View.GONE
            binding.assessmentRecyclerView.visibility = View.VISIBLE
            if (it != null && it.hasErrors == false) {
                if (it.result != null) {
                    // Tab counts are refreshed whenever a result exists, even if this page holds
                    // no assessments.
                    updateCount(it)
                }
                if ((it.result?.result?.assessments?.size ?: 0) > 0) {
                    isLoading = true

                    totalCount = it.result?.totalCount
                    // The page is appended to the local list for the size check, while only the
                    // new page is passed to adapter.setList.
                    assessmentList.addAll(it.result?.result?.assessments!!)
                    adapter.setList(it.result?.result?.assessments)
                    isLoading = true
                    pageIndex++
                    if (queryText.trim { c -> c <= ' ' } != "") adapter.getFilter()?.filter(queryText);
                    // pageIndex is 2 only right after the first page loads, so the tag list is
                    // built once from that response; later tag changes do not rebuild it.
                    if (pageIndex == 2) setUpTagList(it)
                }

            } else {
                // Reached when the response is null or has errors; a null response passes a null
                // code.
                AlertUtils.showErrorAlert(requireContext(), it?.code)
            }
        })
    }


    /**
     * Unlike getTakeAssessment, this replaces the list instead of appending, shows the empty state
     * on an empty success, and updates neither tab counts nor tags.
     */
    private fun onTagChanged() {
        hideNoData()
        assessmentList = arrayListOf()
        adapter.clearList()
        adapter.setFilter(filterBy)
        pageIndex = 1
        isLoading = false
        viewModel.getAssessmentList(
            categoryId, searchText, sortDirection,
            filterBy, sortBy, pageIndex
        ).observe(viewLifecycleOwner, {
            binding.progressBar.visibility = View.GONE
            binding.assessmentRecyclerView.visibility = View.VISIBLE
            if (it != null && it.hasErrors == false) {
                if ((it.result?.result?.assessments?.size ?: 0) > 0) {
                    isLoading = true

                    totalCount = it.result?.totalCount
                    // The list reference is replaced by the response's own list, so later pages
                    // append to that object.
                    assessmentList = it.result?.result?.assessments!!
                    adapter.setList(assessmentList)
                    if (queryText.trim { c -> c <= ' ' } != "") adapter.getFilter()?.filter(queryText);
                    isLoading = true
                    pageIndex++
                    return@observe
                }
            }
            // Reached on a null response, an error, or an empty success. Only an empty success
            // (hasErrors false) shows the empty state; the rest raise an alert.
            if (it?.hasErrors == false) showNoData() else AlertUtils.showErrorAlert(requireContext(), it?.code)
        })
    }

    /**
     * Places a built entry Category(0, "All", true) ahead of the server categories; when there are
     * none, the tag adapter gets an empty list and no "All" tag appears.
     */
    private fun setUpTagList(body: AssessmentResponse) {
        if ((body.result?.result?.categories?.size ?: 0) > 0) {
            tagList = arrayListOf()
            var category = Category(
                0, "All", true
            )
            tagList.add(category)
            if (body.result?.result?.categories != null)
                tagList.addAll(body.result?.result?.categories!!)
            tagAdapter.setTagList(tagList)
        } else {
            tagList = arrayListOf()
            tagAdapter.setTagList(tagList)
        }
    }

    private fun updateCount(body: AssessmentResponse) {
        // Precondition: this fragment must be a child of TakeAssessmentFragment, or the cast
        // throws ClassCastException.
        val parent = parentFragment as TakeAssessmentFragment

        val tabToComplete =
            body.result?.result?.toComplete
        val tabOverDue =
            body.result?.result?.overDue
        val tabCompleted =
            body.result?.result?.completed

        // Any of the three counts may be null when the response lacks them.
        parent.setupTabText(
            tabToComplete,
            tabOverDue,
            tabCompleted
        )

    }

    fun setUpViewModel() {
        // Requires the fragment to be attached to an activity; otherwise the !! throws.
        val application = activity?.application!!
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        )
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            AssessmentViewModel::class.java
        )
    }

    private fun setRecyclerView() {
        adapter = AssessmentAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.assessmentRecyclerView.layoutManager = layoutManager
        binding.assessmentRecyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows bound for reuse.
        binding.assessmentRecyclerView.setItemViewCacheSize(20)
        binding.assessmentRecyclerView.adapter = adapter
    }

    private fun setTagRecyclerView() {
        tagAdapter = TagAdapter(this)
        // Tags are laid out in 4 vertical staggered columns.
        val staggeredGridLayoutManager: StaggeredGridLayoutManager =
            StaggeredGridLayoutManager(
                4,
                StaggeredGridLayoutManager.VERTICAL
            )
        binding.tagRecyclerView.layoutManager = staggeredGridLayoutManager
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.adapter = tagAdapter
    }

    private fun getIntentData() {
        val bundle = arguments
        if (bundle != null) {
            dtcId = bundle.getString("dtc_id", null)
            // isLp and lpId keep their defaults (false, 0) unless the is_lp key is present.
            if (bundle.containsKey("is_lp")) {
                isLp = bundle.getBoolean("is_lp")
                lpId = bundle.getInt("lp_id")
            }
        }
    }

    /**
     * Checks in order: an expired package goes to submission first, then channels, then learning
     * paths, else a direct launch. For example, an expired item that also has channels still goes
     * to submission.
     */
    override fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment) {
        if (content.packageExpired == 1) {
            CRLog.info("AssessmentClick_", " packageExpired ")
            // The detail call supplies the graders value that the submission screen receives.
            viewModel.getAssessmentDetail(
                content.assessmentId.toString()
            ).observe(this, {
                if (it != null && it.hasErrors == false) {
                    goToSubmissionPage(content.assessmentId, it.result?.graders)
                } else {
                    AlertUtils.showErrorAlert(requireContext(), it?.code)
                }
            })
        } else if ((content.channel?.size ?: 0) > 0) {
            CRLog.info("AssessmentClick_", " channel ${content.channel}")
            launchChannelContent(content.title, content.channel, content.learningPath)
        } else if ((content.learningPath?.size ?: 0) > 0) {
            CRLog.info("AssessmentClick_", " learningPath ${content.learningPath?.size}")
            launchLpContent(content.title, content.channel, content.learningPath)
        } else {
            goToAssessmentLaunch(content.assessmentId, content.title)
        }
    }

    private fun goToSubmissionPage(assessmentId: Int?, graders: String?) {
        val intent = Intent(context, LearnerSubmissionActivity::class.java)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        intent.putExtra("graders", graders)

        startActivity(intent)
    }

    private fun goToAssessmentLaunch(assessmentId: Int?, title: String?) {
        val intent = Intent(context, AssessmentLaunchActivity::class.java)
        intent.putExtra("content_name", title)
        intent.putExtra("assessment_id", assessmentId)
        intent.putExtra("dtc_id", dtcId)
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)
        // Started for a result under TAKE_ASSESSMENT_REQUEST_CODE, unlike the other screens, which
        // use plain startActivity.
        startActivityForResult(intent, AppConstant.TAKE_ASSESSMENT_REQUEST_CODE)
    }

    private fun launchLpContent(
        title: String?,
        channel: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.Channel>?,
        lpList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.LearningPath>?
    ) {
        // Jumps straight to the path only for exactly one learning path and a non-null, empty
        // channel list. Otherwise the dialog opens with true as its third argument, where
        // launchChannelContent passes false.
        if (lpList != null && lpList.size == 1 && channel != null && channel.size == 0) {
            goToLpPage(lpList[0].learningPathId, lpList[0].learningPathTitle)
        } else {
            AssessmentLaunchDialog(
                requireActivity(),
                title,
                true,
                channel ?: arrayListOf(),
                lpList,
                this
            ).show()
        }
    }

    private fun launchChannelContent(
        title: String?,
        channelList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.Channel>?,
        learningPath: ArrayList<AssessmentResponse.ApiResult.Result.Assessment.LearningPath>?
    ) {
        // Mirrors launchLpContent: exactly one channel and a non-null, empty learning path list
        // launch that channel's assessmentId directly.
        if (channelList != null && channelList.size == 1 && learningPath != null && learningPath.size == 0) {
            goToAssessmentLaunch(channelList[0].assessmentId, title)
        } else {
            AssessmentLaunchDialog(
                requireActivity(),
                title,
                false,
                channelList,
                learningPath ?: arrayListOf(),
                this
            ).show()
        }
    }

    override fun onTagClick(content: Category) {
        // The tapped category id is sent as text on the next request; "All" gives "0".
        categoryId = "${content.categoryId}"
        pageIndex = 1
        assessmentList = arrayListOf()
        adapter.setList(assessmentList)
        // The list is hidden behind the progress bar until onTagChanged's response restores both.
        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        onTagChanged()
    }

    override fun lpSelected(title: String, content: AssessmentContent) {
        // Called back from AssessmentLaunchDialog when a learning path is picked.
        goToLpPage(content.id, title)
    }

    private fun goToLpPage(learningPathId: Int?, learningPathTitle: String?) {
        // The stored session_id, or "" when absent, is forwarded as cache_key.
        val cacheKey = AppSharedPreference.readString(
            requireActivity(),
            "session_id", ""
        )
        val i = Intent(requireActivity(), LearningPathDetailsActivity::class.java)
        i.putExtra("content_name", learningPathTitle)
        i.putExtra("cache_key", cacheKey)
        // is_lp is always true here, whatever the fragment's own isLp field holds.
        i.putExtra("is_lp", true)
        i.putExtra("content_id", learningPathId)
        startActivity(i)
    }

    override fun channelSelected(title: String, content: AssessmentContent) {
        // Called back from the dialog when a channel is picked; it launches that channel's
        // assessment id.
        goToAssessmentLaunch(content.id, title)
    }

    /**
     * Listener override that is also called directly by onTagChanged for an empty result.
     */
    override fun showNoData() {
        binding.txtNoDataAvailable.visibility = View.VISIBLE
    }

    override fun hideNoData() {
        binding.txtNoDataAvailable.visibility = View.GONE
    }

}
