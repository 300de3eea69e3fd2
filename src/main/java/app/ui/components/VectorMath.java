/*
 * Numeric helpers used by input handling: feeding pointer samples into a two-axis velocity
 * tracker, comparing byte arrays without stopping early, a float dot product, and a least-squares
 * polynomial fit of degree at most two. The fit uses dot for every projection, norm and right-hand
 * side, builds an orthonormal basis and an upper-triangular matrix, then solves by back
 * substitution, writing into a caller-supplied array. The tracker update shares mutable state in
 * the VelocityTracker, whose first and second buffers and lastTimestamp survive across calls.
 */
package app.ui.components;

import java.util.List;

import collections.ArrayUtils;
import collections.EmptyList;
import geometry.ValueCodec;
import input.InputSample;
import input.MotionUtils;
import input.SampleItem;
import tracking.VelocityTracker;
import velocity.Cell;

public abstract class VectorMath {
    /**
     * The x and y parts of each position go to the tracker's two buffers with the same timestamps;
     * a reset sample empties both first, and lastTimestamp always ends as this sample's timestamp.
     */
    public static final void updateVelocityTracker(VelocityTracker velocityTracker, InputSample InputSample) {
        long time;
        boolean reset = MotionUtils.isReset(InputSample);
        com.google.android.material.datepicker.o_2 second = (com.google.android.material.datepicker.o_2) velocityTracker.second;
        com.google.android.material.datepicker.o_2 first = (com.google.android.material.datepicker.o_2) velocityTracker.first;
        if (reset) {
            // Clearing a buffer means nulling every cell in c and setting b to 0; the same steps
            // repeat for the stale-stationary case below.
            ArrayUtils.fill((Cell[]) first.c, null);
            first.b = 0;
            ArrayUtils.fill((Cell[]) second.c, null);
            second.b = 0;
            velocityTracker.lastTimestamp = 0L;
        }
        if (MotionUtils.isStationary(InputSample)) {
            time = InputSample.timestamp;
        } else {
            time = InputSample.timestamp;
            // A null sample list counts as empty; historical samples are added in list order, then
            // the current lastValue at the event's own timestamp.
            List historicalSamples = InputSample.samples;
            if (historicalSamples == null) {
                historicalSamples = EmptyList.EMPTY;
            }
            int size = historicalSamples.size();
            for (int i = 0; i < size; i++) {
                SampleItem sampleItem = (SampleItem) historicalSamples.get(i);
                long sampleTime = sampleItem.time;
                long j2 = sampleItem.value;
                first.a(sampleTime, ValueCodec.encodeX(j2));
                second.a(sampleTime, ValueCodec.encodeY(j2));
            }
            long j3 = InputSample.lastValue;
            first.a(time, ValueCodec.encodeX(j3));
            second.a(time, ValueCodec.encodeY(j3));
        }
        // A stationary sample more than 40 timestamp units after the previous one clears both
        // buffers: previous at 100 and this one at 150 gives 50 and clears them, while at 130 they
        // are kept.
        if (MotionUtils.isStationary(InputSample) && time - velocityTracker.lastTimestamp > 40) {
            ArrayUtils.fill((Cell[]) first.c, null);
            first.b = 0;
            ArrayUtils.fill((Cell[]) second.c, null);
            second.b = 0;
            velocityTracker.lastTimestamp = 0L;
        }
        velocityTracker.lastTimestamp = time;
    }


