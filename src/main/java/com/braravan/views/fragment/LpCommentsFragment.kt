/*
 * Lists the comments for the item given by the "lp_id" argument and lets the user edit, reply to
 * or delete them. onCreateView reads the arguments, builds the adapter, gets LPDetailsViewModel
 * and starts the first load. Adapter callbacks either open EditReplyActivity for a result or
 * delete through the view model. A successful delete or save reloads the list with update = true.
 * Every view-model call in this file passes content mode "3", and every error goes to AlertUtils
 * with the response code.
 */
package com.braravan.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravan.R
import com.braravan.adapter.LPCommentsAdapter
import com.braravan.common.AppConstant
import com.braravan.databinding.FragmentLpCommentsBinding
import com.braravan.model.LPCommentActionResponse
import com.braravan.model.LPComments
import com.braravan.model.LPCommentsResponse
import com.braravan.model.LPSubComments
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.LPDetailsViewModel
import com.braravan.views.activity.EditReplyActivity

class LpCommentsFragment : Fragment(), LPCommentsAdapter.OnLPCommentsClickListener{
    private lateinit var binding: FragmentLpCommentsBinding
    private lateinit var viewModel: LPDetailsViewModel
    private lateinit var adapter : LPCommentsAdapter
    /**
     * These are set only when arguments exist; reading them otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lpId: String
    private lateinit var dtcId: String
    private lateinit var cacheKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lp_comments, container, false)
        binding.lifecycleOwner = this

        // This order matters: getIntentData supplies lpId, and setRecyclerView creates the
        // adapter, and loadComments needs both.
        getIntentData()
        setRecyclerView()
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(LPDetailsViewModel::class.java)
        // false marks the first load, which is the only one that swaps the progress bar for the
        // list.
        loadComments(false)
        return binding.root
    }

    private fun getIntentData() {
        val bundle = arguments
        if (bundle != null) {
            lpId = bundle.getString("lp_id",null)
            dtcId = bundle.getString("dtc_id",null)
            cacheKey = bundle.getString("cache_key",null)
        }
    }
    private fun setRecyclerView() {
        adapter = LPCommentsAdapter(this)
        val linearLayoutManager= LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun onCommentAction(commentDetails: LPComments, type: Int) {
       // Types 1 and 2 open the editor with the existing text; any other value deletes the
       // comment.
       when(type){
           1, 2 -> {
               val intent = Intent(context, EditReplyActivity::class.java)
               intent.putExtra("type", type)
               intent.putExtra("lp_id", lpId)
               intent.putExtra("comment_id", commentDetails.commentId)
               intent.putExtra("content_mode", "3")
               intent.putExtra("old_comment", commentDetails.comments)
               (context as Activity).startActivityForResult(intent,AppConstant.LP_COMMENTS_REQUEST_CODE)
           }
           else -> {
               deleteComment(commentDetails.commentId)
           }
       }
    }

    private fun deleteComment(commentId: Int?) {
        // This observer is tied to the fragment's own lifecycle, not to viewLifecycleOwner. A null
        // response also reaches the alert branch, because null?.hasErrors == false is false.
        viewModel.deleteComments(commentId.toString()).observe(this, object : Observer<LPCommentActionResponse>{
            override fun onChanged(response: LPCommentActionResponse?) {
                if(response?.hasErrors == false){
                    loadComments(true)
                }else{
                    AlertUtils.showErrorAlert(requireContext(),response?.code)
                }
            }
        })
    }

    override fun onSubCommentAction(commentDetails: LPSubComments, type: Int) {
        when(type){
            // Unlike top-level comments, only type 2 opens the editor here; type 1 and every other
            // value delete the sub-comment.
            2 -> {
                val intent = Intent(context, EditReplyActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("lp_id", lpId)
                intent.putExtra("comment_id", commentDetails.commentId)
                intent.putExtra("content_mode", "3")
                intent.putExtra("old_comment", commentDetails.comments)
                (context as Activity).startActivityForResult(intent,AppConstant.LP_COMMENTS_REQUEST_CODE)
            }
            else -> {
                deleteComment(commentDetails.commentId)
            }
        }
    }

    /**
     * Every call observes a new LiveData from getLpComments, scoped to the view lifecycle.
     */
    fun loadComments(update: Boolean) {
        viewModel.getLpComments(lpId, "3").observe(viewLifecycleOwner, object : Observer<LPCommentsResponse> {
            override fun onChanged(response: LPCommentsResponse?) {
                if (response?.hasErrors == false) {
                    if(update){
                        // On a reload, the adapter's commentsList is reset to an empty list before
                        // the new result is passed to setAppList.
                        adapter.commentsList = ArrayList()
                    }else{
                        binding.progressBar.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                    // This throws if the server reports no errors but sends a null result.
                    adapter.setAppList(response!!.result!!)
                }else {
                    AlertUtils.showErrorAlert(requireContext(), response?.code)
                }
            }
        })
    }
    fun saveComments(comment: String) {
        // This saves a new comment for lpId with "0" as the third argument. On success the list is
        // reloaded; otherwise the error code is shown.
        viewModel.saveComments(lpId, "3", "0", comment).observe(this, object : Observer<LPCommentActionResponse> {
            override fun onChanged(response: LPCommentActionResponse?) {
                if (response?.hasErrors == false) {
                    loadComments(true)
                }else {
                    AlertUtils.showErrorAlert(requireContext(), response?.code)
                }
            }
        })
    }
}
