/*
 * Supplies the constructor arguments that the default no-argument factory cannot. It builds an
 * AdvanceSearchViewModel whatever class is requested, so the unchecked cast holds only when
 * callers ask for that type.
 */
package com.braravan.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AdvanceSearchViewModelFactory(private val application: Application, private val dtcId: String,
                                    private var searchText: String, private var pageSize: Int,
                                    private val metaDataId: String) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AdvanceSearchViewModel(application,dtcId,searchText,pageSize,metaDataId) as T
    }
}
