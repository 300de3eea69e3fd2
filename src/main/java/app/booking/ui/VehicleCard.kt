/*
 * Bundles a rental vehicle's status, prices, lock flags, payment text and extension limit into one
 * immutable value.
 */
package app.booking.ui

import tormevan.rider.data.rent.RentalVehicle

/**
 * status, vehicle, damageReportEnabled and specialPrice have no defaults, so every caller must
 * pass them, even when null.
 */
data class VehicleCard(
    val status: String,
    val price: String? = null,
    val vehicle: RentalVehicle?,
    val allowLock: Boolean = false,
    val locked: Boolean = false,
    val renlaLorName: String? = null,
    val paymentInfo: String? = null,
    val rentalMaxExtensionDate: String? = null,
    val damageReportEnabled: Boolean,
    val specialPrice: String?
)
