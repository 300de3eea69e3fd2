/*
 * Exposes the shared DefaultValue instance as a constant on the interface.
 */
package app.payment.ui;

public interface Defaults {

    DefaultValue defaultValue = DefaultValue.INSTANCE;
}
