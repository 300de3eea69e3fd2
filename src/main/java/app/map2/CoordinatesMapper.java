/*
 * Turns a Context into a map intent for the stored coordinates; the context is cast but the intent
 * depends only on the coordinates.
 */
package app.map2;

import app.ui.payment.MapIntents;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import tormevan.core.data.map.Coordinates;

public final class CoordinatesMapper implements Function1 {
    public final int variant;
    public final Coordinates coordinates;

    public CoordinatesMapper(int i, Coordinates coordinates) {
        this.variant = i;
        this.coordinates = coordinates;
    }

    @Override
    public final Object invoke(Object obj) {
        Coordinates coordinates = this.coordinates;
        int variant = this.variant;
        Context context = (Context) obj;
        // Every variant yields MapIntents.forCoordinates(coordinates); MapCenterEmitter builds
        // this with variant 1, which takes the default branch.
        switch (variant) {
            case 0:
                {
                    // Touches SharingViewModel's static property table
                    kotlin.reflect.KProperty[] properties = SharingViewModel.propertyDelegates;
                    return MapIntents.forCoordinates(coordinates);
                }
            default:
                return MapIntents.forCoordinates(coordinates);
        }
    }
}
