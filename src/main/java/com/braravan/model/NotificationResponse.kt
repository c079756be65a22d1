/*
 * Models a notification list reply whose nested result holds the items and their totalCount.
 */
package com.braravan.model

data class NotificationResponse(
    var result: NotificationResult? = null,
    var hasErrors: Boolean? = false
) {
    data class NotificationResult(
        var result: List<NotificationContent>? = null,
        var totalCount: Int? = 0
    )
}
