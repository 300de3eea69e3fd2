/*
 * Holds six public, mutable Long timestamps, each null until assigned.
 */
package app.core;

public final class TimestampHolder {
    public Long createdAt;
    public Long updatedAt;
    public Long lastSeen;
    public Long expiresAt;
    public Long lastAccess;
    public Long deletedAt;
}
