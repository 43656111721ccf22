/*
 * Produces a ServiceTypeResponse off the main thread, filled either from a bundled asset or from a
 * secure HTTP request. The constructor fixes the resource type, the service name and whether only
 * assets are used. When assets are not used, the first string passed to execute is the request
 * URL. Either way the result carries the resource type and the name.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.HttpRequestManager;
import com.dranetro.gsimobilewslib.services.requests.BaseRequest;
import com.dranetro.gsimobilewslib.services.requests.ConnectionSettings;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.ServiceTypeResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class MobileRegTask extends AsyncTask {

	private Context context = null;
	private boolean assetsOnly = false;
	/**
	 * With assetsOnly set, 0 loads "css/mobilereg.css", 2 loads "css/mobilereghelp.css", and any
	 * other value loads "scripts/mobilereg.js".
	 */
	private int resourceType = 0;
	private String name = null;
	
	public MobileRegTask( Context context, String name, boolean assetsOnly, int resourceType ) {
		this.context = context;
		this.name = name;
		this.assetsOnly = assetsOnly;
		this.resourceType = resourceType;
	}
		
	/**
	 * Puts the whole asset text, decoded with the platform default charset, into a new
	 * HttpResponse's response data. On any failure the response is left without an HttpResponse;
	 * both streams are closed in finally.
	 */
	private void loadAssetInto( ServiceTypeResponse response ) {
		InputStream inputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		// Load Assets
		try {
			if( context != null ) {
				switch( this.resourceType ) {
				case 0:
					// MR CSS
					inputStream = context.getAssets().open("css/mobilereg.css");
					break;
				case 2:
					// MR help CSS
					inputStream = context.getAssets().open("css/mobilereghelp.css");
					break;
				default:
					// MR JS
					inputStream = context.getAssets().open("scripts/mobilereg.js");
					break;
				}
				if( inputStream != null ) {
					byteArrayOutputStream = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					while( true ) {
						int count = inputStream.read( buffer );
						if( count != -1 ) {
							byteArrayOutputStream.write( buffer, 0, count );
						} else {
							break;
						}
					}
					HttpResponse httpResponse = new HttpResponse();
					httpResponse.setResponseData( byteArrayOutputStream.toString() );
					response.setHttpResponse( httpResponse );
				} else {
					byteArrayOutputStream = null;
				}
			}
		} catch( IOException ioe ) {
			ioe.printStackTrace();
		} catch( Exception e ) {
			e.printStackTrace();
		} finally {
			try {
				if( byteArrayOutputStream != null ) {
					byteArrayOutputStream.close();
				}
				if( inputStream != null ) {
					inputStream.close();
				}
			} catch( Exception e ) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * assetsOnly wins over any URL passed. A null, empty or blank URL skips the request, so the
	 * result then has no HttpResponse.
	 */
	protected ServiceTypeResponse buildResponse( String... params ) {
		ServiceTypeResponse result = new ServiceTypeResponse();
		result.setServiceType( this.resourceType );
		// A null name is stored as "", so the response's service name is never null.
		result.setServiceName( this.name != null? this.name :"" );
		if( this.assetsOnly ) {
			this.loadAssetInto( result );
		} else if( params != null && params.length > 0 && params[0] != null && !"".equals(params[0].trim()) ) {
			ConnectionSettings connSetting = new ConnectionSettings( params[0] );
			BaseRequest request = new BaseRequest( connSetting );
			HttpResponse response = HttpRequestManager.getSecure(request, false);
			result.setHttpResponse( response );
		}
		return result;
	}
	
	@Override
	protected Object doInBackground( Object[] params ) {
		// execute() on this raw task always passes an Object[], even for string arguments, so the
		// elements are copied into a String[]; callers must pass strings.
		return this.buildResponse( Arrays.copyOf( params, params.length, String[].class ) );
	}
}
