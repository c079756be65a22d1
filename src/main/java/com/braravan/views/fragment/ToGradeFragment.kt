/*
 * Shows a paged list of assessments to grade, with category tags above it and a search box that
 * filters the rows already loaded. onCreateView wires the adapters and view model, then loads page
 * 1. Each later page is requested when the nested scroll view reaches its bottom, and each
 * non-empty page advances pageIndex, refreshes the parent's tab counts and rebuilds the tag list.
 * Tapping a tag resets paging and reloads through onTagChanged, which bumps requestGeneration so
 * pages still in flight for the old category are dropped. Opening an assessment starts the learner
 * list for a result, and an OK result reloads from page 1.
 */
package com.braravan.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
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

class ToGradeFragment : Fragment(), GraderAssessmentAdapter.OnAssessmentClickListener,TagAdapter.OnTagClickListener {
    private lateinit var binding : ToGradeAssessmentBinding
    private lateinit var layoutManager : LinearLayoutManager
    private lateinit var adapter : GraderAssessmentAdapter
    private lateinit var viewModel : AssessmentViewModel
    private lateinit var tagAdapter : TagAdapter
    /**
     * Category sent with every request; "0" matches the All tag, and the value is replaced with
     * the tapped tag's id.
     */
    private var categoryId : String = "0"
    /**
     * Bumped on each tag change; getGradeAssessment captures it per request and ignores responses
     * whose value no longer matches.
     */
    private var requestGeneration = 0
    private val searchText :String=""
    private val sortDirection : Int =1
    private var filterBy :Int=0
    private var sortBy :Int=4
    private var pageIndex : Int=1
    private var totalCount : Int? = 0
    /**
     * Gates scroll paging: it is set false while a request runs and back to true only when a page
     * returns rows, so an error or an empty page stops further scroll loads.
     */
    private var isLoading : Boolean = true
    private var dtcId : String=""
    private var queryText : String=""
    private var assessmentList = arrayListOf<AssessmentResponse.ApiResult.Result.Assessment>()
    private var tagList = arrayListOf<Category>()
    private var visibleItemCount: Int = 0
    private var pastVisiblesItems: Int = 0
    private var totalItemCount: Int = 0
    /**
     * Read from the arguments only when "is_lp" is present, and passed on unchanged to the learner
     * list.
     */
    private var isLp=false
    private var lpId=0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.to_grade_assessment, container, false)
        binding.lifecycleOwner=this
        // Order matters here: the view model and both adapters are lateinit and must exist before
        // setFilter and the first request below.
        getIntentData()
        setUpViewModel()
        setRecyclerView()
        setTagRecyclerView()
        setNestedScroll()
        assessmentList= arrayListOf()
        adapter.setFilter(filterBy)
        pageIndex = 1
        getGradeAssessment()
        setSearchListener()

        return binding.root
    }


    private fun setSearchListener() {
        binding.searchView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Expands the search box when any part of it is tapped, not only the icon.
                binding.searchView.setIconified(false)
            }
        })

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Filtering runs over rows already held by the adapter, not over the server list;
                // returning false keeps the SearchView's default handling.
                adapter.getFilter()?.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.getFilter()?.filter(newText)
                // Kept so that pages loaded later are filtered again with the same text.
                queryText = newText
                return false
            }
        })
        binding.searchView.clearFocus()
    }
    private fun setNestedScroll() {

        binding.nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (v.getChildAt(v.childCount - 1) != null) {
                // True once the bottom of the content is reached while scrolling down. For
                // example, with content 3000 px tall and the scroll view 800 px tall, this fires
                // from scrollY 2200.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight
                    && scrollY > oldScrollY
                ) {

                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    // A further page loads only when no request is running, the server total
                    // exceeds assessmentList's size, and the last row is visible.
                    if (isLoading) {
                        if (totalCount!! > assessmentList.size) {

                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                getGradeAssessment()

                            }
                        }
                    }

                }
            }
        })
    }



    private fun getGradeAssessment(){
        isLoading=false
        // Snapshot taken before the call so the observer can tell whether a tag change happened
        // while the request was out.
        val generation = requestGeneration
        viewModel.getGraderAssessmentList(categoryId,searchText,sortDirection,
            filterBy,sortBy,pageIndex).observe(viewLifecycleOwner, Observer {
            // A page asked for before the last tag change belongs to the old category
            if (generation != requestGeneration) return@Observer
            binding.progressBar.visibility=View.GONE
            binding.assessmentRecyclerView.visibility=View.VISIBLE
            // Only a response with hasErrors false counts as success; a null response or hasErrors
            // true shows an alert with its code.
            if (it?.hasErrors == false){
                if (it.result!=null){
                    updateCount(it)
                }

                // A non-empty page stores the server total, hands the rows to the adapter and
                // moves pageIndex on, for example from 1 to 2, for the next scroll load. The tag
                // list is rebuilt only from non-empty pages.
                if ((it.result?.result?.assessments?.size ?: 0) > 0){
                    isLoading=true
                    totalCount=it.result?.totalCount
                    adapter.setList(it.result?.result?.assessments)
                    isLoading=true
                    pageIndex+=1
                    // Trims every char up to and including space before checking for a live query.
                    if (queryText.trim { ch -> ch <= ' ' } != ""){
                        adapter.getFilter()?.filter(queryText)
                    }
                    setUpTagList(it)
                }
            }else{
                AlertUtils.showErrorAlert(requireContext(),it?.code)
            }
        })
    }

    /**
     * Requires the parent fragment to be a GradeAssessmentFragment, and the cast throws otherwise;
     * it passes the three counts to the parent's tab labels.
     */
    private fun updateCount(response: AssessmentResponse) {
        (parentFragment as GradeAssessmentFragment).setupTabText(response.result?.result?.toGrade,response.result?.result?.overDue,response.result?.result?.graded)
    }

    /**
     * Reloads page 1 for the current categoryId after a tag tap. Unlike getGradeAssessment, it
     * replaces assessmentList with the returned rows and does not refresh the tab counts or tags.
     * Its own observer does not check requestGeneration.
     */
    private fun onTagChanged(){
        assessmentList= arrayListOf()
        adapter.clearList()
        adapter.setFilter(filterBy)
        pageIndex = 1
        isLoading=false
        // Invalidates the observers of requests that getGradeAssessment started before this point.
        requestGeneration++
        viewModel.getGraderAssessmentList(categoryId,searchText,sortDirection,
            filterBy,sortBy,pageIndex).observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility=View.GONE
            binding.assessmentRecyclerView.visibility=View.VISIBLE
            if (it?.hasErrors == false){
                if ((it.result?.result?.assessments?.size ?: 0) > 0){
                    isLoading=true
                    totalCount=it.result?.totalCount
                    assessmentList= it.result?.result?.assessments!!
                    adapter.setList(assessmentList)
                    if (queryText.trim { ch -> ch <= ' ' } != ""){
                        adapter.getFilter()?.filter(queryText)
                    }
                    isLoading=true
                    pageIndex+=1
                    return@Observer
                }
            }
            // Reached on errors and also on an empty result; the alert is shown only for errors
            if (it?.hasErrors != false){
                AlertUtils.showErrorAlert(requireContext(),it?.code)
            }
        })

    }

    private fun setUpTagList(response: AssessmentResponse) {
        // Prepends an "All" tag with id 0, the same value as the default categoryId; it is selected
        // only while no category is chosen, so a rebuild on a later page keeps the chosen tag.
        if ((response.result?.result?.categories?.size ?: 0) > 0){
            tagList= arrayListOf()
            val allCategory = Category(0, "All", categoryId == "0")
            tagList.add(allCategory)
            response.result?.result?.categories?.let { tagList.addAll(it) }
            tagAdapter.setTagList(tagList)
        }else{
            // With no categories the tag row is emptied, including the All tag.
            tagList= arrayListOf()
            tagAdapter.setTagList(tagList)
        }
    }

    fun setUpViewModel() {
        // Requires the fragment to be attached, because the !! throws otherwise. The view model is
        // scoped to this fragment, so the same instance is reused for the fragment's lifetime.
        val application = activity?.application!!
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AssessmentViewModel::class.java)

    }
    private fun setRecyclerView(){
        adapter = GraderAssessmentAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        binding.assessmentRecyclerView.layoutManager=layoutManager
        // Tells RecyclerView that its own size does not depend on the adapter contents; up to 20
        // off-screen rows are kept without rebinding.
        binding.assessmentRecyclerView.setHasFixedSize(true)
        binding.assessmentRecyclerView.setItemViewCacheSize(20)
        binding.assessmentRecyclerView.adapter=adapter

    }
    private fun setTagRecyclerView(){
        tagAdapter = TagAdapter(this)
        // Tags are laid out in four vertical columns.
        val manager =StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL)
        binding.tagRecyclerView.layoutManager=manager
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.adapter=tagAdapter

    }
    private fun getIntentData(){
        val bundle = this.arguments
        // Arguments are optional; without a bundle, the defaults declared above stay in place.
        if (bundle != null) {
            dtcId=bundle.getString("dtc_id",null)
            if ( bundle.containsKey("is_lp") ){
                isLp= bundle.getBoolean("is_lp")
                lpId= bundle.getInt("lp_id")
            }
        }
    }
    override fun onAssessmentClick(content: AssessmentResponse.ApiResult.Result.Assessment) {
        val intent = Intent(activity, LearnerSubmittedListActivity::class.java)
        intent.putExtra("assessment_name",content.title)
        intent.putExtra("assessment_id",content.assessmentId)
        intent.putExtra("assessment_vid",content.assessmentVersionId)
        // filterBy 2 is sent as from_completed true; every other value is sent as false.
        if (filterBy==2){
            intent.putExtra("from_completed",true)
        }else{
            intent.putExtra("from_completed",false)
        }
        intent.putExtra("is_lp",isLp)
        intent.putExtra("lp_id",lpId)
        // The result comes back through onActivityResult under the same request code.
        startActivityForResult(intent, AppConstant.GRADE_ASSESSMENT_REQUEST_CODE)
    }

    private fun scrollToInitialPosition() {
        Handler().postDelayed(Runnable {
            binding.assessmentRecyclerView.scrollToPosition(0)
        }, 200)
    }

    override fun onTagClick(content: Category) {
        // The tag's numeric id becomes the string sent as categoryId. The list is emptied and the
        // progress bar shown until the response to onTagChanged arrives.
        categoryId = content.categoryId.toString()
        pageIndex = 1
        assessmentList= arrayListOf()
        adapter.setList(assessmentList)
        binding.progressBar.visibility=View.VISIBLE
        binding.assessmentRecyclerView.visibility=View.GONE
        onTagChanged()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from grading clears the adapter and reloads from page 1, so graded
        // items and counts reflect the change; this path does not bump requestGeneration.
        if (requestCode == AppConstant.GRADE_ASSESSMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            adapter.clearList()
            pageIndex = 1
            getGradeAssessment()

        }
    }

    /**
     * Empty-state callbacks from the adapter; nothing is shown or hidden here.
     */
    override fun hideNoData() {

    }

    override fun showNoData() {
    }


}
