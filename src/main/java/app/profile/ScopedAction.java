/*
 * Bundles arguments for one of seven calls and runs that call when invoked with two values. Six
 * cases treat the pair as a Composer and an Integer and render a composable. Case 5 instead takes
 * two Bitmaps and returns the result of IntercomNotificationHandler.a. Each constructor fixes
 * classId and decides which slot holds which argument, and invoke casts them back with the same
 * layout, so a constructor and its case must change together.
 */
package app.profile;

import app.compose.ComposeUtils;
import androidx.compose.runtime.Composer;

import app.ride.RideSchedule;

import app.core.RideComposables;

import app.location.alert.LocationAlertViewModel;

import app.ui.components.SubscriptionAreaField;
import app.ui.components.SubscriptionButtonComposables;

import app.ui.payment.PaymentMethodCardComposables;
import app.ui.payment.RentComposables;

import androidx.datastore.preferences.protobuf.p0_2;

import android.content.Context;
import android.graphics.Bitmap;

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import io.intercom.android.sdk.utilities.commons.TimeProvider;

import app.text.StringResolver;

import androidx.compose.ui.Modifier;
import ui.compose.painter.Modifier2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/** Call bound to its arguments; {@code classId} selects which call runs. */
public final class ScopedAction implements Function2 {
    /**
     * Each of the seven constructors sets a different value from 0 to 6, and value 6 reaches the
     * default branch of invoke.
     */
    public final int classId;
    public final boolean flag;
    /**
     * first, second and third are untyped slots whose meaning depends on classId. For example,
     * classId 2 keeps the text in first, the Function0 in second and the Modifier in third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The first Function1 goes into third and the second into second. Case 1 passes third before
     * second, so LocationSearchContent receives them in the original order.
     */
    public ScopedAction(boolean z, List list, Function1 function1, Function1 function12, int i) {
        this.classId = 1;
        this.flag = z;
        this.first = list;
        this.third = function1;
        this.second = function12;
    }

    /**
     * Case 2 forwards these in a different order from this list: changed value, composer,
     * Modifier, text, action, then flag.
     */
    public ScopedAction(int i, Modifier modifier, String str, Function0 function0, boolean z) {
        this.classId = 2;
        this.flag = z;
        this.first = str;
        this.second = function0;
        this.third = modifier;
    }

    public ScopedAction(boolean z, Function1 function1, RideSchedule rideSchedule, LocationAlertViewModel locationAlertViewModel, int i) {
        this.classId = 3;
        this.flag = z;
        this.third = function1;
        this.first = rideSchedule;
        this.second = locationAlertViewModel;
    }

    public ScopedAction(String str, String str2, Function1 function1, boolean z, int i) {
        this.classId = 0;
        this.first = str;
        this.second = str2;
        this.third = function1;
        this.flag = z;
    }

    /**
     * The two Integers stay boxed all the way to expiryDateField, so a null is passed on as null
     * rather than becoming zero.
     */
    public ScopedAction(Integer num, Integer num2, boolean z, Modifier2 modifier2, int i) {
        this.classId = 4;
        this.first = num;
        this.second = num2;
        this.flag = z;
        this.third = modifier2;
    }

    /**
     * The StringResolver goes into second and the String into first, and case 6 reads them back
     * from those same slots.
     */
    public ScopedAction(StringResolver stringResolver, String str, Function0 function0, boolean z, int i) {
        this.classId = 6;
        this.second = stringResolver;
        this.first = str;
        this.third = function0;
        this.flag = z;
    }

    /**
     * This is the only constructor without a trailing int. It feeds case 5, the one case that is
     * not a composable.
     */
    public ScopedAction(Context context, IntercomPushData.ConversationPushData pushData, boolean z, TimeProvider timeProvider) {
        this.classId = 5;
        this.first = context;
        this.second = pushData;
        this.third = timeProvider;
        this.flag = z;
    }

    @Override // app.lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed, which throws if it is null, and its value is
                // not forwarded; ComposeUtils.updateChangedFlags(1) supplies the changed value
                // instead.
                int $changed = ComposeUtils.updateChangedFlags(1);
                p0_2.a((String) this.first, (String) this.second, (Function1) this.third, this.flag, composer, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed2 = ComposeUtils.updateChangedFlags(1);
                RentComposables.LocationSearchContent(this.flag, (List) this.first, (Function1) this.third, (Function1) this.second, composer2, $changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SubscriptionButtonComposables.SubscriptionButton(ComposeUtils.updateChangedFlags(1), composer3, (Modifier) this.third, (String) this.first, (Function0) this.second, this.flag);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed3 = ComposeUtils.updateChangedFlags(1);
                RideComposables.ScheduledRideSheet(this.flag, (Function1) this.third, (RideSchedule) this.first, (LocationAlertViewModel) this.second, composer4, $changed3);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed4 = ComposeUtils.updateChangedFlags(1);
                PaymentMethodCardComposables.expiryDateField((Integer) this.first, (Integer) this.second, this.flag, (Modifier2) this.third, composer5, $changed4);
                return Unit.INSTANCE;
            case 5:
                // Case 5 reads both arguments as Bitmaps and returns the call's result instead of
                // Unit.
                Bitmap bitmap1 = (Bitmap) obj;
                Bitmap bitmap2 = (Bitmap) obj2;
                return IntercomNotificationHandler.a((Context) this.first, (IntercomPushData.ConversationPushData) this.second, (TimeProvider) this.third, this.flag, bitmap1, bitmap2);
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed5 = ComposeUtils.updateChangedFlags(1);
                SubscriptionAreaField.SubscriptionAreaContent((StringResolver) this.second, (String) this.first, (Function0) this.third, this.flag, composer6, $changed5);
                return Unit.INSTANCE;
        }
    }
}
