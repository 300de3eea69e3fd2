/*
 * Compose screen for choosing the date and time of a scheduled taxi ride. TaxiScheduleContent
 * resolves a TaxiCalendarViewModel from the current ViewModelStoreOwner and reads scheduled data
 * from the ride screen state; when there is none, it only launches an effect keyed on Unit that
 * holds onNavigate. Otherwise it derives date options and keeps the selected date and time in
 * remembered mutable states seeded from the request view model's stored date-time. It then derives
 * the time list from the selected date and hands everything to TimePickerContent, which renders an
 * action row with a resolved title. Two LaunchedEffects run ScheduledTimeSelector on selection
 * changes and LifecycleFlowCollector against the current lifecycle.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;

import app.location2.RideScreenState;
import app.taxi.calendar.TimePickerRestart;
import app.navigation.NavigationLocals;
import app.taxi.calendar.ScheduleConfirmAction;
import app.taxi.calendar.LifecycleFlowCollector;
import app.taxi.calendar.DismissCallback;
import app.taxi.calendar.ScheduleEffect;
import app.taxi.calendar.ScheduleRecomposeBlock;
import app.taxi.calendar.ScheduleRideContentLambda;
import app.taxi.calendar.ScheduledTimeSelector;
import app.taxi.calendar.ScheduleSelectionSetter;
import app.taxi.calendar.TaxiCalendarViewModel;
import app.taxi2.ScheduledDateTime;
import app.taxi2.TaxiRequestRideViewModel;
import app.conversation.ui.ActionRow;
import app.ui.components.StateCollector;
import app.ui.payment.AddPromoRoute;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.compat.calls.Effects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.lifecycle.ViewModelProvider;
import app.compat.calls.ComposableLambda;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import app.ui.StringResolver;
import app.compat.calls.LocalViewModelStoreOwner;
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs;
import tormevan.rider.data.taxi.ScheduledData;
import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

public abstract class TaxiScheduleUi {
    public static final int NONE = 0;

    public static final void TimePickerContent(final List dates, final List times, final ScheduledDate selectedDate, final ScheduledTime selectedTime, final Function1 onDateSelected, final Function1 onTimeSelected, final Function0 onBack, final Function0 onConfirm, final boolean loading, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-128624803);
        // Parameters take three bits each, in order: bit 2<<3n flags parameter n as unchanged and
        // 4<<3n flags it as changed, from dates (2/4) up to loading (33554432/67108864).
        int dirty = changed | (composerImpl.changedInstance(dates) ? 4 : 2) | (composerImpl.changedInstance(times) ? 32 : 16)
                | (composerImpl.changedInstance(selectedDate) ? 256 : 128) | (composerImpl.changedInstance(selectedTime) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDateSelected) ? 16384 : 8192) | (composerImpl.changedInstance(onTimeSelected) ? 131072 : 65536)
                | (composerImpl.changedInstance(onBack) ? 1048576 : 524288) | (composerImpl.changedInstance(onConfirm) ? 8388608 : 4194304)
                | (composerImpl.changed(loading) ? 67108864 : 33554432);
        // 38347922 is the sum of all nine unchanged bits, and the mask adds bit 1. The body is
        // therefore skipped only when every parameter is unchanged, bit 1 is clear and the
        // composer allows skipping. Adding or reordering a parameter means recomputing both
        // constants.
        if ((38347923 & dirty) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The resolver from NavigationLocals.LocalNavigator resolves the title here and is
            // also passed into the content lambda.
            StringResolver stringResolver = (StringResolver) composerImpl.consume(NavigationLocals.LocalNavigator);
            String strResolveString = SystemBarsKt.resolveString(stringResolver, "taxi.scheduled.ride.choose.time", composerImpl);
            // ((dirty >> 18) & 14) moves onBack's bit pair from its seventh slot into the first
            // slot, where showActionRow takes onBack; for example, unchanged 524288 >> 18 gives 2.
            ActionRow.showActionRow(onBack, null, strResolveString, null, false, null, false, null, null, ComposableLambda.rememberComposableLambda(1776764131, composerImpl, new ScheduleRideContentLambda(stringResolver, onConfirm, loading, onBack, selectedDate, dates, onDateSelected, selectedTime, times, onTimeSelected)), composerImpl, ((dirty >> 18) & 14) | 805306368, 506);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block captures the same arguments and the original changed flags, so
            // recomposing just this group redraws it with identical inputs.
            recomposeScope.updateScope(new TimePickerRestart(dates, times, selectedDate, selectedTime, onDateSelected, onTimeSelected, onBack, onConfirm, loading, changed));
        }
    }

    public static final void TaxiScheduleContent(final RideScreenState rideScreenState, final Function1 onNavigate, TaxiCalendarViewModel taxiCalendarViewModel, TaxiRequestRideViewModel taxiRequestRideViewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1789206116);
        // rideScreenState, onNavigate and taxiRequestRideViewModel get the bit pairs 4/2, 32/16
        // and 2048/1024. The calendar view model's slot is forced to 128 (unchanged), so it never
        // blocks skipping. For example, all three compared arguments unchanged with changed 0
        // gives 2|16|128|1024 = 1170.
        int dirty = changed | (composerImpl.changedInstance(rideScreenState) ? 4 : 2) | (composerImpl.changedInstance(onNavigate) ? 32 : 16) | 128 | (composerImpl.changedInstance(taxiRequestRideViewModel) ? 2048 : 1024);
        TaxiCalendarViewModel calendarViewModel;
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // When the body is skipped, the passed-in view model is carried into the restart block
            // unchanged.
            calendarViewModel = taxiCalendarViewModel;
        } else {
            composerImpl.startDefaults();
            int dirtyDefaults;
            // Bit 1 of changed, with defaults still valid, means the caller already supplied
            // resolved defaults, so the default block is skipped and the argument is used as is.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // -897 clears bits 128, 256 and 512, the calendar view model's slot, and the same
                // mask is applied on both branches.
                dirtyDefaults = dirty & -897;
                calendarViewModel = taxiCalendarViewModel;
            } else {
                // Default view model, obtained from the current ViewModelStoreOwner
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                // With no ViewModelStoreOwner in composition there is nothing to scope the view
                // model to, so composition fails here.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that provide default creation extras pass them on to the view model
                // lookup; any other owner gets CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = app.compat.calls.ViewModel.viewModel(TaxiCalendarViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                calendarViewModel = (TaxiCalendarViewModel) viewModel;
                dirtyDefaults = dirty & -897;
            }
            composerImpl.endDefaults();
            StringResolver stringResolver = (StringResolver) composerImpl.consume(NavigationLocals.LocalNavigator);
            composerImpl.startReplaceGroup(-1739996080);
            boolean zF = composerImpl.changed(rideScreenState);
            Object objL = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Scheduled data is read again only on the first composition or when rideScreenState
            // is flagged as changed; a null classes value yields null scheduled data.
            if (zF || objL == empty) {
                TaxiClassesResponseSuccess taxiClassesResponseSuccess = (TaxiClassesResponseSuccess) rideScreenState.classesState.getValue();
                objL = taxiClassesResponseSuccess != null ? taxiClassesResponseSuccess.getScheduledData() : null;
                composerImpl.updateRememberedValue(objL);
            }
            ScheduledData scheduledData = (ScheduledData) objL;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1739992578);
            // Without scheduled data the screen draws nothing and only runs an effect keyed on
            // Unit. This branch must close both open groups and register its own restart block
            // before returning, because the shared tail of the method is not reached.
            if (scheduledData == null) {
                Unit unit = Unit.INSTANCE;
                composerImpl.startReplaceGroup(-1739990801);
                boolean z = (dirtyDefaults & 112) == 32;
                Object objL2 = composerImpl.rememberedValue();
                if (z || objL2 == empty) {
                    objL2 = new ScheduleEffect(onNavigate, null);
                    composerImpl.updateRememberedValue(objL2);
                }
                Function2 effect = (Function2) objL2;
                composerImpl.endReplaceGroup();
                Effects.LaunchedEffect(composerImpl, unit, effect);
                composerImpl.endReplaceGroup();
                ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.updateScope(new ScheduleRecomposeBlock(rideScreenState, onNavigate, calendarViewModel, taxiRequestRideViewModel, changed, 0));
                }
                return;
            }
            // Closes the group opened before the null check on the normal path.
            composerImpl.endReplaceGroup();
            boolean showNow = calendarViewModel.getArgs().getShowNow();
            composerImpl.startReplaceGroup(-1739987030);
            List list = scheduledData.getDates();
            boolean zF2 = composerImpl.changed(list);
            boolean zG = composerImpl.changed(showNow) | zF2 | composerImpl.changed(stringResolver);
            Object objL3 = composerImpl.rememberedValue();
            TaxiCalendarArgs args = calendarViewModel.getArgs();
            if (zG || objL3 == empty) {
                if (args.getShowNow()) {
                    // With showNow set, a synthetic date labelled with the resolved
                    // taxi.scheduled.ride.now string and an empty value is put first; for example,
                    // dates [A, B] become [Now, A, B]. The list is rebuilt only when the dates,
                    // showNow or the resolver change.
                    list = CollectionsKt.plus((Collection) Collections.singletonList(new ScheduledDate(stringResolver.resolve("taxi.scheduled.ride.now"), "", null)), (Iterable) list);
                }
                composerImpl.updateRememberedValue(list);
                objL3 = list;
            }
            List dateOptions = (List) objL3;
            composerImpl.endReplaceGroup();
            MutableState mutableStateD = StateCollector.collectAsState(taxiRequestRideViewModel.scheduledDateTimeState, composerImpl);
            ScheduledDateTime scheduledDateTime = (ScheduledDateTime) mutableStateD.getValue();
            composerImpl.startReplaceGroup(-1739970955);
            boolean zF3 = composerImpl.changed(scheduledDateTime) | composerImpl.changed(dateOptions);
            Object objL4 = composerImpl.rememberedValue();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (zF3 || objL4 == empty) {
                ScheduledDateTime scheduledDateTime2 = (ScheduledDateTime) mutableStateD.getValue();
                ScheduledDate scheduledDate;
                if (scheduledDateTime2 == null || (scheduledDate = scheduledDateTime2.getDate()) == null) {
                    // The selected date is reseeded whenever the stored date-time or the options
                    // change: it takes the stored date if there is one, else the first option.
                    // CollectionsKt.first throws NoSuchElementException when the options are
                    // empty, which happens only if showNow is off and there are no dates.
                    scheduledDate = (ScheduledDate) CollectionsKt.first(dateOptions);
                }
                objL4 = SnapshotStateKt.mutableStateOf(scheduledDate, policy);
                composerImpl.updateRememberedValue(objL4);
            }
            MutableState mutableState = (MutableState) objL4;
            composerImpl.endReplaceGroup();
            ScheduledDateTime scheduledDateTime3 = (ScheduledDateTime) mutableStateD.getValue();
            composerImpl.startReplaceGroup(-1739966755);
            boolean zF4 = composerImpl.changed(scheduledDateTime3);
            Object objL5 = composerImpl.rememberedValue();
            if (zF4 || objL5 == empty) {
                ScheduledDateTime scheduledDateTime4 = (ScheduledDateTime) mutableStateD.getValue();
                // The selected time is reseeded only when the stored date-time changes, and it
                // starts as null when no time is stored.
                objL5 = SnapshotStateKt.mutableStateOf(scheduledDateTime4 != null ? scheduledDateTime4.getTime() : null, policy);
                composerImpl.updateRememberedValue(objL5);
            }
            MutableState mutableState2 = (MutableState) objL5;
            composerImpl.endReplaceGroup();
            ScheduledDate scheduledDate2 = (ScheduledDate) mutableState.getValue();
            boolean showNow2 = args.getShowNow();
            composerImpl.startReplaceGroup(-1739963389);
            List times = scheduledData.getTimes();
            boolean zF5 = composerImpl.changed(times);
            boolean zF6 = composerImpl.changed(scheduledDate2) | zF5 | composerImpl.changed(showNow2);
            Object objL6 = composerImpl.rememberedValue();
            if (zF6 || objL6 == empty) {
                // When showNow is set, a selected date with an empty value, as the synthetic first
                // entry has, gives no times. Any other date uses its own times, or scheduledData's
                // times if it has none. For example, choosing Now yields [], and a date carrying
                // [09:00, 09:30] yields those.
                if (args.getShowNow() && ((ScheduledDate) mutableState.getValue()).getValue().length() == 0) {
                    times = EmptyList.INSTANCE;
                } else {
                    List dateTimes = ((ScheduledDate) mutableState.getValue()).getTimes();
                    if (dateTimes != null) {
                        times = dateTimes;
                    }
                }
                composerImpl.updateRememberedValue(times);
                objL6 = times;
            }
            List list2 = (List) objL6;
            composerImpl.endReplaceGroup();
            ScheduledTime scheduledTime = (ScheduledTime) mutableState2.getValue();
            ScheduledDateTime scheduledDateTime5 = (ScheduledDateTime) mutableStateD.getValue();
            composerImpl.startReplaceGroup(-1739952570);
            // The selector lambda is rebuilt when the time list instance or either state holder
            // changes.
            boolean zF7 = composerImpl.changedInstance(list2) | composerImpl.changed(mutableState2) | composerImpl.changed(mutableStateD);
            Object objL7 = composerImpl.rememberedValue();
            if (zF7 || objL7 == empty) {
                objL7 = new ScheduledTimeSelector(list2, mutableState2, mutableStateD, null);
                composerImpl.updateRememberedValue(objL7);
            }
            Function2 timeEffect = (Function2) objL7;
            composerImpl.endReplaceGroup();
            // The time list, the selected time and the stored date-time are passed as the effect's
            // keys, so a change to any of them restarts it.
            Effects.LaunchedEffect(list2, scheduledTime, scheduledDateTime5, timeEffect, composerImpl);
            // The loading flag from the calendar view model is passed to TimePickerContent as its
            // loading argument.
            State stateD = StateCollector.collectAsState(calendarViewModel.getLoading(), composerImpl);
            ScheduledDate scheduledDate3 = (ScheduledDate) mutableState.getValue();
            ScheduledTime scheduledTime2 = (ScheduledTime) mutableState2.getValue();
            composerImpl.startReplaceGroup(-1739907661);
            boolean zF8 = composerImpl.changed(mutableState);
            Object objL8 = composerImpl.rememberedValue();
            if (zF8 || objL8 == empty) {
                // The date and time callbacks each wrap one state holder and are rebuilt only when
                // that holder changes.
                objL8 = new ScheduleSelectionSetter(mutableState);
                composerImpl.updateRememberedValue(objL8);
            }
            Function1 function12 = (Function1) objL8;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1739905485);
            boolean zF9 = composerImpl.changed(mutableState2);
            Object objL9 = composerImpl.rememberedValue();
            if (zF9 || objL9 == empty) {
                objL9 = new ScheduleSelectionSetter(mutableState2);
                composerImpl.updateRememberedValue(objL9);
            }
            Function1 function13 = (Function1) objL9;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1739903153);
            // navigateBits, onNavigate's slot, keys both dismiss callbacks and the lifecycle
            // effect lambda, so all of them are rebuilt when onNavigate is flagged as changed.
            int navigateBits = dirtyDefaults & 112;
            boolean z2 = navigateBits == 32;
            Object objL10 = composerImpl.rememberedValue();
            if (z2 || objL10 == empty) {
                objL10 = new DismissCallback(onNavigate, 0);
                composerImpl.updateRememberedValue(objL10);
            }
            Function0 function0 = (Function0) objL10;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1739898932);
            boolean zH = composerImpl.changedInstance(list2) | composerImpl.changedInstance(taxiRequestRideViewModel) | composerImpl.changed(mutableState) | composerImpl.changed(mutableState2) | composerImpl.changedInstance(calendarViewModel) | composerImpl.changedInstance(rideScreenState);
            Object objL11 = composerImpl.rememberedValue();
            if (zH || objL11 == empty) {
                // The confirm action captures the time list, both view models, both selection
                // states and the ride screen state, and it is rebuilt when any of them changes.
                ScheduleConfirmAction scheduledPickerAction = new ScheduleConfirmAction(list2, taxiRequestRideViewModel, calendarViewModel, mutableState, mutableState2, rideScreenState);
                composerImpl.updateRememberedValue(scheduledPickerAction);
                objL11 = scheduledPickerAction;
            }
            Function0 onConfirm = (Function0) objL11;
            composerImpl.endReplaceGroup();
            // changed is 0, so TimePickerContent compares every argument itself rather than
            // inheriting flags from here.
            TimePickerContent(dateOptions, list2, scheduledDate3, scheduledTime2, function12, function13, function0, onConfirm, (Boolean) stateD.getValue(), composerImpl, 0);
            composerImpl.startReplaceGroup(-1739864569);
            boolean zH2 = navigateBits == 32;
            Object objL12 = composerImpl.rememberedValue();
            if (zH2 || objL12 == empty) {
                objL12 = new DismissCallback(onNavigate, 1);
                composerImpl.updateRememberedValue(objL12);
            }
            Function0 onDismiss = (Function0) objL12;
            composerImpl.endReplaceGroup();
            AddPromoRoute.addPromoScreen(false, onDismiss, composerImpl, 0, 1);
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            composerImpl.startReplaceGroup(-1739859484);
            boolean zH3 = composerImpl.changedInstance(calendarViewModel) | composerImpl.changedInstance(lifecycle) | navigateBits == 32;
            Object objL13 = composerImpl.rememberedValue();
            if (zH3 || objL13 == empty) {
                objL13 = new LifecycleFlowCollector(calendarViewModel, lifecycle, onNavigate, null);
                composerImpl.updateRememberedValue(objL13);
            }
            Function2 function2 = (Function2) objL13;
            composerImpl.endReplaceGroup();
            // The lifecycle from LocalLifecycleOwner is the effect's only key, so a different
            // lifecycle object restarts LifecycleFlowCollector.
            Effects.LaunchedEffect(composerImpl, lifecycle, function2);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Restart block for the normal path; the early-return path registers its own block
            // with a different last argument.
            recomposeScope.updateScope(new ScheduleRecomposeBlock(rideScreenState, onNavigate, calendarViewModel, taxiRequestRideViewModel, changed, 1));
        }
    }

    /**
     * Accepts zero and any positive value; for example, (-5, "delay") throws
     * IllegalArgumentException with the message delay (-5) must be >= 0.
     */
    public static void requireNonNegative(long j, String str) {
        if (j < 0L) {
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
    }
}
