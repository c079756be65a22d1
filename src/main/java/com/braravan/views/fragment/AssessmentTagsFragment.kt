/*
 * Lists the tags of an assessment in a four-column staggered grid and opens AdvanceSearchActivity
 * for a tapped tag. onCreateView reads the arguments, builds the adapter and grid, then creates
 * AssessmentMenuViewModel and requests the tags. The adapter must exist before setTagsList runs,
 * because its observer hands the results to that adapter. A null or empty result shows the no-data
 * view, while a response with errors leaves the screen unchanged. The fragment is the adapter's
 * click listener and forwards the tapped tag's id together with dtcId.
 */
package com.braravan.views.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.braravan.R
import com.braravan.adapter.AssessmentTagAdapter
import com.braravan.databinding.AssessmentTagsFragmentBinding
import com.braravan.model.Tags
import com.braravan.viewmodel.AssessmentMenuViewModel
import com.braravan.views.activity.AdvanceSearchActivity

class AssessmentTagsFragment : Fragment(), AssessmentTagAdapter.OnTagsClickListener {

    private var assessmentId: Int = 0
    private var notAssessment: Boolean = false
    private lateinit var contentMode :String
    private lateinit var tagAdapter: AssessmentTagAdapter
    private lateinit var binding: AssessmentTagsFragmentBinding
    private lateinit var cacheKey: String
    private lateinit var viewModel : AssessmentMenuViewModel
    private lateinit var dtcId : String
    /**
     * Set on each tag click, just before it is put into the intent.
     */
    private lateinit var tagId : String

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
        binding =
            DataBindingUtil.inflate(inflater, R.layout.assessment_tags_fragment, container, false)
        binding.lifecycleOwner = this
        getIntentData()
        setRecyclerView()
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(AssessmentMenuViewModel::class.java)
        setTagsList()
        return binding.root
    }

    private fun setTagsList() {
        viewModel.getTags(cacheKey,assessmentId.toString(),contentMode).observe(viewLifecycleOwner){
            if (it != null){
                if (it.hasErrors == false){
                    if (it.result != null ){
                        // Visibility is set in both branches, so the no-data view matches the
                        // latest successful response.
                        if (it.result!!.size == 0){
                            binding.noDataFound.visibility = View.VISIBLE
                        }else{
                            binding.noDataFound.visibility = View.GONE
                            tagAdapter.setAppList(it.result!!)
                        }
                    }else{
                        binding.noDataFound.visibility = View.VISIBLE
                    }
                    }

            }
        }
    }

    private fun setRecyclerView() {
        // Passes this fragment as the OnTagsClickListener, so taps reach onTagsClick.
        tagAdapter = AssessmentTagAdapter(this)
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerViewTags.layoutManager = staggeredGridLayoutManager
        // setHasFixedSize lets RecyclerView skip measuring itself again when the adapter's
        // contents change.
        binding.recyclerViewTags.setHasFixedSize(true)
        binding.recyclerViewTags.adapter = tagAdapter
    }

    private fun getIntentData() {
        val b = arguments
        if (b != null) {
            // Bundle.getInt yields 0 when assessment_id is missing.
            assessmentId = (b.getInt(("assessment_id"))).toInt()
            Log.d("getIntentDataID: ","$assessmentId")
            if (b.containsKey("not_a_assessment"))
                notAssessment = b.getBoolean(("not_a_assessment"))

            // Uses the same rule as the rating screen: "7" unless not_a_assessment is true, and a
            // missing content_mode becomes the text "null".
            contentMode = if (notAssessment) b.getString("content_mode").toString()
            else "7"

            cacheKey = b.getString("cache_key", null)
            dtcId = b.getString("dtc_id").toString()
        }
    }

    override fun onTagsClick(item: Tags) {
        // If tagId is null, toString turns it into the text "null", and that is what
        // AdvanceSearchActivity receives as tag_id.
        tagId = item.tagId.toString()
        val intent = Intent(context,AdvanceSearchActivity::class.java)
        intent.putExtra("tag_id",tagId)
        intent.putExtra("dtc_id",dtcId)
        startActivity(intent)
    }


}
