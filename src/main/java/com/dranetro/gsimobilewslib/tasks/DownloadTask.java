/*
 * Downloads the HTTPS URL in the first parameter into the public Downloads directory and returns
 * the saved file's URI as a string. It returns an empty string on every path where nothing is
 * saved. setCookieValue must be called with a non-blank value before the task runs, or no
 * connection is attempted.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class DownloadTask extends AsyncTask<String, Integer, String> {
	private String cookieValue = null;
	
	@Override
	protected String doInBackground(String... parameters) {
		String resultantUri = "";
		
		if (parameters != null && parameters.length > 0 && parameters[0] != null
				&& cookieValue != null && !"".equals(cookieValue.trim())) {
			InputStream is = null;
		    HttpsURLConnection conn = null;  
		    try {          
		        URL url = new URL(parameters[0]);
		        HttpCookie lang = new HttpCookie("lang", "en");
		        lang.setDomain("vendor.example");
		        lang.setPath("/");
		        lang.setVersion(0);
		        // setValue replaces the "en" given to the constructor, so the Cookie header sent
		        // below is just the raw cookieValue.
		        lang.setValue(this.cookieValue);
		        conn = (HttpsURLConnection) url.openConnection();                
		        // Reads give up after 15 seconds without data, and connecting gives up after 7.5
		        // seconds.
		        conn.setReadTimeout(15000); //milliseconds
		        conn.setConnectTimeout(7500); // milliseconds
		        conn.setRequestProperty("Cookie", lang.getValue());
		        
		        conn.connect();   
		        // Any status other than 200 leaves the result empty.
		        if (conn != null && conn.getResponseCode() == 200) {
		        	String contentType = conn.getContentType();
		        
		        	is = conn.getInputStream(); 
		        
		        	if (is != null) {
		        		FileOutputStream fos = null;
		        		String extension = null;
		        	
		        		// A dot in the content type wins over the slash; for example,
		        		// "application/pdf" has no dot and yields "pdf", while
		        		// "application/vnd.ms-excel" yields "ms-excel".
		        		if (contentType != null && contentType.lastIndexOf(".") > 0) {
		        			extension = contentType.substring(contentType.lastIndexOf(".") + 1,
		        					contentType.length());
		        		} else if (contentType != null && contentType.contains("/")) {
		        			extension = contentType.substring(contentType.lastIndexOf("/") + 1,
		        					contentType.length());
		        		}
		        	
		        		File downloadDir = Environment.getExternalStoragePublicDirectory(
		        				Environment.DIRECTORY_DOWNLOADS);
		        	
		        		if (extension != null && downloadDir != null &&
		        				(downloadDir.mkdirs() || downloadDir.isDirectory())) {
		        			// The file name is the current time in milliseconds plus the
		        			// extension, such as "<millis>.pdf".
		        			File download = new File(downloadDir, System.currentTimeMillis()
		        					+ "." + extension);
		        		
		        			// The file is written only when the directory has at least 5,000,000
		        			// bytes free; otherwise the result stays empty.
		        			if (download != null && downloadDir.getFreeSpace() >= 5000000) {
			        			fos = new FileOutputStream(download);
	        					byte[] buffer = new byte[1024];
	        					int len1 = 0;
	        					while ((len1 = is.read(buffer)) != -1) {
	        						fos.write(buffer, 0, len1);
	        					}
	        		
	        					// The URI is set only after the whole body has been copied, so a
	        					// read failure partway through returns an empty string.
	        					resultantUri = Uri.fromFile(download).toString();
		        				   	
	        					if (fos != null) {
	        						fos.flush();
	        						fos.close();
	        					}
		        			}
		        		}
		        	}
		        }
		    } catch (Exception ex) {
		    	ex.printStackTrace();
		    } finally {
				try {
					if (is != null) {
						is.close();  
					}
					
					if (conn != null) {
						conn.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }
		}
		
		return resultantUri != null ? resultantUri : "";
	}
	
	/**
	 * This must be called before execute, because doInBackground checks the value first.
	 */
	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}
}
