/*
 * A shared LiveData observer for token refresh results that ignores every response.
 */
package com.braravan.views.activity

import androidx.lifecycle.Observer
import com.braravan.model.TokenResponse

internal object TokenRefreshObserver : Observer<TokenResponse?> {
    override fun onChanged(response: TokenResponse?) {


    }
}
