/*
 * Marker interface extending kotlinx.coroutines.Job without adding any members.
 */
package app.functions;

public interface JobParent extends kotlinx.coroutines.Job {
}
