/*
 * Two composable bodies, picked by kind, that take a scope, a composer and changed bits. Kind 0
 * takes a width from the scope and works out a per-item width for a horizontal payment-method row.
 * It remembers that width, then remembers a LazyItemsBuilder keyed on every input and hands it to
 * PaymentMethodsRow.show. Kind 1 draws a wallet card: it resolves a localized title, remembers a
 * click callback and a ZoneActionTask, and passes the top-up options through
 * TopUpOptionsComposable as the card's content. The fields are typed Object because each
 * constructor stores different types in them.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import app.booking.ui.ZoneActionTask;
import app.bridge.ImageFetcher;
import app.core.threading.RentNavigator;
import app.localization.StringResolver;
import app.navigation.NavigationLocals;
import app.navigation.ServiceFactory;
import app.ui.components.CardComponents;
import app.ui.components2.ZoneRepository;
import app.ui.payment.PaymentMethodsRow;
import app.ui.util.SystemBarsKt;
import app.wallet.TopUpOptionsComposable;

import clickable.ClickableModifiers;

import compose.ComposerDefaults;
import compose.ComposerEmpty;
import compose.StaticLocal;
import compose.lambda.ComposableLambdaFactory;
import compose.layout.AlignmentsHolder;
import compose.layout.ArrangementValue;
import compose.layout.ConstraintsScope;
import compose.layout.ContentScope;
import compose.layout.PaddingSpec;
import compose.layout.Spacing;
import compose.lazy.ListState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SectionContent implements Function3 {

    public final int kind;
    /**
     * items holds the payment method list in kind 0 and the RentNavigator in kind 1. state holds
     * the ListState or the ZoneRepository.
     */
    public final Object items;
    public final Object state;
    public final int index;
    /**
     * selection holds the selected payment model or the top-up options list. extra holds the
     * ImageFetcher or the wallet callback.
     */
    public final Object selection;
    public final Object extra;
    public final boolean enabled;
    public final Function1 onChange;

    public SectionContent(ArrayList paymentMethods, ListState listState, boolean enabled, int index,
            com.stripe.android.paymentsheet.model.e_2 selectedMethod, ImageFetcher item, Function1 onMethodSelect) {
        this.kind = 0;
        this.items = paymentMethods;
        this.state = listState;
        this.enabled = enabled;
        this.index = index;
        this.selection = selectedMethod;
        this.extra = item;
        this.onChange = onMethodSelect;
    }

    public SectionContent(RentNavigator rentNavigator, ZoneRepository zoneRepository, int index, List options,
            Function0 onOpenWallet, boolean enabled, Function1 onClose) {
        this.kind = 1;
        this.items = rentNavigator;
        this.state = zoneRepository;
        this.index = index;
        this.selection = options;
        this.extra = onOpenWallet;
        this.enabled = enabled;
        this.onChange = onClose;
    }

    @Override
    public Object invoke(Object a, Object b, Object rawChangedBits) {
        Unit result = Unit.INSTANCE;
        ComposerEmpty empty = ComposerDefaults.EMPTY;
        switch (this.kind) {
            case 0: {
                ConstraintsScope scope = (ConstraintsScope) a;
                Composer composer = (Composer) b;
                int changedBits = ((Number) rawChangedBits).intValue();

                // When bits 1 and 2 of the changed mask are clear, the scope is compared through f
                // and bit 2 (differs) or bit 1 (same) is set. The body can return early only if
                // bits 0, 1 and 4 then read exactly 0b10010 and C returns true. For example, 0x10
                // with an unchanged scope becomes 0x12 and may skip, while 0x11 becomes 0x13 and
                // never skips.
                if ((((changedBits & 6) == 0 ? changedBits | (((ComposerImpl) composer).f(scope) ? 4 : 2) : changedBits)
                        & 0x13) == 18) {
                    ComposerImpl skipping = (ComposerImpl) composer;
                    if (skipping.C()) {
                        skipping.P();
                        return result;
                    }
                }

                // The c value of the scope is taken as the total width to share out. All the width
                // maths below starts from it.
                float availableWidthPx = ((androidx.compose.foundation.layout.c_2) scope).c();

                ArrayList itemsList = (ArrayList) this.items;
                int itemCount = itemsList.size();

                ComposerImpl c = (ComposerImpl) composer;
                // These two V calls pair with the two p(false) calls after the width block, and
                // the V before the builder pairs with the p(false) after it. Keep the counts equal
                // when editing.
                c.V(-709663121);
                c.V(1221354851);

                // The width is recomputed only if either comparison returns true or L yields the
                // empty marker. Otherwise the Dp from L is reused. Both comparisons run because
                // the operator is |, not ||.
                boolean needRecompute = c.c(availableWidthPx) | c.d(itemCount);
                Object rememberedValue = c.L();

                if (needRecompute || rememberedValue == empty) {
                    // Fit all items when they fit at the minimum width, else leave a partly visible item at the edge
                    float horizontalPadding = PaymentMethodsDimens.horizontalPadding;
                    // 90 is the per-item width used both to test whether everything fits and, in
                    // the else branch, to count how many whole items fit before the partial one.
                    float totalItemWidth = 90;

                    float availableWidth = availableWidthPx - (horizontalPadding * 2);
                    float spacing = PaymentMethodsDimens.itemSpacing;
                    float totalSpacing = (itemCount - 1) * spacing;
                    float optimalWidth;

                    // For example, with an available width of 360, spacing 10 and 3 items, 3 times
                    // 90 plus 20 is 290, which fits, so each item gets (360 - 20) / 3, about
                    // 113.3.
                    float totalWidthAtMax = totalItemWidth * itemCount + totalSpacing;

                    if (Float.compare(totalWidthAtMax, availableWidth) <= 0) {
                        optimalWidth = (availableWidth - totalSpacing) / itemCount;
                    } else {
                        // Each ratio is the fraction of one more item left showing at the edge. A
                        // width is computed for each ratio and the smallest one wins.
                        Float[] visibilityRatios = new Float[]{0.3F, 0.4F, 0.5F};

                        Iterator iter = ((Iterable) ArraysKt.asList(visibilityRatios)).iterator();
                        if (!iter.hasNext()) {
                            throw new NoSuchElementException();
                        }

                        float firstRatio = ((Number) iter.next()).floatValue();
                        float firstNeighborSpace = availableWidth - totalItemWidth;
                        float firstDenominator = totalItemWidth + spacing;
                        float firstChartCount = firstNeighborSpace - (totalItemWidth * firstRatio);
                        // Truncation counts the whole items after the first that fit while leaving
                        // room for ratio of an item. The width then solves width times (count + 1
                        // + ratio) plus spacing times count equals the available width.
                        int firstItemsChartCount = (int) (firstChartCount / firstDenominator);
                        float firstNumerator = availableWidth - (spacing * firstItemsChartCount);
                        float firstItemWidth = firstNumerator / (firstItemsChartCount + 1 + firstRatio);
                        Dp bestFit = new Dp(firstItemWidth);

                        while (iter.hasNext()) {
                            float ratio = ((Number) iter.next()).floatValue();
                            float currentSpacing = PaymentMethodsDimens.itemSpacing;
                            float denominator = totalItemWidth + currentSpacing;
                            float chartCount = firstNeighborSpace - (totalItemWidth * ratio);
                            int itemsChartCount = (int) (chartCount / denominator);
                            float currentAvailableWidth = availableWidth - (currentSpacing * itemsChartCount);
                            float optimalW = currentAvailableWidth / (itemsChartCount + 1 + ratio);
                            Dp candidateFit = new Dp(optimalW);

                            // compareTo above zero means the current best is wider, so the
                            // narrower candidate replaces it. For example, with 360 available,
                            // spacing 10 and six items, each ratio gives a count of 2 and widths
                            // of about 103.0, 100.0 and 97.1, so 97.1 is kept.
                            if (bestFit.compareTo(candidateFit) > 0) {
                                bestFit = candidateFit;
                            }
                        }

                        optimalWidth = bestFit.a;
                    }

                    // Only a freshly computed width is passed to f0. When nothing changed, the
                    // value from L is used as it is.
                    rememberedValue = new Dp(optimalWidth);
                    c.f0(rememberedValue);
                }

                float width = ((Dp) rememberedValue).a;

                c.p(false);
                c.p(false);

                // The padding and spacing come from the same horizontalPadding and itemSpacing
                // values as the width calculation, so the computed item width matches the row's
                // layout.
                PaddingSpec paddingVals = androidx.compose.foundation.layout.a_2.a(PaymentMethodsDimens.horizontalPadding, 0.0F, 2);
                ArrangementValue arrangement = AlignmentsHolder.instance;
                Spacing paddingSpacing = AlignmentsHolder.spacedBy(PaymentMethodsDimens.itemSpacing);

                // The test tag lets UI tests find the row by the string PaymentMethodsUITestTag.
                Modifier fillModifier = TestTagKt.testTag(Modifier.Companion, "PaymentMethodsUITestTag");

                c.V(844408078);
                // The builder is rebuilt when any captured input compares as changed, the computed
                // width included, so a new width alone produces a new LazyItemsBuilder. Every
                // comparison runs because the operator is |.
                boolean listChanged = c.h(itemsList) | c.d(this.index)
                        | c.h((com.stripe.android.paymentsheet.model.e_2) this.selection) | c.c(width)
                        | c.h((ImageFetcher) this.extra) | c.g(this.enabled) | c.f(this.onChange);
                Object builderResult = c.L();

                if (listChanged || builderResult == empty) {
                    com.stripe.android.paymentsheet.model.e_2 currentMethod = (com.stripe.android.paymentsheet.model.e_2) this.selection;
                    ImageFetcher selectedImage = (ImageFetcher) this.extra;
                    int selectedId = this.index;
                    boolean isEnabled = this.enabled;
                    Function1 selectCallback = this.onChange;
                    LazyItemsBuilder itemsBuilder = new LazyItemsBuilder(itemsList, selectedId, currentMethod, width,
                            selectedImage, isEnabled, selectCallback);
                    c.f0(itemsBuilder);
                    builderResult = itemsBuilder;
                }

                Function1 lazyItemsBuilder = (Function1) builderResult;

                c.p(false);

                PaymentMethodsRow.show(fillModifier, (ListState) this.state, paddingVals, paddingSpacing, null, null,
                        this.enabled, lazyItemsBuilder, c, 24966, 104);

                return result;
            }
            default: {
                ContentScope column = (ContentScope) a;
                Composer composer = (Composer) b;

                int rawInt = ((Number) rawChangedBits).intValue();
                // Here the early return needs only bit 0 clear and bit 4 set, as in 0x10 or 0x12
                // but not 0x11, plus C returning true.
                if ((rawInt & 0x11) == 16) {
                    ComposerImpl skipping = (ComposerImpl) composer;
                    if (skipping.C()) {
                        skipping.P();
                        return result;
                    }
                }

                StaticLocal compositionLocal = NavigationLocals.LocalNavigator;
                ComposerImpl c = (ComposerImpl) composer;
                // The value of LocalNavigator read through k is cast to StringResolver and used
                // both for the title and for TopUpOptionsComposable.
                StringResolver stringResolver = (StringResolver) c.k(compositionLocal);

                String cardTitle = SystemBarsKt.resolveString(stringResolver, "wallet.add.balance", c);
                Modifier.Companion baseModifier = Modifier.Companion;

                c.V(-226884107);
                Object viewModel = c.L();
                // This block compares no inputs, so a new ServiceFactory is built only when L
                // returns the empty marker.
                if (viewModel == empty) {
                    viewModel = new ServiceFactory(0x9);
                    c.f0(viewModel);
                }
                Function0 clickCallback = (Function0) viewModel;
                c.p(false);

                // The clickable modifier uses the ServiceFactory callback, while the
                // ZoneActionTask goes to the card as a separate first argument.
                Modifier modifier = ClickableModifiers.clickable(baseModifier, null, null, false, null, clickCallback, 29);

                c.V(-226890700);
                RentNavigator nav = (RentNavigator) this.items;
                boolean localChanged = c.h(nav);
                ZoneRepository zoneRepo = (ZoneRepository) this.state;
                boolean stateChanged = localChanged | c.f(zoneRepo);
                viewModel = c.L();

                // A new ZoneActionTask is built when the navigator or repository comparison
                // reports a change, or when nothing is stored yet.
                if (stateChanged || viewModel == empty) {
                    viewModel = new ZoneActionTask(nav, zoneRepo, 3);
                    c.f0(viewModel);
                }
                Function0 onWalletClick = (Function0) viewModel;
                c.p(false);

                List overlay = (List) this.selection;
                boolean enabledState = this.enabled;
                Function1 changeListener = this.onChange;
                int indexState = this.index;
                Function0 callbackLambda = (Function0) this.extra;

                // The card's content is a lambda from rememberLambda around
                // TopUpOptionsComposable. It receives the resolver, index, options, wallet
                // callback, enabled flag and change listener captured by the second constructor.
                CardComponents.card(onWalletClick, modifier, cardTitle, null, false, null, false, null, null,
                        ComposableLambdaFactory.rememberLambda(-1528676725, c, new TopUpOptionsComposable(stringResolver,
                                indexState, overlay, callbackLambda, enabledState, changeListener)),
                        c, 0x30000000, 0x1F8);

                return result;
            }
        }
    }
}
