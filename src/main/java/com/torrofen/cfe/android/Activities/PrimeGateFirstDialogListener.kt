/*
 * OK-button handler for PrimeGateFirst's upgrade dialog that starts Payment from the gate's
 * ChordsPage, whatever button index it receives.
 */
package com.torrofen.cfe.android.Activities

import android.content.DialogInterface
import android.content.Intent

class PrimeGateFirstDialogListener internal constructor(
    private val gate: PrimeGateFirst
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        gate.page.startActivity(Intent(gate.page,Payment::class.java))
    }
}
