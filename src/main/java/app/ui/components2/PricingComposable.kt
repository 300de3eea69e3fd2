/*
 * Draws one of four pricing or top-up UI pieces: a clickable panel, a badge heading, a
 * pricing-package card or a top-up option tile. Each constructor stores a fixed `kind` tag and
 * packs its callback or modifier into `payload` and its content into `item`. `invoke()` branches
 * on `kind` and casts those two fields back. The casts are correct only because each constructor
 * pairs its tag with exactly these types. `isHighlighted` and `isExpanded` are read differently in
 * each branch, for example as enabled/selected, as colour choice or as padding size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION", "UNCHECKED_CAST")

package app.ui.components2

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import app.ui.pricing.packageRow
import app.theme.AppTheme as PaymentTheme
import app.ui.components.BottomPanel
import androidx.compose.material3.Text as WeightedLabel
import app.ui.modifier.appClickable as tappable
import androidx.compose.material3.Text as LabelText
import com.stripe.android.uicore.StripeTheme as BrandTheme
import app.theme.LocalAppColors as LocalBadgeColors
import com.stripe.android.uicore.getBackgroundColor as promoBackgroundColor
import com.stripe.android.uicore.getOnBackgroundColor as promoTextColor
import app.theme2.Palette
import app.theme.LocalAppColors as LocalBrandColors
import java.util.Locale
import tormevan.rider.data.payment.TopUpOption
import tormevan.rider.data.rent.PricingPackage

/**
 * Callers build an instance with the constructor for the piece they want, then call it like a
 * composable function.
 */
class PricingComposable {
    /**
     * Holds one of the companion tag values; `invoke()` treats any value other than 0–2 as the
     * top-up tile.
     */
    val kind: Int
    /**
     * Holds a `() -> Unit` click handler for CLICKABLE, PACKAGE and RIDER, and a `Modifier` for
     * HEADING.
     */
    val payload: Any?
    val isHighlighted: Boolean
    val isExpanded: Boolean
    /**
     * Holds a composable lambda, a `PricingPackage`, a `String` or a `TopUpOption`, depending on
     * `kind`.
     */
    val item: Any?

    constructor(onClick: () -> Unit, isHighlighted: Boolean, isExpanded: Boolean, content: @Composable () -> Unit) {
        // For this kind, `isHighlighted` becomes BottomPanel's `enabled` and `isExpanded` becomes
        // its `selected`.
        kind = CLICKABLE
        this.payload = onClick
        this.isHighlighted = isHighlighted
        this.isExpanded = isExpanded
        this.item = content
    }

    constructor(pricingPackage: PricingPackage, isHighlighted: Boolean, isExpanded: Boolean, onClick: () -> Unit) {
        kind = PACKAGE
        this.item = pricingPackage
        this.isHighlighted = isHighlighted
        this.isExpanded = isExpanded
        this.payload = onClick
    }

    constructor(isHighlighted: Boolean, modifier: Modifier, isExpanded: Boolean, text: String) {
        // Only this kind stores a `Modifier` in `payload`; no click handler is kept.
        kind = HEADING
        this.isHighlighted = isHighlighted
        this.payload = modifier
        this.isExpanded = isExpanded
        this.item = text
    }

    constructor(isHighlighted: Boolean, isExpanded: Boolean, onClick: () -> Unit, option: TopUpOption) {
        // The RIDER tag has no dedicated branch; `invoke()` reaches it through `else`.
        kind = RIDER
        this.isHighlighted = isHighlighted
        this.isExpanded = isExpanded
        this.payload = onClick
        this.item = option
    }


    companion object {

        const val CLICKABLE = 0
        const val HEADING = 1
        const val PACKAGE = 2
        const val RIDER = 3

    }

