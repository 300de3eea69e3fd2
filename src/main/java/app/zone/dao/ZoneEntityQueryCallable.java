/*
 * Runs a prepared Room query against ZoneDao_Impl's database and turns each returned row into a
 * ZoneEntity, reversing the JSON encoding that ZoneEntityInsertAdapter applies. Both kinds run the
 * same column mapping over whatever statement was passed in, so they differ only in the query the
 * caller supplied. Columns are found by name, JSON columns are decoded with Moshi adapters taken
 * from the dao's converters, and nullable columns are tested with isNull before reading. The
 * statement is released in finalize rather than at the end of call.
 */
package app.zone.dao;

import androidx.room.util.CursorUtil;

import com.squareup.moshi.Moshi;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import tormevan.core.data.map.Area;
import tormevan.core.data.map.ZoneBadge;
import tormevan.rider.database.zone.ZoneEntity;

import com.squareup.moshi.internal.Util;

import converters.ZoneIdsConverter;
import converters.WorkHoursConverter;
import converters.ParkingLimitsConverter;
import converters.VehicleTypesConverter;

public final class ZoneEntityQueryCallable implements Callable {
    /**
     * Selects a branch in call and finalize. The branches are identical, so any change to one
     * mapping must be mirrored in the other.
     */
    public final int kind;
    public final ZoneDao_Impl this$0;
    /**
     * The query executed by call; it is kept until finalize releases it.
     */
    public final RoomSQLiteQuery val$statement;

