/*
 * Declares an abstract card contract and, in its companion, a switch renderer that is given its
 * composer and two bitmasks explicitly. The renderer folds per-parameter change bits into
 * changedFlags and allFlags. It then either skips or resolves omitted parameters, builds a
 * sixteen-color E3_2 from AppColors, Palette and the color-scheme local, and emits a box holding
 * SwitchComponents.Switch and an optional progress indicator. Last, it registers a lambda that
 * reruns the renderer with the resolved values.
 */
package app.ui.payment2

import A0.E3_2
import A0.d0_2
import D0.d_2
import D0.l_2
import D0.m_2
import J.K_2
import P7.G4_2
import P7.M_2
import W0.T_2
import W0.v_2
import app.theme.AppColors
import app.theme.AppColorsLocal
import app.theme2.Palette
import g0.k_2
import h0.r_2
import ui.layout.j_2
import tormevan.core.ui.components.SwitchComponents

abstract class PaymentCardContentBase {

    abstract fun matchesCard(card: n1.h_2): Boolean

    abstract fun resolveCardAction(card: n1.h_2): Any?

    companion object {

        /**
         * Switch in a box, written in compiled Compose form with an explicit composer.
         * While [isLoading] the switch is fully transparent and a progress indicator is shown;
         * with [keepColorsWhenDisabled] the disabled colors equal the enabled ones.
         */
        @JvmStatic
        fun PaymentCardContent(
            checked: Boolean,
            onCheckedChange: Function1<Boolean, Unit>,
            modifier: P0.q_2?,
            enabled: Boolean,
            interactionSource: k_2?,
            keepColorsWhenDisabled: Boolean,
            colors: E3_2?,
            isLoading: Boolean,
            composer: m_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as D0.q_2
            composerImpl.X(-2088089687)
            var changedFlags: Int
            // Each parameter owns a bit group in changed. When the caller left a group at zero,
            // the composer is asked and 4 or 2 is recorded; for example, changed = 0 with
            // g(checked) true gives changedFlags = 4.
            if ((changed and 6) == 0) {
                changedFlags = (if (composerImpl.g(checked)) 4 else 2) or changed
            } else {
                changedFlags = changed
            }
            if ((changed and 0x30) == 0) {
                changedFlags = changedFlags or (if (composerImpl.h(onCheckedChange)) 32 else 16)
            }
            // Bits of defaults mark omitted parameters: 4 for modifier, 8 for enabled, 0x20 for
            // keepColorsWhenDisabled and 0x80 for isLoading. An omitted parameter gets both bits
            // of its group (0x180, 0xc00, 0x30000, 0xc00000) without asking the composer.
            val modifierDefault = defaults and 4
            var actualModifier: P0.q_2?
            if (modifierDefault != 0) {
                changedFlags = changedFlags or 0x180
                actualModifier = modifier
            } else if ((changed and 0x180) == 0) {
                actualModifier = modifier
                changedFlags = changedFlags or (if (composerImpl.f(modifier)) 256 else 128)
            } else {
                actualModifier = modifier
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                changedFlags = changedFlags or 0xc00
            } else if ((changed and 0xc00) == 0) {
                changedFlags = changedFlags or (if (composerImpl.g(enabled)) 2048 else 1024)
            }
            // The interactionSource group 0x6000 is always set, so that parameter is never
            // compared. colors gets 0x80000 only when its group in changed is empty.
            var allFlags = changedFlags or 0x6000
            val keepColorsDefault = defaults and 0x20
            if (keepColorsDefault != 0) {
                allFlags = 0x36000 or changedFlags
            } else if ((0x30000 and changed) == 0) {
                allFlags = allFlags or (if (composerImpl.g(keepColorsWhenDisabled)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                allFlags = allFlags or 0x80000
            }
            val loadingDefault = defaults and 0x80
            if (loadingDefault != 0) {
                allFlags = allFlags or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                allFlags = allFlags or (if (composerImpl.g(isLoading)) 8388608 else 4194304)
            }
            var actualEnabled = enabled
            var actualKeepColors = keepColorsWhenDisabled
            var actualLoading = isLoading
            val actualInteractionSource: k_2?
            val actualColors: E3_2?
            if ((0x492493 and allFlags) == 4793490 && composerImpl.C()) {
                composerImpl.P()
                actualInteractionSource = interactionSource
                actualColors = colors
            } else {
                composerImpl.R()
                val modifierCompanion = P0.n.a
                val switchFlags: Int
                // Bit 0 of changed is set by the rerun lambda below. On that path, when
                // composerImpl.A() is false, the passed values are kept and defaults are not
                // reapplied.
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.P()
                    actualInteractionSource = interactionSource
                    switchFlags = allFlags and 0x380000.inv()
                    actualColors = colors
                } else {
                    if (modifierDefault != 0) {
                        actualModifier = modifierCompanion
                    }
                    if (enabledDefault != 0) {
                        actualEnabled = true
                    }
                    composerImpl.V(-5000268)
                    val remembered = composerImpl.L()
                    // The value from L() is used unless it equals l_2.a, in which case a0.f0_2.i
                    // supplies one. Either way the result is cast to k_2.
                    actualInteractionSource =
                        (if (remembered == l_2.a) a0.f0_2.i(composerImpl) else remembered) as k_2
                    composerImpl.p(false)
                    // An omitted keepColorsWhenDisabled resolves to false, so the disabled colors
                    // are derived below.
                    actualKeepColors = if (keepColorsDefault != 0) false else actualKeepColors
                    composerImpl.V(890743664)
                    val thumbColor = v_2.f
                    val uncheckedThumb = Palette.uncheckedThumb
                    composerImpl.V(-1555553176)
                    val colorsLocal = AppColorsLocal.localColors
                    val appColors = composerImpl.k(colorsLocal) as AppColors
                    composerImpl.p(false)
                    val checkedTrack = appColors.primary()
                    val uncheckedTrack = Palette.uncheckedTrack
                    val borderColor = v_2.l
                    val disabledCheckedTrack: Long
                    // With actualKeepColors false, the disabled checked track is primary passed
                    // through v_2.c with 0.5f and then T_2.n with thumbColor. The disabled
                    // unchecked thumb uses 0.4f instead.
                    if (actualKeepColors) {
                        composerImpl.V(-1657972394)
                        composerImpl.V(-1555553176)
                        val disabledColors = composerImpl.k(colorsLocal) as AppColors
                        composerImpl.p(false)
                        disabledCheckedTrack = disabledColors.primary()
                        composerImpl.p(false)
                    } else {
                        composerImpl.V(-1657917586)
                        composerImpl.V(-1555553176)
                        val disabledColors = composerImpl.k(colorsLocal) as AppColors
                        composerImpl.p(false)
                        disabledCheckedTrack = T_2.n(v_2.c(disabledColors.primary(), 0.5f), thumbColor)
                        composerImpl.p(false)
                    }
                    val disabledUncheckedThumb =
                        if (actualKeepColors) uncheckedThumb else v_2.c(uncheckedThumb, 0.4f)
                    val disabledUncheckedTrack =
                        if (actualKeepColors) uncheckedTrack else T_2.n(v_2.c(uncheckedTrack, 0.5f), thumbColor)
                    // Icon colors ignore actualKeepColors. Both disabled icons use 0.38f and are
                    // combined with field p of the d0_2 local.
                    val checkedIcon = A0.f0_2.d(composerImpl, 11)
                    val uncheckedIcon = A0.f0_2.d(composerImpl, 39)
                    val disabledCheckedIconBase = v_2.c(A0.f0_2.d(composerImpl, 18), 0.38f)
                    val colorSchemeLocal = A0.f0_2.a
                    val disabledCheckedIcon =
                        T_2.n(disabledCheckedIconBase, (composerImpl.k(colorSchemeLocal) as d0_2).p)
                    val disabledUncheckedIcon = T_2.n(
                        v_2.c(A0.f0_2.d(composerImpl, 39), 0.38f),
                        (composerImpl.k(colorSchemeLocal) as d0_2).p
                    )
                    // Sixteen colors in four groups, named by the locals as checked, unchecked,
                    // disabled checked and disabled unchecked. Each group runs thumb, track,
                    // border, icon, with borderColor in every group.
                    actualColors = E3_2(
                        thumbColor, checkedTrack, borderColor, checkedIcon,
                        uncheckedThumb, uncheckedTrack, borderColor, uncheckedIcon,
                        thumbColor, disabledCheckedTrack, borderColor, disabledCheckedIcon,
                        disabledUncheckedThumb, disabledUncheckedTrack, borderColor, disabledUncheckedIcon
                    )
                    composerImpl.p(false)
                    switchFlags = allFlags and 0x380000.inv()
                    if (loadingDefault != 0) {
                        actualLoading = false
                    }
                }
                composerImpl.q()
                // The box takes actualModifier. The switch gets its own modifier built from
                // P0.n.a, so the caller's modifier applies only to the box.
                val boxPolicy = r_2.e(P0.b.f, false)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = P0.a_2.c(composerImpl, actualModifier)
                val nodeConstructor = j_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                d_2.b0(composerImpl, boxPolicy, j_2.f)
                d_2.b0(composerImpl, localMap, j_2.e)
                val setCompoundHash = j_2.g
                if (composerImpl.O || composerImpl.L() != compoundKey) {
                    K_2.s(compoundKey, composerImpl, compoundKey, setCompoundHash)
                }
                d_2.b0(composerImpl, materialized, j_2.d)
                // The last argument repacks switchFlags as follows. Bits 1 to 6 stay. Enabled's
                // bits 10 to 12 shift by 3, so 0xc00 becomes 0x6000. interactionSource's bits 13
                // to 15 shift by 6, so 0x6000 becomes 0x180000. Modifier and keepColors bits are
                // dropped.
                SwitchComponents.Switch(
                    checked,
                    onCheckedChange,
                    M_2.a(modifierCompanion, if (actualLoading) 0.0f else 1.0f),
                    actualEnabled,
                    actualColors,
                    actualInteractionSource,
                    composerImpl,
                    (switchFlags and 0x7e) or ((switchFlags shl 3) and 0xe000) or ((switchFlags shl 6) and 0x380000)
                )
                composerImpl.V(1738051947)
                if (actualLoading) {
                    composerImpl.V(-1555553176)
                    val indicatorColors = composerImpl.k(AppColorsLocal.localColors) as AppColors
                    composerImpl.p(false)
                    // The primary color is read again from AppColorsLocal for the indicator.
                    G4_2.a(0.0f, 0, 5, indicatorColors.primary(), composerImpl, null)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            // When t() returns a scope, its d field gets a rerun with the resolved values, the
            // same defaults and bit 0 of changed set.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Any? ->
                    PaymentCardContent(
                        checked,
                        onCheckedChange,
                        actualModifier,
                        actualEnabled,
                        actualInteractionSource,
                        actualKeepColors,
                        actualColors,
                        actualLoading,
                        nextComposer as m_2,
                        d_2.h0(changed or 1),
                        defaults
                    )
                }
            }
        }
    }
}