    /**
     * Arrays of different lengths return false at once; otherwise every index is visited and
     * differences are ORed together, so the loop never stops early. For {1,2} and {1,3}, 2 ^ 3 = 1
     * leaves i at 1 and the result is false.
     */
    public static boolean constantTimeEquals(byte[] bArr, byte[] bArr2) {
        if (bArr.length != bArr2.length) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < bArr.length; i2++) {
            i |= bArr[i2] ^ bArr2[i2];
        }
        return i == 0;
    }

    /**
     * The length of fArr sets the count, so fArr2 must be at least as long; empty arrays give 0.
     */
    public static final float dot(float[] fArr, float[] fArr2) {
        float f = 0.0f;
        for (int i = 0; i < fArr.length; i++) {
            f += fArr[i] * fArr2[i];
        }
        return f;
    }


    /**
     * Least-squares fit of degree min(2, numPoints − 1); coefficientsOut[k] multiplies x to the
     * power k and needs at least degree + 1 entries, while the x and y arrays need numPoints
     * values. Zero points is rejected through RenlaLorRouteBuilder.fail. One point gives the
     * constant y0; points (0,1) and (1,3) give a line with coefficients 1 and 2.
     */
    public static final void solvePolynomialFit(float[] xValues, float[] yValues, int numPoints, float[] coefficientsOut) {
        if (numPoints == 0) {
            RenlaLorRouteBuilder.fail("At least one point must be provided");
            throw null;
        }
        int degree = 2;
        if (2 >= numPoints) {
            degree = numPoints - 1;
        }
        int termCount = degree + 1;
        float[][] powers = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            powers[row] = new float[numPoints];
        }
        for (int col = 0; col < numPoints; col++) {
            // Row r of powers holds x to the power r for every point, built by multiplying the row
            // above by x, with row 0 all ones.
            powers[0][col] = 1.0f;
            for (int row = 1; row < termCount; row++) {
                float power = powers[row - 1][col] * xValues[col];
                powers[row][col] = power;
            }
        }
        float[][] orthonormal = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            orthonormal[row] = new float[numPoints];
        }
        float[][] upper = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            upper[row] = new float[termCount];
        }
        // Gram-Schmidt orthonormalization of the power rows into a QR decomposition
        for (int row = 0; row < termCount; row++) {
            // Each basis row starts as a copy of its power row and has its projection on every
            // earlier orthonormal row removed.
            float[] basis = orthonormal[row];
            System.arraycopy(powers[row], 0, basis, 0, numPoints);
            for (int prev = 0; prev < row; prev++) {
                float[] previous = orthonormal[prev];
                float projection = dot(basis, previous);
                for (int k = 0; k < numPoints; k++) {
                    basis[k] -= previous[k] * projection;
                }
            }
            // The norm is floored at 1e-6 so repeated or dependent x values cannot cause a
            // division by zero.
            float norm = (float) Math.sqrt(dot(basis, basis));
            if (norm < 1.0E-6f) {
                norm = 1.0E-6f;
            }
            float inverseNorm = 1.0f / norm;
            for (int k = 0; k < numPoints; k++) {
                basis[k] *= inverseNorm;
            }
            float[] upperRow = upper[row];
            for (int k = 0; k < termCount; k++) {
                // Row r of upper holds the projections of power rows r..degree on basis r, with
                // zeros below the diagonal, which makes it upper triangular.
                upperRow[k] = k < row ? 0.0f : dot(basis, powers[k]);
            }
        }
        // back substitution
        for (int row = degree; -1 < row; row--) {
            // The right-hand side for this row is the projection of y on basis row r; already
            // solved higher coefficients are subtracted before dividing by the diagonal. For
            // (0,1),(1,3): row 1 gives 1.414 / 0.707 = 2, and row 0 gives (2.828 − 0.707·2) /
            // 1.414 = 1.
            float value = dot(orthonormal[row], yValues);
            float[] upperRow = upper[row];
            int next = row + 1;
            // For the top row next exceeds degree, so nothing is subtracted; otherwise k walks
            // down from degree to row + 1.
            if (next <= degree) {
                int k = degree;
                while (true) {
                    value -= upperRow[k] * coefficientsOut[k];
                    if (k == next) {
                        break;
                    }
                    k--;
                }
            }
            coefficientsOut[row] = value / upperRow[row];
        }
    }
}
