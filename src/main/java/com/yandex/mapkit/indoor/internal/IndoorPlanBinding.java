/*
 * Indoor plan backed by a native object: getting and setting the active level id and listing
 * levels all run natively against the handle passed to the constructor.
 */
package com.yandex.mapkit.indoor.internal;

import com.yandex.mapkit.indoor.IndoorLevel;
import com.yandex.mapkit.indoor.IndoorPlan;

/**
 * Indoor plan manager.
 */
public class IndoorPlanBinding implements IndoorPlan
{
	public final com.yandex.runtime.NativeObject nativeObject;

	public IndoorPlanBinding(com.yandex.runtime.NativeObject nativeObject) {
		this.nativeObject = nativeObject;
	}

	@Override
	public native String getActiveLevelId();

	@Override
	public native void setActiveLevelId(String id);

	@Override
	public native java.util.List<IndoorLevel> getLevels();
}
