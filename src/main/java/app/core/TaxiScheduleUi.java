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
import app.location2.TaxiScheduleLambda;
import app.navigation.NavigationLocals;
import app.quadedor.ScheduledPickerAction;
import app.taxi.calendar.LifecycleFlowCollector;
import app.taxi.calendar.ScheduleCallback;
import app.taxi.calendar.ScheduleEffect;
import app.taxi.calendar.ScheduleRecomposeBlock;
import app.taxi.calendar.ScheduleRideContent;
import app.taxi.calendar.ScheduledTimeSelector;
import app.taxi.calendar.TaxiCalendarViewModel;
import app.taxi2.ScheduledDateTime;
import app.taxi2.TaxiRequestRideViewModel;
import app.ui.components.BitmapViewModelKt;
import app.ui.components.CardComponents;
import app.ui.components.StateCollector;
import app.ui.payment.AddPromoRoute;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;
import kotlin.Unit;
import callbacks.Function0;
import callbacks.Function2;
import collect.EmptyList;
import collect.ListUtils;
import composition.ComposeUtils;
import composition.Composer;
import composition.ComposerEmpty;
import composition.ComposerImpl;
import composition.ComposerSlots;
import composition.MutableState;
import composition.RecomposeScope;
import composition.State;
import extras.CreationExtras;
import extras.EmptyCreationExtras;
import factories.ViewModelKey;
import lambdas.ComposableLambdaFactory;
import lifecycles.LocalLifecycleOwner;
import localization.StringResolver;
import owners.LocalOwnerProvider;
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs;
import tormevan.rider.data.taxi.ScheduledData;
import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

/**
 * Composable screens for picking a scheduled taxi ride time, built on the composer's restart,
 * replace and remembered-value groups.
 */
public abstract class TaxiScheduleUi {
    public static final int NONE = 0;

