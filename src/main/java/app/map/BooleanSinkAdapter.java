/*
 * Turns a one-argument Kotlin callback into busy-state updates on a MapViewModel, unboxing the
 * argument as a Boolean and returning Unit.
 */
package app.map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanSinkAdapter implements Function1 {
    public final int kind;
    public final MapViewModel viewModel;

    public BooleanSinkAdapter(MapViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument throws NullPointerException on unboxing; every kind value ends in the
        // same setIsBusy call.
        boolean busy = (Boolean) value;
        switch (kind) {
            case 0:
                viewModel.setIsBusy(busy);
                return Unit.INSTANCE;
            default:
                viewModel.setIsBusy(busy);
                return Unit.INSTANCE;
        }
    }
}
