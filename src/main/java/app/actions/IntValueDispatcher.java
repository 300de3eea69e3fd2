/*
 * Setter callback that writes an InlineInt's value into a captured IntStateHolder. The int
 * captured as unused selects one of four switch cases, but every case performs the same write, so
 * the outcome does not depend on it.
 */
package app.actions;

import app.runtime.IntStateHolder;

import app.units.InlineInt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IntValueDispatcher implements Function1 {

    public final int unused;
    public final IntStateHolder target;

    public IntValueDispatcher(IntStateHolder intStateHolder, int i) {
        this.unused = i;
        this.target = intStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.unused) {
            case 0:
                long value0 = ((InlineInt)obj).packedValue;
                // The mask keeps the low 32 bits of the packed long and the int cast keeps those
                // bits, so 0x1_0000_0005 stores 5 and 0xFFFFFFFF stores -1.
                long longValue = value0 & 0xFFFFFFFFL;
                this.target.setIntValue((int)longValue);
                return Unit.INSTANCE;
            case 1:
                long value1 = ((InlineInt)obj).packedValue;
                long longValue2 = value1 & 0xFFFFFFFFL;
                this.target.setIntValue((int)longValue2);
                return Unit.INSTANCE;
            case 2:
                long value2 = ((InlineInt)obj).packedValue;
                long longValue3 = value2 & 0xFFFFFFFFL;
                this.target.setIntValue((int)longValue3);
                return Unit.INSTANCE;
            default:
                long value3 = ((InlineInt)obj).packedValue;
                long longValue4 = value3 & 0xFFFFFFFFL;
                this.target.setIntValue((int)longValue4);
                return Unit.INSTANCE;
        }
    }
}
