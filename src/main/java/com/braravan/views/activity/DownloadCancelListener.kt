/*
 * Handles the cancel button of the download progress dialog. While that dialog is still showing, a
 * click closes it, flags the activity as cancelled, stops the download progress and shows a
 * cancellation toast.
 */
package com.braravan.views.activity

import android.content.DialogInterface
import com.braravan.R
import com.braravan.util.AlertUtils

class DownloadCancelListener(private val content: ContentInfoViewActivity.DownloadContent) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Clicks after the dialog has closed do nothing; a null progressDialog throws here.
        if (content.progressDialog!!.isShowing) {
            content.progressDialog!!.dismiss()
            content.activity.isCancelDownload = true
            content.activity.cancelDownloadProgress()
            AlertUtils.customToast(
                content.activity,
                content.activity.resources.getString(R.string.down_load_cancelled)
            )
        }
    }
}
