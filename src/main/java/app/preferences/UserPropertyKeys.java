/*
 * Holds the shared Preferences.Key constants that the Set edit blocks write through, one key per
 * stored value. The string given to each key is the name its value is stored under, so changing a
 * string makes values saved under the old name unreachable through that key.
 */
package app.preferences;

import androidx.datastore.preferences.core.Preferences;

// Keys of the values stored in the user's preferences data store.
public abstract class UserPropertyKeys {
   /**
    * Value types follow the writers: this key gets a Boolean, the fleet and area ids get Integers,
    * the two update timestamps get Longs, and the language codes, deep link screen and vehicle id
    * get Strings.
    */
   public static final Preferences.Key userRatedUsKey = new Preferences.Key("USER_RATED_US");
   public static final Preferences.Key vehicleIdFromDeepLinkKey = new Preferences.Key("vehicleIdFromDeepLink");
   public static final Preferences.Key userFleetIdKey = new Preferences.Key("USER_FLEET_ID");
   public static final Preferences.Key zoneUpdateTimestampKey = new Preferences.Key("zoneUpdateTimestamp");
   public static final Preferences.Key zoneLanguageCodeKey = new Preferences.Key("zoneLanguageCode");
   public static final Preferences.Key sharingZoneFleetIdKey = new Preferences.Key("sharingZoneFleetId");
   public static final Preferences.Key rentalFleetIdKey = new Preferences.Key("rentalFleetId");
   public static final Preferences.Key rentalZoneUpdateTimestampKey = new Preferences.Key("rentalZoneUpdateTimestamp");
   public static final Preferences.Key rentalZoneLanguageCodeKey = new Preferences.Key("rentalZoneLanguageCode");
   /**
    * Distinct from rentalFleetIdKey above: SetRentalZone writes this key and SetRentalFleetId
    * writes the other.
    */
   public static final Preferences.Key rentalZoneFleetIdKey = new Preferences.Key("rentalZoneFleetId");
   public static final Preferences.Key loyaltyJoinIdKey = new Preferences.Key("loyaltyJoinIdForLevelFinishedDialog");
   public static final Preferences.Key deepLinkScreenKey = new Preferences.Key("deepLinkScreen");
   public static final Preferences.Key subscriptionsDefaultAreaIdKey = new Preferences.Key("subscriptionsDefaultAreaId");
   public static final Preferences.Key supportAreaIdForSharingFlowKey = new Preferences.Key("supportAreaIdForSharingFlow");
   public static final Preferences.Key supportAreaIdForTaxiFlowKey = new Preferences.Key("supportAreaIdForTaxiFlow");
   public static final Preferences.Key supportAreaIdForRentalFlowKey = new Preferences.Key("supportAreaIdForRentalFlow");
   public static final Preferences.Key firstAppLaunchKey = new Preferences.Key("firstAppLaunch");
}
