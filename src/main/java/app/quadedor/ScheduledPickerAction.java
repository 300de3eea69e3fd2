/*
 * Click action with three behaviors chosen by a variant fixed at construction, with six untyped
 * captured values cast on use. Variant 0 sets a MutableState to true, optionally empties the
 * temporary image folder, and asks an ImageCapture to take a photo into a new timestamped file.
 * Variant 1 forwards to the PDF attachment click handler. Any other variant either sets
 * isScheduled to true when the list is empty or builds a date and time from two picker states,
 * collects place tokens, and launches a calendar request from the calendar view model's scope.
 */
package app.quadedor;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.lifecycle2.ViewModelScope;

import app.ride.ActionRunner;

import app.taxi.calendar.LoadTaxiCalendarTimes;
import calendar.TaxiCalendarEventsCollector;
import app.taxi.calendar.TaxiCalendarViewModel;
import app.taxi.calendar.TaxiClassesResponseHandler;

import app.taxi2.ScheduledDateTime;
import app.taxi2.TaxiRequestRideViewModel;

import app.conversation.ui.MultiActionLambda;

import app.location2.RideScreenState;

import android.content.Context;

import androidx.camera.core.ImageCapture;
import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import collections.CollectionSizes;

import androidx.core.content.ContextCompat;

import app.coroutines.CoroutineUtils;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import files.FileUtils;

import tormevan.app.ui.screens.quadedor.QuadeDorArgs;
import tormevan.rider.data.taxi.Place;
import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;

import text.StringConcat;

import kotlin.jvm.functions.Function0;

public final class ScheduledPickerAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ScheduledPickerAction(
            Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Boolean bool = Boolean.TRUE;
                    MutableState mutableState = (MutableState) this.fourth;
                    // The state is set to true before the capture starts, and the same state
                    // object is then handed to PhotoCaptureCallback together with the two result
                    // callbacks.
                    mutableState.setValue(bool);
                    boolean clearImageFolder = ((QuadeDorArgs) this.second).clearImageFolder;
                    Context context = (Context) this.first;
                    // Deleting and then recreating the folder leaves images_tmp present but empty,
                    // so the file named next has a parent directory to be written into.
                    if (clearImageFolder) {
                        File file = new File(context.getFilesDir(), "images_tmp");
                        FileUtils.deleteRecursively(file);
                        file.mkdir();
                    }
                    // Names the file by the current time in milliseconds, so each capture gets a
                    // new name; for example, a clock reading of 123 gives images_tmp/123.jpg.
                    File file = new File(context.getFilesDir(), StringConcat.concat("images_tmp/", System.currentTimeMillis() + ".jpg"));
                    // The capture callback is dispatched on the context's main-thread executor.
                    Executor executor = ContextCompat.getMainExecutor(context);
                    PhotoCaptureCallback callback =
                            new PhotoCaptureCallback(file, false, (Function1) this.fifth, (Function1) this.sixth, mutableState);
                    ((ImageCapture) this.third).takePicture(executor, callback);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BlockAttachment blockAttachment = (BlockAttachment) this.second;
                    String str = (String) this.third;
                    String str2 = (String) this.fourth;
                    return PdfAttachmentBlockKt.onPdfAttachmentClick(
                            (Context) this.first, blockAttachment, str, str2, (String) this.fifth, (String) this.sixth);
                }
            default:
                {
                    // An empty list sends no date and sets the view model's isScheduled flow to
                    // true. Otherwise the date and time currently held by the fourth and fifth
                    // captured states are combined.
                    boolean empty = ((List) this.first).isEmpty();
                    TaxiRequestRideViewModel taxiRequestRideViewModel = (TaxiRequestRideViewModel) this.second;
                    ScheduledDateTime scheduledDate;
                    if (empty) {
                        Boolean bool = Boolean.TRUE;
                        MutableStateFlow isScheduled = taxiRequestRideViewModel.isScheduled;
                        isScheduled.setValue(bool);
                        scheduledDate = null;
                    } else {
                        scheduledDate = new ScheduledDateTime(
                                (ScheduledDate) ((MutableState) this.fourth).getValue(),
                                (ScheduledTime) ((MutableState) this.fifth).getValue());
                    }
                    // Only each place's token is kept, in the same order as requestArgs.places,
                    // and the tokens go to the time loader.
                    Iterable iterable = (Iterable) taxiRequestRideViewModel.requestArgs.places;
                    ArrayList locations = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
                    for (Place place : (Iterable<Place>) iterable) {
                        locations.add(place.token);
                    }
                    // Bundles the screen state, the ride view model and the chosen date, which is
                    // null on the empty-list path, for TaxiClassesResponseHandler.
                    MultiActionLambda multiActionLambda = new MultiActionLambda(
                            (RideScreenState) this.sixth,
                            taxiRequestRideViewModel,
                            scheduledDate,
                            28);
                    TaxiCalendarViewModel taxiCalendarViewModel = (TaxiCalendarViewModel) this.third;
                    // All request parts are built around the same calendar view model, and the
                    // request is launched in the scope obtained from that view model.
                    ViewModelScope viewModelScope = ViewModelKt.getViewModelScope(taxiCalendarViewModel);
                    TaxiCalendarEventsCollector eventsCollector = new TaxiCalendarEventsCollector(taxiCalendarViewModel, null);
                    LoadTaxiCalendarTimes loadTimes = new LoadTaxiCalendarTimes(taxiCalendarViewModel, locations, scheduledDate, null);
                    TaxiClassesResponseHandler responseHandler = new TaxiClassesResponseHandler(taxiCalendarViewModel, multiActionLambda, null);
                    ActionRunner actionRunner = new ActionRunner(21, taxiCalendarViewModel);
                    // The parts are passed by position, so their order must match launchRequest's
                    // parameters.
                    CoroutineUtils.launchRequest(
                            taxiCalendarViewModel.preferences,
                            viewModelScope,
                            eventsCollector,
                            loadTimes,
                            responseHandler,
                            null,
                            actionRunner,
                            16);
                    return Unit.INSTANCE;
                }
        }
    }
}
