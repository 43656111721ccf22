/*
 * Holds a user id, a token and a remember-me flag, all set at construction. The no-argument form
 * leaves both strings null and the flag false. Only the id and the token have getters.
 */
package com.dranetro.common.model;

public class LoginInfo {

	private boolean rememberMe = false;
	
	private String userId = null;
	private String token = null;
	
	public LoginInfo() {
		super();
	}
	
	public LoginInfo(String userId, String token, boolean rememberMe) {
		super();
		this.userId = userId;
		this.token = token;
		this.rememberMe = rememberMe;
	}
	
	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
	
}
