/*
 * Orders ZoneEntity objects by badge text after lower-casing it with Locale.ROOT. For example,
 * "Beta" sorts after "alpha", and the order does not depend on the device locale.
 */
package app.booking.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

import tormevan.rider.database.zone.ZoneEntity;

public final class ZoneBadgeComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((ZoneEntity)a).getBadge().getText().toLowerCase(Locale.ROOT), ((ZoneEntity)b).getBadge().getText().toLowerCase(Locale.ROOT));
   }
}
