/*
 * Shows a title and an optional HTML description in a dialog that closes only through its close
 * button. The description is loaded into a WebView as inline UTF-8 HTML. Any link tapped inside it
 * is sent to an external ACTION_VIEW intent instead of being followed in the view.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView

import com.braravan.R

class ContentLaunchOverviewDialog(
    ctx: Context,
    private val desc: String?,
    title: String
) :
    Dialog(ctx) {

    private val ctx: Context
    private var descriptionTitle: String? = null
    private var description: String? = null
    private var close_btn: Button? = null
    /**
     * The default is always replaced by the constructor's title in init.
     */
    private var title: String = "Description"

    init {
        this.ctx = ctx
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.contentlaunch_overview_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        this.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        findViewById<TextView>(R.id.txt_desc_title)!!.text = title
        // A null, empty, or literal "null" description (in any case) is skipped, and the WebView
        // is left without content.
        if (desc != null && !desc.equals("", ignoreCase = true) && !desc.equals("null", ignoreCase = true)) {
            val descriptionWebView: WebView = findViewById(R.id.alert_webview_txt_desc)!!
            val webSettings: WebSettings = descriptionWebView.settings
            webSettings.defaultTextEncodingName = "utf-8"

            // The test is case-sensitive and needs both tags. Text with "<HTML>" or only an
            // opening tag gets wrapped again.
            if (desc!!.contains("<html>") && desc.contains("</html>")) {
                val description = desc
                descriptionWebView.loadDataWithBaseURL(
                    null, description,
                    "text/html", "UTF-8", null
                )
            } else {
                // Plain text or fragments get wrapped, so "<b>Hi</b>" becomes
                // "<html><b>Hi</b></html>".
                val description = "<html>$desc</html>"
                descriptionWebView.loadDataWithBaseURL(
                    null, description,
                    "text/html", "UTF-8", null
                )
            }

            descriptionWebView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the link itself. When no app can
                // open it, the exception is swallowed and nothing happens.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
            }

            descriptionWebView.isScrollContainer = true
        }

        close_btn = findViewById(R.id.close_btn)
        close_btn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }
}
