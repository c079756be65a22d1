/*
 * Shows a dialog that cannot be cancelled, built from a PopUpDto: a title, a message, the points
 * earned, a badge image and an optional action button. The points icon comes from any award
 * template with templateCode 12. The button appears only for action types "16" and "17": "16"
 * opens the DTO's button URL in a browser, and "17" opens AwardsActivity. Closing calls
 * PopUpListener.showNextPopup before dismissing.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.braravan.R
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.PopUpDto
import com.braravan.util.Utils
import com.braravan.views.activity.AwardsActivity

class BadgeDialog(context: Context, private val popUpListener: PopUpListener, private var popUpDto:PopUpDto?, private var awardsTemplateList: List<AwardTemplateEntity>?) : Dialog(context) {

    private var btnClose : ImageView? = null
    private var btnSubmit : Button? = null
    private var txtMessage : TextView? = null
    private var txtTitle : TextView? = null
    private var txtPoints : TextView? = null
    private lateinit var imgBadge : ImageView
    private lateinit var imgPoints : ImageView
    private var badgeclose : LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.badge_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = this.window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        btnClose = findViewById<View>(R.id.la_moblog_close_image) as ImageView
        btnSubmit = findViewById<View>(R.id.btn_submit_popup) as Button
        badgeclose = findViewById<View>(R.id.ll_badgedialog_close) as LinearLayout
        txtMessage = findViewById(R.id.txt_message)
        txtTitle = findViewById(R.id.txt_title)
        txtPoints = findViewById(R.id.txt_points)
        imgBadge = findViewById(R.id.img_badge)!!
        imgPoints = findViewById(R.id.img_points)!!
        txtMessage?.text = popUpDto?.message
        txtTitle?.text = popUpDto?.name
        // A missing or empty value shows as zero points. Any other value must parse as an integer,
        // or toInt throws.
        var pointsRewarded = popUpDto?.pointsRewarded
        if(pointsRewarded == null || pointsRewarded == ""){
            pointsRewarded = "0"
        }
        txtPoints?.text = "+" + Utils.getFormatedAmount(pointsRewarded.toInt()) + " points"
        val requestManager = Glide.with(context.applicationContext)
        val requestBuilder = requestManager.load(popUpDto?.imgUrl)
            .apply(RequestOptions().placeholder(R.drawable.tropy_grey).dontAnimate().skipMemoryCache(true))
        requestBuilder.into(imgBadge)

        // awardsTemplateList must be non-null. Each matching template starts a load into the same
        // view, and Glide replaces the earlier request on that view, so the last match wins. If
        // nothing matches, imgPoints stays as the layout sets it.
        for(item in awardsTemplateList!!){
            if(item.templateCode == 12){
                Glide.with(context.applicationContext).load(item.imageUrl)
                    .apply(RequestOptions().placeholder(R.drawable.diamond).dontAnimate().skipMemoryCache(true))
                    .into(imgPoints)
            }
        }
        if(popUpDto?.actionType != null && popUpDto?.actionType != "" && (popUpDto?.actionType == "16" || popUpDto?.actionType == "17")){
            btnSubmit?.visibility = View.VISIBLE
            var  buttonTitle = popUpDto?.buttonTitle
            // Titles longer than 30 characters are cut to 30 and get "...", so a 40-character
            // title shows as 33 characters.
            if(buttonTitle != null && buttonTitle.length > 30){
                buttonTitle = buttonTitle.substring(0, 30) + "..."
            }
            btnSubmit?.text = buttonTitle
        }else{
            btnSubmit?.visibility = View.GONE
        }
        // The listener is attached for every action type, but it does nothing unless the type is
        // "16" or "17".
        btnSubmit?.setOnClickListener{
            if(popUpDto?.actionType == "16"){
                val websiteUrl = popUpDto?.buttonUrl
                if(websiteUrl != null){
                    val url = if (!websiteUrl.startsWith("http://") && !websiteUrl.startsWith(
                            "https://"
                        )
                    ) "http://$websiteUrl" else websiteUrl
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
            }else if(popUpDto?.actionType == "17"){
                val intent = Intent(context, AwardsActivity::class.java)
                intent.putExtra("tabSelection", "2")
                context.startActivity(intent)
            }
        }
        btnClose?.setOnClickListener{
            // The listener is notified while this dialog is still showing, because dismiss runs
            // only afterwards.
            popUpListener.showNextPopup()
            dismiss()
        }
        // Tapping the outer close area runs the close icon's handler, so both paths share the same
        // notify-then-dismiss steps.
        badgeclose?.setOnClickListener { btnClose?.performClick() }

    }

}
