package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;
import kotlin.io.TextStreamsKt;

/**
 * Helpers that the generated continuations and callbacks call on a resumed result.
 */
public final class ResultUtils {
    private ResultUtils() {}

    /**
     * Rethrows the exception that a failed kotlin.Result holds; any other value passes.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Reads the reader to its end and returns the text; the reader is not closed.
     */
    public static String readAllText(java.io.Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    /**
     * Whether the app holds the given runtime permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
