/*
 * Two unrelated helpers: a version-aware typed Parcelable lookup in a Bundle, and a check that a
 * point satisfies a prime-field elliptic-curve equation.
 */
package app.ui.components;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;

public abstract class CompatUtils {
    /**
     * On API 34 and later the lookup goes through BundleCompat with the class; on older versions
     * the untyped value is returned only if it is an instance of cls, so a missing key or another
     * type gives null.
     */
    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.getParcelable(bundle, str, cls);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }


    /**
     * Tests y² ≡ x³ + a·x + b (mod p) for the curve in spec; the field is cast to ECFieldFp, so a
     * curve over another field type throws ClassCastException, and x and y are not range-checked
     * against p.
     */
    public static boolean isOnCurve(BigInteger x, BigInteger y, ECParameterSpec spec) {
        EllipticCurve curve = spec.getCurve();
        BigInteger a = curve.getA();
        BigInteger b = curve.getB();
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        return y.pow(2).mod(p).equals(x.pow(3).add(a.multiply(x)).add(b).mod(p));
    }
}
