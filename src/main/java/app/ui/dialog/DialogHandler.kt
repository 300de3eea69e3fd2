package app.ui.dialog

import tormevan.rider.data.DialogButton

/**
 * What a server dialog's button is handed to when it is pressed (app.ui.dialog.DialogButtonAction);
 * a dismiss with no button of its own hands null.
 */
fun interface DialogHandler {
    fun handle(button: DialogButton?)
}
