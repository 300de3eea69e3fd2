/*
 * Marker interface extending ParentLink without adding any members.
 */
package app.functions;

public interface JobChild extends ParentLink {
}
