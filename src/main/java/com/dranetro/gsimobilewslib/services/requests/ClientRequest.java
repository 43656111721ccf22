/*
 * Adds the client's credentials and device description to the base request, each field under a
 * Gson key such as "UserName" or "DeviceID". A Gson-serialized client request therefore writes
 * these six values next to "AppName". Only the user name and password have getters; the other
 * fields are set here and read directly by subclasses, which build their JSON bodies from them by
 * hand.
 */
package com.dranetro.gsimobilewslib.services.requests;

import com.google.gson.annotations.SerializedName;

/** ClientRequest
 *   Client request type for requests to web service 
 */
public class ClientRequest extends BaseRequest {

	/** Username */
    @SerializedName("UserName")
    protected String userName = null;
    
	/** Password for username */
    @SerializedName("Password")
    protected String password = null;
    
	/** Version of the client */
    @SerializedName("ClientVersion")
    protected String clientVersion = null;
    
	/** Device type from client system */
	@SerializedName("DeviceType")
    protected String deviceType = null;
    
	/** Device id string */
    @SerializedName("DeviceID")
    protected String deviceId = null;

    /** Language directive for the response */
    @SerializedName("Language")
    protected String language = null;

    /** Constructor */ 
    public ClientRequest() {  }

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
 
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Repeats the base entries, then the client fields. A set password always shows as "****",
	 * whatever its text. A null password prints as "null", because appending a null String writes
	 * that text.
	 */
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
		sb.append(", Password=");      sb.append(password == null ? null : "****");
		sb.append(", dType=");         sb.append(deviceType);
		sb.append(", clientVer=");     sb.append(clientVersion);
		sb.append(", lang=");          sb.append(language);
		sb.append(", deviceID=");      sb.append(deviceId);
		sb.append("]");
		return sb.toString();
	}
}
