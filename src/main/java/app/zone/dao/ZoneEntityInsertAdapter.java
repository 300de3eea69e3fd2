/*
 * Turns a ZoneEntity into one row of the ZoneEntity table for Room's insertion adapter.
 * createQuery supplies an INSERT OR REPLACE with fifteen placeholders, and bind fills them in the
 * same column order. Area, vehicle types, work hours, badge, parking limits and return zone ids
 * are written as JSON text, using the Moshi instances held by converters that ZoneDao_Impl hands
 * out; the other fields are bound directly. The owning ZoneDao_Impl is kept in this$0 only to
 * reach those converters.
 */
package app.zone.dao;

import java.util.List;

import tormevan.core.data.map.Area;
import tormevan.core.data.map.ZoneBadge;
import tormevan.rider.database.RiderAppDatabase_Impl;
import tormevan.rider.database.zone.ParkingLimit;
import tormevan.rider.database.zone.ZoneEntity;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.AreaConverter;
import converters.ZoneIdsConverter;
import converters.WorkHoursConverter;
import converters.ParkingLimitsConverter;
import converters.VehicleTypesConverter;
import converters.BadgeConverter;

import com.squareup.moshi.internal.Util;

public final class ZoneEntityInsertAdapter extends EntityInsertionAdapter {
    public final ZoneDao_Impl this$0;

    public ZoneEntityInsertAdapter(ZoneDao_Impl zoneDao, RiderAppDatabase_Impl riderAppDatabase_Impl) {
        super(riderAppDatabase_Impl);
        this.this$0 = zoneDao;
    }

    @Override // room.InsertAdapter
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts on a key replace the stored row instead of
        // failing, so inserting the same zones again keeps the latest values.
        return "INSERT OR REPLACE INTO `ZoneEntity` (`id`,`id2`,`type`,`area`,`color`,`priority`,`vehicleTypes`,`workHours`,`timezone`,`badge`,`data`,`parkingLimits`,`controlFlow`,`timezoneInfo`,`returnZoneIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // room.InsertAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        String d;
        String d2;
        String d3;
        String d4;
        String d5;
        String d6;
        ZoneEntity entity = (ZoneEntity) obj;
        // Placeholder positions must follow the column list in createQuery: position 1 (`id`)
        // takes getPrimaryKey, and position 2 (`id2`) takes getId.
        statement.bindString(1, entity.getPrimaryKey());
        statement.bindLong(2, entity.getId());
        statement.bindString(3, entity.getType());
        AreaConverter areaConverter = ZoneDao_Impl.areaConverter(this.this$0);
        Area area = entity.getArea();
        // Serialized with an adapter for Area.class from the converter's Moshi, the same adapter
        // type the query side uses to decode it.
        d = areaConverter.mapper.adapter(Area.class).toJson(area);
        statement.bindString(4, d);
        // Color, badge, data, parking limits, timezone info and return zone ids can be stored as
        // NULL. Type, area, vehicle types, work hours, timezone and control flow are bound with no
        // null branch.
        if (entity.getColor() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getColor());
        }
        statement.bindLong(6, entity.getPriority());
        VehicleTypesConverter vehicleTypesConverter = ZoneDao_Impl.vehicleTypesConverter(this.this$0);
        List<String> vehicleTypes = entity.getVehicleTypes();
        // List fields carry their generic element type in the converter's type field. The adapter
        // is therefore looked up by that Type with no annotations, not by a class.
        d2 = vehicleTypesConverter.mapper.adapter(vehicleTypesConverter.type, Util.NO_ANNOTATIONS, null).toJson(vehicleTypes);
        statement.bindString(7, d2);
        WorkHoursConverter workHoursConverter = ZoneDao_Impl.workHoursConverter(this.this$0);
        List<List<Integer>> workHours = entity.getWorkHours();
        d3 = workHoursConverter.mapper.adapter(workHoursConverter.type, Util.NO_ANNOTATIONS, null).toJson(workHours);
        statement.bindString(8, d3);
        statement.bindString(9, entity.getTimezone());
        // A null badge skips the converter and binds NULL. A non-null badge is serialized, and a
        // null JSON result would also bind NULL. Parking limits and return zone ids below follow
        // the same two steps.
        if (entity.getBadge() == null) {
            d4 = null;
        } else {
            BadgeConverter badgeConverter = ZoneDao_Impl.badgeConverter(this.this$0);
            ZoneBadge badge = entity.getBadge();
            d4 = badgeConverter.mapper.adapter(ZoneBadge.class).toJson(badge);
        }
        if (d4 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, d4);
        }
        if (entity.getData() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getData());
        }
        if (entity.getParkingLimits() == null) {
            d5 = null;
        } else {
            ParkingLimitsConverter parkingLimitsConverter = ZoneDao_Impl.parkingLimitsConverter(this.this$0);
            List<ParkingLimit> parkingLimits = entity.getParkingLimits();
            d5 = parkingLimitsConverter.mapper.adapter(parkingLimitsConverter.type, Util.NO_ANNOTATIONS, null).toJson(parkingLimits);
        }
        if (d5 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, d5);
        }
        statement.bindString(13, entity.getControlFlow());
        if (entity.getTimezoneInfo() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getTimezoneInfo());
        }
        if (entity.getReturnZoneIds() == null) {
            d6 = null;
        } else {
            ZoneIdsConverter zoneIdsConverter = ZoneDao_Impl.zoneIdsConverter(this.this$0);
            List<Integer> returnZoneIds = entity.getReturnZoneIds();
            d6 = zoneIdsConverter.mapper.adapter(zoneIdsConverter.type, Util.NO_ANNOTATIONS, null).toJson(returnZoneIds);
        }
        if (d6 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, d6);
        }
    }
}
