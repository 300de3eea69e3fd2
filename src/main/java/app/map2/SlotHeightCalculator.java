/*
 * Computes a height in a one-shot coroutine from several shared Compose integer states and writes
 * it to resultState. It takes the room left once the desired height is subtracted from maxHeight
 * and averages it with the top-corner value. When a vehicle is present, it also enforces a lower
 * bound built from the two middle values. All states are read once when the coroutine runs, so the
 * result reflects their values at that moment.
 */
package app.map2;

import tormevan.rider.data.vehicle.SharingVehicle;

import kotlin.ResultKt;

public final class SlotHeightCalculator extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int maxHeight;
    public final SharingVehicle vehicle;
    public final int extraPadding;
    public final androidx.compose.runtime.MutableIntState desiredState;
    public final androidx.compose.runtime.MutableIntState topCornerState;
    public final androidx.compose.runtime.MutableIntState middleStartState;
    public final androidx.compose.runtime.MutableIntState middleEndState;
    public final androidx.compose.runtime.MutableIntState resultState;

    public SlotHeightCalculator(int maxHeight, SharingVehicle vehicle, int extraPadding, androidx.compose.runtime.MutableIntState desiredState, androidx.compose.runtime.MutableIntState topCornerState, androidx.compose.runtime.MutableIntState middleStartState, androidx.compose.runtime.MutableIntState middleEndState, androidx.compose.runtime.MutableIntState resultState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.maxHeight = maxHeight;
        this.vehicle = vehicle;
        this.extraPadding = extraPadding;
        this.desiredState = desiredState;
        this.topCornerState = topCornerState;
        this.middleStartState = middleStartState;
        this.middleEndState = middleEndState;
        this.resultState = resultState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SlotHeightCalculator(this.maxHeight, this.vehicle, this.extraPadding, this.desiredState, this.topCornerState, this.middleStartState, this.middleEndState, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SlotHeightCalculator calculator = (SlotHeightCalculator) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        calculator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Length is the space left under maxHeight once desiredState is taken out, and it goes
        // negative when desiredState exceeds maxHeight.
        int length = this.maxHeight - ((androidx.compose.runtime.MutableIntState)this.desiredState).getIntValue();
        androidx.compose.runtime.MutableIntState result = this.topCornerState;
        androidx.compose.runtime.MutableIntState bottom = this.middleStartState;
        // Integer division rounds toward zero, so topCorner 40 and length 101 give 141 / 2 = 70.
        int newHeight = (((androidx.compose.runtime.MutableIntState)result).getIntValue() + length) / 2;

        // With no vehicle, the averaged value is written unchanged, even when it is negative.
        androidx.compose.runtime.MutableIntState topTop = this.middleEndState;

        // With a vehicle shown, the height may not drop below the two middle slots plus padding
        if (this.vehicle != null) {
            int f = ((androidx.compose.runtime.MutableIntState)bottom).getIntValue();

            int i = f + ((androidx.compose.runtime.MutableIntState)topTop).getIntValue();
            // Example: middle values 30 and 20 give a floor of 50; a newHeight of 70 stays, but a
            // newHeight of 45 becomes 50 plus extraPadding.
            if (newHeight < i) {
                // Padding is added only when the floor is applied, so a height equal to the floor
                // is kept as is with no padding.
                i = i + this.extraPadding;

                newHeight = i;

            }

        }
        ((androidx.compose.runtime.MutableIntState) this.resultState).setIntValue(newHeight);

        return kotlin.Unit.INSTANCE;
    }
}
