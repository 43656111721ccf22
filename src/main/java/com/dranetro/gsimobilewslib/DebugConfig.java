/*
 * Holds one process-wide debug flag in a lazily created single instance. Code elsewhere reads it
 * through getInstance().getDebugEnabled(), and the HTTP hostname verifier uses it to decide
 * whether to log.
 */
package com.dranetro.gsimobilewslib;

public class DebugConfig {

	private static DebugConfig instance = null;
	private boolean debugEnabled = false;
	private String className = getClass().getName();
	private boolean verbose = false;
    
	private DebugConfig(){
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DebugConfig getInstance(){
		if(instance ==null){
			instance = new DebugConfig();
		}
		return instance;
	}
	
	/**
	 * Returns the shared instance, so calls can be chained, for example
	 * getInstance().setDebugEnabled(true).getDebugEnabled().
	 */
	public DebugConfig setDebugEnabled(boolean enabled){
		this.debugEnabled = enabled;
		return instance;
	}
	
	public boolean getDebugEnabled(){
		return this.debugEnabled;
	}
}
