/*
 * Converts icons between the androidx IconCompat model and the platform Icon class, and gathers
 * one-line wrappers around platform, AppCompat and camera calls. toPlatformIcon dispatches on the
 * IconCompat type field and then applies tint. fromPlatformIcon goes the other way through
 * getIconType, getIconResPackage, getIconResId and getIconUri. Those four readers call
 * Api28IconAccess on API 28 and up. On older releases they use reflection, and on failure they log
 * and return a fallback value instead of throwing.
 */
package app.compat.camera;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.Image;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.D_2;
import androidx.core.graphics.drawable.IconCompat;

import iconapi.Api28IconAccess;

import icons.Api26Icons;
import icons.Api30Icons;

import media.StreamDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

public abstract class IconCompatHelper {
    public static Icon toPlatformIcon(IconCompat iconCompat, Context context) {
        Icon icon;
        // The type field decides how field b is read: a platform Icon for -1, a Bitmap for 1 and
        // 5, a resource name string for 2, a byte array for 3 and a uri string for 4 and 6. Type
        // -1 returns b unchanged, so the tint steps below never apply to it.
        switch (iconCompat.a) {
            case -1:
                return (Icon) iconCompat.b;
            case 1:
                icon = Icon.createWithBitmap((Bitmap) iconCompat.b);
                break;
            case 2:
                {
                    int type = iconCompat.a;
                    String resPackage;
                    if (type == -1 && Build.VERSION.SDK_INT >= 23) {
                        resPackage = getIconResPackage(iconCompat.b);
                    } else {
                        if (type != 2) {
                            throw new IllegalStateException("called getResPackage() on " + iconCompat);
                        }
                        // The package comes from field j when it is non-empty, otherwise from the
                        // text of b before the first ':'; for b = "pkg:drawable/icon" that gives
                        // "pkg", and a string without ':' is used whole.
                        String packageName = iconCompat.j;
                        resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? iconCompat.j : ((String) iconCompat.b).split(":", -1)[0];
                    }
                    icon = Icon.createWithResource(resPackage, iconCompat.e);
                    break;
                }
            case 3:
                // Fields e and f are passed as the offset and length into the byte array.
                icon = Icon.createWithData((byte[]) iconCompat.b, iconCompat.e, iconCompat.f);
                break;
            case 4:
                icon = Icon.createWithContentUri((String) iconCompat.b);
                break;
            case 5:
                // API 26 and later build a true adaptive icon; older releases get a plain bitmap
                // icon from the bitmap that IconCompat.b(bitmap, false) returns.
                if (Build.VERSION.SDK_INT >= 26) {
                    icon = Api26Icons.createAdaptive((Bitmap) iconCompat.b);
                    break;
                } else {
                    icon = Icon.createWithBitmap(IconCompat.b((Bitmap) iconCompat.b, false));
                    break;
                }
            case 6:
                // API 30 can load the adaptive icon straight from the uri; earlier releases must
                // decode it here, which is why a Context is then required.
                if (Build.VERSION.SDK_INT >= 30) {
                    icon = Api30Icons.createAdaptiveFromUri(iconCompat.i());
                    break;
                } else {
                    if (context == null) {
                        throw new IllegalArgumentException("Context is required to resolve the file uri of the icon: " + iconCompat.i());
                    }
                    InputStream j = iconCompat.j(context);
                    if (j != null) {
                        Bitmap decoded;
                        try {
                            // The stream is closed in finally even when decoding throws, and an
                            // IOException from close is swallowed so it cannot replace the decode
                            // result or the decode error.
                            decoded = BitmapFactory.decodeStream(j);
                        } finally {
                            try {
                                j.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // The decoded bitmap then takes the same API 26 split as type 5.
                        if (Build.VERSION.SDK_INT >= 26) {
                            icon = Api26Icons.createAdaptive(decoded);
                            break;
                        } else {
                            icon = Icon.createWithBitmap(IconCompat.b(decoded, false));
                            break;
                        }
                    } else {
                        throw new IllegalStateException("Cannot load adaptive icon from uri: " + iconCompat.i());
                    }
                }
            default:
                throw new IllegalArgumentException("Unknown type");
        }
        // Tint is applied only to a newly built Icon: the tint list when g is non-null, and the
        // mode only when h differs from IconCompat.k.
        ColorStateList colorStateList = iconCompat.g;
        if (colorStateList != null) {
            icon.setTintList(colorStateList);
        }
        PorterDuff.Mode mode = iconCompat.h;
        if (mode != IconCompat.k) {
            icon.setTintMode(mode);
        }
        return icon;
    }

    /**
     * Copies the gravity, width, height and six insets of layer i from the first drawable to the
     * second, so both must already have a layer at index i; the layer's drawable itself is not
     * copied.
     */
    public static void copyLayerState(LayerDrawable layerDrawable, LayerDrawable layerDrawable2, int i) {
        layerDrawable2.setLayerGravity(i, layerDrawable.getLayerGravity(i));
        layerDrawable2.setLayerWidth(i, layerDrawable.getLayerWidth(i));
        layerDrawable2.setLayerHeight(i, layerDrawable.getLayerHeight(i));
        layerDrawable2.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
        layerDrawable2.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
        layerDrawable2.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
        layerDrawable2.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
        layerDrawable2.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
        layerDrawable2.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
    }

    /**
     * From here through getHyphenationFrequency each method forwards its arguments to exactly one
     * platform or AppCompat method and returns whatever that returns, with no API level check, so
     * callers decide when each may run.
     */
    public static AudioRecord.Builder newAudioRecordBuilder() {
        return new AudioRecord.Builder();
    }

    public static void setAudioFormat(AudioRecord.Builder builder, AudioFormat audioFormat) {
        builder.setAudioFormat(audioFormat);
    }

    public static void setAudioSource(AudioRecord.Builder builder, int i) {
        builder.setAudioSource(i);
    }

    public static void setBufferSizeInBytes(AudioRecord.Builder builder, int i) {
        builder.setBufferSizeInBytes(i);
    }

    public static AudioRecord buildAudioRecord(AudioRecord.Builder builder) {
        return builder.build();
    }

    public static void setTimestamp(Image image, long j) {
        image.setTimestamp(j);
    }

    public static void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, StreamDataSource dataSource) {
        mediaMetadataRetriever.setDataSource(dataSource);
    }

    public static boolean setLayoutDirection(Drawable drawable, int i) {
        return drawable.setLayoutDirection(i);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static boolean hasGlyph(TextPaint textPaint, String str) {
        return textPaint.hasGlyph(str);
    }

    public static void setCompoundDrawableTintList(TextView textView, ColorStateList colorStateList) {
        textView.setCompoundDrawableTintList(colorStateList);
    }

    public static void setCompoundDrawableTintMode(TextView textView, PorterDuff.Mode mode) {
        textView.setCompoundDrawableTintMode(mode);
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
        popupWindow.setWindowLayoutType(i);
    }

    public static void setOverlapAnchor(D_2 window, boolean z) {
        window.setOverlapAnchor(z);
    }

    public static Size[] getHighResolutionSizes(StreamConfigurationMap streamConfigurationMap, int i) {
        return streamConfigurationMap.getHighResolutionOutputSizes(i);
    }

    /**
     * A CameraAccessException from createReprocessCaptureRequest propagates unchanged to the
     * caller.
     */
    public static CaptureRequest.Builder createReprocessRequest(CameraDevice cameraDevice, TotalCaptureResult totalCaptureResult) throws CameraAccessException {
        return cameraDevice.createReprocessCaptureRequest(totalCaptureResult);
    }

    public static void setBreakStrategy(AppCompatTextView appCompatTextView, int i) {
        appCompatTextView.setBreakStrategy(i);
    }

    public static void setHyphenationFrequency(AppCompatTextView appCompatTextView, int i) {
        appCompatTextView.setHyphenationFrequency(i);
    }

    public static int getBreakStrategy(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getBreakStrategy();
    }

    public static int getHyphenationFrequency(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getHyphenationFrequency();
    }

    /**
     * Round-trips with toPlatformIcon. Types 2, 4 and 6 become IconCompat objects of the same
     * type. Every other type, including the -1 returned when the type cannot be read, is wrapped
     * as type -1, so toPlatformIcon hands back this same platform Icon.
     */
    public static IconCompat fromPlatformIcon(Object obj) {
        // getClass() acts as a null check: a null argument throws NullPointerException before any
        // reflection runs.
        obj.getClass();
        int iconType = getIconType(obj);
        if (iconType == 2) {
            // A resource icon is rebuilt from its package and id, so a reflective failure on older
            // releases passes null and 0 into IconCompat.e.
            return IconCompat.e(null, getIconResPackage(obj), getIconResId(obj));
        }
        if (iconType != 4) {
            if (iconType != 6) {
                IconCompat iconCompat = new IconCompat(-1);
                iconCompat.b = obj;
                return iconCompat;
            }
            Uri iconUri = getIconUri(obj);
            PorterDuff.Mode mode = IconCompat.k;
            // A null uri, which getIconUri returns when reflection fails, throws
            // NullPointerException here instead of being stored.
            iconUri.getClass();
            String uri = iconUri.toString();
            uri.getClass();
            IconCompat iconCompat2 = new IconCompat(6);
            iconCompat2.b = uri;
            return iconCompat2;
        }
        Uri iconUri2 = getIconUri(obj);
        PorterDuff.Mode mode2 = IconCompat.k;
        // Same null check as the type 6 branch; only the stored type differs.
        iconUri2.getClass();
        String uri2 = iconUri2.toString();
        uri2.getClass();
        IconCompat iconCompat3 = new IconCompat(4);
        iconCompat3.b = uri2;
        return iconCompat3;
    }

    /**
     * API 28 and later read the id through Api28IconAccess; older releases call the public
     * no-argument getResId by reflection, and each of the three caught reflection failures is
     * logged and yields 0.
     */
    public static int getIconResId(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28IconAccess.getResId(obj);
        }
        try {
            return ((Integer) obj.getClass().getMethod("getResId", new Class[0]).invoke(obj, new Object[0])).intValue();
        }catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        } catch (InvocationTargetException e2) {
            Log.e("IconCompat", "Unable to get icon resource", e2);
            return 0;
        } catch (NoSuchMethodException e3) {
            Log.e("IconCompat", "Unable to get icon resource", e3);
            return 0;
        }
    }

