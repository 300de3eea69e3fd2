/*
 * Holds one composable lambda, built once when the class loads, whose body is the shared
 * BookingScreenContent instance.
 */
package app.velnolia;

public abstract class BookingScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        BookingScreenContent bookingScreenContent = BookingScreenContent.INSTANCE;
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1509720038, false, bookingScreenContent);
    }
}
