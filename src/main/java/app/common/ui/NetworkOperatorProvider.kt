/*
 * Supplies the carrier name as the network operator name from the telephony manager, which is
 * fetched once when the provider is built.
 */
package app.common.ui

import android.content.Context
import android.telephony.TelephonyManager

class NetworkOperatorProvider(mContext: Context) : CarrierProvider {

    val telephonyManager =
        mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    override fun getCarrierName(): String {
        return telephonyManager.networkOperatorName
    }
}
