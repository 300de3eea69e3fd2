/*
 * Sensor listener with two behaviours chosen by mode at construction. In mode 0, built with a
 * SensorLifecycleObserver, rotation events become a heading in degrees stored on the observer. In
 * mode 1, from the no-arg constructor, the three event values are treated as accelerations, and an
 * OnShakeListener is called when their magnitude exceeds 2.3 g. Mode 0 remaps the rotation matrix
 * twice, first by display rotation alone and then by display rotation combined with device tilt,
 * so the heading follows how the screen is held.
 */
package app.sensor;

import com.facebook.appevents.codeless.ViewIndexingTrigger.OnShakeListener;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;

public final class SensorOrientationListener implements SensorEventListener {
    public final int mode;
    /**
     * Holds the observer in mode 0 and the shake listener in mode 1. The mode 1 constructor leaves
     * it null, so it must be assigned afterwards.
     */
    public Object target;

    public SensorOrientationListener(SensorLifecycleObserver sensorLifecycleObserver) {
        this.mode = 0;
        this.target = sensorLifecycleObserver;
    }

    private final void onSensorIgnored(Sensor sensor, int i) {
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        // Mode 0 ignores accuracy changes, and mode 1 only consults the crash shield.
        switch (mode) {
            case 0:
                break;
            default:
                CrashShieldHandler.isObjectCrashing(this);
                break;
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        switch (mode) {
            case 0:
                // Only events whose sensor type matches the one requested in onCreate are
                // processed; others are dropped.
                if (sensorEvent.sensor.getType() == 11) {
                    float[] fArr = new float[9];
                    // Builds a 3x3 rotation matrix (9 floats) from the rotation vector in the
                    // event values.
                    SensorManager.getRotationMatrixFromVector(fArr, sensorEvent.values);
                    SensorLifecycleObserver sensorLifecycleObserver = (SensorLifecycleObserver) this.target;
                    int rotation = sensorLifecycleObserver.display.getRotation();
                    // Defaults for the second remap. Some branches override only one of them; for
                    // example, rotation 1 with pitch below the threshold sets x to 3 and keeps y
                    // at 129.
                    int x = 130;
                    int y = 129;
                    // Axes for the first remap, chosen by the current display rotation.
                    int baseX;
                    int baseY;
                    if (rotation != 0) {
                        if (rotation == 1) {
                            baseX = 2;
                            baseY = 129;
                        } else if (rotation == 2) {
                            baseX = 129;
                            baseY = 130;
                        } else if (rotation == 3) {
                            baseX = 130;
                            baseY = 1;
                        } else {
                            // Rotation values outside 0 to 3 fall back to the same axes as
                            // rotation 0.
                            baseX = 1;
                            baseY = 2;
                        }
                    } else {
                        baseX = 1;
                        baseY = 2;
                    }
                    float[] fArr3 = new float[9];
                    SensorManager.remapCoordinateSystem(fArr, baseX, baseY, fArr3);
                    float[] fArr4 = new float[3];
                    // getOrientation fills azimuth, pitch and roll in radians. Only pitch (index
                    // 1) and roll (index 2) from this first pass steer the choice of final axes.
                    SensorManager.getOrientation(fArr3, fArr4);
                    // The thresholds are a quarter of pi (45 degrees) for pitch and half of pi (90
                    // degrees) for roll. Pitch below -45 degrees takes the last group and pitch
                    // above +45 the first. Otherwise, roll beyond plus or minus 90 takes the
                    // middle group, and anything else reuses the first-pass axes.
                    double pitch = fArr4[1];
                    Display display = sensorLifecycleObserver.display;
                    // Pick the final remap axes from the device tilt (pitch and roll).
                    if (!(pitch < -0.7853981633974483d)) {
                        if (pitch > 0.7853981633974483d) {
                            int rotation1 = display.getRotation();
                            // In the pitch-up group, rotation 1 changes only x and keeps the
                            // default y.
                            if (rotation1 != 0) {
                                if (rotation1 == 1) {
                                    x = 131;
                                } else if (rotation1 == 2) {
                                    x = 129;
                                    y = 3;
                                } else if (rotation1 == 3) {
                                    x = 3;
                                    y = 1;
                                } else {
                                    x = 1;
                                    y = 131;
                                }
                            } else {
                                x = 1;
                                y = 131;
                            }
                        } else if (Math.abs(fArr4[2]) > 1.5707963267948966d) {
                            int rotation1 = display.getRotation();
                            // In the roll group, rotation 1 overrides nothing, so the defaults set
                            // above are used.
                            if (rotation1 != 0) {
                                if (rotation1 != 1) {
                                    if (rotation1 == 2) {
                                        x = 129;
                                        y = 2;
                                    } else if (rotation1 == 3) {
                                        x = 2;
                                        y = 1;
                                    } else {
                                        x = 1;
                                        y = 130;
                                    }
                                }
                            } else {
                                x = 1;
                                y = 130;
                            }
                        } else {
                            x = baseX;
                            y = baseY;
                        }
                    } else {
                        int rotation1 = display.getRotation();
                        if (rotation1 != 0) {
                            if (rotation1 == 1) {
                                x = 3;
                            } else if (rotation1 == 2) {
                                x = 129;
                                y = 131;
                            } else if (rotation1 == 3) {
                                x = 131;
                                y = 1;
                            } else {
                                x = 1;
                                y = 3;
                            }
                        } else {
                            x = 1;
                            y = 3;
                        }
                    }
                    // The second remap starts again from the original matrix and overwrites fArr3
                    // and fArr4, so the first-pass results are replaced.
                    SensorManager.remapCoordinateSystem(fArr, x, y, fArr3);
                    SensorManager.getOrientation(fArr3, fArr4);
                    // Azimuth comes out in radians between about -pi and pi and is converted to
                    // degrees; for example, 1.5708 becomes about 90.0.
                    Float valueOf = (float) Math.toDegrees(fArr4[0]);
                    sensorLifecycleObserver.azimuthState.setValue(valueOf);
                }
                return;
            default:
                // Mode 1 runs only while the crash shield does not flag this object, and any
                // throwable inside goes to the shield instead of being thrown.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        OnShakeListener shakeDetector = (OnShakeListener) this.target;
                        if (shakeDetector != null) {
                            float[] fArr5 = sensorEvent.values;
                            float f2 = fArr5[0];
                            float f3 = fArr5[1];
                            float f4 = fArr5[2];
                            // Each axis is divided by standard gravity to give g units, and the
                            // magnitude is compared with 2.3. For example, (0, 9.8, 20) gives
                            // about 2.27 g and no shake, while (0, 9.8, 21) gives about 2.36 g and
                            // calls onShake.
                            double gX = f2 / 9.80665F;
                            double gY = f3 / 9.80665F;
                            double gZ = f4 / 9.80665F;
                            if (Math.sqrt(gZ * gZ + (gY * gY + gX * gX)) > 2.3d) {
                                shakeDetector.onShake();
                            }
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, this);
                    }
                }
                return;
        }
    }

    /**
     * Constructor for shake mode. A null target skips detection, so target must be set before
     * events arrive.
     */
    public SensorOrientationListener() {
        this.mode = 1;
    }
}
