package app.map2;

import tormevan.rider.data.vehicle.SharingVehicle;

import kotlin.ResultKt;

/**
 * Coroutine body that works out a height from the max height and several slot states, then writes
 * it to resultState.
 */
public final class SlotHeightCalculator extends gh.i_2 implements ph.d_2 {
    public final int maxHeight;
    public final SharingVehicle vehicle;
    public final int extraPadding;
    public final D0.b0_2 desiredState;
    public final D0.b0_2 topCornerState;
    public final D0.b0_2 middleStartState;
    public final D0.b0_2 middleEndState;
    public final D0.b0_2 resultState;

    public SlotHeightCalculator(int maxHeight, SharingVehicle vehicle, int extraPadding, D0.b0_2 desiredState, D0.b0_2 topCornerState, D0.b0_2 middleStartState, D0.b0_2 middleEndState, D0.b0_2 resultState, kotlin.coroutines.Continuation continuation) {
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
        SlotHeightCalculator calculator = (SlotHeightCalculator) create((Bh.C_2) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        calculator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This is the space left once the desired height is taken from maxHeight.
        int length = this.maxHeight - ((D0.i0_2) this.desiredState).f();
        D0.b0_2 result = this.topCornerState;
        D0.b0_2 bottom = this.middleStartState;
        // The height is the mean of the top corner and the space left. Example: max 800, desired
        // 200, corner 100 gives (100 + 600) / 2 = 350. Integer division rounds down.
        int newHeight = (((D0.i0_2) result).f() + length) / 2;

        D0.b0_2 topTop = this.middleEndState;

        // With a vehicle shown, the height may not drop below the two middle slots plus padding
        if (this.vehicle != null) {
            int f = ((D0.i0_2) bottom).f();

            int i = f + ((D0.i0_2) topTop).f();
            if (newHeight < i) {
                // Padding is added only when the floor applies. Example: middles 150 + 250 = 400 >
                // 350 gives 400 + 16 = 416.
                i = i + this.extraPadding;

                newHeight = i;

            }

        }
        ((D0.i0_2) this.resultState).g(newHeight);

        return kotlin.Unit.INSTANCE;
    }
}
