/*
 * Draws one of 29 Compose bodies, chosen by kind 0 to 28, when called with a composer and a
 * changed-flags value; any other kind falls to a default top-bar body. Each branch casts owner and
 * arg to the types it needs, so a mismatched pair throws ClassCastException during composition,
 * not at construction. Kinds 21 to 28 delegate to private helpers, and the rest are drawn inline
 * in invoke. Most branches keep callbacks in slots read through L(). They build a new one only
 * when the slot holds the sentinel D0.l_2.a or a watched input has changed, and store it with f0
 * between a V(key) and p(false) pair.
 */
package app.checkout

import A0.h1_2
import A0.k3_2
import Be.J_2
import Be.i_2
import Be.y_2
import Cf.i2
import Cf.m2_2
import D0.G0_2
import D0.V_2
import D0.b0_2
import D0.e0_2
import Eh.T0_2
import Kf.o1_2
import Kf.q0_2
import N7.F5_2
import N7.P5_2
import N7.g5_2
import N7.k6_2
import N7.l6_2
import N7.l7_2
import N7.y7_2
import O7.F3_2
import O7.J3_2
import O7.K2_2
import O7.K3_2
import O7.L3_2
import O7.m4
import O7.s3_2
import O7.v3_2
import O7.v4_2
import P7.w4_2
import P7.y4_2
import Pe.Z_2
import W0.T_2
import Xk.P_2
import Xk.u0_2
import android.content.Context
import android.view.View
import c0.E0_2
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.ui.PrimaryButton
import fa.Q_2
import h0.k0_2
import app.payment.ui.i0_2
import app.payment.ui.y0
import p1.h0_2
import tormevan.rider.data.payment.RenlaLor
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.user.Fleet
import tormevan.rider.data.vehicle.SharingVehicle
import td.a0_2
import u0.P1_2
import u0.j1_2
import u0.k1_2

