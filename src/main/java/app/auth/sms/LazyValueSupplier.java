package app.auth.sms;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import state.EqualityPolicies;
import state.StateFactory;

import java.util.List;

/**
 * Lazy initializer for one view-model value, picked by $r8$classId: 0 phone number, 1 country
 * code, else the code digits.
 */
public final class LazyValueSupplier implements Function0 {
    public final int $r8$classId;
    public final PhoneConfirmationViewModel this$0;

    public LazyValueSupplier(PhoneConfirmationViewModel phoneConfirmationViewModel, int classId) {
        this.$r8$classId = classId;
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final Object invoke() {
        PhoneConfirmationViewModel this$0 = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                return StateFactory.newState(this$0.args.phoneNumber);
            case 1:
                // The country code state uses EqualityPolicies.DEFAULT when comparing old and new
                // values.
                return StateFactory.newStateWithPolicy(this$0.args.countryCode, EqualityPolicies.DEFAULT);
            default:
                PhoneConfirmationKeys phoneConfirmationKeys = PhoneConfirmationViewModel.Companion;
                KProperty smsCodeDigitsProperty = PhoneConfirmationViewModel.$$delegatedProperties[2];
                return (List) this$0.smsCodeDigits.getValue(this$0);
        }
    }
}
