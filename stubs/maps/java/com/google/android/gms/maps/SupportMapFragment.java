// Plain stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment (Maps can't run
// here): a support-library fragment whose view shows no tiles, only a plain background with the map
// stand-in's circles and markers (as dots) where the camera puts them. A tap on a marker or on the
// map goes to the listeners set on the map. getMapAsync answers at once.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map.view = new MapView(getActivity(), map);
		return map.view;
	}

	@Override
	public void onDestroyView() {
		map.view = null;
		super.onDestroyView();
	}

	public void getMapAsync(OnMapReadyCallback callback) {
		// No main-thread check and no deferral: the callback runs inside this call, even before
		// onCreateView, whereas Maps throws when called off the main thread and delivers the map
		// later.
		callback.onMapReady(map);
	}

	private static final class MapView extends View {

		private final GoogleMap map;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final float density;

		MapView(Context context, GoogleMap map) {
			super(context);
			this.map = map;
			this.density = context.getResources().getDisplayMetrics().density;
			setBackgroundColor(Color.rgb(0xe5, 0xe3, 0xdf));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(map.getCameraPosition().target.latitude))
					/ Math.pow(2, map.getCameraPosition().zoom);
			paint.setStyle(Paint.Style.STROKE);
			for (Circle circle : map.circles) {
				double[] p = map.toScreen(circle.getCenter());
				paint.setColor(circle.getStrokeColor());
				paint.setStrokeWidth(Math.max(1f, circle.getStrokeWidth() * density));
				canvas.drawCircle((float) p[0], (float) p[1], (float) (circle.getRadius() / metersPerPixel), paint);
			}
			for (Marker marker : map.markers) {
				double[] p = map.toScreen(marker.getPosition());
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.rgb(0xd9, 0x3b, 0x30));
				canvas.drawCircle((float) p[0], (float) p[1], 6 * density, paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(density);
				paint.setColor(Color.rgb(0x80, 0x1e, 0x18));
				canvas.drawCircle((float) p[0], (float) p[1], 6 * density, paint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only the lift is used, so a drag also counts as a tap where it ends and no gesture
			// moves the camera, unlike Maps.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				map.tap(event.getX(), event.getY(), 12 * density);
			}
			return true;
		}
	}
}
