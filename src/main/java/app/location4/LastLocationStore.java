/*
 * Reads and writes one stored timestamp of the last recorded location.
 */
package app.location4;

public interface LastLocationStore {
    long getLastLocationTime();

    void setLastLocationTime(long timestamp);
}
