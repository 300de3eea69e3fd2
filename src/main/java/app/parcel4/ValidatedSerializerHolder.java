/*
 * Hands out ChatViewModelContract.INSTANCE through serializer(), typed as Mh.b.
 */
package app.parcel4;

public final class ValidatedSerializerHolder {
		
		public final Mh.b serializer() {
			return ChatViewModelContract.INSTANCE;
		}
	}
