/*
 * Reports a login outcome: success with user, token, description and remember flag, a failure
 * message, or a logout.
 */
package com.dranetro.common.callback;

public interface LoginListener {

	public void onLogin(String user, String token, String description, boolean remember);

	public void onError(String failure);

	public void onLogout();

}
