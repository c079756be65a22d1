/*
 * Sends a username to ForgotPasswordRepository and returns the LiveData that the repository
 * produces. The repository is built once from the application context.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.braravan.model.ForgotPasswordResponse
import com.braravan.repository.ForgotPasswordRepository

class ForgotPasswordViewModel(application: Application): AndroidViewModel(application) {

    val context: Context = getApplication<Application>().applicationContext

    private val forgotPasswordRepository: ForgotPasswordRepository = ForgotPasswordRepository(context)

    fun forgotPassword(
        userName: String?
    ): MutableLiveData<ForgotPasswordResponse> {
        // A null userName throws NullPointerException here, before the repository is called.
        return forgotPasswordRepository.forgotPassword(userName!!)
    }
}
