package tormevan.app.content

import androidx.core.content.FileProvider

/**
 * Subclass with no body, so every behaviour comes from FileProvider.
 */
class AppFileProvider : FileProvider()
