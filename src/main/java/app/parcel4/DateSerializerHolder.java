/*
 * Hands out the shared DateSerializer.INSTANCE through serializer(), typed as Mh.b.
 */
package app.parcel4;

public final class DateSerializerHolder {
		
		public final Mh.b serializer() {
			return DateSerializer.INSTANCE;
		}
	}
