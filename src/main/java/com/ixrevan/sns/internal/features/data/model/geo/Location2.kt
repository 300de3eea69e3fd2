/*
 * Serializable location fix whose coordinates use the short keys lat and lon, alongside accuracy.
 */
package com.ixrevan.sns.internal.features.data.model.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Location(
    @SerialName("lat") val latitude: Double,
    @SerialName("lon") val longitude: Double,
    @SerialName("accuracy") val accuracy: Float,
)
