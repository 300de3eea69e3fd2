package app.taxi;

import maps.MapScope;

import app.ui.payment.CameraUtils;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.IntStateHolder;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.MutableState;

import tormevan.rider.data.app.RiderSettings;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Collector that, on each signal, flags whether the map is zoomed in past the configured maximum
 * and bumps a counter.
 */
public final class SettingsFlowCollector implements FlowCollector {

    public final MapScope map;
    public final RiderSettings settings;
    public final MutableState settingsState;
    public final MutableIntState counter;
    public final int index;

    public SettingsFlowCollector(MapScope map, RiderSettings settings, MutableState settingsState, MutableIntState counter, int index) {
        this.index = index;
        this.map = map;
        this.settings = settings;
        this.settingsState = settingsState;
        this.counter = counter;
    }

    @Override
    public final Object emit(Object input, Continuation continuation) {
        // Both branches do the same work, so index does not change the behaviour.
        switch (this.index) {
            case 0: {
                Unit unit = (Unit) input;

                float zoom = CameraUtils.zoomLevel(this.map);
                RiderSettings setting = this.settings;
                float maxZoom = setting.maxZoom;

                // Strictly greater: zoom exactly at maxZoom is not flagged.
                Boolean isTooFar = (zoom > maxZoom) ? Boolean.TRUE : Boolean.FALSE;
                this.settingsState.setValue(isTooFar);

                IntStateHolder holder = (IntStateHolder) this.counter;
                // The counter changes on every emission even when the flag stays the same, so
                // readers keyed on it recompose each time.
                holder.setIntValue(holder.getIntValue() + 1);

                return Unit.INSTANCE;
            }
            default: {
                Unit unit2 = (Unit) input;

                float zoom2 = CameraUtils.zoomLevel(this.map);
                RiderSettings setting2 = this.settings;
                float maxZoom2 = setting2.maxZoom;

                Boolean isTooFar2 = (zoom2 > maxZoom2) ? Boolean.TRUE : Boolean.FALSE;
                this.settingsState.setValue(isTooFar2);

                IntStateHolder holder2 = (IntStateHolder) this.counter;
                holder2.setIntValue(holder2.getIntValue() + 1);

                return Unit.INSTANCE;
            }
        }
    }
}
