/*
 * Shows the items of one channel tag as a paged list that the user can switch between a grid
 * layout and a list layout. onCreate first reads the channel id, name and cache key from the
 * launching intent, then builds the toolbar and the adapter. It then creates a ChannelViewModel
 * from those values. When a network connection is present, the view model's paged list is fed into
 * the adapter and its total count into the header. The adapter calls back into onChannelClick,
 * which opens this screen again or ChannelContentActivity, and into onInfoClick, which packs the
 * item into extras for ContentInfoViewActivity.
 */
package com.braravan.views.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.ChannelTagDetailAdapter
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityChannelDetailBinding
import com.braravan.model.ChannelContent
import com.braravan.model.ContentDetail
import com.braravan.util.DeviceUtil
import com.braravan.viewmodel.ChannelViewModel
import com.braravan.viewmodel.ChannelViewModelFactory
import java.io.Serializable

class ChannelTagDetailActivity : AppCompatActivity(), ChannelTagDetailAdapter.OnChannelClickListener {

    private lateinit var channelBinding: ActivityChannelDetailBinding
    /**
     * dtcId is never used on this screen itself; it is only copied into every intent this screen
     * starts.
     */
    private lateinit var dtcId: String
    /**
     * cacheKey is passed to the view model factory and also forwarded to child screens, so nested
     * folders share the same key.
     */
    private lateinit var cacheKey: String
    private var channelId: Int = 0
    private lateinit var channelName: String
    private var showRating: Boolean = false
    private lateinit var channelTagDetailAdapter: ChannelTagDetailAdapter
    /**
     * false means grid mode, which matches the GridLayoutManager that setRecyclerView installs at
     * startup.
     */
    private var listView: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       channelBinding = DataBindingUtil.setContentView(this, R.layout.activity_channel_detail)
       channelBinding.lifecycleOwner = this

       // The order matters: the intent values must be read before the toolbar uses channelName and
       // before the factory uses cacheKey and channelId. The adapter must exist before the click
       // listener and the observers touch it.
       getIntentValues()
       getPref()
       setUpToolBar()
       setRecyclerView()
       setTypeClickListener()

       val factory = ChannelViewModelFactory(
          application, cacheKey,
          channelId.toString(), true, false
       )
       val channelViewModel = ViewModelProvider(this, factory).get(ChannelViewModel::class.java)