    @Composable
    operator fun invoke() {
        // Each branch casts `payload` and `item` to the types its constructor stored; a mismatched
        // pair would throw ClassCastException here.
        when (kind) {
            CLICKABLE -> {
                BottomPanel(
                    enabled = isHighlighted,
                    selected = isExpanded,
                    onClick = payload as () -> Unit,
                    content = { (item as @Composable () -> Unit)() },
                    modifier = Modifier
                )
            }
            HEADING -> {
                // Highlighted badges take both colours from Stripe's primary button style,
                // resolved against the current context; plain badges use the app's badge colour
                // locals.
                val backgroundColor = if (isHighlighted) {
                    Color(BrandTheme.primaryButtonStyle.promoBackgroundColor(LocalContext.current))
                } else {
                    LocalBadgeColors.current.background
                }
                val textColor = if (isHighlighted) {
                    Color(BrandTheme.primaryButtonStyle.promoTextColor(LocalContext.current))
                } else {
                    LocalBadgeColors.current.content
                }
                // The caller's modifier comes first, so its size and placement apply outside the
                // badge background. Expanded badges are tighter: 4dp by 0dp padding instead of 6dp
                // by 4dp.
                Box(
                    modifier = (payload as Modifier)
                        .background(backgroundColor, MaterialTheme.shapes.small)
                        .padding(
                            horizontal = if (isExpanded) 4.dp else 6.dp,
                            vertical = if (isExpanded) 0.dp else 4.dp
                        )
                ) {
                    var text = item as String
                    if (isHighlighted) {
                        // English gets a plain prefix, other languages keep the bare text
                        val context = LocalContext.current
                        val configuration = context.resources.configuration
                        // API 24 and later expose a locale list, so the first entry is used; older
                        // versions only have the single deprecated `locale` field.
                        val locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales.get(0) else configuration.locale
                        // Only an English first locale gets the prefix: "Save 20%" becomes "Get
                        // Save 20%". Highlighted badges in other languages show `item` unchanged.
                        if (locale.language == Locale.ENGLISH.language) {
                            text = "Get $text"
                        }
                    } else {
                        // Non-highlighted text is not shown raw; it is passed as the format
                        // argument of this string resource.
                        text = stringResource(2132018226, text)
                    }
                    Text(
                        text = text,
                        color = textColor,
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = BrandTheme.typographyMutable.xSmallFontSize)
                    )
                }
            }
            PACKAGE -> {
                // PACKAGE card: background is mint when recommended; otherwise 4%-alpha primary
                // when highlighted, else transparent. The border is primary only when highlighted
                // and not recommended; every other case uses the outline colour.
                val shape = RoundedCornerShape(18.dp)
                var backgroundColor = PaymentTheme.colors.primary.copy(alpha = 0.04f)
                // Outer padding is applied before `clip`, so the 24dp side and 16dp top margins
                // sit outside the rounded clip.
                val clipped = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                    .clip(shape)
                val pricingPackage = item as PricingPackage
                // Comparing with `true` treats any other value, including null, as not
                // recommended.
                if (pricingPackage.isRecommended == true) {
                    backgroundColor = Palette.mint
                } else if (!isHighlighted) {
                    backgroundColor = Color.Transparent
                }
                val borderColor = if (pricingPackage.isRecommended == true) {
                    Palette.outline
                } else if (isHighlighted) {
                    PaymentTheme.colors.primary
                } else {
                    Palette.outline
                }
                val onClick = payload as () -> Unit
                // Background and border come before the click modifier, and inner padding comes
                // last, so the tappable area includes the padding. Clicks are wired only when
                // `isExpanded` is true; a collapsed card ignores taps.
                Column(
                    modifier = clipped
                        .background(backgroundColor)
                        .border(1.dp, borderColor, shape)
                        .then(if (isExpanded) Modifier.tappable { onClick() } else Modifier)
                        .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 18.dp)
                ) {
                    BoxWithConstraints {
                        // `packageRow` returns a function that is invoked here with this
                        // BoxWithConstraints scope.
                        packageRow(isHighlighted, pricingPackage)(this)
                    }
                    Row(modifier = Modifier.padding(top = 4.dp)) {
                        // The `weight` lets the description fill the width left after the
                        // indicator, wrapping to at most three lines.
                        WeightedLabel(
                            text = pricingPackage.description,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .weight(1f),
                            color = if (isHighlighted) PaymentTheme.colors.primary else Palette.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 22.sp,
                            maxLines = 3
                        )
                        // The indicator slot exists only on expanded cards. When highlighted it is
                        // a 20dp primary circle with an icon; otherwise an empty 20dp box keeps
                        // the description width unchanged.
                        if (isExpanded) {
                            Box(modifier = Modifier.padding(top = 1.dp)) {
                                if (isHighlighted) {
                                    Box(
                                        modifier = Modifier
                                            .size(20.dp)
                                            .clip(CircleShape)
                                            .background(PaymentTheme.colors.primary),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Icon(
                                            painter = painterResource(2131230930),
                                            contentDescription = null,
                                            tint = PaymentTheme.colors.onPrimary
                                        )
                                    }
                                } else {
                                    Box(modifier = Modifier.size(20.dp))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Handles RIDER and any unrecognised tag as a top-up tile built from the
                // `TopUpOption`.
                val option = item as TopUpOption
                val onClick = payload as () -> Unit

                // Aligned as a child of the enclosing Box
                Column(modifier = with(BoxScopeInstance) { Modifier.fillMaxWidth().align(Alignment.BottomCenter) }
                    .padding(start = 6.dp, top = 6.dp, end = 6.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background((if (isHighlighted) LocalBrandColors.current.accent else Palette.outline).copy(alpha = 0.1f))
                    .border(
                        1.dp,
                        if (isHighlighted) LocalBrandColors.current.accent else Palette.outline,
                        RoundedCornerShape(11.dp)
                    )
                    .then(if (isExpanded) Modifier.tappable { onClick() } else Modifier)
                    .padding(start = 8.dp, top = 19.dp, end = 8.dp, bottom = 19.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // Title and subtitle use the accent colour when highlighted. The tile's border
                    // uses the same colour, and its background uses that colour at 10% alpha.
                    LabelText(
                        text = option.title,
                        color = if (isHighlighted) LocalBrandColors.current.accent else Palette.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 24.sp
                    )
                    val subtitle = option.subtitle
                    // The subtitle line is omitted for both null and empty strings, so the tile
                    // shows only the title.
                    if (!subtitle.isNullOrEmpty()) {
                        LabelText(
                            modifier = Modifier.padding(top = 3.dp),
                            text = subtitle,
                            color = if (isHighlighted) LocalBrandColors.current.accent else Palette.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 14.sp
                        )
                    }
                }
            }
        }
    }

}
