/*
 * Renders the booking date-and-time picker dialog for VelnoLiaViewModel as a Compose content
 * lambda. Each composition reads the shared CalendarUiState from dateRange. It builds or reuses
 * the callbacks the picker needs: dismiss, day click, the action button and four date/time
 * setters. It then passes them to RentCalendar.BookingTimePickers with the current start and end
 * values, the loading flag, the two date lists and the calendar's available time ranges. Each
 * callback is cached in its own replaceable group, so the group calls must keep the same order and
 * stay balanced on every pass.
 */
package app.velnolia;

import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.language.ActionDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KFunction;

import app.compat.bridge.RentCalendar;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

import java.util.List;

import tormevan.rider.data.rent.CalendarResponse;

/**
 * Holds the view model, the two date states, the date lists, the fetched calendar and the UI and
 * loading states; the Compose runtime then calls invoke with a composer and change flags.
 */
public final class CalendarDialogContent implements Function2 {

    public final VelnoLiaViewModel screen;
    public final MutableState startDate;
    public final MutableState endDate;
    public final List disabledDates;
    public final List highlightedDates;
    /**
     * May be null; invoke then hands the picker null time ranges.
     */
    public final CalendarResponse calendar;
    /**
     * Holds a CalendarUiState; months, the four pairs and isSubmitting are all read from it during
     * composition.
     */
    public final MutableState dateRange;
    public final MutableState loadingState;

