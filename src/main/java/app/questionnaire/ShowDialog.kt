/*
 * An ApiErrorEvent carrying the DialogArgs for an error dialog.
 */
package app.questionnaire

import tormevan.core.ui.screens.apierror.DialogArgs

data class ShowDialog(val args: DialogArgs) : ApiErrorEvent
