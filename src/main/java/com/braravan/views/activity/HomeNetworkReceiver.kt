/*
 * Reacts to each broadcast by checking connectivity through DeviceUtil and passing state changes
 * to the HomeActivity it was built with. It does not use the broadcast's content. It shares
 * networkAlreadyConnected with the activity as a latch: the flag is set when a connection is first
 * seen while the activity is active and cleared on loss, so reconnect handling runs once per
 * recovery. All UI work goes through runOnUiThread.
 */
package com.braravan.views.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.braravan.util.DeviceUtil
import com.braravan.views.fragment.CatalogFragment
import com.braravan.views.fragment.ChannelFragment
import com.braravan.views.fragment.HomeFragment
import com.braravan.views.fragment.LearningPathFragment

/**
 * BroadcastReceiver for handling network connectivity changes
 */
 class HomeNetworkReceiver
/**
 * @param activity Parent activity
 */
    (private val activity: HomeActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.action

        if (DeviceUtil.networkConnectionCheck(activity)) {
            // Both conditions matter: without the latch, every repeated connected broadcast would
            // show the alert again and reload fragments. While inactive nothing runs and the latch
            // stays false, so a later broadcast can still trigger it.
            if (!activity.networkAlreadyConnected && activity.active) {
                // Set before the UI work is posted, so later connected broadcasts skip this branch
                // until a disconnect clears it.
                activity.networkAlreadyConnected = true
                activity.runOnUiThread(object : Runnable{
                    override fun run() {
                        activity.showReConnectAlert()
                        // Each tab reloads only when the top menu enables it and that fragment's
                        // static active flag is set; a null topMenu skips all four. A tag with no
                        // fragment gives null and the safe call skips it, but a fragment of
                        // another type under that tag would throw ClassCastException.
                        if (activity.topMenu?.isHomeEnabled == true && HomeFragment.active) {
                            val homeFragment = activity.supportFragmentManager.findFragmentByTag("1") as HomeFragment?
                            homeFragment?.firstTimeAutoLoad()
                        }
                        if (activity.topMenu?.isCatalogEnabled == true && CatalogFragment.active) {
                            val frag = activity.supportFragmentManager.findFragmentByTag("2") as CatalogFragment?
                            frag?.firstTimeAutoLoad()
                        }
                        if (activity.topMenu?.isChannelEnabled == true && ChannelFragment.active) {
                            val frag = activity.supportFragmentManager.findFragmentByTag("3") as ChannelFragment?
                            frag?.firstTimeAutoLoad()
                        }
                        if (activity.topMenu?.isLearningPathEnabled == true && LearningPathFragment.active) {
                            val frag = activity.supportFragmentManager.findFragmentByTag("4") as LearningPathFragment?
                            frag?.firstTimeAutoLoad()
                        }
                    }
                })
            }
        } else {
            // Cleared on every disconnected broadcast, even while inactive, so the next connection
            // seen while active runs reconnect handling.
            activity.networkAlreadyConnected = false
            activity.runOnUiThread(object : Runnable{
                override fun run() {
                    // Shown only while active and not latched, so each disconnected broadcast
                    // shows the alert again.
                    if (activity.active)
                        activity.showNoConnectionAlert()
                }
            })
        }
    }


}
