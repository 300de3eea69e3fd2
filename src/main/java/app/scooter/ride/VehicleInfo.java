package app.scooter.ride;

import tormevan.core.data.map.Coordinates;

/**
 * Read-only view of a vehicle: id, names, description, coordinates and a boxed battery level that
 * may be null.
 */
public interface VehicleInfo {
    Integer getBatteryLevel();

    Coordinates getCoordinates();

    String getDescription();

    int getId();

    String getLabel();

    String getName();
}