/**
 * Compose content bodies selected by [kind]; [owner] and [arg] carry each body's inputs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeDispatcher(
  val kind: Int,
  val owner: Any?,
  val arg: Any?,
) : ph.d_2<Any?, Any?, Any?> {
  /**
   * Fixes kind to 15 and puts the activity in owner and uiState in arg, so the parameter order is
   * the reverse of the primary constructor's owner and arg order; branch 15 relies on this
   * placement.
   */
  constructor(uiState: e0_2, activity: CvcRecollectionActivity) :
    this(15, activity, uiState)

  /**
   * Kind 21: draws owner as a one-line string at size 14 and line height 19, with a positioning
   * callback bound to arg.
   */
  private fun measuredLabel(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as D0.m_2
    // The skip test needs both parts: the low two bits of changedArg must equal 2 and C() must
    // return true. With changedArg 6, 6 and 3 is 2, so C() is asked; with changedArg 7 the result
    // is 3 and the label is always drawn.
    if (((changedArg as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
      composer.P()
    } else {
      val modifier = P0.n.a
      val impl = composer as D0.q_2
      impl.V(-798818830)
      // The callback is built only when the slot holds the sentinel, so it is made once with the
      // arg seen then; a different arg on a later pass does not rebuild it.
      var onPositioned = impl.L()
      if (onPositioned === D0.l_2.a) {
        onPositioned = Cj.s_2(arg as b0_2, 6)
        impl.f0(onPositioned)
      }
      impl.p(false)
      // The same modifier base P0.n.a is wrapped with the callback, so the text's placement is
      // reported through the b0_2 held in arg.
      val labelModifier = androidx.compose.ui.layout.a_2.e(modifier, onPositioned as Function1<Any?, Unit>)
      val fontWeight = C1.u_2.c
      val fontSize = l7_2.e(14)
      val color = hl.b.c
      val lineHeight = l7_2.e(19)
      // The 1 passed after false matches the other single-line labels in kinds 4 and 12, which
      // share this call shape with different size and colour.
      w4_2.a(owner as String, labelModifier, color, fontSize, fontWeight, 0L, null, null, lineHeight, 0, false, 1, null, null, impl, 199728, 3078, 56272)
    }
    return Zg.z_2.a
  }

  /**
   * Kind 22: hands owner and arg to J3_2.f with the Custom value of i0_2, with no local state or
   * remembered callbacks.
   */
  private fun customContent(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as D0.m_2
    if (((changedArg as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
      composer.P()
    } else {
      val type = i0_2.Custom
      J3_2.f(owner as Z_2, type, null, arg as E0_2, composer, 48)
    }
    return Zg.z_2.a
  }

  /**
   * Kind 23: builds the sheet's top bar from the current screen, then remembers a back handler
   * bound to handleBackPressed on the sheet.
   */
  private fun sheetTopBar(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as D0.m_2
    if (((changedArg as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
      composer.P()
    } else {
      val sheet = owner as kf.d_2
      // The screen is read from sheet.Y0.g through P7.Z_2.a and used two ways: as a change key for
      // the slot and as the source of the top-bar flow.
      val screenState = P7.Z_2.a(sheet.Y0.g, null, composer, 0, 1)
      val screen = screenState.value as Xe.r_2
      val impl = composer as D0.q_2
      impl.V(-1096688689)
      val screenChanged = impl.f(screen)
      var topBarFlow = impl.L()
      val empty = D0.l_2.a
      if (screenChanged || topBarFlow === empty) {
        topBarFlow = (screenState.value as Xe.r_2).C()
        impl.f0(topBarFlow)
      }
      impl.p(false)
      val topBarState = P7.Z_2.a(topBarFlow as T0_2, null, impl, 0, 1).value as y0
      // Back navigation availability comes from sheet.Y0.a(), while enabled is the negation of the
      // Boolean in arg; arg holding true disables the bar.
      val canGoBack = sheet.Y0.a()
      val enabled = !((arg as e0_2).value as Boolean)
      impl.V(-1096678472)
      val backHandler = owner as kf.d_2
      val handlerChanged = impl.h(backHandler)
      var onBack = impl.L()
      // The handler is keyed on the sheet instance, so a new sheet in owner yields a new bound
      // reference, while the same sheet reuses the stored one.
      if (handlerChanged || onBack === empty) {
        onBack = ej.l_2(0, backHandler, kf.d_2::class.java, "handleBackPressed", "handleBackPressed()V", 0, 21)
        impl.f0(onBack)
      }
      impl.p(false)
      K3_2.c(0.0f, 0, impl, topBarState, onBack as ph.a_2<Unit>, canGoBack, enabled)
    }
    return Zg.z_2.a
  }

  /**
   * Kind 24: passes m4.a applied to owner, together with field e of the PrimaryButton in arg, to
   * L3_2.a.
   */
  private fun primaryButtonContent(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as D0.m_2
    if (((changedArg as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
      composer.P()
    } else {
      L3_2.a(m4.a(owner as qd.c_2, composer), (arg as PrimaryButton).e, composer, 0)
    }
    return Zg.z_2.a
  }

  /**
   * Kind 25: draws arg as a padded text label in a colour taken from owner, with a semantics block
   * attached to the modifier.
   */
  private fun coloredLabel(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as D0.m_2
    if (((changedArg as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
      composer.P()
    } else {
      val colorInt = owner as Int?
      val color = if (colorInt != null) T_2.c(colorInt) else W0.v_2.m
      val textStyle = Hf.p_2.f(Hf.l_2.e, composer)
      val modifier = P0.n.a
      val padding = 4f
      // The same 4f is passed for three of the padding arguments and 5f for the last, so one side
      // differs by a single unit.
      val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, padding, padding, 5f)
      val impl = composer as D0.q_2
      impl.V(470549932)
      var semanticsBlock = impl.L()
      // The semantics block has no change keys; it is created on the first pass only and then
      // reused for the life of this slot.
      if (semanticsBlock === D0.l_2.a) {
        semanticsBlock = app.payment.ui.N_2(1)
        impl.f0(semanticsBlock)
      }
      impl.p(false)
      val labelModifier = v1.l_2.a(paddedModifier, false, semanticsBlock as Function1<Any?, Unit>)
      val textAlign = I1.i_2(3)
      P1_2.b(arg as String, labelModifier, color, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null, textStyle, impl, 0, 0, 65016)
    }
    return Zg.z_2.a
  }

  /**
   * Kind 26: passes owner and arg, both cast to String, to v3_2.a with defaults for the rest.
   */
  private fun twoLineText(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as D0.m_2
    if (((changedArg as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
      composer.P()
    } else {
      v3_2.a(owner as String, arg as String, null, null, false, null, composer, 0, 60)
    }
    return Zg.z_2.a
  }

  /**
   * Kind 27: calls the three-argument function in owner with field s of the SharingVehicle in arg,
   * the composer and 0, so the caller decides how that value is drawn.
   */
  private fun vehicleContent(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as D0.m_2
    if (((changedArg as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
      composer.P()
    } else {
      val vehicleInfo = (arg as SharingVehicle).s
      (owner as ph.e_2<Any?, Any?, Any?, Any?>).invoke(vehicleInfo, composer, 0)
    }
    return Zg.z_2.a
  }

  /**
   * Kind 28: builds two handlers from the same onEvent in arg, each in its own V group, and passes
   * them with fields of the a0_2 state in owner to F3_2.b.
   */
  private fun optionsContent(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as D0.m_2
    if (((changedArg as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
      composer.P()
    } else {
      val state = owner as a0_2
      val isEnabled = state.j
      val impl = composer as D0.q_2
      impl.V(936337619)
      val onEvent = arg as Function1<Any?, Unit>
      val eventChanged = impl.f(onEvent)
      var firstHandler = impl.L()
      val empty = D0.l_2.a
      // Both handlers are rebuilt together when onEvent changes, because each group checks onEvent
      // on its own; the ints 27 and 28 passed to Dk.l_2 are what tell the two apart.
      if (eventChanged || firstHandler === empty) {
        firstHandler = Dk.l_2(onEvent, 27)
        impl.f0(firstHandler)
      }
      impl.p(false)
      impl.V(936348416)
      val eventChangedAgain = impl.f(onEvent)
      var secondHandler = impl.L()
      if (eventChangedAgain || secondHandler === empty) {
        secondHandler = Dk.l_2(onEvent, 28)
        impl.f0(secondHandler)
      }
      impl.p(false)
      val items = state.d
      val selection = state.h
      // Field order matters here: j is passed first, then d and c, then f and the first handler,
      // then g, h and the second handler.
      F3_2.b(isEnabled, items, state.c, null, state.f, firstHandler as Function1<Any?, Unit>, state.g, selection, secondHandler as Function1<Any?, Unit>, null, null, impl, 3072, 1536)
    }
    return Zg.z_2.a
  }

  /**
   * Picks the body by kind; the four values fetched before the when are shared by the inline
   * branches, and any kind above 28 or below 0 reaches the else branch.
   */
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    val backgroundShape = T_2.a
    val modifier = P0.n.a
    val empty = D0.l_2.a
    val unit = Zg.z_2.a
    when (kind) {
      0 -> {
        val composer = composerArg as D0.m_2
        // Inline branches nest the same skip test as the helpers: only when the low bits are 2 and
        // C() is true does it call P() and return early.
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        // Kind 0: draws the form screen from fields l and m of the FormActivity in owner, with
        // three callbacks and the state held in arg.
        val activity = owner as FormActivity
        val formModel = activity.l
        val formComponent = activity.m
        val impl = composer as D0.q_2
        impl.V(1926885308)
        val activityChanged = impl.h(activity)
        var onCancel = impl.L()
        // onCancel and onCompleted are keyed on the activity, while onConfirm is keyed on the
        // helper in field o, so a new helper rebuilds only the confirm callback.
        if (activityChanged || onCancel === empty) {
          onCancel = Aj.d_2(0, activity, FormActivity::class.java, "setCancelAndFinish", "setCancelAndFinish()V", 0, 5)
          impl.f0(onCancel)
        }
        impl.p(false)
        val confirmationHelper = activity.o
        impl.V(1926887107)
        val helperChanged = impl.h(confirmationHelper)
        var onConfirm = impl.L()
        if (helperChanged || onConfirm === empty) {
          onConfirm = Aj.d_2(0, confirmationHelper, i_2::class.java, "confirm", "confirm()V", 0, 6)
          impl.f0(onConfirm)
        }
        impl.p(false)
        impl.V(1926889574)
        val activityChangedAgain = impl.h(activity)
        var onCompleted = impl.L()
        if (activityChangedAgain || onCompleted === empty) {
          onCompleted = Aj.d_2(0, activity, FormActivity::class.java, "setCompletedResultAndDismiss", "setCompletedResultAndDismiss()V", 0, 7)
          impl.f0(onCompleted)
        }
        impl.p(false)
        val state = (arg as e0_2).value as y_2
        // Arguments go confirm, completed, state, then cancel; swapping the three callbacks would
        // compile, because all share the type ph.a_2<Unit>.
        J_2.d(formModel, formComponent, onConfirm as ph.a_2<Unit>, onCompleted as ph.a_2<Unit>, state, onCancel as ph.a_2<Unit>, impl, 0)
        return unit
      }
      1 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        // Kind 1: passes field h of the jf.q_2 in owner and the callback in arg to J_2.c.
        val flag = (owner as jf.q_2).h
        J_2.c(0, composer, arg as ph.a_2<Unit>, flag)
        return unit
      }
      // Kind 2: draws the manage screen inside a box until a remembered flag turns true, after
      // which the branch emits nothing.
      2 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val impl = composer as D0.q_2
        impl.V(-583857526)
        var hidden = impl.L()
        if (hidden === empty) {
          // The flag starts as false and has no change keys, so it is created once and persists
          // across later passes of this body.
          hidden = D0.d_2.R(false, V_2.f)
          impl.f0(hidden)
        }
        val hiddenState = hidden as e0_2
        impl.p(false)
        // The whole box, including the effect below, is skipped while the flag holds true; with
        // false the content is laid out and the effect is registered.
        if (!(hiddenState.value as Boolean)) {
          val boxModifier = androidx.compose.foundation.layout.a_2.p(P0.n.a, 0.0f, 0.0f, 0.0f, 20f, 7)
          impl.W(733328855)
          val measurePolicy = h0.r_2.f(P0.b.a, false, impl, 0)
          impl.W(-1323940314)
          val compositeKeyHash = impl.P
          val localMap = impl.m()
          val constructor = o1.j_2.b
          val content = m1.Z_2.h(boxModifier)
          impl.Z()
          // O selects between passing the node constructor to l and calling i0(), so the same
          // layout code serves both paths.
          if (impl.O) {
            impl.l(constructor)
          } else {
            impl.i0()
          }
          D0.d_2.b0(impl, measurePolicy, o1.j_2.f)
          D0.d_2.b0(impl, localMap, o1.j_2.e)
          val setCompositeKeyHash = o1.j_2.g
          // The key hash is written when O is true or when the value from L() differs from the
          // current hash.
          if (impl.O || impl.L() != compositeKeyHash) {
            J.K_2.s(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
          }
          unnamed.n.x(0, content, G0_2(impl), impl, 2058660585)
          val activity = owner as ManageActivity
          val screenState = arg as e0_2
          // The activity renders its own field m with the current screen, and that same screen
          // value is passed again below as the effect's key.
          activity.u(activity.m, screenState.value as Ce.B_2, impl, 0)
          k3_2.l(impl, false, true, false, false)
          val screen = screenState.value as Ce.B_2
          impl.V(-583848076)
          val activityChanged = impl.h(activity)
          var effect = impl.L()
          if (activityChanged || effect === empty) {
            effect = Ce.r_2(activity, hiddenState, null)
            impl.f0(effect)
          }
          impl.p(false)
          D0.d_2.g(impl, screen, effect as ph.d_2<Any?, Any?, Any?>)
        }
        return unit
      }
      // Kind 3: a dismiss button tagged simple_dialog_dismiss_button whose label comes from the
      // string in arg.
      3 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val buttonModifier = androidx.compose.ui.platform.a_2.a(modifier, "simple_dialog_dismiss_button")
        val impl = composer as D0.q_2
        impl.V(-1803917432)
        val onDismiss = owner as ph.a_2<Unit>
        val dismissChanged = impl.f(onDismiss)
        var onClick = impl.L()
        // The click handler wraps the dismiss callback in owner through i2 with mode 2, and is
        // rebuilt only when that callback instance changes.
        if (dismissChanged || onClick === empty) {
          onClick = i2(2, onDismiss)
          impl.f0(onClick)
        }
        impl.p(false)
        F5_2.k(onClick as ph.a_2<Unit>, buttonModifier, false, null, null, null, L0.c_2.d(180812490, impl, m2_2(arg as String, 0)), impl,
          805306416, 508)
        return unit
      }
      // Kind 4: draws the e field of the PaymentMethod in owner as a one-line label at size 16 and
      // line height 22.
      4 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val impl = composer as D0.q_2
        impl.V(-1605968481)
        var onPositioned = impl.L()
        // As in kind 21, the positioning callback is built once with the b0_2 in arg, using mode 0
        // instead of 6.
        if (onPositioned === empty) {
          onPositioned = Cj.s_2(arg as b0_2, 0)
          impl.f0(onPositioned)
        }
        impl.p(false)
        val labelModifier = androidx.compose.ui.layout.a_2.e(modifier, onPositioned as Function1<Any?, Unit>)
        val method = owner as PaymentMethod
        val color = hl.b.a
        val fontSize = l7_2.e(16)
        val fontWeight = C1.u_2.e
        val lineHeight = l7_2.e(22)
        w4_2.a(method.e, labelModifier, color, fontSize, fontWeight, 0L, null, null, lineHeight, 0, false, 1, null, null, impl, 199728, 3078,
          56272)
        return unit
      }
      // Kind 5: draws a clickable card with a tinted background, an emoji line and a localized
      // title from the invite.friends key.
      5 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val padding = 24f
        val cardModifier = P7.N_2.a(androidx.compose.foundation.layout.a_2.p(modifier, padding, 32f, padding, 0.0f, 8), o0.g_2.b(16))
        val impl = composer as D0.q_2
        impl.V(-1555553176)
        val localColors = hl.d_2.a
        val colors = impl.k(localColors) as hl.a_2
        impl.p(false)
        val backgroundModifier = androidx.compose.foundation.a_2.b(cardModifier, W0.v_2.c(colors.b(), 0.1f), backgroundShape)
        impl.V(912005504)
        val onClick = owner as ph.a_2<Unit>
        val clickChanged = impl.f(onClick)
        var clickHandler = impl.L()
        // The click handler is keyed on the callback in owner; passing a new lambda on each
        // recomposition rebuilds the handler each time.
        if (clickChanged || clickHandler === empty) {
          clickHandler = i2(3, onClick)
          impl.f0(clickHandler)
        }
        impl.p(false)
        val contentModifier = androidx.compose.foundation.layout.a_2.o(Gl.a_2.d(backgroundModifier, null, false, clickHandler as ph.a_2<Unit>, 15),
          padding, padding, padding, padding)
        // This column path uses P0.a_2.c and stores the result with setter o1.j_2.d, unlike kinds
        // 2 and 16, which use m1.Z_2.h and unnamed.n.x.
        val measurePolicy = h0.x_2.a(h0.l_2.c, P0.b.m, impl, 0)
        val compositeKeyHash = impl.P
        val localMap = impl.m()
        val materializedModifier = P0.a_2.c(impl, contentModifier)
        val constructor = o1.j_2.b
        impl.Z()
        if (impl.O) {
          impl.l(constructor)
        } else {
          impl.i0()
        }
        D0.d_2.b0(impl, measurePolicy, o1.j_2.f)
        D0.d_2.b0(impl, localMap, o1.j_2.e)
        val setCompositeKeyHash = o1.j_2.g
        if (impl.O || impl.L() != compositeKeyHash) {
          J.K_2.s(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        D0.d_2.b0(impl, materializedModifier, o1.j_2.d)
        val fontWeight = C1.u_2.e
        val emojiSize = l7_2.e(21)
        val emojiColor = hl.b.c
        val emojiLineHeight = l7_2.e(28)
        w4_2.a("\ud83e\udd1d", androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), emojiColor, emojiSize, fontWeight, 0L, null,
          I1.i_2(3), emojiLineHeight, 0, false, 0, null, null, impl, 199734, 6, 63952)
        // The title is looked up through Vk.m_2.i with the Lk.a_2 in arg; both text lines use
        // weight e, full width and I1.i_2(3).
        val title = Vk.m_2.i(arg as Lk.a_2, "invite.friends", impl)
        val titleSize = l7_2.e(16)
        impl.V(-1555553176)
        val titleColors = impl.k(localColors) as hl.a_2
        impl.p(false)
        val titleColor = titleColors.b()
        val titleLineHeight = l7_2.e(24)
        w4_2.a(title, androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), titleColor, titleSize, fontWeight, 0L, null, I1.i_2(3),
          titleLineHeight, 0, false, 0, null, null, impl, 199728, 6, 63952)
        // p(true) closes the column opened for the card, after both text lines have been emitted
        // inside it.
        impl.p(true)
        return unit
      }
      // Kind 6: draws the count held in arg, either alone or as the one format argument to a
      // string resource, depending on field b of the q0_2 in owner.
      6 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val withTemplate = (owner as q0_2).b
        val countState = arg as e0_2
        val text: String
        // With a count of 3 and b true, the text from p0_2.i for 3 is wrapped by p0_2.h; with b
        // false that text is shown as is. Each path opens its own W group.
        if (withTemplate) {
          val impl = composer as D0.q_2
          impl.W(-1043709840)
          text = androidx.datastore.preferences.protobuf.p0_2.h(2132018154,
            arrayOf<Any?>(androidx.datastore.preferences.protobuf.p0_2.i(impl,
              (countState.value as Number).toInt())), impl)
          impl.p(false)
        } else {
          val impl = composer as D0.q_2
          impl.W(-1043505705)
          text = androidx.datastore.preferences.protobuf.p0_2.i(impl, (countState.value as Number).toInt())
          impl.p(false)
        }
        y7_2.a(text, null, composer, 0, 2)
        return unit
      }
      // Kind 7: shows the Nd.w_2 in owner with a back callback bound to onBackPressed of the
      // LinkActivity dispatcher in arg.
      7 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val onBackPressedDispatcher = (arg as LinkActivity).onBackPressedDispatcher
        val impl = composer as D0.q_2
        impl.V(2139275748)
        val dispatcherChanged = impl.h(onBackPressedDispatcher)
        var onBack = impl.L()
        // The callback is rebuilt only when the dispatcher instance changes, so it stays tied to
        // the activity that supplied it.
        if (dispatcherChanged || onBack === empty) {
          onBack = Gj.b(0, onBackPressedDispatcher, g.H_2::class.java, "onBackPressed", "onBackPressed()V", 0,
            11)
          impl.f0(onBack)
        }
        impl.p(false)
        K2_2.a(owner as Nd.w_2, onBack as ph.a_2<Unit>, impl, 0)
        return unit
      }
      // Kind 8: a full-width field whose modifier is linked to the U0.q_2 in owner, filled from
      // field X0 of the Qe.E_2 in arg.
      8 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val fieldModifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
          owner as U0.q_2)
        Kf.P1_2.c((arg as Qe.E_2).X0, true, 7, fieldModifier, null, 0, 0, null, false, false, composer, 440, 1008)
        return unit
      }
      // Kind 9: builds a handler from the U0.g_2 in owner and the callback in arg, then passes it
      // to s3_2.a.
      9 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val impl = composer as D0.q_2
        impl.V(365162685)
        val focusManager = owner as U0.g_2
        val managerChanged = impl.h(focusManager)
        val onDone = arg as ph.a_2<Unit>
        // Non-short-circuit or evaluates both checks on every pass, unlike ||, which would skip
        // f(onDone) whenever the manager check is already true.
        val changed = managerChanged or impl.f(onDone)
        var handler = impl.L()
        if (changed || handler === empty) {
          handler = Ej.j_2(focusManager, onDone, 1)
          impl.f0(handler)
        }
        impl.p(false)
        s3_2.a(6, impl, handler as ph.a_2<Unit>, true)
        return unit
      }
      // Kind 10: passes the current app.rental.E_2 value from the state in arg, together with the
      // callback in owner, to v4_2.d.
      10 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        v4_2.d((arg as e0_2).value as app.rental.E_2, owner as Function1<Any?, Unit>, composer, 0)
        return unit
      }
      // Kind 11: wraps the content in arg through Hf.o_2 and passes it to P5_2.a with owner's k
      // colours, Xd.f_2.a and the local read from k1_2.a.
      11 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val themeColors = (owner as Xd.b).k
        val typography = Xd.f_2.a
        val localColorScheme = k1_2.a
        P5_2.a(themeColors, typography, (composer as D0.q_2).k(localColorScheme) as j1_2, L0.c_2.d(446093550, composer, Hf.o_2(arg as L0.b, 4)), composer,
          3120)
        return unit
      }
      // Kind 12: draws field c of the RenlaLor in owner as a one-line label; its styling matches
      // kind 4 apart from the callback mode.
      12 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val impl = composer as D0.q_2
        impl.V(1118935580)
        var onPositioned = impl.L()
        if (onPositioned === empty) {
          // Mode 4 differs from the 0 and 6 used in kinds 4 and 21; as there, the callback is
          // built only once.
          onPositioned = Cj.s_2(arg as b0_2, 4)
          impl.f0(onPositioned)
        }
        impl.p(false)
        val labelModifier = androidx.compose.ui.layout.a_2.e(modifier, onPositioned as Function1<Any?, Unit>)
        val accountName = (owner as RenlaLor).c
        val fontWeight = C1.u_2.e
        val fontSize = l7_2.e(16)
        w4_2.a(accountName, labelModifier, hl.b.a, fontSize, fontWeight, 0L, null, null, l7_2.e(22), 0, false, 1, null, null, impl, 199728,
          3078, 56272)
        return unit
      }
      // Kind 13: for a P_2 item, shows a selection mark when its a matches the selected id in arg,
      // or a drawable icon when arg is null; any other item type draws nothing.
      13 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val item = owner as u0_2
        if (item is P_2) {
          val selectedId = arg as String?
          if (selectedId != null) {
            val impl = composer as D0.q_2
            impl.V(1352987360)
            if (item.a == selectedId) {
              y4_2.b(null, impl, 48)
            }
            impl.p(false)
          } else {
            // With no selected id the icon is drawn for every P_2 item, coloured with hl.b.c.
            val impl = composer as D0.q_2
            impl.V(1353227424)
            h1_2.a(g5_2.g(2131231134, impl, 0), null, null, hl.b.c, impl, 3120, 4)
            impl.p(false)
          }
        }
        return unit
      }
      // Kind 14: passes the o1_2 in owner and the ce.b content in arg to k6_2.a.
      14 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val content = arg as ce.b
        k6_2.a(owner as o1_2, content, null, composer, 6)
        return unit
      }
      // Kind 15: draws the CVC recollection screen from fields a, b and c of the state in arg,
      // with actions sent to the view model held by the activity.
      15 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val uiState = arg as e0_2
        val lastFour = (uiState.value as cf.C_2).a
        val isTestMode = (uiState.value as cf.C_2).b
        val cvcState = (uiState.value as cf.C_2).c
        // The view model is read from the activity's field k each pass, and the action callback is
        // rebuilt only when that instance changes.
        val viewModel = (owner as CvcRecollectionActivity).k.value as cf.B_2
        val impl = composer as D0.q_2
        impl.V(-32762144)
        val viewModelChanged = impl.h(viewModel)
        var onViewAction = impl.L()
        if (viewModelChanged || onViewAction === empty) {
          onViewAction = Xj.g_2(1, viewModel, cf.B_2::class.java, "handleViewAction",
            "handleViewAction(Lcom/stripe/android/paymentsheet/paymentdatacollection/cvcrecollection/CvcRecollectionViewAction;)V",
            0, 11)
          impl.f0(onViewAction)
        }
        impl.p(false)
        l6_2.d(lastFour, isTestMode, cvcState, onViewAction as Function1<Any?, Unit>, impl, 0)
        return unit
      }
      // Kind 16: a column with a themed background holding l6_2.e and then the CVC field, whose
      // changes go to onCvcChanged of the cf.G_2 in owner.
      16 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val localTheme = Hf.p_2.c
        val impl = composer as D0.q_2
        // The background colour is read through the theme local Hf.p_2.c, and 20f is passed to
        // a_2.n with the mask 2.
        val columnModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(modifier,
          (impl.k(localTheme) as Hf.j_2).i.i(), backgroundShape), 20f, 0.0f, 2)
        impl.W(-483455358)
        val measurePolicy = h0.x_2.a(h0.l_2.c, P0.b.m, impl, 0)
        impl.W(-1323940314)
        val compositeKeyHash = impl.P
        val localMap = impl.m()
        val constructor = o1.j_2.b
        val content = m1.Z_2.h(columnModifier)
        impl.Z()
        if (impl.O) {
          impl.l(constructor)
        } else {
          impl.i0()
        }
        D0.d_2.b0(impl, measurePolicy, o1.j_2.f)
        D0.d_2.b0(impl, localMap, o1.j_2.e)
        val setCompositeKeyHash = o1.j_2.g
        if (impl.O || impl.L() != compositeKeyHash) {
          J.K_2.s(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        unnamed.n.x(0, content, G0_2(impl), impl, 2058660585)
        l6_2.e(impl, 0)
        val uiState = arg as e0_2
        val lastFour = (uiState.value as cf.C_2).a
        // This branch reads field d for enabled, whereas kind 15 reads b, so the two kinds take
        // different flags from the same state type.
        val enabled = (uiState.value as cf.C_2).d
        val cvcState = (uiState.value as cf.C_2).c
        impl.V(575386509)
        val viewModel = owner as cf.G_2
        val viewModelChanged = impl.h(viewModel)
        var onCvcChanged = impl.L()
        if (viewModelChanged || onCvcChanged === empty) {
          onCvcChanged = Xj.g_2(1, viewModel, cf.G_2::class.java, "onCvcChanged", "onCvcChanged(Ljava/lang/String;)V", 0, 12)
          impl.f0(onCvcChanged)
        }
        impl.p(false)
        l6_2.b(lastFour, enabled, cvcState, onCvcChanged as Function1<Any?, Unit>, impl, 0)
        // Closes the column that was opened before the header and the field were emitted.
        k3_2.l(impl, false, true, false, false)
        return unit
      }
      // Kind 17: shows the selection mark only when the selected Int in arg is non-null and equals
      // the fleet's a; null or a mismatch draws nothing.
      17 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val fleet = owner as Fleet
        val selectedFleetId = arg as Int?
        if (selectedFleetId != null) {
          if (fleet.a == selectedFleetId) {
            y4_2.b(null, composer, 48)
          }
        }
        return unit
      }
      // Kind 18: a button tagged wallet_screen_dialog_button_tag that calls the callback in owner,
      // with content built from the Context in arg.
      18 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val buttonModifier = androidx.compose.ui.platform.a_2.a(modifier, "wallet_screen_dialog_button_tag")
        val context = arg as Context
        val content = L0.c_2.d(-1375463685, composer, Cj.v_2(4, context))
        F5_2.k(owner as ph.a_2<Unit>, buttonModifier, false, null, null, null, content, composer, 805306416, 508)
        return unit
      }
      // Kind 19: shows the text that owner's q gives for the Context in arg, with every style
      // argument at its default.
      19 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        P1_2.b((owner as qd.c_2).q(arg as Context), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
          null, composer, 0, 0, 131070)
        return unit
      }
      // Kind 20: builds the map node in place, pushes its settings through indexed setters, then
      // runs fa.I_2.d and hands camera content to the lambda in arg.
      20 -> {
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val impl = composer as D0.q_2
        impl.V(-2039993954)
        // The applier is cast to fa.n, whose e is used for accessibility and whose d is the map
        // used by every setter below.
        val applier = impl.a
        val mapApplier = applier as fa.n
        val mapState = owner as fa.T_2
        if (mapState.a.value as Boolean) {
          // Hide the map view's own content from accessibility services
          mapApplier.e.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        }
        val density = impl.k(h0_2.f) as K1.b
        val layoutDirection = impl.k(h0_2.l) as K1.k_2
        impl.V(-513396093)
        val stateChanged = impl.f(mapState)
        val map = mapApplier.d
        // Non-short-circuit or runs all four checks on every pass; a change to the state, map,
        // density or direction rebuilds the node factory.
        val changed = stateChanged or impl.h(map) or impl.f(density) or impl.f(layoutDirection)
        var nodeFactory = impl.L()
        if (changed || nodeFactory === empty) {
          nodeFactory = fa.O_2(mapState, map, density, layoutDirection)
          impl.f0(nodeFactory)
        }
        impl.p(false)
        if (applier !is fa.n) {
          D0.d_2.M()
          throw NullPointerException()
        }
        // After Q and setting q, O selects whether the stored node factory is passed to l or i0 is
        // called.
        impl.Q(null, 125, null, 1)
        impl.q = true
        if (impl.O) {
          impl.l(nodeFactory as ph.a_2<Any?>)
        } else {
          impl.i0()
        }
        // Push each map property to the node; the setter index selects the property
        D0.d_2.g0(impl, density, Q_2.b)
        D0.d_2.g0(impl, layoutDirection, Q_2.d)
        D0.d_2.g0(impl, mapState.b.value as String?, Q_2.e)
        D0.d_2.g0(impl, mapState.d.value as k0_2?, fa.P_2(map, 16))
        if (mapState.e.value != null) {
          throw ClassCastException()
        }
        D0.d_2.b0(impl, null, fa.P_2(map, 17))
        mapState.a()
        D0.d_2.b0(impl, false, fa.P_2(map, 18))
        mapState.a()
        D0.d_2.b0(impl, false, fa.P_2(map, 19))
        mapState.a()
        D0.d_2.b0(impl, false, fa.P_2(map, 20))
        mapState.a()
        D0.d_2.b0(impl, false, fa.P_2(map, 21))
        mapState.a()
        D0.d_2.b0(impl, null, fa.P_2(map, 0))
        mapState.a()
        D0.d_2.b0(impl, null, fa.P_2(map, 1))
        mapState.a()
        D0.d_2.b0(impl, fa.M_2.NORMAL, fa.P_2(map, 2))
        mapState.a()
        // 21.0f and 3.0f go to indices 3 and 4, index 2 gets NORMAL from fa.M_2, and index 5 gets
        // the nullable Int in mapState.h.
        D0.d_2.b0(impl, 21.0f, fa.P_2(map, 3))
        mapState.a()
        D0.d_2.b0(impl, 3.0f, fa.P_2(map, 4))
        D0.d_2.b0(impl, mapState.h.value as Int?, fa.P_2(map, 5))
        // Indices 6, 8, 9, 10, 13 and 14 take fields of mapState.b(), while 7, 11, 12 and 15 are
        // set to true.
        D0.d_2.b0(impl, mapState.b().a, fa.P_2(map, 6))
        mapState.b()
        D0.d_2.b0(impl, true, fa.P_2(map, 7))
        D0.d_2.b0(impl, mapState.b().b_4, fa.P_2(map, 8))
        D0.d_2.b0(impl, mapState.b().c, fa.P_2(map, 9))
        D0.d_2.b0(impl, mapState.b().d, fa.P_2(map, 10))
        mapState.b()
        D0.d_2.b0(impl, true, fa.P_2(map, 11))
        mapState.b()
        D0.d_2.b0(impl, true, fa.P_2(map, 12))
        D0.d_2.b0(impl, mapState.b().e, fa.P_2(map, 13))
        D0.d_2.b0(impl, mapState.b().f, fa.P_2(map, 14))
        mapState.b()
        D0.d_2.b0(impl, true, fa.P_2(map, 15))
        val cameraState = mapState.c
        D0.d_2.g0(impl, cameraState.value as fa.d_2, Q_2.c)
        impl.p(true)
        impl.p(false)
        fa.I_2.d(impl, 0)
        // The camera value is read again from mapState.c, so the content below sees the same
        // camera that was just pushed to the node.
        D0.d_2.a(fa.e_2.a.a(cameraState.value as fa.d_2), arg as ph.d_2<Any?, Any?, Any?>, impl, 8)
        return unit
      }
      21 -> {
        // Kinds 21 to 28 return the helper's result, which is the same unit value the inline
        // branches return.
        return measuredLabel(composerArg, changedArg)
      }
      22 -> {
        return customContent(composerArg, changedArg)
      }
      23 -> {
        return sheetTopBar(composerArg, changedArg)
      }
      24 -> {
        return primaryButtonContent(composerArg, changedArg)
      }
      25 -> {
        return coloredLabel(composerArg, changedArg)
      }
      26 -> {
        return twoLineText(composerArg, changedArg)
      }
      27 -> {
        return vehicleContent(composerArg, changedArg)
      }
      28 -> {
        return optionsContent(composerArg, changedArg)
      }
      else -> {
        // Default for any other kind: a top bar built from the td.e0_2 in owner, with back and
        // close callbacks derived from the onEvent in arg.
        val composer = composerArg as D0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skipping = composer as D0.q_2
          if (skipping.C()) {
            skipping.P()
            return unit
          }
        }
        val impl = composer as D0.q_2
        impl.V(-1288163598)
        val onEvent = arg as Function1<Any?, Unit>
        val eventChanged = impl.f(onEvent)
        var onBack = impl.L()
        if (eventChanged || onBack === empty) {
          // The back callback uses mode 16 and close uses 17, both from the same onEvent, and each
          // is rebuilt when onEvent changes.
          onBack = pk.d_2(onEvent, 16)
          impl.f0(onBack)
        }
        impl.p(false)
        val screenState = owner as td.e0_2
        // The top-bar state comes from owner's b given the back callback, and enabled is the
        // negation of owner's a().
        val topBarState = screenState.b(onBack as ph.a_2<Unit>)
        val enabled = !screenState.a()
        impl.V(-1288155616)
        val eventChangedAgain = impl.f(onEvent)
        var onClose = impl.L()
        if (eventChangedAgain || onClose === empty) {
          onClose = pk.d_2(onEvent, 17)
          impl.f0(onClose)
        }
        impl.p(false)
        // The call shape matches kind 23, but the second flag comes from screenState.b_4 instead
        // of a back-navigation query.
        K3_2.c(0.0f, 0, impl, topBarState, onClose as ph.a_2<Unit>, screenState.b_4, enabled)
        return unit
      }
    }
  }
}
