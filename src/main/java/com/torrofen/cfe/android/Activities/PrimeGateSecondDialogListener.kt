/*
 * OK-button handler for PrimeGateSecond's upgrade dialog that starts Payment from the gate's
 * ChordsPage, whatever button index it receives.
 */
package com.torrofen.cfe.android.Activities

import android.content.DialogInterface
import android.content.Intent

class PrimeGateSecondDialogListener internal constructor(
    private val gate: PrimeGateSecond
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        gate.page.startActivity(Intent(gate.page,Payment::class.java))
    }
}
