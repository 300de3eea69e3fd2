package app.taxi.calendar

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The taxi calendar's effect when the ride state holds no scheduled dates: the sheet is closed at
 * once (CloseTaxiCalendar to the screen's navigation callback).
 */
class ScheduleEffect(
    private val onNavigate: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers build the effect's block with (the completion is null). */
    constructor(
        onNavigate: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(onNavigate)

    override suspend fun invoke(scope: CoroutineScope) {
        onNavigate(CloseTaxiCalendar)
    }
}
