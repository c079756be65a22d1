/*
 * Shows one user's profile and earned badges for a user identity id taken from the launching
 * intent. onCreate binds the layout, sets up the toolbar, reads the id and builds the badge grid.
 * It then gets AwardsViewModel and observes two LiveData sources: player info fills the badge
 * adapter, name, points, level and avatar, and award templates supply the image URLs for the
 * points and level icons. The id must be read and the adapter created before the player-info
 * observer is registered, because that observer both uses the id and writes into the adapter.
 */
package com.braravan.views.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.braravan.util.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.braravan.R
import com.braravan.adapter.UserDetailsBadgesAdapter
import com.braravan.databinding.ActivityUserDetailsBinding
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.PlayerInfoResponse
import com.braravan.model.UserDetail
import com.braravan.util.DeviceUtil
import com.braravan.util.Utils
import com.braravan.viewmodel.AwardsViewModel
import java.util.Locale

/**
 * Passes itself to UserDetailsBadgesAdapter as the OnBadgesClickListener when the grid is built.
 */
class UserDetailsActivity : AppCompatActivity(), UserDetailsBadgesAdapter.OnBadgesClickListener {

    private lateinit var binding: ActivityUserDetailsBinding
    private lateinit var userDetailsBadgesAdapter: UserDetailsBadgesAdapter
    /**
     * Stays 0 when the intent has no extras, and getInt also returns 0 when the key is missing, so
     * getPlayerInfo is then called with 0.
     */
    private var userIdentityId = 0
    private lateinit var viewModel: AwardsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_details)
        binding.lifecycleOwner = this
        setUpToolBar()
        // Must run before getPlayerInfo below, or the request would use the default id 0 instead
        // of the intent's value.
        getIntentValues()

        // Creates the adapter before any observer runs, because the player-info callback calls
        // setList on it.
        setRecyclerView()
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[AwardsViewModel::class.java]


        // Registered with this activity as lifecycle owner, so callbacks arrive only while it is
        // active and stop once it is destroyed.
        viewModel.getPlayerInfo(userIdentityId)
            .observe(this, object : Observer<PlayerInfoResponse> {
                override fun onChanged(response: PlayerInfoResponse?) {

                    // Hides the progress bar and shows the list on every emission, including null
                    // or error responses, so the spinner never outlives the answer.
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE

                    if (response == null) {
                        return
                    }
                    // Compares with false so that a null hasErrors is handled like an error, and
                    // the screen keeps its layout defaults.
                    if (response.hasErrors == false) {
                        response.result?.badgeDetail?.let { userDetailsBadgesAdapter.setList(it) }
                        if (response.result?.userDetail != null)
                            updateCurrentUser(response.result?.userDetail!!)

                        // Falls back to 0 when result or badgeDetail is null; for example, a list
                        // of 3 badges shows "3 Badges".
                        binding.txtBadgeCount.text = (response.result?.badgeDetail?.size ?: 0).toString() + " Badges"

                    }
                }
            })


        getAwardTemplateList()

    }

    /**
     * Each emission of the template list re-runs the icon setup, so later template changes reload
     * both icons.
     */
    private fun getAwardTemplateList() {
        viewModel.getAwardTemplate().observe(this, object : Observer<List<AwardTemplateEntity>> {
            override fun onChanged(data: List<AwardTemplateEntity>?) {
                setUpThumbnail(data!!)
            }

        })
    }

    /**
     * Walks every template. Code 12 loads into imgPoints and code 13 into imgLevel, and all other
     * codes are ignored. When several templates share a code, the last one wins, because each new
     * Glide load into the same view replaces the earlier request.
     */
    private fun setUpThumbnail(awardList: List<AwardTemplateEntity>) {
        for (awardTemplateEntity in awardList) {
            if (awardTemplateEntity.templateCode != null && awardTemplateEntity.templateCode == 12) {

                Glide.with(this)
                    .load(awardTemplateEntity.imageUrl)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.diamond)
                            .dontAnimate()
                            .skipMemoryCache(true)
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Sets the bundled placeholder explicitly on failure. Returning false
                            // leaves Glide's normal failure handling for the target in place.
                            binding.imgPoints.setImageResource(R.drawable.diamond)

                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {

                            // Returning false means the listener does not consume the result, so
                            // Glide still puts the drawable into imgPoints.
                            return false
                        }
                    })
                    .into(binding.imgPoints)

            } else if (awardTemplateEntity.templateCode != null && awardTemplateEntity.templateCode == 13) {

                Glide.with(this)
                    .load(awardTemplateEntity.imageUrl)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.level_icon)
                            .dontAnimate()
                            .skipMemoryCache(true)
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.imgLevel.setImageResource(R.drawable.level_icon)

                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {

                            return false
                        }
                    })
                    .into(binding.imgLevel)
            }
        }
    }


    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        // Blanks the toolbar title so that only the custom txt_header text is shown.
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.txt_header)!!.text = "User Info"
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The up arrow only finishes this activity, which returns to whatever screen
                // launched it.
                finish()
            }
        })
    }

    private fun updateCurrentUser(userDetail: UserDetail) {

        binding.txtFirstName.text = userDetail.profileDetails?.firstName

        // Defaults to "0" when totalPoints is null or empty. A value of 1500 becomes "1500", is
        // parsed to an Int, formatted by Utils.getFormatedAmount and shown with " Points"
        // appended.
        var totalPoints = "0"
        if (userDetail.totalPoints != null && !userDetail.totalPoints?.equals("")!!) {
            totalPoints = userDetail.totalPoints.toString()
        }
        binding.txtTotalPoints.text = Utils.getFormatedAmount(totalPoints.toInt()) + " Points"
        // Concatenates the level directly, so a missing userDetails shows as "Level null".
        binding.txtLevel.text = "Level " + userDetail.userDetails?.currentLevel
        // Chooses the avatar path. A null or empty URL falls back to an initials drawable, and any
        // other value is loaded by Glide with a circle crop.
        if (userDetail.profileDetails?.avatarUrl == null || userDetail.profileDetails?.avatarUrl?.length!! <= 0) {
            var firstName = userDetail.profileDetails?.firstName
            if (firstName != null && firstName.length > 0) {
                // Uppercases only the first character, using the default locale, so "john" becomes
                // "John"; setProfileName uses just that first letter.
                firstName =
                    firstName.substring(0, 1).uppercase(Locale.getDefault()) + firstName.substring(1)
            }
            var lastName = userDetail.profileDetails?.lastName
            if (lastName != null && lastName.length > 0) {
                lastName =
                    lastName.substring(0, 1).uppercase(Locale.getDefault()) + lastName.substring(1)
            }
            setProfileName(firstName, lastName, binding.imgProfile)
        } else {
            Glide.with(this)
                .load(userDetail.profileDetails?.avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .apply(
                    RequestOptions()
                        .dontAnimate()
                        .skipMemoryCache(true)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Shows the generic user icon when the avatar URL cannot be loaded;
                        // returning false lets Glide finish its own failure handling.
                        binding.imgProfile.setImageResource(R.drawable.user)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.imgProfile)

            // Makes the image view visible and hides the first-letter view, so the loaded avatar
            // is the only profile picture shown.
            binding.imgProfile.visibility = View.VISIBLE
            binding.imgProfileFirstletter.visibility = View.GONE


        }
    }

    /**
     * Builds up to two initials: the first letter of the first name plus the first letter of the
     * last name, if there is one, uppercased. For example, "john" and "doe" give "JD" on a round
     * colored drawable. With a null or empty first name nothing is set, and the view keeps its
     * previous content.
     */
    private fun setProfileName(firstName: String?, lastName: String?, imgProfile: ImageView) {
        if (firstName != null && firstName.length > 0) {
            var profileName = firstName.substring(0, 1)
            if (lastName != null && lastName.length > 0) profileName += lastName.substring(0, 1)
            val generator = TextDrawable.builder()
            val textDrawable: TextDrawable = generator.buildRound(profileName.uppercase(Locale.getDefault()), Color.parseColor("#259DD0"))
            imgProfile.setImageDrawable(textDrawable)
            imgProfile.visibility = View.VISIBLE
        }
    }

    private fun setRecyclerView() {

        userDetailsBadgesAdapter = UserDetailsBadgesAdapter(this)

        // The column count comes from DeviceUtil for this activity, so the grid width adapts to
        // the device.
        val spanCount = DeviceUtil.calculateNoOfColumns(this)
        val mLayoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = userDetailsBadgesAdapter

    }



    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            // Reads the id under the key "userIdentity_Id"; the caller must put it with exactly
            // this key as an Int.
            userIdentityId = bundle.getInt("userIdentity_Id")
            Log.d("getIntentValues: ", "     " + userIdentityId)

        }
    }
}
