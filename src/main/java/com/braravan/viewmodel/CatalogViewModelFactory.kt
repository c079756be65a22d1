/*
 * Builds CatalogViewModel with the folder id and open flag given to it, because NewInstanceFactory
 * on its own can only call a no-argument constructor.
 */
package com.braravan.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class CatalogViewModelFactory (private val application: Application, private val  folderId: String, private val fromPageCatalogOpen: Boolean) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is not checked, so a CatalogViewModel comes back whatever modelClass asks for.
        @Suppress("UNCHECKED_CAST")
        return CatalogViewModel(application, folderId, fromPageCatalogOpen) as T
    }
}
