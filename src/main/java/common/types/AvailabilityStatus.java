/*
 * Three availability states, declared MISSING, OUTDATED, OK, so their ordinals run 0 to 2.
 */
package common.types;

public enum AvailabilityStatus {
    MISSING,
    OUTDATED,
    OK
}
