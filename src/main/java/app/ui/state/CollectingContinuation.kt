/*
 * Implements several three-argument suspend lambdas in one class, with kind choosing the body. The
 * bodies map or combine values into a flow collector, build calendar months for a view model,
 * forward rental UI state, and build or wrap paging generations. invoke creates a fresh instance,
 * stashes its first two arguments in collector and argument, and starts invokeSuspend with a
 * success result. invokeSuspend is a state machine. label records how far a body got, so after a
 * call returns COROUTINE_SUSPENDED the same instance is resumed with the callee's result and
 * continues from the next step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.state

import android.os.Build
import android.util.Log
import app.booking.ui.RentViewModel
import app.booking.ui.RentalStateUpdater
import app.core.ResultUtils
import app.lifecycle2.ViewModelScope
import app.paging.ActionDispatcher
import app.paging.CombinedFlow
import app.paging.PageGeneration
import app.paging.PageSnapshot
import app.paging.PageSource
import app.paging.PageState
import app.paging.RideFlowSource
import app.paging.SharedPageData
import app.preferences.AppPreferences
import app.velnolia.VelnoLiaViewModel
import preferences.PrefKeys
import app.time.ClockUtils
import app.ui.hints.HintReceiver
import app.ui.mvi.ScreenState
import app.ui.mvi.StateUtils
import app.ui.payment.FlowConverter
import app.ui.pricing.CalendarMonth
import app.ui.receivers.UiReceiver
import app.ui.reducers.StateReducer
import app.ui.wrappers.SignUpViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Year
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Job
import tormevan.app.ui.screens.velnolia.CalendarDialogArgs
import tormevan.rider.data.app.RiderSettings

/**
 * Three-argument suspend lambda whose body is selected by [kind].
 */
