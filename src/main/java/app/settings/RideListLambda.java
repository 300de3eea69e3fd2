package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.StringResolver;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The scheduled rides sheet's body as the sheet's content lambda: the rides, the cancel callback
 * (a ride's id) and the texts, drawn by ScheduledRideListKt.ScheduledRideList; it is skipped when
 * nothing changed and the composer may skip.
 */
public final class RideListLambda implements Function2 {
    public final List rides;
    public final Function1 onCancel;
    public final StringResolver strings;

    public RideListLambda(List rides, Function1 onCancel, StringResolver strings) {
        this.rides = rides;
        this.onCancel = onCancel;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ScheduledRideListKt.ScheduledRideList(this.rides, this.onCancel, this.strings, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
