/*
 * Builds a ChannelViewModel from the five stored constructor values whenever a ViewModelProvider
 * asks this factory for a view model.
 */
package com.braravan.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChannelViewModelFactory(
    private val application: Application,
    private val cache: String?,
    private val channelId: String?,
    private val fromChannelTag: Boolean,
    private val fromChannelContent: Boolean
) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never consulted and the cast to T is unchecked, so callers must request only
     * ChannelViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChannelViewModel(
            application,
            cache,
            channelId,
            fromChannelTag,
            fromChannelContent
        ) as T
    }
}
