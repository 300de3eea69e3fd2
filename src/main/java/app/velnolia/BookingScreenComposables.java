package app.velnolia;

public abstract class BookingScreenComposables {
    public static final L0.b content;

    static {
        BookingScreenContent bookingScreenContent = BookingScreenContent.INSTANCE;
        // Holds the calendar destination lambda under a fixed key, created once at class load.
        content = new L0.b(false, -1509720038, bookingScreenContent);
    }
}
