/*
 * One-argument callback on the ride view model. Kind 0 stores the given map as the map fragment's
 * state map, replacing the old reference. Any other kind returns a new EffectDisposer bound to the
 * view model.
 */
package app.taxi2;

import compose.EffectScope;

import effects.EffectDisposer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapStateUpdater implements Function1 {

    public final TaxiRequestRideViewModel viewModel;
    public final int kind;

    public MapStateUpdater(TaxiRequestRideViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) value;
                this.viewModel.mapFragmentState.stateMap = map;
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be an EffectScope, or the cast throws.
                EffectScope state = (EffectScope) value;
                EffectDisposer tiles = new EffectDisposer(15, this.viewModel);
                return tiles;
            }
        }
    }
}
