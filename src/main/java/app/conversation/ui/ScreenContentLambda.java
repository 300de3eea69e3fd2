/*
 * Renders one of thirteen screen-level composables as a Compose content lambda, spanning session,
 * registration, ride history, alerts, settings, payment cards and zones. One of several
 * constructors fills four untyped slots, first to fourth, together with flag, changedFlags and
 * caseIndex. Invoke then casts each slot to the type that case's target needs. Because the casts
 * run only inside invoke, a slot stored with the wrong type fails with ClassCastException when the
 * lambda runs, not when it is built. Most cases pass D0.d_2.h0(changedFlags | 1) last; cases 2, 7
 * and 11 pass a fixed value and forward changedFlags as an ordinary argument.
 */
package app.conversation.ui;

import screens.ContentComposables;
import screens.PaymentListComposables;
import app.core.RegistrationComposablesKt;
import screens.SectionComposables;
import app.core.SettingsScreen;
import screens.ZoneSectionComposables;

import payment.PaymentComposables;
import app.ui.payment.PaymentMethodCardComposables;

import app.ui.components.ComposeComponents;
import app.ui.components.RideHistoryScreenKt;
import app.ui.components.SubscriptionAreaField;

import alerts.AlertAction;
import alerts.AlertComposables;
import app.intercom.ui.AddressConfig;
import elements.ItemInfo;
import app.intercom.ui.SessionOptions;
import elements.SheetHolder;
import elements.ViewState;
import app.parcel.PaymentSheetFilter;
import app.flow4.PaymentMethodChange;
import forms.TextBlockStyle;
import app.payment.ui.CardBrandChoice;
import app.payment.ui.SelectionViewModel;
import sheet.CardDetails;
import sheet.SheetInputState;
import strings.StringResolver;
import app.ui.components2.ZoneRepository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.ridehistory.RideHistory;

public final class ScreenContentLambda implements Function2 {
    /**
     * Either the mask fed to D0.d_2.h0 or, in cases 2, 7 and 11, a plain int forwarded to the
     * target.
     */
    public final int changedFlags;
    /**
     * The same slot holds different types in different cases; for example, first is a String in
     * case 4, a CardDetails in case 7 and a List in the default branch.
     */
    public final Object first, second, third, fourth;
    /**
     * Every case passes flag to its target as that target's single boolean argument, though its
     * position in the argument list varies.
     */
    public final boolean flag;
    // Selects which composable invoke() renders.
    public final int caseIndex;

    /**
     * Selects case 11: source goes to first, points to second, description to third and fontFamily
     * to fourth. The style argument becomes changedFlags, which case 11 forwards as a plain int.
     */
    public ScreenContentLambda(ZoneRepository source, boolean position, Function0 points, List description, int style, Function1 fontFamily, int alpha) {
        this.caseIndex = 11;
        this.first = source;
        this.flag = position;
        this.second = points;
        this.third = description;
        this.changedFlags = style;
        this.fourth = fontFamily;
    }

