/*
 * Each invoke returns a new MultiActionFunction built with the argument 26.
 */
package app.intercom.ui

import app.reaction.MultiActionFunction

object StateHolder : () -> MultiActionFunction {

    override fun invoke(): MultiActionFunction {
        val state = TextFieldUi.LocalAutofillEventReporter

        return MultiActionFunction(26)
    }

}
