/*
 * Zero-argument callback that forwards the first element of the stored Pair to callback. Kind 1
 * treats that element as a CountryOption and passes its code; kind 0 and any other kind pass the
 * element itself.
 */
package app.ui.rentalselectlocation;

import country.CountryOption;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

public final class ValueForwardAction implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final Pair source;

    public ValueForwardAction(Function1 function1, Pair pair2, int i) {
        this.kind = i;
        this.callback = function1;
        this.source = pair2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.source.getFirst());
                return Unit.INSTANCE;
            case 1:
                // Casts the first element to CountryOption, so a Pair holding anything else throws
                // ClassCastException here.
                this.callback.invoke(((CountryOption) this.source.getFirst()).code);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.source.getFirst());
                return Unit.INSTANCE;
        }
    }
}
