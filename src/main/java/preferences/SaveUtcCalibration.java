/*
 * Suspend lambda for a DataStore edit block that stores a UTC calibration pair: a calibrated time
 * and the SystemClock elapsed time taken with it. PrefKeys.calibratedNow reads the pair back and
 * adds the time passed since to estimate the current UTC time.
 */
package preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveUtcCalibration extends SuspendLambda implements Function2<Object, Object, Object> {

    public final long calibratedUtcMillis;

    public Object prefs;

    public final long elapsedMillisSinceBoot;

    public SaveUtcCalibration(long calibratedUtcMillis, long elapsedMillisSinceBoot, Continuation continuation) {
        super(2, continuation);
        this.calibratedUtcMillis = calibratedUtcMillis;
        this.elapsedMillisSinceBoot = elapsedMillisSinceBoot;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveUtcCalibration saveUtcCalibration = new SaveUtcCalibration(this.calibratedUtcMillis, this.elapsedMillisSinceBoot, continuation);
        saveUtcCalibration.prefs = receiver;
        return saveUtcCalibration;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveUtcCalibration) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Both keys are written in the same edit, so the pair is saved together and a reader never
        // gets a new value next to an old partner.
        MutablePreferences mutablePreferences = (MutablePreferences) prefs;
        mutablePreferences.set(PrefKeys.utcCalibratedKey, new Long(calibratedUtcMillis));
        mutablePreferences.set(PrefKeys.utcElapsedKey, new Long(elapsedMillisSinceBoot));
        return Unit.INSTANCE;
    }
}
