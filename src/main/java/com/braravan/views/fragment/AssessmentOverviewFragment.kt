/*
 * Shows a text or HTML description for an assessment or other content in a WebView, or reveals the
 * llNodesc layout when there is none. onCreateView reads the arguments into fields, builds the
 * view model, then calls setView, which picks where the text comes from. It renders a string
 * passed in the arguments directly, or, for non-assessment content not opened from quizzes,
 * fetches long and short descriptions from ContentInfoViewModel and renders them joined. Both
 * render paths base64-encode the text and load it as UTF-8 HTML. When the text lacks the html
 * tags, link taps are handed to an outside ACTION_VIEW intent.
 */
package com.braravan.views.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.braravan.R
import com.braravan.databinding.AssessmentOverviewFragmentBinding
import com.braravan.model.ContentInfoResponse
import com.braravan.viewmodel.ContentInfoViewModel

class AssessmentOverviewFragment : Fragment() {

    private lateinit var binding: AssessmentOverviewFragmentBinding
    /**
     * Stays 0 when there are no arguments or the key is missing, and is sent as a string to the
     * description request.
     */
    private var assessmentId: Int = 0
    private var descriptionTitle: String? = null
    private var description: String? = null
    private var quizzDesc: String? = null
    private var notAssessment: Boolean = false
    private lateinit var viewModel: ContentInfoViewModel
    /**
     * Assigned only when arguments exist; it is read only on the fetch path, which needs
     * notAssessment true and so needs arguments.
     */
    private lateinit var contentMode: String
    private var fromQuizzes: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The steps below must keep this order: setView reads the fields that getIntentValue fills
        // and, on the fetch path, the viewModel that setUpViewModel creates.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.assessment_overview_fragment, container, false
        )

        binding.lifecycleOwner = this

        //Function For Getting Intent Values
        getIntentValue()

        //ViewModel SetUp
        setUpViewModel()

        //Setting Up View
        setView()

        return binding.root
    }

    private fun getIntentValue() {
        val bundle = arguments

        if (null != bundle) {
            assessmentId = bundle.getInt("assessment_id")
            descriptionTitle = bundle.getString("description_title")
            description = bundle.getString("description")
            quizzDesc = bundle.getString("quizz_desc")

            // notAssessment stays false when the key is absent, so the fragment then treats the
            // content as an assessment.
            if (bundle.containsKey("not_a_assessment")) {
                notAssessment = bundle.getBoolean("not_a_assessment")
            }

            if(notAssessment){
                // A missing key gives null, and toString turns it into the text "null", which is
                // then sent as the mode.
                contentMode = bundle.getString("content_mode").toString()
            }else{
                contentMode = "7"
            }

            if(bundle.containsKey("from_quizzes")){
                fromQuizzes= bundle.getBoolean("from_quizzes")
            }

        }
    }

    private fun setUpViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does; activity
        // must be attached or this throws.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity?.application!!)
        ).get(ContentInfoViewModel::class.java)
    }

    private fun setView(){
        binding.txtDescTitle.text = descriptionTitle
        // Example: notAssessment true with fromQuizzes false fetches from the server; true with
        // true renders quizzDesc; false renders description.
        if(notAssessment){
            if(fromQuizzes){
                description = quizzDesc

                assessmentDesc()
            }else{
                getContentDescription()

            }
        }else{
            assessmentDesc()
        }

    }

    private fun getContentDescription(){
        viewModel.getContentDescription(assessmentId.toString(),contentMode,"1")
            .observe(viewLifecycleOwner, Observer<ContentInfoResponse> {
                if(null != it){
                    //Checking if error is there
                    if(!it.hasErrors!!){
                        updateInfoView(it.result?.longDescription,it.result?.shortDescription)
                    }
                }
            })
    }

    private fun updateInfoView(longDescription: String?, shortDescription: String?){

        // A null part counts as empty text; the checks below also treat a literal "null" or
        // "nullnull" as no description.
        val allDescriptionIfAny : String = longDescription.orEmpty() + shortDescription.orEmpty()

        // Case-insensitive checks; for example long "null" and short null join to "null", which
        // counts as no description and shows llNodesc.
        if(!allDescriptionIfAny.equals("",true)&&!allDescriptionIfAny.equals("null",true)&&!allDescriptionIfAny.equals("nullnull",true)) {

            binding.alertWebviewTxtDesc.settings.defaultTextEncodingName = "utf-8"
            if(allDescriptionIfAny.contains("<html>")&&allDescriptionIfAny.contains("</html>")) {
                // Base64 keeps characters such as # and % from being read as URL syntax by
                // loadData.
                val base64String: String =
                    android.util.Base64.encodeToString(allDescriptionIfAny.toByteArray(), android.util.Base64.DEFAULT)
                binding.alertWebviewTxtDesc.loadData(
                    base64String,
                    "text/html; charset=UTF-8",
                    "base64"
                )
            }else{
                val base64String: String =
                    android.util.Base64.encodeToString(allDescriptionIfAny.toByteArray(), android.util.Base64.DEFAULT)
                binding.alertWebviewTxtDesc.loadData(
                    base64String,
                    "text/html; charset=UTF-8",
                    "base64"
                )

                // Set only when the text is not full HTML. Returning true stops the WebView from
                // navigating, and a link with no handling app is silently dropped.
                binding.alertWebviewTxtDesc.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            context!!.startActivity(i)
                        } catch (e: ActivityNotFoundException) {
                        }
                        return true
                    }
                })
            }
            binding.alertWebviewTxtDesc.setScrollContainer(true)
        }else{
            binding.llNodesc.visibility = View.VISIBLE
        }
    }

    private fun assessmentDesc(){
        // Null, empty or "null" in any letter case count as missing, so llNodesc is shown instead.
        if (null != description && !description.equals("", true)
            && !description!!.equals("null", true)
        ) {
            binding.alertWebviewTxtDesc.settings.defaultTextEncodingName = "utf-8"
            if(description!!.contains("<html>")&&description!!.contains("</html>")) {
                val base64String: String = android.util.Base64.encodeToString(
                    description!!.toByteArray(),
                    android.util.Base64.DEFAULT
                )
                binding.alertWebviewTxtDesc.loadData(
                    base64String,
                    "text/html; charset=UTF-8",
                    "base64"
                )
            }else{
                val base64String: String = android.util.Base64.encodeToString(
                    description!!.toByteArray(),
                    android.util.Base64.DEFAULT
                )
                binding.alertWebviewTxtDesc.loadData(
                    base64String,
                    "text/html; charset=UTF-8",
                    "base64"
                )
                // Same handling as in updateInfoView: a tapped link opens outside the app, and an
                // unhandled one does nothing.
                binding.alertWebviewTxtDesc.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            context!!.startActivity(i)
                        } catch (e: ActivityNotFoundException) {
                        }
                        return true
                    }
                })
            }
            binding.alertWebviewTxtDesc.setScrollContainer(true)
        }else{
            binding.llNodesc.visibility = View.VISIBLE
        }

    }
}
