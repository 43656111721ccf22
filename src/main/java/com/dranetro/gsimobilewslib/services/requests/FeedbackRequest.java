/*
 * Carries user feedback on top of the client fields: a category, a comment, the user's email and a
 * reply flag. toJson writes nine keys in a fixed order. Each text value is escaped, and any null
 * becomes an empty string, so the body has the same shape whatever was set. The inherited user
 * name and password are not part of that body. The four new fields also carry Gson keys matching
 * the names toJson uses.
 */
package com.dranetro.gsimobilewslib.services.requests;

import com.dranetro.gsimobilewslib.util.JsonEscaper;
import com.google.gson.annotations.SerializedName;

public class FeedbackRequest extends ClientRequest {

	/** Category for categorizing feedback */
    @SerializedName("FeedbackCategory")
	protected String feedbackCategory = null;
    
	/** 'true' or 'false' to request a reply */
    @SerializedName("ReplyRequest")
    protected boolean replyRequest = false;
    
	/** Comment from the user */
    @SerializedName("Comment")
    protected String comment = null;

	/** Email of the user */
    @SerializedName("UserEmail")
	protected String userEmail = null;
    
    
    
	/** Constructor */
    public FeedbackRequest() {  }

	public String getFeedbackCategory() {
		return feedbackCategory;
	}

	public void setFeedbackCategory(String feedbackCategory) {
		this.feedbackCategory = feedbackCategory;
	}

	public void setReplyRequest(boolean replyRequest) {
		this.replyRequest = replyRequest;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Builds the body one key at a time. Each key except the last ends with its own comma, so
	 * adding, removing or reordering a key means moving the comma too.
	 */
	public String toJson() {
		StringBuilder postedData = new StringBuilder();
		JsonEscaper jsonEscaper = new JsonEscaper();
		
		postedData.append("{");
		
		// Only the app name comes from the base class; session id, site code, location and debug
		// data are not sent in this body.
		postedData.append("\"AppName\":\"");
		postedData.append(appName != null ? jsonEscaper.escape(appName) : "");
		postedData.append("\",");
		
		postedData.append("\"ClientVersion\":\"");
		postedData.append(clientVersion != null ? jsonEscaper.escape(clientVersion) : "");
		postedData.append("\",");

		postedData.append("\"DeviceType\":\"");
		postedData.append(deviceType != null ? jsonEscaper.escape(deviceType) : "");
		postedData.append("\",");

		postedData.append("\"DeviceID\":\"");
		postedData.append(deviceId != null ? jsonEscaper.escape(deviceId) : "");
		postedData.append("\",");

		postedData.append("\"Language\":\"");
		postedData.append(language != null ? jsonEscaper.escape(language) : "");
		postedData.append("\",");

		postedData.append("\"UserEmail\":\"");
		postedData.append(userEmail != null ? jsonEscaper.escape(userEmail) : "");
		postedData.append("\",");

		postedData.append("\"FeedbackCategory\":\"");
		postedData.append(feedbackCategory != null ? jsonEscaper.escape(feedbackCategory) : "");
		postedData.append("\",");

		postedData.append("\"Comment\":\"");
		postedData.append(comment != null ? jsonEscaper.escape(comment) : "");
		postedData.append("\",");

		// The flag is written as quoted text, not as a JSON boolean. If the setter was never
		// called, the output is "ReplyRequest":"false".
		postedData.append("\"ReplyRequest\":\"" + replyRequest + "\"");
		
		postedData.append("}");

		return postedData.toString();
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	/**
	 * The password is masked, but the comment and email are printed in full.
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
		sb.append(", Password=");      sb.append(password != null ? "****" : null);
		sb.append(", dType=");         sb.append(deviceType);
		sb.append(", clientVer=");     sb.append(clientVersion);
		sb.append(", lang=");          sb.append(language);
		sb.append(", deviceID=");      sb.append(deviceId);
		sb.append(", strFeedbackCategory=");  sb.append(feedbackCategory);
		sb.append(", replyRequest=");   sb.append(replyRequest);
		sb.append(", Comment=");   sb.append(comment);
		sb.append(", strUserEmail=");   sb.append(userEmail);
		sb.append("]");
		return sb.toString();
	}
}
