/*
 * Empty abstract base type for map events; it declares no members.
 */
package app.map;

public abstract class MapEvent {}
