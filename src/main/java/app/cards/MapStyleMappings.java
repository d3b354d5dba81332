/*
 * Each of the six styles gets its number in the slot at its ordinal, once, in the static block;
 * the numbers don't follow declaration order: NoStyle, ordinal 2, gets 4.
 */
package app.cards;

// Case numbers used when switching over MapScreen.MapStyle
public final class MapStyleMappings {
   public static final int[] mapStyleCases = new int[MapScreen.MapStyle.values().length];

   static {
      mapStyleCases[MapScreen.MapStyle.Default.ordinal()] = 1;
      mapStyleCases[MapScreen.MapStyle.Parking.ordinal()] = 2;
      mapStyleCases[MapScreen.MapStyle.Radar.ordinal()] = 3;
      mapStyleCases[MapScreen.MapStyle.NoStyle.ordinal()] = 4;
      mapStyleCases[MapScreen.MapStyle.InParking.ordinal()] = 5;
      mapStyleCases[MapScreen.MapStyle.InRide.ordinal()] = 6;
   }
}
