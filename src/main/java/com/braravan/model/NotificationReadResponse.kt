package com.braravan.model

// 읽음 처리 응답 데이터
data class NotificationReadResponse(
    var result: Boolean? = false,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
)
