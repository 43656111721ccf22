/*
 * Records touch points while a finger moves, draws them as one connected stroke, and when the
 * finger lifts hands the points to a PointsListener before clearing them. The view is its own
 * touch listener: onTouch collects points and invalidates, and onDraw turns the points into the
 * path.
 */
package com.dranetro.common.widgets.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.dranetro.common.callback.PointsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw View
 */
@SuppressLint("ClickableViewAccessibility")
public class DrawView extends View implements OnTouchListener {
	/**
	 * Points of the current stroke; they are cleared on ACTION_UP right after the listener call,
	 * so a listener must copy the list to keep it.
	 */
	private List<Point> points;
	private Paint paint;
	private Path path;
	private PointsListener drawFinishedListener;

	/**
	 * Construct Draw View programmatically
	 * @param context
	 */
	public DrawView(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.setOnTouchListener(this);
		points = new ArrayList<Point>();
		this.paint = new Paint();
		path = new Path();
		paint.setColor(Color.BLACK);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setAntiAlias(true);
	}

	/**
	 * Construct Draw View from XML
	 * @param context
	 * @param attrs
	 */
	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.setOnTouchListener(this);
		points = new ArrayList<Point>();
		this.paint = new Paint();
		path = new Path();
		paint.setColor(Color.BLACK);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setAntiAlias(true);
	}

	/**
	 * On draw 
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// The first point starts the path with moveTo, and each later point adds a line segment
		// from the one before it.
		boolean first = true;
		for (Point point : points) {
			if (first) {
				first = false;
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
			}
		}
		canvas.drawPath(path, paint);
	}

	/**
	 * On touch
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning true for down and move events consumes them, so the view keeps receiving the
		// rest of the gesture.
		boolean result = true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (drawFinishedListener != null) {
				drawFinishedListener.onPointsChanged(points);
			}
			points.clear();
			path.reset();
			result = super.onTouchEvent(event);
		} else {
			Point p = new Point();
			p.x = (int) event.getX();
			p.y = (int) event.getY();
			// Coordinates are truncated to int, so any x or y between -1 and 1 becomes 0 and the
			// point is dropped; for example, (0.6, 40.2) becomes (0, 40) and is skipped.
			if (!(p.x == 0 || p.y == 0)) {
				points.add(p);
				invalidate();
			}
		}
		return result;
	}

	/**
	 * Set draw finished listener
	 * @param drawFinished
	 */
	public void setDrawFinishedListener(PointsListener drawFinished) {
		this.drawFinishedListener = drawFinished;
	}
}
