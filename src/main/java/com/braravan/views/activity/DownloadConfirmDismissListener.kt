/*
 * A shared, stateless dialog button handler that only dismisses its dialog.
 */
package com.braravan.views.activity

import android.content.DialogInterface

object DownloadConfirmDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
