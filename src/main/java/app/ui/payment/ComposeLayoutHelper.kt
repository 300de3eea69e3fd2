/*
 * Places backgroundContent before a scrolling foregroundContent section, with an animated
 * elevation derived from the same scroll state. showLayeredContent folds each argument's change
 * bits into dirty. It then either skips the body or builds two nodes: an outer one holding a Y5.a
 * element around backgroundContent, and an inner one whose modifier scrolls with
 * actualScrollState. checkElementsNotNull separately guards a prefix of an array.
 */
package app.ui.payment

import app.core.Y5
import app.core.g6_2

import androidx.compose.ui.ZIndexElement

fun showLayeredContent(
    backgroundContent: L0.b,
    foregroundContent: L0.b,
    modifier: P0.q_2,
    scrollState: statebridge.E0_2,
    composer: D0.m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as D0.q_2
    composerImpl.X(-2112893485)
    var dirty: Int
    // Each argument has a three-bit slot (6, 0x30, 0x180, 0xc00); when its bits in changed are
    // zero, the composer check records 4 or 2, shifted per slot.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(backgroundContent)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(foregroundContent)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var actualModifier: P0.q_2
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        actualModifier = modifier
    } else if ((changed and 0x180) == 0) {
        actualModifier = modifier
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    } else {
        actualModifier = modifier
    }
    var actualScrollState: statebridge.E0_2
    if ((changed and 0xc00) == 0) {
        val scrollStateBits: Int
        if ((defaults and 8) == 0) {
            actualScrollState = scrollState
            if (composerImpl.f(scrollState)) {
                scrollStateBits = 2048
            } else {
                scrollStateBits = 1024
            }
        } else {
            actualScrollState = scrollState
            scrollStateBits = 1024
        }
        dirty = dirty or scrollStateBits
    } else {
        actualScrollState = scrollState
    }
    // With changed = 0 and every check false, dirty = 2+16+128+1024 = 1170, so the mask test holds
    // and, if C() is true, the body is skipped; a slot holding only its 4 bit fails the test and
    // forces composition.
    if ((dirty and 0x493) == 1170 && composerImpl.C()) {
        composerImpl.P()
    } else {
        composerImpl.R()
        val companion = P0.n.a
        // Otherwise omitted arguments are replaced: bit 4 of defaults gives P0.n.a for modifier,
        // and bit 8 gives a fresh g6_2.e value that discards the passed scrollState and clears its
        // dirty slot.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.P()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                actualModifier = companion
            }
            if ((defaults and 8) != 0) {
                actualScrollState = g6_2.e(0, composerImpl, 1)
                dirty = dirty and 0x1c00.inv()
            }
        }
        composerImpl.q()
        composerImpl.V(398532713)
        // Created from actualScrollState only when L() returns D0.l_2.a, then stored with f0;
        // later passes reuse it even if another scroll state arrives.
        var elevationState = composerImpl.L()
        if (elevationState == D0.l_2.a) {
            elevationState = D0.d_2.H(ek.g_2(2, actualScrollState))
            composerImpl.f0(elevationState)
        }
        val targetElevation = elevationState as D0.c1_2
        composerImpl.p(false)
        val animatedElevation = b0.h_2.a((targetElevation.value as K1.e_2).a, null, composerImpl, 384, 10)
        composerImpl.W(-483455358)
        val verticalArrangement = h0.l_2.c
        val horizontalAlignment = P0.b.m
        val outerPolicy = h0.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        composerImpl.W(-1323940314)
        val outerKeyHash = composerImpl.P
        val outerLocalMap = composerImpl.m()
        val nodeConstructor = o1.j_2.b
        val outerContent = m1.Z_2.h(actualModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = o1.j_2.f
        D0.d_2.b0(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocalMap = o1.j_2.e
        D0.d_2.b0(composerImpl, outerLocalMap, setLocalMap)
        val setKeyHash = o1.j_2.g
        // Written only when O is true or the stored value differs from outerKeyHash.
        if (composerImpl.O || composerImpl.L() != outerKeyHash) {
            J.K_2.s(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
        }
        unnamed.n.x(0, outerContent, D0.G0_2(composerImpl), composerImpl, 2058660585)
        val elevation = (animatedElevation.value as K1.e_2).a
        Y5.a(
            ZIndexElement(), null, 0L, 0L, null, elevation,
            L0.c_2.d(791074657, composerImpl, Hf.o_2(backgroundContent, 8)), composerImpl, 1572870,
            30
        )
        // Only the inner node scrolls; backgroundContent sits outside it.
        val scrollModifier = g6_2.f(h0.d_2.j(companion), actualScrollState, false, 14)
        composerImpl.W(-483455358)
        val innerPolicy = h0.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        composerImpl.W(-1323940314)
        val innerKeyHash = composerImpl.P
        val innerLocalMap = composerImpl.m()
        val innerContent = m1.Z_2.h(scrollModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.i0()
        }
        D0.d_2.b0(composerImpl, innerPolicy, setMeasurePolicy)
        D0.d_2.b0(composerImpl, innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.L() != innerKeyHash) {
            J.K_2.s(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        unnamed.n.x(0, innerContent, D0.G0_2(composerImpl), composerImpl, 2058660585)
        // Shifting right by 3 moves foregroundContent's 0x70 bits into the first slot, e.g. 32
        // becomes 4.
        foregroundContent.invoke(composerImpl, dirty shr 3 and 0xe)
        val insets = h0.V_2.d(composerImpl)
        h0.d_2.b(composerImpl, h0.F_2(insets.e))
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(false)
        A0.k3_2.l(composerImpl, false, false, true, false)
        composerImpl.p(false)
    }
    // When t() returns an object, its d captures the resolved modifier and scroll state plus the
    // original changed and defaults.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = Kf.d1_2(backgroundContent, foregroundContent, actualModifier, actualScrollState, changed, defaults)
    }
}

/**
 * Checks indices 0 until count only, so count must not exceed elements.size; the first null throws
 * NullPointerException whose message includes the index, and count <= 0 checks nothing.
 */
fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException(r.C_2.h(index, "at index "))
        }
    }
}
