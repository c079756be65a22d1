/*
 * Dismisses the dialog whose button was clicked, whatever the button id.
 */
package com.braravan.views.activity

import android.content.DialogInterface

class GeProfileAlertDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }
}
