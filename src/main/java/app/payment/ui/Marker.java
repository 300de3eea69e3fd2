package app.payment.ui;

/**
 * Type tag with no members; implementers are told apart only by their type.
 */
public interface Marker {
    // marker interface
}
