package app.functions

import Kf.u1_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import kotlin.coroutines.CoroutineContext

/**
 * Several two-argument lambdas grouped into one class; [kind] selects which one runs.
 */
class FunctionDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Casts on p1 and p2 throw ClassCastException when an argument's type does not match the branch
   * for [kind]; null fails every non-nullable cast.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val result = p1 as Boolean
        result
      }
      // Kinds 1 and 2 fold an element into the accumulated context, so a key already present is
      // replaced by p2.
      1, 2 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
      3, 6, 19, 24 -> (p1 as u1_2).d(p2 as Boolean)
      4, 7 -> {
        val visible = p1 as Boolean
        val error = (p2 as u1_2).a()
        // Yields the error only while visible is true; otherwise null, even when u1_2.a() returns
        // one.
        if (error != null && visible) error
        else null
      }
      5, 8, 10, 11, 20, 21, 25 -> Pf.a_2(p2 as String, p1 as Boolean)
      // Falls back to p2 whenever X returns null for the list.
      9 -> ah.n.X(p1 as List<*>) as le.h_2? ?: p2 as le.h_2
      12 -> {
        // Saves the web view state together with the page title and last loaded address
        val webViewState = p2 as Dk.w_2
        // A null web view leaves the bundle empty, yet the title and address entries are still
        // stored.
        val bundle = Bundle()
        (webViewState.h.value as WebView?)?.saveState(bundle)
        ah.D_2.f(
          "pagetitle" to (webViewState.d.value as String?),
          "lastloaded" to (webViewState.a.value as String?),
          "bundle" to bundle,
        )
      }
      13 -> p1 == p2
      14 -> (p1 as Int) + 1
      15 -> {
        if (p2 is Gh.u_2<*>) {
          // A non-Int p1 counts as 1; a p1 of 0 yields p2 itself instead of a count.
          val count = (p1 as? Int) ?: 1
          if (count == 0) p2
          else count + 1
        } else p1
      }
      // p1 wins when non-null; otherwise p2 only if it is a u_2, else null.
      16 -> p1 as Gh.u_2<*>? ?: p2 as? Gh.u_2<*>
      17 -> {
        val state = p1 as Gh.x_2
        if (p2 is Gh.u_2<*>) {
          // Records the previous value and the element at the next free slot
          val oldValue = p2.e(state.a)
          val index = state.d
          // The old value and the element are stored at the same index, keeping b and c paired.
          state.b[index] = oldValue
          state.d = index + 1
          state.c[index] = p2
        }
        state
      }
      18 -> {
        val context = p2 as Context
        // The store intent is built and started
        context.startActivity(Intent("android.intent.action.VIEW",
          Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // Only Unit is returned.
        Unit
      }
      22 -> (p2 as Kf.G0_2).e(p1 as String)
      23 -> Pf.a_2(p1 as String, p2 as Boolean)
      26 -> (p1 as m1.G_2).c(p2 as Int)
      27 -> (p1 as m1.G_2).m(p2 as Int)
      28 -> (p1 as m1.G_2).N(p2 as Int)
      else -> (p1 as m1.G_2).n(p2 as Int)
    }
  }
}