    public CalendarDialogContent(VelnoLiaViewModel screen, MutableState startDate, MutableState endDate, List disabledDates, List highlightedDates, CalendarResponse calendar, MutableState dateRange, MutableState loadingState) {
        this.screen = screen;
        this.startDate = startDate;
        this.endDate = endDate;
        this.disabledDates = disabledDates;
        this.highlightedDates = highlightedDates;
        this.calendar = calendar;
        this.dateRange = dateRange;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // The whole body is skipped only when the change flags report no changed inputs and the
        // composer says it may skip; otherwise everything below recomposes.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            State dateRangeState = this.dateRange;
            List months = ((CalendarUiState) dateRangeState.getValue()).months;
            ComposerImpl composerImpl1 = (ComposerImpl) composer;
            composerImpl1.startReplaceableGroup(-396036184);
            VelnoLiaViewModel vm = this.screen;
            boolean changedVm = composerImpl1.changedInstance(vm);
            Object rememberedDismiss = composerImpl1.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            VelnoLiaViewModel vmOut;
            // The cached dismiss reference is reused unless the view model instance changed, or
            // this is the first composition and the slot still holds the Empty sentinel.
            if (!changedVm && rememberedDismiss != empty) {
                vmOut = vm;
            } else {
                // Creates a function reference bound to the view model's onDismissRequest(), so
                // calling onDismissRequest goes straight into the view model.
                rememberedDismiss = new ActionDispatcher(0, vmOut = vm, VelnoLiaViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 18);
                composerImpl1.updateRememberedValue(rememberedDismiss);
            }
            KFunction dismissMember = (KFunction) rememberedDismiss;
            composerImpl1.endReplaceableGroup();
            Function0 onDismissRequest = (Function0) dismissMember;
            composerImpl1.startReplaceableGroup(-396033434);
            boolean changedVmOut = composerImpl1.changedInstance(vmOut);
            MutableState startDateState = this.startDate;
            boolean changedStart = changedVmOut | composerImpl1.changed(startDateState);
            MutableState endDateState = this.endDate;
            // The day-click handler is rebuilt when the view model, either date state or either
            // date list changes, because CalendarDayClick captures all five.
            boolean changedSelection = changedStart | composerImpl1.changed(endDateState) | composerImpl1.changedInstance(this.disabledDates) | composerImpl1.changedInstance(this.highlightedDates);
            Object rememberedSelection = composerImpl1.rememberedValue();
            if (changedSelection || rememberedSelection == empty) {
                VelnoLiaViewModel vmNew;
                CalendarDayClick selection = new CalendarDayClick(vmNew = vmOut, this.disabledDates, this.highlightedDates, startDateState, this.endDate);
                vmOut = vmNew;
                composerImpl1.updateRememberedValue(selection);
                rememberedSelection = selection;
            }
            Function2 selectionFunction = (Function2) rememberedSelection;
            composerImpl1.endReplaceableGroup();
            // The four pairs are read fresh on each composition and are not remembered, so new
            // values from the state reach the picker at once.
            Pair primary = ((CalendarUiState) dateRangeState.getValue()).primary;
            Pair secondary = ((CalendarUiState) dateRangeState.getValue()).secondary;
            Pair tertiary = ((CalendarUiState) dateRangeState.getValue()).tertiary;
            Pair quaternary = ((CalendarUiState) dateRangeState.getValue()).quaternary;
            composerImpl1.startReplaceableGroup(-395994803);
            boolean changedActions = composerImpl1.changedInstance(vmOut);
            Object rememberedActions = composerImpl1.rememberedValue();
            if (changedActions || rememberedActions == empty) {
                rememberedActions = new CalendarActions(vmOut, 0);
                composerImpl1.updateRememberedValue(rememberedActions);
            }
            Function0 actions = (Function0) rememberedActions;
            composerImpl1.endReplaceableGroup();
            boolean isSubmitting = ((CalendarUiState) dateRangeState.getValue()).isSubmitting;
            // The booking id from the screen's arguments is passed as the picker title; being an
            // Integer, it may be null.
            Integer title = vmOut.getArgs().getBookingId();
            LocalDateTime startValue = (LocalDateTime) startDateState.getValue();
            composerImpl1.startReplaceableGroup(-395985635);
            // Keyed on the view model and the start-date state; CalendarTimeSetter kind 0 is bound
            // to the start date.
            boolean changedStartTime = composerImpl1.changedInstance(vmOut) | composerImpl1.changed(startDateState);
            Object rememberedStartDate = composerImpl1.rememberedValue();
            if (changedStartTime || rememberedStartDate == empty) {
                rememberedStartDate = new CalendarTimeSetter(vmOut, startDateState, 0);
                composerImpl1.updateRememberedValue(rememberedStartDate);
            }
            Function1 startDateSetter = (Function1) rememberedStartDate;
            composerImpl1.endReplaceableGroup();
            composerImpl1.startReplaceableGroup(-395980865);
            // Also keyed on the start-date state and built with kind 1 on that same state, so it
            // forms the second setter for the start value.
            boolean changedEndTime = composerImpl1.changedInstance(vmOut) | composerImpl1.changed(startDateState);
            Object rememberedStartTime = composerImpl1.rememberedValue();
            if (changedEndTime || rememberedStartTime == empty) {
                rememberedStartTime = new CalendarTimeSetter(vmOut, startDateState, 1);
                composerImpl1.updateRememberedValue(rememberedStartTime);
            }
            Function1 startTimeSetter = (Function1) rememberedStartTime;
            composerImpl1.endReplaceableGroup();
            LocalDateTime endValue = (LocalDateTime) endDateState.getValue();
            composerImpl1.startReplaceableGroup(-395974919);
            // Kinds 2 and 3 bind to the end-date state, so these two groups are keyed on that
            // state.
            boolean changedEndDate = composerImpl1.changedInstance(vmOut) | composerImpl1.changed(endDateState);
            Object rememberedEndDate = composerImpl1.rememberedValue();
            if (changedEndDate || rememberedEndDate == empty) {
                rememberedEndDate = new CalendarTimeSetter(vmOut, endDateState, 2);
                composerImpl1.updateRememberedValue(rememberedEndDate);
            }
            Function1 endDateSetter = (Function1) rememberedEndDate;
            composerImpl1.endReplaceableGroup();
            composerImpl1.startReplaceableGroup(-395970341);
            boolean changedEndDay = composerImpl1.changedInstance(vmOut) | composerImpl1.changed(endDateState);
            Object rememberedEndTime = composerImpl1.rememberedValue();
            if (changedEndDay || rememberedEndTime == empty) {
                rememberedEndTime = new CalendarTimeSetter(vmOut, endDateState, 3);
                composerImpl1.updateRememberedValue(rememberedEndTime);
            }
            Function1 endTimeSetter = (Function1) rememberedEndTime;
            composerImpl1.endReplaceableGroup();
            // The loading flag is unboxed from Boolean; a null value in loadingState would throw
            // NullPointerException here.
            boolean loading = ((Boolean) this.loadingState.getValue()).booleanValue();
            CalendarResponse response = this.calendar;
            // With no calendar response, the picker receives null time ranges rather than an empty
            // list.
            List timeRanges = response != null ? response.getAvailableTimeRanges() : null;
            // The argument order must match BookingTimePickers: each date value sits next to its
            // date setter and time setter, and the composer and its flags come last.
            RentCalendar.BookingTimePickers(months, onDismissRequest, selectionFunction, primary, secondary, tertiary, quaternary, actions, isSubmitting, title, startValue, startDateSetter, startTimeSetter, endValue, endDateSetter, endTimeSetter, loading, this.disabledDates, this.highlightedDates, timeRanges, composerImpl1, 2396160);
        }
        // Unit is returned on both the skipped and the composed path, because Function2 must
        // return a value.
        return Unit.INSTANCE;
    }
}
