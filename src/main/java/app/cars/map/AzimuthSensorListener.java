/*
 * Turns rotation-vector sensor events into a compass heading in degrees and passes each heading to
 * the callback given at construction. onSensorChanged is the only method that produces output;
 * onAccuracyChanged only checks its argument.
 */
package app.cars.map;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AzimuthSensorListener implements SensorEventListener {
    public final Function1<Float, Unit> block;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor == null) {
            Intrinsics.checkNotNullParameter(null, "sensor");
            throw null;
        }
    }

    public AzimuthSensorListener(Function1<? super Float, Unit> block) {
        if (block != null) {
            this.block = (Function1<Float, Unit>) block;
        } else {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            float[] rotMat = new float[9];
            SensorManager.getRotationMatrixFromVector(rotMat, sensorEvent.values);
            float[] values = new float[3];
            SensorManager.getOrientation(rotMat, values);
            // getOrientation puts the azimuth in values[0] as radians from -π to π, so the
            // callback receives -180 to 180 degrees; for example, 1.5708 rad becomes about 90.
            this.block.invoke(Float.valueOf((float) Math.toDegrees((double) values[0])));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "event");
        throw null;
    }
}
