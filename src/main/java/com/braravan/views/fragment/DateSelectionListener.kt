package com.braravan.views.fragment

/**
 * Lets a caller get a chosen date range as two strings, or learn that the dialog was cancelled.
 */
interface DateSelectionListener {
    fun customDateRange(fromDate: String, toDate: String)
    fun dialogCancel()
}
