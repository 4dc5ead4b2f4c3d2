package com.torrofen.cfe.android.Activities

import java.util.Optional

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds Google Pay API request JSON; every call creates new objects rather than sharing them.
 */
object GooglePay {

    @Throws(JSONException::class)
    private fun getBaseRequest(): JSONObject {
        // Both request builders start from this version 2.0 base.
        return JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
    }

    /**
     * Gateway Integration: Identify your gateway and your app's gateway merchant identifier.
     *
     *
     * The Google Pay API response will return an encrypted payment method capable of being charged
     * by a supported gateway after payer authorization.
     *
     * @return the tokenization specification for the merchant
     */
    @Throws(JSONException::class)
    private fun getTokenizationSpecification(): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject()
                .put("gateway", "example")
                .put("gatewayMerchantId", "exampleGatewayMerchantId"))
        }
    }

    /**
     * Card networks supported by your app and your gateway.
     *
     * @return allowed card networks
     */
    private fun getAllowedCardNetworks(): JSONArray {
        return JSONArray()
                .put("AMEX")
                .put("DISCOVER")
                .put("JCB")
                .put("MASTERCARD")
                .put("VISA")

    }

    /**
     * Card auth methods supported by your app and your gateway.
     *
     * @return allowed card auth methods
     */
    private fun getAllowedCardAuthMethods(): JSONArray {
        return JSONArray()
                .put("PAN_ONLY")
                .put("CRYPTOGRAM_3DS")
    }

    /**
     * Describe your app's support for the CARD payment method.
     *
     *
     * The provided properties are applicable to both an IsReadyToPayRequest and a
     * PaymentDataRequest.
     *
     * @return a card payment method object describing the accepted cards
     */
    @Throws(JSONException::class)
    private fun getBaseCardPaymentMethod(): JSONObject {
        return JSONObject().apply {
            put("type", "CARD")

            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", getAllowedCardAuthMethods())
                put("allowedCardNetworks", getAllowedCardNetworks())
            })
        }
    }

    /**
     * Describe the expected returned payment data for the CARD payment method
     *
     * @return a card payment method object describing the accepted cards
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun getCardPaymentMethod(): JSONObject {
        // Tokenization is added only here, because the readiness request uses the base card method
        // without it.
        val cardPaymentMethod: JSONObject = getBaseCardPaymentMethod()
        cardPaymentMethod.put("tokenizationSpecification", getTokenizationSpecification())

        return cardPaymentMethod
    }

    /**
     * @return The value to set the `"PaymentDataRequest.transactionInfo"` property to.
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun getTransactionInfo(): JSONObject {
        return JSONObject().apply {
            // The total is sent as a decimal string; FINAL says it will not change after display.
            put("totalPrice", "12.34")
            put("totalPriceStatus", "FINAL")
            put("currencyCode", "USD")
        }
    }

    /**
     * Information about the merchant requesting payment information
     *
     * @return information about the merchant
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun getMerchantInfo(): JSONObject {
        return JSONObject()
            .put("merchantName", "Example Merchant")
    }

    /**
     * An object describing accepted forms of payment by your app, used to determine a viewer's
     * readiness to pay.
     *
     * @return all accepted payment methods
     */
    fun isReadyToPayRequest(): Optional<JSONObject> {
        // java.util.Optional needs Android API level 24 or higher. A JSONException yields an empty
        // Optional instead of throwing, so callers must check isPresent.
        return try {
            val isReadyToPayRequest: JSONObject = getBaseRequest()
            isReadyToPayRequest.put(
                "allowedPaymentMethods", JSONArray().put(getBaseCardPaymentMethod())
            )
            Optional.of(isReadyToPayRequest)
        } catch (e: JSONException) {
            Optional.empty()
        }
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @return payment data request object
     */
    val paymentDataRequest: Optional<JSONObject>
        get() {
            // As a getter, every read builds a fresh request; a JSONException returns an empty
            // Optional.
            return try {
                val paymentDataRequest: JSONObject = getBaseRequest()
                paymentDataRequest.put(
                    "allowedPaymentMethods", JSONArray().put(getCardPaymentMethod()))
                paymentDataRequest.put("transactionInfo", getTransactionInfo())
                paymentDataRequest.put("merchantInfo", getMerchantInfo())
                Optional.of(paymentDataRequest)
            } catch (e: JSONException) {
                Optional.empty()
            }
        }
}
