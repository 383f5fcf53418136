package app.common.ui

/** Gives the name of the mobile network the device is on. */
interface CarrierProvider {
    fun getCarrierName(): String
}
