/*
 * Supplies values on demand for the phone confirmation view model, with $r8$classId choosing which
 * one. Id 0 gives snapshot state seeded with the phone number from the view model's arguments, id
 * 1 does the same for the country code, and any other id gives the current code digits list.
 */
package app.auth.sms;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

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
                // Under structural equality, writing a value equal to the current one is not
                // treated as a change by observers.
                return SnapshotStateKt.mutableStateOf(this$0.args.getPhoneNumber(), SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf(this$0.args.getCountryCode(), SnapshotStateKt.structuralEqualityPolicy());
            default:
                PhoneConfirmationViewModel.Companion phoneConfirmationKeys = PhoneConfirmationViewModel.Companion;
                KProperty smsCodeDigitsProperty = PhoneConfirmationViewModel.delegatedProperties[2];
                return (List) this$0.getCodeDigits();
        }
    }
}