    public ZoneEntityQueryCallable(ZoneDao_Impl zoneDao, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.this$0 = zoneDao;
        this.val$statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws java.io.IOException {
        // Choosing a kind only chooses a branch; it does not change the SQL, which comes entirely
        // from val$statement.
        switch (this.kind) {
            case 0:
                {
                    ZoneDao_Impl dao = this.this$0;
                    // The query runs on the calling thread. The cursor is closed in the finally
                    // below, even when a JSON decode throws IOException.
                    Cursor cursor = dao.database.query(this.val$statement);
                    ArrayList list;
                    try {
                        // Every column must be present in the result. getColumnIndexOrThrow throws
                        // for a missing name, so a query selecting only some columns fails before
                        // any row is read.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int id2Index = CursorUtil.getColumnIndexOrThrow(cursor, "id2");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int areaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "area");
                        int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                        int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                        int vehicleTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypes");
                        int workHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workHours");
                        int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                        int badgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge");
                        int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                        int parkingLimitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parkingLimits");
                        int controlFlowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "controlFlow");
                        int timezoneInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneInfo");
                        int returnZoneIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "returnZoneIds");
                        // Presized to the row count; a query with no rows returns an empty list,
                        // not null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            // id2 and priority are read as int, so values stored with bindLong are
                            // narrowed to 32 bits here.
                            int id2 = cursor.getInt(id2Index);
                            String type = cursor.getString(typeIndex);
                            String areaJson = cursor.getString(areaIndex);
                            // Decoded with an Area.class adapter, the same lookup the insert
                            // adapter uses to encode it.
                            Area area = (Area) ZoneDao_Impl.areaConverter(dao).mapper.adapter(Area.class).fromJson(areaJson);
                            // color, data and timezoneInfo are plain nullable text. isNull is
                            // checked first, so a NULL column gives a null field.
                            String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                            int priority = cursor.getInt(priorityIndex);
                            String vehicleTypesJson = cursor.getString(vehicleTypesIndex);
                            VehicleTypesConverter vehicleTypesConverter = ZoneDao_Impl.vehicleTypesConverter(dao);
                            Moshi mapper = vehicleTypesConverter.mapper;
                            Set annotations = Util.NO_ANNOTATIONS;
                            // vehicleTypes and workHours are required JSON columns. They are
                            // decoded on every row, using the Type each converter holds for its
                            // generic list.
                            List vehicleTypes = (List) mapper.adapter(vehicleTypesConverter.type, annotations, null).fromJson(vehicleTypesJson);
                            String workHoursJson = cursor.getString(workHoursIndex);
                            WorkHoursConverter workHoursConverter = ZoneDao_Impl.workHoursConverter(dao);
                            List workHours = (List) workHoursConverter.mapper.adapter(workHoursConverter.type, annotations, null).fromJson(workHoursJson);
                            String timezone = cursor.getString(timezoneIndex);
                            String badgeJson;
                            // A NULL badge column yields a null ZoneBadge without calling the
                            // converter; a row stored with no badge maps back to badge == null.
                            if (cursor.isNull(badgeIndex)) {
                                badgeJson = null;
                            } else {
                                badgeJson = cursor.getString(badgeIndex);
                            }
                            // The badge adapter is looked up only when JSON is present, so rows
                            // without a badge need no adapter lookup.
                            ZoneBadge badge = badgeJson == null ? null : (ZoneBadge) ZoneDao_Impl.badgeConverter(dao).mapper.adapter(ZoneBadge.class).fromJson(badgeJson);
                            String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                            String parkingLimitsJson;
                            // Parking limits and return zone ids follow the same two steps. A NULL
                            // column becomes a null string and then a null list; otherwise the
                            // JSON is decoded with the converter's Type.
                            if (cursor.isNull(parkingLimitsIndex)) {
                                parkingLimitsJson = null;
                            } else {
                                parkingLimitsJson = cursor.getString(parkingLimitsIndex);
                            }
                            List parkingLimits;
                            if (parkingLimitsJson == null) {
                                parkingLimits = null;
                            } else {
                                ParkingLimitsConverter parkingLimitsConverter = ZoneDao_Impl.parkingLimitsConverter(dao);
                                parkingLimits = (List) parkingLimitsConverter.mapper.adapter(parkingLimitsConverter.type, annotations, null).fromJson(parkingLimitsJson);
                            }
                            // controlFlow, timezone and type are read without an isNull check,
                            // matching the insert side, which binds them with no null branch.
                            String controlFlow = cursor.getString(controlFlowIndex);
                            String timezoneInfo = cursor.isNull(timezoneInfoIndex) ? null : cursor.getString(timezoneInfoIndex);
                            String returnZoneIdsJson;
                            if (cursor.isNull(returnZoneIdsIndex)) {
                                returnZoneIdsJson = null;
                            } else {
                                returnZoneIdsJson = cursor.getString(returnZoneIdsIndex);
                            }
                            List returnZoneIds;
                            if (returnZoneIdsJson == null) {
                                returnZoneIds = null;
                            } else {
                                ZoneIdsConverter zoneIdsConverter = ZoneDao_Impl.zoneIdsConverter(dao);
                                returnZoneIds = (List) zoneIdsConverter.mapper.adapter(zoneIdsConverter.type, annotations, null).fromJson(returnZoneIdsJson);
                            }
                            // Values are passed in ZoneEntity's constructor order: the `id` column
                            // goes first and `id2` second, mirroring how bind writes getPrimaryKey
                            // and getId.
                            list.add(new ZoneEntity(id, id2, type, area, color, priority, vehicleTypes, workHours, timezone, badge, data,
                                    parkingLimits, controlFlow, timezoneInfo, returnZoneIds));
                        }
                    } finally {
                        // Closing here releases the cursor whether the loop finished or a decode
                        // failed; the exception still propagates to whoever called call.
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    ZoneDao_Impl dao = this.this$0;
                    // The same row mapping as kind 0; it maps whatever query this instance was
                    // built with.
                    Cursor cursor = dao.database.query(this.val$statement);
                    ArrayList list;
                    try {
                        // The same requirement as kind 0: all fifteen columns must be selected, or
                        // the index lookup throws before any row is mapped.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int id2Index = CursorUtil.getColumnIndexOrThrow(cursor, "id2");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int areaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "area");
                        int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                        int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                        int vehicleTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypes");
                        int workHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workHours");
                        int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                        int badgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge");
                        int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                        int parkingLimitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parkingLimits");
                        int controlFlowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "controlFlow");
                        int timezoneInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneInfo");
                        int returnZoneIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "returnZoneIds");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            // Read as int here too, so the long bound on insert is narrowed.
                            int id2 = cursor.getInt(id2Index);
                            String type = cursor.getString(typeIndex);
                            String areaJson = cursor.getString(areaIndex);
                            Area area = (Area) ZoneDao_Impl.areaConverter(dao).mapper.adapter(Area.class).fromJson(areaJson);
                            // The nullable text columns are read exactly as in kind 0.
                            String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                            int priority = cursor.getInt(priorityIndex);
                            String vehicleTypesJson = cursor.getString(vehicleTypesIndex);
                            VehicleTypesConverter vehicleTypesConverter = ZoneDao_Impl.vehicleTypesConverter(dao);
                            Moshi mapper = vehicleTypesConverter.mapper;
                            Set annotations = Util.NO_ANNOTATIONS;
                            List vehicleTypes = (List) mapper.adapter(vehicleTypesConverter.type, annotations, null).fromJson(vehicleTypesJson);
                            String workHoursJson = cursor.getString(workHoursIndex);
                            WorkHoursConverter workHoursConverter = ZoneDao_Impl.workHoursConverter(dao);
                            List workHours = (List) workHoursConverter.mapper.adapter(workHoursConverter.type, annotations, null).fromJson(workHoursJson);
                            String timezone = cursor.getString(timezoneIndex);
                            String badgeJson;
                            // Optional JSON columns again map NULL to null without touching a
                            // converter.
                            if (cursor.isNull(badgeIndex)) {
                                badgeJson = null;
                            } else {
                                badgeJson = cursor.getString(badgeIndex);
                            }
                            ZoneBadge badge = badgeJson == null ? null : (ZoneBadge) ZoneDao_Impl.badgeConverter(dao).mapper.adapter(ZoneBadge.class).fromJson(badgeJson);
                            String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                            String parkingLimitsJson;
                            if (cursor.isNull(parkingLimitsIndex)) {
                                parkingLimitsJson = null;
                            } else {
                                parkingLimitsJson = cursor.getString(parkingLimitsIndex);
                            }
                            List parkingLimits;
                            if (parkingLimitsJson == null) {
                                parkingLimits = null;
                            } else {
                                ParkingLimitsConverter parkingLimitsConverter = ZoneDao_Impl.parkingLimitsConverter(dao);
                                parkingLimits = (List) parkingLimitsConverter.mapper.adapter(parkingLimitsConverter.type, annotations, null).fromJson(parkingLimitsJson);
                            }
                            String controlFlow = cursor.getString(controlFlowIndex);
                            String timezoneInfo = cursor.isNull(timezoneInfoIndex) ? null : cursor.getString(timezoneInfoIndex);
                            String returnZoneIdsJson;
                            if (cursor.isNull(returnZoneIdsIndex)) {
                                returnZoneIdsJson = null;
                            } else {
                                returnZoneIdsJson = cursor.getString(returnZoneIdsIndex);
                            }
                            List returnZoneIds;
                            if (returnZoneIdsJson == null) {
                                returnZoneIds = null;
                            } else {
                                ZoneIdsConverter zoneIdsConverter = ZoneDao_Impl.zoneIdsConverter(dao);
                                returnZoneIds = (List) zoneIdsConverter.mapper.adapter(zoneIdsConverter.type, annotations, null).fromJson(returnZoneIdsJson);
                            }
                            // Must keep the same argument order as the kind 0 branch, since both
                            // build ZoneEntity from identically named locals.
                            list.add(new ZoneEntity(id, id2, type, area, color, priority, vehicleTypes, workHours, timezone, badge, data,
                                    parkingLimits, controlFlow, timezoneInfo, returnZoneIds));
                        }
                    } finally {
                        // Closed in finally for the same reason as in kind 0.
                        cursor.close();
                    }
                    return list;
                }
        }
    }

    @Override
    public final void finalize() {
        // Both kinds hold the statement and release it here, once the callable itself is
        // collected.
        switch (this.kind) {
            case 0:
                this.val$statement.release();
                return;
            default:
                this.val$statement.release();
                return;
        }
    }
}
