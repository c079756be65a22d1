/*
 * Shows a content item's short and long descriptions in two WebViews, or a "no data" layout when
 * neither has text. The views are looked up in onViewCreated and kept in nullable fields.
 * updateView is called from outside with a ContentInfoResponse.Result, so it must run after
 * onViewCreated because it dereferences those fields with !!. Each description is rendered as
 * HTML, and tapped links are handed to another app.
 */
package com.braravan.views.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.braravan.R
import com.braravan.model.ContentInfoResponse

class InfoDescriptionFragment : Fragment() {

    /**
     * These stay null until initView runs; updateView throws NullPointerException if called before
     * then.
     */
    private var wvShortDesc: WebView? = null
    private var wvLongDesc: WebView? = null
    private var llNoDataFound: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_info_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        llNoDataFound = view.findViewById(R.id.no_data_found)
        wvShortDesc = view.findViewById(R.id.wv_short_desc)
        wvLongDesc = view.findViewById<View>(R.id.wv_long_desc) as WebView
    }

    fun updateView(contentInfo: ContentInfoResponse.Result){
        // The placeholder is hidden up front and is shown again only by the final check at the end
        // of this method.
        llNoDataFound!!.visibility = View.GONE
        val shortDescription: String? = contentInfo.shortDescription
        val longDescription: String? = contentInfo.longDescription

        // An empty string is treated like null here, so the short-description WebView is hidden by
        // the else branch.
        if (shortDescription != null && shortDescription.length > 0) {
            wvShortDesc!!.visibility = View.VISIBLE
            llNoDataFound!!.visibility = View.GONE
            // Wrap plain fragments so the WebView renders them as HTML
            if (shortDescription.contains("<html>") && shortDescription.contains("</html>")) {
                // No base URL or history URL is given; the markup is passed as text/html in UTF-8.
                wvShortDesc!!.loadDataWithBaseURL(
                    null, shortDescription,
                    "text/html", "UTF-8", null
                )
            } else {
                // For example, "<p>Hi</p>" is loaded as "<html><p>Hi</p></html>". Text that has
                // only one of the two tags is wrapped again as well.
                wvShortDesc!!.loadDataWithBaseURL(
                    null, "<html>$shortDescription</html>",
                    "text/html", "UTF-8", null
                )
            }
            // Open links in an external viewer instead of inside the WebView
            wvShortDesc!!.setWebViewClient(object : WebViewClient() {
                // Returning true stops the WebView from loading the URL itself. If no app handles
                // ACTION_VIEW, the exception is caught and the tap does nothing.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
            })
        } else {
            wvShortDesc!!.visibility = View.GONE
        }
        // This uses the same rules as the short description: content must be non-null and
        // non-empty, and full documents are loaded unchanged.
        if (longDescription != null && longDescription.length > 0) {
            llNoDataFound!!.visibility = View.GONE
            wvLongDesc!!.visibility = View.VISIBLE
            if (longDescription.contains("<html>") && longDescription.contains("</html>")) {
                wvLongDesc!!.loadDataWithBaseURL(
                    null, longDescription,
                    "text/html", "UTF-8", null
                )
            } else {
                val html = "<html>$longDescription</html>"
                wvLongDesc!!.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
            // Links in the long description get the same external-viewer handling as the short
            // one.
            wvLongDesc!!.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
            })
        } else {
            wvLongDesc!!.visibility = View.GONE
        }

        // The placeholder is shown only when both descriptions lack text. For example, a null
        // short description and an empty long one fail the first test but pass the second.
        if (shortDescription == null && longDescription == null) {
            wvShortDesc!!.visibility = View.GONE
            wvLongDesc!!.visibility = View.GONE
            llNoDataFound!!.visibility = View.VISIBLE
        } else if (shortDescription.isNullOrEmpty() && longDescription.isNullOrEmpty()) {
            wvShortDesc!!.visibility = View.GONE
            wvLongDesc!!.visibility = View.GONE
            llNoDataFound!!.visibility = View.VISIBLE
        }
    }


}
