/*
 * Wraps one two-argument composable call in a Function2 over a Composer and an Integer. The
 * variant fixed at construction picks one of 24 branches. $items and $content hold that call's two
 * arguments, each cast to the type its branch expects, and $$changed holds the caller's change
 * mask. Most branches set bit 0 of $$changed, pass it through updateChangedFlags and return Unit.
 * Variants 15 to 21 instead forward $$changed and the unboxed Integer as they are, and return
 * whatever the called function returns.
 */
package app.intercom.ui;

import app.core.ShippingUtils;
import app.core.PaymentComposables;
import app.core.SettingsScreen;
import app.core.UiHelpers;
import app.core.VerificationComposables;
import app.core.ButtonComposables;
import app.core.SectionComposables;

import app.ui.payment.AndroidUtils;
import app.ui.payment.SelectionComposables;
import app.ui.payment.RichTextLinkKt;

import app.ui.components.TaxiPlaceOnMapKt;
import app.ui.components.ReportComposables;
import app.ui.components.RideScreensKt;

import app.payment.ui.CardMetadataFactory;
import app.payment.ui.SelectionViewModel;

import app.item.ActionStyle;
import app.ui.util.SystemBarsKt;
import app.auth.sms.PhoneConfirmationViewModel;
import app.taxi.booking.BookingStep;

import kotlin.Unit;
import app.cards.CardMetadata;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.conversation.ui.ShippingState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.links.LinkTarget;
import app.map.MapScope;
import app.payment.events.PaymentSheetEventSink;
import app.payment.row.PaymentMethodRow;
import app.payment.sheet.PaymentSheetState;
import app.payment.sheet.PaymentSheetViewModel;
import app.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.screen.ScreenComposables;
import app.screen.ScreenModel;
import androidx.compose.foundation.ScrollState;
import app.text.PaymentResult;
import verification.VerificationViewModel;

