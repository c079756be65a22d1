/*
 * Creates HomeViewModel with the application and home paging arguments, which a no-argument
 * factory cannot pass.
 */
package com.braravan.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(private val application: Application, private val cache: String?, private val dtcId: String?, private val pageSize:String)
    : ViewModelProvider.NewInstanceFactory() {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Returns HomeViewModel for any modelClass, via an unchecked cast.
        return HomeViewModel(application,cache, dtcId, pageSize) as T
    }
}