       // When offline, no observer is registered, so the adapter stays empty and the loader and
       // header keep their layout defaults.
       if (DeviceUtil.networkConnectionCheck(this)) {
          channelViewModel.channelPagedList.observe(this, Observer {
             // Only the first page delivery actually hides the loader; later deliveries find it
             // already gone.
             if (channelBinding.loader.visibility == View.VISIBLE) {
                channelBinding.loader.visibility = View.GONE
             }
             channelBinding.recyclerView.visibility = View.VISIBLE
             channelTagDetailAdapter.submitList(it)
          })

          // totalRecordCount is nullable LiveData, so the header is wired up only when the view
          // model provides it. A null emission hides the header.
          channelViewModel.totalRecordCount?.observe(this, {
             if (it != null) {
                channelBinding.rlHeader.visibility = View.VISIBLE
                val totalCount = it.totalRecordsCount
                // An empty count leaves the header visible with its previous text. For example,
                // "25" is shown as "Total 25".
                if (totalCount != null && totalCount != "")
                   channelBinding.txtTotalCount.text = "Total $totalCount"
             } else
                channelBinding.rlHeader.visibility = View.GONE
          })
       }
       // The adapter is attached whether or not a connection exists, so the later layout toggles
       // always have an adapter to rebind.
       channelBinding.recyclerView.adapter = channelTagDetailAdapter
    }

    private fun setTypeClickListener() {
       channelBinding.chnlViewType.setOnClickListener {
          if (listView) {
             setGridView()
          } else {
             setListView()
          }
       }
    }

    private fun setListView() {
       listView = true
       // The icon shows the mode the next tap will switch to, not the current one.
       channelBinding.chnlViewType.setImageResource(R.drawable.baseline_grid_view_grey_600_24dp)
       channelTagDetailAdapter.setListGrid(1)
       val layoutManager = LinearLayoutManager(this)
       channelBinding.recyclerView.layoutManager = layoutManager
       // The adapter is set again and notified so that existing item views are rebound with the
       // layout chosen by setListGrid.
       channelBinding.recyclerView.adapter = channelTagDetailAdapter
       channelTagDetailAdapter.notifyDataSetChanged()
    }

    private fun setGridView() {
       listView = false
       channelBinding.chnlViewType.setImageResource(R.drawable.baseline_list_grey_600_24dp)
       channelTagDetailAdapter.setListGrid(0)
       val columnCount = DeviceUtil.calculateNoOfColumns(this)
       val layoutManager = GridLayoutManager(this, columnCount)
       channelBinding.recyclerView.layoutManager = layoutManager
       channelBinding.recyclerView.adapter = channelTagDetailAdapter
       channelTagDetailAdapter.notifyDataSetChanged()
    }

    private fun setUpToolBar() {
       setSupportActionBar(channelBinding.toolbar)
       // The built-in title is cleared so that only the channel_title TextView inside the toolbar
       // shows the channel name.
       channelBinding.toolbar.title = ""
       supportActionBar!!.setDisplayHomeAsUpEnabled(true)
       // The !! assumes the inflated layout contains channel_title; without it this throws during
       // onCreate.
       val txtChannelName = findViewById<TextView>(R.id.channel_title)!!
       txtChannelName.text = channelName
       channelBinding.toolbar.setNavigationOnClickListener {
          finish()
       }
    }

    private fun setRecyclerView() {
       channelTagDetailAdapter =
          ChannelTagDetailAdapter(this)
       channelTagDetailAdapter.setConfig(showRating)
       // The initial grid takes its column count from DeviceUtil, the same way setGridView does.
       val columnCount = DeviceUtil.calculateNoOfColumns(this)
       val layoutManager = GridLayoutManager(this, columnCount)
       channelBinding.recyclerView.layoutManager = layoutManager
    }

    private fun getIntentValues() {
       val intent = intent.extras
       if (intent != null) {
          // getString returns null for a missing key, and toString then turns that null into the
          // text "null" rather than leaving the field unset.
          dtcId = intent.getString("dtc_id").toString()
          cacheKey = intent.getString("cache_key").toString()
          // A missing channel_id gives 0, which is then passed to the factory as "0".
          channelId = intent.getInt("channel_id")
          channelName = intent.getString("channel_name").toString()
       }
    }

    private fun getPref() {
       // Ratings stay hidden unless the stored is_ratings flag is true.
       showRating = AppSharedPreference.readBoolean(this, "is_ratings", false)
    }

    override fun onChannelClick(channelContent: ChannelContent) {
       // isChannel 0 is a multi-folder and opens in this screen again
       val intent = when (channelContent.isChannel) {
          0 -> {
             Intent(this, ChannelTagDetailActivity::class.java)
          }
          else -> {
             Intent(this, ChannelContentActivity::class.java)
          }
       }
       // dtcId and cacheKey are passed through unchanged, so every screen opened from here uses
       // the same keys.
       intent.putExtra("dtc_id", dtcId)
       intent.putExtra("cache_key", cacheKey)
       // The cast selects the Serializable overload of putExtra, which lets a nullable Int be
       // stored; getIntentValues reads it back with getInt.
       intent.putExtra("channel_id", channelContent.channelId as Serializable?)
       intent.putExtra("channel_name", channelContent.channelName)
       startActivity(intent)
    }

    override fun onInfoClick(content: ChannelContent) {
       val contentDetail = getContentDetails(content)

       // A folder type is derived only when fileType is null. Content that has its own fileType is
       // sent with that fileType.
       val fileType = when {
          content.fileType == null -> {
             when {
                content.isChannel == 0 -> {
                   "MULTIFOLDER"
                }
                content.isChannel == 1 -> {
                   "SINGLEFOLDER"
                }
                else -> ""
             }
          }
          else -> content.fileType
       }

       val bundle = Bundle()
       bundle.putString("dtc_id", dtcId)
       // The literal "description" is sent as the value of the description extra, not any field of
       // the content.
       bundle.putString("description", "description")
       bundle.putString("title", content.channelName)
       bundle.putString("file_type", fileType)
       bundle.putString("thumb_url", content.thumbnailUrl)
       // content_id is added only when channelId is non-null, so the receiver sees it as absent
       // rather than as 0.
       content.channelId?.let {
          bundle.putInt("content_id", it)
       }
       // Each toString here turns a null field into the text "null"; for example, a null isFree is
       // sent as "null".
       bundle.putString("is_cr_content", content.isCrContent.toString())
       bundle.putString("access_status", content.accessStatus)
       bundle.putString("average_rating", content.ratings.toString())
       // A null demoAccess is passed as 0.
       bundle.putInt("is_demo", content.demoAccess ?: 0)
       bundle.putString("is_free", content.isFree.toString())
       bundle.putString("is_auto_clip_enabled", content.isAutoClipEnabled.toString())
       bundle.putString("set_access", content.setAccessId.toString())
       bundle.putString("size", content.size)
       bundle.putString("expiry_date", content.offlineExpiredDate)
       bundle.putString("offline_days", content.offlineDays)
       bundle.putString("user_count", content.userCount.toString())
       bundle.putSerializable("content_detail", contentDetail)

       val intent = Intent(this, ContentInfoViewActivity::class.java)
       intent.putExtras(bundle)
       startActivity(intent)
    }

    /**
     * Copies a ChannelContent into a ContentDetail for the info screen. orgId is fixed at 0, and
     * channelId fills both id and channelId. For example, a viewCount of "12" becomes a
     * contentCountOrView of 12.
     */
    private fun getContentDetails(content: ChannelContent): ContentDetail {
       // A null viewCount is treated as "0", so contentCountOrView becomes 0. A non-numeric string
       // makes toInt throw NumberFormatException.
       val viewCount = if (content.viewCount != null) content.viewCount else "0";
       // The unnamed arguments after subscribedCount are positional. They fill the remaining
       // ContentDetail constructor parameters in declaration order, so they must keep that order.
       val contentDetail = ContentDetail(
          id = content.channelId,
          title = content.channelName,
          orgId = 0,
          contentCountOrView = if (viewCount != null) viewCount.toInt() else null,
          ratings = content.ratings,
          setAccessId = content.setAccessId.toString(),
          permissionId = content.permissionId.toString(),
          fileType = content.fileType,
          isCustom = content.isCustom.toString(),
          thumbnailUrl = content.thumbnailUrl,
          isCrContent = content.isCrContent.toString(),
          totalCount = content.totalCount.toString(),
          contentDuration = content.contentDuration,
          channelId = content.channelId,
          titleWithoutTrim = content.channelNameWithoutTrim,
          demoAccess = content.demoAccess,
          isAutoClipEnabled = content.isAutoClipEnabled.toString(),
          userCount = content.userCount,
          subscribeStatus = content.subscribeStatus,
          isDescription = content.isDescription,
          isFree = content.isFree.toString(),
          contentName = content.contentName,
          isOffline = content.isOffline,
          offlineDays = content.offlineDays,
          offlineEnabledDate = content.offlineEnabledDate,
          serverDate = content.serverDate,
          offlineExpiredDate = content.offlineExpiredDate,
          validity = content.validity,
          size = content.size,
          isUpdateAvailable = content.isUpdateAvailable,
          accessStatus = content.accessStatus,
          viewedStatus = content.viewedStatus,
          isFavorite = content.isFavorite.toString(),
          subscribedCount = content.subscribedCount,
          0,
          "",
          0,
          0,
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
       )
       // A new ContentDetail is built on each call; onInfoClick sends it as a Serializable extra.
       return contentDetail
    }
}
