/*
 * Returns a key only for CardResponse instances and null for anything else, and wraps
 * DataSource.dispatch with defaults chosen by flag bits.
 */
package app.core;

import java.util.Map;

public abstract class LeafKeyUtils {
    public static final int DEFAULT_FLAGS = 0;

    public static final String getKey(app.parcel4.PaymentLauncherConfig launchUrl) {
        if (launchUrl instanceof app.parcel4.CardResponse) {
            return ((app.parcel4.CardResponse) launchUrl).key;
        }
        return null;
    }

    public static void dispatch(datasource.DataSource dataSource, datasource.DataEvent data, errors.PaymentError error, Map map, int i) {
        // Bit 2 nulls error and bit 4 swaps in ah.x_2.a, so i = 6 applies both, while bit 1
        // changes nothing.
        if ((i & 2) != 0) {
            error = null;
        }
        if ((i & 4) != 0) {
            map = ah.x_2.a;
        }
        dataSource.dispatch(data, error, map);
    }
}
