package app.drive.common;

final public class CarsResources
{
    /**
     * Plurals resource id of the cars count; read it with Resources.getQuantityString.
     */
    final static public int cars =
        R.plurals.cars;
}
