/*
 * Lets the user write a reply to a comment or edit an existing one. The intent's "type" extra
 * chooses the mode: 1 for reply, 2 for edit. onCreate reads the extras before initialSetUp,
 * because initialSetUp depends on type and on the view model. The submit button is enabled only
 * while the trimmed text is non-empty. On submit, the text is sent through the view model's
 * replyComments or saveComments, and the returned LiveData is observed. Success returns RESULT_OK
 * with the type and closes the screen; any other result shows an error alert built from the
 * response code.
 */
package com.braravan.views.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.databinding.ActivityEditReplyBinding
import com.braravan.model.LPCommentActionResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.LPDetailsViewModel

class EditReplyActivity : AppCompatActivity() {
    /**
     * Any value other than 1 or 2 (0 when the extra is missing) leaves the default texts, and
     * submit sends nothing.
     */
    var type: Int = 0
    private lateinit var binding: ActivityEditReplyBinding
    private lateinit var viewModel: LPDetailsViewModel
    /**
     * These stay uninitialised when the intent has no extras, so reading them later throws.
     */
    private lateinit var oldComment: String
    private lateinit var lpId: String
    private lateinit var commentId: String
    private lateinit var contentMode: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_reply)
        binding.lifecycleOwner = this
        getIntentValues()
        setUpToolBar()
        configureViewModel()
        initialSetUp()
    }

    // view model set up
    private fun configureViewModel() {
        // The activity-scoped provider returns the same view model instance across configuration
        // changes.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(LPDetailsViewModel::class.java)
    }

    private fun initialSetUp() {
        when (type) {
            1 -> {
                binding.txtCommentTitle.text = "Reply"
                binding.edtComment.hint = "Reply"
            }
            2 -> {
                binding.txtCommentTitle.text = "Edit"
                // Pre-fills the field so the user edits the existing text.
                oldComment?.let { binding.edtComment.setText(oldComment) }
            }
        }

        // This runs before the watcher is attached so the button matches the pre-filled text: an
        // edit of "Hi" starts enabled, while a reply starts disabled.
        checkFieldsForEmptyValues()
        binding.edtComment.addTextChangedListener(mTextWatcher)
        binding.buttonSubmit.setOnClickListener {
            submitComment()
        }
    }

    private fun submitComment() {
        // When the check fails, this method sends nothing.
        if (DeviceUtil.networkConnectionCheck(this)) {

            if (currentFocus != null) {
                DeviceUtil.hideKeypad(this, currentFocus!!)
            }

            // Trims characters up to the space code at both ends, including newlines, so "  ok\n"
            // becomes "ok".
            val comment = binding.edtComment.text.toString().trim { it <= ' ' }

            when (type) {
                (1) -> replyComment(comment)
                (2) -> editComment(comment)
            }
        }
    }

    private fun editComment(comment: String) {
        // The observer is tied to this activity's lifecycle, so results are not delivered after
        // the activity is destroyed.
        viewModel.saveComments(lpId, contentMode, commentId, comment).observe(this, object : Observer<LPCommentActionResponse> {
            override fun onChanged(commentActionResponse: LPCommentActionResponse?) {

                // A null response or a null hasErrors also falls through to the error alert.
                if (commentActionResponse?.hasErrors == false) {
                    afterCommentsUpdate()
                } else {
                    AlertUtils.showErrorAlert(this@EditReplyActivity, commentActionResponse?.code)
                }
            }
        })
    }

    private fun replyComment(comment: String) {
        viewModel.replyComments(lpId, contentMode, commentId, comment).observe(this, object : Observer<LPCommentActionResponse> {
            override fun onChanged(commentActionResponse: LPCommentActionResponse?) {

                if (commentActionResponse?.hasErrors == false) {
                    afterCommentsUpdate()
                } else {
                    AlertUtils.showErrorAlert(this@EditReplyActivity, commentActionResponse?.code)
                }
            }
        })
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        // The action bar was set on the line above, so it is not null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // initialSetUp runs later and overrides this title with "Reply" for type 1.
        binding.txtCommentTitle.text = "Edit"
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun getIntentValues() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            type = bundle.getInt("type")
            // A missing string extra becomes the text "null" through toString().
            oldComment = bundle.getString("old_comment").toString()
            lpId = bundle.getString("lp_id").toString()
            // The id is stored as an Int extra; when it is absent, getInt returns 0, so this
            // becomes "0".
            commentId = bundle.getInt("comment_id").toString()
            contentMode = bundle.getString("content_mode").toString()
        }
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            checkFieldsForEmptyValues()
        }
    }

    private fun checkFieldsForEmptyValues() {
        val s = binding.edtComment.text.toString().trim { it <= ' ' }
        val end = binding.edtComment.length()
        // Moves the cursor to the end on every call, including after the initial pre-fill.
        binding.edtComment.setSelection(end)
        // For example, "   " disables the button, while " a " enables it.
        if (s != "" && !s.startsWith(" ")) { //check zero length in case there's white space
            binding.buttonSubmit.isEnabled = true
            binding.buttonSubmit.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorPrimary)
        } else {
            binding.buttonSubmit.isEnabled = false
            binding.buttonSubmit.backgroundTintList = ContextCompat.getColorStateList(this, R.color.gray)
        }
    }

    private fun afterCommentsUpdate() {
        val AddGroupIntent = Intent()
        // The caller gets the mode back in the result, so it can tell a reply from an edit.
        AddGroupIntent.putExtra("type", type)
        setResult(RESULT_OK, AddGroupIntent)
        finish()
    }


    override fun onResume() {
        super.onResume()
    }

    private fun refreshToken() {
        // Results go to TokenRefreshObserver, which does nothing with them.
        viewModel.refreshToken().observe(this, TokenRefreshObserver)
    }

}