    @Override
    public final Object invoke(Object object, Object object2) {


        switch (this.caseIndex) {

            case 0:
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();

                // The Integer in object2 is only type-checked; the flags come from changedFlags
                // with its low bit set, so 4 becomes 5 before D0.d_2.h0.
                int flags = D0.d_2.h0(this.changedFlags | 1);
                AddressConfig input = (AddressConfig) this.third;
                Modifier modifier = (Modifier) this.fourth;
                boolean interactive = this.flag;
                ContentComposables.SessionContent(interactive, (SessionSettings) this.first, (Set) this.second, input, modifier, composer, flags);

                return Unit.INSTANCE;


            case 1:
                Composer composer1 = (Composer) object;
                ((Integer) object2).intValue();
                int flags1 = D0.d_2.h0(this.changedFlags | 1);
                U0.q_2 focus = (U0.q_2) this.first;
                String label = (String) this.second;
                String phone = (String) this.fourth;
                Function1 onValueChange = (Function1) this.third;
                boolean active = this.flag;
                // PhoneField takes the flags and composer first, then focus, label, phone,
                // callback and flag. Here third holds the callback and fourth the phone text, so a
                // constructor must store them that way round.
                RegistrationComposablesKt.PhoneField(flags1, composer1, focus, label, phone, onValueChange, active);
                return Unit.INSTANCE;

            case 2:
                Composer composer2 = (Composer) object;
                ((Integer) object2).getClass();
                // Case 2 passes the fixed D0.d_2.h0(71) last and forwards changedFlags as the
                // preceding int.
                int flags2 = D0.d_2.h0(71);

                int flags3 = this.changedFlags;
                Modifier.Companion modifier1 = (Modifier.Companion) this.second;
                U0.q_2 focus2 = (U0.q_2) this.fourth;
                ViewState viewState = (ViewState) this.first;
                boolean active2 = this.flag;
                SectionComposables.Section(viewState, modifier1, (ComposableLambda) this.third, active2, focus2, flags3, composer2, flags2);

                return Unit.INSTANCE;

            case 3:
                Composer composer3 = (Composer) object;
                ((Integer) object2).getClass();
                int flags4 = D0.d_2.h0(this.changedFlags | 1);
                StringResolver strings = (StringResolver) this.first;
                RideHistory ride = (RideHistory) this.second;
                Function1 back = (Function1) this.third;
                String header = (String) this.fourth;
                boolean enabled = this.flag;
                // Here flag goes in fourth position, ahead of the header text taken from fourth.
                RideHistoryScreenKt.RideDetails(strings, ride, back, enabled, header, composer3, flags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) object;
                ((Integer) object2).intValue();
                int flags5 = D0.d_2.h0(this.changedFlags | 1);
                String title = (String) this.first;
                String message = (String) this.second;
                AlertAction action = (AlertAction) this.third;
                Function0 onDismiss = (Function0) this.fourth;
                boolean show = this.flag;
                AlertComposables.Alert(title, show, message, action, onDismiss, composer4, flags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) object;
                ((Integer) object2).getClass();
                int flags6 = D0.d_2.h0(this.changedFlags | 1);
                SessionOptions options2 = (SessionOptions) this.second;
                AddressConfig filter = (AddressConfig) this.third;
                Modifier modifier2 = (Modifier) this.fourth;
                ItemInfo item = (ItemInfo) this.first;
                boolean enabled2 = this.flag;
                // Items receives flag first, then first, then the AddressConfig from third before
                // the SessionOptions from second.
                AlertComposables.Items(enabled2, item, filter, options2, modifier2, composer5, flags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) object;
                ((Integer) object2).getClass();
                int flags7 = D0.d_2.h0(this.changedFlags | 1);
                SheetHolder inputResource = (SheetHolder) this.second;
                ActionHandler actionHandler = (ActionHandler) this.third;
                SheetInputState inputState = (SheetInputState) this.first;
                boolean active3 = this.flag;
                Modifier.Companion modifier6 = (Modifier.Companion) this.fourth;
                // Case 6 needs second to hold a SheetHolder, such as a CardScanResultHandler2
                // subclass, and fourth to hold Modifier.Companion itself, since the cast to
                // Modifier.Companion rejects other modifiers.
                SettingsScreen.Content(inputState, inputResource, actionHandler, active3, modifier6, composer6, flags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) object;
                ((Integer) object2).getClass();
                // Case 7 passes the fixed D0.d_2.h0(9) last and forwards changedFlags as the fifth
                // argument of maskedCardNumber.
                int flags8 = D0.d_2.h0(9);
                CardBrandChoice choice = (CardBrandChoice) this.second;
                PaymentSheetFilter card = (PaymentSheetFilter) this.third;
                int flags9 = this.changedFlags;
                boolean enabled3 = this.flag;
                Function1 click = (Function1) this.fourth;
                PaymentMethodCardComposables.maskedCardNumber((CardDetails) this.first, choice, card, enabled3, flags9, click, composer7, flags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) object;
                ((Integer) object2).getClass();
                int flags10 = D0.d_2.h0(this.changedFlags | 1);
                CardBrandChoice choice2 = (CardBrandChoice) this.second;
                CardDetails details = (CardDetails) this.third;
                SelectionViewModel viewModel = (SelectionViewModel) this.fourth;
                boolean enabled4 = this.flag;
                PaymentMethodChange change = (PaymentMethodChange) this.first;
                // PaymentMethodRow receives first as the change, then flag, then second, third and
                // fourth in slot order.
                PaymentComposables.PaymentMethodRow(change, enabled4, choice2, details, viewModel, composer8, flags10);
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) object;
                ((Integer) object2).getClass();
                int flags11 = D0.d_2.h0(this.changedFlags | 1);
                String subtitle = (String) this.second;
                String title2 = (String) this.third;
                TextBlockStyle style = (TextBlockStyle) this.fourth;
                boolean interactive2 = this.flag;
                String fontFamily = (String) this.first;
                // The first string argument comes from first, and flag goes third, between
                // subtitle and title.
                ComposeComponents.titleSubtitleText(fontFamily, subtitle, interactive2, title2, style, composer9, flags11);
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) object;
                ((Integer) object2).getClass();
                int flags12 = D0.d_2.h0(this.changedFlags | 1);
                String label2 = (String) this.first;
                String value = (String) this.second;
                Function0 onClick = (Function0) this.third;
                Modifier modifier3 = (Modifier) this.fourth;
                boolean color = this.flag;
                SubscriptionAreaField.SubscriptionAreaRow(label2, value, onClick, modifier3, color, composer10, flags12);
                return Unit.INSTANCE;

