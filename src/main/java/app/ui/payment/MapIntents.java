package app.ui.payment;

import android.content.Intent;
import android.net.Uri;

import tormevan.core.data.map.Coordinates;

/**
 * Intents that open a point in a maps app of the rider's choice.
 */
public final class MapIntents {

    private MapIntents() {
    }

    /**
     * A chooser over the apps that view a geo point; the coordinates are both the point and the
     * query, so the app drops a pin there. The chooser has an empty title.
     */
    public static Intent forCoordinates(Coordinates coordinates) {
        double latitude = coordinates.getLatitude();
        double longitude = coordinates.getLongitude();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
        return Intent.createChooser(view, "");
    }
}
