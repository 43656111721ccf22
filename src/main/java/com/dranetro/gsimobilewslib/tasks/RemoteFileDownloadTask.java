package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.dranetro.gsimobilewslib.AppResourceIds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

public class RemoteFileDownloadTask extends AsyncTask {
	
	private Context context = null;
	private int storageMode = 1;
	
	public RemoteFileDownloadTask( Context context ) {
		this.context = context;
	}
	
	private static String extensionOf( URL url ) {
		String name = url.getPath();
		name = name.substring( name.lastIndexOf('/')+1 );
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring( dot+1 );
	}
	
	/**
	 * The path must be non-blank and contain a dot. The text after the last dot of the URL's final
	 * path segment, without any query, becomes the saved file's extension (empty when that segment
	 * has no dot), e.g. ".../report.pdf" is saved as "remoteFile.pdf".
	 */
	private String downloadHttp( String path ) {
		String result = "";
		
		// Check
		if( path == null || "".equals( path.trim() ) ) {
			// nothing to download
		} else if( !path.contains(".") ) {
			// no extension to name the file by
		} else {
			URL url = null;
			HttpURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				// File
				url = new URL(path);
				String extension = extensionOf( url );
				// Open Connection
				conn = (HttpURLConnection)url.openConnection();
				// Config
	            conn.setConnectTimeout( 15000 );
	            // The read timeout applies to each read call, not to the whole transfer.
	            conn.setReadTimeout( 7500 );
	            conn.connect(); // Connect
	            is = conn.getInputStream();
	            if( is != null ) {
					File folder = null;
	            	if( storageMode == 1 ) {
						// Download
						folder = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS );
					} else if( storageMode == 2 ) {
						// Data
						folder = context.getFilesDir();
					} else {
	            		// App Folder
						folder = context.getDir( context.getString(AppResourceIds.StringIds.app_directory), Context.MODE_PRIVATE );
					}
					File fileO = null;
		        	// mkdirs() returns false for an existing folder, so isDirectory() accepts that
		        	// case.
		        	if( folder != null && ( folder.mkdirs() || folder.isDirectory() ) ) {
						// Every download uses the same name, so a later file with the same
						// extension replaces an earlier one.
						fileO = new File( folder, "remoteFile."+extension );
						fos = new FileOutputStream(fileO);
						// Buffer the whole download, then write it out at once
						ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
						if( fos != null ) {
							byte[] buffer = new byte[1024];
							while(true) {
								int read = is.read(buffer);
								if( read != -1 ) {
									byteStream.write(buffer,0,read);
								} else {
									break;
								}
							}
							fos.write(byteStream.toByteArray(),0,byteStream.toByteArray().length);
						}
		        	} else {
		        		fileO = null;
		        	}
		        	// Check
	            	if( fileO != null ) {
	            		// result is set only after the body is written, so a transfer that throws
	            		// returns "", even if a partial file was left behind.
	            		result = Uri.fromFile( fileO ).toString();
	            	} else {
	            		result = "";
	            	}
	            }
			} catch( Exception e ) {
				e.printStackTrace();
			} finally {
				// Closing happens in a single try, so an exception from one close skips the closes
				// after it.
				try {
					if( fos != null ) {
						fos.close();
		            	fos = null;
					}
	            	if( is != null ) {
	            		is.close();
		            	is = null;
	            	}
	            	if( conn != null ) {
		            	conn.disconnect();
		            	conn = null;
	            	}
				} catch( Exception e ) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	private String downloadHttps( String path ) {
		String result = "";
		
		// Check
		if( path == null || "".equals( path.trim() ) ) {
			// nothing to download
		} else if( !path.contains(".") ) {
			// no extension to name the file by
		} else {
			URL url = null;
			HttpsURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				// File
				url = new URL(path);
				String extension = extensionOf( url );
				// Open Connection
				conn = (HttpsURLConnection)url.openConnection();
				// Config
				conn.setConnectTimeout( 15000 );
				conn.setReadTimeout( 7500 );
				conn.connect(); // Connect
				is = conn.getInputStream();
				if( is != null ) {
					File folder = null;
					if( storageMode == 1 ) {
						// Download
						folder = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS );
					} else if( storageMode == 2 ) {
						// Data
						folder = context.getFilesDir();
					} else {
						// App Folder
						folder = context.getDir( context.getString(AppResourceIds.StringIds.app_directory), Context.MODE_PRIVATE );
					}
					File fileO = null;
					if( folder != null && ( folder.mkdir() || folder.isDirectory() ) ) {
						fileO = new File( folder, "remoteFile."+extension );
						fos = new FileOutputStream(fileO);
						if( fos != null ) {
							byte[] buffer = new byte[1024];
							// Unlike the plain HTTP path, this writes each chunk straight to the
							// file without holding the whole body in memory.
							while(true) {
								int read = is.read(buffer);
								if( read != -1 ) {
									fos.write(buffer, 0, read);
								} else {
									break;
								}
							}
						}
					} else {
						fileO = null;
					}
					// Check
					if( fileO != null ) {
						result = Uri.fromFile( fileO ).toString();
					} else {
						result = "";
					}
				}
			} catch( Exception e ) {
				e.printStackTrace();
			} finally {
				try {
					if( fos != null ) {
						fos.close();
						fos = null;
					}
					if( is != null ) {
						is.close();
						is = null;
					}
					if( conn != null ) {
						conn.disconnect();
						conn = null;
					}
				} catch( Exception e ) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * Any URL containing "https:" anywhere, in any case, takes the HTTPS path. Every other URL is
	 * cast to HttpURLConnection, so other schemes fail the cast inside the try and return "".
	 */
	protected String download( String... params ) {
		String result = "";
		if( params == null || params.length <= 0 || params[0] == null || "".equals(params[0].trim()) ) {
			result = "";
		} else if( params[0].toLowerCase().contains("https:") ) {
			result = downloadHttps( params[0] );
		} else {
			result = downloadHttp( params[0] );
		}
		return result;
	}
	
	@Override
	protected Object doInBackground( Object[] params ) {
		// execute() on this raw task always passes an Object[], even for string arguments, so the
		// elements are copied into a String[]; callers must pass strings.
		return this.download( Arrays.copyOf( params, params.length, String[].class ) );
	}

}
