package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The background of full-screen dark screens such as the camera. */
val DarkBackground: Color = Color.Black

/** Half-transparent black, for controls drawn over a camera preview or a photo. */
val DarkOverlay: Color = Color.Black.copy(alpha = 0.5f)
