/*
 * Shows channel and tag entries that the host supplies through updateView, with an empty-state
 * image and message chosen from the arguments and a saved preference. onCreateView reads the
 * arguments, then the channel_enabled preference, and then builds the empty state and the list.
 * updateView uses binding and the adapter, so it works only after onCreateView has run. Tapping a
 * channel entry opens ChannelContentActivity and tapping a tag entry opens AdvanceSearchActivity,
 * and both screens receive dtcId.
 */
package com.braravan.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.braravan.R
import com.braravan.adapter.ContentDetailListAdapter
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.FragmentInfoChannelTagBinding
import com.braravan.model.ChannelTagDetail
import com.braravan.views.activity.AdvanceSearchActivity
import com.braravan.views.activity.ChannelContentActivity

class InfoChannelTagFragment : Fragment(), ContentDetailListAdapter.OnChannelClicked {

    private lateinit var binding: FragmentInfoChannelTagBinding
    private lateinit var channelTagAdapter: ContentDetailListAdapter
    private lateinit var dtcId: String
    private var title: String? = null
    private var showChannel = false
    private var showTag = false
    private var isChannelEnabled = false
    private var contentMode: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_channel_tag, container, false)
        binding.lifecycleOwner = this
        // initView depends on the flags and contentMode set by getIntentData and on
        // isChannelEnabled from getPref, so those two calls must come first.
        getIntentData()
        getPref()
        initView()
        setRecyclerView()
        return binding.root
    }

    private fun getPref()
    {
        // This is false when the preference has never been stored.
        isChannelEnabled = AppSharedPreference.readBoolean(requireContext(), "channel_enabled", false)
    }

    private fun initView()
    {
        // When both flags are set, the image follows the preference, and the no-data view is left
        // as the layout defines it. For example, showChannel and showTag both true with the
        // preference off gives the tag image.
        if(showChannel && showTag)
        {
            if(isChannelEnabled) binding.imgNoData.setImageResource(R.drawable.channel_normal)
            else binding.imgNoData.setImageResource(R.drawable.tag)
        }
        else if(showChannel)
        {
            binding.imgNoData.setImageResource(R.drawable.channel_normal)
            // When only channels are requested but channels are disabled, the empty state is shown
            // at once, before any data arrives.
            if(!isChannelEnabled) binding.noDataFound.visibility = View.VISIBLE
        }
        else if(showTag)
        {
            binding.imgNoData.setImageResource(R.drawable.tag)
        }
        else
        {
            binding.imgNoData.setImageResource(R.drawable.channel_info)
            binding.noDataFound.visibility = View.VISIBLE
        }
        // A contentMode of "2", in any case, replaces whichever image was chosen above with the
        // tag image. A null contentMode compares as not equal.
        if(contentMode.equals("2", true)){
            binding.imgNoData.setImageResource(R.drawable.tag)
        }

        if(contentMode.equals("2", true)){
            // The message uses the title otherwise. For example, the title "Videos" gives "No
            // Videos available".
            binding.txtNoData.text = "No " + "tags available"
        }else {
            binding.txtNoData.text = "No " + title + " available"
        }

    }

    private fun getIntentData()
    {
        arguments?.let {
            // Calling toString() gives the lateinit a non-null value whenever arguments exist.
            dtcId = it.getString("dtc_id").toString()
            title = it.getString("title")
            if(it.containsKey("show_channel"))
            {
                showChannel = it.getBoolean("show_channel")
            }
            // getBoolean returns false when the key is missing.
            showTag = it.getBoolean("show_tag")
            contentMode = it.getString("is_cr_content")
        }
    }

    private fun setRecyclerView() {

        channelTagAdapter = ContentDetailListAdapter(this)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = linearLayoutManager
        // The layout keeps a fixed size, and up to 20 off-screen item views are cached for reuse.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.isDrawingCacheEnabled = true
        binding.recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        binding.recyclerView.adapter = channelTagAdapter
    }

    fun updateView(channelTagList: ArrayList<ChannelTagDetail>)
    {
        // An empty list only switches to the empty state. The adapter is not cleared, so its
        // earlier items stay in it while the list is hidden.
        if(channelTagList.size>0)
        {
            binding.recyclerView.visibility = View.VISIBLE
            binding.noDataFound.visibility = View.GONE
            channelTagAdapter.setParams(channelTagList)
        }
        else
        {
            binding.recyclerView.visibility = View.GONE
            binding.noDataFound.visibility = View.VISIBLE
        }
    }


    override fun onItemClicked(content: ChannelTagDetail) {

        // channelEntry is checked first, so an entry flagged as both channel and tag opens the
        // channel screen. An entry with neither flag does nothing.
        if (content.channelEntry == true) {
            val bundle = Bundle()
            val channelId = content.channelId
            // The channel_id extra is left out when the id is null.
            if (channelId != null) {
                bundle.putInt("channel_id", channelId)
            }
            bundle.putString("channel_name", content.title)
            bundle.putString("dtc_id", dtcId)
            val intent = Intent(context, ChannelContentActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }else if(content.tagEntry == true){
            val bundle = Bundle()
            // The tag screen gets the tag id as text, an empty search text and the "TagAdapter"
            // class marker.
            bundle.putString("tag_id", content.tagId.toString())
            bundle.putString("class", "TagAdapter")
            bundle.putString("dtc_id", dtcId)
            bundle.putString("search_text", "")
            val intent = Intent(context, AdvanceSearchActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

}
