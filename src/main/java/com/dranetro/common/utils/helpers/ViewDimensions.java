/*
 * Holds a view's initial and previous left, top, right and bottom edges plus a keyboardTop value,
 * as mutable ints that start at 0. The old bounds come either from explicit values or from a
 * View's current edges. toString lists every field.
 */
package com.dranetro.common.utils.helpers;

import android.view.View;

public class ViewDimensions {
	private int initialLeft = 0;
	private int initialRight = 0;
	private int initialTop = 0;
	private int initialBottom = 0;
	private int oldLeft = 0;
	private int oldRight = 0;
	private int oldTop = 0;
	private int oldBottom = 0;
	private int keyboardTop = 0;
	
	public int getKeyboardTop() {
		return this.keyboardTop;
	}
	
	public void setKeyboardTop(int top) {
		this.keyboardTop = top;
	}
	
	/**
	 * Parameters run left, top, right, bottom, matching View's getters rather than the left, right
	 * order in which the fields are declared.
	 */
	public void setOldBounds(int left, int top, int right, int bottom) {
		this.oldLeft = left;
		this.oldTop = top;
		this.oldRight = right;
		this.oldBottom = bottom;
	}
	
	/**
	 * A null view leaves the previous old bounds unchanged.
	 */
	public void setOldBoundsFromView(View view) {
		if(view != null) {
			this.oldLeft = view.getLeft();
			this.oldTop = view.getTop();
			this.oldRight = view.getRight();
			this.oldBottom = view.getBottom();
		}
	}
	
	public int getInitialLeft() {
		return this.initialLeft;
	}
	
	public int getInitialRight() {
		return this.initialRight;
	}
	
	public int getInitialBottom() {
		return this.initialBottom;
	}
	
	public int getInitialTop() {
		return this.initialTop;
	}
	
	public int getOldLeft() {
		return this.oldLeft;
	}
	
	public int getOldRight() {
		return this.oldRight;
	}
	
	public int getOldTop() {
		return this.oldTop;
	}
	
	public int getOldBottom() {
		return this.oldBottom;
	}
	
	@Override
	public String toString() {
		// The label says LayoutBoundsHolder rather than this class name, so log searches need that
		// text.
		StringBuilder label = new StringBuilder();
		label.append("LayoutBoundsHolder[");
		label.append("initial_left=").append(getInitialLeft()).append(",");
		label.append("initial_right=").append(getInitialRight()).append(",");
		label.append("initial_top=").append(getInitialTop()).append(",");
		label.append("initial_bottom=").append(getInitialBottom()).append(",");
		label.append("old_left=").append(getOldLeft()).append(",");
		label.append("old_right=").append(getOldRight()).append(",");
		label.append("old_top=").append(getOldTop()).append(",");
		label.append("old_bottom=").append(getOldBottom()).append(",");
		label.append("keyboard_top=").append(getKeyboardTop()).append("]");
		return label.toString();
	}
}
