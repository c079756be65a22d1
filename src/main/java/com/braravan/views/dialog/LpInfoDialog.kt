/*
 * Shows a dialog describing one LpOverViewContent item: its name, an optional duration row, a
 * thumbnail, and short and long HTML descriptions. onCreate inflates the layout and binds every
 * view field, then calls the helpers that fill each view from the constructor's content. Because
 * the helpers read those fields, they can only run after onCreate has assigned them. Thumbnails
 * load asynchronously through Glide and fall back to an icon chosen from the content type, while
 * descriptions go to WebViews as base64-encoded HTML.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.model.LpOverViewContent
import com.braravan.util.Utils

class LpInfoDialog(context: Context, private var content: LpOverViewContent) :
    Dialog(context) {
    private var titleTxt: TextView? = null
    private var durationTxt: TextView? = null
    private lateinit var closeImg: ImageView
    private lateinit var thumbImg: ImageView
    private lateinit var durationLL: LinearLayout
    private lateinit var shortDescWeb: WebView
    private lateinit var longDescweb: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.lp_overview_info_dialog)
        // Outside taps dismiss the dialog; on Android, enabling touch-outside cancel also sets
        // cancelable back to true, so the back key cancels as well.
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // Setting the layout after setContentView stretches the window to full width while its
        // height follows the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // These lateinit fields are first assigned here, and every helper called below
        // dereferences them, so the helpers must stay after these lookups.
        closeImg = findViewById<View>(R.id.imageview_close) as ImageView
        thumbImg = findViewById<View>(R.id.imageview_thumbnail) as ImageView
        titleTxt = findViewById<View>(R.id.textview_title) as TextView
        durationTxt = findViewById<View>(R.id.textview_duration) as TextView
        durationLL = findViewById<View>(R.id.duration_view) as LinearLayout
        shortDescWeb = findViewById<View>(R.id.webview_shortdesc) as WebView
        longDescweb = findViewById<View>(R.id.webview_longdesc) as WebView
        closeImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        titleTxt?.text = content.contentName
        shortDescription()
        longDescription()
        setThumbnail()
        setDuration()
    }

    /**
     * Hides the duration row for "", "0" or "00:00:00"; any other value, such as " 01:30:00 ", is
     * shown trimmed as "01:30:00".
     */
    private fun setDuration() {
        if(content.contentDuration.equals("")||content.contentDuration.equals("0")
                ||content.contentDuration.equals("00:00:00")){
            durationLL.visibility=View.GONE
        }
        else{
            durationLL.visibility=View.VISIBLE
            durationTxt?.text= content.contentDuration.toString().trim()
        }
    }

    /**
     * A null or blank URL skips Glide and shows the content-type icon at once; otherwise the
     * progress placeholder stays until the image arrives, which is never served from Glide's
     * memory cache.
     */
    private fun setThumbnail() {
        if(content.thumbnailUrl!=null&&!content.thumbnailUrl?.trim().equals("")){
            Glide.with(context.applicationContext).load(content.thumbnailUrl)
                .apply(RequestOptions()
                    .placeholder(R.drawable.progress_animation)
                    .dontAnimate()
                    .skipMemoryCache(true)
                )
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true keeps Glide from putting the placeholder back over the
                        // type icon that is set here.
                        Utils.setDocType(context, content.contentType, thumbImg)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any,
                        target: Target<Drawable?>, dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Fit the loaded image inside the view; returning false lets Glide set the
                        // drawable on the target itself.
                        thumbImg.scaleType = ImageView.ScaleType.FIT_CENTER
                        return false
                    }
                })
                .into(thumbImg)
        }else{
            Utils.setDocType(context, content.contentType, thumbImg)
        }
    }
    /**
     * Runs only for text other than "" and "null" in any letter case; a null longDesc passes the
     * first test, because equals on null returns false, and is stopped by the second. When
     * skipped, this WebView keeps the visibility its layout gives it.
     */
    private  fun longDescription(){
        if (!content.longDesc.equals("", ignoreCase = true) && !content.longDesc.equals("null", ignoreCase = true)) {
            if(!content.longDesc.equals(null)) {
                val contentWebSettings = longDescweb.settings
                contentWebSettings.defaultTextEncodingName = "utf-8"
                // Both branches load the same data; text lacking either <html> or </html> also
                // gets a client that sends link taps to other apps.
                if(content.longDesc?.contains("<html>") == true && content.longDesc?.contains("</html>") == true)
                {val data = Base64.encodeToString(content.longDesc?.toByteArray(), Base64.DEFAULT)
                longDescweb.loadData(data, "text/html; charset=UTF-8", "base64")
                }
                else {
                    val data = Base64.encodeToString(content.longDesc?.toByteArray(), Base64.DEFAULT)
                    longDescweb.loadData(data, "text/html; charset=UTF-8", "base64" )
                    longDescweb.setWebViewClient(object : WebViewClient() {
                        // Returning true stops the WebView from navigating itself; the URL goes to
                        // an activity handling ACTION_VIEW, and if none exists the tap is dropped.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            try {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                            }
                            return true
                        }
                    })
                }
                longDescweb.isScrollContainer=true
            }
        }
    }
    /**
     * Same checks and loading as longDescription, except that null, empty or "null" text hides
     * this WebView.
     */
    private fun shortDescription(){
        if (content.shortDescription != null && !content.shortDescription.equals("", ignoreCase = true) && !content.shortDescription.equals("null", ignoreCase = true)) {
            val contentWebSettings = shortDescWeb.settings
            contentWebSettings.defaultTextEncodingName = "utf-8"
            if(content.shortDescription?.contains("<html>") == true && content.shortDescription?.contains("</html>") == true)
            {val data = Base64.encodeToString(content.shortDescription?.toByteArray(), Base64.DEFAULT)
            shortDescWeb.loadData(data, "text/html; charset=UTF-8", "base64")
            }
            else {
                val data = Base64.encodeToString(content.shortDescription?.toByteArray(), Base64.DEFAULT)
                shortDescWeb.loadData(data, "text/html; charset=UTF-8", "base64")
                shortDescWeb.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                        }
                        return true
                    }
                })
            }
            shortDescWeb.isScrollContainer=true
        } else {
            shortDescWeb.visibility = View.GONE
        }
    }
}
