/*
 * Pages channel contents, 20 items per page with no placeholders, from a ChannelDataSourceFactory
 * keyed by cache key, channel id and the stored DTC id. Network state and the total record count
 * both come from the factory's current data source through switchMap. channelRefresh gives the
 * factory a new cache key and token and then invalidates the source, so the list reloads. The DTC
 * settings are loaded separately from the local database in a coroutine.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.braravan.common.AppSharedPreference
import com.braravan.datasource.ChannelDataSourceFactory
import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelper
import com.braravan.db.DatabaseHelperImpl
import com.braravan.db.entity.DtcSettings
import com.braravan.model.ChannelContent
import com.braravan.model.ChannelResponse
import com.braravan.model.NetworkState
import com.braravan.model.TokenResponse
import com.braravan.repository.LoginRepository
import com.braravan.repository.TokenRepository

import kotlinx.coroutines.launch

class ChannelViewModel(application: Application, val cacheKey: String?, val channelId: String?,
                       private val fromChannelTag: Boolean, private val fromChannelContent: Boolean) : AndroidViewModel(application) {

    private var loginRepository: LoginRepository = LoginRepository(application.applicationContext)
    val itemDataSourceFactory: ChannelDataSourceFactory
    val networkState: LiveData<NetworkState>
    var channelPagedList: LiveData<PagedList<ChannelContent>>
    val totalRecordCount : LiveData<ChannelResponse.ChannelResult>
    val config: PagedList.Config
    var token : String ?= null
    var context: Context = getApplication<Application>().applicationContext

    init {
        token = AppSharedPreference.readString(context, "access_token", null)
        // The `token!!` requires a stored access token. The DTC id is read as an Int with a
        // default of 0 and sent as a string, so a missing id becomes "0".
        itemDataSourceFactory = ChannelDataSourceFactory(token!!, cacheKey, channelId, fromChannelTag, fromChannelContent,
            AppSharedPreference.readInt(context, "dtc_id", 0).toString())
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData, Function { it.networkState })
        // Like networkState, the total count is taken from whichever data source the factory last
        // published, so after a refresh it reflects the new source.
        totalRecordCount = Transformations.switchMap(itemDataSourceFactory.mutableLiveData, Function { it.totalCount })
        config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()
        channelPagedList = LivePagedListBuilder(itemDataSourceFactory, config).build()
    }

    /**
     * Unlike catalogRefresh, the token is passed on even when it is null, and the invalidate
     * always runs. If the paged list has no value yet, the new cache key only applies to the next
     * data source the factory creates.
     */
    fun channelRefresh(cacheKey:String) {
        val accessToken : String? = AppSharedPreference.readString(context,"access_token",null)
        itemDataSourceFactory.refresh(cacheKey,accessToken)
        channelPagedList.value?.dataSource?.invalidate()
    }

    fun refreshToken(): MutableLiveData<TokenResponse> {
        return TokenRepository(context).refreshToken()
    }

    /**
     * Follows the same pattern as getAwardTemplate: an empty LiveData is returned at once and
     * filled later, and a null setting from the repository throws because of the `!!` instead of
     * being posted.
     */
    fun getDtcSettings(): MutableLiveData<DtcSettings> {
        var dtcSettings : MutableLiveData<DtcSettings> = MutableLiveData()
        viewModelScope.launch {
            val dbHelper: DatabaseHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            dtcSettings.postValue(loginRepository.getDtcSetting(dbHelper)!!)
        }
        return dtcSettings
    }
}
