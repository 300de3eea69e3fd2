@file:JvmName("StripeColors")

package app.compat.calls

import com.stripe.android.uicore.StripeColors

// Forwarders to com.stripe.android.uicore.StripeColors, with colors as Long.

/** placeholderText, packed. */
fun getPlaceholderText(colors: StripeColors): Long = colors.placeholderText.value.toLong()

/** subtitle, packed. */
fun getSubtitle(colors: StripeColors): Long = colors.subtitle.value.toLong()
