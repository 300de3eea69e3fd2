/*
 * Renders three Compose pieces from one invoke, chosen by kind. Kind 0 builds localized work-hours
 * text from a "HH:mm" time, caches it in the composer and shows it only when showHours is set.
 * Kind 1 emits a layout node and calls content with the scope's size value; when showHours is set,
 * its modifier gains an element built from state. Other kinds wrap the given modifier with an
 * element built from the interaction source, the current indication, showHours and the callback.
 */
package app.rider.ui

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.ui.StringResolver

/**
 * Several three-argument composable lambdas grouped into one class; [kind] selects which one runs.
 */
class WorkHoursContent : Function3<Any?, Any?, Any?, Any?> {
  /**
   * 0 selects the text branch, 1 the layout branch, and every other value the modifier branch.
   */
  @JvmField val kind: Int
  /**
   * Kind 0 casts state to String and content to StringResolver, kind 1 to c0.E0_2 and
   * ComposableLambdaImpl, and other kinds to g0.k_2 and () -> Unit; a mismatch throws
   * ClassCastException.
   */
  @JvmField val state: Any?
  @JvmField val showHours: Boolean
  @JvmField val content: Any?

  constructor(interactionSource: g0.k_2, showHours: Boolean, onClick: Function0<*>) {
    kind = 2
    state = interactionSource
    this.showHours = showHours
    content = onClick
  }

  constructor(showHours: Boolean, state: Any?, content: Any?, kind: Int) {
    this.kind = kind
    this.showHours = showHours
    this.state = state
    this.content = content
  }

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val showHours = showHours
    val content = content
    val state = state
    return when (kind) {
      0 -> {
        val composer = p2 as androidx.compose.runtime.Composer
        // p3 is the changed mask: 16 gives 16 and may return early, while 17 gives 17 and always
        // goes on to build the text.
        if (((p3 as Number).toInt() and 0x11) == 16) {
          val impl = composer as D0.q_2
          if (impl.C()) {
            impl.P()
            return Unit
          }
        }
        if (showHours) {
          val impl = composer as D0.q_2
          val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
          impl.V(-1805564235)
          val time = state as String
          val localizer = content as StringResolver
          // The text is rebuilt only when time or localizer changed or the slot holds D0.l_2.a;
          // otherwise the cached string is reused.
          val changed = impl.f(time) or impl.f(localizer)
          var text = impl.L()
          if (changed || text === D0.l_2.a) {
            // Shows the opening time in 12-hour form unless the device uses 24-hour time
            text = if (time.isEmpty()) "" else {
              // For "14:30" on a 12-hour device this yields "02:30 PM" in an English locale; an
              // empty time skips parsing, and a string not in HH:mm form makes LocalTime.parse
              // throw.
              O7.T3_2.b(
                localizer.translate("zone.work.hours.description"),
                if (!DateFormat.is24HourFormat(context)) LocalTime.parse(time,
                  DateTimeFormatter.ofPattern("HH:mm", Locale.GERMANY))
                  .format(DateTimeFormatter.ofPattern("hh:mm a"))
                else time,
              )
            }
            impl.f0(text)
          }
          impl.p(false)
          P7.w4_2.a(
            text as String,
            androidx.compose.foundation.layout.a_2.o(
              androidx.compose.foundation.layout.d_2.e(P0.n.a, 1.0f), 24f, 5f, 24f, 5f),
            W0.v_2.f,
            N7.l7_2.e(14),
            C1.u_2.e,
            0L,
            null,
            I1.i_2(3),
            N7.l7_2.e(19),
            0,
            false,
            1,
            null,
            null,
            impl,
            200064,
            3078,
            55760,
          )
        }
        Unit
      }
      1 -> {
        val scope = p1 as h0.w_2
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // If bits 6 of changed are unset, 4 or 2 is added from impl.f(scope); for example, changed
        // 18 stays 18, and 18 and 0x13 is 18, so the skip check runs.
        if ((0x13 and (if ((changed and 6) == 0) changed or (if ((composer as D0.q_2).f(scope)) 4 else 2) else changed)) == 18) {
          val impl = composer as D0.q_2
          if (impl.C()) {
            impl.P()
            return Unit
          }
        }
        val maxSize = (scope as androidx.compose.foundation.layout.c_2).b()
        val modifier = h0.d_2.l(P0.n.a).i(
          if (showHours) androidx.compose.animation.b.a(
            N7.g6_2.f(P0.n.a, state as c0.E0_2, false, 14), b0.e_2.s(0, 0, null, 7), 2)
          else P0.n.a
        )
        val measurePolicy = h0.x_2.a(h0.l_2.c, P0.b.m, composer, 0)
        val impl = composer as D0.q_2
        val keyHash = impl.P
        val locals = impl.m()
        val materialized = P0.a_2.c(composer, modifier)
        val factory = o1.j_2.b
        // Inserts a new layout node or reuses the current one
        impl.Z()
        if (impl.O) {
          impl.l(factory)
        } else {
          impl.i0()
        }
        D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
        D0.d_2.b0(composer, locals, o1.j_2.e)
        val setKeyHash = o1.j_2.g
        // The key hash is written when a node is inserted or when the stored slot differs from
        // keyHash.
        if (impl.O || impl.L() != keyHash) {
          J.K_2.s(keyHash, impl, keyHash, setKeyHash)
        }
        D0.d_2.b0(composer, materialized, o1.j_2.d)
        (content as androidx.compose.runtime.internal.ComposableLambdaImpl).invoke(h0.A_2.a, K1.e_2(maxSize), composer, 6)
        impl.p(true)
        Unit
      }
      else -> {
        val modifier = p1 as P0.q_2
        val impl = p2 as D0.q_2
        impl.V(-1185782039)
        val indication = impl.k(androidx.compose.foundation.e_2.a) as c0.a0_2
        @Suppress("UNCHECKED_CAST")
        val result = P0.a_2.a(
          modifier,
          unnamed.m_2(state as g0.k_2, indication, showHours, null, content as () -> Unit),
        )
        impl.p(false)
        result
      }
    }
  }
}
