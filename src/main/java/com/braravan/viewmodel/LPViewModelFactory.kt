/*
 * Creates LPViewModel for ViewModelProvider, ignoring the requested modelClass and always passing
 * the stored application and cache key.
 */
package com.braravan.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class LPViewModelFactory(
        private val application: Application,
        private val cache : String): ViewModelProvider.NewInstanceFactory(){
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return LPViewModel(application,cache) as  T
  }
}
