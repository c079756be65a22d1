/*
 * Shows the GDPR terms and privacy-policy consent screen and sends the user's choices back.
 * onCreate binds the layout, sets up the toolbar, starts observing GDPR data, reads the user name
 * from the extras and sets the confirm button's starting state. When data arrives, updateView
 * shows or hides each section, renders the HTML texts with clickable links and wires the
 * checkboxes, which store their state in fields and gate the confirm button. Confirm posts those
 * fields with the user name through the view model and returns RESULT_OK on success.
 */
package com.braravan.views.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.databinding.ActivityTermsAndConditionsBinding
import com.braravan.db.entity.Gdpr
import com.braravan.util.AlertUtils
import com.braravan.viewmodel.LoginViewModel
import androidx.appcompat.app.AppCompatActivity

class TermsAndConditionsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTermsAndConditionsBinding
    lateinit var viewModel: LoginViewModel

    /**
     * Sent as an int: 1 while the terms checkbox is checked, 0 otherwise.
     */
    var termsAndConditionsStatus=0
    var isPrivacyPolicyStatus=false
    /**
     * Stays empty when the intent carries no extras. It is read only when confirm is clicked, so
     * getIntentValues running after getGDPR is fine.
     */
    var  userName=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions)
        binding.lifecycleOwner = this
        setUpToolBar()
        initViewModel()
        getGDPR()
        getIntentValues()

        // Sets the button from the terms checkbox's current state: disabled at half opacity until
        // it is checked.
        enableDisableConfirmButton()


    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        ).get(LoginViewModel::class.java)
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        // The !! relies on the action bar that setSupportActionBar installs just above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val txtView_title = findViewById<View>(R.id.txt_view_title) as TextView
        txtView_title.text = "Terms And Conditions"
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
    }


    private fun getGDPR() {

        // Runs updateView on every emission, which sets the checkbox and button listeners again.
        viewModel.getGDPR().observe(this, Observer {
            updateView(it)

        })

    }

    private fun updateView(data: Gdpr?) {

        val gdpr = data?.gdprEnabled

        val termsAndCondition = data?.isTermsAndCondition

        // Data and both flags must be non-null, because a null here throws through !!. After this
        // check, data is smart-cast for the lines below.
        if (gdpr!!) binding.llPrivacyPolicy.visibility = View.VISIBLE
        else binding.llPrivacyPolicy.visibility = View.GONE

        if (termsAndCondition!!) binding.llTermConditions.visibility = View.VISIBLE
        else binding.llTermConditions.visibility = View.GONE

        val message = data.termsAndConditionsMessage
        binding.txtTcDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTcDesc.text= Html.fromHtml(message)

        val termConditionText = data.termsAndConditionCheckboxText
        val privacyPolicyText = data.privacyPolicyCheckboxText

        setTextViewHTML(binding.txtTermConditions, termConditionText.orEmpty())

        setTextViewHTML(binding.txtPrivacyPolicy, privacyPolicyText.orEmpty())

        binding.chkTermConditions.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                enableDisableConfirmButton()
            }
             if(isChecked) termsAndConditionsStatus=1 else termsAndConditionsStatus=0
        }


        binding.chkPrivacyPolicy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // The button depends only on the terms checkbox, so this call never changes it on
                // the privacy box's own state.
                enableDisableConfirmButton()
            }
            if(isChecked) isPrivacyPolicyStatus=true else isPrivacyPolicyStatus=false
        }



        binding.btnConfirm.setOnClickListener {

            // Each click adds a new observer on a fresh confirm request.
            viewModel.confirmGDPR(userName, termsAndConditionsStatus, isPrivacyPolicyStatus).observe(this, Observer {
                // On success it returns RESULT_OK with an empty intent. A null reply throws here
                // through !!.
                if (!it?.hasErrors!!) {
                    val i = Intent()
                    setResult(RESULT_OK, i)
                    finish()
                } else {
                    AlertUtils.showErrorAlert(this, it!!.code)
                }
            })
        }

    }

    private fun enableDisableConfirmButton() {

        if (binding.chkTermConditions.isChecked) {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.alpha = 1.0f
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.alpha = 0.5f
        }
    }

    private fun setTextViewHTML(text: TextView, html: String) {

        // Parses the HTML into spans and copies them into a mutable builder, then collects every
        // URLSpan across the whole text.
        val  sequence: CharSequence = Html.fromHtml(html);
        val strBuilder = SpannableStringBuilder(sequence);
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java);
        for (span in urls) {
            makeLinkClickable(
                strBuilder,
                span,
                html
            );
        }
        text.text = strBuilder;
        text.movementMethod = LinkMovementMethod.getInstance();
    }

    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
        html: String
    ) {

        // Range and flags are read before the swap, so the new span covers exactly the same text
        // with the same behaviour.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span);
        // Each link opens its own span's URL. Failures, such as no app to open it, are only printed.
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    val url: String = span.url
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original span leaves only the custom click handler on that text.
        strBuilder.removeSpan(span);
    }

    private fun getIntentValues(){

        val bundle = intent.extras

        if (bundle != null) {
            // If the key is missing, getString returns null and the concatenation stores the text
            // "null".
            userName = "" + bundle.getString("user_name")
        }
    }

}
