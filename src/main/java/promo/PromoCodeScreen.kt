/*
 * Draws the promo code screen: a header with a back action, then either a loading indicator while
 * promoInfo is null or a scrolling form with a code input and one card per discount. A submit
 * panel is laid over the bottom of a Box. Its measured height is written into buttonPanelHeight
 * and read back as bottom padding for the scrolling column, so the last card stays reachable above
 * the panel. Scroll state flows the other way and decides whether the panel casts a shadow and
 * what ScrollEffect is given. The caller holds all state about the code itself, and text changes,
 * apply and submit clicks are only forwarded through the lambdas.
 */
package promo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.theme.AppTheme as ThemeProvider
import app.ui.util.resolveString
import app.ui.input.InputTextField as InputField
import app.ui.sheet.ScrollEffect
import app.ui.components.LoadingIndicator
import app.ui.components.PrimaryButton
import app.ui.components.SubscriptionText
import app.theme.Dimens
import app.ui.StringResolver
import tormevan.rider.data.user.PromoInfoResponse
import app.ui.components2.WeightedButton
import app.ui.components.SubscriptionText as TextField

@Composable
internal fun PromoCodeScreen(
    stringResources: StringResolver,
    onClose: () -> Unit,
    promoInfo: PromoInfoResponse?,
    promoCode: String,
    onCodeChanged: (String) -> Unit,
    onApply: () -> Unit,
    onSubmitClick: () -> Unit,
    isSubmitButtonLoading: Boolean,
) {
    Column(
        modifier = Modifier,
    ) {
        // The header is shown in both branches, so onClose stays reachable even while the loading
        // indicator is up.
        WeightedButton(
            title = stringResources.resolveString("promo.code.title"),
            onBack = onClose,
        )
        // While promoInfo is null the whole form, including the submit button, is replaced by
        // LoadingIndicator.
        if (promoInfo != null) {
            // Box lets the submit panel, declared after the column, draw on top of it and be
            // pinned to the bottom edge with align.
            Box {
                val scrollState = rememberScrollState()
                // Measured height of the bottom submit panel, kept clear at the bottom of the scrolling content
                val buttonPanelHeight = remember { mutableIntStateOf(1) }
                // Pixels become dp with the current density: for example, a 300 px panel at
                // density 2.0 gives 150.dp of bottom padding.
                val bottomPadding = with(LocalDensity.current) { buttonPanelHeight.intValue.toDp() }
                // Padding comes before verticalScroll, so the bottom gap shrinks the visible
                // viewport rather than being added inside the scrolled content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp, bottom = bottomPadding)
                        .verticalScroll(scrollState),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SubscriptionText(
                        text = stringResources.resolveString("promo.code.info"),
                        color = Palette.ink,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(top = 40.dp),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    )

                    val placeholderText = stringResources.resolveString("promo.placeholder")
                    val focusRequester = FocusRequester()
                    // On the Done key, clearFocus only drops focus from the field and does not
                    // apply or submit the code.
                    val focusManager = LocalFocusManager.current
                    // Each keystroke goes out through onCodeChanged, and the field shows whatever
                    // promoCode the caller passes back. KeyboardCapitalization.Characters only
                    // asks the keyboard for capitals, so lowercase input still reaches the caller
                    // unchanged. The trailing icon calls onApply, which is separate from the
                    // submit button's onSubmitClick.
                    InputField(
                        value = promoCode,
                        onValueChange = onCodeChanged,
                        modifier = Modifier.fillMaxWidth().padding(top = 32.dp).focusRequester(focusRequester),
                        placeholder = { SubscriptionText(text = placeholderText) },
                        trailingIcon = { PromoCodeTrailingIcon(onClick = onApply) },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    )
                    // Combined with the spacer at the top of each card, this gives 32dp above the
                    // first card and 16dp between cards. For example, three discounts add four
                    // 16dp spacers, and no discounts add none.
                    if (promoInfo.discounts.isNotEmpty()) Spacer(Modifier.height(16.dp))
                    promoInfo.discounts.forEach { discount ->
                        Spacer(Modifier.height(16.dp))
                        val shape = RoundedCornerShape(12.dp)
                        // Active discounts get a 4% tint of the theme background color, and
                        // inactive ones get no fill at all.
                        val backgroundModifier = if (discount.active) {
                            Modifier.background(ThemeProvider.colors.background.copy(alpha = 0.04f), RectangleShape)
                        } else {
                            Modifier
                        }
                        // The border color and the circle color below follow the same active flag,
                        // so a card's styling switches as a whole.
                        val borderColor = if (discount.active) {
                            ThemeProvider.colors.background
                        } else {
                            Palette.cream
                        }
                        // clip comes before the background so the tint is cut to the 12dp rounded
                        // shape, and the border uses that same shape so the two line up.
                        Row(
                            modifier = Modifier
                                .clip(shape)
                                .then(backgroundModifier)
                                .border(1.dp, borderColor, shape)
                                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
                        ) {
                            // This box takes its size from the padded emoji text. The circle
                            // inside uses matchParentSize, so it takes that size instead of
                            // setting it, and because it is declared first it draws behind the
                            // emoji.
                            Box(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The circle uses a 10% tint of the theme background for active
                                // discounts and ivory for inactive ones.
                                val circleColor = if (discount.active) {
                                    ThemeProvider.colors.background.copy(alpha = 0.1f)
                                } else {
                                    Palette.ivory
                                }
                                Box(
                                    Modifier
                                        .clip(CircleShape)
                                        .background(circleColor, RectangleShape)
                                        .aspectRatio(1f)
                                        .matchParentSize()
                                )
                                TextField(
                                    text = discount.emojiIcon,
                                    modifier = Modifier.padding(6.dp),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 24.sp,
                                )
                            }
                            // weight(1f) gives this column all the width left after the icon and
                            // the amount. That keeps the amount at the right edge and makes long
                            // titles wrap instead of pushing it away.
                            Column(
                                modifier = Modifier
                                    .padding(start = 12.dp, end = 4.dp)
                                    .weight(1f)
                            ) {
                                SubscriptionText(
                                    text = discount.title,
                                    color = Palette.ink,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 24.sp,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                                SubscriptionText(
                                    text = discount.addedInfo,
                                    color = Palette.mint,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 16.sp,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                            // The discount string is shown exactly as it arrives and is not
                            // formatted here.
                            SubscriptionText(
                                text = discount.discount,
                                color = Palette.ink,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 24.sp,
                            )
                        }
                    }
                    Spacer(Modifier.weight(1f))
                    // Leaves 24dp below the last card so it does not sit flush against the panel's
                    // top edge.
                    Spacer(Modifier.height(24.dp))
                }
                // canScrollBackward becomes true once the content is scrolled away from the top.
                ScrollEffect(scrollState.canScrollBackward)
                // The shadow appears only while there is still content below to scroll to, which
                // is content the panel partly covers.
                val panelModifier = if (scrollState.canScrollForward) Modifier.shadow(24.dp) else Modifier
                // onGloballyPositioned sits outside the padding, navigation bar and IME insets in
                // the chain, so the reported height includes them. When the keyboard opens, the
                // panel grows and the column's bottom padding grows with it.
                Box(
                    modifier = panelModifier
                        .onGloballyPositioned { buttonPanelHeight.intValue = it.size.height }
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color.White, RectangleShape)
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = Dimens.screenBottomPadding)
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .imePadding()
                ) {
                    // The button is enabled only while promoCode is non-empty, so an empty code
                    // cannot be submitted from here. Its loading state comes straight from the
                    // caller's flag.
                    PrimaryButton(
                        text = stringResources.resolveString("promo.submit"),
                        onClick = onSubmitClick,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = promoCode.isNotEmpty(),
                        loading = isSubmitButtonLoading,
                    )
                }
            }
        } else {
            LoadingIndicator()
        }
    }
}
