/*
 * Builds a selector-row label with an optional inline icon, and copies an appearance object into
 * the fields of Hf.l_2. showSelectorLabel appends icon and spacer placeholders to an annotated
 * string and supplies inlineContent entries under the same keys, then renders the text in a row.
 * applyAppearance writes colours, shapes and typography first, then the primary-button settings.
 * The button settings fall back to values computed earlier in the same call.
 */
package app.ui.payment

import app.core.l7_2

fun showSelectorLabel(
    icon: Int?,
    label: String,
    labelColor: Long,
    modifier: P0.q_2,
    isEnabled: Boolean,
    composer: D0.m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as D0.q_2
    composerImpl.X(-470687082)
    // Bit 1 of defaults marks icon as omitted: its slot is set to 6 unchecked and, when composing,
    // actualIcon becomes null even if a value was passed.
    val iconDefault = defaults and 1
    val dirty: Int
    var actualIcon: Int?
    if (iconDefault != 0) {
        dirty = changed or 6
        actualIcon = icon
    } else {
        actualIcon = icon
        dirty = (if (composerImpl.f(icon)) 4 else 2) or changed
    }
    // label and labelColor are always checked; modifier only when its 0xc00 bits in changed are
    // zero; isEnabled always adds 16384 or 8192.
    val dirty2 = dirty or (if (composerImpl.f(label)) 32 else 16) or (if (composerImpl.e(labelColor)) 256 else 128)
    val dirty3 = (if ((changed and 0xc00) == 0) {
        dirty2 or (if (composerImpl.f(modifier)) 2048 else 1024)
    } else {
        dirty2
    }) or (if (composerImpl.g(isEnabled)) 16384 else 8192)
    // 9362 = 2+16+128+1024+8192 with bit 0 clear; an omitted icon's 6 still holds the 2 bit, so it
    // does not prevent skipping.
    if ((dirty3 and 0x2493) == 9362 && composerImpl.C()) {
        composerImpl.P()
    } else {
        if (iconDefault != 0) {
            actualIcon = null
        }
        val centerVertically = P0.b.k
        composerImpl.W(693286680)
        val rowPolicy = h0.r0_2.b(h0.l_2.a, centerVertically, composerImpl, 48)
        composerImpl.W(-1323940314)
        val keyHash = composerImpl.P
        val localMap = composerImpl.m()
        val nodeConstructor = o1.j_2.b
        val rowContent = m1.Z_2.h(modifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.i0()
        }
        D0.d_2.b0(composerImpl, rowPolicy, o1.j_2.f)
        D0.d_2.b0(composerImpl, localMap, o1.j_2.e)
        val setKeyHash = o1.j_2.g
        if (composerImpl.O || composerImpl.L() != keyHash) {
            J.K_2.s(keyHash, composerImpl, keyHash, setKeyHash)
        }
        rowContent.invoke(D0.G0_2(composerImpl), composerImpl, 0)
        composerImpl.W(2058660585)
        val builder = x1.c_2()
        // Placeholders precede the label, and their keys are the same strings used as
        // inlineContent keys below; renaming one side alone breaks the pairing.
        if (actualIcon != null) {
            p0.b0_2.o(builder, "lpm_selector_text_icon", "[icon]")
            p0.b0_2.o(builder, "lpm_selector_spacing", "[spacer]")
        }
        builder.b(label)
        val annotatedString = builder.j()
        val textStyle = (composerImpl.k(u0.R1_2.b) as u0.Q1_2).l
        composerImpl.V(-1309058235)
        val inlineContent = LinkedHashMap<String, p0.X_2>()
        composerImpl.V(-1309057319)
        // Uses the same null test as the annotation step, so the map holds both entries or none.
        if (actualIcon != null) {
            val iconRes: Int = actualIcon
            val iconSize = 1f
            // Width and height come from identical calls, so the icon placeholder has equal sides.
            val iconWidth = l7_2.g(8589934592L, iconSize)
            val iconHeight = l7_2.g(8589934592L, iconSize)
            // The icon gets labelColor unchanged, while the text switches to W0.v_2.c(labelColor,
            // 0.6f) when isEnabled is false.
            val iconContent = L0.c_2.d(2068358341, composerImpl, Xk.J_2(iconRes, 1, labelColor))
            val iconPlaceholder = x1.v_2(4, iconWidth, iconHeight)
            val iconWrapper = Lf.g_2(iconContent, 2)
            val iconLambda = L0.b(true, -905386904, iconWrapper)
            inlineContent["lpm_selector_text_icon"] = p0.X_2(iconPlaceholder, iconLambda)
            val spacerWidth = l7_2.c(0.4)
            val spacerHeight = l7_2.g(8589934592L, 0f)
            val spacerContent = fd.b.a
            val spacerPlaceholder = x1.v_2(4, spacerWidth, spacerHeight)
            val spacerWrapper = Lf.g_2(spacerContent, 2)
            val spacerLambda = L0.b(true, -905386904, spacerWrapper)
            inlineContent["lpm_selector_spacing"] = p0.X_2(spacerPlaceholder, spacerLambda)
        }
        composerImpl.p(false)
        composerImpl.p(false)
        u0.P1_2.c(
            annotatedString, null, if (isEnabled) labelColor else W0.v_2.c(labelColor, 0.6f), 0L, 0L, null, 0L, 2,
            false, 1, 0, inlineContent, null, textStyle, composerImpl, 0,
            3120, 88058
        )
        A0.k3_2.l(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // Captures actualIcon, which is null after composing with icon omitted, plus the original
        // changed and defaults.
        scope.d = bj.j_2(actualIcon, label, labelColor, modifier, isEnabled, changed, defaults)
    }
}

/**
 * Light colours go to Hf.l_2.b on base Hf.m_2.a and dark ones to Hf.l_2.a on Hf.m_2.b; each colour
 * passes through W0.T_2.c, and the nested call is u0.P_2.d for light but u0.P_2.c for dark.
 */
fun applyAppearance(appearance: Pe.i0_2) {
    val lightColors = appearance.a
    val lightPrimary = lightColors.a
    Hf.l_2.b = Hf.j_2.a(
        Hf.m_2.a,
        W0.T_2.c(lightColors.c),
        W0.T_2.c(lightColors.d),
        W0.T_2.c(lightColors.e),
        W0.T_2.c(lightColors.f),
        W0.T_2.c(lightColors.h),
        W0.T_2.c(lightColors.i),
        W0.T_2.c(lightColors.j),
        u0.P_2.d(
            W0.T_2.c(lightPrimary), 0L, 0L, W0.T_2.c(lightColors.b), W0.T_2.c(lightColors.k), 0L, 0L,
            W0.T_2.c(lightColors.g), 2974
        ),
        32
    )
    val darkColors = appearance.b
    val darkPrimary = darkColors.a
    Hf.l_2.a = Hf.j_2.a(
        Hf.m_2.b,
        W0.T_2.c(darkColors.c),
        W0.T_2.c(darkColors.d),
        W0.T_2.c(darkColors.e),
        W0.T_2.c(darkColors.f),
        W0.T_2.c(darkColors.h),
        W0.T_2.c(darkColors.i),
        W0.T_2.c(darkColors.j),
        u0.P_2.c(
            W0.T_2.c(darkPrimary), 0L, 0L, W0.T_2.c(darkColors.b), W0.T_2.c(darkColors.k), 0L, 0L,
            W0.T_2.c(darkColors.g), 2974
        ),
        32
    )
    val shapes = appearance.c
    val cornerRadius = shapes.a
    val borderWidth = shapes.b
    // cornerRadius and borderWidth stay in locals because the button shape falls back to them.
    Hf.l_2.c = Hf.k_2(cornerRadius, borderWidth)
    val defaultTypography = Hf.m_2.d
    val typography = appearance.d
    // Copies the default typography Hf.m_2.d except its fourth field, taken from typography.a, and
    // its eleventh, taken from typography.b.
    Hf.l_2.d = Hf.q_2(
        defaultTypography.a,
        defaultTypography.b,
        defaultTypography.c,
        typography.a,
        defaultTypography.e,
        defaultTypography.f,
        defaultTypography.g,
        defaultTypography.h,
        defaultTypography.i,
        defaultTypography.j,
        typography.b,
        defaultTypography.l,
        defaultTypography.m,
        defaultTypography.n_2,
        defaultTypography.o,
        defaultTypography.p,
        defaultTypography.q,
        defaultTypography.r
    )
    val primaryButton = appearance.e
    // Button colors fall back to the primary color of the matching palette
    val lightButtonColors = primaryButton.a
    val lightBackground = lightButtonColors.a
    val lightButton = Hf.f_2(
        W0.T_2.c(lightBackground ?: lightPrimary),
        W0.T_2.c(lightButtonColors.b),
        W0.T_2.c(lightButtonColors.c),
        W0.T_2.c(lightButtonColors.d),
        W0.T_2.c(lightButtonColors.e)
    )
    val darkButtonColors = primaryButton.b
    val darkBackground = darkButtonColors.a
    val darkButton = Hf.f_2(
        W0.T_2.c(darkBackground ?: darkPrimary),
        W0.T_2.c(darkButtonColors.b),
        W0.T_2.c(darkButtonColors.c),
        W0.T_2.c(darkButtonColors.d),
        W0.T_2.c(darkButtonColors.e)
    )
    val buttonShape = primaryButton.c
    // Each shape field falls back separately, so a button may mix its own radius with the global
    // border width.
    val buttonCornerRadius = buttonShape.a ?: cornerRadius
    val buttonBorderWidth = buttonShape.b ?: borderWidth
    val buttonShapes = Hf.g_2(buttonCornerRadius, buttonBorderWidth)
    val buttonTypography = primaryButton.d
    // A null button font family uses typography.b, the same value placed in the eleventh
    // typography field.
    val fontFamily = buttonTypography.a ?: typography.b
    val fontSizeSp = buttonTypography.b
    val fontSize: Long
    if (fontSizeSp != null) {
        fontSize = l7_2.g(4294967296L, fontSizeSp)
    } else {
        // Scale the default font size by the typography size factor
        val defaultFontSize = defaultTypography.i
        l7_2.a(defaultFontSize)
        // The 0xff00000000 mask keeps bits 32 to 39 of defaultFontSize while the value becomes
        // K1.m_2.c of it times typography.a, e.g. 14 × 1.5 = 21.
        fontSize = l7_2.g(0xff00000000L and defaultFontSize, K1.m_2.c(defaultFontSize) * typography.a)
    }
    val buttonFont = Hf.i_2(fontFamily, fontSize)
    // Written last, bundling both button colour sets, the shape and the font.
    Hf.l_2.e = Hf.h_2(lightButton, darkButton, buttonShapes, buttonFont)
}
