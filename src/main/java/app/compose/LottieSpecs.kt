package app.compose

import com.airbnb.lottie.compose.LottieCompositionSpec

/** True for the composition specs that the app's Lottie loader reads: raw resources. */
fun isSupportedSpec(spec: LottieCompositionSpec): Boolean = spec is LottieCompositionSpec.RawRes
