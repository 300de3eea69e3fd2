package app.addresselement;

// Maps Composer ordinals to the case labels of a switch over Composer.
public abstract class EnumSwitchMap {
   /**
    * Entry i holds the switch case label for the Composer with ordinal i.
    */
   public static final int[] $SwitchMap$app$addresselement$Composer;

   static {
      int[] ordinals = new int[Composer.values().length];
      // Each NoSuchFieldError guard lets the map still load when a constant is missing at runtime.
      try {
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$addresselement$Composer = ordinals;
   }
}
