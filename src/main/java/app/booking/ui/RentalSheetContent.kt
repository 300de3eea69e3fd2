package app.booking.ui

import tormevan.rider.data.rent.RentalVehicle

/**
 * What the rental map's sheet shows: the booking's or the rental's status ("BOOK" for an available
 * booking), the vehicle model's name, the vehicle and its lock and engine flags, the rental's pin
 * code, whether a damage report can be made, and the special price.
 */
data class RentalSheetContent(
    val status: String,
    val modelName: String = "",
    val vehicle: RentalVehicle?,
    val isUnlocked: Boolean = false,
    val isEngineOn: Boolean = false,
    val pinCode: String? = null,
    val isKeyless: Boolean,
    val price: String?,
)
