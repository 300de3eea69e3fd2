package app.velnolia

/**
 * The calendar's submitting flag as a state transform for the view model's state holder: the
 * [CalendarUiState] given comes back with [isSubmitting] set to [value]. [kind] is the number of
 * this transform among the shared boolean state transforms (4, the calendar's).
 */
class SubmittingStateMapper(private val value: Boolean, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as CalendarUiState).copy(isSubmitting = value)
}
