/*
 * Stateless singleton value. Every instance compares equal to every other, hashes to one fixed
 * constant and prints as BookingExtended. readResolve swaps deserialized copies back to INSTANCE,
 * so identity checks keep working after serialization.
 */
package app.velnolia;

import java.io.Serializable;

public final class BookingExtended implements Serializable {
  public static final BookingExtended INSTANCE = new BookingExtended();

  private final Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof BookingExtended)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return -451321227;
  }

  @Override
  public final String toString() {
    return "BookingExtended";
  }
}
