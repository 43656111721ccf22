/*
 * Reads the bundled asset "css/custom_content.css" on a background thread and returns it paired
 * with the tag given to the constructor.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CustomCssTask extends AsyncTask<Void,Void,String[]> {

	private Context context = null;
	private String tag = null;

	public CustomCssTask(  Context context, String tag ) {
		super();
		this.context = context;
		this.tag = tag;
	}

	/**
	 * Index 0 holds the whole file decoded with the platform default charset, or "" if the asset
	 * cannot be opened or read. Index 1 always holds the tag, which may be null.
	 */
	protected String[] loadCss( Void... params ) {
		String[] returnArray = new String[2];
		String sourceCss = null;
		try {
			InputStream iStream = context.getAssets().open("css/custom_content.css");
			if( iStream != null ) {
				byte[] buffer = new byte[ 1024 ];
				ByteArrayOutputStream byteOS = new ByteArrayOutputStream();
				while( true ) {
					// Copies up to 1024 bytes per pass until read returns -1 at the end of the
					// stream.
					int read = iStream.read(buffer,0,buffer.length);
					if( read != -1 ) {
						byteOS.write( buffer, 0, read );
					} else {
						break;
					}
				}
				if( byteOS != null ) {
					sourceCss = new String( byteOS.toByteArray() );
				} else {
					sourceCss = null;
				}
			} else {
				sourceCss = null;
			}
		} catch( IOException ioe ) {
			ioe.printStackTrace();
			sourceCss = null;
		}
		returnArray[0] = ( sourceCss == null? "" : sourceCss );
		returnArray[1] = this.tag;
		return returnArray;
	}

	@Override
	protected String[] doInBackground(Void... params) {
		return this.loadCss( params );
	}
}
