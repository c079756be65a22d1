/*
 * Creates NotificationViewModel from the stored search text, page size and filter for any
 * requested modelClass. Because the cast is unchecked, a mismatched request fails only where the
 * result is used.
 */
package com.braravan.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class NotificationViewModelFactory
(
    private val application: Application,
    private var searchText: String,
    private var pageSize: Int,
    private var filterBy: Int
): ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationViewModel(application ,searchText,pageSize,filterBy) as T
    }
}
