/*
 * Dialog button listener whose onClick takes no action for any button index.
 */
package com.torrofen.cfe.android.Activities

import android.content.DialogInterface

class ControlPanelDialogListener internal constructor()  :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
