/*
 * Records scale values and web view edge positions in mutable fields that start at zero. Most
 * fields have only setters, and toString reports all six.
 */
package com.dranetro.common.utils.helpers;

public class ZoomState {
	private float initScale = 0.0f;
	private float currScale = 0.0f;
	private int initWebViewTop = 0;
	private int initWebViewBottom = 0;
	private int initialRight = 0;
	private int initWebViewLeft = 0;
		
	public int getInitWebViewBottom(){
		return this.initWebViewBottom;
	}
	
	public void setInitScale(float value) {
		this.initScale = value;
	}
	
	public void setInitialRight(int value) {
		this.initialRight = value;
	}
	
	public float getInitScale() {
		return this.initScale; 
	}
	
	public void setCurrScale(float value) {
		this.currScale = value;
	}
	
	public void setInitWebViewLeft(int value) {
		this.initWebViewLeft = value;
	}
	
	public void setInitWebViewTop(int value){
		this.initWebViewTop = value;
	}
	
	public void setInitWebViewBottom(int value){
		this.initWebViewBottom = value;
	}	
	
	@Override
	public String toString() {
		StringBuilder label = new StringBuilder();
		// The label reads ScaleProperties rather than the class name. Floats print in Java's
		// default form, so 1.5 appears as 1.5 and zero as 0.0.
		label.append("ScaleProperties[");
		label.append("initScale=").append(this.initScale).append(",");
		label.append("currScale=").append(this.currScale).append(",");
		label.append("initWebViewTop=").append(this.initWebViewTop).append(",");
		label.append("initWebViewBottom=").append(this.initWebViewBottom).append(",");
		label.append("initialRight=").append(this.initialRight).append(",");
		label.append("initWebViewLeft=").append(this.initWebViewLeft).append("]");
		return label.toString();
	}
}
