/*
 * Empty marker interface that declares no methods, so implementers only gain the type.
 */
package app.messaging;

public interface ConnectionConfig {
}
