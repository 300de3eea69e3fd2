/*
 * Routes each value collected from a flow to one of the branches chosen by kind, with host and
 * delegate cast to whatever types that branch expects. Many branches transform the value and
 * re-emit it into host, which is then a downstream FlowCollector. Others update view models,
 * Compose MutableState holders, map cameras or counters held in Ref objects that the caller keeps
 * across emissions. Kinds 3, 10 and 11 hand off to the helper methods at the end, and the last two
 * finish payment activities only after a SheetContinuation resumes. Any kind above 28 falls into
 * the else branch.
 */
package app.flow

import app.account.StoredIdentifier
import app.account.StoredKeys
import app.address.AddressDetails
import app.address.AddressFormState
import app.address.AddressInputViewModel
import app.address.FieldRequirement
import app.core.ResultUtils
import app.auth.sms.ListPredicate
import app.auth.sms.PhoneConfirmationViewModel
import app.booking.ui.Screen
import app.flow4.SheetContinuation
import app.config.FormConfiguration
import app.events.DefaultEventReporter
import app.factory.ConfigurationFactory
import app.fetch.CachedFetcher
import app.fetch.TimedCache
import app.form.AddressFieldSpec
import app.form.FormArguments
import app.format.DefaultFormatter
import app.injection.FormBuilderProvider
import app.interaction.CancelEvent
import app.interaction.EndEvent
import app.interaction.InputEvent
import app.interaction.StartEvent
import app.intercom.ui.AddressFieldsElement
import app.intercom.ui.AutocompleteAddressElement
import app.intercom.ui.FieldVisibility
import app.conversation.ui.OptionList
import app.launcher.ResultLauncher
import app.map.AnimateCamera
import app.map.AnimateCameraLatLngBounds
import app.map.MapEvent
import app.map.MapViewModel
import app.map2.SharingViewModel
import app.navigation.RouteNavigator
import app.options.OptionsViewModel
import app.paging.CombinedFlow
import app.paging.PagingCollector
import app.paging.PagingEvent
import app.paging.PagingEventHandler
import app.paging.PagingPresenter
import app.paging.PagingUpdate
import app.paging.ui.PagingEventSource
import app.preferences.AppPreferenceKeys
import app.preferences.AppPreferences
import app.resources.ResourceRepository
import app.selection.SelectionViewModel
import preferences.PrefKeys
import app.sheet.FoundPaymentMethod
import app.flow4.PaymentMethodRepository
import app.flow4.SettingsEvent
import app.sheet.SheetFunction
import app.sheet.SheetResult
import app.sheet.SheetSupplier
import app.startup.StartupViewModel
import app.storage.PreferenceValues
import app.sync.PaymentHost
import app.sync.PaymentUpdate
import app.target.DeliveryTarget
import app.taxi.TaxiViewModel
import app.taxi.booking.TaxiChoosePlaceOnMapViewModel
import app.transform.PageTransform
import app.ui.components.MapScope
import app.ui.components2.ObservableFlag
import app.ui.dispatch.AndroidCompatDispatcher
import app.ui.language.LanguageState
import app.ui.payment.AndroidUtils
import app.ui.payment.CameraUtils
import app.ui.payment2.BookingViewModel2
import app.ui.util.ScopedViewModel
import app.util.BuilderChecks
import app.ui.components.BundleUtils
import link.account.LinkAccount
import link.status.AccountStatusResolver
import payment.CardDetails
import payment.PaymentMethod
import rider.taxi.api.RideStatus
import rider.taxi.api.BraveVanResponse
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import java.io.Closeable
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.taxi.BraveVanResponseSuccess

