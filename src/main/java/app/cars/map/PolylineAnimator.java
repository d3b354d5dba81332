package app.cars.map;

import android.animation.ValueAnimator;

import app.cards.MapScreen;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.mapkit.geometry.Subpolyline;
import com.yandex.mapkit.geometry.SubpolylineHelper;
import com.yandex.mapkit.map.ColoredPolylineMapObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reveals a polyline on the map by hiding the part not yet reached. Progress runs from 0 to 1
 * along the line's measured length.
 */
public final class PolylineAnimator {
    public final ColoredPolylineMapObject mapObject;
    public final double length;
    public final List<Double> segmentLengths;

    /** Draws several lines one after another, each taking a share of the duration by its length. */
    public static final class Animation2 {
        public final List<PolylineAnimator> lines;
        public final long duration;

        public Animation2(List<PolylineAnimator> list, long j) {
            this.lines = list;
            this.duration = j;
        }

        /**
         * With no lines, completion runs at once and null is returned, so callers must accept a
         * null animator. Otherwise each line gets a share of the fraction equal to its length over
         * the total. For lengths 100 and 300, the first line runs over 0..0.25 and the second over
         * 0.25..1.
         */
        public final ValueAnimator animate(Function0<Unit> completion) {
            if (this.lines.isEmpty()) {
                completion.invoke();
                return null;
            }
            Iterable iterable = this.lines;
            double d = 0.0d;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                d += ((PolylineAnimator) it.next()).length;
            }
            double d2 = d;
            final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat.setDuration(this.duration).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    double d;
                    try {
                        float animatedFraction = valueAnimator.getAnimatedFraction();
                        double d3 = 0.0d;
                        for (PolylineAnimator polylineAnimator : Animation2.this.lines) {
                            // Lines without a map object were built from fewer than two points and
                            // have length 0, so skipping them leaves every other share unchanged.
                            if (polylineAnimator.mapObject != null) {
                                if (polylineAnimator.mapObject.isValid()) {
                                    // Fraction range of the whole animation that belongs to this line
                                    double d4 = d3 / d2;
                                    double d5 = (polylineAnimator.length + d3) / d2;
                                    double d6 = (double) animatedFraction;
                                    // Before its range a line stays fully hidden (0), and after
                                    // its range it is fully shown (1). Inside the range the
                                    // progress is linear: with a range of 0.25..1 and a fraction
                                    // of 0.625, the progress is 0.5.
                                    if (d6 < d4 || d6 > d5) {
                                        if (d6 < d4) {
                                            d = 0.0d;
                                        } else {
                                            d = 1.0d;
                                        }
                                    } else {
                                        d = (d6 - d4) / (d5 - d4);
                                    }
                                    polylineAnimator.setProgress(d);
                                    d3 += polylineAnimator.length;
                                } else {
                                    // One map object that is no longer valid stops the whole
                                    // animation. Android still ends a cancelled animator, so
                                    // completion runs.
                                    ofFloat.cancel();
                                    return;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // An exception in one frame is printed and swallowed, so later frames keep
                        // running.
                        th.printStackTrace();
                    }
                }
            });
            ofFloat.addListener(new AnimationCompletionListener(completion));
            ofFloat.start();
            return ofFloat;
        }
    }

    /**
     * With fewer than two points no map object is added, and the animator keeps length 0 and does
     * nothing on setProgress.
     */
    public PolylineAnimator(Polyline polyline, MapScreen mapScreen, Map<Integer, Integer> map, List<Integer> list, float f) {
        ColoredPolylineMapObject coloredPolylineMapObject = polyline.getPoints().size() >= 2 ? mapScreen.getUserLayer().addColoredPolyline(polyline) : null;
        if (coloredPolylineMapObject != null) {
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                coloredPolylineMapObject.setPaletteColor(((Number) entry.getKey()).intValue(), ((Number) entry.getValue()).intValue());
            }
            coloredPolylineMapObject.setColors(list);
            coloredPolylineMapObject.setStrokeWidth(2.0f);
            coloredPolylineMapObject.setOutlineWidth(f);
            coloredPolylineMapObject.setInnerOutlineEnabled(false);
            coloredPolylineMapObject.setGradientLength(20.0f);
            this.mapObject = coloredPolylineMapObject;
            // n points make n - 1 segments, so index size - 2 is the last segment. For 5 points
            // the line is measured from (0, 0.0) to (3, 1.0).
            Subpolyline subpolyline = new Subpolyline(new PolylinePosition(0, 0.0d), new PolylinePosition(coloredPolylineMapObject.getGeometry().getPoints().size() - 2, 1.0d));
            this.length = SubpolylineHelper.subpolylineLength(coloredPolylineMapObject.getGeometry(), subpolyline);
            List<Point> points = polyline.getPoints();
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(points);
            // Length of every segment between two neighbouring points
            ArrayList<Double> arrayList = new ArrayList<>(lastIndex);
            for (int i = 0; i < lastIndex; i++) {
                arrayList.add(Double.valueOf(SubpolylineHelper.subpolylineLength(polyline, new Subpolyline(new PolylinePosition(i, 0.0d), new PolylinePosition(i, 1.0d)))));
            }
            this.segmentLengths = arrayList;
            // At progress 0 the hidden range starts at (0, 0.0), so the line first appears fully
            // hidden.
            coloredPolylineMapObject.hide(getSubpolylines(0.0d));
        } else {
            this.mapObject = null;
            this.length = 0.0d;
            this.segmentLengths = (List) kotlin.collections.EmptyList.INSTANCE;
        }
    }

    public final void setProgress(double d) {
        ColoredPolylineMapObject coloredPolylineMapObject = this.mapObject;
        if (coloredPolylineMapObject != null) {
            coloredPolylineMapObject.hide(getSubpolylines(d));
        }
    }

    /** Returns the parts of the line that stay hidden at the given progress (0..1). */
    public final ArrayList<Subpolyline> getSubpolylines(double d) {
        // Zero length or no segments hides nothing, so such a line is shown whole.
        if (this.segmentLengths.isEmpty() || this.length == 0.0d) {
            return new ArrayList<>();
        }
        // Progress is clamped to 0..1 and turned into a distance. With length 300 and progress 0.5
        // the distance is 150.
        double max = Math.max(Math.min(1.0d, d), 0.0d) * this.length;
        ArrayList<Subpolyline> arrayList = new ArrayList<>();
        int size = this.segmentLengths.size();
        double d2 = 0.0d;
        int i = 0;
        while (i < size) {
            double doubleValue = d2 + ((Number) this.segmentLengths.get(i)).doubleValue();
            // The hidden range starts inside the segment that holds the distance, at the part of
            // that segment already covered. With segments 100, 100 and 100 and a distance of 150,
            // it starts at segment 1, fraction 0.5.
            if (max >= d2 && max <= doubleValue) {
                int a2 = kotlin.collections.CollectionsKt.getLastIndex(this.segmentLengths);
                PolylinePosition polylinePosition = new PolylinePosition(i, (max - d2) / (doubleValue - d2));
                PolylinePosition polylinePosition2 = new PolylinePosition(a2, 1.0d);
                arrayList.add(new Subpolyline(polylinePosition, polylinePosition2));
                break;
            }
            if (max < d2) {
                if (arrayList.isEmpty()) {
                    PolylinePosition polylinePosition3 = new PolylinePosition(0, 0.0d);
                    PolylinePosition polylinePosition4 = new PolylinePosition(i, 1.0d);
                    arrayList.add(new Subpolyline(polylinePosition3, polylinePosition4));
                } else {
                    PolylinePosition polylinePosition5 = new PolylinePosition(0, 0.0d);
                    PolylinePosition polylinePosition6 = new PolylinePosition(i, 1.0d);
                    arrayList.set(0, new Subpolyline(polylinePosition5, polylinePosition6));
                }
            }
            i++;
            d2 = doubleValue;
        }
        return arrayList;
    }
}
