/*
 * A shared, stateless dialog button handler that only closes its dialog.
 */
package com.braravan.views.activity

import android.content.DialogInterface

object CheckExpiryDismissListener :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
