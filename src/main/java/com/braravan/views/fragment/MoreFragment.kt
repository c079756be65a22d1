/*
 * Shows a menu screen of cards (awards, assessment, favourites, profile, logout, download) plus a
 * toolbar search action. On view creation it builds the view model, reads the award flag from
 * shared preferences, and takes the id, cache key and favourite label from the fragment arguments.
 * It then observes admin settings to decide which cards are visible and clickable. Each navigation
 * method starts an activity, passing dtcId and, for download and search, cacheKey as extras.
 * Logout asks for confirmation, clears login preferences, deletes data through the view model and
 * restarts at a login screen chosen by the app name. setUpViewModel must run before getSettings,
 * and getIntentData before setValues, since both read lateinit fields set by the earlier call.
 */
package com.braravan.views.fragment

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentMoreBinding
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.LoginViewModel
import com.braravan.views.activity.AdvanceSearchActivity
import com.braravan.views.activity.AssessmentLandingActivity
import com.braravan.views.activity.AwardsActivity
import com.braravan.views.activity.DownloadActivity
import com.braravan.views.activity.EditProfileActivity
import com.braravan.views.activity.FavouritesActivity
import com.braravan.views.activity.GELoginActivity
import com.braravan.views.activity.GeProfileActivity
import com.braravan.views.activity.HomeActivity
import com.braravan.views.activity.LoginActivity

