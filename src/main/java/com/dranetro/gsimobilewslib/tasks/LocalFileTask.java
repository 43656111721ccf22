/*
 * Looks up a file by name in one of three storage folders off the main thread and describes it in
 * an AttachmentInfo. The constructor's mode picks the folder, and the first string passed to
 * execute is the file name.
 */
package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.dranetro.gsimobilewslib.AppResourceIds;
import com.dranetro.gsimobilewslib.model.AttachmentInfo;

import java.io.File;
import java.util.Arrays;

public class LocalFileTask extends AsyncTask {
	
	private Context context = null;
	/**
	 * 1 selects the public Downloads folder and 2 the app's files directory. Any other value
	 * selects a private app directory named by the app_directory string resource.
	 */
	private int mode = 0;
	
	public LocalFileTask( Context context, int mode ) {
		this.context = context;
		this.mode = mode;
	}
	
	protected AttachmentInfo loadFile(String... params) {		
		AttachmentInfo info = new AttachmentInfo();
		File file = null;
		File dir = null;
		try {
			switch( mode ) {
			case 1:
				// Download
				dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				// mkdir returns false for a folder that already exists, so isDirectory covers that
				// case.
				if( dir != null && ( dir.mkdir() || dir.isDirectory() ) ) {
					file = new File( dir, params[0] );
				}
				break;
			case 2:
				// Data
				dir = context.getFilesDir();
				if( dir != null && ( dir.mkdir() || dir.isDirectory() ) ) {
					file = new File( dir, params[0] );
				}
				break;
			default:
				// App Folder
				dir = context.getDir( context.getString(AppResourceIds.StringIds.app_directory), Context.MODE_PRIVATE );
				if( dir != null && ( dir.mkdir() || dir.isDirectory() ) ) {
					file = new File( dir, params[0] );
				}
				break;
			}
			// Check
			if( file != null && file.exists() ) {
				info.setExists( file.exists() );
				info.setByteLength(file.length());
				info.setPath( file.getPath() );
				info.setAbsPath( file.getAbsolutePath() );
				info.setUri( Uri.fromFile(file) );
				if( file.getName() != null && file.getName().contains(".") ) {
					// The extension is the text after the last dot. The checks lower-case it but
					// the fallback keeps its case, e.g. "a.PDF" gives "application/pdf" and
					// "notes.txt" gives "application/txt"; .docx also maps to
					// "application/msword".
					String extension = file.getName().substring(file.getName().lastIndexOf(".")+1, file.getName().length() );
					if( "pdf".equals(extension.toLowerCase()) ) {
						info.setMimeType( "application/pdf" );
					} else if( "doc".equals(extension.toLowerCase()) ) {
						info.setMimeType( "application/msword" );
					} else if( "docx".equals(extension.toLowerCase()) ) {
						info.setMimeType( "application/msword" );
					} else if( "rtf".equals(extension.toLowerCase()) ) {
						info.setMimeType( "text/rtf" );
					} else {
						info.setMimeType( "application/"+extension );
					}
				}
			}
		} catch( Exception e ) {
			e.printStackTrace();
		}
		// A missing file, a missing name argument or any exception returns the info as newly built
		// or partly filled.
		return info;
	}
	
	@Override
	protected Object doInBackground( Object[] params ) {
		// execute() on this raw task always passes an Object[], even for string arguments, so the
		// elements are copied into a String[]; callers must pass strings.
		return this.loadFile( Arrays.copyOf( params, params.length, String[].class ) );
	}
}
