/*
 * A single stateless Function0 that returns true on every call.
 */
package app.ui.sheet

import kotlin.jvm.internal.Lambda

object TrueProviderLambda : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}
