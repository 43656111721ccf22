/*
 * A single callback that receives the updated list of Android Point values.
 */
package com.dranetro.common.callback;

import android.graphics.Point;

import java.util.List;

public interface PointsListener {
	
	public void onPointsChanged(List<Point> mPoints);

}
