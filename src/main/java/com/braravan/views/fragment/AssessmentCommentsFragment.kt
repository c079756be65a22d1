/*
 * Shows the comments for one content item, lets the user post a new one, and sends edit and reply
 * actions to a separate screen. onCreateView reads the arguments, builds the adapter, gets the
 * view model, loads the comments and wires the submit button, in that order, because loadComments
 * needs assessmentId, contentMode, adapter and viewModel already set. Saving and deleting each
 * observe a view model result. When a response comes back without errors, each reloads the list in
 * update mode, so old rows are dropped before the new ones are added.
 */
package com.braravan.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.LPCommentsAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.AssessmentCommentsFragmentBinding
import com.braravan.model.LPComments
import com.braravan.model.LPSubComments
import com.braravan.viewmodel.LPDetailsViewModel
import com.braravan.views.activity.EditReplyActivity

/**
 * The fragment is the adapter's click listener, so row actions come back through onCommentAction
 * and onSubCommentAction.
 */
class AssessmentCommentsFragment : Fragment(), LPCommentsAdapter.OnLPCommentsClickListener {
    private lateinit var viewModel: LPDetailsViewModel
    private lateinit var cacheKey: String
    private var assessmentId: Int = 0
    private var dtcId: String? = null
    private lateinit var contentMode: String
    /**
     * Stays false unless the "not_a_assessment" argument is present, and it decides whether
     * contentMode is read from the arguments or fixed.
     */
    private var notAssessment: Boolean = false
    private lateinit var binding: AssessmentCommentsFragmentBinding

    private lateinit var adapter: LPCommentsAdapter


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
        binding = DataBindingUtil.inflate<AssessmentCommentsFragmentBinding>(
            inflater,
            R.layout.assessment_comments_fragment,
            container,
            false
        ).apply {
            // With the fragment as lifecycle owner, LiveData bound in the layout can update the
            // views.
            this.lifecycleOwner = this@AssessmentCommentsFragment
        }
        // These steps must run in this order, since loadComments uses the view model, the adapter
        // and the values read from the arguments.
        getIntentData()
        setRecyclerView()
        setUpViewModel()
        loadComments(false)
        setupView()
        return binding.root
    }

    private fun setUpViewModel() {
        // The !! throws if the fragment is not attached to an activity.
        val application = this.activity?.application!!
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        val listViewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(LPDetailsViewModel::class.java)
        viewModel = listViewModel
    }

    private fun setupView() {
        binding.btnCommentSubmit.setOnClickListener {
            save()
        }
    }

    private fun save() {
        val text = binding.edtComment.text.toString()
        // Only an empty field is skipped, so text made only of spaces is still sent.
        if (text.isEmpty()) return
        // The field is cleared only once the save response succeeds.
        saveComments(text)
    }

    private fun setRecyclerView() {
        adapter = LPCommentsAdapter(this)
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.assCommentsRecyclerView.setLayoutManager(layoutManager)
        binding.assCommentsRecyclerView.adapter = adapter
    }

    private fun getIntentData() {
        //reads the fragment arguments: id, notAssessment flag, content mode, dtc id and cache key
        arguments?.let {
            assessmentId = it.getInt("assessment_id")
            Log.d("getIntentDataID: ", assessmentId.toString())

            if (it.containsKey("not_a_assessment"))
                notAssessment = it.getBoolean("not_a_assessment")

            // For example, when notAssessment is false the mode is "7", and when it is true but
            // "content_mode" is missing, toString on null gives the text "null".
            contentMode = if (notAssessment) {
                it.getString("content_mode").toString()
            } else {
                "7"
            }

            // A missing "dtc_id" also becomes the text "null", not a null value.
            dtcId = it.getString("dtc_id").toString()

            it.getString("cache_key")?.let { key -> cacheKey = key }
        }
    }

    override fun onCommentAction(commentDetails: LPComments, type: Int) {
        when (type) {
            // Types 1 and 2 open the editor with this comment's id and old text, and every other
            // type deletes the comment; the result goes to the host activity, because
            // startActivityForResult is called on it.
            1, 2 -> {
                val intent = Intent(this.context, EditReplyActivity::class.java).apply {
                    putExtra("type", type)
                    putExtra("lp_id", assessmentId.toString())
                    putExtra("comment_id", commentDetails.commentId)
                    putExtra("content_mode", contentMode)
                    putExtra("old_comment", commentDetails.comments)
                }
                (this.context as Activity).startActivityForResult(
                    intent, AppConstant.LP_COMMENTS_REQUEST_CODE
                )
            }
            else -> {
                deleteComment(commentDetails.commentId)
            }
        }
    }

    private fun deleteComment(commentId: Int?) {
        // A null response, or one with errors, leaves the list as it is.
        viewModel.deleteComments(commentId.toString()).observe(this, Observer { response ->
            if (response?.hasErrors == false) {
                loadComments(true)
            }
        })
    }

    override fun onSubCommentAction(commentDetails: LPSubComments, type: Int) {
        when (type) {
            // For sub-comments only type 2 opens the editor, and type 1 or any other value deletes
            // the sub-comment by its id.
            2 -> {
                val intent = Intent(this.context, EditReplyActivity::class.java).apply {
                    putExtra("type", type)
                    putExtra("lp_id", assessmentId.toString())
                    putExtra("comment_id", commentDetails.commentId)
                    putExtra("content_mode", contentMode)
                    putExtra("old_comment", commentDetails.comments)
                }
                (this.context as Activity).startActivityForResult(
                    intent, AppConstant.LP_COMMENTS_REQUEST_CODE
                )
            }

            else -> {
                deleteComment(commentDetails.commentId)
            }
        }
    }

    fun loadComments(update: Boolean) {
        // When update is true, commentsList is emptied before setAppList, so a reload replaces the
        // rows instead of adding to them; the first load makes the list visible instead.
        viewModel.getLpComments(assessmentId.toString(), contentMode)
            .observe(viewLifecycleOwner, Observer { response ->
                if (response?.hasErrors == false) {
                    if (update) {
                        //remove previous data first
                        adapter.commentsList = arrayListOf()
                    } else {
                        binding.assCommentsRecyclerView.setVisibility(View.VISIBLE)
                    }
                    adapter.setAppList(response.result)
                }
            })
    }

    fun saveComments(comments: String) {
        // The comment is posted for this item and mode, and on success the input is cleared and
        // the list is reloaded.
        viewModel.saveComments(
            assessmentId.toString(),
            contentMode,
            "0",
            comments
        ).observe(viewLifecycleOwner, Observer { response ->
            if (response?.hasErrors == false) {
                binding.edtComment.setText("")
                loadComments(true)
            }
        })
    }

}
