/*
 * Voucher reply fields are all nullable but default to empty, false or zero.
 */
package com.braravan.model

data class VoucherResponse(
    var result: String? = "",
    var status: String? = "",
    var hasErrors: Boolean? = false,
    var code: Int? = 0
)
