/*
 * Exposes a paged search over channel content to the UI, plus several one-shot lookups. At
 * construction, the stored access token and the constructor arguments seed a data source factory.
 * LivePagedListBuilder turns that factory into the paged list, while networkState,
 * totalRecordCount and metaDataResult follow the data source held in the factory's
 * mutableLiveData. Changing the query or the selected tag updates the factory first and then
 * invalidates the current source, so paging builds a new source that reads the new values. The
 * remaining methods read stored preferences and return LiveData from a repository or a database
 * coroutine.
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
import com.braravan.datasource.AdvanceSearchDataSourceFactory
import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelperImpl
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.AdvanceSearchResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.ChannelContent
import com.braravan.model.NetworkState
import com.braravan.model.NotificationCountResponse
import com.braravan.model.TokenResponse
import com.braravan.repository.CommonRepository
import com.braravan.repository.ContentLaunchRepository
import com.braravan.repository.TokenRepository
import kotlinx.coroutines.launch

class AdvanceSearchViewModel(application: Application, private val dtcId: String, private var searchText: String,
                   private var pageSize :Int, private val metaDataId: String) : AndroidViewModel(application) {
    private var commonRepository: CommonRepository
    private var contentLaunchRepository: ContentLaunchRepository
    var context: Context

    var token: String?
    var itemDataSourceFactory: AdvanceSearchDataSourceFactory
    var advanceSearchPagedList: LiveData<PagedList<ChannelContent>>
    val networkState: LiveData<NetworkState>
    val config: PagedList.Config
    val totalRecordCount:LiveData<AdvanceSearchResponse.AdvanceSearchResult>
    val metaDataResult:LiveData<AdvanceSearchResponse.AdvanceSearchResult>
    var filterTextAll: MutableLiveData<String> = MutableLiveData<String>()

    init {
        commonRepository = CommonRepository(application.applicationContext)
        contentLaunchRepository = ContentLaunchRepository(application.applicationContext)
        context = application.applicationContext
        // The token is read once here and fixed into the factory. If none is stored, the !! on the
        // next statement throws and construction fails.
        token = AppSharedPreference.readString(context, "access_token", null)

        itemDataSourceFactory =
            AdvanceSearchDataSourceFactory(token!!,dtcId,searchText,pageSize,metaDataId)

        // switchMap re-subscribes each time the factory publishes a new data source, so observers
        // keep a single LiveData even though invalidation replaces the source underneath.
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData
        ) { dataSource -> dataSource.getNetworkState() }

        // This page size of 20 is set independently of the pageSize given to the factory. With
        // placeholders disabled, the list holds only items that have loaded.
        config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()

        totalRecordCount = Transformations.switchMap(itemDataSourceFactory.mutableLiveData
        ) { dataSource -> dataSource.getTotalCount() }

        metaDataResult = Transformations.switchMap(itemDataSourceFactory.mutableLiveData
        ) { dataSource -> dataSource.getMetaDataList() }

        // The builder calls the factory for a fresh data source on first load and again after
        // every invalidate().
        advanceSearchPagedList = LivePagedListBuilder(itemDataSourceFactory, config).build()
    }

    /**
     * The order matters: the factory stores the new key before invalidation, so the source created
     * afterwards queries with it. If the paged list has no value yet, nothing is invalidated.
     */
    fun advanceSearch(searchKey: String) = itemDataSourceFactory.search(searchKey).also {
        advanceSearchPagedList.value?.dataSource?.invalidate()
    }

    /**
     * This follows the same pattern as advanceSearch: the tag is stored in the factory, then the
     * current source is invalidated so the next source uses it.
     */
    fun metaDataSelection(metaDataId: String) = itemDataSourceFactory.tagSelection(metaDataId).also {
        advanceSearchPagedList.value?.dataSource?.invalidate()
    }

    /**
     * The token is re-read from preferences on each call instead of using the one captured at
     * construction, so a token refreshed since then is used.
     */
    fun getMetaData(pageSize: Int, dtcId: String,searchText: String, metaDataId: String): MutableLiveData<AdvanceSearchResponse> {
        val token =
            AppSharedPreference.readString(context, "access_token", null)
        return commonRepository.getMetaData(token,pageSize,dtcId,searchText,metaDataId)
    }

    /**
     * This invalidates without changing the factory's values, so paging rebuilds the list with the
     * same query and tag.
     */
    fun clearAdvanceSearchList() {
        advanceSearchPagedList.value?.dataSource?.invalidate()
    }

    fun refreshToken(): MutableLiveData<TokenResponse> {
        val tokenRepository = TokenRepository(context)
        return tokenRepository.refreshToken()
    }

    fun getAdvanceSearchPopUp(): MutableLiveData<AwardsResponse> {
        return contentLaunchRepository.getAdvanceSearchPopUp()
    }

    fun getNotificationCount(): MutableLiveData<NotificationCountResponse> {
        val token = AppSharedPreference.readString(context, "access_token", null)
        return commonRepository.getNotificationCount(token)
    }

    /**
     * An empty LiveData is returned at once. The viewModelScope coroutine loads the templates and
     * posts them later, and it is cancelled if the ViewModel is cleared. An org_id that is not
     * numeric becomes null through toIntOrNull.
     */
    fun getAwardTemplate(): MutableLiveData<List<AwardTemplateEntity>> {
        val awatdTemplateList = MutableLiveData<List<AwardTemplateEntity>>()
        viewModelScope.launch {
            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val list =
                contentLaunchRepository.getAwardTemplate(orgId?.toIntOrNull(), userId, dbHelper)
            awatdTemplateList.postValue(list!!)
        }
        return awatdTemplateList
    }
}
