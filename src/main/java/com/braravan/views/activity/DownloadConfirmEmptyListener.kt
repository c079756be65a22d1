/*
 * A button handler whose click does nothing, leaving the dialog's own handling.
 */
package com.braravan.views.activity

import android.content.DialogInterface

object DownloadConfirmEmptyListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {

    }
}
