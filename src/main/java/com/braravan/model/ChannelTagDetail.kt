/*
 * Holds one channel or tag record as a mutable data class, with channel fields and tag fields side
 * by side next to boolean show and entry flags.
 */
package com.braravan.model

/**
 * Every property is nullable but defaults to false, 0, 0f or an empty string, so a no-argument
 * instance has no nulls; equality and copy cover all 24 properties.
 */
data class ChannelTagDetail(
    var showChannel: Boolean? = false,
    var showTag: Boolean? = false,
    var channelEntry: Boolean? = false,
    var tagEntry: Boolean? = false,
    var channelId: Int? = 0,
    var title: String? = "",
    var channelNameWithoutTrim: String? = "",
    var demoAccess: Int? = 0,
    var thumbnailUrl: String? = "",
    var totalCount: Int? = 0,
    var isDescription: Int? = 0,
    var isCustom: Boolean? = false,
    var mode: Int? = 0,
    var viewedCount: Int? = 0,
    var contentRatings: Float? = 0f,
    var userCount: Int? = 0,
    var itemsCount: Int? = 0,
    var subscriptionCount: Int? = 0,
    var isChannel: Int? = 0,
    var isFavorite: Int? = 0,
    var isFree: Int? = 0,
    var completedStatus: Int? = 0,
    var tagId: Int? = 0,
    var tagName: String? = ""
)
