/*
 * Creates a FavouriteViewModel with the application, dtcId and pageSize the factory was given,
 * because that ViewModel cannot be built without them.
 */
package com.braravan.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class FavouriteViewModelFactory(private val application: Application, val dtcId: String,
                                     val pageSize: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so a FavouriteViewModel is returned whatever class was
        // requested.
        return FavouriteViewModel(application,dtcId,pageSize) as T
    }
}
