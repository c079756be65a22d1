package com.braravan.views.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braravan.R
import com.braravan.common.AppSharedPreference
import com.braravan.databinding.ActivityDownloadBinding
import com.braravan.views.custom.ViewPagerAdapter
import com.braravan.views.fragment.OfflineCatalogContentFragment
import com.braravan.views.fragment.OfflineContentFragment

/**
 * The downloads: the contents kept for offline use and the offline catalog, as two tabs. It also
 * opens on its own when the app starts without a connection.
 */
class DownloadActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDownloadBinding
    private var dtcId: String = ""
    private var cacheKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download)
        binding.lifecycleOwner = this
        getIntentValues()
        setUpToolBar()
        setUpViewPager()
    }

    /**
     * Both pages require the two values, so a missing dtc_id is sent as "" and a missing cache key
     * as the stored session id.
     */
    private fun getIntentValues() {
        val extras = intent.extras
        dtcId = extras?.getString("dtc_id") ?: ""
        cacheKey = extras?.getString("cache_key")
            ?: AppSharedPreference.readString(this, "session_id", "") ?: ""
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.text = "Downloads"
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * The pages read the DTC id under "dtcId", not "dtc_id".
     */
    private fun setUpViewPager() {
        val args = Bundle()
        args.putString("dtcId", dtcId)
        args.putString("cache_key", cacheKey)

        val adapter = ViewPagerAdapter(supportFragmentManager)
        val contentFragment = OfflineContentFragment()
        contentFragment.arguments = args
        adapter.addFragment(contentFragment, "Content")
        val catalogFragment = OfflineCatalogContentFragment()
        catalogFragment.arguments = args
        adapter.addFragment(catalogFragment, "Catalog")
        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
    }
}
