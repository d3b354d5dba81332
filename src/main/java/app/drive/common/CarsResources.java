package app.drive.common;

final public class CarsResources
{
    /**
     * Raw resource id; open it with Resources.openRawResource, which returns an InputStream.
     */
    final static public int cars =
        R.raw.cars;
}
