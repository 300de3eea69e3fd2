/*
 * Packs many small lambdas into one function object. The constructor's kind picks a branch in
 * invoke, and value is the string that branch applies. Some branches act on the argument passed to
 * invoke and return Unit, while others return a new object: a view Intent, a dial Intent or a
 * copied ProfileViewState. Callers must pass an argument of the type their branch casts to, or the
 * cast throws.
 */
package app.payment2

import android.content.Intent
import android.net.Uri
import app.profile.ProfileViewState
import app.semantics.SemanticsKeys
import app.ui.util.TextFieldState
import app.util.TextFormat
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt

class UiAction(@JvmField val value: String?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            // Kinds 0 through 3 run identical steps; with a null value, only the first assignment
            // happens.
            0 -> {
                val builder = obj as f4.K_2
                builder.b = true
                if (value != null) {
                    builder.c(value)
                    builder.b(-1)
                    builder.e = true
                    builder.f = false
                }
                Unit
            }
            1 -> {
                val builder = obj as f4.K_2
                builder.b = true
                if (value != null) {
                    builder.c(value)
                    builder.b(-1)
                    builder.e = true
                    builder.f = false
                }
                Unit
            }
            2 -> {
                val builder = obj as f4.K_2
                builder.b = true
                if (value != null) {
                    builder.c(value)
                    builder.b(-1)
                    builder.e = true
                    builder.f = false
                }
                Unit
            }
            3 -> {
                val builder = obj as f4.K_2
                builder.b = true
                if (value != null) {
                    builder.c(value)
                    builder.b(-1)
                    builder.e = true
                    builder.f = false
                }
                Unit
            }
            // Kind 4 ignores obj and returns a VIEW intent for value parsed as a URI.
            4 -> Intent("android.intent.action.VIEW", Uri.parse(value))
            5 -> {
                val state = obj as ProfileViewState
                // The first copy argument is whether value differs from the current email text,
                // and the email field becomes a TextFieldState holding value.
                ProfileViewState.`copy$default`(state, state.emailTextField.text != value, false, null, TextFieldState(value, 2), null, false, false, false, false, false, false, 16365)
            }
            6 -> {
                val state = obj as ProfileViewState
                // Kind 6 passes whether value differs from state.name first and value itself
                // third.
                ProfileViewState.`copy$default`(state, state.name != value, false, value, null, null, false, false, false, false, false, false, 16373)
            }
            7 -> {
                v1.q_2.b.a(obj as v1.v_2, value)
                Unit
            }
            8 -> {
                val receiver = obj as v1.v_2
                v1.s_2.f(value, receiver)
                v1.s_2.i(receiver, 5)
                Unit
            }
            9 -> {
                v1.s_2.f(value, obj as v1.v_2)
                Unit
            }
            10 -> {
                v1.s_2.f(value, obj as v1.v_2)
                Unit
            }
            11 -> {
                // Unlike kinds 9 and 10, kind 11 formats value with TextFormat before applying it.
                v1.s_2.f(TextFormat.format(value), obj as v1.v_2)
                Unit
            }
            12 -> {
                SemanticsKeys.valueKey.a(obj as v1.v_2, value)
                Unit
            }
            13 -> AvatarIconKt.f(value, obj as v1.v_2)
            14 -> {
                // A null value yields the key manage_screen_chevron_icon_null, since Kotlin string
                // concatenation renders null as text.
                v1.s_2.j("manage_screen_chevron_icon_" + value, obj as v1.v_2)
                Unit
            }
            15 -> {
                val receiver = obj as v1.v_2
                // Unlike kinds 8 to 11, kind 15 skips the call entirely when value is null.
                if (value != null) {
                    v1.s_2.f(value, receiver)
                }
                Unit
            }
            else -> {
                // Any kind not listed above, including negatives, returns a DIAL intent for tel:
                // plus value; a null value gives tel:null.
                val intent = Intent("android.intent.action.DIAL")
                intent.addFlags(268435456)
                intent.setData(Uri.parse("tel:" + value))
                intent
            }
        }
    }
}
