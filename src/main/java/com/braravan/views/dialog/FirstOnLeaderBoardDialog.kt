/*
 * Shows a leaderboard popup built from a PopUpDto: its message, a badge image loaded with Glide,
 * and an optional action button. The button appears only for action type "16", which opens the
 * DTO's URL in a browser, or "17", which opens AwardsActivity. Any other type hides the button.
 * Closing through either close view tells the PopUpListener to show the next popup and then
 * dismisses this one, so popups are shown one after another.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.model.PopUpDto
import com.braravan.views.activity.AwardsActivity

class FirstOnLeaderBoardDialog(context: Context, private val popUpListener: PopUpListener, private var popUpDto: PopUpDto?) : Dialog(context) {

    private var btnClose: ImageView? = null

    private var btnSubmit: Button? = null

    private var firstlbclose: LinearLayout? = null

    private var txtMessage: TextView? = null

    private var imgFirstOnLeaderBoard: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_on_leaderboard_dialog)
        // The back key and outside taps cannot dismiss it, so dismissal goes through the close
        // handler, and that handler is what calls showNextPopup.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        btnSubmit = findViewById<View>(R.id.btn_submit_popup) as Button
        btnClose = findViewById<View>(R.id.la_moblog_close_image) as ImageView
        firstlbclose =  findViewById<View>(R.id.first_onlb_close) as LinearLayout
        txtMessage = findViewById(R.id.txt_message)
        imgFirstOnLeaderBoard = findViewById(R.id.img_badge)
        txtMessage?.text = popUpDto?.message
        // Loads through the application context, and the placeholder icon stays visible until the
        // image arrives. Skipping the memory cache means each showing does not reuse an in-memory
        // bitmap.
        Glide.with(context.applicationContext)
            .load(popUpDto?.imgUrl)
            .apply(
                RequestOptions().placeholder(R.drawable.first_lb_icon)
                    .dontAnimate().skipMemoryCache(true)
            ).into(imgFirstOnLeaderBoard!!)

        /* Button action */
        val actionType = popUpDto?.actionType



        if(!actionType.isNullOrBlank() && (actionType == "16" || actionType == "17")) {
           var title = popUpDto?.buttonTitle
           // Long titles are cut to 30 characters plus "...", so a 40-character title shows as 33
           // characters. A null title is passed through unchanged.
           if(title != null && title.length > 30) {
               title = title.substring(0,30) + "..."
           }
            btnSubmit!!.text = title
        } else {
            btnSubmit!!.visibility = View.GONE
        }
        // Neither branch dismisses the dialog or calls showNextPopup, so the popup stays open
        // behind the browser or activity it starts.
        btnSubmit!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (popUpDto?.actionType == "16") {
                    var url = popUpDto?.buttonUrl
                    if(url != null) {
                        if ((!url.startsWith("http://")) && (!url.startsWith("https://"))) {
                            url = "http://$url"
                        }
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(browserIntent)
                    }
                } else if (popUpDto?.actionType == "17") {
                    val mIntent = Intent(context, AwardsActivity::class.java)
                    context.startActivity(mIntent)
                }
            }
        })

        btnClose!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                popUpListener.showNextPopup()
                dismiss()
            }
        })
        // The outer close area reuses the close button's handler, so both paths run showNextPopup
        // before dismissing.
        firstlbclose?.setOnClickListener { btnClose!!.performClick() }
    }

}
