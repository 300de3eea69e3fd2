/*
 * An empty marker interface; implementing it adds no members and only tags the type.
 */
package app.flow4;

public interface FlowMarker {}
