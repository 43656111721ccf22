/*
 * Builds the JSON body for registering a client: credentials, app and device details, and optional
 * debug and RAM values. The two fields added here are transient, so toJson is the only place they
 * reach output. Unlike the feedback body, this one includes the user name and password. It also
 * trims most values before escaping them, and omits optional keys that are blank instead of
 * writing empty strings.
 */
package com.dranetro.gsimobilewslib.services.requests;

import com.dranetro.gsimobilewslib.util.JsonEscaper;

public class RegistrationRequest extends ClientRequest {

	/** Registration date stamp from client system */
    protected transient String registrationDateStamp = null;
    
	/** Total Ram */
	protected transient String deviceRam = null;


	/** Constructor */
    public RegistrationRequest() {  }

	public String getRegistrationDateStamp() {
		return registrationDateStamp;
	}

	public void setDeviceRam(String deviceRam) {
		this.deviceRam = deviceRam;
	}

	/** toJson */
    public String toJson() {

    	StringBuilder postedData = new StringBuilder();
		JsonEscaper jsonEscaper = new JsonEscaper();

		postedData.append("{");

		// User name and password are escaped as given, without trimming, so any surrounding spaces
		// are sent.
		postedData.append("\"UserName\":\"" + jsonEscaper.escape(userName) + "\",");
		postedData.append("\"Password\":\"" + jsonEscaper.escape(password) + "\",");

		postedData.append("\"AppName\":\"");
		// A null value becomes an empty string; a set value is trimmed first, so " 1.2 " is sent
		// as 1.2.
		postedData.append(appName != null ? jsonEscaper.escape(appName.trim()) : "");
		postedData.append("\",");

		postedData.append("\"ClientVersion\":\"");
		postedData.append(clientVersion != null ? jsonEscaper.escape(clientVersion.trim()) : "");
		postedData.append("\",");

		postedData.append("\"DeviceType\":\"");
		postedData.append(deviceType != null ? jsonEscaper.escape(deviceType.trim()) : "");
		postedData.append("\",");

		postedData.append("\"DeviceID\":\"");
		postedData.append(deviceId != null ? jsonEscaper.escape(deviceId.trim()) : "");
		postedData.append("\",");

		postedData.append("\"Language\":\"");
		postedData.append(language != null ? jsonEscaper.escape(language.trim()) : "");
		// Language closes without a trailing comma. Each optional key below brings its own leading
		// comma, so the object stays valid whether or not those keys appear.
		postedData.append("\"");

		// At most one DebugData key is written. A non-blank registration stamp wins; otherwise
		// non-blank debugData is used; if both are null or blank, the key is left out. For
		// example, a stamp of "   " with debugData "x" gives ,"DebugData":"x".
		if (registrationDateStamp != null && !"".equals(registrationDateStamp.trim())) {
			postedData.append(",\"DebugData\":\"" + jsonEscaper.escape(registrationDateStamp.trim()) + "\"");
		} else if (debugData != null && !"".equals(debugData.trim())) {
			postedData.append(",\"DebugData\":\"" + jsonEscaper.escape(debugData.trim()) + "\"");
		}

		// The RAM value is tested after trimming but written untrimmed, so " 2GB " keeps its
		// spaces, while an all-space value drops the key.
		if (deviceRam != null && !"".equals(deviceRam.trim())) {
			postedData.append(",\"DeviceRam\":\"" + jsonEscaper.escape(deviceRam) + "\"");
		}
		
		postedData.append("}");

    	return postedData.toString();
    }

	public void setRegistrationDateStamp(String registrationDateStamp) {
		this.registrationDateStamp = registrationDateStamp;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName());
		sb.append("[");
		sb.append("BaseHttpRequest="); sb.append(baseHttpRequest);
		sb.append(", aN=");            sb.append(appName);
		sb.append(", strDebugData=");  sb.append(debugData);
		sb.append(", strSid=");        sb.append(sid);
		sb.append(", strSiteCode=");   sb.append(siteCode);
		sb.append(", userLocation=");  sb.append(userLatLng);
		sb.append(", UserName=");      sb.append(userName);
		sb.append(", Password=");      sb.append(password != null ? "****" : null);
		sb.append(", dType=");         sb.append(deviceType);
		sb.append(", clientVer=");     sb.append(clientVersion);
		sb.append(", lang=");          sb.append(language);
		sb.append(", deviceID=");      sb.append(deviceId);
		sb.append(", strRegistrationDateStamp=");    sb.append(registrationDateStamp);
		sb.append(", strDeviceRam=");    sb.append(deviceRam);
		sb.append("]");
		return sb.toString();
	}

}