class MoreFragment : Fragment() {
    private lateinit var binding: FragmentMoreBinding
    private lateinit var viewModel: LoginViewModel
    private var token: String? = null
    /**
     * Set from the arguments in getIntentData and replaced by updateOrgValues; sent as the
     * "dtc_id" extra by the download, assessment, awards, search and favourites launches.
     */
    private lateinit var dtcId: String
    /**
     * Sent only to the download and search screens, as "cache_key".
     */
    private lateinit var cacheKey: String
    private lateinit var searchItem: MenuItem
    private var searchView: SearchView? = null
    private var queryTextListener: SearchView.OnQueryTextListener? = null
    /**
     * Award visibility comes from shared preferences, while the two nullable flags below come from
     * the settings observer; for those, null counts as disabled because they are compared with ==
     * true.
     */
    private var isAwardEnabled = false
    private var isFavouritesEnabled: Boolean? = false
    private var isAssessmentEnabled: Boolean? = false
    private lateinit var favouriteName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment never receives onCreateOptionsMenu, so the search action
        // would not appear.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        binding.lifecycleOwner = this
        setUpViewModel()
        getSettings()
        getPrefValues()
        getIntentData()
        setValues()
        // When offline, the download screen is opened and the host activity is finished, so the
        // user leaves this screen at once.
        if (!DeviceUtil.networkConnectionCheck(requireContext())){
            goToDownloadPage()
            activity?.finish()
        }
        return binding.root
    }

    private fun setValues() {
        binding.txtFavorite.text = favouriteName
    }

    private fun getSettings() {
        // The observer is bound to the view lifecycle and runs on every settings emission,
        // reapplying card visibility with the isAwardEnabled value current at that moment.
        viewModel.getDtcSettings().observe(viewLifecycleOwner, Observer { settingList ->
            isAssessmentEnabled = settingList?.videoAssessmentEnabled
            isFavouritesEnabled = settingList?.isFavorites
            setUpClickListener()
        })
    }

    /**
     * Re-reads preferences and settings and refreshes the id and cache key; each call registers a
     * further settings observer.
     */
    fun refreshMoreFragment() {
        getPrefValues()
        getSettings()
        updateOrgValues()
    }

    private fun updateOrgValues() {
        // A null settings object makes dtcId the string "null", because toString is called on the
        // null-safe result.
        viewModel.getHomePageSetting().observe(viewLifecycleOwner) { settings ->
            dtcId = settings?.adminSettingId.toString()
        }
        // Falls back to an empty key when no session id is stored.
        cacheKey = AppSharedPreference.readString(requireContext(), "session_id", "").toString()
    }

    private fun getPrefValues() {
        isAwardEnabled =
            AppSharedPreference.readBoolean(requireContext(), "award_enabled", false)
    }

    /**
     * The AndroidViewModelFactory is scoped to this fragment, so the model is shared by every call
     * made from this instance.
     */
    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        )).get(LoginViewModel::class.java)
    }

    /**
     * Profile, logout and download listeners are always attached; only the three flagged cards can
     * be hidden with GONE, which also removes their space from the layout.
     */
    private fun setUpClickListener() {
        if (isAwardEnabled) {
            binding.awardCard.visibility = View.VISIBLE
            binding.awardCard.setOnClickListener {
                goToAwardsPage()
            }
        } else {
            binding.awardCard.visibility = View.GONE
        }

        if (isAssessmentEnabled == true) {
            binding.assessmentCard.visibility = View.VISIBLE
            binding.assessmentCard.setOnClickListener {
                goToAssessmentPage()
            }
        } else {
            binding.assessmentCard.visibility = View.GONE
        }

        if (isFavouritesEnabled == true) {
            binding.favoritesCard.visibility = View.VISIBLE
            binding.favoritesCard.setOnClickListener {
                goToFavouritePage()
            }
        } else {
            binding.favoritesCard.visibility = View.GONE
        }

        binding.profileCard.setOnClickListener {
            goToEditProfilePage()
        }

        binding.logoutCard.setOnClickListener {
            logout()
        }

        binding.downloadCard.setOnClickListener {
            goToDownloadPage()
        }
    }

    private fun goToDownloadPage() {
        val intent = Intent(context, DownloadActivity::class.java)
        intent.putExtra("dtc_id", dtcId)
        intent.putExtra("cache_key", cacheKey)
        startActivity(intent)
    }

    /**
     * Nothing happens when offline. The app name is compared ignoring case to pick the profile
     * screen, and the launch goes through the host activity, so that activity must be a
     * HomeActivity and receives the result under CHANGE_PASSWORD_REQUEST_CODE.
     */
    private fun goToEditProfilePage() {
        if (DeviceUtil.networkConnectionCheck(requireContext())) {
            if (resources.getString(R.string.app_name).equals("GEA Academy", true)) {
                val intent = Intent(context, GeProfileActivity::class.java)
                (context as HomeActivity).startActivityForResult(intent, AppConstant.CHANGE_PASSWORD_REQUEST_CODE)
            } else {
                val intent = Intent(context, EditProfileActivity::class.java)
                (context as HomeActivity).startActivityForResult(intent, AppConstant.CHANGE_PASSWORD_REQUEST_CODE)
            }
        }
    }

    private fun goToAssessmentPage() {
        val goToAssessment = Intent(context, AssessmentLandingActivity::class.java)
        goToAssessment.putExtra("dtc_id", dtcId)
        startActivity(goToAssessment)
    }

    private fun goToAwardsPage() {
        val goToAwards = Intent(context, AwardsActivity::class.java)
        goToAwards.putExtra("dtc_id", dtcId)
        // Launched from the fragment itself, so the result comes back to this fragment under
        // AWARDS_REQUEST_CODE.
        startActivityForResult(goToAwards, AppConstant.AWARDS_REQUEST_CODE)
    }


    private fun logout() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.apply {
            // The dialog cannot be dismissed by tapping outside or pressing back; the user must
            // choose OK or cancel.
            setCancelable(false)
            setMessage(getString(R.string.sure_want_logout))
            setTitle(getString(R.string.logout))
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                AppSharedPreference.clearKey(requireContext(), "is_login")
                // Saved credentials survive logout only when "remember_me" is true; with it false
                // or missing, name, password and email are all cleared.
                if (!AppSharedPreference.readBoolean(requireContext(), "remember_me", false)) {
                    AppSharedPreference.clearKey(requireContext(), "user_name")
                    AppSharedPreference.clearKey(requireContext(), "user_password")
                    AppSharedPreference.clearKey(requireContext(), "user_email")
                }
                // Runs after the preference keys are cleared, so the login screen it opens starts
                // without the "is_login" flag.
                deleteOldRecords()
            }
            setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    private fun deleteOldRecords() {
        viewModel.deleteData()
        requireActivity().apply {
            val appName = resources.getString(R.string.app_name)
            // Exact, case-sensitive match on the app name selects the GE login screen; any other
            // name goes to the standard login.
            if(appName == "GEA Academy"){
                val intent = Intent(this, GELoginActivity::class.java)
                startActivity(intent)
                // Finishing the host activity keeps back navigation from returning to the
                // logged-out home screen.
                finish()
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_search, menu)
        searchItem = menu.findItem(R.id.action_home_search)

        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The cast is nullable, so every later use of searchView is null-safe.
        searchView = searchItem.actionView as SearchView?
        searchView?.maxWidth = Int.MAX_VALUE

        searchView?.findViewById<View>(R.id.search_plate)?.setBackgroundColor(Color.WHITE)
        searchView?.setBackgroundResource(android.R.color.transparent)


        if (searchView != null) {
            // Searchable configuration is taken from the host activity's component, not from this
            // fragment.
            searchView?.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

            queryTextListener = object : SearchView.OnQueryTextListener {
                // A submitted query opens advanced search, then collapses the action view so the
                // toolbar returns to its normal state; returning true marks the submit as handled.
                override fun onQueryTextSubmit(query: String): Boolean {

                    goToAdvanceSearchPage(query)
                    searchItem.collapseActionView()
                    return true
                }

                // Typing is consumed without any live filtering.
                override fun onQueryTextChange(newText: String): Boolean {
                    return true
                }
            }

            searchView?.setOnQueryTextListener(queryTextListener)

            searchView?.clearFocus()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning false for the search item lets the menu system expand its action view as
            // usual; other items reattach the query listener before default handling.
            R.id.action_home_search -> false
            else -> {
                searchView?.setOnQueryTextListener(queryTextListener)
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        // When a query is still entered as the menu is torn down, iconifying collapses the search
        // field.
        if (searchView != null && searchView?.query.toString().length > 0) {
            searchView?.isIconified = true
            searchView?.isIconified = true
        }
    }

    /**
     * Only valid after onCreateOptionsMenu has run, since searchItem is lateinit.
     */
    fun expandSearchItem() {
        searchItem.expandActionView()
    }

    private fun getIntentData() {
        // With no arguments, none of these fields is assigned here. "dtcId" is read without the
        // underscore that the outgoing extras use.
        arguments?.let { bundle ->
            dtcId = bundle.getString("dtcId", null)
            cacheKey = bundle.getString("cache_key", null)
            favouriteName = bundle.getString("favorite_name", "")
        }
    }

    fun goToAdvanceSearchPage(searchText: String) {
        val searchIntent = Intent(context, AdvanceSearchActivity::class.java)
        searchIntent.putExtra("search_text", searchText)
        searchIntent.putExtra("dtc_id", dtcId)
        searchIntent.putExtra("cache_key", cacheKey)
        startActivity(searchIntent)
    }

    private fun goToFavouritePage() {
        val goToFavourites = Intent(context, FavouritesActivity::class.java)
        goToFavourites.putExtra("dtc_id", dtcId)
        startActivity(goToFavourites)
    }
}
