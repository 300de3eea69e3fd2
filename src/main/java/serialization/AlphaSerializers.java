/*
 * serializer returns the shared AlphaSerializer.INSTANCE, typed as Mh.b.
 */
package serialization;

public final class AlphaSerializers {
   public final Mh.b serializer() {
      return AlphaSerializer.INSTANCE;
   }
}