class CollectingContinuation(
    val delegate: Any,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {

    /**
     * Takes the same values in a different parameter order and passes them unchanged to the
     * primary constructor.
     */
    constructor(completion: Continuation<Any?>?, delegate: Any, kind: Int) : this(delegate, completion, kind)

    /**
     * Fixes kind to 1, the body that applies a five-value suspending combiner and emits its
     * result.
     */
    constructor(
        completion: Continuation<Any?>?,
        combiner: Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
    ) : this(combiner, completion, 1)

    // State machine label.
    var label: Int = 0

    // Stashed arguments across collect steps.
    var collector: Any? = null
    /**
     * Holds the second invoke argument, except for kind 9, where it holds the first one: the
     * previous page generation, or null.
     */
    var argument: Any? = null

    /**
     * Each call builds a new instance instead of reusing this one, so separate invocations keep
     * their own label and stashed fields. p3 becomes the completion that receives the final
     * result. The delegate is cast per kind here, so a delegate of the wrong type fails with
     * ClassCastException at invoke time.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> CollectingContinuation(delegate as Function2<Any?, Continuation<Any?>, Any?>, p3, 0)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            1 -> CollectingContinuation(
                p3,
                delegate as Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
            )
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            2 -> CollectingContinuation(p3, delegate, 2)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            3 -> CollectingContinuation(delegate as VelnoLiaViewModel, p3, 3)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            4 -> CollectingContinuation(delegate, p3, 4)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            5 -> CollectingContinuation(p3, delegate as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>, 5)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            6 -> CollectingContinuation(p3, delegate as Function1<Any?, Any?>, 6)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            7 -> CollectingContinuation(p3, delegate as RentViewModel, 7)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            8 -> CollectingContinuation(p3, delegate as ViewModelScope, 8)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
            // Only p1 is kept, as the previous generation. p2 is ignored, and collector stays null
            // until label 2 stores the new source in it.
            9 -> CollectingContinuation(delegate as RideFlowSource, p3, 9)
                .apply { argument = p1 }
                .invokeSuspend(Result.success(Unit))
            else -> CollectingContinuation(p3, delegate as RideFlowSource, 10)
                .apply { collector = p1; argument = p2 }
                .invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each path that receives a resumed result passes it to throwOnFailure, so a failure in a
     * suspended callee is rethrown here. A label the body does not expect means resume was called
     * before invoke.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Body: collector.emit(mapper(p)).
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val c = collector as FlowCollector<Any?>
                        val p = argument
                        // The collector is kept because, if the mapper suspends, the label 1 path
                        // must read it back and emit the mapped value that arrives as the resume
                        // result.
                        collector = c
                        label = 1
                        val mapper = delegate as Function2<Any?, Continuation<Any?>, Any?>
                        val mapped = mapper.invoke(p, this)
                        if (mapped === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // Nothing after emit needs the collector, so it is released before
                        // emitting. Label 2 only checks the result.
                        collector = null
                        label = 2
                        if (c.emit(mapped, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        val c = collector as FlowCollector<Any?>
                        ResultUtils.throwOnFailure(result)
                        collector = null
                        label = 2
                        // On this path the mapper's output is the resume result, so it is emitted
                        // directly instead of calling the mapper again.
                        if (c.emit(result.getOrNull(), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    2 -> ResultUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached when emit finished without suspending, or on the label 2 resume after
                // emit. Either way the lambda completes with Unit.
                return Unit
            }
            1 -> {
                // Body: collector.emit(combiner(a, b, c, d, e)).
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val c = collector as FlowCollector<Any?>
                        // The argument must be an array with at least five elements. Indexes 0 to
                        // 4 become the combiner's five values, and any further elements are
                        // ignored.
                        val args = argument as Array<*>
                        val a = args[0]; val b = args[1]; val cc = args[2]; val d = args[3]; val e = args[4]
                        collector = c
                        label = 1
                        val combiner =
                            delegate as Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
                        // If the combiner suspends, label 1 is already set, so the resumed result
                        // is emitted by the branch below.
                        val combined = combiner.invoke(a, b, cc, d, e, this)
                        if (combined === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        collector = null
                        label = 2
                        if (c.emit(combined, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        val c = collector as FlowCollector<Any?>
                        ResultUtils.throwOnFailure(result)
                        collector = null
                        label = 2
                        if (c.emit(result.getOrNull(), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    2 -> ResultUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                // Body: invoke the transform with the collector and the three combined values.
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val c = collector as FlowCollector<Any?>
                    val arr = argument as Array<*>
                    label = 1
                    val transform = delegate as CombineTransform
                    // The transform receives the collector itself and decides what to emit. Only
                    // the first three array elements are passed, and its return value is discarded
                    // apart from the suspension check.
                    val out = transform.invoke(c, arr[0], arr[1], arr[2], this)
                    if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                // Body: build the calendar months and publish them to the view model.
                val vm = delegate as VelnoLiaViewModel
                val settings: RiderSettings
                val prefKeys: PrefKeys
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // For this kind, collector and argument carry the preference keys and rider
                    // settings rather than a flow collector and a value.
                    prefKeys = collector as PrefKeys
                    settings = argument as RiderSettings
                    val prefsFlow = vm.analytics.observe()
                    // Both values are written back before suspending, because the label 1 path
                    // restores them from these fields.
                    collector = prefKeys
                    argument = settings
                    label = 1
                    // Waits for the first value of the preferences flow. The body only goes on
                    // once one value is available.
                    val prefs = ChatSdk.first(prefsFlow, this)
                    if (prefs === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    // When the first value is already available, the months are built right away.
                    // Otherwise they are built on the label 1 resume below with the same inputs.
                    return publishCalendarMonths(vm, prefs as AppPreferences, prefKeys, settings, locale(prefs))
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                settings = argument as RiderSettings
                prefKeys = collector as PrefKeys
                ResultUtils.throwOnFailure(result)
                // The preferences value awaited at label 0 arrives here as the resume result.
                val prefs = result.getOrNull() as AppPreferences
                return publishCalendarMonths(vm, prefs, prefKeys, settings, locale(prefs))
            }
            4 -> {
                // Body: run the combining lambda on the values of both triples.
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val first = collector as Triple<*, *, *>
                    val second = argument as Triple<*, *, *>
                    val firstState = first.first
                    val settings = second.first
                    // Releases the first triple's reference before running the step, since only
                    // the extracted components are needed.
                    collector = null
                    label = 1
                    val combiner = delegate as SignUpViewModel
                    // Builds a separate step object whose completion is this instance. Its six
                    // fields are filled from the two triples: three screen states from the first,
                    // and settings, items and an enabled flag from the second. The step runs
                    // immediately, and its outcome becomes this lambda's result.
                    val step = SignUpViewModel(combiner.owner, this)
                    step.primaryState = firstState as ScreenState
                    step.secondaryState = first.second as ScreenState
                    step.tertiaryState = first.third as ScreenState
                    step.settings = settings as RiderSettings
                    step.items = second.second as List<Any?>
                    step.enabled = second.third as Boolean
                    val outcome = step.invokeSuspend(Result.success(Unit))
                    return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else outcome
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultUtils.throwOnFailure(result)
                // When the step suspended, its eventual result is passed back through this resume
                // and returned as is.
                return result.getOrNull()
            }
            5 -> {
                // Body: collector.emit(transform(p1..p6)).
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val c = collector as FlowCollector<Any?>
                    val args = argument as Array<*>
                    val renderer = delegate as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                    // The renderer is an ordinary six-argument function, so this call cannot
                    // suspend. Only emit can, which is why label changes only after the call.
                    val out = renderer.invoke(args[0], args[1], args[2], args[3], args[4], args[5])
                    label = 1
                    if (c.emit(out, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                // Body: emit everything from the flow created for the value.
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val c = collector as FlowCollector<Any?>
                    // The delegate turns the stashed value into a flow. emitAll then forwards each
                    // of that flow's items to the downstream collector, in order.
                    val flow = (delegate as Function1<Any?, Any?>).invoke(argument) as Flow2<Any?>
                    label = 1
                    if (ChatSdk.emitAll(c, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                // Body: collect the UI-state flow into the updater.
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val c = collector as FlowCollector<Any?>
                    val vm = delegate as RentViewModel
                    // Refreshes the UI state before its state is converted, so the flow starts
                    // from the refreshed source.
                    vm.uiState.refresh()
                    val srcFlow = FlowConverter.toFlow(vm.uiState.state)
                    val updater = RentalStateUpdater(vm, null)
                    label = 1
                    // A ThrowingCollector downstream makes this body rethrow the error it carries
                    // instead of collecting.
                    if (c is ThrowingCollector) {
                        throw c.error
                    }
                    // Every state value passes through a forwarding collector paired with the
                    // updater. This call returns only after the source flow finishes, or suspends
                    // until it does.
                    if (srcFlow.collect(ForwardingCollector(c, updater), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            8 -> {
                // Body: collector.emit(SharedPageData(scope, data)).
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val c = collector as FlowCollector<Any?>
                    val data = argument as CombinedFlow
                    val owner = delegate as ViewModelScope
                    // Wraps the combined data with the scope owner and emits it as a single value.
                    val source = SharedPageData(owner, data)
                    label = 1
                    if (c.emit(source, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                // Body: create the next page generation, carrying over the paging state and its
                // refresh key from the previous one.
                val fetcher = delegate as RideFlowSource
                // Label 0 creates the source, label 1 resumes after source creation suspended, and
                // label 2 resumes after reading the previous snapshot's current state suspended.
                val previous: PageGeneration?
                val source: PageSource
                var state: PageState?
                if (label == 2) {
                    source = collector as PageSource
                    previous = argument as PageGeneration?
                    ResultUtils.throwOnFailure(result)
                    state = result.getOrNull() as PageState?
                } else {
                    val created: Any?
                    if (label == 0) {
                        ResultUtils.throwOnFailure(result)
                        previous = argument as PageGeneration?
                        val previousSource = previous?.snapshot?.source
                        argument = previous
                        label = 1
                        created = RideFlowSource.createSource(fetcher, previousSource, this)
                        if (created === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else if (label == 1) {
                        previous = argument as PageGeneration?
                        ResultUtils.throwOnFailure(result)
                        created = result.getOrNull()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    source = created as PageSource
                    // Without a previous generation there is no state to carry over, so the
                    // refresh key will be null.
                    if (previous == null) {
                        state = null
                    } else {
                        val snapshot = previous.snapshot
                        argument = previous
                        collector = source
                        label = 2
                        // The previous snapshot is asked for its current paging state. If it
                        // suspends, the source and previous generation are stashed for label 2.
                        val current = snapshot.currentState(this)
                        if (current === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        state = current as PageState?
                    }
                }

                // Fall back to the previous generation's state when the current one has no pages
                // or no anchor position.
                val loadedPages = state?.pages
                // For example, if the snapshot's current state has no pages but the previous
                // generation's stored state has three, the stored state is used. An empty stored
                // state never replaces the current one.
                if ((loadedPages == null || loadedPages.isEmpty()) && previous != null) {
                    val cached = previous.state
                    if (cached != null && !cached.pages.isEmpty()) {
                        state = cached
                    }
                }
                // This check runs after the page fallback and can replace a state that has pages,
                // whenever the current state lacks an anchor position and the stored state has
                // one.
                if (state?.anchorPosition == null) {
                    val cachedState = previous?.state
                    val cachedAnchor = cachedState?.anchorPosition
                    if (cachedAnchor != null) {
                        state = cachedState
                    }
                }

                val refreshKey: Any?
                if (state == null) {
                    refreshKey = null
                } else {
                    // The new source derives the key from whichever state was chosen above. No
                    // state at all gives a null key.
                    refreshKey = source.getRefreshKey(state)
                    // Level 3 is Log.DEBUG, so the key is logged only when debug logging is
                    // enabled for the Paging tag.
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        Log.d("Paging", "Refresh key $refreshKey returned from PagingSource $source", null)
                    }
                }
                if (previous != null) {
                    // Both jobs of the old generation are cancelled before the new one is
                    // returned, so its loading stops as soon as it is replaced.
                    previous.snapshot.loadJob.cancel(null)
                }
                if (previous != null) {
                    previous.job.cancel(null)
                }
                val config = fetcher.config
                val retryFlow = fetcher.retryEvents.flow
                // The snapshot joins the refresh key, the new source, the shared config, the
                // fetcher's retry flow, the chosen state, and a refresh callback bound to the
                // fetcher.
                val snapshot = PageSnapshot(refreshKey, source, config, retryFlow, state, fetcher::refresh)
                // Each generation gets its own new Job, which the next generation cancels in turn.
                return PageGeneration(snapshot, state, Job())
            }
            else -> {
                // Body: collector.emit(CombinedFlow(FlowMapper(snapshot events, action), ui receiver,
                // hint receiver)).
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val c = collector as FlowCollector<Any?>
                    val generation = argument as PageGeneration
                    val snapshot = generation.snapshot
                    val fetcher = delegate as RideFlowSource
                    val action = ActionDispatcher(2, null)
                    val mapped = FlowMapper(snapshot.pageEvents, action, 4)
                    val retryEvents = fetcher.retryEvents
                    val uiReceiver = UiReceiver(fetcher, retryEvents, false, 21)
                    val hintReceiver = HintReceiver(3, generation.snapshot)
                    // Bundles three parts: the mapped page-event flow, a UI receiver bound to the
                    // fetcher and its retry events, and a hint receiver bound to the snapshot. The
                    // bundle is emitted as one value.
                    val output = CombinedFlow(mapped, uiReceiver, hintReceiver)
                    label = 1
                    if (c.emit(output, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /** Builds the months shown by the rental calendar and hands them to the view model. */
    private fun publishCalendarMonths(
        vm: VelnoLiaViewModel,
        prefs: AppPreferences,
        prefKeys: PrefKeys,
        settings: RiderSettings,
        languageCode: String
    ): Any {
        val locale = Locale(languageCode)
        val args: CalendarDialogArgs = vm.dialogArgs
        val firstMonth: LocalDate
        var monthCount: Long
        // With an end date, the months run from the start month to the end month. Otherwise they
        // run from today's month to the month reached after maxRentalDays.
        if (args.endDateTime != null) {
            // Both strings are parsed as ISO local date-times without an offset and read as UTC
            // before their months are taken.
            val start = LocalDateTime.parse(args.startDateTime)
            val offset = ZoneOffset.UTC
            firstMonth = start.atOffset(offset).toLocalDate().withDayOfMonth(1)
            // Counting runs between first days of months, and one is added to include the last
            // month. Start and end in the same month give 0 + 1 = 1, which is raised to 2 below.
            monthCount = ChronoUnit.MONTHS.between(
                firstMonth,
                LocalDateTime.parse(vm.dialogArgs.endDateTime).atOffset(offset).toLocalDate().withDayOfMonth(1)
            ) + 1L
        } else {
            // Today comes from the preference-aware clock at UTC. For example, 30 rental days
            // counted from late in a month land in the next month, giving 1 + 1 = 2 months.
            val today = ClockUtils.now(prefs).atOffset(ZoneOffset.UTC).toLocalDate()
            firstMonth = today.withDayOfMonth(1)
            monthCount = ChronoUnit.MONTHS.between(
                firstMonth,
                today.plusDays(settings.maxRentalDays.toLong()).withDayOfMonth(1)
            ) + 1L
        }
        // Always show at least two months.
        if (monthCount < 2L) {
            monthCount = 2L
        }
        val months = ArrayList<CalendarMonth>()
        // The loop builds one entry per month, starting at firstMonth and advancing one month at a
        // time.
        for (index in 0L until monthCount) {
            val monthDate = firstMonth.plusMonths(index)
            val month = monthDate.month
            // The key suffix is the English lowercase month name, such as month.march, so the key
            // is the same whatever the device locale.
            val monthKey = month.name.lowercase(Locale("en"))
            val leap = Year.isLeap(monthDate.year.toLong())
            // The translated title is uppercased with the app language locale, so case rules
            // follow that language.
            val title = prefKeys.translate("month." + monthKey).uppercase(locale)
            val year = monthDate.year
            // The leap flag only changes February, giving it 29 days instead of 28.
            val length = month.length(leap)
            val monthValue = monthDate.monthValue
            // Moving back dayOfMonth - 1 days lands on the first of the month, so this is the
            // weekday the month starts on.
            val dayOfWeek = monthDate.minusDays(monthDate.dayOfMonth - 1L).dayOfWeek
            months.add(CalendarMonth(title, year, length, monthValue, dayOfWeek))
        }
        // Publishes the complete month list to the view model in one state update.
        StateUtils.updateState(vm, StateReducer(24, months))
        return Unit
    }

    /**
     * Holds the helper that reads the calendar's language code from the preferences.
     */
    companion object {
        /** The locale code for the calendar's display text. */
        private fun locale(prefs: AppPreferences): String {
            // The app language code is returned unchanged and later used to build the Locale for
            // the month titles.
            val x = prefs.appLanguageCode
            return x
        }
    }
}
