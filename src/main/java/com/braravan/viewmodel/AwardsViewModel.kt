/*
 * Serves award data to the UI as LiveData. Most getters read the stored access token from
 * AppSharedPreference and hand it to a repository, which returns the LiveData that the caller
 * observes. The award template list is different: it is loaded from the local database inside a
 * coroutine and posted into a LiveData that the method has already returned. Both repositories
 * that need a Context are built once in init with the application context, so holding them does
 * not tie the view model to an Activity.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.braravan.common.AppSharedPreference
import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelper
import com.braravan.db.DatabaseHelperImpl
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.AwardsOverViewResponse
import com.braravan.model.LeaderBoardResponse
import com.braravan.model.NotificationCountResponse
import com.braravan.model.PlayerInfoResponse
import com.braravan.model.TrophyCaseResponse
import com.braravan.repository.AwardsRepository
import com.braravan.repository.CommonRepository
import com.braravan.repository.ContentLaunchRepository

import kotlinx.coroutines.launch

class AwardsViewModel(application: Application) : AndroidViewModel(application) {

    private val awardsRepository: AwardsRepository = AwardsRepository()

    private var contentLaunchRepository: ContentLaunchRepository

    private var commonRepository: CommonRepository

    var context: Context = getApplication<Application>().applicationContext

    init {
        contentLaunchRepository = ContentLaunchRepository(getApplication<Application>().applicationContext)
        commonRepository = CommonRepository(getApplication<Application>().applicationContext)
    }


    fun getAwards(): MutableLiveData<AwardsOverViewResponse> {
        // The token is read with a null default and passed on as nullable, so a missing token
        // reaches the repository as null.
        var accessToken : String ?= AppSharedPreference.readString(context,"access_token",null)
        return awardsRepository.getAwards(accessToken)
    }
    fun getTrophyCase(): MutableLiveData<TrophyCaseResponse> {
        var accessToken : String ?= AppSharedPreference.readString(context,"access_token",null)
        return awardsRepository.getTrophyCase(accessToken)
    }

    /**
     * Unlike the other getters, this one requires a stored token, because the `!!` throws
     * NullPointerException when `access_token` is absent; every other argument is forwarded
     * unchanged and in the same order.
     */
    fun getLeaderBoard(fromDate: String, toDate: String, filterBy: Int, sortBy: Int, sortOrder: Int, pageIndex: Int,pageSize:Int): MutableLiveData<LeaderBoardResponse> {
        var accessToken : String ?= AppSharedPreference.readString(context,"access_token",null)
        return awardsRepository.getLeaderBoardtList(accessToken!!, fromDate, toDate, filterBy, sortBy, sortOrder, pageIndex,pageSize)
    }

    fun getPlayerInfo(userIdentityId: Int): MutableLiveData<PlayerInfoResponse> {
        var accessToken : String ?= AppSharedPreference.readString(context,"access_token",null)
        return awardsRepository.getPlayerInfo(accessToken, userIdentityId)
    }

    /**
     * Returns at once with an empty LiveData that only gets a value when the coroutine posts it.
     * Each call creates a new LiveData and launches a new query, so observers of an earlier call
     * never see later results.
     */
    fun getAwardTemplate(): MutableLiveData<List<AwardTemplateEntity>> {
        var awatdTemplateList : MutableLiveData<List<AwardTemplateEntity>> = MutableLiveData()
        viewModelScope.launch {
            val dbHelper: DatabaseHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            // An org_id that is not a decimal integer, such as the empty default, is sent as null.
            var orgId: String ? = AppSharedPreference.readString(context, "org_id", "")
            // The user id is passed as a string with an empty default and is not converted.
            var userId: String ? = AppSharedPreference.readString(context, "user_id", "")
            // postValue can be called from any thread. The `!!` means a null result from the
            // repository throws inside the coroutine instead of posting null.
            awatdTemplateList.postValue(contentLaunchRepository.getAwardTemplate(orgId?.toIntOrNull(), userId, dbHelper)!!)
        }
        return awatdTemplateList
    }

    /**
     * Uses the same nullable-token pattern as getAwards, but routes the call through
     * commonRepository.
     */
    fun getNotificationCount(): MutableLiveData<NotificationCountResponse> {
        var accessToken : String ?= AppSharedPreference.readString(context,"access_token",null)
        return commonRepository.getNotificationCount(accessToken)
    }
}
