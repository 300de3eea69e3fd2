package registration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import java.util.List;

import app.conversation.ui.RideUiUtils;
import app.ui.StringResolver;
import app.ui.payment.LogoutConfirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sheet.BottomSheetLayoutInfo;

/**
 * Restart lambda of composables that take four arguments; kind selects the composable that is
 * called again with the captured arguments and the captured flags, bit 0 forced on.
 */
public final class RegistrationScreenState implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;
    public final int kind;

    public RegistrationScreenState(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            // The bottom sheet layout: sheet state, layout info, dismiss action and content.
            case 2:
                LogoutConfirmation.showActionButton((StripeBottomSheetState) this.first, (BottomSheetLayoutInfo) this.second,
                        (Function0) this.third, (ComposableLambda) this.fourth, composer, updatedFlags);
                break;
            // The scheduled rides list: texts, rides, cancel and back actions.
            case 12:
                RideUiUtils.RideContent((StringResolver) this.first, (List) this.second, (Function1) this.third,
                        (Function0) this.fourth, composer, updatedFlags);
                break;
            default:
                throw new IllegalStateException("Unknown restart kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
