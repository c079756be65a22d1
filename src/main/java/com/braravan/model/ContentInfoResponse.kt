/*
 * Holds a content-info reply as plain mutable data: a wrapper with an error flag, a numeric code
 * and an optional Result, which lists TagDetail and ChannelDetail records. No logic runs here;
 * data classes derive equality, copy and toString from constructor fields.
 */
package com.braravan.model

/**
 * result defaults to null, so readers must check it before reaching any field.
 */
data class ContentInfoResponse(
    var result: Result? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
)
{
    /**
     * tagDetails, channelDetails and isShowTag have no defaults, so every constructor call must
     * pass them; the lists are mutable ArrayLists held by reference.
     */
    data class Result(
        var userId: Int? = 0,
        var channelName: String? = null,
        var contentName: String? = null,
        var contentId: Int? = 0,
        var channelId: Int? = 0,
        var longDescription: String? = null,
        var shortDescription: String? = null,
        var difficulty: String? = null,
        var url: String? = null,
        var contentType: String? = null,
        var estimatedDuration: String? = null,
        var certificateEnabled: String? = null,
        var certificateUrl: String? = null,
        var updatedDate: String? = null,
        var viewedDate: String? = null,
        var completedStatus: Int? = 0,
        var completedDate: String? = null,
        var tagDetails: ArrayList<TagDetail>,
        var channelDetails: ArrayList<ChannelDetail>,
        var permissionId: Int? = 0,
        var validity: String? = null,
        var expiryDate: String? = null,
        var offlineEnabledDate: String? = null,
        var isOfflineMobile: Boolean? = false,
        var offlineMobileAccessDays: Int? = 0,
        var isDownload: Boolean? = false,
        var isFavorite: Boolean? = false,
        var hasPreview: Boolean? = false,
        var isShowChannel: Boolean? = false,
        var isShowTag: Boolean,
    )
    {
        /**
         * Nested in Result, so outside code names it ContentInfoResponse.Result.ChannelDetail;
         * isCustom and contentRatings are non-null, unlike its other fields.
         */
        data class ChannelDetail(
            var channelId: Int? = 0,
            var title: String? = "",
            var channelNameWithoutTrim: String? = "",
            var demoAccess: Int? = 0,
            var thumbnailUrl: String? = "",
            var totalCount: Int? = 0,
            var isDescription: Int? = 0,
            var isCustom: Boolean = false,
            var mode: Int? = 0,
            var viewedCount: Int? = 0,
            var contentRatings: Float = 0.0f,
            var userCount: Int? = 0,
            var itemsCount: Int? = 0,
            var subscriptionCount: Int? = 0,
            var isChannel: Int? = 0,
            var isFavorite: Int? = 0,
            var isFree: Int? = 0,
            var completedStatus: Int? = 0
        )
    }
    /**
     * Declared on the outer class, not Result, yet Result names it simply; tagName defaults to
     * empty, never null.
     */
    data class TagDetail(
        var tagId: Int? = 0,
        var tagName: String = ""
    )
}
