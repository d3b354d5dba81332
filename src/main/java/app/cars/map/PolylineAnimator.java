/*
 * Reveals route lines on the map step by step. Each PolylineAnimator adds a colored polyline to
 * the user layer, measures its total and per-segment lengths, and hides the line completely at
 * first. setProgress hides everything past a fraction of the length, as computed by
 * getSubpolylines. Animation2 drives several lines with one 0..1 ValueAnimator, giving each line a
 * slice proportional to its length. It runs the completion when the animator ends, or at once when
 * there are no lines.
 */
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

public final class PolylineAnimator {
    public final ColoredPolylineMapObject mapObject;
    /**
     * The length of the drawn geometry, from its start to the end of its last segment. It is 0
     * when no map object was created.
     */
    public final double length;
    /**
     * One entry per segment, which is one fewer than the number of points.
     */
    public final List<Double> segmentLengths;

    /** Draws several lines one after another, each taking a share of the duration by its length. */
    public static final class Animation2 {
        public final List<PolylineAnimator> lines;
        public final long duration;

        public Animation2(List<PolylineAnimator> lines, long duration) {
            this.lines = lines;
            this.duration = duration;
        }

        public final ValueAnimator animate(Function0<Unit> completion) {
            // With no lines, the completion runs synchronously and null is returned, so callers
            // must allow for a null animator.
            if (this.lines.isEmpty()) {
                completion.invoke();
                return null;
            }
            Iterable iterable = this.lines;
            double sum = 0.0d;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                sum += ((PolylineAnimator) it.next()).length;
            }
            // Lines without a map object add 0 to the total and are skipped in the update, so they
            // take no share of the time.
            double totalLength = sum;
            final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat.setDuration(this.duration).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    double progress;
                    try {
                        float animatedFraction = valueAnimator.getAnimatedFraction();
                        double offset = 0.0d;
                        for (PolylineAnimator polylineAnimator : Animation2.this.lines) {
                            if (polylineAnimator.mapObject != null) {
                                if (polylineAnimator.mapObject.isValid()) {
                                    // Fraction range of the whole animation that belongs to this line
                                    double rangeStart = offset / totalLength;
                                    double rangeEnd = (polylineAnimator.length + offset) / totalLength;
                                    double fraction = (double) animatedFraction;
                                    // Before its range a line stays fully hidden, and after its
                                    // range it is fully shown.
                                    if (fraction < rangeStart || fraction > rangeEnd) {
                                        if (fraction < rangeStart) {
                                            progress = 0.0d;
                                        } else {
                                            progress = 1.0d;
                                        }
                                    } else {
                                        progress = (fraction - rangeStart) / (rangeEnd - rangeStart);
                                    }
                                    polylineAnimator.setProgress(progress);
                                    offset += polylineAnimator.length;
                                } else {
                                    // A single invalid map object cancels the whole animation. The
                                    // cancel also ends the animator, so the completion still runs.
                                    ofFloat.cancel();
                                    return;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // A throw from a map call is printed and the rest of that frame is
                        // skipped. The animator keeps running.
                        th.printStackTrace();
                    }
                }
            });
            ofFloat.addListener(new AnimationCompletionListener(completion));
            ofFloat.start();
            return ofFloat;
        }
    }

    public PolylineAnimator(Polyline polyline, MapScreen mapScreen, Map<Integer, Integer> paletteColors, List<Integer> colors, float outlineWidth) {
        // A line with fewer than 2 points gets no map object. Such an animator has length 0 and
        // ignores setProgress.
        ColoredPolylineMapObject coloredPolylineMapObject = polyline.getPoints().size() >= 2 ? mapScreen.getUserLayer().addColoredPolyline(polyline) : null;
        if (coloredPolylineMapObject != null) {
            for (Map.Entry<Integer, Integer> entry : paletteColors.entrySet()) {
                coloredPolylineMapObject.setPaletteColor(((Number) entry.getKey()).intValue(), ((Number) entry.getValue()).intValue());
            }
            coloredPolylineMapObject.setColors(colors);
            coloredPolylineMapObject.setStrokeWidth(2.0f);
            coloredPolylineMapObject.setOutlineWidth(outlineWidth);
            coloredPolylineMapObject.setInnerOutlineEnabled(false);
            coloredPolylineMapObject.setGradientLength(20.0f);
            this.mapObject = coloredPolylineMapObject;
            // The full line runs from segment 0 at fraction 0 to the last segment, index points -
            // 2, at fraction 1.
            Subpolyline subpolyline = new Subpolyline(new PolylinePosition(0, 0.0d), new PolylinePosition(coloredPolylineMapObject.getGeometry().getPoints().size() - 2, 1.0d));
            this.length = SubpolylineHelper.subpolylineLength(coloredPolylineMapObject.getGeometry(), subpolyline);
            List<Point> points = polyline.getPoints();
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(points);
            // Length of every segment between two neighbouring points
            ArrayList<Double> lengths = new ArrayList<>(lastIndex);
            for (int i = 0; i < lastIndex; i++) {
                lengths.add(Double.valueOf(SubpolylineHelper.subpolylineLength(polyline, new Subpolyline(new PolylinePosition(i, 0.0d), new PolylinePosition(i, 1.0d)))));
            }
            this.segmentLengths = lengths;
            // Progress 0 hides from the start of segment 0 to the end, so the line starts
            // invisible.
            coloredPolylineMapObject.hide(getSubpolylines(0.0d));
        } else {
            this.mapObject = null;
            this.length = 0.0d;
            this.segmentLengths = (List) kotlin.collections.EmptyList.INSTANCE;
        }
    }

    public final void setProgress(double progress) {
        ColoredPolylineMapObject coloredPolylineMapObject = this.mapObject;
        if (coloredPolylineMapObject != null) {
            coloredPolylineMapObject.hide(getSubpolylines(progress));
        }
    }

    /** Returns the parts of the line that stay hidden at the given progress (0..1). */
    public final ArrayList<Subpolyline> getSubpolylines(double progress) {
        // With no segments or a zero length, nothing is hidden.
        if (this.segmentLengths.isEmpty() || this.length == 0.0d) {
            return new ArrayList<>();
        }
        // Clamps the progress to 0..1 and turns it into a distance along the line.
        double max = Math.max(Math.min(1.0d, progress), 0.0d) * this.length;
        ArrayList<Subpolyline> hidden = new ArrayList<>();
        int size = this.segmentLengths.size();
        double segmentStart = 0.0d;
        int i = 0;
        // Accumulates segment lengths until it finds the segment containing that distance, then
        // hides from that point to the end of the last segment. Example: segments 10, 20 and 30
        // with progress 0.5 give a distance of 30. Segment 1 spans 10..30, so hiding runs from (1,
        // 1.0) to (2, 1.0).
        while (i < size) {
            double segmentEnd = segmentStart + ((Number) this.segmentLengths.get(i)).doubleValue();
            if (max >= segmentStart && max <= segmentEnd) {
                int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(this.segmentLengths);
                PolylinePosition hiddenStart = new PolylinePosition(i, (max - segmentStart) / (segmentEnd - segmentStart));
                hidden.add(new Subpolyline(hiddenStart, new PolylinePosition(lastIndex, 1.0d)));
                break;
            }
            if (max < segmentStart) {
                if (hidden.isEmpty()) {
                    hidden.add(new Subpolyline(new PolylinePosition(0, 0.0d), new PolylinePosition(i, 1.0d)));
                } else {
                    hidden.set(0, new Subpolyline(new PolylinePosition(0, 0.0d), new PolylinePosition(i, 1.0d)));
                }
            }
            i++;
            segmentStart = segmentEnd;
        }
        return hidden;
    }
}
