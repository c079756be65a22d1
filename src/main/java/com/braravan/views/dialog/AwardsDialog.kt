/*
 * Shows a dialog that cannot be cancelled, with four award image slots filled by position from a
 * list of URLs. onCreate binds the slots and hides the bottom section unless isFirstTime is set.
 * It then sends each usable URL to renderImageUI along with its index. renderImageUI loads the
 * image through Glide, and when loading fails it uses that same index to pick a built-in icon for
 * the slot.
 */
package com.braravan.views.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import java.util.ArrayList

class AwardsDialog(context: Context, var imageUrlList:ArrayList<String>? , var isFirstTime:Boolean) : Dialog(context) {

    private lateinit var pointsImg: ImageView
    private lateinit var badgeImg: ImageView
    private lateinit var levelImg: ImageView
    private lateinit var leaderboardImg: ImageView
    private var bottomLayout: LinearLayout? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.welcometo_awards_custome)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = this.window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val linearLayoutClose: LinearLayout = findViewById(R.id.linearlayout_close)!!
        linearLayoutClose.setOnClickListener { dismiss() }
        pointsImg = findViewById(R.id.points_imageview)!!
        badgeImg = findViewById(R.id.badges_imageview)!!
        levelImg = findViewById(R.id.levels_imageview)!!
        leaderboardImg = findViewById(R.id.leaderboard_imageview)!!
        bottomLayout = findViewById(R.id.bottom_layout)
        // The bottom section is shown only on a first-time display; otherwise GONE removes it from
        // the layout.
        if(!isFirstTime) {
            bottomLayout?.visibility = View.GONE
        }
        // imageUrlList must be non-null. Each index maps to one slot: 0 points, 1 level, 2 badge,
        // 3 leaderboard. A null or empty entry leaves that slot as the layout draws it, and
        // entries from index 4 on are ignored. With a three-URL list, the leaderboard slot is
        // never loaded.
        for(i in imageUrlList!!.indices) {
            if(imageUrlList?.get(i) != null && imageUrlList!![i] != "") {
                if(i == 0){
                    renderImageUI(imageUrlList?.get(i), pointsImg, i)
                }else if(i == 1){
                    renderImageUI(imageUrlList?.get(i), levelImg, i)

                }else if(i == 2){
                    renderImageUI(imageUrlList?.get(i), badgeImg, i)
                }else if(i == 3){
                    renderImageUI(imageUrlList?.get(i), leaderboardImg, i)
                }
            }
        }
    }

    /**
     * position is the slot index from onCreate and selects the fallback icon; an index outside 0
     * to 3 gets no icon. skipMemoryCache keeps Glide from serving the image out of its memory
     * cache on each display.
     */
    private fun renderImageUI(url:String?, imageView: ImageView, position:Int?) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().placeholder(R.drawable.ic_loading).dontAnimate().skipMemoryCache(true))
            .listener(object : RequestListener<Drawable> {
                // Fallback icon for each award slot when its image can't be loaded
                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    when (position) {
                        0 -> imageView.setImageResource(R.drawable.diamond)
                        1 -> imageView.setImageResource(R.drawable.mountains)
                        2 -> imageView.setImageResource(R.drawable.gift)
                        3 -> imageView.setImageResource(R.drawable.vs)
                    }
                    // Returning false leaves the failure unclaimed, so Glide still runs its own
                    // failure handling on the target after the icon is set.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
            })
            .into(imageView)

    }



}
