/*
 * Contract for a type that exposes one string through getValue.
 */
package app.bridge;

public interface ContentType {
    String getValue();
}
