/*
 * Handles a text change for one indexed input. When a prefix is set it drops the first character,
 * then passes the index and remaining text to options.store.resolve. It requests focus on the
 * target once per step of the range up to the resolved count.
 */
package app.intercom.ui;

import app.core.LocationScreensKt;
import composables.RangeFactory;

import focus.FocusTarget;

import input.TextValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ranges.RangeCursor;

import text.StyledText;

import units.UnitConverter;

public final class RangeAccumulator implements Function1 {
    public final String prefix;
    public final Options options;
    public final int index;
    public final FocusTarget focusTarget;

    public RangeAccumulator(String prefix, Options options, int index, FocusTarget focusTarget) {
        this.prefix = prefix;
        this.options = options;
        this.index = index;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object invoke(Object value) {
        TextValue textValue = (TextValue) value;
        boolean prefixEmpty = UnitConverter.isEmpty(this.prefix);
        StyledText annotatedString = textValue.annotatedString;
        // With a prefix, the first character of the entered text is dropped.
        String str = !prefixEmpty && !UnitConverter.isEmpty(annotatedString.text) ? annotatedString.text.substring(1) : annotatedString.text;
        // Example: with a prefix set and entered text "+7", resolve receives "7". Empty text is
        // passed through as is.
        RangeCursor cursor = RangeFactory.until(0, this.options.store.resolve(this.index, str)).iterator();
        while (cursor.hasNext) {
            cursor.next();
            LocationScreensKt.requestFocusSafely(this.focusTarget, 1);
        }
        return Unit.INSTANCE;
    }
}
