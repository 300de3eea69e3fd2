/*
 * Runs one of three actions on the view model in controller each time this no-argument function is
 * invoked, chosen by the variant fixed at construction. Variants 0 and 1 wrap the text held in the
 * MutableStateFlow in queryFlow's a field in a CustomerInfo inside an AuthState and pass it to
 * submitAddress. Variant 1 first saves a true flag under "force_expanded_form". Any other variant
 * sets formState to an empty string and stateFlow to null.
 */
package app.addresselement;

import Eh.D0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.flow4.CustomerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FormActions implements Function0 {
    /**
     * 0 and 1 select the two submit branches; every other value selects the clearing branch.
     */
    public final int variant;
    public final AddressDetailsViewModel controller;

    public FormActions(AddressDetailsViewModel addressDetailsViewModel, int i) {
        this.variant = i;
        this.controller = addressDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AddressDetailsViewModel addressDetailsViewModel = this.controller;
                D0_2 addressState = addressDetailsViewModel.queryFlow;
                AuthState addressState2 = null;
                // Blank text such as "" or "   " skips building the AuthState, so submitAddress
                // receives null.
                if (!StringsKt.isBlank((CharSequence) ((MutableStateFlow) addressState.a).getValue())) {
                    addressState2 = new AuthState(null, new CustomerInfo((String) ((MutableStateFlow) addressState.a).getValue()), null, 13);
                }
                controller.submitAddress(addressState2);
                return Unit.INSTANCE;
            case 1:
                // The flag is saved before submitting, and unlike variant 0 this branch builds the
                // AuthState even from blank text.
                controller.addressRepository.save(Boolean.TRUE, "force_expanded_form");
                AddressDetailsViewModel addressDetailsViewModel2 = this.controller;
                addressDetailsViewModel2.submitAddress(new AuthState(null, new CustomerInfo((String) ((MutableStateFlow) addressDetailsViewModel2.queryFlow.a).getValue()), null, 13));
                return Unit.INSTANCE;
            default:
                AddressDetailsViewModel addressDetailsViewModel3 = this.controller;
                addressDetailsViewModel3.formState.setValue("");
                addressDetailsViewModel3.stateFlow.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
