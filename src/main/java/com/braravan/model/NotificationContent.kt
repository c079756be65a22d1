/*
 * Carries one notification's fields; each is nullable and has a default, so a caller can omit any
 * of them when constructing it.
 */
package com.braravan.model

data class NotificationContent(
    var notificationId: Int? = 0,
    var senderName: String? = null,
    var senderId: Int? = 0,
    var shortMessage: String? = null,
    var longMessage: String? = null,
    var dateText: String? = null,
    var avatarUrl: String? = null,
    var eventId: Int? = 0,
    var actionId: Int? = 0,
    var readMessage: String? = null,
    var moduleId: Int? = 0,
    var ctaAction: String? = null
) {
    /**
     * Nested holder for the fields a call-to-action may refer to; its string fields default to
     * empty strings rather than null, and ContentId defaults to zero.
     */
    data class NotificationCtaActionContent(
        var LearnerId: String? = "",
        var AsssessmentVersionId: String? = "",
        var userSubmissionId: String? = "",
        var ContentId: Int? = 0,
        var surveyId: String? = "",
        var mappingId: String? = "",
        var channelId: String? = "",
        var learningPathId: String? = "",
    )
}
