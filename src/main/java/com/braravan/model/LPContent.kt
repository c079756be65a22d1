/*
 * Holds one record of values in a mutable data class, with every field nullable, numbers
 * defaulting to zero and text fields to null.
 */
package com.braravan.model

/**
 * Being a data class, equality, hashCode, toString and copy all cover these fifteen constructor
 * properties.
 */
data class LPContent (

    var rowNum: Int? = 0,

    var learningPathid: Int? = 0,

    var learningPathName: String? = null,

    var cost: Int? = 0,

    var rating: Float? = 0f,

    var totalViews: Int? = 0,

    var displayOrder: Int? = 0,

    var bannerUrl: String? = null,

    var isSubscribe: Int? = 0,

    var isFavorite: Int? = 0,

    var demoAccess: Int? = 0,

    var subscribedCount: Int? = 0,

    var userCount: Int? = 0,

    var dueDate : String? = null,

    var viewedStatus: Int? = 0

)
