/*
 * Click gate in front of ChordsPage's control panel: when the page's prime flag is set it opens
 * the panel directly, otherwise it shows an upgrade dialog whose OK button leads to Payment.
 */
package com.torrofen.cfe.android.Activities

import android.app.AlertDialog
import android.view.View

internal class PrimeGateSecond(
    val page: ChordsPage
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!page.prime) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(page)
            builder.setTitle("Uprgrade to Torrofen Prime Now!")
            builder.setMessage("To use Features like Transpose, Capo, Tempo and many more upgrade to Torrofen Prime Now")
            // Pressing back closes the dialog without going to Payment.
            builder.setCancelable(true)
            builder.setPositiveButton("OK", PrimeGateSecondDialogListener(this))
            //create alert dialog
            val alertDialog: AlertDialog = builder.create()
            //show alert dialog
            alertDialog.show()
        } else {
            // Only reached when prime is true, so the dialog is skipped entirely.
            page.controlPanel()
        }
    }

}
