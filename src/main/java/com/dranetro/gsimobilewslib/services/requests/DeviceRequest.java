/*
 * Describes a device by type and id and writes the two values as a JSON object by hand. Both
 * fields are transient, so Gson skips them and toJson is the only place they appear in output.
 * Inherited values such as the app name are not part of that object.
 */
package com.dranetro.gsimobilewslib.services.requests;

import com.dranetro.gsimobilewslib.util.JsonEscaper;

/** DeviceRequest
 *   Device info for request to web service
 */
public class DeviceRequest extends BaseRequest {

	/** Device type */
    protected transient String deviceType = null;
    
    /** Device id */
    protected transient String deviceId = null;
    
    /** Constructor */
    public DeviceRequest() {  }

	/** toJson */
    public String toJson() {

		StringBuilder postedData = new StringBuilder();
		JsonEscaper jsonEscaper = new JsonEscaper();
		
		postedData.append("{");

		postedData.append("\"DeviceType\":\"");
		// A null value becomes an empty string, so a request with neither value set gives
		// {"DeviceType":"","DeviceID":""}.
		postedData.append(deviceType != null ? jsonEscaper.escape(deviceType) : "");
		postedData.append("\",");

		postedData.append("\"DeviceID\":\"");
		postedData.append(deviceId != null ? jsonEscaper.escape(deviceId) : "");
		postedData.append("\"");

		postedData.append("}");

		return postedData.toString();
    }

	/** setDeviceId */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/** setDeviceType */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

    /**
     * Lists the debug data before the app name, the reverse of the base class order.
     */
    public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName());
		sb.append("[");
		sb.append("BaseHttpRequest="); sb.append(baseHttpRequest);
		sb.append(", strDebugData=");  sb.append(debugData);
		sb.append(", aN=");            sb.append(appName);
		sb.append(", strSid=");        sb.append(sid);
		sb.append(", strSiteCode=");   sb.append(siteCode);
		sb.append(", userLocation=");  sb.append(userLatLng);
		sb.append(", strDeviceType="); sb.append(deviceType);
		sb.append(", strDeviceId=");   sb.append(deviceId);
		sb.append("]");
		return sb.toString();
	}
}
