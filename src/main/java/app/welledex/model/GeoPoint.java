/*
 * A latitude/longitude pair with value equality and a readable toString.
 */
package app.welledex.model;

public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0, which matches the
            // bit-based hash below.
            return (obj instanceof GeoPoint) && Double.compare(this.latitude, ((GeoPoint) obj).latitude) == 0 && Double.compare(this.longitude, ((GeoPoint) obj).longitude) == 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long jDoubleToLongBits = Double.doubleToLongBits(this.latitude);
        long jDoubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        // Each coordinate is folded the way Double.hashCode does it, with the high and low 32 bits
        // XORed together. The two results are then combined as 31 × latitude hash + longitude
        // hash.
        return (((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32))) * 31) + ((int) (jDoubleToLongBits2 ^ (jDoubleToLongBits2 >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sbA = new StringBuilder("Point(latitude=");
        sbA.append(this.latitude);
        sbA.append(", longitude=");
        sbA.append(this.longitude);
        sbA.append(")");
        return sbA.toString();
    }
}
