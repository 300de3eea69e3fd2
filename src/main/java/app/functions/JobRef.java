/*
 * Marker interface extending kotlinx.coroutines.Job without adding any members.
 */
package app.functions;

public interface JobRef extends kotlinx.coroutines.Job {
}
