/*
 * serializer returns the shared BetaSerializer.INSTANCE, typed as Mh.b.
 */
package serialization;

public final class BetaSerializers {
   public final Mh.b serializer() {
      return BetaSerializer.INSTANCE;
   }
}
