/*
 * Single-argument function whose behaviour depends on kind. Kind 0 stores the given map as the
 * view model's mapFragmentState.dismissedItems and returns Unit. Any other kind ignores its
 * ScopeReceiver input and returns a new RenderCallback bound to the view model.
 */
package app.taxi;

import render.RenderCallback;

import runtime.ScopeReceiver;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MapStateSetter implements Function1 {

    public final TaxiViewModel screen;
    public final int kind;

    public MapStateSetter(TaxiViewModel screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                Map map = (Map) input;
                TaxiViewModel receiver = screen;
                // The map reference itself is stored, so later changes the caller makes to that
                // map are visible through dismissedItems.
                receiver.mapFragmentState.dismissedItems = map;
                return Unit.INSTANCE;
            }
            default: {
                ScopeReceiver sideEffect = (ScopeReceiver) input;
                return new RenderCallback(14, screen);
            }
        }
    }
}