// Flow collector shared by several call sites; `kind` selects what is done with each emitted value.
class EmitDispatcher(
    val kind: Int,
    val host: Any,
    val delegate: Any,
) : FlowCollector<Any?> {

    /**
     * Casts happen inside each branch, so a host or delegate of the wrong type for the kind fails
     * with a ClassCastException only when the first value arrives, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores the emitted value. It calls v on the activity, finishes it and
                // then sets the delegate flag to true.
                ManageActivity.v(host as ManageActivity)
                (host as ManageActivity).finish()
                (delegate as MutableState<Boolean>).value = true
            }
            1 -> {
                // Kind 1 wraps the emitted list of strings together with the delegate scope in a
                // ListPredicate and hands that to update.
                ScopedViewModel.update(
                    host as PhoneConfirmationViewModel,
                    ListPredicate(
                        delegate as CoroutineScope,
                        value as List<String>,
                    ),
                )
            }
            2 -> {
                // Remembers a failure thrown downstream before passing it on.
                try {
                    (host as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (delegate as Ref.ObjectRef<Throwable?>).element = e
                    // Catching Throwable also catches CancellationException, so a cancellation is
                    // stored and rethrown the same way as any other failure.
                    throw e
                }
            }
            3 -> {
                // Kind 3 narrows whatever Number arrives to Int with toInt before emitStartEvent
                // checks it.
                emitStartEvent((value as Number).toInt())
            }
            4 -> {
                // Kind 4 converts RiderSettings through the StartupViewModel and emits the
                // resulting pair downstream.
                val settings = value as RiderSettings
                (host as FlowCollector<Any?>).emit(
                    (delegate as StartupViewModel).toSettingsPair(settings)
                )
            }
            5 -> {
                val fetchResult = value as TimedCache<*>
                val cached = delegate as CachedFetcher<*>
                // A timestamp below 1 is treated as having no fetch time, and the expiry is posted
                // as the current moment.
                if (!(fetchResult.timestamp < 1L)) {
                    val debounce = cached.limit
                    // A limit of Int.MAX_VALUE leaves expiresAt untouched, so the posted expiry
                    // keeps its previous value.
                    if (debounce < Int.MAX_VALUE) {
                        // Adding remaining back to elapsedRealtime gives timestamp plus limit. For
                        // example, timestamp 10000, limit 5000 and now 12000 give remaining 3000
                        // and post 15000. A fetch older than the limit gives a negative remaining
                        // and an expiry in the past.
                        val remaining = fetchResult.timestamp + debounce - SystemClock.elapsedRealtime()
                        cached.expiresAt.post(SystemClock.elapsedRealtime() + remaining)
                    }
                } else {
                    cached.expiresAt.post(SystemClock.elapsedRealtime())
                }
                // The expiry is posted even when data is null, but only non-null data is emitted
                // downstream.
                fetchResult.data?.let { (host as FlowCollector<Any?>).emit(it) }
            }
            6 -> {
                // Kind 6 ignores null values. A non-null Task is launched with null as its second
                // argument, "has_launched" is stored as true, and pendingTask is reset to null.
                value?.let {
                    (host as ResultLauncher).launch(it as Task<*>, null)
                    val viewModel = (delegate as GooglePayLauncherActivity).v()
                    viewModel.savedState.store(true, "has_launched")
                    viewModel.pendingTask.set(null)
                }
            }
            // Kind 7 passes the PaymentUpdate and the delegate target to the host's deliver.
            7 -> {
                (host as PaymentHost).deliver(delegate as DeliveryTarget, value as PaymentUpdate)
            }
            8 -> {
                // Arguments are positional and must follow the AppPreferences constructor order.
                // Missing keys fall back to defaults: empty strings, 0, false, -1 for
                // selectedIndex and true for visible. note, startedAt, finishedAt, limit,
                // minValue, maxValue and defaultValue stay null when absent.
                val savedState = value as PreferenceValues
                (host as FlowCollector<Any?>).emit(
                    AppPreferences(
                        savedState.get(PrefKeys.identifier) ?: "",
                        savedState.get(PrefKeys.createdAt) ?: 0L,
                        savedState.get(PrefKeys.enabled) ?: false,
                        savedState.get(PrefKeys.confirmed) ?: false,
                        savedState.get(PrefKeys.code) ?: "",
                        savedState.get(PrefKeys.label) ?: "",
                        savedState.get(PrefKeys.note),
                        savedState.get(PrefKeys.startedAt),
                        savedState.get(PrefKeys.finishedAt),
                        savedState.get(PrefKeys.verified) ?: false,
                        savedState.get(AppPreferenceKeys.active) ?: false,
                        savedState.get(AppPreferenceKeys.title) ?: "",
                        savedState.get(AppPreferenceKeys.count) ?: 0,
                        savedState.get(AppPreferenceKeys.updatedAt) ?: 0L,
                        savedState.get(AppPreferenceKeys.reference) ?: "",
                        savedState.get(AppPreferenceKeys.selectedIndex) ?: -1,
                        savedState.get(AppPreferenceKeys.position) ?: 0,
                        savedState.get(AppPreferenceKeys.expiresAt) ?: 0L,
                        savedState.get(AppPreferenceKeys.appliedCode) ?: "",
                        savedState.get(AppPreferenceKeys.appliedPosition) ?: 0,
                        savedState.get(AppPreferenceKeys.limit),
                        savedState.get(AppPreferenceKeys.summary) ?: "",
                        savedState.get(AppPreferenceKeys.level) ?: 0,
                        savedState.get(AppPreferenceKeys.minValue),
                        savedState.get(AppPreferenceKeys.maxValue),
                        savedState.get(AppPreferenceKeys.defaultValue),
                        savedState.get(AppPreferenceKeys.visible) ?: true,
                    )
                )
            }
            9 -> {
                // Kind 9 emits whatever status the AccountStatusResolver derives from the
                // LinkAccount.
                val result = value as LinkAccount
                (host as FlowCollector<Any?>).emit((delegate as AccountStatusResolver).resolveStatus(result))
            }
            // Kinds 10 and 11 return straight from the helpers, which suspend until the sheet
            // continuation resumes.
            10 -> return finishWithResult(value as SheetResult)
            11 -> return finishWithSheetResult(value as SettingsEvent)
            12 -> {
                val (zipped, hasZip) = value as Pair<AddressDetails?, Boolean?>
                // A null flag counts as false.
                val actual = hasZip ?: false
                // With no details the form starts from an empty value map.
                val mapped = if (zipped != null) ResultUtils.toValueMap(zipped, null) else emptyMap<Any?, Any?>()
                val sheetArg = host as AddressInputViewModel
                val holder = sheetArg.formState
                val builder = (delegate as FormBuilderProvider).get()
                builder.scope = sheetArg.viewModelScope
                builder.label = ""
                var addressMissing = false
                // The autocomplete element is chosen only when the flag is false or null and there
                // is no line1. For example, (null, null) gives autocomplete. Details without line1
                // but with the flag true still get the full field set.
                if (!actual) {
                    if (zipped?.address?.line1 == null) {
                        addressMissing = true
                    }
                }
                val configuration = sheetArg.args.configuration
                // A missing configuration, field config or requirement all map to OPTIONAL.
                val visibility = when (configuration?.fieldConfig?.requirement) {
                    null -> FieldVisibility.OPTIONAL
                    FieldRequirement.HIDDEN -> FieldVisibility.HIDDEN
                    FieldRequirement.OPTIONAL -> FieldVisibility.OPTIONAL
                    FieldRequirement.REQUIRED -> FieldVisibility.REQUIRED
                }
                val spec = if (addressMissing) {
                    AddressFieldSpec(
                        element = AutocompleteAddressElement(
                            configuration?.initialCode,
                            configuration?.allowedCodes,
                            visibility,
                            sheetArg::navigateToAutocompleteScreen,
                        )
                    )
                } else {
                    AddressFieldSpec(
                        element = AddressFieldsElement(
                            configuration?.initialCode,
                            configuration?.allowedCodes,
                            visibility,
                            sheetArg::navigateToAutocompleteScreen,
                        )
                    )
                }
                // With a configuration the spec is copied with enabledCodes. Without one, the spec
                // is used exactly as built above.
                val adjusted = if (configuration != null) spec.copy(codes = configuration.enabledCodes) else null
                // The form always holds exactly one field spec.
                val list = Collections.singletonList(adjusted ?: spec)
                builder.arguments = FormArguments(list)
                builder.initialValues = mapped
                BuilderChecks.requireSet(CoroutineScope::class.java, builder.scope)
                BuilderChecks.requireSet(String::class.java, builder.label)
                val arguments = builder.arguments
                val initialValues = builder.initialValues
                val label = builder.label
                // The resource repository is built from the application context reached through
                // the builder's parent, not from the view model.
                val applicationContext = builder.parent.context.applicationContext
                val formConfiguration = FormConfiguration(
                    ResourceRepository(applicationContext),
                    null,
                    initialValues,
                    null,
                    null,
                    label,
                    DefaultFormatter,
                    SheetFunction(31),
                    false,
                    SheetSupplier(16),
                    DefaultEventReporter,
                    false,
                )
                // Assigning the holder replaces any earlier form state, so each emission rebuilds
                // the whole address form from the latest pair.
                holder.value = AddressFormState(arguments, ConfigurationFactory(26, formConfiguration))
            }
            13 -> {
                val saved = value as PreferenceValues
                // The stored identifier may be null, and it is wrapped and emitted as it is.
                val name = saved.get(StoredKeys.identifier)
                (host as FlowCollector<Any?>).emit(StoredIdentifier(name))
            }
            14 -> {
                // Kind 14 is a plain mapping step: the delegate function's result is emitted for
                // every value, including null.
                val holder = (delegate as Function1<Any?, Any?>).invoke(value)
                (host as FlowCollector<Any?>).emit(holder)
            }
            15 -> {
                // Kind 15 keeps a running count of open interactions in the shared IntRef. Start
                // adds one, and End and Cancel each subtract one.
                val event = value as InputEvent
                val count = host as Ref.IntRef
                if (event is StartEvent) {
                    count.element++
                } else if (event is EndEvent) {
                    count.element--
                } else if (event is CancelEvent) {
                    count.element--
                }
                // Other event types leave the count as it is but still re-check it. For example,
                // two starts and one end give 1, so the flag is true. If ends outnumber starts,
                // the count goes negative and the flag stays false.
                val value2 = count.element > 0
                val flag = delegate as ObservableFlag
                // Listeners are notified only when the flag actually flips, not on every event.
                if (flag.active != value2) {
                    flag.active = value2
                    AndroidCompatDispatcher.notifyChanged(flag)
                }
            }
            16 -> {
                val options = value as OptionList
                // When no selection is required the result is always true, whatever the option
                // list holds.
                val result = if ((delegate as OptionsViewModel).state.value.requiresSelection) {
                    options.hasSelection()
                } else {
                    true
                }
                (host as FlowCollector<Any?>).emit(result)
            }
            17 -> {
                val response = value as BraveVanResponse
                // Kind 17 acts only on a successful response whose ride is SEARCHING, ASSIGNED or
                // STARTED. It pops the navigator to "homeRoute" and switches the screen to
                // TaxiControlFlow. Failures, null rides and other statuses change nothing.
                if (response is BraveVanResponseSuccess) {
                    val ride = response.ride
                    if (ride != null) {
                        when (ride.status) {
                            RideStatus.SEARCHING, RideStatus.ASSIGNED, RideStatus.STARTED -> {
                                RouteNavigator.popBackStack(host as RouteNavigator, "homeRoute", false)
                                (delegate as MutableState<Screen>).value = Screen.TaxiControlFlow
                            }
                            else -> {}
                        }
                    }
                }
            }
            18 -> {
                // Kind 18 starts map updates only on true. A false value does nothing.
                val ok = value as Boolean
                if (ok) {
                    MapViewModel.launchUpdates(
                        host as MapViewModel,
                        delegate as CoroutineScope,
                    )
                }
            }
            19 -> {
                val prefs = value as AppPreferences
                // For example, code "a" with appliedCode "a" and position 2 with appliedPosition 1
                // restarts the view model and clears both selections. A differing code with equal
                // positions restarts it but keeps the selections.
                val same = prefs.code == prefs.appliedCode
                val zoom = prefs.appliedPosition
                val mode = prefs.position
                if (!same || mode != zoom) {
                    val vm = host as BookingViewModel2
                    vm.restart(vm.viewModelScope)
                    if (mode != zoom) {
                        vm.primarySelection.update(null)
                        vm.secondarySelection.update(null)
                    }
                    // Loading is started on the delegate scope only when nothing is loaded yet, so
                    // existing data is kept across restarts.
                    val loader = vm.loadedData.value
                    if (loader == null) {
                        vm.load(delegate as CoroutineScope)
                    }
                }
            }
            20 -> {
                // Kind 20 emits whatever SharingViewModel.process returns for the list.
                val permission = value as List<*>
                (host as FlowCollector<Any?>).emit(
                    SharingViewModel.process(
                        delegate as SharingViewModel,
                        permission,
                    )
                )
            }
            21 -> {
                // Kind 21 moves the camera: to a single location, or to fit bounds with 90 dp of
                // padding converted to pixels using the delegate context. Any other MapEvent
                // throws.
                when (val event = value as MapEvent) {
                    is AnimateCamera -> {
                        CameraUtils.animateTo(host as MapScope, event.location)
                    }
                    is AnimateCameraLatLngBounds -> {
                        val padding = AndroidUtils.dpToPx(90.0f, delegate as Context)
                        CameraUtils.animateToBounds(host as MapScope, event.bounds, padding.toInt())
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            22 -> {
                val saved = value as AppPreferences
                val first = host as Ref.BooleanRef
                val state = delegate as LanguageState
                // The first emission always refreshes and clears the shared flag. Later emissions
                // refresh only when currentCode is non-null and differs from the saved code, so a
                // null currentCode never triggers a refresh after the first.
                if (first.element) {
                    state.content.refresh()
                    first.element = false
                } else {
                    val current = state.currentCode
                    if (current != null && current != saved.code) {
                        state.content.refresh()
                    }
                }
            }
            23 -> {
                // Kind 23 passes the update and the combined flow to collectUpdate.
                PagingCollector.collectUpdate(
                    host as PagingCollector,
                    delegate as CombinedFlow,
                    value as PagingUpdate,
                )
            }
            24 -> {
                val event = value as PagingEvent
                // Level 2 is Log.VERBOSE, so the event is only written when verbose logging is
                // enabled for the "Paging" tag.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val impl = host as PagingEventSource
                // withContext suspends until the handler finishes on the main context, so the next
                // event is not collected before this one has been handled.
                withContext(impl.mainContext, PagingEventHandler(event, impl, delegate as PagingPresenter, null))
            }
            25 -> {
                val payload = value as PagingEvent
                // Kind 25 emits the event mapped through the delegate transform.
                val transform = delegate as PageTransform
                (host as FlowCollector<Any?>).emit(payload.map(transform))
            }
            26 -> {
                // Kind 26 ignores payment methods that are not cards or have no card id. A
                // selection happens only when the repository lookup returns FoundPaymentMethod.
                val paymentMethod = value as PaymentMethod
                val cardType = paymentMethod.details as? CardDetails
                if (cardType != null) {
                    val cardId = cardType.id
                    if (cardId != null) {
                        val display = (host as PaymentMethodRepository).find(cardId)
                        if (display is FoundPaymentMethod) {
                            val handler = delegate as SelectionViewModel
                            handler.selectionUpdater.select(display.selection, true)
                        }
                    }
                }
            }
            27 -> {
                // Kind 27 ignores the value and passes the map's current camera target to the host
                // callback.
                val str2 = (delegate as MapScope).currentPosition().target
                (host as Function1<LatLng?, Unit>).invoke(str2)
            }
            28 -> {
                // Kind 28 ignores the value and reads the latest location straight from the
                // tracker's StateFlow. It does nothing if there is no location yet or no map
                // scope.
                val location = ((host as TaxiChoosePlaceOnMapViewModel)
                    .locationTracker.updates.flow as StateFlow<*>).value as Location?
                if (location != null) {
                    val scope = (delegate as MutableState<MapScope?>).value
                    if (scope != null) CameraUtils.animateTo(scope, location)
                }
            }
            else -> {
                // Any other kind does the same as 28, but reads the location from a TaxiViewModel.
                val settings = ((host as TaxiViewModel)
                    .locationTracker.updates.flow as StateFlow<*>).value as Location?
                if (settings != null) {
                    val scope = (delegate as MutableState<MapScope?>).value
                    if (scope != null) CameraUtils.animateTo(scope, settings)
                }
            }
        }
    }

    /**
     * START is sent at most once per BooleanRef. The first positive count sets the flag, which
     * nothing here clears again, and zero or negative counts are ignored.
     */
    suspend fun emitStartEvent(count: Int) {
        if (count > 0) {
            val ref = host as Ref.BooleanRef
            if (!ref.element) {
                ref.element = true
                val collector = delegate as FlowCollector<Any?>
                collector.emit(SharingCommand.START)
            }
        }
    }

    /**
     * The result intent is set before awaiting the continuation, so it is already in place when
     * the activity finishes.
     */
    suspend fun finishWithResult(result: SheetResult) {
        val activity = host as PaymentOptionsActivity
        // The result is bundled under the key "extra_activity_result", and its resultCode becomes
        // the activity's result code.
        val output = Intent().putExtras(BundleUtils.toBundle("extra_activity_result" to result))
        activity.setResult(result.resultCode, output)
        (delegate as SheetContinuation).await()
        // Each item that implements Closeable is closed before finishing, and any other item is
        // skipped.
        val flows = activity.u().resources.items.value
        for (item in (flows as Iterable<*>)) {
            (item as? Closeable)?.close()
        }
        activity.finish()
    }

    /**
     * This follows the same order as finishWithResult, but hands the event to w instead of
     * building a result intent.
     */
    suspend fun finishWithSheetResult(result: SettingsEvent) {
        val activity = host as PaymentSheetActivity
        activity.w(result)
        (delegate as SheetContinuation).await()
        val flows = activity.u().resources.items.value
        for (item in (flows as Iterable<*>)) {
            (item as? Closeable)?.close()
        }
        activity.finish()
    }
}
