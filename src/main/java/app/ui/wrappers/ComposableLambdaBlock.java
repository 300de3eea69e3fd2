/*
 * Holds the arguments of one of four composable calls in a fixed set of untyped fields, and
 * replays that call when Compose invokes it with a Composer. Each constructor fixes kind (0 to 3)
 * and stores its parameters into the shared fields in its own layout. invoke switches on kind and
 * casts the fields back to the types that constructor accepted, then calls TermsCheckbox,
 * PinTextField, Button or PaymentItemList. The pairing between constructor and kind keeps the
 * casts valid; a field read as the wrong type fails with ClassCastException only at invoke time.
 */
package app.ui.wrappers;

import styles.ButtonShape;
import styles.IconSpec;

import app.core.CameraViewUtils;
import app.core.RegistrationComposablesKt;

import checkout.PaymentItemsComposables;

import app.intercom.ui.Options;
import app.intercom.ui.OtpElementColors;

import sources.ItemSource;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import button.ButtonComposables;
import button.ButtonStyle;

import colors.ColorScheme;

import lists.ListItemState;

import typography.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposableLambdaBlock implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * What each field means depends on kind. For example, target is the checked-change callback
     * for kind 0, a TextStyle for kind 1, a Modifier for kind 2 and the single-string
     * payment-method setter for kind 3.
     */
    public final Object target;
    public final boolean flag1;
    public final boolean flag2;
    public final Object text1;
    public final Object text2;
    public final Object text3;
    public final Object slot;
    public final Object handler;
    public final Object handler2;
    /**
     * For kinds 0, 2 and 3 this holds the caller's change mask, and invoke ORs in 1 before passing
     * it through updateChangedFlags. For kind 1 it is passed to PinTextField as an ordinary int
     * argument instead.
     */
    public final int flags;

    /**
     * Kind 0: the fourth string goes into slot. handler2 and handler later become onTermsClick and
     * onPtrClick in that order, so swapping the two parameters swaps which link reacts to which
     * tap.
     */
    public ComposableLambdaBlock(boolean flag1, boolean flag2, Function1<? super Boolean, Unit> target,
                                 String text1, String text2, String text3, String text4,
                                 Function0<Unit> handler2, Function0<Unit> handler, int flags) {
        this.kind = 0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.target = target;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.slot = text4;
        this.handler2 = handler2;
        this.handler = handler;
        this.flags = flags;
    }

    /**
     * Kind 1: text3 holds the Options, slot a ColorScheme, handler2 a Modifier and handler the
     * OtpElementColors. flags is forwarded to PinTextField as its fifth positional argument.
     */
    public ComposableLambdaBlock(String text1, boolean flag1, TextStyle target, Options text3, int flags,
                                 ColorScheme slot, Modifier handler2, boolean flag2, OtpElementColors handler,
                                 String text2, int extra) {
        this.kind = 1;
        this.text1 = text1;
        this.flag1 = flag1;
        this.target = target;
        this.text3 = text3;
        this.flags = flags;
        this.slot = slot;
        this.handler2 = handler2;
        this.flag2 = flag2;
        this.handler = handler;
        this.text2 = text2;
    }

    /**
     * Kind 2: handler holds the ButtonShape and handler2 holds the click callback, which is the
     * reverse of how kind 0 uses those two names.
     */
    public ComposableLambdaBlock(Modifier target, boolean flag1, boolean flag2, String text1,
                                 String text2, ButtonStyle text3, IconSpec slot, ButtonShape handler,
                                 Function0<Unit> handler2, int flags) {
        this.kind = 2;
        this.target = target;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.slot = slot;
        this.handler = handler;
        this.handler2 = handler2;
        this.flags = flags;
    }

    /**
     * Kind 3: target carries the single-string setter and text3 the list callback. Both are stored
     * as Object, so the generic casts in invoke are unchecked and a lambda of the wrong type fails
     * only when it is called.
     */
    public ComposableLambdaBlock(List<String> text1, ItemSource text2, boolean flag1, boolean flag2,
                                 Function0<Unit> handler2, Function1<? super String, Unit> target,
                                 Function1<? super List<String>, Unit> text3, Modifier slot,
                                 ListItemState handler, int flags) {
        this.kind = 3;
        this.text1 = text1;
        this.text2 = text2;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.handler2 = handler2;
        this.target = target;
        this.text3 = text3;
        this.slot = slot;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch rebuilds the argument list from the fields, casts the first argument to
        // Composer and returns Unit.INSTANCE after the composable call.
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                final Function1<? super Boolean, Unit> onTermsCheckedChange = (Function1<? super Boolean, Unit>) this.target;
                final String name = (String) this.text1;
                final String ptrName = (String) this.text2;
                final String termsUrl = (String) this.text3;
                final String ptrUrl = (String) this.slot;
                final Function0<Unit> onTermsClick = (Function0<Unit>) this.handler2;
                final Function0<Unit> onPtrClick = (Function0<Unit>) this.handler;
                final int i = this.flags;
                // Example: flags = 6 becomes 6 | 1 = 7 before updateChangedFlags. Setting the low
                // bit marks the call as forced, as Compose does when a scope restarts itself.
                RegistrationComposablesKt.TermsCheckbox(this.flag1, this.flag2, onTermsCheckedChange, name, ptrName, termsUrl, ptrUrl, onTermsClick, onPtrClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                final String contentDescription = (String) this.text1;
                final boolean z = this.flag1;
                final TextStyle textStyle = (TextStyle) this.target;
                final Options options = (Options) this.text3;
                final int i2 = this.flags;
                final ColorScheme colorScheme = (ColorScheme) this.slot;
                final Modifier modifier = (Modifier) this.handler2;
                final boolean z2 = this.flag2;
                final OtpElementColors otpElementColors = (OtpElementColors) this.handler;
                final String color = (String) this.text2;
                // Here the mask comes from updateChangedFlags(1) alone, and this.flags travels as
                // the fifth positional argument i2.
                CameraViewUtils.PinTextField(contentDescription, z, textStyle, options, i2, colorScheme, modifier, z2, otpElementColors, color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                final Modifier modifier2 = (Modifier) this.target;
                final boolean z3 = this.flag1;
                final boolean z4 = this.flag2;
                final String text = (String) this.text1;
                final String largeImage = (String) this.text2;
                final ButtonStyle style = (ButtonStyle) this.text3;
                final IconSpec iconSpec = (IconSpec) this.slot;
                final ButtonShape shape = (ButtonShape) this.handler;
                final Function0<Unit> onClick = (Function0<Unit>) this.handler2;
                final int i3 = this.flags;
                ButtonComposables.Button(modifier2, z3, z4, text, largeImage, style, iconSpec, shape, onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            // This branch serves kind 3, the only value left among those the constructors produce.
            default:
                ((Integer) obj2).intValue();
                final List<String> paymentMethods = (List<String>) this.text1;
                final ItemSource source = (ItemSource) this.text2;
                final boolean z5 = this.flag1;
                final boolean z6 = this.flag2;
                final Function0<Unit> openWebpage = (Function0<Unit>) this.handler2;
                final Function1<? super String, Unit> setPaymentMethod = (Function1<? super String, Unit>) this.target;
                final Function1<? super List<String>, Unit> onCheckForChanges = (Function1<? super List<String>, Unit>) this.text3;
                final Modifier modifier3 = (Modifier) this.slot;
                final ListItemState listState = (ListItemState) this.handler;
                final int i4 = this.flags;
                PaymentItemsComposables.PaymentItemList(paymentMethods, source, z5, z6, openWebpage, setPaymentMethod, onCheckForChanges, modifier3, listState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
        }
    }
}
