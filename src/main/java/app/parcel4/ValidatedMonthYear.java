/*
 * An immutable month and year pair whose equality and hash cover both fields; the values are
 * stored as passed.
 */
package app.parcel4;

public final class ValidatedMonthYear
		extends ValidatedBase {
		
		public final int month;
		
		public final int year;
		
		public ValidatedMonthYear(final int month,
		                          final int year) {
			this.month = month;
			this.year = year;
		}
		
		@Override
		public final boolean equals(final Object object) {
			boolean result;
			if (this == object) {
				result = true;
			} else if (!(object instanceof ValidatedMonthYear)) {
				result = false;
			} else {
				final ValidatedMonthYear other = (ValidatedMonthYear) object;
				final int otherMonth = other.month;
				// Month is compared first; both fields must match for equality.
				if (this.month != otherMonth) {
					result = false;
				} else if (this.year != other.year) {
					result = false;
				} else {
					result = true;
				}
			}
			return result;
		}
		
		@Override
		public final int hashCode() {
			// For month 3 and year 25 this gives 3 × 31 + 25 = 118; distinct pairs such as (0, 31)
			// and (1, 0) can share a hash.
			return this.month * 31 + this.year;
		}
		
		@Override
		public final String toString() {
			final StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("Validated(month=");
			stringBuilder.append(this.month);
			stringBuilder.append(", year=");
			stringBuilder.append(this.year);
			stringBuilder.append(')');
			return stringBuilder.toString();
		}
	}
