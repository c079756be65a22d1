package com.braravan.model

// 모두 읽음 처리 응답 데이터
data class NotificationReadAllResponse(
    var result: String? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
)
