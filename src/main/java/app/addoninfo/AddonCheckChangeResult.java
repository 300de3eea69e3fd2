/*
 * Immutable, serializable value that holds an addon id, a vehicle model id and a selected flag.
 * Equality, hashing and the text form all use these three fields.
 */
package app.addoninfo;

import text.StringBuilderExt;

import java.io.Serializable;

public final class AddonCheckChangeResult implements Serializable {
  public final int addonId;
  public final int vehicleModelId;
  public final boolean selected;

  public AddonCheckChangeResult(int addonId, int vehicleModelId, boolean selected) {
    this.addonId = addonId;
    this.vehicleModelId = vehicleModelId;
    this.selected = selected;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof AddonCheckChangeResult)) {
      return false;
    } else {
      AddonCheckChangeResult onAddonCheckChangeResult = (AddonCheckChangeResult)o;
      // Fields are compared in declaration order, and the first one that differs returns false.
      if (this.addonId != onAddonCheckChangeResult.addonId) {
        return false;
      } else if (this.vehicleModelId != onAddonCheckChangeResult.vehicleModelId) {
        return false;
      } else {
        return this.selected == onAddonCheckChangeResult.selected;
      }
    }
  }

  @Override
  public final int hashCode() {
    int i;
    int b = this.addonId;
    int b2 = this.vehicleModelId;
    // The constants 1231 and 1237 are the values Boolean.hashCode gives for true and false. For
    // example, addonId 2, vehicleModelId 3 and selected true give (2*31+3)*31+1231 = 3246.
    if (this.selected) {
      i = 1231;
    } else {
      i = 1237;
    }
    return (b * 31 + b2) * 31 + i;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("OnAddonCheckChangeResult(addonId=");
    builder.append(this.addonId).append(", vehicleModelId=").append(this.vehicleModelId).append(", selected=");
    return StringBuilderExt.appendAndToString(builder, this.selected, ")");
  }
}