import androidx.compose.ui.Modifier;
import ui.compose.painter.Modifier2;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.OpenMessengerResponse;
import io.intercom.android.sdk.post.PostActivityV2Kt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposableAdapter implements Function2 {
    /**
     * Change mask from the caller. For variant 2 it holds the fourth constructor argument, which
     * is passed as a separate trailing argument rather than folded into flags.
     */
    public final int $$changed;
    public final Object $content;
    /**
     * Both argument slots are untyped, so a mismatched pair only fails with ClassCastException
     * when invoke runs the branch that casts it.
     */
    public final Object $items;
    // Selects which composable this adapter renders.
    public final int variant;

    @Override // app.functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Most branches only dereference this Integer, which throws NullPointerException if it is
        // null. Variants 15 to 21 unbox it and forward it.
        Integer changed = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                changed.getClass();
                // ORing 1 sets bit 0 before updateChangedFlags rewrites the mask. For example, a
                // stored $$changed of 4 is passed in as 5.
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 0 reads $items as ScreenContent and $content as the Function0 the
                // section receives.
                SectionComposables.Section((ScreenContent) this.$items, (Function0) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 1 reads $items as ShippingState and $content as the Modifier2.
                ShippingUtils.showShippingCheckbox((ShippingState) this.$items, (Modifier2) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                // Variant 2 builds flags from the constant 1 alone and hands $$changed over as the
                // final argument. This matches the String/Function2 constructor.
                int flags = ComposeUtils.updateChangedFlags(1);
                PaymentComposables.PickAndShowFile((String) this.$items, (Function2) this.$content, composer, flags, this.$$changed);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 3 pairs the phone-confirmation view model with a Function2 block.
                SystemBarsKt.LifecycleCoroutineEffect((PhoneConfirmationViewModel) this.$items, (Function2) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 4 pairs the payment sheet view model with its state object.
                UiHelpers.showMainContent((PaymentSheetViewModel) this.$items, (PaymentSheetState) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Here the Modifier2 comes from $items and the view model from $content.
                VerificationComposables.VerificationContent((Modifier2) this.$items, (VerificationViewModel) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 6 comes from the three-argument constructor, which puts the Function0 in
                // $content and the modifier in $items.
                ButtonComposables.ClickableRow((Function0) this.$content, (Modifier2) this.$items, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 7 takes the plain Compose Modifier rather than Modifier2.
                PaymentComposables.PaymentRowWithIcon((Modifier) this.$items, (PaymentMethodRow) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                changed.intValue();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 8 reads $items as PaymentResult and $content as the click Function0.
                SettingsScreen.SettingsRow((PaymentResult) this.$items, (Function0) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                changed.intValue();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 9 takes the link text from $items and its LinkTarget from $content.
                RichTextLinkKt.LinkText((String) this.$items, (LinkTarget) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 10 renders card metadata using the Modifier2 held in $content.
                CardMetadataFactory.Content((CardMetadata) this.$items, (Modifier2) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                changed.intValue();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 11 reads $items as ScrollState and $content as ActionStyle.
                AndroidUtils.ScrollableActions((ScrollState) this.$items, (ActionStyle) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 12 passes the selection view model and a Modifier2.
                SelectionComposables.SelectionList((SelectionViewModel) this.$items, (Modifier2) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 13 passes an event sink and a ComposableLambdaImpl block.
                ReportComposables.CardDetailsInput((PaymentSheetEventSink) this.$items, (ComposableLambdaImpl) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                changed.intValue();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 14 reads $items as MapScope and $content as a raw List.
                RideScreensKt.ServiceOptions((MapScope) this.$items, (List) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                int intValue = changed;
                // Auto-unboxing throws on a null Integer. This branch and the next six return the
                // callee's result instead of Unit.
                return ConfigurableIntercomThemeKt.a((AppConfig) this.$items, (Function2) this.$content, this.$$changed, composer, intValue);
            }
            case 16: {
                int intValue = changed;
                // Variant 16 reads $items as a String and $content as a List.
                return FooterNoticeKt.b((String) this.$items, (List) this.$content, this.$$changed, composer, intValue);
            }
            case 17: {
                int intValue = changed;
                // Variant 17 passes a home card and a Function0.
                return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) this.$items, (Function0) this.$content, this.$$changed, composer, intValue);
            }
            case 18: {
                int intValue = changed;
                // Variant 18 passes spaces data and a Function1.
                return SpacesCardKt.a((HomeCards.HomeSpacesData) this.$items, (Function1) this.$content, this.$$changed, composer, intValue);
            }
            case 19: {
                int intValue = changed;
                // Variant 19 passes ticket-links data and a Function1.
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) this.$items, (Function1) this.$content, this.$$changed, composer, intValue);
            }
            case 20: {
                int intValue = changed;
                // Variant 20 reads both slots as Strings.
                return InAppNotificationCardKt.c((String) this.$items, (String) this.$content, this.$$changed, composer, intValue);
            }
            case 21: {
                int intValue = changed;
                // Variant 21 passes a Modifier2 and a Function3 block.
                return PostActivityV2Kt.a((Modifier2) this.$items, (Function3) this.$content, this.$$changed, composer, intValue);
            }
            case 22: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                // Variant 22 reads $items as Modifier2 and $content as BookingStep.
                TaxiPlaceOnMapKt.StepIcon((Modifier2) this.$items, (BookingStep) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
            // Every variant outside 0 to 22 lands here, so an unexpected number renders Screen
            // instead of failing.
            default: {
                changed.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                ScreenComposables.Screen((ScreenModel) this.$items, (ComposableLambdaImpl) this.$content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. The variant is the last argument and $$changed the third, so the
     * argument order matters when adding cases.
     */
    public ComposableAdapter(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.$items = obj;
        this.$content = obj2;
        this.$$changed = i;
    }

    /**
     * Fixes variant 2. The third argument is not stored; the fourth becomes $$changed.
     */
    public ComposableAdapter(String str, Function2 function2, int i, int i2) {
        this.variant = 2;
        this.$items = str;
        this.$content = function2;
        this.$$changed = i2;
    }

    /**
     * Fixes variant 6 and takes no variant argument.
     */
    public ComposableAdapter(Function0 function0, Modifier2 modifier2, int i) {
        this.variant = 6;
        this.$content = function0;
        this.$items = modifier2;
        this.$$changed = i;
    }
}
