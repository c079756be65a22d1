/*
 * Shows a level-up popup built from a PopUpDto: a message, level progress, a Glide-loaded image
 * with a fallback, and an optional action button. onCreate binds the views, fills them, then wires
 * the clicks. updateLevel writes into the nullable view fields, so it has an effect only after
 * onCreate has bound them. Both close controls ask the listener for the next popup before
 * dismissing.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import com.braravan.model.PopUpDto
import com.braravan.views.activity.AwardsActivity
import com.example.tripdetails.helper.CRLog

class LevelDialog(context: Context, private val popUpListener: PopUpListener, private var popUpDto: PopUpDto?) : Dialog(
    context
) {
    private lateinit var imgClose: ImageView
    private var txtTotalLevel: TextView? = null
    private var txtLevelFrom: TextView? = null
    private var txtLevelTo: TextView? = null
    private var txtMessage: TextView? = null
    private var btnSubmit: Button? = null
    private lateinit var imgLevel: ImageView
    private var progressBar: ProgressBar? = null
    private var leveldialogclose: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.level_dialog)
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // the close controls, which also trigger showNextPopup.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imgClose = findViewById(R.id.la_close_image)!!
        leveldialogclose = findViewById(R.id.leveldialog_close)
        btnSubmit = findViewById(R.id.btn_submit_popup)
        txtMessage = findViewById(R.id.txt_message)
        txtTotalLevel = findViewById(R.id.txt_total_level)
        txtLevelFrom = findViewById(R.id.txt_level_from)
        txtLevelTo = findViewById(R.id.txt_level_to)
        progressBar = findViewById(R.id.progress_bar)
        progressBar = findViewById(R.id.progress_bar)
        imgLevel = findViewById(R.id.img_level)!!
        txtMessage?.setText(popUpDto?.message)
        // Without levelDto, the level texts and progress bar keep whatever the layout defines.
        if(popUpDto?.levelDto!=null){
            updateLevel(popUpDto!!.levelDto!!)
        }
        CRLog.info("PopUpDto_", " 2 "+ popUpDto)
        // skipMemoryCache(true) keeps Glide from using its memory cache for this image.
        Glide.with(getContext().applicationContext)
            .load(popUpDto?.imgUrl)
            .apply(RequestOptions().placeholder(R.drawable.level_icon).dontAnimate().skipMemoryCache(true))
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    imgLevel.setImageResource(R.drawable.diamond)
                    // Returning true stops Glide's own failure handling so the fallback image
                    // stays set.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any, target: Target<Drawable?>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the loaded drawable into imgLevel itself.
                    return false
                }
            }).into(imgLevel)
        // Only action types "16" and "17" show the button; any other value, including null, hides
        // it.
        if (popUpDto?.actionType != null && !popUpDto?.actionType.equals("") && (popUpDto?.actionType.equals(
                "16"
            ) ||
                    popUpDto?.actionType.equals("17"))
        ) {
            var buttonTitle: String? = popUpDto?.buttonTitle
            // A 35-character title becomes its first 30 characters plus "...", which is 33
            // characters.
            if (buttonTitle != null && buttonTitle.length > 30) {
                buttonTitle = popUpDto?.buttonTitle?.substring(0, 30) + "..."
            }
            btnSubmit?.setText(buttonTitle)
            btnSubmit?.setVisibility(View.VISIBLE)
        } else {
            btnSubmit?.setVisibility(View.GONE)
        }
        // This listener is attached whether or not the button is visible, and it checks the action
        // type again at click time.
        btnSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (popUpDto?.actionType.equals("16")) {
                    if (popUpDto?.buttonUrl != null) {
                        var buttonUrl: String = popUpDto!!.buttonUrl!!
                        if (!buttonUrl.startsWith("http://") && !buttonUrl.startsWith("https://")) {
                            buttonUrl = "http://$buttonUrl"
                        }
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buttonUrl))
                        // The dialog stays open after launching the viewer; only the close
                        // controls dismiss it.
                        getContext().startActivity(intent)
                    }
                } else if (popUpDto?.actionType.equals("17")) {
                    // Type "17" opens the awards screen, and the dialog stays open.
                    val intent = Intent(getContext(), AwardsActivity::class.java)
                    getContext().startActivity(intent)
                }
            }
        })
        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener is told before dismiss so the next popup is requested while this
                // one is still closing.
                popUpListener.showNextPopup()
                dismiss()
            }
        })
        // Clicks on the container reuse the close image's handler, so both paths behave
        // identically.
        leveldialogclose?.setOnClickListener { imgClose.performClick() }
    }

    /**
     * Fills the level texts and the progress bar from levelDto. Point values that are null or fail
     * to parse count as 0.
     */
    fun updateLevel(levelDto: PopUpDto.LevelDto){
            txtLevelFrom?.setText("Level "+levelDto.currentLevel)
            txtLevelTo?.setText("Level "+levelDto.nextLevel)
            txtTotalLevel?.setText("Level "+levelDto.nextLevel +"!")
            val totalPoints = levelDto.totalPoints?.toIntOrNull() ?: 0
            // The bar's maximum is earned plus remaining points: totalPoints "40" and
            // remainingPoints "60" give max 100 with progress 40.
            progressBar?.max = totalPoints + (levelDto.remainingPoints?.toIntOrNull() ?: 0)
            progressBar?.progress = totalPoints
            val currentLevel=levelDto.currentLevel?.toIntOrNull() ?: 0
            val nextLevel= levelDto.nextLevel?.toIntOrNull() ?: 0
            // The target level is hidden only when both values parse to nonzero numbers and their
            // strings match. "5" and "5" hide it, while "0" and "0" keep it visible.
            if(currentLevel!=0 && nextLevel!=0 && levelDto.currentLevel.equals(levelDto.nextLevel)){
                txtLevelTo?.visibility=View.GONE
            }else{
                txtLevelTo?.visibility=View.VISIBLE
            }

    }
}
