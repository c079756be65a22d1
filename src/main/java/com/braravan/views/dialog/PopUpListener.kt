/*
 * Callback a popup uses to ask for the next popup.
 */
package com.braravan.views.dialog

interface PopUpListener {
    fun showNextPopup()
}
