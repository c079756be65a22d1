/*
 * Shows the result of a finished quiz attempt and lets the user retake the quiz or email the
 * result. onCreate reads the extras, builds the toolbar, view model, listeners and list, and then
 * requests the result. The observed response fills the adapter and the score line, and decides
 * whether the share and retake buttons show. Retake returns the quiz identifiers to the caller
 * with RESULT_OK and finishes. Share collects comma-separated addresses in a dialog, checks them,
 * and posts them with the markSecured and questionCount values stored when the result loaded.
 */
package com.braravan.views.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.QuizResultAdapter
import com.braravan.databinding.ActivityQuizResultBinding
import com.braravan.model.QuizResultResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.QuizViewModel

class QuizResultActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuizResultBinding
    private lateinit var viewModel: QuizViewModel
    private var dialog: AlertDialog? = null
    private lateinit var adapter: QuizResultAdapter

    private lateinit var dtcId:String
    private lateinit var assessmentResultId:String
    private lateinit var questionCount: String
    private lateinit var assessmentId:String
    private lateinit var contentMode:String
    private lateinit var contentName:String
    /**
     * markSecured and questionCount are set only when a result with assessmentResults arrives; the
     * share request sends both.
     */
    private lateinit var markSecured: String
    private var lpId = 0

    private var isLp = false
    private var isChannel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_result)
        binding.lifecycleOwner = this
        // getIntentValues must run first: the toolbar title uses contentName, and the result
        // request uses assessmentResultId and lpId.
        getIntentValues()
        setUpToolBar()
        setUpViewModel()
        setUpClickListener()
        setRecyclerView()
        getAssessmentResult()
    }

    private fun setUpClickListener() {

        binding.retake.setOnClickListener(View.OnClickListener {

            // Without a connection the tap does nothing and the activity stays open.
            if (DeviceUtil.networkConnectionCheck(this)) {
                // These are the keys getIntentValues reads, except that the title goes back under
                // "content_name" rather than "quizTitle", and AssessmentResultId is not returned.
                val intent = Intent()
                intent.putExtra("assessment_id", assessmentId)
                intent.putExtra("lp_id", lpId)
                intent.putExtra("content_mode", contentMode)
                intent.putExtra("content_name", contentName)
                intent.putExtra("is_lp", isLp)
                intent.putExtra("is_channel", isChannel)
                intent.putExtra("dtc_id", dtcId)
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
        })

        binding.shareResult.setOnClickListener(View.OnClickListener {

            shareResult()
        })

    }

    private fun shareResult() {

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.custome_dialog_with_edittext)
        // The window background is made transparent, so only the layout's own drawing shows around
        // the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val description = dialog.findViewById<View>(R.id.body) as TextView
        val okButton = dialog.findViewById<View>(R.id.asmnt_send) as TextView
        val noButton = dialog.findViewById<View>(R.id.asmnt_cancel) as TextView
        val email = dialog.findViewById<View>(R.id.et_email) as EditText

        description.text = Html.fromHtml(
            "Add Email Address<br/><font color=\"#8999A0\"><b>If sending to multiple email " +
                    "addresses,\n<b>use comma to seperate.<br/></font>")

        val addresses =  email.text.toString()
        val items = addresses.trim { it <= ' ' }.split(",").toTypedArray()

        okButton.setOnClickListener {

            // The text is read when send is tapped, not when the dialog is built.
            val emailText = email.text.toString()
            if (DeviceUtil.networkConnectionCheck(this) ) {
                validation(emailText, dialog)
            }
        }

        noButton.setOnClickListener { dialog.dismiss() }

        dialog.show()

    }

    private fun validation(mailId: String, dialog: Dialog) {

        val addresses = mailId
        val items = addresses.trim { it <= ' ' }.split(",").toTypedArray()
        var valid = false
        // The loop stops at the first address that fails, so valid is true only when every
        // comma-separated piece matches. Each piece is trimmed, so a space after a comma is
        // not part of the next piece.
        for (item in items) {
            valid = Patterns.EMAIL_ADDRESS.matcher(item.trim { it <= ' ' }).matches()
            if (!valid) break
        }

        // The blank check comes before the validity check, so an empty entry gets the enter-email
        // message rather than the invalid one, even though valid is false for it.
        if (addresses.trim { it <= ' ' }.isEmpty()) {

            AlertUtils.showAlert(this, "", resources.getString(R.string.enter_email_id))

        } else {
            if (valid) {
                dialog.dismiss()
                // The dialog closes only on valid input, and the text is sent exactly as typed,
                // spaces included.
                shareResultApiCall(mailId)
            } else {
                AlertUtils.showAlert(this, "", "Please enter valid Email ID.")
            }
        }
    }

    private fun shareResultApiCall(mailId: String) {
        showDialog()
        // On success nothing is shown; an alert appears only when hasErrors is true.
        viewModel.shareAssessmentResult(assessmentResultId, contentName, questionCount, markSecured, mailId)?.observe(this, { response ->

            dismissDialog()
            if (response != null) {
                val hasErrors = response.hasErrors
                if (hasErrors!!) {
                    AlertUtils.showErrorAlert(this, response.code)

                }
            } else {
                AlertUtils.showErrorAlert(this, response?.code)
            }
        })
    }

    private fun getIntentValues() {

        val bundle:Bundle? = intent.extras
        if (bundle != null) {
            // The string template turns a missing key into the text "null" rather than a null
            // value.
            dtcId = "${bundle.getString("dtc_id")}"
            assessmentResultId = "${bundle.getString("AssessmentResultId")}"
            assessmentId = "${bundle.getString("assessment_id")}"
            lpId = bundle.getInt("lp_id")
            contentName = "${bundle.getString("quizTitle")}"
            contentMode = "${bundle.getString("content_mode")}"

            // isLp and isChannel stay false when their keys are absent.
            if (bundle.containsKey("is_lp")) {
                isLp = bundle.getBoolean("is_lp")
                lpId = bundle.getInt("lp_id")
            }

            if (bundle.containsKey("is_channel")) {
                isChannel = bundle.getBoolean("is_channel")
            }
        }
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val titleTextView = findViewById<TextView>(R.id.txt_view_title)
        titleTextView!!.text = contentName
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setUpViewModel() {

        // The provider is scoped to this activity, so the same QuizViewModel is returned across
        // configuration changes.
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(QuizViewModel::class.java)

    }

    private fun setRecyclerView() {
        adapter = QuizResultAdapter()

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun getAssessmentResult() {
        showDialog()
        // lpId is sent as text, for example "0" when the lp_id extra was absent, since getInt
        // defaults to 0.
        viewModel.getAssessmentResult(assessmentResultId, lpId.toString())?.observe(this, { response ->

            dismissDialog()

            if (response != null) {
                val hasErrors = response.hasErrors
                // On an error response the list is hidden, the error view is shown, and the alert
                // shows the response code.
                if (hasErrors!!) {
                    binding.recyclerView.visibility = View.GONE
                    binding.asmntError.visibility = View.VISIBLE

                    AlertUtils.showErrorAlert(this, response.code)

                } else {
                    binding.asmntError.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    if (response.result!!.assessmentResults != null) {

                        markSecured = response.result?.markSecured.toString()
                        // questionCount is the number of result items, so with 10 items and
                        // markSecured 7 the line reads "You got 7 of 10 correct."
                        questionCount = response.result?.assessmentResults?.size.toString()
                        adapter.showAnswer(response.result?.showAnswer)
                        adapter.setAppList(response.result?.assessmentResults)
                        binding.asmntStatus.text = "You got " +markSecured+ " of " +questionCount+" correct."

                        // Buttons are configured only when the results list is present; otherwise
                        // they keep the layout's visibility.
                        configureButtons(response)
                    }
                }
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.asmntError.visibility = View.VISIBLE

                AlertUtils.showErrorAlert(this, response?.code)
            }
        })
    }

    private fun configureButtons(response: QuizResultResponse?) {

        val shareResult = response?.result?.shareResult
        val noOfRetake = response?.result?.noOfRetake
        val retakeCount = response?.result?.retakeCount

        //Time lock
        val showTimeDuration = response?.result?.lockDetails?.showTimeDuration
        val timeLimitExceeded = response?.result?.lockDetails?.isTimeLimitExceeded

        //Retake limit
        val isRetakeLocked = response?.result?.retakeLockDetails?.isRetakeLocked

        // Only a value of 1 shows sharing; any other value, null included, hides it.
        if (shareResult == 1) {
            binding.shareResult.visibility = View.VISIBLE
        } else {
            binding.shareResult.visibility = View.GONE
        }

        if (noOfRetake != null) {
            // Retake hides once the attempts used (noOfRetake) pass the retakes allowed, as
            // QuizActivity counts them: retakeCount 2 allows 3 attempts, so noOfRetake 3 hides it,
            // while 2 goes on to the lock checks. A null noOfRetake leaves the layout's own
            // visibility.
            if (noOfRetake > retakeCount!!) {
                binding.retake.visibility = View.GONE
            } else {
                // Within the limit, retake still hides when the time duration is shown and
                // exceeded, or when the retake lock is set; otherwise it shows.
                if ((showTimeDuration == true && timeLimitExceeded == true) || isRetakeLocked == true) {
                    binding.retake.visibility = View.GONE
                } else {
                    binding.retake.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showDialog() {
        // Each call takes a dialog from AlertUtils and replaces the stored reference, so
        // dismissDialog closes only the latest one.
        dialog = AlertUtils.getDialog(this)
        if (!dialog?.isShowing!! && !isFinishing) {
            dialog?.show()
        }
    }

    private fun dismissDialog() {
        // Does nothing when no dialog has been created yet or it is already closed.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }
}
