/*
 * Shows a non-cancelable popup built from a PopUpDto: title, message, short description, rewarded
 * points and a badge image loaded with Glide, plus a points icon taken from the award template
 * list. An action button appears only for action types "16" and "17". Tapping it opens the popup's
 * URL in a browser or starts AwardsActivity, and the dialog stays open. Either close control first
 * asks PopUpListener for the next popup and then dismisses, so popups are shown one after another.
 * All views are found and filled once, in onCreate.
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
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.PopUpDto
import com.braravan.views.activity.AwardsActivity

/**
 * Dialog that shows a bonus popup with its points, badge and an optional action button
 */
class BonusDialog(
    context: Context, private val popUpListener: PopUpListener,
    private var popUpDto: PopUpDto?,
    private var awardsTemplateList: List<AwardTemplateEntity>?
) :
    Dialog(context) {
    private var bonusClose: LinearLayout? = null
    private var btnClose: ImageView? = null
    private var btnSubmit: Button? = null
    private var imgBadge: ImageView? = null
    private var imgPoints: ImageView? = null
    private var txtMessage: TextView? = null
    private var txtTitle: TextView? = null
    private var txtPoints: TextView? = null
    private var txtShortDesc: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bonus_dialog)
        // Back presses and outside touches cannot close the dialog, so the close controls are the
        // only way out, and both of them advance the popup chain.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bonusClose = findViewById<View>(R.id.ll_bonusdialog_close) as LinearLayout

        btnClose = findViewById<View>(R.id.la_moblog_close_image) as ImageView
        btnSubmit = findViewById<View>(R.id.btn_submit_popup) as Button
        txtMessage = findViewById(R.id.txt_message)
        txtTitle = findViewById(R.id.txt_title)
        txtPoints = findViewById(R.id.txt_points)
        txtShortDesc = findViewById(R.id.txt_short_desc)
        imgBadge = findViewById(R.id.img_badge)
        imgPoints = findViewById(R.id.img_points)
        txtMessage!!.text = popUpDto?.message
        txtTitle!!.text = popUpDto?.name
        txtShortDesc!!.text = popUpDto?.shortDesc
        // A null or empty pointsRewarded shows as "+0 points", and a value of 50 shows as "+50
        // points".
        txtPoints!!.text = "+" + (popUpDto?.pointsRewarded?.takeIf { it.isNotEmpty() } ?: "0") + " points"
        Glide.with(context.applicationContext).load(popUpDto?.imgUrl)
            .apply(RequestOptions().placeholder(R.drawable.gift).dontAnimate().skipMemoryCache(true)).into(imgBadge!!)
        // awardsTemplateList must not be null here, or this throws. If several templates have code
        // 12, each load targets the same view, so the image from the last match is the one kept.
        for (award in awardsTemplateList!!) {
            if (award.templateCode != null) {
                if (award.templateCode == 12) {
                    Glide.with(context.applicationContext).load(award.imageUrl)
                        .apply(RequestOptions().placeholder(R.drawable.diamond).dontAnimate().skipMemoryCache(true)).into(imgPoints!!)
                }
            }

        }

        // Any other action type, including null or empty, hides the button, so the click handler
        // below only ever sees "16" or "17".
        if (popUpDto?.actionType != null && !popUpDto?.actionType.equals("") && (popUpDto?.actionType.equals("16") || popUpDto?.actionType.equals("17"))) {
            var btnTitle = if (popUpDto != null) popUpDto?.buttonTitle else null
            // A 35-character title becomes its first 30 characters plus "...", 33 characters in
            // all.
            if (btnTitle != null && btnTitle.length > 30) {
                btnTitle = (if (popUpDto != null) popUpDto?.buttonTitle?.substring(0, 30) else "") + "..."
            }
            btnSubmit?.text = btnTitle
        } else {
            btnSubmit?.visibility = View.GONE
        }
        btnSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (popUpDto?.actionType.equals("16")) {
                    var url = popUpDto?.buttonUrl
                    if (url != null) {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) url =
                            "http://$url"
                        val openUrlIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(openUrlIntent)
                    }

                } else if (popUpDto?.actionType.equals("17")) {
                    val intent = Intent(context, AwardsActivity::class.java)
                    context.startActivity(intent)
                }
            }
        })
        btnClose!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The next popup is requested before this one is dismissed.
                popUpListener.showNextPopup()
                dismiss()
            }
        })
        // The outer close area forwards to btnClose, so both controls run the same
        // listener-then-dismiss sequence.
        bonusClose?.setOnClickListener { btnClose!!.performClick() }
    }
}
