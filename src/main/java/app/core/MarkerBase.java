/*
 * Empty abstract base class declaring no members.
 */
package app.core;

public abstract class MarkerBase {}
