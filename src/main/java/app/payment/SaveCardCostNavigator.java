/*
 * Coroutine body that opens the save-card-cost screen for a payment. It decodes the view model's
 * selected add-payment-method JSON with Moshi and builds SaveCardCostArgs from its amount and
 * method id plus the captured payment id. It then serialises those args back to JSON, escapes them
 * into the route's argument placeholder, and navigates there through the view model's navigator.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.net.URLEncoder;
import com.squareup.moshi.Moshi;
import kotlin.Unit;
import app.navigation.NavigateTo;
import androidx.navigation.NavOptions;
import kotlin.reflect.KProperty;
import tormevan.app.ui.screens.savecardcost.SaveCardCostArgs;
import tormevan.rider.data.payment.AddPaymentMethod;
import kotlin.text.StringsKt;

public final class SaveCardCostNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel $receiver;
    public final String $paymentId;

    public SaveCardCostNavigator(PaymentMethodViewModel paymentMethodViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$receiver = paymentMethodViewModel;
        this.$paymentId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveCardCostNavigator(this.$receiver, this.$paymentId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveCardCostNavigator saveCardCostNavigator = (SaveCardCostNavigator) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveCardCostNavigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            PaymentMethodViewModel.Companion companion = PaymentMethodViewModel.Companion;
            PaymentMethodViewModel paymentMethodViewModel = this.$receiver;
            KProperty reflectMember = PaymentMethodViewModel.properties[1];
            String json = (String) paymentMethodViewModel.getSelectedAddPaymentMethod();
            Moshi.Builder jsonConfig = new Moshi.Builder();
            AddPaymentMethod addPaymentMethod = (AddPaymentMethod) jsonConfig.build().adapter(AddPaymentMethod.class).fromJson(json);
            String methodId = addPaymentMethod.methodId;
            // A missing method id is sent as an empty string rather than null.
            String methodIdOrEmpty = methodId == null ? "" : methodId;
            long amount = addPaymentMethod.amount;
            // The provider is fixed as "STRIPE"; the remaining arguments are passed as given.
            SaveCardCostArgs saveCardCostArgs = new SaveCardCostArgs(amount, methodIdOrEmpty, this.$paymentId, "STRIPE", null, 16, null);
            Moshi.Builder argsConfig = new Moshi.Builder();
            // Percent signs are escaped before plus signs, since the other order would turn the
            // %2B made for a plus into %252B in the percent step; URLEncoder then encodes the
            // whole string once more. Example: JSON text a+b%c becomes a%2Bb%25c after the two
            // replacements and a%252Bb%2525c after URLEncoder.
            String route = StringsKt.replace("saveCardCostRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringsKt.replace(StringsKt.replace(argsConfig.build().adapter(SaveCardCostArgs.class).toJson(saveCardCostArgs), "%", "%25",
                    false), "+", "%2B", false), "utf-8"), false);
            NavOptions navOptions = new NavOptions(true, false, -1, false, false, -1, -1, -1, -1);
            NavigateTo navigateTo = new NavigateTo(route, navOptions, null);
            // Navigation happens only after every earlier step succeeds; a decoding failure goes
            // to the catch block and no navigation takes place.
            paymentMethodViewModel.navigator.navigate(navigateTo);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, JSON decoding included, is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
