/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package app.branch;

public interface ActivityScope {
}
