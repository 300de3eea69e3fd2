/*
 * Builds a new SemaphoreSegment with the given id and prev, and 0 as the third argument.
 */
package app.sync

object CreateSegmentFunction : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
