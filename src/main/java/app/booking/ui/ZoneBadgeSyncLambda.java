/*
 * Pushes a list of zones to the map in one step. When zones is null nothing happens, and
 * $onSyncDone is not called either. Otherwise the value $onSyncDone returns is cast to
 * ZoneOverlayManager first. Zones that have a badge are turned into ZoneLabel objects and rendered
 * with the value 11. After that, every zone, with or without a badge, is wrapped in a
 * ZoneEntityState flagged true and handed to the overlay manager. Example: three zones, one of
 * them without a badge, give two labels to the renderer and three states to the overlay.
 */
package app.booking.ui;

import android.content.Context;

import app.map.flow.ZoneOverlayManager;
import app.overlay.ZoneRenderer;
import app.zones.ZoneEntityState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.overlay.ZoneLabel;
import tormevan.rider.database.zone.ZoneEntity;

public final class ZoneBadgeSyncLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final kotlin.jvm.functions.Function0 $onSyncDone;
   public final ZoneRenderer $mapRenderer;
   public final com.google.android.gms.maps.GoogleMap $navigator;
   public final Context $context;
   /**
    * Captured list. It is passed unchanged to each copy made by create, so every run works on the
    * same list.
    */
   public final List zones;

   public ZoneBadgeSyncLambda(List zones, kotlin.jvm.functions.Function0 onSyncDone, ZoneRenderer mapRenderer, com.google.android.gms.maps.GoogleMap navigator, Context context, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.zones = zones;
      this.$onSyncDone = onSyncDone;
      this.$mapRenderer = mapRenderer;
      this.$navigator = navigator;
      this.$context = context;
   }

   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation $completion) {
      return new ZoneBadgeSyncLambda(this.zones, this.$onSyncDone, this.$mapRenderer, this.$navigator, this.$context, $completion);
   }

   public final Object invoke(Object scope, Object completion) {
      ZoneBadgeSyncLambda lambda = (ZoneBadgeSyncLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      List zones = this.zones;
      if (zones != null) {
         // Called once for each non-null list, even an empty one. With an empty list both the
         // renderer and syncZones receive empty lists.
         ZoneOverlayManager overlayManager = (ZoneOverlayManager)this.$onSyncDone.invoke();
         Iterable zoneIterable = (Iterable)zones;
         List badges = new ArrayList();
         Iterator iterator = zoneIterable.iterator();

         while(iterator.hasNext()) {
            ZoneEntity entity = (ZoneEntity)iterator.next();
            ZoneLabel badge;
            // getBadge() is read three times. A zone whose badge is null yields no label, and the
            // if just below filters it out.
            if (entity.getBadge() != null) {
               Integer id = entity.getId();
               badge = new ZoneLabel(id, entity.getBadge().getText(), entity.getBadge().getCoordinates());
            } else {
               badge = null;
            }

            if (badge != null) {
               badges.add(badge);
            }
         }

         // Labels are rendered before the overlay sync, so badges go to the map before the zone
         // states do.
         this.$mapRenderer.render(this.$navigator, this.$context, badges, 11.0F);
         // The capacity is the list's size when zones is a Collection and 10 otherwise. It only
         // affects the initial allocation.
         List states = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(zoneIterable, 10));
         iterator = zoneIterable.iterator();

         while(iterator.hasNext()) {
            states.add(new ZoneEntityState((ZoneEntity)iterator.next(), true));
         }

         overlayManager.syncZones(this.$navigator, this.$context, states);
      }

      return unit;
   }
}