    /**
     * Shows the date and time picker inside an action row. The list, selection and callback
     * arguments are all passed through to ScheduleRideContent.
     */
    public static final void TimePickerContent(final List dates, final List times, final ScheduledDate selectedDate, final ScheduledTime selectedTime, final Function1 onDateSelected, final Function1 onTimeSelected, final Function0 onBack, final Function0 onConfirm, final boolean loading, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-128624803);
        // Each parameter has a pair of bits in the dirty mask. The higher bit means the value
        // changed and the lower bit means it is unchanged. For example, dates sets 4 or 2 and
        // loading sets 67108864 or 33554432.
        int dirty = changed | (composerImpl.changedInstance(dates) ? 4 : 2) | (composerImpl.changedInstance(times) ? 32 : 16)
                | (composerImpl.changedInstance(selectedDate) ? 256 : 128) | (composerImpl.changedInstance(selectedTime) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDateSelected) ? 16384 : 8192) | (composerImpl.changedInstance(onTimeSelected) ? 131072 : 65536)
                | (composerImpl.changedInstance(onBack) ? 1048576 : 524288) | (composerImpl.changedInstance(onConfirm) ? 8388608 : 4194304)
                | (composerImpl.changedFlag(loading) ? 67108864 : 33554432);
        // Skip only when every parameter reports the unchanged bit and the composer allows
        // skipping.
        if ((38347923 & dirty) == 38347922 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            StringResolver stringResolver = (StringResolver) composerImpl.consume(NavigationLocals.LocalStrings);
            String strResolveString = SystemBarsKt.resolveString(stringResolver, "taxi.scheduled.ride.choose.time", composerImpl);
            // Bits 18 and up of dirty carry onBack's flags, moved into the low slot that
            // showActionRow expects for its first argument.
            CardComponents.showActionRow(onBack, null, strResolveString, null, false, null, false, null, null, ComposableLambdaFactory.create(1776764131, composerImpl, new ScheduleRideContent(stringResolver, onConfirm, loading, onBack, selectedDate, dates, onDateSelected, selectedTime, times, onTimeSelected)), composerImpl, ((dirty >> 18) & 14) | 805306368, 506);
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block gets the original changed flags so a recomposition can rerun this
            // call with the same arguments.
            recomposeScope.updateBlock = new TaxiScheduleLambda(dates, times, selectedDate, selectedTime, onDateSelected, onTimeSelected, onBack, onConfirm, loading, changed);
        }
    }

    /**
     * Builds the schedule screen from the ride state. The calendar view model is created from the
     * ViewModelStoreOwner when defaults are in effect.
     */
    public static final void TaxiScheduleContent(final RideScreenState rideScreenState, final Function1 onNavigate, TaxiCalendarViewModel taxiCalendarViewModel, TaxiRequestRideViewModel taxiRequestRideViewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1789206116);
        // The flag 128 is always set for the calendar view model slot, since that parameter has a
        // default value.
        int dirty = changed | (composerImpl.changedInstance(rideScreenState) ? 4 : 2) | (composerImpl.changedInstance(onNavigate) ? 32 : 16) | 128 | (composerImpl.changedInstance(taxiRequestRideViewModel) ? 2048 : 1024);
        TaxiCalendarViewModel calendarViewModel;
        if ((dirty & 1171) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
            calendarViewModel = taxiCalendarViewModel;
        } else {
            composerImpl.startDefaults();
            int dirtyDefaults;
            // Bit 1 of changed marks a call where defaults were already applied. The passed-in
            // view model is reused unless the defaults are invalid.
            if ((changed & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // The mask -897 clears bits 128, 256 and 512, the calendar view model's slot,
                // after its default has been resolved.
                dirtyDefaults = dirty & -897;
                calendarViewModel = taxiCalendarViewModel;
            } else {
                // Default view model, obtained from the current ViewModelStoreOwner
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalOwnerProvider.current(composerImpl);
                if (owner == null) {
                    // A view model cannot be created without a store owner, so the screen fails
                    // here instead of running with a null model.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelKey factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // The owner's default creation extras are used when it offers them. Otherwise
                // empty extras are used.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel = BitmapViewModelKt.createViewModel(TaxiCalendarViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.end(false);
                composerImpl.end(false);
                calendarViewModel = (TaxiCalendarViewModel) viewModel;
                dirtyDefaults = dirty & -897;
            }
            composerImpl.endDefaults();
            StringResolver stringResolver = (StringResolver) composerImpl.consume(NavigationLocals.LocalStrings);
            composerImpl.startReplaceGroup(-1739996080);
            boolean zF = composerImpl.changed(rideScreenState);
            Object objL = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerSlots.EMPTY;
            // The scheduled data is recomputed only when the ride state changes or the slot is
            // new. It is null while no successful classes response exists.
            if (zF || objL == empty) {
                TaxiClassesResponseSuccess taxiClassesResponseSuccess = (TaxiClassesResponseSuccess) rideScreenState.classesState.getValue();
                objL = taxiClassesResponseSuccess != null ? taxiClassesResponseSuccess.scheduledData : null;
                composerImpl.updateRememberedValue(objL);
            }
            ScheduledData scheduledData = (ScheduledData) objL;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1739992578);
            // With no scheduled data, a one-time effect keyed on Unit calls onNavigate. The group
            // is then closed and the restart scope is registered early, because the rest of the
            // screen is not composed.
            if (scheduledData == null) {
                Unit unit = Unit.INSTANCE;
                composerImpl.startReplaceGroup(-1739990801);
                // The value 32 in bits 16 and 32 means onNavigate changed, so the effect lambda is
                // rebuilt only then.
                boolean z = (dirtyDefaults & 112) == 32;
                Object objL2 = composerImpl.rememberedValue();
                if (z || objL2 == empty) {
                    objL2 = new ScheduleEffect(onNavigate, null);
                    composerImpl.updateRememberedValue(objL2);
                }
                Function2 effect = (Function2) objL2;
                composerImpl.end(false);
                ComposeUtils.launchEffect(composerImpl, unit, effect);
                composerImpl.end(false);
                RecomposeScope recomposeScope = composerImpl.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.updateBlock = new ScheduleRecomposeBlock(rideScreenState, onNavigate, calendarViewModel, taxiRequestRideViewModel, changed, 0);
                }
                return;
            }
            composerImpl.end(false);
            boolean showNow = calendarViewModel.args.showNow;
            composerImpl.startReplaceGroup(-1739987030);
            List list = scheduledData.dates;
            boolean zF2 = composerImpl.changed(list);
            boolean zG = composerImpl.changedFlag(showNow) | zF2 | composerImpl.changed(stringResolver);
            Object objL3 = composerImpl.rememberedValue();
            TaxiCalendarArgs args = calendarViewModel.args;
            if (zG || objL3 == empty) {
                // When showNow is set, a "now" entry with an empty value is put in front of the
                // server dates.
                if (args.showNow) {
                    list = ListUtils.plus((Collection) Collections.singletonList(new ScheduledDate(stringResolver.resolve("taxi.scheduled.ride.now"), "", null, 4, null)), (Iterable) list);
                }
                composerImpl.updateRememberedValue(list);
                objL3 = list;
            }
            List dateOptions = (List) objL3;
            composerImpl.end(false);
            MutableState mutableStateD = StateCollector.collect(taxiRequestRideViewModel.scheduledDateTimeState, composerImpl);
            ScheduledDateTime scheduledDateTime = (ScheduledDateTime) mutableStateD.getValue();
            composerImpl.startReplaceGroup(-1739970955);
            boolean zF3 = composerImpl.changed(scheduledDateTime) | composerImpl.changed(dateOptions);
            Object objL4 = composerImpl.rememberedValue();
            ComposerEmpty policy = ComposerEmpty.POLICY;
            // The selected date starts from the stored date-time. If there is none, it falls back
            // to the first option, which must exist or first fails on an empty list.
            if (zF3 || objL4 == empty) {
                ScheduledDateTime scheduledDateTime2 = (ScheduledDateTime) mutableStateD.getValue();
                ScheduledDate scheduledDate;
                if (scheduledDateTime2 == null || (scheduledDate = scheduledDateTime2.date) == null) {
                    scheduledDate = (ScheduledDate) ListUtils.first(dateOptions);
                }
                objL4 = ComposeUtils.newMutableState(scheduledDate, policy);
                composerImpl.updateRememberedValue(objL4);
            }
            MutableState mutableState = (MutableState) objL4;
            composerImpl.end(false);
            ScheduledDateTime scheduledDateTime3 = (ScheduledDateTime) mutableStateD.getValue();
            composerImpl.startReplaceGroup(-1739966755);
            boolean zF4 = composerImpl.changed(scheduledDateTime3);
            Object objL5 = composerImpl.rememberedValue();
            // The selected time is reset whenever the stored date-time changes, and may be null.
            if (zF4 || objL5 == empty) {
                ScheduledDateTime scheduledDateTime4 = (ScheduledDateTime) mutableStateD.getValue();
                objL5 = ComposeUtils.newMutableState(scheduledDateTime4 != null ? scheduledDateTime4.time : null, policy);
                composerImpl.updateRememberedValue(objL5);
            }
            MutableState mutableState2 = (MutableState) objL5;
            composerImpl.end(false);
            ScheduledDate scheduledDate2 = (ScheduledDate) mutableState.getValue();
            boolean showNow2 = args.showNow;
            composerImpl.startReplaceGroup(-1739963389);
            List times = scheduledData.times;
            boolean zF5 = composerImpl.changed(times);
            boolean zF6 = composerImpl.changed(scheduledDate2) | zF5 | composerImpl.changedFlag(showNow2);
            Object objL6 = composerImpl.rememberedValue();
            if (zF6 || objL6 == empty) {
                // An empty value marks the "now" entry, which has no times. Otherwise the chosen
                // date's own times are used, falling back to the shared list.
                if (args.showNow && ((ScheduledDate) mutableState.getValue()).value.length() == 0) {
                    times = EmptyList.INSTANCE;
                } else {
                    List dateTimes = ((ScheduledDate) mutableState.getValue()).times;
                    if (dateTimes != null) {
                        times = dateTimes;
                    }
                }
                composerImpl.updateRememberedValue(times);
                objL6 = times;
            }
            List list2 = (List) objL6;
            composerImpl.end(false);
            ScheduledTime scheduledTime = (ScheduledTime) mutableState2.getValue();
            ScheduledDateTime scheduledDateTime5 = (ScheduledDateTime) mutableStateD.getValue();
            composerImpl.startReplaceGroup(-1739952570);
            boolean zF7 = composerImpl.changedInstance(list2) | composerImpl.changed(mutableState2) | composerImpl.changed(mutableStateD);
            Object objL7 = composerImpl.rememberedValue();
            if (zF7 || objL7 == empty) {
                objL7 = new ScheduledTimeSelector(list2, mutableState2, mutableStateD, null);
                composerImpl.updateRememberedValue(objL7);
            }
            Function2 timeEffect = (Function2) objL7;
            composerImpl.end(false);
            // This effect reruns when the time list, the selected time or the stored date-time
            // changes, and keeps the selection consistent with the list.
            ComposeUtils.launchEffectFor(list2, scheduledTime, scheduledDateTime5, timeEffect, composerImpl);
            State stateD = StateCollector.collect(calendarViewModel.loading, composerImpl);
            ScheduledDate scheduledDate3 = (ScheduledDate) mutableState.getValue();
            ScheduledTime scheduledTime2 = (ScheduledTime) mutableState2.getValue();
            composerImpl.startReplaceGroup(-1739907661);
            boolean zF8 = composerImpl.changed(mutableState);
            Object objL8 = composerImpl.rememberedValue();
            if (zF8 || objL8 == empty) {
                objL8 = new io.intercom.android.sdk.m5.home.ui.header.c_2(1, mutableState);
                composerImpl.updateRememberedValue(objL8);
            }
            Function1 function12 = (Function1) objL8;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1739905485);
            boolean zF9 = composerImpl.changed(mutableState2);
            Object objL9 = composerImpl.rememberedValue();
            if (zF9 || objL9 == empty) {
                objL9 = new io.intercom.android.sdk.m5.home.ui.header.c_2(2, mutableState2);
                composerImpl.updateRememberedValue(objL9);
            }
            Function1 function13 = (Function1) objL9;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1739903153);
            // These are onNavigate's change bits. They decide whether the navigation callbacks
            // below are rebuilt.
            int navigateBits = dirtyDefaults & 112;
            boolean z2 = navigateBits == 32;
            Object objL10 = composerImpl.rememberedValue();
            if (z2 || objL10 == empty) {
                objL10 = new ScheduleCallback(onNavigate, 0);
                composerImpl.updateRememberedValue(objL10);
            }
            Function0 function0 = (Function0) objL10;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1739898932);
            boolean zH = composerImpl.changedInstance(list2) | composerImpl.changedInstance(taxiRequestRideViewModel) | composerImpl.changed(mutableState) | composerImpl.changed(mutableState2) | composerImpl.changedInstance(calendarViewModel) | composerImpl.changedInstance(rideScreenState);
            Object objL11 = composerImpl.rememberedValue();
            if (zH || objL11 == empty) {
                ScheduledPickerAction scheduledPickerAction = new ScheduledPickerAction(list2, taxiRequestRideViewModel, calendarViewModel, mutableState, mutableState2, rideScreenState, 2);
                composerImpl.updateRememberedValue(scheduledPickerAction);
                objL11 = scheduledPickerAction;
            }
            Function0 onConfirm = (Function0) objL11;
            composerImpl.end(false);
            // The loading value is read from the view model's flow and passed as a boxed Boolean.
            TimePickerContent(dateOptions, list2, scheduledDate3, scheduledTime2, function12, function13, function0, onConfirm, (Boolean) stateD.getValue(), composerImpl, 0);
            composerImpl.startReplaceGroup(-1739864569);
            boolean zH2 = navigateBits == 32;
            Object objL12 = composerImpl.rememberedValue();
            if (zH2 || objL12 == empty) {
                objL12 = new ScheduleCallback(onNavigate, 1);
                composerImpl.updateRememberedValue(objL12);
            }
            Function0 onDismiss = (Function0) objL12;
            composerImpl.end(false);
            AddPromoRoute.AddPromoScreen(false, onDismiss, composerImpl, 0, 1);
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(LocalLifecycleOwner.local)).getLifecycle();
            composerImpl.startReplaceGroup(-1739859484);
            // The lifecycle collector is restarted when the view model, the lifecycle or
            // onNavigate changes.
            boolean zH3 = composerImpl.changedInstance(calendarViewModel) | composerImpl.changedInstance(lifecycle) | navigateBits == 32;
            Object objL13 = composerImpl.rememberedValue();
            if (zH3 || objL13 == empty) {
                objL13 = new LifecycleFlowCollector(calendarViewModel, lifecycle, onNavigate, null);
                composerImpl.updateRememberedValue(objL13);
            }
            Function2 function2 = (Function2) objL13;
            composerImpl.end(false);
            // The effect is keyed on the lifecycle, so a new lifecycle owner cancels the old
            // collection and starts a new one.
            ComposeUtils.launchEffect(composerImpl, lifecycle, function2);
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ScheduleRecomposeBlock(rideScreenState, onNavigate, calendarViewModel, taxiRequestRideViewModel, changed, 1);
        }
    }

    /**
     * Rejects negative values. The message includes the given label and the value, for example
     * "size (-1) must be >= 0".
     */
    public static void requireNonNegative(long j, String str) {
        if (j < 0L) {
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
    }
}
