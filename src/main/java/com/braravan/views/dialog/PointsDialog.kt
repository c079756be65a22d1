/*
 * Shows a popup that cannot be cancelled, built from a PopUpDto. It shows the message, the points
 * awarded, optional level progress with an animated bar, and an award image loaded with Glide. The
 * action type decides whether the action button appears and whether it opens a web address or
 * AwardsActivity. Closing through the icon or its container first tells the PopUpListener to show
 * the next popup and then dismisses this one. All views are looked up in onCreate, so updateLevel
 * only updates views after onCreate has run.
 */
package com.braravan.views.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.PopUpDto
import com.braravan.views.activity.AwardsActivity

class PointsDialog(
    context: Context, private val popUpListener: PopUpListener,
    private var popUpDto: PopUpDto?,     private var awardsTemplateList: List<AwardTemplateEntity>?,
    ) : Dialog(context) {
    private var pointsdialogclose: LinearLayout? = null
    private var imgClose: ImageView? = null
    private lateinit var imgPoints: ImageView
    private var btnSubmit: Button? = null
    private var txtMessage: TextView? = null
    private var txtTotalPoints: TextView? = null
    private var txtLevelFrom: TextView? = null
    private var txtLevelTo: TextView? = null
    private var txtRemainingPoints: TextView? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.points_dialog)
        // Back presses and outside touches are ignored, so only the close handlers below dismiss
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = this.window
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        pointsdialogclose = findViewById<View>(R.id.pointsdialog_close) as LinearLayout
        imgClose = findViewById<View>(R.id.la_close_image) as ImageView
        btnSubmit = findViewById<View>(R.id.btn_submit_popup) as Button
        txtMessage = findViewById(R.id.txt_message)
        txtTotalPoints = findViewById(R.id.txt_total_points)
        txtLevelFrom = findViewById(R.id.txt_level_from)
        txtLevelTo = findViewById(R.id.txt_level_to)
        txtRemainingPoints = findViewById(R.id.txt_remaining_points)
        progressBar = findViewById<View>(R.id.progress_bar) as ProgressBar

        progressBar = findViewById<View>(R.id.progress_bar) as ProgressBar
        imgPoints = findViewById(R.id.img_points)!!

        txtMessage?.text = popUpDto?.message

        // An empty or null pointsRewarded shows as "+0 points", and "25" shows as "+25 points".
        txtTotalPoints?.text = "+" + (popUpDto?.pointsRewarded?.takeIf { it.isNotEmpty() } ?: "0") + " points"

        val levelInfo = popUpDto?.levelDto
        if (levelInfo != null) {
            updateLevel(levelInfo)
        }
        // The template list must not be null here.
        awardsTemplateList!!.forEach {
            // Only templates with code 12 load into imgPoints. If several match, each targets the
            // same view, and Glide replaces the earlier request, so the last one wins.
            if (it.templateCode == 12) {
                context.applicationContext.let { it1 -> Glide.with(it1)
                    .load(it.imageUrl)
                    .apply(RequestOptions().placeholder(R.drawable.diamond).dontAnimate().skipMemoryCache(true))
                    .listener(object : RequestListener<Drawable?> {
                        // Falls back to the bundled diamond drawable. Returning false leaves
                        // Glide's normal failure handling in place.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                            imgPoints.setImageResource(R.drawable.diamond)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                    .into(imgPoints) }
            }
        }

        val actionType = popUpDto?.actionType

        // Only action types "16" and "17" show the button; any other value, including null, hides
        // it.
        if (actionType == "16" || actionType == "17") {
            var buttonTitle = popUpDto?.buttonTitle

            if (buttonTitle != null) {
                // Titles longer than 30 characters are cut; a 35-character title becomes its first
                // 30 characters followed by "...".
                if (buttonTitle.length > 30) {
                    buttonTitle = buttonTitle.substring(0, 30) + "..."
                }
            }
            btnSubmit?.text = buttonTitle
            btnSubmit?.visibility = View.VISIBLE
        } else {
            btnSubmit?.visibility = View.GONE
        }

        btnSubmit?.setOnClickListener {
            if (popUpDto?.actionType == "16") {
                val buttonUrl = popUpDto?.buttonUrl
                if (buttonUrl != null) {
                    var url = buttonUrl
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://$url"
                    }
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
            } else if (popUpDto?.actionType == "17") {
                val awardsIntent = Intent(context, AwardsActivity::class.java)
                context.startActivity(awardsIntent)
            }
        }

        imgClose?.setOnClickListener {
            // The listener is notified before dismiss so the next popup in the sequence can be
            // started.
            popUpListener.showNextPopup()
            dismiss() }
        // The container delegates to the close icon's handler, so both paths behave the same.
        pointsdialogclose?.setOnClickListener { imgClose?.performClick() }
    }

    fun updateLevel(levelDto: PopUpDto.LevelDto) {
        txtLevelFrom?.text = "Level ${levelDto.currentLevel}"
        txtLevelTo?.text = "Level ${levelDto.nextLevel}"
        txtRemainingPoints?.text = "${levelDto.remainingPoints} points away!"
        // The max is the points earned plus the points remaining, scaled by 100 for a smoother
        // animation. For example, 40 earned and 60 remaining gives a max of 10000, and the bar
        // animates to 4000, which is 40%.
        setProgressMax(progressBar, Integer.valueOf(levelDto.totalPoints) + Integer.valueOf(levelDto.remainingPoints))
        setProgressAnimate(progressBar, Integer.valueOf(levelDto.totalPoints))

        val currentLevel = Integer.valueOf(levelDto.currentLevel)
        val nextLevel = Integer.valueOf(levelDto.nextLevel)

        // The level is treated as the highest only when both levels are non-zero and equal. For
        // example, 5 and 5 hides the next-level label, while 0 and 0 takes the else branch.
        if (currentLevel != 0 && nextLevel != 0 && levelDto.currentLevel == levelDto.nextLevel) {
            txtLevelTo?.visibility = View.GONE
            txtRemainingPoints?.text = "You've reached the highest level!"
        } else {
            txtLevelTo?.visibility = View.VISIBLE
        }
    }

    private fun setProgressMax(pb: ProgressBar?, max: Int) {
        pb?.max = max * 100
    }

    private fun setProgressAnimate(pb: ProgressBar?, progressTo: Int) {
        // The animation starts from the bar's current progress, so the ProgressBar must already be
        // found. The target is scaled by 100 to match setProgressMax.
        val animation = ObjectAnimator.ofInt(pb, "progress", pb?.progress!!, progressTo * 100)
        animation.duration = 500
        animation.interpolator = android.view.animation.DecelerateInterpolator()
        animation.start()
    }

}
