/*
 * Mutable pair of a top offset and a scale, compared by value.
 */
package app.offers.snap;

public final class TopScale {
	public int top;
	public float scaleXY;
	
	public TopScale(final int top, final float scaleXY) {
		this.top = top;
		this.scaleXY = scaleXY;
	}
	
	@Override
	public boolean equals(Object other) {
		if ((this == other) || ((other instanceof TopScale)
			&& (top == ((TopScale) other).top)
			&& (Float.compare(scaleXY, ((TopScale) other).scaleXY) == 0)
		)) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		return 31 * top + Float.floatToIntBits(scaleXY);
	}
	
	@Override
	public String toString() {
		return "top: " + top + ", scaleXY: " + scaleXY;
	}
}
