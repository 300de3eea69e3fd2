/*
 * Draws one line on a DrawScope, from a start point chosen by fromOrigin to the bottom centre of
 * the area.
 */
package app.ui.pricing;

import unnamed.CanvasUtils;

import drawing.DrawScope;

import geometry.ColorOffset;

import kotlin.jvm.functions.Function1;

import lang.Unit;

import app.ui.components.PointValidity;
import app.ui.components.TaxiLookingDriverScreenKt;

public final class CanvasDrawLambda implements Function1 {

    public final boolean fromOrigin;

    public final long color;

    public CanvasDrawLambda(boolean fromOrigin, long color) {
        this.fromOrigin = fromOrigin;
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawObject) {
        DrawScope drawScope = (DrawScope) drawObject;
        // For a 200 by 100 area the start is (0, 0) when fromOrigin is set and otherwise (100, 0);
        // the end is (100, 100), so the second case draws a vertical centre line.
        long start = this.fromOrigin ? PointValidity.pack(0.0f, 0.0f) : PointValidity.pack(ColorOffset.width(drawScope.size()) / 2, 0.0f);
        CanvasUtils.drawLineWithDefaults(drawScope, this.color, start, TaxiLookingDriverScreenKt.packFloats(ColorOffset.width(drawScope.size()) / 2, ColorOffset.height(drawScope.size())), 0.0f, 120);
        return Unit.INSTANCE;
    }
}
