/*
 * Holds a ready-made request body as text alongside the client fields. postBody has neither the
 * transient modifier nor a SerializedName, so a Gson serialization of this object would include it
 * under the key "postBody".
 */
package com.dranetro.gsimobilewslib.services.requests;

public class RawPostRequest extends ClientRequest {

	/** Raw Request Body */
    private String postBody = null;

    
	/** Constructor */
    public RawPostRequest() {  }

	public void setPostBody(String postBody) {
		this.postBody = postBody;
	}

	public String getPostBody() {
		return postBody;
	}

	/**
	 * Only the length of the body is appended after the inherited entries.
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
		sb.append(", Password=");      sb.append(password == null ? "null" : "****");
		sb.append(", dType=");         sb.append(deviceType);
		sb.append(", clientVer=");     sb.append(clientVersion);
		sb.append(", lang=");          sb.append(language);
		sb.append(", deviceID=");      sb.append(deviceId);
		// The body's length is printed instead of its text, so a 42-character body shows as "<42
		// chars>". A null body prints the literal "null", as a null password does.
		sb.append(", strPostBody=");    sb.append(postBody == null ? "null" : "<" + postBody.length() + " chars>");
		sb.append("]");
		return sb.toString();
	}
}
