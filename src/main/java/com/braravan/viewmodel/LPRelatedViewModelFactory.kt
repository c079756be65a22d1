/*
 * Builds LPRelatedViewModel instances for ViewModelProvider from the constructor arguments this
 * factory holds.
 */
package com.braravan.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class LPRelatedViewModelFactory(
        private val application: Application,
        private val cache : String,
        private var contentId: String,
        private var contentMode : String,
        private val pageSize: String): ViewModelProvider.NewInstanceFactory(){
  /**
   * modelClass is ignored and the cast to T is unchecked, so a request for another class fails
   * only where the caller uses the result.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return LPRelatedViewModel(application,cache,contentId,contentMode,pageSize) as  T
  }
}
