/*
 * Hosts five tab screens behind a bottom navigation bar, builds that bar from server settings, and
 * shows a queue of award pop-ups after login. onCreate reads or creates a session id and reads the
 * dtcId extra before it creates the HomeViewModel, because the factory takes both values when it
 * is built. The top menu result from the view model writes feature flags to shared preferences,
 * prunes the bottom bar and clicks a starting tab, which reaches onNavigationItemSelected. Tab
 * fragments are found by the string tags "1" to "5", added once and then hidden or shown, and
 * fragmentActive tracks the visible one. A connectivity receiver is registered between onStart and
 * onStop, a notification badge is filled once, and a one-time token alarm is scheduled.
 */
package com.braravan.views.activity

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.braravan.databinding.ActivityHomeBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.db.entity.DtcSettings
import com.braravan.db.entity.HomePageSettings
import com.braravan.db.entity.TopMenu
import com.braravan.model.AwardsResponse
import com.braravan.model.NotificationCountResponse
import com.braravan.model.PopUpDto
import com.braravan.scheduler.RavenAlarmReceiver
import com.braravan.util.AlertUtils
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.HomeViewModel
import com.braravan.viewmodel.HomeViewModelFactory
import com.braravan.views.custom.BottomNavigationBehavior
import com.braravan.views.dialog.BadgeDialog
import com.braravan.views.dialog.BonusDialog
import com.braravan.views.dialog.FirstOnLeaderBoardDialog
import com.braravan.views.dialog.LevelDialog
import com.braravan.views.dialog.PointsDialog
import com.braravan.views.dialog.PopUpListener
import com.braravan.views.fragment.CatalogFragment
import com.braravan.views.fragment.ChannelFragment
import com.braravan.views.fragment.HomeFragment
import com.braravan.views.fragment.LearningPathFragment
import com.braravan.views.fragment.MoreFragment
import com.example.tripdetails.helper.CRLog
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class HomeActivity : AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationBehavior.SnackBarInterface, PopUpListener {
    /**
     * Latest TopMenu from the view model. It supplies the tab titles, toolbar text and the
     * favorite name for the More tab, and it stays null until the top menu observer first fires.
     */
    var topMenu: TopMenu? = null
    /**
     * Number of entries in the current pop-up list. showNextPopup stops advancing once popUpCount
     * reaches this value.
     */
    private var popUpTotal = 0

    /**
     * Assigned first in onCreate. Every other method reads it, so none of them may run before
     * setContentView.
     */
    private lateinit var homeBinding: ActivityHomeBinding
    /**
     * The tab fragment that is currently shown, and the one hidden when another tab is shown. It
     * is lateinit, so the code checks isInitialized before the first tab has been added.
     */
    lateinit var fragmentActive: Fragment
    /**
     * Refresh flags, one per tab. When a cached tab is shown again and its flag is true, that
     * fragment's refresh method runs once and the flag is cleared.
     */
    private var needMoreRefresh: Boolean = false
    private var needChannelRefresh: Boolean = false
    private var needCatalogRefresh: Boolean = false
    private var needLpRefresh: Boolean = false
    /**
     * Set to true whenever a connectivity check in the lifecycle methods finds a network. It is
     * internal rather than private, so other classes in the module can reach it.
     */
    internal var networkAlreadyConnected: Boolean = false
    /**
     * Starts from the intent extra and is overwritten by adminSettingId when home page settings
     * arrive. It is put into every tab bundle and sent to the notification screen.
     */
    private var dtcId: String? = null
    /**
     * Built or read by setSessionId, and passed both to the view model factory and to tab bundles
     * as cache_key.
     */
    private var sessionId: String? = null
    private var needHomeRefresh: Boolean = false
    /**
     * True between onStart and onStop.
     */
    var active: Boolean = false
    /**
     * Nullable, and every use goes through a safe call, so any call made before setUpViewModel
     * does nothing.
     */
    private var viewModel: HomeViewModel? = null
    /**
     * Kept in fields so showNextPopup, which takes no arguments, can resume the sequence from a
     * dialog callback.
     */
    private var popDtoList: ArrayList<PopUpDto>? = null
    private var awardList: List<AwardTemplateEntity>? = null
    /**
     * Index of the next pop-up to show. It is reset to 0 each time the top menu arrives with
     * awards enabled.
     */
    private var popUpCount = 0
    /**
     * These nullable flags are only ever compared with == true, so null behaves like false.
     */
    private var isAwardEnabled: Boolean? = false
    private var isAdvanceSearchEnabled: Boolean? = false
    private var searchHint: String? = ""

    /**
     * Created in onCreate, registered in onStart and unregistered in onStop. Both calls need this
     * non-null receiver, so initNetworkReceiver must run first.
     */
    private var networkReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because setToolBar and every later step read homeBinding.
        homeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        homeBinding.bottomNavigationView.setOnNavigationItemSelectedListener(this)
        setToolBar()

        // The cast requires the bottom bar's parent to be a CoordinatorLayout; with any other
        // parent it throws ClassCastException.
        val layoutParams = homeBinding.bottomNavigationView.getLayoutParams() as CoordinatorLayout.LayoutParams
        layoutParams.behavior = BottomNavigationBehavior(this)
        // Order matters here: sessionId and dtcId must be set before setUpViewModel, because the
        // factory captures them when it is created.
        setSessionId()
        getIntentValues()
        setUpViewModel()
        // Attaches the settings observers. The top menu observer builds the bottom bar, clicks the
        // first tab and may start the pop-ups.
        getSettings()
        notificationClick()
        initNetworkReceiver()
        getNotificationCount()
        // Schedules the token alarm only if the stored flag says none has been set yet.
        startTokenAlarm(this)
    }

    /*******************************************************************************************************************
     *   Function:       getPopUp()
     *   Description:    This function fetches the login pop up information
     *   Arguments:      void
     *   Return value:   void
     ******************************************************************************************************************/
    private fun getPopUp() {
        // Skipped entirely when offline. The else branch below runs both when data is null and
        // when it reports errors; a null response passes a null code to the alert.
        if (DeviceUtil.networkConnectionCheck(this)) {
            viewModel?.getLoginPopUp()?.observe(this, Observer<AwardsResponse?> { data ->
                if (data != null && data.hasErrors == false) {
                    // A null or empty result shows nothing and gives no alert.
                    if (data.result != null && data.result?.size != 0) {
                        val popDtoList = AlertUtils.formPopUpList(data.result)
                        this@HomeActivity.getAwardTemplateList(popDtoList)
                    }
                } else
                    AlertUtils.showErrorAlert(this, data?.code)
            })
        }
    }

    /*******************************************************************************************************************
     *   Function:       getAwardTemplateList()
     *   Description:    This function is use to get the list of award template
     *   Arguments:      @popDtoList -> list of pop-ups to show
     *   Return value:   void
     ******************************************************************************************************************/
    private fun getAwardTemplateList(popDtoList: ArrayList<PopUpDto>?) {
        // The total is updated only for a non-null list. A null list leaves the previous
        // popUpTotal in place.
        this.popDtoList = popDtoList
        if (popDtoList?.size != null)
            popUpTotal = this.popDtoList?.size!!
        // The templates arrive asynchronously. The first pop-up is shown only once they are
        // delivered, and each later emission calls showPopUps again at the current popUpCount.
        viewModel?.getAwardTemplate()?.observe(this, Observer<List<AwardTemplateEntity>?> { response ->
            awardList = response
            showPopUps(popDtoList, response)
        })
    }

    /*******************************************************************************************************************
     *   Function:       showPopUps()
     *   Description:    This function shows the pop-up dialog matching the award code of the current pop-up
     *   Arguments:      @popUpDtoList -> list of pop-ups to show
     *                   @list -> list of award templates
     *   Return value:   void
     ******************************************************************************************************************/
    fun showPopUps(popUpDtoList: ArrayList<PopUpDto>?, list: List<AwardTemplateEntity>?) {
        // Precondition: popUpCount must be below the list size, because this method does no bounds
        // check of its own. For codes "13", "99", "12": the first call shows LevelDialog and sets
        // the count to 1. showNextPopup then finds the unknown "99", sets the count to 2 and
        // recurses to PointsDialog, leaving the count at 3. The next showNextPopup sees 3 < 3 fail
        // and stops.
        if (popUpDtoList != null && popUpDtoList.size > 0) {
            // popUpCount indexes the next entry to show. An award code outside these five is
            // skipped and the sequence goes on with the next entry.
            when (popUpDtoList[popUpCount]?.awardCode) {
                "12" -> {
                    // The count is advanced before the dialog is built, so popUpCount - 1 names
                    // the entry on screen and the count is already correct when the dialog calls
                    // showNextPopup. Points, bonus and badge dialogs also receive the award
                    // templates; the level and leaderboard dialogs do not.
                    popUpCount++
                    PointsDialog(this, this, popUpDtoList[popUpCount - 1], list).show()
                }
                "13" -> {
                    popUpCount++
                    LevelDialog(this, this, popUpDtoList[popUpCount - 1]).show()
                }
                "14" -> {
                    popUpCount++
                    BonusDialog(this, this, popUpDtoList[popUpCount - 1], list).show()
                }
                "15" -> {
                    popUpCount++
                    FirstOnLeaderBoardDialog(this, this, popUpDtoList[popUpCount - 1]).show()
                }
                "18" -> {
                    popUpCount++
                    BadgeDialog(this, this, popUpDtoList[popUpCount - 1], list).show()
                }
                else -> {
                    // Nothing is shown for this entry. Recursing through showNextPopup skips runs
                    // of unrecognized codes until one matches or popUpTotal is reached.
                    popUpCount++
                    showNextPopup()
                }
            }
        }
    }

    /*******************************************************************************************************************
     *   Function:       showNextPopup()
     *   Description:    This function is used to call on  next popup
     *   Arguments:      void
     *   Return value:   void
     ******************************************************************************************************************/
    override fun showNextPopup() {
        // This guard ends the sequence. It overrides the PopUpListener method, and this activity
        // is passed to each dialog as that listener.
        if (popUpCount < popUpTotal) {
            showPopUps(popDtoList, awardList)
        }
    }

    /**
     * Opens the notification screen with whichever dtcId is current when the badge is tapped,
     * either the intent value or adminSettingId.
     */
    private fun notificationClick() {
        homeBinding.notificationLayout.setOnClickListener {
            val intent = Intent(this@HomeActivity, NotificationViewActivity::class.java)
            intent.putExtra("dtc_id", dtcId)
            startActivity(intent)
        }
    }

    /*******************************************************************************************************************
     *   Function:       setUpViewModel()
     *   Description:    This function creates the view model and its factory
     *   Arguments:      void
     *   Return value:   void
     ******************************************************************************************************************/
    private fun setUpViewModel() {
        // ViewModelProvider hands back the same HomeViewModel for this activity across
        // configuration changes and uses the factory only on first creation. The session and dtc
        // ids are therefore fixed at that moment.
        val viewModelFactory = HomeViewModelFactory(application, sessionId, dtcId, "16")
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    /*******************************************************************************************************************
     *   Function:       getSettings()
     *   Description:    This function fetches all settings
     *   Arguments:      void
     *   Return value:   void
     ******************************************************************************************************************/
    private fun getSettings() {
        // Three independent observers are attached here. Their delivery order is not controlled,
        // so the top menu can arrive before or after the search hint.
        viewModel?.getDtcSetting()?.observe(this, Observer<DtcSettings?> { response ->
            writeSharedPreferences(response)
        })
        viewModel?.getHomePageSetting()?.observe(this, Observer<HomePageSettings?> { response ->
            searchHint = response?.searchPlaceHolder
            // If the response is null, toString on the null value gives the text "null", and that
            // becomes dtcId.
            dtcId = response?.adminSettingId.toString()
            AppSharedPreference.writeString(this, "search_hint", searchHint)
        })
        // Preferences are written before the menu is pruned and a tab is clicked. The selected tab
        // can therefore read the new flags, and it uses topMenu for its titles.
        viewModel?.getTopMenu()?.observe(this, Observer<TopMenu?> { response ->
            topMenu = response
            isAwardEnabled = topMenu?.isAwardsEnabled
            isAdvanceSearchEnabled = topMenu?.isAdvanceSearchEnabled
            writePrefValues(topMenu)
            setUpBottomMenu(topMenu)
            // popUpCount is reset before fetching, so each top menu emission with awards enabled
            // restarts the pop-up queue from its first entry.
            if (isAwardEnabled == true) {
                popUpCount = 0
                getPopUp()
            }
        })
    }

    /**
     * Copies DtcSettings flags to fixed preference keys. Note the renames: isFavorites goes to
     * is_favourites, videoAssessmentEnabled to assessment_enabled, and isComment to is_comments.
     */
    private fun writeSharedPreferences(dtcSettings: DtcSettings?) {
        AppSharedPreference.writeBoolean(
            this,
            "take_assessment_enabled",
            dtcSettings?.takeAssessmentEnabled
        )
        AppSharedPreference.writeBoolean(
            this,
            "grade_assessment_enabled",
            dtcSettings?.gradeAssessmentEnabled
        )
        AppSharedPreference.writeBoolean(this, "is_ratings", dtcSettings?.isRatings)
        AppSharedPreference.writeBoolean(this, "is_favourites", dtcSettings?.isFavorites)
        AppSharedPreference.writeBoolean(this, "is_views", dtcSettings?.isViews)
        AppSharedPreference.writeBoolean(this, "is_content_type", dtcSettings?.isContentType)
        AppSharedPreference.writeBoolean(this, "assessment_enabled", dtcSettings?.videoAssessmentEnabled)
        AppSharedPreference.writeBoolean(this, "is_comments", dtcSettings?.isComment)
    }

    /**
     * Lighter variant of getSettings. It rewrites only the two assessment flags and the search
     * hint, leaves dtcId untouched, rebuilds the whole bar through reFormBottomMenu and does not
     * start pop-ups.
     */
    private fun getSettingsAfterOrgChange() {
        viewModel?.getDtcSetting()?.observe(this, Observer<DtcSettings?> { response ->
            AppSharedPreference.writeBoolean(
                this,
                "take_assessment_enabled",
                response?.takeAssessmentEnabled
            )
            AppSharedPreference.writeBoolean(
                this,
                "grade_assessment_enabled",
                response?.gradeAssessmentEnabled
            )
        })

        viewModel?.getHomePageSetting()?.observe(this, Observer<HomePageSettings?> { response ->
            searchHint = response?.searchPlaceHolder
            AppSharedPreference.writeString(this, "search_hint", searchHint)
        })

        viewModel?.getTopMenu()?.observe(this, Observer<TopMenu?> { response ->
            topMenu = response
            isAwardEnabled = topMenu?.isAwardsEnabled
            isAdvanceSearchEnabled = topMenu?.isAdvanceSearchEnabled
            writePrefValues(topMenu)
            reFormBottomMenu(topMenu)
        })
    }

    /*******************************************************************************************************************
     *   Function:       writePrefValues()
     *   Description:    This function writes the variable to Prefs
     *   Arguments:      topMenu -> menu items for the user to access features
     *   Return value:   void
     ******************************************************************************************************************/
    private fun writePrefValues(topMenu: TopMenu?) {
        // Boolean flags are written only when present, so a missing flag keeps the stored value.
        // The search_title and channel_name strings are written every time, null included.
        if (topMenu?.isAwardsEnabled != null) {
            AppSharedPreference.writeBoolean(this, "award_enabled", topMenu.isAwardsEnabled)
        }
        if (topMenu?.isAdvanceSearchEnabled != null) {
            AppSharedPreference.writeBoolean(
                this,
                "search_enabled",
                topMenu.isAdvanceSearchEnabled
            )
        }
        AppSharedPreference.writeString(this, "search_title", topMenu?.advanceSearch)
        if (topMenu?.isChannelEnabled != null) {
            AppSharedPreference.writeBoolean(this, "channel_enabled", topMenu.isChannelEnabled)
        }
        AppSharedPreference.writeString(this, "channel_name", topMenu?.channel)
    }

    /*******************************************************************************************************************
     *   Function:       setUpBottomMenu()
     *   Description:    This function removes the disabled items from the bottom menu bar
     *   Arguments:      topMenu -> menu items for the user to access features
     *   Return value:   void
     ******************************************************************************************************************/
    private fun setUpBottomMenu(topMenu: TopMenu?) {
        // Removes only items whose flag is explicitly false. A null flag or a null topMenu keeps
        // the item, and More is never removed here. bottomViewClick then picks the starting tab.
        if (topMenu?.isLearningPathEnabled == false) {
            homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_lp)
        }
        if (topMenu?.isChannelEnabled == false) {
            homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_channel)
        }
        if (topMenu?.isCatalogEnabled == false) {
            homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_catalog)
        }
        if (topMenu?.isHomeEnabled == false) {
            homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_home)
        }
        bottomViewClick(topMenu)
    }

    /*******************************************************************************************************************
     *   Function:       reFormBottomMenu()
     *   Description:    This function reforms bottom menu bar as per topmenu data
     *   Arguments:      topMenu -> menu items for the user to access features
     *   Return value:   void
     ******************************************************************************************************************/
    private fun reFormBottomMenu(topMenu: TopMenu?) {
        // Clears all five items and adds back More plus each tab whose flag is true. Unlike
        // setUpBottomMenu, a null flag drops the tab here.
        homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_more)
        homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_lp)
        homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_channel)
        homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_catalog)
        homeBinding.bottomNavigationView.menu.removeItem(R.id.navigation_home)
        // The order argument, not the call sequence, sets position. With only catalog and channel
        // enabled the bar reads Catalog (2), Channel (3), More (5). Titles and icons here are
        // fixed in code, not taken from topMenu.
        homeBinding.bottomNavigationView.menu.add(0, R.id.navigation_more, 5, "More")
            .setIcon(R.drawable.ic_menu_grey_700_48dp)
        if (topMenu?.isLearningPathEnabled == true) {
            homeBinding.bottomNavigationView.menu.add(0, R.id.navigation_lp, 4, "Learning Path")
                .setIcon(R.drawable.lp_normal)
        }
        if (topMenu?.isChannelEnabled == true) {
            homeBinding.bottomNavigationView.menu.add(0, R.id.navigation_channel, 3, "Channel")
                .setIcon(R.drawable.channel_normal)
        }
        if (topMenu?.isCatalogEnabled == true) {
            homeBinding.bottomNavigationView.menu.add(0, R.id.navigation_catalog, 2, "Catalog")
                .setIcon(R.drawable.ic_catelog_icon)
        }
        if (topMenu?.isHomeEnabled == true) {
            homeBinding.bottomNavigationView.menu.add(0, R.id.navigation_home, 1, "Home")
                .setIcon(R.drawable.home_normal)
        }
        bottomViewClick(topMenu)
    }

    /*******************************************************************************************************************
     *   Function:       removeFragments()
     *   Description:    this method removes all fragments held by the fragment manager
     *   Arguments:      void
     *   Return value:   void
     ******************************************************************************************************************/
    private fun removeFragments() {
        // Schedules one remove transaction for each fragment the manager holds. commit is
        // asynchronous, so they run after this loop returns.
        for (fragments in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragments).commit()
        }
    }

    /*******************************************************************************************************************
     *   Function:       removeFragment()
     *   Description:    this method removes each tab fragment found by its tag
     *   Arguments:      void
     *   Return value:   void
     ******************************************************************************************************************/
    private fun removeFragment() {
        // The tags follow the selection methods: "1" Home, "2" Catalog, "3" Channel, "4" Learning
        // Path, "5" More. Each tag is removed in its own transaction, and only if it is present.
        var homeFragment = supportFragmentManager.findFragmentByTag("1")
        if (homeFragment != null) {
            supportFragmentManager.beginTransaction().remove(homeFragment).commit()
        }
        var catalogFragment = supportFragmentManager.findFragmentByTag("2")
        if (catalogFragment != null) {
            supportFragmentManager.beginTransaction().remove(catalogFragment).commit()
        }
        var channelFragment = supportFragmentManager.findFragmentByTag("3")
        if (channelFragment != null) {
            supportFragmentManager.beginTransaction().remove(channelFragment).commit()
        }
        var lpFragment = supportFragmentManager.findFragmentByTag("4")
        if (lpFragment != null) {
            supportFragmentManager.beginTransaction().remove(lpFragment).commit()
        }
        var moreFragment = supportFragmentManager.findFragmentByTag("5")
        if (moreFragment != null) {
            supportFragmentManager.beginTransaction().remove(moreFragment).commit()
        }
    }

    /**
     * When the tag is absent, this adds a new HomeFragment the same way homeSelected does. When it
     * exists, detach followed by attach in one transaction rebuilds the fragment's view on the
     * same instance, and fragmentActive is left unchanged.
     */
    private fun reFormHomeFragment(bundle: Bundle?) {
        var fragment = supportFragmentManager.findFragmentByTag("1")
        if (fragment == null) {
            fragment = HomeFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "1").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "1")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.detach(fragment)
            ft.attach(fragment)
            ft.commit()
        }
    }

    /**
     * Same create-or-rebuild steps as reFormHomeFragment, for tag "2".
     */
    private fun reFormCatalogFragment(bundle: Bundle?) {
        var fragment = supportFragmentManager.findFragmentByTag("2")
        if (fragment == null) {
            fragment = CatalogFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "2").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "2")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.detach(fragment)
            ft.attach(fragment)
            ft.commit()
        }
    }

    /**
     * Same create-or-rebuild steps as reFormHomeFragment, for tag "3".
     */
    private fun reFormChannelFragment(bundle: Bundle?) {
        var fragment = supportFragmentManager.findFragmentByTag("3")
        if (fragment == null) {
            fragment = ChannelFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "3").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "3")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.detach(fragment)
            ft.attach(fragment)
            ft.commit()
        }
    }

    /**
     * Same create-or-rebuild steps as reFormHomeFragment, for tag "4".
     */
    private fun reFormLPFragment(bundle: Bundle?) {
        var fragment = supportFragmentManager.findFragmentByTag("4")
        if (fragment == null) {
            fragment = LearningPathFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "4").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "4")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.detach(fragment)
            ft.attach(fragment)
            ft.commit()
        }
    }

    /**
     * Same create-or-rebuild steps as reFormHomeFragment, for tag "5".
     */
    private fun reFormMoreFragment(bundle: Bundle?) {
        var fragment = supportFragmentManager.findFragmentByTag("5")
        if (fragment == null) {
            fragment = MoreFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "5").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "5")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.detach(fragment)
            ft.attach(fragment)
            ft.commit()
        }
    }

    /*******************************************************************************************************************
     *   Function:       bottomViewClick()
     *   Description:    this function routes user to the appropriate fragment based on the menu items enabled
     *   Arguments:      @topMenu -> menu items for the user to access features
     *   Return value:   void
     ******************************************************************************************************************/
    private fun bottomViewClick(topMenu: TopMenu?) {
        // Picks the starting tab in the priority Home, Catalog, Channel, Learning Path, and falls
        // back to More. With Home disabled and Catalog enabled while online, the Catalog item is
        // clicked and catalogSelected runs.
        val view: View?
        if (DeviceUtil.networkConnectionCheck(this)) {
            view = when {
                topMenu?.isHomeEnabled == true -> {
                    var view = homeBinding.bottomNavigationView.findViewById<View>(R.id.navigation_home)
                    if (view != null)
                        view.visibility = View.VISIBLE
                    view
                }
                topMenu?.isCatalogEnabled == true -> {
                    var view = homeBinding.bottomNavigationView.findViewById<View>(R.id.navigation_catalog)
                    if (view != null) view.visibility = View.VISIBLE
                    view
                }
                topMenu?.isChannelEnabled == true -> {
                    var view = homeBinding.bottomNavigationView.findViewById<View>(R.id.navigation_channel)
                    if (view != null) view.visibility = View.VISIBLE
                    view
                }
                topMenu?.isLearningPathEnabled == true -> {
                    var view = homeBinding.bottomNavigationView.findViewById<View>(R.id.navigation_lp)
                    if (view != null) view.visibility = View.VISIBLE
                    view
                }
                else -> {
                    homeBinding.bottomNavigationView.findViewById<View>(R.id.navigation_more)
                }
            }
        } else {
            view = homeBinding.bottomNavigationView.findViewById(R.id.navigation_more)
        }
        if (view != null) {
            // performClick on the item view goes through the bar's own handling and reaches
            // onNavigationItemSelected. If the chosen item was removed, findViewById returns null
            // and no tab is opened.
            view.performClick()
        }
    }

    /**
     * Fetched only once, from onCreate, and only while online. The badge container appears on any
     * error-free response. The count text appears only for a non-null, non-zero result; otherwise
     * it is hidden.
     */
    private fun getNotificationCount() {
        if (DeviceUtil.networkConnectionCheck(this)) {
            viewModel?.getNotificationCount()?.observe(this, Observer<NotificationCountResponse?> {
                if (it != null && it.hasErrors == false) {
                    homeBinding.notificationLayout.visibility = View.VISIBLE
                    if (it.result != null && it.result != 0) {
                        setUpNotificationText()
                        homeBinding.txtNotificationCount.visibility = View.VISIBLE
                        homeBinding.txtNotificationCount.text = it.result.toString()
                    } else {
                        homeBinding.txtNotificationCount.visibility = View.GONE
                    }
                } else
                    AlertUtils.showErrorAlert(this, it?.code)
            })
        }
    }

    /**
     * Uniform autosizing between 1 and 8 dp in 2 dp steps, so a longer count shrinks to fit the
     * badge instead of being clipped.
     */
    private fun setUpNotificationText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                homeBinding.txtNotificationCount, 1, 8, 2,
                TypedValue.COMPLEX_UNIT_DIP
            )
            homeBinding.txtNotificationCount.setAutoSizeTextTypeUniformWithConfiguration(
                1,
                8,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                homeBinding.txtNotificationCount, 1, 8, 2,
                TypedValue.COMPLEX_UNIT_DIP
            )
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                homeBinding.txtNotificationCount,
                1,
                8,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }


    }

    /**
     * setting up toolbar
     */
    private fun setToolBar() {
        // Tapping anywhere on the toolbar forwards to expandSearchItem on whichever tab is
        // visible.
        setSupportActionBar(homeBinding.toolbar)
        homeBinding.toolbar.setOnClickListener {
            // Does nothing until fragmentActive has been set by a tab selection. The fragment is
            // looked up by the tag that matches its type.
            if (!::fragmentActive.isInitialized) return@setOnClickListener
            // The cast assumes the fragment stored under the matching tag is the one in
            // fragmentActive, which holds because each selection method assigns fragmentActive the
            // fragment it added under that tag.
            if (fragmentActive is HomeFragment) {
                (supportFragmentManager.findFragmentByTag("1") as HomeFragment).expandSearchItem()
            } else if (fragmentActive is CatalogFragment) {
                (supportFragmentManager.findFragmentByTag("2") as CatalogFragment).expandSearchItem()
            } else if (fragmentActive is ChannelFragment) {
                (supportFragmentManager.findFragmentByTag("3") as ChannelFragment).expandSearchItem()
            } else if (fragmentActive is LearningPathFragment) {
                (supportFragmentManager.findFragmentByTag("4") as LearningPathFragment).expandSearchItem()
            } else if (fragmentActive is MoreFragment) {
                (supportFragmentManager.findFragmentByTag("5") as MoreFragment).expandSearchItem()
            }
        }
    }

    /**
     * get dtcId From Intent
     */
    private fun getIntentValues() {
        // Bundle.getInt returns 0 for a missing key. Extras without dtcId therefore set dtcId to
        // "0", while an intent with no extras at all leaves it null.
        intent.extras?.getInt("dtcId")?.let {
            dtcId = it.toString()
        }
    }

    /**
     * Runs only from onNewIntent, when this activity is already alive. The go_to value is matched
     * ignoring case, and a missing key or an unknown value changes nothing.
     */
    private fun getIntentFromNotification(intent: Intent?) {
        intent?.extras?.let {
            if (it.containsKey("go_to")) {
                val goTo = it.getString("go_to")
                if (goTo.equals("channel", ignoreCase = true)) {
                    // Uses the same click path as bottomViewClick. If the tab was removed from the
                    // bar, the lookup is null and nothing happens.
                    homeBinding.bottomNavigationView.findViewById<View>(R.id.navigation_channel)
                        ?.performClick()
                } else if (goTo.equals("learning_path", ignoreCase = true)) {
                    homeBinding.bottomNavigationView.findViewById<View>(R.id.navigation_lp)
                        ?.performClick()
                } else if (goTo.equals("home", ignoreCase = true)) {
                    homeBinding.bottomNavigationView.findViewById<View>(R.id.navigation_home)
                        ?.performClick()
                } else if (goTo.equals("logout", ignoreCase = true)) {
                }
            }
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // A fresh bundle is built on every selection, but it only reaches a fragment when that tab
        // is created for the first time.
        var bundle = Bundle()
        bundle.putString("dtcId", dtcId)
        bundle.putString("cache_key", sessionId)
        // Returning true lets the bar mark the item selected; ids outside the five tabs return
        // false.
        return when (menuItem.itemId) {
            R.id.navigation_home -> {
                homeSelected(bundle, menuItem.itemId)
                return true
            }
            R.id.navigation_catalog -> {
                catalogSelected(bundle, menuItem.itemId)
                return true
            }
            R.id.navigation_channel -> {
                channelSelected(bundle, menuItem.itemId)
                return true
            }
            R.id.navigation_lp -> {
                lpSelected(bundle, menuItem.itemId)
                return true
            }
            R.id.navigation_more -> {
                moreSelected(bundle)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /*******************************************************************************************************************
     *   Function:       moreSelected()
     *   Description:    this function routes user to more screen
     *   Arguments:      @bundle: holds the arguments required
     *   Return value:   void
     ******************************************************************************************************************/
    private fun moreSelected(bundle: Bundle) {
        // Tab positions 0 to 4 are stored in the same Home-to-More order that setToolBarText
        // reads.
        AppSharedPreference.setTabPosition(this, "tab_pos", 4)
        setToolBarText(4)
        var fragment = supportFragmentManager.findFragmentByTag("5")
        if (fragment == null) {
            // there is no fragment, create it.
            fragment = MoreFragment()
            // The favorite name is supplied only on creation, so a later topMenu change does not
            // reach an existing MoreFragment.
            bundle.putString("favorite_name", topMenu?.favorite)
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "5").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "5")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            // A cached tab is swapped in by hiding the current one rather than replacing it, so
            // its state survives. commitAllowingStateLoss avoids an exception if the activity has
            // already saved its state.
            supportFragmentManager.beginTransaction().hide(fragmentActive).show(fragment)
                .commitAllowingStateLoss()
            fragmentActive = fragment
            if (needMoreRefresh) {
                (fragment as MoreFragment).refreshMoreFragment()
                needMoreRefresh = false
            }
        }
    }

    /*******************************************************************************************************************
     *   Function:       lpSelected()
     *   Description:    this function routes user to learning path screen
     *   Arguments:      @bundle: holds the arguments required, itemId: id of the menu item clicked
     *   Return value:   void
     ******************************************************************************************************************/
    private fun lpSelected(bundle: Bundle, itemId: Int) {
        AppSharedPreference.setTabPosition(this, "tab_pos", 3)
        // Each tab other than More forces the app bar visible. moreSelected does not, and the More
        // menu title is not rewritten.
        homeBinding.appBarHome.visibility = View.VISIBLE
        setToolBarText(3)
        var fragment = supportFragmentManager.findFragmentByTag("4")
        if (fragment == null) {
            // there is no fragment, create it.
            fragment = LearningPathFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "4").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "4")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            // Reuses the cached Learning Path fragment in the same hide-and-show way as
            // moreSelected.
            supportFragmentManager.beginTransaction().hide(fragmentActive).show(fragment)
                .commitAllowingStateLoss()
            fragmentActive = fragment
            if (needLpRefresh) {
                (fragment as LearningPathFragment).refreshLp()
                needLpRefresh = false
            }
        }
        // itemId comes from the item just selected, so findItem finds it. The title becomes null
        // if topMenu has not arrived yet.
        homeBinding.bottomNavigationView.menu.findItem(itemId).title = topMenu?.learningPath
    }

    /*******************************************************************************************************************
     *   Function:       channelSelected()
     *   Description:    this function routes user to channel screen
     *   Arguments:      @bundle: holds the arguments required, itemId: id of the menu item clicked
     *   Return value:   void
     ******************************************************************************************************************/
    private fun channelSelected(bundle: Bundle, itemId: Int) {
        // Same flow as lpSelected, with position 2, tag "3" and the channel title.
        AppSharedPreference.setTabPosition(this, "tab_pos", 2)
        homeBinding.appBarHome.visibility = View.VISIBLE
        setToolBarText(2)
        var fragment = supportFragmentManager.findFragmentByTag("3")
        if (fragment == null) {
            // there is no fragment, create it.
            fragment = ChannelFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "3").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "3")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            supportFragmentManager.beginTransaction().hide(fragmentActive).show(fragment)
                .commitAllowingStateLoss()
            fragmentActive = fragment
            if (needChannelRefresh) {
                (fragment as ChannelFragment).refreshChannel()
                needChannelRefresh = false
            }
        }
        homeBinding.bottomNavigationView.menu.findItem(itemId).title = topMenu?.channel
    }

    /*******************************************************************************************************************
     *   Function:       catalogSelected()
     *   Description:    this function routes user to catalog screen
     *   Arguments:      @bundle: holds the arguments required, itemId: id of the menu item clicked
     *   Return value:   void
     ******************************************************************************************************************/
    private fun catalogSelected(bundle: Bundle, itemId: Int) {
        // Same flow as lpSelected, with position 1, tag "2" and the catalog title.
        AppSharedPreference.setTabPosition(this, "tab_pos", 1)
        homeBinding.appBarHome.visibility = View.VISIBLE
        setToolBarText(1)
        var fragment = supportFragmentManager.findFragmentByTag("2")
        if (fragment == null) {
            // there is no fragment, create it.
            fragment = CatalogFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "2").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "2")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            supportFragmentManager.beginTransaction().hide(fragmentActive).show(fragment)
                .commitAllowingStateLoss()
            fragmentActive = fragment
            if (needCatalogRefresh) {
                (fragment as CatalogFragment).refreshCatalog()
                needCatalogRefresh = false
            }
        }
        homeBinding.bottomNavigationView.menu.findItem(itemId).title = topMenu?.catalog
    }

    /*******************************************************************************************************************
     *   Function:       homeSelected()
     *   Description:    this function routes user to home screen
     *   Arguments:      @bundle: holds the arguments required, itemId: id of the menu item clicked
     *   Return value:   void
     ******************************************************************************************************************/
    private fun homeSelected(bundle: Bundle, itemId: Int) {
        // Same flow as the other tabs, with position 0 and tag "1", plus an extra guard and
        // explicit checking of the menu item.
        AppSharedPreference.setTabPosition(this, "tab_pos", 0)
        homeBinding.appBarHome.visibility = View.VISIBLE
        setToolBarText(0)
        var fragment = supportFragmentManager.findFragmentByTag("1")
        if (fragment == null) {
            fragment = HomeFragment()
            fragment.arguments = bundle
            if (::fragmentActive.isInitialized) {
                supportFragmentManager.beginTransaction().hide(fragmentActive)
                    .add(R.id.container, fragment, "1").addToBackStack(null).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.container, fragment, "1")
                    .addToBackStack(null).commit()
            }
            fragmentActive = fragment
        } else {
            // After the activity is recreated, the fragment manager restores tagged fragments
            // while the lateinit field starts out empty. In that case the transaction is skipped
            // and only fragmentActive is set below.
            if (::fragmentActive.isInitialized) {
                if (fragment is HomeFragment) {
                    CRLog.info("OrgChangeIssue_ ", " Home Fragment")
                }

                supportFragmentManager.beginTransaction().hide(fragmentActive).show(fragment)
                    .commitAllowingStateLoss()
                if (needHomeRefresh) {
                    (fragment as HomeFragment).refreshHome()
                    CRLog.info("OrgChangeIssue_ ", " refresh called ")
                    needHomeRefresh = false
                }
            }
            fragmentActive = fragment
        }
        homeBinding.bottomNavigationView.menu.findItem(itemId).title = topMenu?.home
        // Marks Home checked explicitly, which matters when homeSelected is reached through
        // onBackPressed or a programmatic click.
        homeBinding.bottomNavigationView.menu.findItem(itemId).isChecked = true
    }

    /*******************************************************************************************************************
     *   Function:       setToolBarText()
     *   Description:    this function sets toolbar text as per the selected tab
     *   Arguments:      @itemId: position of the selected tab
     *   Return value:   void
     ******************************************************************************************************************/
    private fun setToolBarText(itemId: Int) {
        // With advanced search on, every tab shows the search hint. A hint that is null or only
        // spaces, such as "  ", falls back to "Search...". The null check comes first because
        // trimming a null hint would give the text "null".
        if (isAdvanceSearchEnabled == true) {
            if (searchHint != null && searchHint?.trim().toString() != "")
                homeBinding.homeToolbarTitle.text = searchHint
            else
                homeBinding.homeToolbarTitle.text = "Search..."
        } else {
            // Otherwise each position shows its tab title from topMenu. Only More uses fixed text,
            // and any other value leaves the title as it was.
            when (itemId) {
                0 -> homeBinding.homeToolbarTitle.text = topMenu?.home
                1 -> homeBinding.homeToolbarTitle.text = topMenu?.catalog
                2 -> homeBinding.homeToolbarTitle.text = topMenu?.channel
                3 -> homeBinding.homeToolbarTitle.text = topMenu?.learningPath
                4 -> homeBinding.homeToolbarTitle.text = "More"
            }
        }
    }

    /*******************************************************************************************************************
     *   Function:       setSessionId()
     *   Description:    this function generates and save session id for the current session of user
     *   Arguments:      void
     *   Return value:   void
     ******************************************************************************************************************/
    private fun setSessionId() {
        // An empty stored value means no session yet. Once written, the id is reused on every
        // later launch until the preference is cleared.
        sessionId = AppSharedPreference.readString(this, "session_id", "")
        if (sessionId.equals("", ignoreCase = true)) {
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val currentDateTime = DateFormat.getDateTimeInstance().format(Date())
            // Built from ANDROID_ID followed by the localized current date and time. Every run of
            // whitespace is then stripped, so the id contains no spaces.
            sessionId = "$androidId$currentDateTime"
            sessionId = sessionId?.replace("\\s+".toRegex(), "")
            AppSharedPreference.writeString(this, "session_id", sessionId)
        }
    }

    private fun startTokenAlarm(context: Context) {
        try {
            // The flag limits scheduling to one time. It is set only after scheduling succeeds, so
            // an earlier failure makes the next onCreate try again.
            if(!AppSharedPreference.readBoolean(this, "token_alarm_flag", false)) {
                val strTokenInMinutes: String? =
                    AppSharedPreference.readString(this, "auth_token_expires_in_minutes", "")
                // An empty or non-numeric stored value makes toLong throw NumberFormatException.
                // The catch below handles it, and no alarm is set.
                var tokenInMinutes = strTokenInMinutes?.toLong()
                val taskCalendarInstance = Calendar.getInstance()
                val calendarInstanceInMilli = taskCalendarInstance.timeInMillis
                tokenInMinutes = tokenInMinutes?.minus(20)
                // Alarm delay in milliseconds: the receiver fires 20 minutes before the stored
                // token lifetime runs out.
                tokenInMinutes = tokenInMinutes!! * 60 * 1000
                // For a stored value of "60" minutes: 60 - 20 = 40, and 40 * 60 * 1000 = 2,400,000
                // ms added to the current time. Values under 20 give a trigger time that is
                // already past.
                var taskCalendarInMilli = calendarInstanceInMilli + tokenInMinutes
                val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, RavenAlarmReceiver::class.java)
                val pendingIntent =
                    PendingIntent.getBroadcast(context, Config.TOKEN_ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                // Cancelling first drops any pending alarm with the same request code before a new
                // one is set.
                alarmManager.cancel(pendingIntent)
                // On M and later, setExactAndAllowWhileIdle fires even in idle mode. On KitKat and
                // later, setExact keeps exact timing. On older versions a plain set is used. All
                // three use wall-clock time and wake the device.
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        taskCalendarInMilli,
                        pendingIntent
                    )
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        taskCalendarInMilli,
                        pendingIntent
                    )
                    else -> alarmManager[AlarmManager.RTC_WAKEUP, taskCalendarInMilli] = pendingIntent
                }
                AppSharedPreference.writeBoolean(this, "token_alarm_flag", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Routes a go_to extra in the new intent to a tab. The activity's stored intent is not
        // replaced here.
        getIntentFromNotification(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful password change the activity restarts itself with its own intent. The
        // zero transitions hide both the close animation and the open animation.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.CHANGE_PASSWORD_REQUEST_CODE) {
            this.finish()
            this.overridePendingTransition(0, 0)
            startActivity(intent)
            this.overridePendingTransition(0, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        active = true
        // Checks connectivity once on start and shows the banner if offline. The receiver then
        // tracks later changes until onStop.
        if (DeviceUtil.networkConnectionCheck(this)) {
            networkAlreadyConnected = true
        } else {
            showNoConnectionAlert()
        }
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onStop() {
        active = false

        // Unregistering pairs with the registration in onStart. Unregistering a receiver that is
        // not registered throws IllegalArgumentException, so the two calls must stay matched.
        if (DeviceUtil.networkConnectionCheck(this)) {
            networkAlreadyConnected = true
        } else {
            showNoConnectionAlert()
        }
        unregisterReceiver(networkReceiver)

        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Only hides the offline banner when connected. It never shows the banner; onStart and the
        // receiver do that.
        if (DeviceUtil.networkConnectionCheck(this)) {
            networkAlreadyConnected = true
            homeBinding.txtNoConnection.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Each new tab adds a back stack entry. Popping only when there is more than one entry
        // keeps the first tab from being removed and leaving an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
            // After the pop, the fragment most recently added to the container decides which item
            // to select. Setting selectedItemId runs onNavigationItemSelected, which re-shows that
            // fragment.
            val topFragment = supportFragmentManager.findFragmentById(R.id.container)
            if (topFragment is HomeFragment) {
                homeBinding.bottomNavigationView.selectedItemId = R.id.navigation_home
            } else if (topFragment is CatalogFragment) {
                homeBinding.bottomNavigationView.selectedItemId = R.id.navigation_catalog
            } else if (topFragment is ChannelFragment) {
                homeBinding.bottomNavigationView.selectedItemId = R.id.navigation_channel
            } else if (topFragment is LearningPathFragment) {
                homeBinding.bottomNavigationView.selectedItemId = R.id.navigation_lp
            } else if (topFragment is MoreFragment) {
                homeBinding.bottomNavigationView.selectedItemId = R.id.navigation_more
            }
        } else {
            // With one or no back stack entries, back closes the activity.
            finish()
        }
    }

    override fun hideSnackbar() {
    }

    override fun showSnackbar() {
    }

    private fun initNetworkReceiver() {
        // Shows the connection banners when the connectivity changes, and reloads the active tab
        // on reconnect
        networkReceiver = HomeNetworkReceiver(this)
    }


    internal fun showReConnectAlert() {
        // Slides the offline banner down by its own height and hides it, then shows the
        // connection-available banner in place.
        homeBinding.txtNoConnection.animate().translationY(homeBinding.txtNoConnection.height.toFloat())
        homeBinding.txtNoConnection.visibility = View.GONE
        homeBinding.txtConnectionAvailable.animate().translationY(0f)
        homeBinding.txtConnectionAvailable.visibility = View.VISIBLE
        // After 2000 ms the connection-available banner slides down by the offline banner's height
        // and is hidden. The Handler posts to the thread it was created on, here the main thread.
        Handler().postDelayed({
            homeBinding.txtConnectionAvailable.animate().translationY(homeBinding.txtNoConnection.height.toFloat())
            homeBinding.txtConnectionAvailable.visibility = View.GONE
        }, 2000)

    }

    internal fun showNoConnectionAlert() {
        // Resets the translation to 0 so the banner returns to place after showReConnectAlert
        // moved it down.
        homeBinding.txtNoConnection.animate().translationY(0f)
        homeBinding.txtNoConnection.visibility = View.VISIBLE
    }

}
