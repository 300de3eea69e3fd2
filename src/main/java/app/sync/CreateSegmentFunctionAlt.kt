/*
 * Does the same as CreateSegmentFunction: a new SemaphoreSegment with the given id and prev, and 0
 * as the third argument.
 */
package app.sync

object CreateSegmentFunctionAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment  {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