            case 11:

                Composer composer11 = (Composer) object;
                ((Integer) object2).getClass();
                // Like cases 2 and 7, case 11 passes a fixed D0.d_2.h0(1) last and forwards
                // changedFlags as the fifth argument.
                int flags21 = D0.d_2.h0(1);
                boolean label21 = this.flag;
                ZoneRepository icon = (ZoneRepository) this.first;
                Function0 title21 = (Function0) this.second;
                int flags22 = this.changedFlags;
                List value2 = (List) this.third;
                Function1 onClick2 = (Function1) this.fourth;
                ZoneSectionComposables.renderExpandableSection(icon, label21, title21, value2, flags22, onClick2, composer11, flags21);
                return Unit.INSTANCE;

            // Reached for caseIndex 12 from the payment-list constructor, or for any index outside
            // 0 to 11 given to a general constructor. In this branch first holds the List and
            // second the Set.
            default:
                Composer composer12 = (Composer) object;
                ((Integer) object2).getClass();
                int flags13 = D0.d_2.h0(this.changedFlags | 1);
                Set payments = (Set) this.second;
                AddressConfig label3 = (AddressConfig) this.third;
                Modifier modifier4 = (Modifier) this.fourth;
                List names = (List) this.first;
                boolean enabled5 = this.flag;
                PaymentListComposables.PaymentList(payments, enabled5, names, label3, modifier4, composer12, flags13);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects case 2 and stores the view state, modifier, content, flag and focus object in slot
     * order.
     */
    public ScreenContentLambda(ViewState first, Modifier.Companion second, ComposableLambda third, boolean flag, U0.q_2 fourth, int changedFlags, int defaults) {
        this.caseIndex = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor with flag placed after the third slot.
     */
    public ScreenContentLambda(Object first, Object second, Object third, boolean flag, Object fourth, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor in which flag follows the fourth slot and second must be a String.
     */
    public ScreenContentLambda(Object first, String second, Zg.c_2 third, Object fourth, boolean flag, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor with flag placed right after the first slot.
     */
    public ScreenContentLambda(Object first, boolean flag, Object second, Object third, Object fourth, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects case 9, the title and subtitle text.
     */
    public ScreenContentLambda(String first, String second, boolean flag, String third, TextBlockStyle fourth, int changedFlags) {
        this.caseIndex = 9;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects the default branch through index 12. The Set is taken first but stored in second.
     */
    public ScreenContentLambda(Set second, boolean flag, List first, AddressConfig third, Modifier fourth, int changedFlags) {
        this.caseIndex = 12;
        this.second = second;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects case 7, the masked card number, with changedFlags forwarded as a plain int.
     */
    public ScreenContentLambda(CardDetails first, CardBrandChoice second, PaymentSheetFilter third, boolean flag, int changedFlags, Function1 fourth, int defaults) {
        this.caseIndex = 7;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.fourth = fourth;
    }

    /**
     * Selects case 0, the session content.
     */
    public ScreenContentLambda(boolean flag, SessionSettings first, Set second, AddressConfig third, Modifier fourth, int changedFlags) {
        this.caseIndex = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects case 5. It takes the AddressConfig before the SessionOptions and stores them in
     * third and second to match how case 5 passes them to Items.
     */
    public ScreenContentLambda(boolean flag, ItemInfo first, AddressConfig third, SessionOptions second, Modifier fourth, int changedFlags) {
        this.caseIndex = 5;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }
}
