/*
 * Immutable pair of strings with value equality and a matching hash code.
 */
package app.messaging;

public final class StringPair {

	public final String first;
	public final String second;

	public StringPair(final String first, final String second) {
		this.first = first;
		this.second = second;
	}

	@SuppressWarnings("checkstyle:NeedBraces")
	@Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StringPair that = (StringPair)o;

		// Both fields are dereferenced, so a null first or second throws NullPointerException here
		// and in hashCode.
		if (!first.equals(that.first)) return false;
		return second.equals(that.second);
	}

	@Override
	public final int hashCode() {
		// Example: first "a" and second "b" give 31 times 97 plus 98, which is 3105.
		int result = first.hashCode();
		result = 31 * result + second.hashCode();
		return result;
	}
}
