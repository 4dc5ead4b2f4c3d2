/*
 * Shows the subscription payment screen. Two checkboxes act as one choice, and that choice is kept
 * in checked. When the screen is created it also asks GooglePay for a readiness request.
 */
package com.torrofen.cfe.android.Activities

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox

import androidx.appcompat.app.AppCompatActivity

import com.torrofen.cfe.android.R

class Payment : AppCompatActivity() {

    private val LOAD_PAYMENT_DATA_REQUEST_CODE = 53
    /**
     * Holds an empty string until the first tap, then "monthly" or "yearly".
     */
    var checked:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        // The two checkboxes act as a single choice between monthly and yearly.
        findViewById<CheckBox>(R.id.Monthly).setOnClickListener{
            // Only a change of plan updates the field and both boxes.
            if (checked != "monthly") {
                checked = "monthly"
                findViewById<CheckBox>(R.id.Monthly).isChecked = true
                findViewById<CheckBox>(R.id.Yearly).isChecked = false
            }
        }
        findViewById<CheckBox>(R.id.Yearly).setOnClickListener{
            if (checked != "yearly"){
                checked = "yearly"
                findViewById<CheckBox>(R.id.Monthly).isChecked = false
                findViewById<CheckBox>(R.id.Yearly).isChecked = true
            }
        }

        possiblyShowGooglePayButton()
    }

    private fun possiblyShowGooglePayButton() {
        val isReadyToPayJson = GooglePay.isReadyToPayRequest()
        // The method returns early when GooglePay supplies no readiness request.
        if (!isReadyToPayJson.isPresent) {
            return
        }
    }

    fun requestPayment() {
        println("request function is running")

        // The method returns early when GooglePay supplies no payment data request.
        val paymentDataRequestJson = GooglePay.paymentDataRequest
        if (!paymentDataRequestJson.isPresent) {
            return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }




}
