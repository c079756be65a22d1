/*
 * Shows a grader's paged list of assessments, with category tags to filter it, a client-side text
 * search and the tab counts of its parent fragment. onCreateView wires the adapters and view
 * model, then fetches page 1. Each later page is fetched when the nested scroll view reaches the
 * bottom. A tag click or a successful return from the submitted-learners screen clears the list
 * and fetches page 1 again. pageIndex, isLoading, totalCount and assessmentList are shared by
 * every fetch path, and requestGeneration lets stale responses from getGradeAssessment be dropped
 * after a tag change.
 */
package com.braravan.views.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.braravan.R
import com.braravan.adapter.GraderAssessmentAdapter
import com.braravan.adapter.TagAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.ToGradeAssessmentBinding
import com.braravan.model.AssessmentResponse
import com.braravan.model.Category
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.AssessmentViewModel
import com.braravan.views.activity.LearnerSubmittedListActivity

class AssessmentGradedFragment : Fragment(), GraderAssessmentAdapter.OnAssessmentClickListener, TagAdapter.OnTagClickListener {

    /**
     * Next page to request. It starts at 1 and goes up by one after each non-empty response.
     */
    private var pageIndex = 1
    /**
     * Total number of matching assessments reported by the server, used to decide whether another
     * page exists.
     */
    private var totalCount: Int? = 0
    /**
     * True only while no fetch is pending. It is set false before a request and true again only
     * when a non-empty page arrives, so an empty page stops further paging.
     */
    private var isLoading = true
    /**
     * Last text typed in the search view, reapplied to the adapter filter after each page arrives.
     */
    private var queryText: String = ""
    private var tagList: ArrayList<Category>? = null
    private var categoryId: String = "0"
    /**
     * Incremented on each tag change. getGradeAssessment captures it so that its older observers
     * can tell their response is stale.
     */
    private var requestGeneration = 0
    private val searchText: String =""
    private val sortDirection: Int = 1
    private var filterBy: Int = 2
    private var sortBy: Int = 4
    private lateinit var binding: ToGradeAssessmentBinding
    private lateinit var viewModel: AssessmentViewModel
    private lateinit var adapter: GraderAssessmentAdapter
    private lateinit var assessmentList: ArrayList<AssessmentResponse.ApiResult.Result.Assessment>
    private lateinit var tagAdapter: TagAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisiblesItems = 0
    private lateinit var dtcId: String
    private var isLp: Boolean = false
    private var lpId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }


    /**
     * The order matters: arguments are read first, the view model and adapters must exist before
     * setFilter and the fetch, and assessmentList must be set before the fetch's observer appends
     * to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.to_grade_assessment, container, false)
        binding.lifecycleOwner = this
        getIntentData()
        setUpViewModel()
        setRecyclerView()
        setTagRecyclerView()
        setNestedScroll()
        assessmentList = ArrayList()
        adapter.setFilter(filterBy)
        pageIndex = 1
        getGradeAssessment()
        setSearchListener()
        return binding.root
    }

    /**
     * The search only filters rows the adapter already holds. Only text changes update queryText,
     * so a submitted query is not reapplied on later pages.
     */
    private fun setSearchListener() {
        binding.searchView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.searchView.isIconified = false
            }
        })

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

    private fun setNestedScroll() {

        binding.nestedScrollview.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.childCount - 1) != null) {
                    // The bottom is reached when scrollY equals the last child's height minus the
                    // viewport height, for example 2000 − 800 = 1200, and the scroll must be
                    // moving down.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        // at the bottom, load the next page when more items are available.
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                        if (isLoading) {
                            // For example, with totalCount 25 and 20 items loaded, another page is
                            // requested. At 25 loaded it is not.
                            if ((totalCount ?: 0) > assessmentList.size) {
                                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                    getGradeAssessment()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Appends a page to the list. setList receives only the new page and addAll grows
     * assessmentList, which the scroll check compares against totalCount.
     */
    private fun getGradeAssessment() {
        isLoading = false
        val generation = requestGeneration
        viewModel.getGraderAssessmentList(categoryId, searchText, sortDirection, filterBy, sortBy, pageIndex)
            .observe(viewLifecycleOwner, object : Observer<AssessmentResponse> {
               override fun onChanged(assessmentResponse: AssessmentResponse?) {
                   // Drops the response if a tag change happened after this request started.
                   if (generation != requestGeneration) return
                   binding.progressBar.visibility = View.GONE
                   binding.assessmentRecyclerView.visibility = View.VISIBLE

                   if (assessmentResponse != null && assessmentResponse.hasErrors == false) {
                       assessmentResponse.result?.let {
                           updateCount(assessmentResponse)
                       }
                       // An empty page leaves isLoading false and pageIndex unchanged, so
                       // scrolling requests nothing more until a reset path fetches again.
                       if ((assessmentResponse.result?.result?.assessments?.size ?: 0) > 0) {
                           isLoading = true
                           totalCount = assessmentResponse.result!!.totalCount
                           adapter.setList(assessmentResponse.result!!.result?.assessments)
                           assessmentResponse.result!!.result?.assessments?.let { assessmentList.addAll(it) }
                           isLoading = true
                           pageIndex++
                           if (queryText.trim { it <= ' ' } != "") {
                               adapter.getFilter()?.filter(queryText)
                           }

                           setUpTagList(assessmentResponse)
                       }
                   } else {
                       // A null response, or one with errors, shows the alert using the response
                       // code, which may be null.
                       AlertUtils.showErrorAlert(requireContext(), assessmentResponse?.code)
                   }
               }
           })

    }

    /**
     * Requires this fragment to be hosted inside a GradeAssessmentFragment; otherwise the cast
     * throws. It passes the to-grade, overdue and graded counts for its tab labels.
     */
    private fun updateCount(assessmentResponse: AssessmentResponse) {
        val gradeAssessmentFragment = parentFragment as GradeAssessmentFragment
        gradeAssessmentFragment.setupTabText(assessmentResponse.result!!.result?.toGrade,  assessmentResponse.result!!.result?.overDue, assessmentResponse.result!!.result?.graded)

    }

    /**
     * Reloads page 1 for the newly chosen category. Here assessmentList is replaced by the
     * response's own list rather than appended to. The tag list and the parent's tab counts are
     * not refreshed on this path.
     */
    private fun onTagChanged() {
        assessmentList = ArrayList()
        adapter.clearList()
        adapter.setFilter(filterBy)
        pageIndex = 1
        isLoading = false
        // Invalidates any getGradeAssessment observer still waiting, so its page cannot mix into
        // the new category.
        requestGeneration++

        viewModel.getGraderAssessmentList(categoryId, searchText, sortDirection, filterBy, sortBy, pageIndex)
            .observe(viewLifecycleOwner, object : Observer<AssessmentResponse> {
                override fun onChanged(assessmentResponse: AssessmentResponse?) {
                    binding.progressBar.visibility = View.GONE
                    binding.assessmentRecyclerView.visibility = View.VISIBLE

                    if (assessmentResponse != null && assessmentResponse.hasErrors == false) {
                        if ((assessmentResponse.result?.result?.assessments?.size ?: 0) > 0) {
                            isLoading = true
                            totalCount = assessmentResponse.result?.totalCount
                            assessmentList = assessmentResponse.result?.result?.assessments!!
                            adapter.setList(assessmentList)

                            if (queryText.trim { it <= ' ' } != "") {
                                adapter.getFilter()?.filter(queryText)
                            }
                            isLoading = true
                            pageIndex++
                            return
                        }
                    }
                    // an error or an empty result reaches here; only an error shows the alert
                    if (assessmentResponse?.hasErrors != false) AlertUtils.showErrorAlert(requireContext(), assessmentResponse?.code)
                }
            })
    }


    /**
     * Rebuilds the tags from each successful getGradeAssessment page. When a page has no
     * categories, the tag list is emptied.
     */
    private fun setUpTagList(assessmentResponse: AssessmentResponse) {
        if ((assessmentResponse.result?.result?.categories?.size ?: 0) > 0) {
            tagList = ArrayList()
            // The "All" entry uses id 0, matching the default categoryId of "0". It is added only
            // when the response has categories, and selected only while no category is chosen.
            tagList?.add(Category(0, "All", categoryId == "0"))
            assessmentResponse.result!!.result?.categories?.let { tagList?.addAll(it) }
            tagAdapter.setTagList(tagList)
        } else {
            tagList = ArrayList()
            tagAdapter.setTagList(tagList)
        }
    }


    /**
     * Needs the fragment to be attached, because the application is taken from activity with a
     * non-null assertion.
     */
    fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,  ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(AssessmentViewModel::class.java)
    }

    private fun setRecyclerView() {
        adapter = GraderAssessmentAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.assessmentRecyclerView.layoutManager = layoutManager
        binding.assessmentRecyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
        binding.assessmentRecyclerView.setItemViewCacheSize(20)
        binding.assessmentRecyclerView.adapter = adapter
    }

    private fun setTagRecyclerView() {
        tagAdapter = TagAdapter(this)
        // Tags flow in 4 vertical staggered columns.
        var layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.tagRecyclerView.layoutManager = layoutManager
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.adapter = tagAdapter
    }

    /**
     * The lp values are read only when is_lp is present; otherwise isLp stays false and lpId stays
     * 0.
     */
    private fun getIntentData() {
        val intent = arguments
        intent?.let { nonnullIntent ->
            dtcId = nonnullIntent.getString("dtc_id", null)

            /**
             * check intent has key for lp or not
             */
            if (intent.containsKey("is_lp")) {
                isLp = nonnullIntent.getBoolean("is_lp")
                lpId = nonnullIntent.getInt("lp_id")
            }
        }

    }

    override fun showNoData() {

    }

    override fun hideNoData() {

    }

    /**
     * Opens the learner submission list for the tapped assessment and waits for a result under
     * GRADE_ASSESSMENT_REQUEST_CODE.
     */
    override fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment) {
        val intent = Intent(activity as Context, LearnerSubmittedListActivity::class.java)
        intent.putExtra("assessment_name", content.title)
        intent.putExtra("assessment_id", content.assessmentId)
        intent.putExtra("assessment_vid", content.assessmentVersionId)

        // from_completed is true only when filterBy is 2, the value this class starts with.
        if(filterBy == 2) {
            intent.putExtra("from_completed", true)
        }else {
            intent.putExtra("from_completed", false)
        }
        
        /**
         * Add here for lp
         */
        intent.putExtra("is_lp", isLp)
        intent.putExtra("lp_id", lpId)

        startActivityForResult(intent, AppConstant.GRADE_ASSESSMENT_REQUEST_CODE)
    }

    /**
     * Hides the list behind the progress bar until onTagChanged's response makes it visible again.
     */
    override fun onTagClick(content: Category) {
        categoryId = content.categoryId.toString()
        pageIndex = 1
        assessmentList = ArrayList()
        adapter.setList(assessmentList)
        binding.progressBar.visibility = View.VISIBLE
        binding.assessmentRecyclerView.visibility = View.GONE
        onTagChanged()
    }

    /**
     * After a successful grading round trip, reloads from page 1 so the list reflects the changes.
     * This path does not bump requestGeneration.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == AppConstant.GRADE_ASSESSMENT_REQUEST_CODE) {
            if(resultCode == Activity.RESULT_OK) {
                adapter.clearList()
                assessmentList = ArrayList()
                pageIndex = 1
                getGradeAssessment()
            }
        }
    }
}
