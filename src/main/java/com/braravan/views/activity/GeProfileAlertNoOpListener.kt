/*
 * Stateless shared click handler that ignores both the dialog and button index.
 */
package com.braravan.views.activity

import android.content.DialogInterface

internal object GeProfileAlertNoOpListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
