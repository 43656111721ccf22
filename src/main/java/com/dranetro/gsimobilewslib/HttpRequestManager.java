/*
 * Sends HTTP requests described by a BaseRequest (URL, timeouts, session id, user position) and
 * reports the outcome in an HttpResponse rather than throwing. Every method first checks the URL
 * and returns code 400 with "No URL" without touching the network when it is missing. Any
 * exception is printed and passed to ErrorHandler.fillError on the same response. post and
 * getSecure can first install a new process-wide default socket factory and hostname verifier
 * through the two protected helpers; those defaults stay in place for connections made later. Only
 * post, getSecure and get read a response body; put and delete keep just the status code and
 * message. execute adapts post for a RawPostRequest.
 */
package com.dranetro.gsimobilewslib;

import android.util.Log;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.RawPostRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class HttpRequestManager {
	
	/**
	 * Captured when the class loads, before acceptAnyHostname replaces the default. The verifier
	 * it installs can then delegate to the original one instead of calling itself.
	 */
	private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
	
	/**
	 * Posts and returns an HTTP response wrapped in an HttpResponse object
	 * @param baseRequest request holding the URL, timeouts, session id and location
	 * @param postData body sent as UTF-8
	 * @param useIgnoreSSL install the platform's certificate and hostname checks as defaults
	 * @return the response, with code 400 and "No URL" when no URL is set
	 */
	public static HttpResponse post(BaseRequest baseRequest, String postData, boolean useIgnoreSSL){
		HttpResponse response = new HttpResponse();
		// A null request, a missing base request, or a null or whitespace-only URL such as "  "
		// all end here with 400 "No URL".
		if(baseRequest ==null || baseRequest.getBaseHttpRequest() == null ||
				baseRequest.getBaseHttpRequest().getUrl() == null || "".equals(baseRequest.getBaseHttpRequest().getUrl().trim())){
			response.setResponseCode(400);
			response.setResponseMessage("No URL");
		}else{
			response.setUrl(baseRequest.getBaseHttpRequest().getUrl());
			// Failures while building the socket factory are only printed, and the request goes
			// ahead with whatever default factory is already set.
			if(useIgnoreSSL){
				try {
					trustAllCertificates();
				} catch (KeyManagementException e) {
					e.printStackTrace();
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
			}
			
			HttpsURLConnection conn = null;
	    	InputStream is = null;
			ByteArrayOutputStream baos = null;
			int responseCode = 400;
			try{

				// This sets a JVM-wide system property, and it stays set after this method
				// returns.
				System.setProperty("sun.net.http.retryPost", String.valueOf(false));

				// The verifier must be installed before openConnection, because an
				// HttpsURLConnection takes the current default verifier when it is created.
				if(useIgnoreSSL){
					acceptAnyHostname();
				}
				URL url = new URL(baseRequest.getBaseHttpRequest().getUrl());
				conn = (HttpsURLConnection) url.openConnection();
				conn.setDoOutput(true);
				conn.setDoInput (true);
				conn.setRequestMethod("POST");
				// Both timeouts are in milliseconds, and 0 means wait indefinitely.
				conn.setReadTimeout(baseRequest.getBaseHttpRequest().getResponseTimeout());
				conn.setConnectTimeout(baseRequest.getBaseHttpRequest().getConnectionTimeout());
				conn.addRequestProperty("Content-Type", "application/json");
				// A null, empty or whitespace-only session id leaves out the Authorization header
				// entirely.
				if(baseRequest.getSid() != null && !"".equals(baseRequest.getSid().trim())){
					conn.addRequestProperty("Authorization", baseRequest.getSid());
				}
				if(baseRequest.getUserLatLng()!= null){
					// Latitude and longitude are joined with a comma, so lat 1.5 and lng 2.25 give
					// "1.5,2.25". Without a position the header is "0,0".
					conn.addRequestProperty("Location", baseRequest.getUserLatLng().getLat()+","+baseRequest.getUserLatLng().getLng());
				}else{
					conn.addRequestProperty("Location", "0,0");
				}
				
				DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
				if(dos !=null){
					// A null postData sends a zero-length body.
					byte[] b = (postData != null) ?postData.getBytes("UTF-8") :"".getBytes("UTF-8");
					dos.write(b, 0, b.length);
					dos.flush();
					dos.close();
				}
				
				// Sends the request if that has not happened yet, and waits for the status line.
				responseCode = conn.getResponseCode();
			    // Only 200 reads the body. Any other code, such as 201 or 204, keeps just the code
			    // and message, and the response data stays unset.
			    if(responseCode == HttpURLConnection.HTTP_OK) { 
			    	response.setResponseCode(HttpURLConnection.HTTP_OK);
			        is = conn.getInputStream();
			        
			        if(is !=null){
			        	baos = new ByteArrayOutputStream();
			        	byte[] buffer = new byte[1024];
			        	int read = 0;
			        	// Copies the body in chunks of up to 1024 bytes; a 2500-byte body arrives
			        	// as 1024, 1024 and 452.
			        	while((read = is.read(buffer)) != -1){
			        		baos.write(buffer, 0, read);
			        	}
			        	// Decodes the bytes with the platform default charset.
			        	response.setResponseData(baos.toString());
			        }
			    } else {
			    	response.setResponseCode(responseCode);
			    }
			    // Set on every path that reaches here, including non-200 replies.
			    response.setResponseMessage(conn.getResponseMessage());
			}catch(Exception e){
				e.printStackTrace();
				ErrorHandler.fillError(response, e);
			}finally{
				// Closes the buffer, then the stream, then the connection. A failure while closing
				// is also passed to ErrorHandler.fillError on the same response.
				try{
					if(baos != null){
						baos.flush();
						baos.close();
					}
					if(is !=null){
						is.close();
					}
					if(conn !=null){
						conn.disconnect();
					}
				}catch(Exception e){
					e.printStackTrace();
					ErrorHandler.fillError(response, e);
				}
			}
		}
		
		return response;
	}//END post
	
	/**
	 * Posts a raw request with its own body and returns the reply as a RawResponse
	 * @param rawRequest request holding the URL, timeouts, session id, location and body
	 * @param strTag not used (the one caller passes "")
	 * @param useIgnoreSSL as for post
	 * @return the response, whose getMessage is the server's status message
	 */
	public static RawResponse execute(RawPostRequest rawRequest, String strTag, boolean useIgnoreSSL){
		RawResponse response = new RawResponse();
		// getPostBody is called before post runs its null check, so rawRequest must not be null.
		response.setHttpResponse(post(rawRequest, rawRequest.getPostBody(), useIgnoreSSL));
		return response;
	}
	
	/**
	 * Gets over HTTPS and returns an HTTP response wrapped in an HttpResponse object
	 * @param baseRequest request holding the URL, timeouts, session id and location
	 * @param useIgnoreSSL install the platform's certificate and hostname checks as defaults
	 * @return the response, with code 400 and "No URL" when no URL is set
	 */
	public static HttpResponse getSecure(BaseRequest baseRequest, boolean useIgnoreSSL){
		HttpResponse response = new HttpResponse();
		// Uses the same URL check as post, with the same 400 "No URL" result.
		if(baseRequest ==null || baseRequest.getBaseHttpRequest() == null ||
				baseRequest.getBaseHttpRequest().getUrl() == null || "".equals(baseRequest.getBaseHttpRequest().getUrl().trim())){
			response.setResponseCode(HttpURLConnection.HTTP_BAD_REQUEST);
			response.setResponseMessage("No URL");
		}else{
			response.setUrl(baseRequest.getBaseHttpRequest().getUrl());
			
			if(useIgnoreSSL){
				try {
					trustAllCertificates();
				} catch (KeyManagementException e) {
					e.printStackTrace();
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
			}
			
			HttpsURLConnection conn = null;
	    	InputStream is = null;
			ByteArrayOutputStream baos = null;
			int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
			try{

				// Sets the same JVM-wide property as post, even though this request is a GET.
				System.setProperty("sun.net.http.retryPost", String.valueOf(false));				
				URL url = new URL(baseRequest.getBaseHttpRequest().getUrl());
				conn = (HttpsURLConnection) url.openConnection();
				// Unlike post, this runs after openConnection has already created the connection.
				if(useIgnoreSSL){
					acceptAnyHostname();
				}
				conn.setReadTimeout(baseRequest.getBaseHttpRequest().getResponseTimeout());
				conn.setConnectTimeout(baseRequest.getBaseHttpRequest().getConnectionTimeout());
				conn.addRequestProperty("Content-Type", "application/json");
				// A null session id sends an empty Authorization header. A blank but non-null id
				// is sent unchanged, unlike post and get, which leave the header out.
				if(baseRequest.getSid() != null){
					conn.addRequestProperty("Authorization", baseRequest.getSid());
				}else{
					conn.addRequestProperty("Authorization", "");
				}
				if(baseRequest.getUserLatLng()!= null){
					conn.addRequestProperty("Location", baseRequest.getUserLatLng().getLat()+","+baseRequest.getUserLatLng().getLng());
				}else{
					conn.addRequestProperty("Location", "0,0");
				}
				// Opens the connection explicitly before the status is read; the request method
				// stays the default GET.
				conn.connect();
				responseCode = conn.getResponseCode();
			    // Reads the body only on 200, like post.
			    if(responseCode == HttpURLConnection.HTTP_OK) { 
			    	response.setResponseCode(HttpURLConnection.HTTP_OK);
			        is = conn.getInputStream();
			        
			        if(is !=null){
			        	baos = new ByteArrayOutputStream();
			        	byte[] buffer = new byte[1024];
			        	int read = 0;
			        	while((read = is.read(buffer)) != -1){
			        		baos.write(buffer, 0, read);
			        	}
			        	response.setResponseData(baos.toString());
			        }
			    } else {
			    	response.setResponseCode(responseCode);
			    }
			    response.setResponseMessage(conn.getResponseMessage());
			}catch(Exception e){
				e.printStackTrace();
				ErrorHandler.fillError(response, e);
			}finally{
				try{
					if(baos != null){
						baos.flush();
						baos.close();
					}
					if(is !=null){
						is.close();
					}
					if(conn !=null){
						conn.disconnect();
					}
				}catch(Exception e){
					e.printStackTrace();
					ErrorHandler.fillError(response, e);
				}
			}
		}
		
		return response;
	}//END getSecure	

	/**
	 * Gets and returns an HTTP response wrapped in an HttpResponse object
	 * @param baseRequest request holding the URL, timeouts, session id and location
	 * @return the response, with code 400 and "No URL" when no URL is set
	 */
	public static HttpResponse get(BaseRequest baseRequest){
		HttpResponse response = new HttpResponse();
		if(baseRequest ==null || baseRequest.getBaseHttpRequest() == null ||
				baseRequest.getBaseHttpRequest().getUrl() == null || "".equals(baseRequest.getBaseHttpRequest().getUrl().trim())){
			response.setResponseCode(HttpURLConnection.HTTP_BAD_REQUEST);
			response.setResponseMessage("No URL");
		}else{
			response.setUrl(baseRequest.getBaseHttpRequest().getUrl());
			
			HttpURLConnection conn = null;
	    	InputStream is = null;
			ByteArrayOutputStream baos = null;
			int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
			try{

				URL url = new URL(baseRequest.getBaseHttpRequest().getUrl());
				conn = (HttpURLConnection) url.openConnection();	
						
				conn.addRequestProperty("Content-Type", "application/json");
				// only a non-blank session id adds an Authorization header here
				if(baseRequest.getSid() != null && !"".equals(baseRequest.getSid().trim())){
					conn.addRequestProperty("Authorization", baseRequest.getSid());
				}
				if(baseRequest.getUserLatLng()!= null){
					conn.addRequestProperty("Location", baseRequest.getUserLatLng().getLat()+","+baseRequest.getUserLatLng().getLng());
				}else{
					conn.addRequestProperty("Location", "0,0");
				}
				// The timeouts must be set before getResponseCode, because that call connects and
				// sends the request.
				conn.setReadTimeout(baseRequest.getBaseHttpRequest().getResponseTimeout());
				conn.setConnectTimeout(baseRequest.getBaseHttpRequest().getConnectionTimeout());
				// Connects implicitly and sends a GET, since no method was set.
				responseCode = conn.getResponseCode();
			    if(responseCode == HttpURLConnection.HTTP_OK) { 
			    	response.setResponseCode(HttpURLConnection.HTTP_OK);
			        is = conn.getInputStream();
			        
			        if(is !=null){
			        	baos = new ByteArrayOutputStream();
			        	byte[] buffer = new byte[1024];
			        	int read = 0;
			        	while((read = is.read(buffer)) != -1){
			        		baos.write(buffer, 0, read);
			        	}
			        	response.setResponseData(baos.toString());
			        }
			    } else {
			    	response.setResponseCode(responseCode);
			    }
			    response.setResponseMessage(conn.getResponseMessage());
			}catch(Exception e){
				e.printStackTrace();
				ErrorHandler.fillError(response, e);
			}finally{
				try{
					if(baos != null){
						baos.flush();
						baos.close();
					}
					if(is !=null){
						is.close();
					}
					if(conn !=null){
						conn.disconnect();
					}
				}catch(Exception e){
					e.printStackTrace();
					ErrorHandler.fillError(response, e);
				}
			}
		}
		
		return response;
	}//END get	

	/**
	 * Puts and returns an HTTP response wrapped in an HttpResponse object
	 * @param baseRequest request holding the URL, timeouts, session id and location
	 * @return the response, with code 400 and "No URL" when no URL is set
	 */
	public static HttpResponse put(BaseRequest baseRequest){
		HttpResponse response = new HttpResponse();
		if(baseRequest == null || baseRequest.getBaseHttpRequest() == null ||
				baseRequest.getBaseHttpRequest().getUrl() == null || "".equals(baseRequest.getBaseHttpRequest().getUrl().trim())){
			response.setResponseCode(HttpURLConnection.HTTP_BAD_REQUEST);
			response.setResponseMessage("No URL");
		}else{
			HttpsURLConnection conn = null;
			try{
				URL url = new URL(baseRequest.getBaseHttpRequest().getUrl());
				conn = (HttpsURLConnection) url.openConnection();
				conn.setReadTimeout(baseRequest.getBaseHttpRequest().getResponseTimeout());
				conn.setConnectTimeout(baseRequest.getBaseHttpRequest().getConnectionTimeout());
				// Sends PUT with no request body, and the reply body is never read.
				conn.setRequestMethod("PUT");
				conn.addRequestProperty("Content-Type", "application/json");
				if(baseRequest.getSid() != null){
					conn.addRequestProperty("Authorization", baseRequest.getSid());
				}else{
					conn.addRequestProperty("Authorization", "");
				}
				// Adds a browser-style User-Agent only when none is already set. On a device with
				// SDK_INT 30 it reads "Mozilla/5.0 (Linux; Android 30; " followed by the model.
				if(conn.getRequestProperty("User-Agent") == null ||
						"".equals(conn.getRequestProperty("User-Agent").trim())){
					conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android " + android.os.Build.VERSION.SDK_INT  + "; " + ((android.os.Build.MODEL)!=null?android.os.Build.MODEL:"Nexus 7 Build/JSS15Q") + ") AppleWebKit/528.16 (KHTML, like Gecko) Chrome/29.0.1547.72 Safari/537.36");
				}
				if(baseRequest.getUserLatLng()!= null){
					conn.addRequestProperty("Location", baseRequest.getUserLatLng().getLat()+","+baseRequest.getUserLatLng().getLng());
				}else{
					// Without a position, put sends an empty Location header rather than "0,0".
					conn.addRequestProperty("Location", "");
				}
				// Sends the request; only the status code and message are kept.
				response.setResponseCode(conn.getResponseCode());
			    response.setResponseMessage(conn.getResponseMessage());
			}catch(Exception e){
				e.printStackTrace();
				ErrorHandler.fillError(response, e);
			}finally{
				// Failures from disconnect are only printed and are not recorded in the response.
				if(conn !=null){
					try{
						conn.disconnect();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
		return response;
	}//END put
	
	// Validates certificate chains with the platform's trust store; hostnames are handled by acceptAnyHostname
	protected static void trustAllCertificates() throws KeyManagementException, NoSuchAlgorithmException{
		// Passing null key and trust managers makes the context use the platform defaults.
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(null, null, new SecureRandom());
		
	    // Each call builds a new context and replaces the process-wide default factory, which
	    // HTTPS connections created afterwards pick up.
	    HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
	}//END trustAllCertificates
	
	protected static void acceptAnyHostname(){
		 // Each call installs a new verifier as the process-wide default. It logs the hostname
		 // only while DebugConfig has debugging enabled, and logs nothing when the hostname is
		 // null.
		 HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier(){                 
            @Override
            public boolean verify(String arg0, SSLSession arg1){
            	if(DebugConfig.getInstance().getDebugEnabled()){
	            	if(arg0 != null){
	            		Log.d("HReqManager","verify - hostname:"+arg0);
	            	}
            	}
                // The accept-or-reject decision is left entirely to the verifier captured at class
                // load.
                return PLATFORM_HOSTNAME_VERIFIER.verify(arg0, arg1);
            }         
        });
	}//END acceptAnyHostname	

	/**
	 * Deletes and returns an HTTP response wrapped in an HttpResponse object
	 * @param baseRequest request holding the URL, timeouts, session id and location
	 * @return the response, with code 400 and "No URL" when no URL is set
	 */
	public static HttpResponse delete(BaseRequest baseRequest){
		HttpResponse response = new HttpResponse();
		if(baseRequest == null || baseRequest.getBaseHttpRequest() == null ||
				baseRequest.getBaseHttpRequest().getUrl() == null || "".equals(baseRequest.getBaseHttpRequest().getUrl().trim())){
			response.setResponseCode(HttpURLConnection.HTTP_BAD_REQUEST);
			response.setResponseMessage("No URL");
		}else{
			HttpsURLConnection conn = null;
			try{
				URL url = new URL(baseRequest.getBaseHttpRequest().getUrl());
				conn = (HttpsURLConnection) url.openConnection();
				conn.setReadTimeout(baseRequest.getBaseHttpRequest().getResponseTimeout());
				conn.setConnectTimeout(baseRequest.getBaseHttpRequest().getConnectionTimeout());
				// Sends DELETE with no body; the same headers as put follow.
				conn.setRequestMethod("DELETE");
				conn.addRequestProperty("Content-Type", "application/json");
				if(baseRequest.getSid() != null){
					conn.addRequestProperty("Authorization", baseRequest.getSid());
				}else{
					conn.addRequestProperty("Authorization", "");
				}
				
				if(conn.getRequestProperty("User-Agent") == null ||
						"".equals(conn.getRequestProperty("User-Agent").trim())){
					// Uses the same User-Agent rule as put.
					conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android " + android.os.Build.VERSION.SDK_INT  + "; " + ((android.os.Build.MODEL)!=null?android.os.Build.MODEL:"Nexus 7 Build/JSS15Q") + ") AppleWebKit/528.16 (KHTML, like Gecko) Chrome/29.0.1547.72 Safari/537.36");
				}
				if(baseRequest.getUserLatLng()!= null){
					conn.addRequestProperty("Location", baseRequest.getUserLatLng().getLat()+","+baseRequest.getUserLatLng().getLng());
				}else{
					conn.addRequestProperty("Location", "");
				}
				// Sends the request and keeps only the status code and message; no body is read.
				response.setResponseCode(conn.getResponseCode());
			    response.setResponseMessage(conn.getResponseMessage());
			}catch(Exception e){
				e.printStackTrace();
				ErrorHandler.fillError(response, e);
			}finally{
				if(conn !=null){
					try{
						conn.disconnect();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
		return response;
	}//END delete	
	
}//END class
