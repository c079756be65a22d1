/*
 * Drives the home page by building a paged carousel list from HomeDataSourceFactory. It also
 * exposes the current data source's network state, plus helpers that fetch settings from the local
 * database or call repositories. The access token is read once at construction and fed to the
 * factory. After that, resetHomeParams and homeRefresh push new parameters into the factory and
 * invalidate the live data source, so LivePagedListBuilder loads again with them. Each database
 * helper returns a new LiveData at once and fills it later from a viewModelScope coroutine.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.braravan.common.AppSharedPreference
import com.braravan.datasource.HomeDataSource
import com.braravan.datasource.HomeDataSourceFactory
import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelperImpl
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.db.entity.DtcSettings
import com.braravan.db.entity.HomePageSettings
import com.braravan.db.entity.TopMenu
import com.braravan.model.AwardsResponse
import com.braravan.model.HomeCarosal
import com.braravan.model.NetworkState
import com.braravan.model.NotificationCountResponse
import com.braravan.model.TokenResponse
import com.braravan.repository.CommonRepository
import com.braravan.repository.ContentLaunchRepository
import com.braravan.repository.LoginRepository
import com.braravan.repository.TokenRepository

import kotlinx.coroutines.launch

/**
 * View model to handle paging for home page
 */
class HomeViewModel(application: Application, var cacheKey: String?, var dtcId: String?, var pageSize:String): AndroidViewModel(application) {
    var homePagedList: LiveData<PagedList<HomeCarosal>>
    private var itemDataSourceFactory: HomeDataSourceFactory
    private var commonRepository: CommonRepository
    private var contentLaunchRepository: ContentLaunchRepository
    private var loginRepository: LoginRepository?
    val networkState: LiveData<NetworkState>
    /**
     * This is captured at construction and replaced only by resetHomeParams. getNotificationCount
     * ignores it and reads the preference afresh.
     */
    var token: String?
    var context:Context
    val config: PagedList.Config

    init {
        commonRepository = CommonRepository(application.applicationContext)
        contentLaunchRepository = ContentLaunchRepository(application.applicationContext)
        loginRepository = LoginRepository(application.applicationContext)
        context = application.applicationContext
        token = AppSharedPreference.readString(context, "access_token", null)
        // The !! throws NullPointerException when no access token is stored, so this view model
        // can only be created after a token has been saved.
        itemDataSourceFactory = HomeDataSourceFactory(token!!, cacheKey, dtcId, pageSize, context)
        // switchMap follows whichever data source the factory last published. After an
        // invalidation, networkState moves to the new source's state.
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) {
            // It calls a method directly from HomeDataSource using transformation.
            it.networkState
        }
        // The list config takes HomeDataSource.PAGE_SIZE. The pageSize constructor argument goes
        // only to the factory.
        config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(HomeDataSource.PAGE_SIZE).build()

        homePagedList = LivePagedListBuilder(itemDataSourceFactory, config).build()
    }

    /**
     * The factory is updated first so that the source created after invalidate picks up the new
     * values. If no list has been loaded yet, value is null and nothing is invalidated.
     */
    fun homeRefresh(cacheKey:String?,dtcId:String?, token:String?){
        itemDataSourceFactory.refresh(cacheKey,dtcId, token)
        homePagedList.value?.dataSource?.invalidate()
    }

    fun resetHomeParams(token:String?,cacheKey:String?,dtcId:String?){
        this.token = token
        this.cacheKey = cacheKey
        this.dtcId = dtcId
        homeRefresh(cacheKey, dtcId, token)
    }

    fun refreshToken() : MutableLiveData<TokenResponse>{
        // A new TokenRepository is built on every call.
        val tokenRepository = TokenRepository(context)
        return tokenRepository.refreshToken()
    }

    fun getNotificationCount() : MutableLiveData<NotificationCountResponse>{
        val tkn = AppSharedPreference.readString(context, "access_token", null)
        return commonRepository.getNotificationCount(tkn)
    }

    fun getTopMenu() : MutableLiveData<TopMenu> {
        val topMenuList = MutableLiveData<TopMenu>()
        // The coroutine is cancelled when the view model is cleared. postValue delivers the result
        // to observers on the main thread.
        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val list = loginRepository?.getTopMenu(dbHelper)
            // A null result leaves the LiveData without a value, so observers are never called.
            if (list != null) topMenuList.postValue(list)
        }
        return topMenuList
    }

    fun getDtcSetting() : MutableLiveData<DtcSettings> {
        val dtcSettingList = MutableLiveData<DtcSettings>()
        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val list = loginRepository?.getDtcSetting(dbHelper)
            if (list != null) dtcSettingList.postValue(list)
        }
        return dtcSettingList
    }

    fun getHomePageSetting() : MutableLiveData<HomePageSettings> {
        val homePageList = MutableLiveData<HomePageSettings>()
        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val list = loginRepository?.getHomePage(dbHelper)
            if(list!=null)
                homePageList.postValue(list)
        }
        return homePageList
    }

    fun getLoginPopUp() : MutableLiveData<AwardsResponse>{
        return contentLaunchRepository.getLoginPopUp()
    }

    fun getAwardTemplate() : MutableLiveData<List<AwardTemplateEntity>> {
        val awatdTemplateList = MutableLiveData<List<AwardTemplateEntity>>()
        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            // Both default to an empty string. toIntOrNull turns "" or non-numeric text into null
            // and "42" into 42.
            val siteId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val list = contentLaunchRepository.getAwardTemplate(siteId?.toIntOrNull(), userId,dbHelper)
            // Unlike the settings getters, a null list here throws NullPointerException instead of
            // leaving the LiveData empty.
            awatdTemplateList.postValue(list!!)
        }
        return awatdTemplateList
    }
}
