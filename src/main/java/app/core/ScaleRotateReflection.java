/*
 * Caches reflective handles for the androidx.media3 ScaleAndRotateTransformation builder: its
 * constructor, setRotationDegrees(float) and build. It also reads a resource id from a theme
 * attribute.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class ScaleRotateReflection {

    public static final int DEFAULT_VALUE = 0;
    public static Constructor builderConstructor;
    public static Method setRotationDegreesMethod;
    public static Method buildMethod;



    public static void initScaleAndRotateBuilder() throws ClassNotFoundException, NoSuchMethodException {

        // The early return needs all three handles to be set; otherwise every handle is looked up
        // again. A missing class or method throws, which can leave earlier handles already set.
        if (builderConstructor != null && setRotationDegreesMethod != null && buildMethod != null) {
            // We've already initialized the reflection data.
            return;
        }

        Class<?> builderClass =
                Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");

        builderConstructor = builderClass.getConstructor();
        setRotationDegreesMethod = builderClass.getMethod("setRotationDegrees", float.class);
        buildMethod = builderClass.getMethod("build");
    }

    public static int getResourceIdFromAttr(Context context, int attrResourceId) {

        // Resolves the attribute against android.R.style.Animation_Activity. It returns -1 when
        // the attribute has no resource id, and recycles the TypedArray after the read.
        TypedArray typedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, new int[] {attrResourceId});
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }




}
