package com.braravan.util

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.SearchView
import com.braravan.R
import com.braravan.views.activity.AdvanceSearchActivity

/**
 * Wiring shared by the screens that carry the search bar (advance_search_layout).
 */
object UiUtils {

    /**
     * Sets the hint (the default one when the pref is blank) and opens AdvanceSearchActivity with
     * the typed text when the keyboard's search key or the search icon is pressed.
     */
    fun configureSearchView(
        activity: Activity,
        advSearch: SearchView,
        imgSearchIcon: ImageView,
        hint: String?,
        dtcId: String?,
        cacheKey: String?
    ) {
        advSearch.queryHint = if (hint.isNullOrBlank()) activity.getString(R.string.search_hint_default) else hint

        fun openAdvanceSearch(query: String) {
            DeviceUtil.hideKeypad(activity, advSearch)
            advSearch.clearFocus()
            val intent = Intent(activity, AdvanceSearchActivity::class.java)
            intent.putExtra("search_text", query.trim())
            intent.putExtra("dtc_id", dtcId)
            intent.putExtra("cache_key", cacheKey)
            activity.startActivity(intent)
        }

        advSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                openAdvanceSearch(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        imgSearchIcon.setOnClickListener { openAdvanceSearch(advSearch.query.toString()) }
    }
}
