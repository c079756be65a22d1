/*
 * A shared, stateless dialog button handler whose click only closes its dialog.
 */
package com.braravan.views.activity

import android.content.DialogInterface

object ConfirmRemoveDismissListener :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
