/*
 * Lets ViewModelProvider create a ViewAllViewModel with constructor arguments, which the default
 * no-argument factory cannot supply.
 */
package com.braravan.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class ViewAllViewModelFactory(private val application: Application, private val cache: String, val dtcId: String, private val carousalId: String, private val orderType: String, val pageSize: String) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not checked; the result is cast to T unchecked.
        return ViewAllViewModel(application, cache, dtcId, orderType, pageSize) as T
    }
}
