package app.ui.components

import app.core.routeWithArgs
import tormevan.app.ui.screens.codescan.ScanCodeArgs

/**
 * The code scanner's route with its arguments filled in, for a navigator to open.
 */
fun buildScanCodeRoute(args: ScanCodeArgs): String =
    routeWithArgs("scanCodeRoute/{argumentPlaceholder}", args)
