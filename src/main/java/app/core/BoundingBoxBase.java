/*
 * Empty abstract base type; BoundingBoxEncoder casts its encoded object to it.
 */
package app.core;

public abstract class BoundingBoxBase {}
