/*
 * Abstract set-up parameters that turn into a config map and report the Google Pay, customer and
 * Link flags.
 */
package paymentsheet.state;

import events.VehicleContent;

import java.util.Map;

public abstract class BaseInitParams implements VehicleContent {
    public abstract Map<String, Object> toConfigMap();
    public abstract boolean isGooglePayEnabled();
    public abstract boolean isCustomerEnabled();
    public abstract boolean isLinkEnabled();
}