    /**
     * Same pattern as getIconResId, but a failure yields null, which fromPlatformIcon passes on as
     * the package of a type 2 icon.
     */
    public static String getIconResPackage(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28IconAccess.getResPackage(obj);
        }
        try {
            return (String) obj.getClass().getMethod("getResPackage", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        } catch (InvocationTargetException e2) {
            Log.e("IconCompat", "Unable to get icon package", e2);
            return null;
        } catch (NoSuchMethodException e3) {
            Log.e("IconCompat", "Unable to get icon package", e3);
            return null;
        }
    }

    /**
     * A failure yields -1, which fromPlatformIcon treats as an icon to wrap unchanged; the log
     * line includes the icon object.
     */
    public static int getIconType(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28IconAccess.getType(obj);
        }
        try {
            return ((Integer) obj.getClass().getMethod("getType", new Class[0]).invoke(obj, new Object[0])).intValue();
        }catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon type " + obj, e);
            return -1;
        } catch (InvocationTargetException e2) {
            Log.e("IconCompat", "Unable to get icon type " + obj, e2);
            return -1;
        } catch (NoSuchMethodException e3) {
            Log.e("IconCompat", "Unable to get icon type " + obj, e3);
            return -1;
        }
    }

    /**
     * A failure yields null, which makes fromPlatformIcon throw for type 4 and type 6 icons.
     */
    public static Uri getIconUri(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28IconAccess.getUri(obj);
        }
        try {
            return (Uri) obj.getClass().getMethod("getUri", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        } catch (InvocationTargetException e2) {
            Log.e("IconCompat", "Unable to get icon uri", e2);
            return null;
        } catch (NoSuchMethodException e3) {
            Log.e("IconCompat", "Unable to get icon uri", e3);
            return null;
        }
    }
}
