/*
 * Argument, state, null and index checks that throw IllegalArgumentException,
 * IllegalStateException, NullPointerException or IndexOutOfBoundsException with messages built by
 * Q3_2.b from %s templates, plus a converter from a sign-in Bundle to an l8.b credential.
 * indexMessage supplies the shared text for the position checks.
 */
package app.ui.components;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import P7.Q3_2;

public abstract class Preconditions2
{
    /**
     * Returns the message rather than throwing it; a negative index wins, so (-1, -5) yields the
     * negative-index text without the size check, while (4, -5) throws IllegalArgumentException
     * for the size.
     */
    public static String indexMessage(int index, int size, String desc)
    {
        if(index < 0) {
            return Q3_2.b("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if(size < 0) {
            throw new IllegalArgumentException(r.C_2.h(size, "negative size: "));
        }
        return Q3_2.b("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
    }

    /**
     * The message is formatted only on failure, with value as its sole argument.
     */
    public static void checkArgument(long value, String errorMessageTemplate, boolean expression)
    {
        if(!expression) {
            String message = Q3_2.b(errorMessageTemplate, Long.valueOf(value));
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkElementIndex(int index, int size)
    {
        // Element indexes must be strictly below size: (3, 3) throws, and a negative index is
        // reported before the size is checked.
        if(index < 0 || index >= size) {
            if(index >= 0) {
                if(size < 0) {
                    throw new IllegalArgumentException(r.C_2.h(size, "negative size: "));
                }
                throw new IndexOutOfBoundsException(Q3_2.b("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size)));
            }
            throw new IndexOutOfBoundsException(Q3_2.b("%s (%s) must not be negative", "index", Integer.valueOf(index)));
        }
    }

    public static void checkNotNull(Object reference, String errorMessage)
    {
        if(reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * Position indexes may equal size, so (3, 3) passes and (4, 3) throws; a negative size with
     * index 0 or above ends in indexMessage's IllegalArgumentException.
     */
    public static void checkPositionIndex(int index, int size)
    {
        if(index < 0) {
            throw new IndexOutOfBoundsException(Preconditions2.indexMessage(index, size, "index"));
        }
        else {
            if(index <= size) {
                return;
            }
            throw new IndexOutOfBoundsException(Preconditions2.indexMessage(index, size, "index"));
        }
    }

    /**
     * Checks start, then end, then order, reporting only the first problem; start equal to end is
     * an empty range and passes, while (2, 1, 5) reaches the end-before-start message.
     */
    public static void checkPositionIndexes(int start, int end, int size)
    {
        CharSequence message = null;
        if(start >= 0) {
            if(start <= size) {
            }
            else {
                message = Preconditions2.indexMessage(start, size, "start index");
            }
        }
        else {
            message = Preconditions2.indexMessage(start, size, "start index");
        }
        if(message == null) {
            if(end >= 0) {
                if(end <= size) {
                    if(end < start) {
                    }
                    else {
                        return;
                    }
                }
                else {
                    message = Preconditions2.indexMessage(end, size, "end index");
                }
            }
            else {
                message = Preconditions2.indexMessage(end, size, "end index");
            }
        }
        if(message == null) {
            message = Q3_2.b("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
        }
        throw new IndexOutOfBoundsException(((String)message));
    }

    public static void checkState(String str, boolean condition)
    {
        if(!condition) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * Missing keys leave null fields, since Bundle.getString returns null for them; any exception
     * while reading or constructing is rethrown wrapped in J7.a_2.
     */
    public static l8.b toSignInCredential(Bundle bundle) throws J7.a_2
    {
        l8.b credential;
        Uri uri;
        try {
            String string = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String string2 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String string3 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String string4 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String string5 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            // On API 33 and above the picture URI is read through A.b.r instead of the
            // single-argument getParcelable, which API 33 deprecated.
            if(Build.VERSION.SDK_INT >= 33) {
                uri = (Uri)A.b.r(bundle);
            }
            else {
                uri = (Uri)bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            }
            credential = new l8.b(string, string2, string3, string4, string5, uri, bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER"));
            return credential;
        }
        catch(Exception exception) {
            throw new J7.a_2(((Throwable)exception));
        }
    }
}
