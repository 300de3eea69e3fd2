/*
 * Collector that receives Unit signals from a flow and, for each one, measures the visible span of
 * the GoogleMap in meters. It writes to settingsState whether that span exceeds the rider's
 * hideTaxiPinsIfRadiusAboveMeters setting. It also increments counter on every signal, including
 * signals where the flag keeps its previous value. The index field selects a branch; both branches
 * perform the same steps.
 */
package app.taxi;

import com.google.android.gms.maps.GoogleMap;

import app.ui.payment.MapCameraFlowsKt;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.MutableState;

import tormevan.rider.data.app.RiderSettings;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Collector that, on each signal, flags whether the map shows more than the configured radius
 * and bumps a counter.
 */
public final class SettingsFlowCollector implements FlowCollector {

    public final GoogleMap map;
    public final RiderSettings settings;
    /**
     * Receives Boolean.TRUE when the span is above the setting and Boolean.FALSE otherwise.
     */
    public final MutableState settingsState;
    public final MutableIntState counter;
    public final int index;

    public SettingsFlowCollector(GoogleMap map, RiderSettings settings, MutableState settingsState, MutableIntState counter, int index) {
        this.index = index;
        this.map = map;
        this.settings = settings;
        this.settingsState = settingsState;
        this.counter = counter;
    }

    @Override
    public final Object emit(Object input, Continuation continuation) {
        switch (this.index) {
            case 0: {
                Unit unit = (Unit) input;

                // The span is recomputed from the map on each emit, so it reflects the camera at
                // the time of the signal rather than a cached value.
                float zoom = MapCameraFlowsKt.visibleSpanMeters(this.map);
                RiderSettings setting = this.settings;
                float maxZoom = setting.getHideTaxiPinsIfRadiusAboveMeters();

                // Strictly greater: a radius exactly at the setting is not flagged.
                Boolean isTooFar = (zoom > maxZoom) ? Boolean.TRUE : Boolean.FALSE;
                // Example: a span of 12,000 m with a setting of 10,000 m stores TRUE, and a span
                // of 8,000 m stores FALSE.
                this.settingsState.setValue(isTooFar);

                MutableIntState holder = (MutableIntState) this.counter;
                // Read-then-write increment on the shared state; emit never suspends and always
                // returns Unit.
                holder.setIntValue(holder.getIntValue() + 1);

                return Unit.INSTANCE;
            }
            default: {
                Unit unit2 = (Unit) input;

                float zoom2 = MapCameraFlowsKt.visibleSpanMeters(this.map);
                RiderSettings setting2 = this.settings;
                float maxZoom2 = setting2.getHideTaxiPinsIfRadiusAboveMeters();

                Boolean isTooFar2 = (zoom2 > maxZoom2) ? Boolean.TRUE : Boolean.FALSE;
                this.settingsState.setValue(isTooFar2);

                MutableIntState holder2 = (MutableIntState) this.counter;
                holder2.setIntValue(holder2.getIntValue() + 1);

                return Unit.INSTANCE;
            }
        }
    }
}
