/*
 * Plain pair of doubles, lengthwise and transverse, returned by Guide.getViewArea; serialized
 * straight from the Java fields.
 */
package com.yandex.mapkit.directions.guidance;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ViewArea implements Serializable
{

    public double lengthwise;

    public double transverse;



    public double getLengthwise() {
        return this.lengthwise;
    }
    public double getTransverse() {
        return this.transverse;
    }

    /**
     * archive.add reads or writes and returns the value to keep; lengthwise must stay ahead of
     * transverse, or stored archives read back swapped.
     */
    @Override
    public void serialize(Archive archive) {
        this.lengthwise = archive.add(
            this.lengthwise);
        this.transverse = archive.add(
            this.transverse);
    }


    /**
     * Both sizes start at 0.0 until set or read from an archive.
     */
    public ViewArea() {    }

    public ViewArea(double lengthwise, double transverse) {
        this.lengthwise = lengthwise;
        this.transverse = transverse;
    }
}
