@file:JvmName("RippleConfiguration")

package app.compat.calls

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color

// Forwarders to androidx.compose.material3.RippleConfiguration.

/** RippleConfiguration(color, rippleAlpha), the color as its packed value. */
@OptIn(ExperimentalMaterial3Api::class)
fun RippleConfiguration(color: Long, rippleAlpha: RippleAlpha?): RippleConfiguration =
    RippleConfiguration(Color(color.toULong()), rippleAlpha)
