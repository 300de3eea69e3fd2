/*
 * A Callable whose work is chosen by kind; target and argument change meaning with each kind.
 * Kinds 0 and 1 insert a list through a dao's insertAdapter inside one transaction. Kind 2 reads
 * key/value rows into KeyValueEntry objects. Kinds 3 and 4 read from a MeasurementService's
 * manager. Kind 5 returns an app instance id only when analytics storage consent is granted. Any
 * other kind runs a detector on a frame inside a trace section. finalize releases the kind 2
 * query.
 */
package app.zone.dao;

import androidx.room.util.CursorUtil;

import app.ui.payment.NoOpTraceSection;
import app.ui.payment.TraceSection;
import app.ui.payment.TraceFlags;
import app.ui.payment.TraceInit;

import app.support2.MeasurementManager;
import app.support2.AppMetadata;
import app.support2.MeasurementStore;
import app.support2.MeasurementService;
import app.support2.ConsentType;
import app.support2.ConsentSettings;
import app.support2.BundleResult;

import kotlin.Unit;

import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import booking.BookingViewModel;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import keyvalue.KeyValueDao;
import keyvalue.KeyValueEntry;

import vision.InputFrame;
import detector.DetectorTask;
import detection.DetectorException;

public final class ZoneDaoCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ZoneDaoCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws DetectorException {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ZoneDao_Impl dao = (ZoneDao_Impl) target;
                    RoomDatabase database = dao.database;
                    // setTransactionSuccessful runs only after insert returns. If insert throws,
                    // endTransaction in finally rolls back the whole list rather than keeping part
                    // of it.
                    database.beginTransaction();
                    try {
                        dao.insertAdapter.insert((List) argument);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            case 1:
                {
                    KeyValueDao dao = (KeyValueDao) target;
                    RoomDatabase database = dao.database;
                    // The same all-or-nothing insert as kind 0, against the KeyValueDao's
                    // database.
                    database.beginTransaction();
                    try {
                        dao.insertAdapter.insert((List) argument);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            case 2:
                {
                    // Columns are looked up by name, so the query in argument must return key and
                    // value columns, or getColumnIndexOrThrow throws. An empty result gives an
                    // empty list.
                    Cursor cursor = ((KeyValueDao) target).database.query((RoomSQLiteQuery) argument);
                    ArrayList list;
                    try {
                        int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                        int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                        int count = cursor.getCount();
                        list = new ArrayList<>(count);
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(keyIndex);
                            String value = cursor.getString(valueIndex);
                            list.add(new KeyValueEntry(key, value));
                        }
                    } finally {
                        // Closed in finally, so the cursor is released even if reading a row
                        // throws.
                        cursor.close();
                    }
                    return list;
                }
            case 3:
                {
                    MeasurementService service = (MeasurementService) target;
                    // ensureReady runs before the store is taken from the manager.
                    // requireInitialized checks that store before loadForApp is called with the
                    // argument string.
                    service.manager.ensureReady();
                    MeasurementStore store = service.manager.store;
                    MeasurementManager.requireInitialized(store);
                    return store.loadForApp((String) argument);
                }
            case 4:
                {
                    MeasurementService service = (MeasurementService) target;
                    service.manager.ensureReady();
                    String appId = ((AppMetadata) argument).appId;
                    Bundle bundle = service.manager.loadBundle(appId);
                    return new BundleResult(bundle);
                }
            case 5:
                {
                    AppMetadata metadata = (AppMetadata) argument;
                    String appId = metadata.appId;
                    BookingViewModel.validate(appId);
                    MeasurementManager manager = (MeasurementManager) target;
                    ConsentSettings settings = manager.getConsentSettings(appId);
                    ConsentType storage = ConsentType.ANALYTICS_STORAGE;
                    String instanceId;
                    // Both checks must grant ANALYTICS_STORAGE: the manager's settings for appId,
                    // and the settings parsed from metadata.consent with 100. For example, if the
                    // stored settings grant it but metadata.consent does not, the warning is
                    // logged and null is returned.
                    if (settings.isGranted(storage) && ConsentSettings.parse(100, metadata.consent).isGranted(storage)) {
                        instanceId = manager.getInstanceInfo(metadata).getInstanceId();
                    } else {
                        manager.getLogger().warn.log("Analytics storage consent denied. Returning null app instance id");
                        instanceId = null;
                    }
                    return instanceId;
                }
            default:
                {
                    InputFrame frame = (InputFrame) target;
                    DetectorTask task = (DetectorTask) argument;
                    HashMap sections = TraceSection.sections;
                    TraceInit.ensureInit();
                    int level = TraceFlags.level;
                    TraceInit.ensureInit();
                    TraceSection section;
                    // If this check fails, tracing goes to the shared no-op section. Otherwise a
                    // named section is created once in the static TraceSection.sections map and
                    // reused by later calls.
                    if (!Boolean.parseBoolean("")) {
                        section = NoOpTraceSection.INSTANCE;
                    } else {
                        HashMap allSections = TraceSection.sections;
                        if (allSections.get("detectorTaskWithResource#run") == null) {
                            allSections.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
                        }
                        section = (TraceSection) allSections.get("detectorTaskWithResource#run");
                    }
                    section.start();
                    List list;
                    try {
                        list = task.detector.detect(frame);
                    } catch (Throwable e) {
                        try {
                            section.close();
                        } catch (Throwable e1) {
                            try {
                                Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, e1);
                            } catch (Exception e2) {}
                        }
                        throw e;
                    }
                    // Also closed on the success path, after detect returns and before the list is
                    // handed back.
                    section.close();
                    return list;
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 2 holds a query, and it releases the RoomSQLiteQuery in argument; other kinds
        // use the default finalize.
        switch (kind) {
            case 2:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Kind 6 is handled by the default branch of call, which expects target to be the frame and
     * argument the task, matching this assignment.
     */
    public ZoneDaoCallable(DetectorTask task, InputFrame frame) {
        this.kind = 6;
        this.argument = task;
        this.target = frame;
    }
}
