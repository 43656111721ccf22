/*
 * A mutable record of a session id, a timestamp, a user type and a description. Only the user type
 * and the session id have getters. Equality and hashing use the id, timestamp and user type but
 * ignore the description, so two records that differ only in description are equal and hash alike.
 */
package com.dranetro.common.model;

public class SessionRecord {

	/**
	 * Defaults to the empty string instead of null. equals and hashCode still handle null if
	 * setSessionId is given null.
	 */
	private String sessionId = "";
	private long timestamp = 0;
	private int userType = 0;
	private String description = "";

	public int getUserType() {
		return userType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setTimestamp(long timeStamp) {
		this.timestamp = timeStamp;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String SID) {
		this.sessionId = SID;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean equals(Object obj) {
		if (obj == null) return false;
		if (this == obj) return true;
		if (getClass() != obj.getClass()) return false;
		SessionRecord other = (SessionRecord) obj;
		// The description is not compared, which matches hashCode, which also leaves it out.
		return (this.sessionId == null ? other.sessionId == null : this.sessionId.equals(other.sessionId))
				&& this.timestamp == other.timestamp && this.userType == other.userType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (sessionId == null ? 0 : sessionId.hashCode());
		// Folds the 64-bit timestamp into an int by XORing its high and low halves. For example,
		// timestamp 2^32+1 gives 1 XOR 1 = 0 in the low 32 bits, so it adds 0.
		result = prime * result + (int) (timestamp ^ (timestamp >>> 32));
		result = prime * result + userType;
		return result;
	}

	@Override
	public String toString() {
		return getClass().getName() + "[SID=" + sessionId
				+ ",TIMESTAMP=" + timestamp + ",USERTYPE=" + userType + "]";
	}

}
