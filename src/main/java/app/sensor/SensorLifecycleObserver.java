/*
 * Lifecycle observer that publishes the device heading as a float StateFlow. onCreate looks up the
 * sensor manager and a default sensor, onStart registers the SensorOrientationListener that writes
 * degrees into azimuthState, and onStop unregisters it. onCreate must run before onStart and
 * onStop because both read the manager it sets. When no default sensor exists, onStart registers
 * nothing.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.core.content.ContextCompat;

public final class SensorLifecycleObserver implements DefaultLifecycleObserver {
    public final SensorOrientationListener listener = new SensorOrientationListener(this);
    /**
     * Holds 0 until the first sensor event, and azimuthFlow is a read-only view of it for
     * collectors.
     */
    public final MutableStateFlow azimuthState = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
    public final StateFlow azimuthFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.azimuthState);
    public final Context context;
    /**
     * The display is captured once in the constructor and read on every sensor event for its
     * rotation.
     */
    public final Display display;
    public Sensor sensor;
    public SensorManager sensorManager;

    public SensorLifecycleObserver(Context context) {
        this.context = context;
        Object f = ContextCompat.getSystemService(context, WindowManager.class);
        //noinspection deprecation
        this.display = ((WindowManager) f).getDefaultDisplay();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        SensorManager systemService = (SensorManager) this.context.getSystemService("sensor");
        this.sensorManager = systemService;
        // getDefaultSensor returns null when the device lacks that sensor, which makes onStart a
        // no-op.
        this.sensor = systemService.getDefaultSensor(11);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (this.sensor != null) {
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager == null) {
                sensorManager = null;
            }
            sensorManager.registerListener(this.listener, this.sensor, 2);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        SensorManager sensorManager = this.sensorManager;
        if (sensorManager == null) {
            sensorManager = null;
        }
        sensorManager.unregisterListener(this.listener);
    }
}
