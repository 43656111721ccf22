package com.dranetro.gsimobilewslib.services.requests;

/**
 * ConnectionSettings
 * timeout settings for the connection as well as the
 * URL for the endpoint service
 *
 */
public class ConnectionSettings {

	/** Timeout for opening connection */
	private transient int connectionTimeout = 7000;
	
	/** Timeout for the response from the URL (once connected) */
	private transient int responseTimeout = 3500;
	
	/** URL for the endpoint of a service */
	private transient String url = null;
	
	/** Constructor */
	public ConnectionSettings(String url) {
	    // Both timeouts keep their defaults of 7000 and 3500; only the endpoint is set here.
	    this.url = url;
	}
	
    /** Default Constructor */
	public ConnectionSettings() {  }

	/**
	 * All three fields are transient, so Gson leaves them out of any serialized request; they are
	 * read only through these accessors.
	 */
	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getResponseTimeout() {
		return responseTimeout;
	}

	public void setResponseTimeout(int responseTimeout) {
		this.responseTimeout = responseTimeout;
	}

	/**
	 * getUrl
	 * @return The endpoint URL defined for the service
	 */
	public String getUrl() {
		return this.url;
	}

	/**
	 * A null URL appears as the text null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName());
		sb.append("[strURL=");
		sb.append(url);
		sb.append(", connectionTO=");     sb.append(connectionTimeout);
		sb.append(", responseTO=");       sb.append(responseTimeout);
		sb.append("]");
		return sb.toString();
	}
}
