/*
 * Shows the details screen for one learning path. It reads the launch extras, sets up the toolbar
 * and view model, and then either observes the path's details (when online and not opened from
 * downloads) or builds the tabs at once with viewed status 0. A successful details response fills
 * in the description, thumbnail and title, builds a ContentDetail if none came in the extras,
 * builds the tab pager, and passes the force-order flag to the overview tab. The public methods
 * set the progress bar, trophy and certificate state, and the comment box shown under the Comments
 * tab forwards its text to that tab's fragment. When the fromDownload flag is set from the extras,
 * the pager has only an overview tab and leaving the screen returns RESULT_OK.
 */
package com.braravan.views.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityLearningPathDetailsBinding
import com.braravan.model.ContentDetail
import com.braravan.model.LPDetailResponse
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.LPDetailsViewModel
import com.braravan.views.custom.ViewPagerAdapter
import com.braravan.views.fragment.LpCommentsFragment
import com.braravan.views.fragment.LpOverviewFragment
import com.braravan.views.fragment.LpRatingFragment
import com.braravan.views.fragment.LpRelatedFragment
import com.example.tripdetails.helper.CRLog

class LearningPathDetailsActivity : AppCompatActivity() {

    /**
     * variables
     */
    private lateinit var dtcId: String
    /**
     * Holds the integer "content_id" extra as text; this id is sent to the view model for both
     * details and certificates.
     */
    private lateinit var lpId: String
    private lateinit var contentName: String
    private lateinit var cacheKey: String
    /**
     * A value of 1 hides the progress bar and the trophy row in updateProgressBar and
     * setUpTrophyIcon.
     */
    private var demoAccess: Int = 0
    private lateinit var binding: ActivityLearningPathDetailsBinding
    private lateinit var txtTitle: TextView
    /**
     * Comes from the extras, or is built once from the first successful details response; the
     * overview tab receives it as a serialized argument.
     */
    private var contentDetails: ContentDetail? = null
    /**
     * Tracks whether the long description is expanded; the Show More / Show Less link flips it.
     */
    private var expand = false
    private lateinit var viewModel: LPDetailsViewModel
    /**
     * True only when the launch extras contain "from_download"; it switches the pager to a single
     * overview tab and makes leaving return RESULT_OK.
     */
    private var fromDownload = false
    private var dialog: AlertDialog? = null
    private var contentAutoLaunch = false
    /**
     * Stays empty unless a download launch carries "doc_base_page"; only the download-mode
     * overview tab receives it.
     */
    private var basePage: String? = ""

    /**
     * The extras must be read before the toolbar is set up, because the toolbar uses contentName
     * and fromDownload. The view model must exist before getLpList observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learning_path_details)
        binding.lifecycleOwner = this
        getIntentValues()
        setUpToolBar()
        setUpViewModel()
        // The request runs only when online and not in download mode. Otherwise the tabs get
        // viewed status 0, and contentDetails is whatever the extras carried.
        if (DeviceUtil.networkConnectionCheck(this) && !fromDownload) {
            getLpList()
        } else {
            setUpViewPager(0)
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[LPDetailsViewModel::class.java]
        binding.viewmodel = viewModel
    }

    /**
     * get lp content details from viewmodel
     */
    private fun getLpList() {
        // The body reruns on every emission, so each successful response rebuilds the pager. A
        // response counts as success only if it is non-null, hasErrors is exactly false (null
        // counts as an error), and content is present.
        viewModel.getLpDetails(lpId, dtcId, cacheKey).observe(this) { response ->
            if (response != null && response.hasErrors == false && response.result!!.content != null) {

                val shortDesc = response.result?.content?.shortDescription
                val longDesc = response.result?.content?.longDescription
                setUpDes(shortDesc, longDesc)
                val thumbNail = response.result?.content?.thumbnailUrl
                setUpThumbNail(thumbNail)
                txtTitle.text = response.result?.content?.title
                // Details passed in the extras take precedence over the built ones, and the built
                // value is created only once.
                if (contentDetails == null) {
                    contentDetails = getContentDetails(response.result?.content)
                }

                // The pager is built before updateForceOrder because that method reads the
                // adapter's first page.
                response.result?.content?.viewedStatus?.let { setUpViewPager(it) }
                updateForceOrder(response.result?.content?.forceOrder!!)
            } else {
                AlertUtils.showErrorAlert(this, response!!.code)
            }
        }
    }

