package app.taxi.calendar;

import app.login.ReturnToWelcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A dialog button that hands a fixed navigation request to the screen's navigation callback; kind
 * selects the request. Kind 5 is the confirm button of the login's "user not found" dialog: the
 * rider leaves the login for the welcome screen, where an account is made. Kinds 0 and 1 close the
 * taxi calendar sheet (CloseTaxiCalendar): 0 is its back button, 1 the system back press.
 */
public final class DismissCallback implements Function0 {
    public final Function1 onNavigate;
    public final int kind;

    public DismissCallback(Function1 onNavigate, int kind) {
        this.onNavigate = onNavigate;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                this.onNavigate.invoke(CloseTaxiCalendar.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onNavigate.invoke(ReturnToWelcome.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No navigation request of kind " + this.kind);
        }
    }
}