    /**
     * Maps the response content onto ContentDetail's positional constructor. It takes the id,
     * title (in three places), type "LearningPath", demo access as 1 or 0, viewed status and view
     * count; every other slot gets zero, "0" or an empty string.
     */
    private fun getContentDetails(content: LPDetailResponse.LpResult.Content?): ContentDetail {
        return ContentDetail(
            content?.contentId, content?.title, 0, 0, 0.0f, "0", "0", "LearningPath", "",
            "", "", "", "", 0, content?.title, if (content?.demoAccess == true) 1 else 0, "", 0, 0,
            0, "", content?.title, "", "", "", "", "", "", "", "", "", content?.viewedStatus, "0",
            0, 0, "0", 0, 0, "", "", "", "", "", "", "", "", content?.viewCount, "", "", "", "", ""
        )
    }

    /**
     * update force order in overView fragment
     */
    private fun updateForceOrder(forceOrder: Boolean) {
        // Position 0 is the overview tab in both pager layouts, because it is always added first.
        // instantiateItem returns the fragment the adapter holds for that page.
        val f = binding.lpDetailsViewpager.adapter?.instantiateItem(
            binding.lpDetailsViewpager, 0
        ) as LpOverviewFragment
        f.updateForceOrder(forceOrder)
    }

    /**
     * load view pager with fragments
     */
    private fun setUpViewPager(viewedStatus: Int) {
        // Both flags default to false when not stored; they decide whether the Comments and
        // Ratings tabs exist.
        val isRatingAvailable =
            AppSharedPreference.readBoolean(this, "is_ratings", false)
        val isCommentsAvailable =
            AppSharedPreference.readBoolean(this, "is_comments", false)
        val args = Bundle().apply {
            putString("lp_id", lpId)
            putString("cache_key", cacheKey)
            putString("dtc_id", dtcId)
            putInt("demo_access", demoAccess)
            putInt("viewed_status", viewedStatus)
        }
        // Online tab order is Overview, then Comments and Ratings if enabled, then Related. For
        // example, with comments on and ratings off, the pages are Overview 0, Comments 1, Related
        // 2.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        if (!fromDownload) {
            val commentsFragment = LpCommentsFragment()
            commentsFragment.arguments = args
            val ratingFragment = LpRatingFragment()
            ratingFragment.arguments = args
            val relatedFragment = LpRelatedFragment()
            relatedFragment.arguments = args
            val overviewFragment = LpOverviewFragment()
            args.putSerializable("content_details", contentDetails)
            if (fromDownload) {
                args.putBoolean("from_download", true)
            }
            overviewFragment.arguments = args
            adapter.addFragment(overviewFragment, "Overview")
            if (isCommentsAvailable) adapter.addFragment(commentsFragment, "Comments")
            if (isRatingAvailable) adapter.addFragment(ratingFragment, "Ratings")
            adapter.addFragment(relatedFragment, "Related")
        } else {
            val overviewFragment = LpOverviewFragment()
            args.putSerializable("content_details", contentDetails)
            if (fromDownload) {
                args.putString("doc_base_page", basePage)
                args.putBoolean("from_download", true)
            }
            overviewFragment.arguments = args
            adapter.addFragment(overviewFragment, "OverView")
        }
        binding.lpDetailsViewpager.adapter = adapter
        binding.lpDetailsTabs.setupWithViewPager(binding.lpDetailsViewpager)
        binding.lpDetailsViewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The Comments tab is found by reading the selected tab's title TextView from the
            // TabLayout's child views, because its position shifts with the feature flags. The
            // comment box is shown only on that tab, and the submit button state is re-checked.
            override fun onPageSelected(position: Int) {
                val tabs = binding.lpDetailsTabs.getChildAt(0) as LinearLayout
                val tab = tabs.getChildAt(position) as LinearLayout
                val tabTitle = tab.getChildAt(1) as TextView
                if (tabTitle.text.toString()
                        .equals(other = "Comments", ignoreCase = true)
                ) {
                    binding.flComments.visibility = View.VISIBLE
                    checkFieldsForEmptyValues()
                    binding.edtComment.addTextChangedListener(mTextWatcher)
                } else {
                    binding.flComments.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The submit button sits inside the comment box, which is visible only on the Comments
        // tab, so the current page is cast to LpCommentsFragment.
        binding.btnCommentSubmit.setOnClickListener {
            currentFocus?.let { DeviceUtil.hideKeypad(this, it) }
            val commentsFragment = binding.lpDetailsViewpager.adapter?.instantiateItem(
                binding.lpDetailsViewpager,
                binding.lpDetailsViewpager.currentItem
            ) as LpCommentsFragment
            commentsFragment.saveComments(binding.edtComment.text.toString())
            // Clearing the field fires the text watcher, which disables the submit button again.
            binding.edtComment.setText("")
        }
    }

    private fun setUpThumbNail(thumbnailUrl: String?) {
        // A null or empty URL uses the bundled lp_pressed_old image. Otherwise Glide loads the URL
        // and falls back to lp_pressed if loading fails.
        if (thumbnailUrl == null || thumbnailUrl == "") {
            binding.imgLp.setImageResource(R.drawable.lp_pressed_old)
        } else {
            Glide.with(binding.root.context).load(thumbnailUrl)
                .error(Glide.with(binding.imgLp).load(R.drawable.lp_pressed)).into(binding.imgLp)
        }
    }

    private fun setUpDes(shortDesc: String?, longDesc: String?) {
        // Html.fromHtml turns the HTML description into plain text, and the trimmed result decides
        // whether the text is collapsible.
        val characters = Html.fromHtml(longDesc).toString()
        val lngDesc = characters.trim()
        binding.txtShortDesc.text = shortDesc
        binding.txtLngDesc.setText(lngDesc, TextView.BufferType.SPANNABLE)
        binding.txtLngDesc.movementMethod = LinkMovementMethod.getInstance()
        // Text over 150 characters is collapsed to two lines at once (duration 0) and the link is
        // shown; for example, 200 characters gives two lines and "Show More". INVISIBLE keeps the
        // link's layout space when the text is short.
        if (lngDesc.length > 150) {
            binding.txtMore.visibility = View.VISIBLE
            binding.txtMore.text =
                Html.fromHtml("<font color='#259DD0'><u>Show More</u></font>")
            expand = false
            ObjectAnimator.ofInt(binding.txtLngDesc, "maxLines", 2).setDuration(0L).start()
        } else {
            binding.txtMore.visibility = View.INVISIBLE
        }
        // The toggle animates maxLines between 2 and 100 over 100 ms and swaps the link text to
        // match.
        binding.txtMore.setOnClickListener {
            if (!expand) {
                expand = true
                ObjectAnimator.ofInt(binding.txtLngDesc, "maxLines", 100).setDuration(100L).start()
                binding.txtMore.text =
                    Html.fromHtml("<font color='#259DD0'><u>Show Less</u></font>")
            } else {
                expand = false
                ObjectAnimator.ofInt(binding.txtLngDesc, "maxLines", 2).setDuration(100L).start()
                binding.txtMore.text =
                    Html.fromHtml("<font color='#259DD0'><u>Show More</u></font>")
            }
        }
    }

    /**
     * set up progress bar percentage
     */
    private fun setUpProgressPercentage(percentage: Int) {
        binding.flProgress.visibility = View.VISIBLE
        // Animates the bar from 0 to the target over one second with deceleration. The label shows
        // the final value right away, so 45 shows "45%".
        val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, percentage)
        animator.duration = 1000
        animator.interpolator = DecelerateInterpolator()
        animator.start()
        binding.txtPercentage.text = percentage.toString() + "%"
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // The toolbar's own title is blanked; the name shows in lp_detail_title instead. It starts
        // as contentName, and a successful response replaces it with the title.
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        txtTitle = findViewById(R.id.lp_detail_title)!!
        txtTitle.text = contentName
        binding.toolbar.setNavigationOnClickListener {
            // In download mode the caller gets RESULT_OK before the screen closes, the same as
            // with the back button.
            if (fromDownload) setResult(RESULT_OK)
            finish()
        }
    }

    private fun getIntentValues() {
        val extras = intent.extras
        if (extras != null) {
            // Calling toString on a missing string extra gives the text "null", and a missing
            // content_id gives "0".
            dtcId = extras.getString("dtc_id").toString()
            lpId = extras.getInt("content_id").toString()
            contentName = extras.getString("content_name").toString()
            cacheKey = extras.getString("cache_key", null)
            demoAccess = extras.getInt("demo_access", 0)
            if (extras.containsKey("content_details")) {
                contentDetails = extras.getSerializable("content_details") as ContentDetail
            }
            // Download mode depends only on the key being present, not on its value.
            if (extras.containsKey("from_download")) {
                fromDownload = true
                if (extras.containsKey("doc_base_page")) {
                    basePage = extras.getString("doc_base_page")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CRLog.info("LP_", "requestCode")
        // After the comments request returns RESULT_OK, the current page's comments reload.
        // Content-launch results go to the overview fragment only while page 0 is showing.
        if (requestCode == AppConstant.LP_COMMENTS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                val fragment = binding.lpDetailsViewpager.adapter?.instantiateItem(
                    binding.lpDetailsViewpager,
                    binding.lpDetailsViewpager.currentItem
                ) as LpCommentsFragment?
                fragment!!.loadComments(true)
            }
        } else if (requestCode == AppConstant.LP_CONTENT_LAUNCH_REQUEST_CODE) {
            if (binding.lpDetailsViewpager.currentItem == 0) {
                val fragment = binding.lpDetailsViewpager.adapter!!.instantiateItem(
                    binding.lpDetailsViewpager,
                    binding.lpDetailsViewpager.currentItem
                ) as LpOverviewFragment
                contentAutoLaunch = false
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Re-checks the submit button after each edit of the comment field.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            checkFieldsForEmptyValues()
        }
    }

    private fun checkFieldsForEmptyValues() {
        // Trimming removes characters up to and including space from both ends. Whitespace-only
        // input becomes "" and disables submit, while "  hi " becomes "hi" and enables it.
        val s: String = binding.edtComment.text.toString().trim { it <= ' ' }
        val length: Int = binding.edtComment.length()
        // Keeps the cursor at the end of the text each time the check runs.
        binding.edtComment.setSelection(length)

        if (s == "" || s.startsWith(" ")) {
            binding.btnCommentSubmit.isEnabled = false
            binding.btnCommentSubmit.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.gray)
        } else {
            binding.btnCommentSubmit.isEnabled = true
            binding.btnCommentSubmit.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.colorPrimary)
        }
    }

    fun updateProgressBar(showProgressBar: Boolean, viewPercentage: Int) {
        // The animated percentage shows only when requested and the user is not on demo access;
        // otherwise the progress area is removed from layout.
        if (showProgressBar && demoAccess != 1) {
            setUpProgressPercentage(viewPercentage)
        } else {
            binding.flProgress.visibility = View.GONE
        }
    }

    /**
     * The trophy icon opens the certificate pop-up directly, while the row and card first check
     * the network. Status 2 shows gold and enables the row and card but leaves the icon's enabled
     * state as it was. Status 1 and any other value show grey and disable all three.
     */
    fun setUpCertificate(viewStatus: Int) {
        binding.lpDetailTrophy.setOnClickListener { showPopUp() }
        binding.llTrophy.setOnClickListener { if (DeviceUtil.networkConnectionCheck(this)) showPopUp() }
        binding.contentCard.setOnClickListener { if (DeviceUtil.networkConnectionCheck(this)) showPopUp() }
        if (viewStatus == 1) {
            binding.lpDetailTrophy.setImageResource(R.drawable.trophy_icon_grey)
            binding.lpDetailTrophy.isEnabled = false
            binding.llTrophy.isEnabled = false
            binding.contentCard.isEnabled = false
        } else if (viewStatus == 2) {
            binding.lpDetailTrophy.setImageResource(R.drawable.trophy_icon_gold)
            binding.llTrophy.isEnabled = true
            binding.contentCard.isEnabled = true
        } else {
            binding.lpDetailTrophy.setImageResource(R.drawable.trophy_icon_grey)
            binding.lpDetailTrophy.isEnabled = false
            binding.llTrophy.isEnabled = false
            binding.contentCard.isEnabled = false
        }
    }

    /**
     * Shows the loading dialog and requests the certificate for this path. Any emission closes the
     * dialog. On success, a non-null message is shown in a web view alert.
     */
    private fun showPopUp() {
        showDialog()
        viewModel.addCerticateLp(lpId).observe(this) { response ->
            dismissDialog()
            if (response != null && response.hasErrors == false) {
                if (response.result!!.message != null) {
                    AlertUtils.showWebviewAlert(this, "", response.result?.message)
                }
            } else {
                AlertUtils.showErrorAlert(this, response!!.code)
            }
        }
    }

    /**
     * load certificate icon
     */
    fun setUpTrophyIcon(isCertification: String, showProgress: Boolean, percentage: Int) {
        // Demo access hides the row. Otherwise "0" hides it, "1" labels it Certificate, "2" labels
        // it Success, and any other value leaves visibility unchanged. The icon state is then set
        // even if the row is hidden: with showProgress, only exactly 100 percent gives an enabled
        // gold trophy, and without it the trophy is always gold and enabled.
        if (demoAccess == 1) {
            binding.llTrophy.visibility = View.GONE
        } else {
            if (isCertification.equals("0", ignoreCase = true)) {
                binding.llTrophy.visibility = View.GONE
            } else if (isCertification.equals("1", ignoreCase = true)) {
                binding.llTrophy.visibility = View.VISIBLE
                binding.lpDetailEstimation.text = "Certificate"
            } else if (isCertification.equals("2", ignoreCase = true)) {
                binding.llTrophy.visibility = View.VISIBLE
                binding.lpDetailEstimation.text = "Success"
            }
            if (showProgress) {
                if (percentage == 100) {
                    binding.lpDetailTrophy.setImageResource(R.drawable.trophy_icon_gold)
                    binding.lpDetailTrophy.isEnabled = true
                    binding.llTrophy.isEnabled = true
                    binding.contentCard.isEnabled = true
                } else {
                    binding.lpDetailTrophy.setImageResource(R.drawable.trophy_icon_grey)
                    binding.lpDetailTrophy.isEnabled = false
                    binding.llTrophy.isEnabled = false
                    binding.contentCard.isEnabled = false
                }
            } else {
                binding.lpDetailTrophy.setImageResource(R.drawable.trophy_icon_gold)
                binding.lpDetailTrophy.isEnabled = true
                binding.llTrophy.isEnabled = true
                binding.contentCard.isEnabled = true
            }
        }
    }

    private fun showDialog() {
        // Each call takes a fresh dialog from AlertUtils and stores it, so dismissDialog always
        // acts on the latest one. It is not shown once the activity is finishing.
        this.dialog = AlertUtils.getDialog(this)
        if (!this.dialog!!.isShowing && !isFinishing) {
            this.dialog!!.show()
        }
    }

    private fun dismissDialog() {
        if (this.dialog != null) {
            if (this.dialog!!.isShowing) {
                this.dialog!!.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // In download mode the caller receives RESULT_OK before the default back handling closes
        // the screen.
        if (fromDownload) setResult(RESULT_OK)
        super.onBackPressed()
        finish()
    }
}
