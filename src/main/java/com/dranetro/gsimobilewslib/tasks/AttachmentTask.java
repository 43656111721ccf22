package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;

import com.dranetro.gsimobilewslib.exception.ErrorHandler;
import com.dranetro.gsimobilewslib.AppResourceIds.StringIds;
import com.dranetro.gsimobilewslib.services.VcsManager;
import com.dranetro.gsimobilewslib.services.requests.mobileapply.ApplicationIdRequest;
import com.dranetro.gsimobilewslib.services.responses.HttpResponse;
import com.dranetro.gsimobilewslib.services.responses.mobileapply.AttachmentResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Fetches the resume document for the first request and saves its content as a file in the
 * directory chosen by storageType. On success, the file URI is set on the response.
 */
public class AttachmentTask extends AsyncTask<ApplicationIdRequest, Integer, AttachmentResponse> {
	private int storageType = 0;
	private Context context = null;
	
	public AttachmentTask(Context context, int storageType) {
		this.context = context;
		
		// override default storage type if passed
		this.storageType = storageType;
	}
	
	private File resolveStorageDirectory() {
		File dir = null;
		
		// Storage type 0 and any unlisted value fall through to the private app directory.
		switch (this.storageType) {
		case 1: // public downloads directory
			dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			break;
		case 2: // app data files directory
			dir = context.getFilesDir();
			break;
		default: // private app directory
			dir = context.getDir(context.getString(StringIds.app_directory), Context.MODE_PRIVATE);
		}
		
		return dir;
	}
	
	// save attachment content as a file in the storage directory
	private void saveAttachment(AttachmentResponse attachmentResponse) {
		// Nothing is saved unless both the data and the file name are non-blank.
		if (attachmentResponse.getData() != null && !"".equals(attachmentResponse.getData().trim())
				&& attachmentResponse.getName4() != null && !"".equals(attachmentResponse.getName4().trim())) {
			File path = resolveStorageDirectory();
			File file = null;
			
			// mkdir creates only the last path level, and an existing directory passes through
			// isDirectory.
			if (path.mkdir() || path.isDirectory()) {
				if (attachmentResponse.getFileExtension() != null && !"".equals(attachmentResponse.getFileExtension().trim())) {
					// Name and extension are joined directly, so the extension must carry its own
					// dot, e.g. "resume" + ".pdf".
					file = new File(path, attachmentResponse.getName4() + attachmentResponse.getFileExtension());
					
					try {
						byte[] data = decodeContent(attachmentResponse.getData());
				
						// write the file contents read from service
						if (data != null && isInsideDirectory(path, file)) { // if attachment body exists and stays in the storage directory
							FileOutputStream fos = new FileOutputStream(file);
				
							if (fos != null) {
								fos.write(data); // save content to file as bytes
						
								// finish writing to file and close the stream
								fos.flush();
								fos.close();
						
								// return the system path to the attachment binary
								if (file != null) {
									attachmentResponse.setUriString(Uri.fromFile(file).toString());
								}
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Compares canonical paths, so ".." segments or links in the name cannot land the file outside
	 * dir. The separator is appended so that a base of "/data/app" does not match "/data/app2/x".
	 */
	private boolean isInsideDirectory(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		String target = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}
	
	/**
	 * Malformed base-64 makes Base64.decode throw IllegalArgumentException. saveAttachment catches
	 * it, and then no file or URI is set.
	 */
	private byte[] decodeContent(String content) throws UnsupportedEncodingException {
		// content needs to be decoded as base-64 first
		byte[] data = Base64.decode(content, Base64.DEFAULT);
		
		if (data == null) { // fallback
			data = content.getBytes("UTF-8"); // use the raw bytes
		}
		
		return data;
	}
	
	protected AttachmentResponse doInBackground(ApplicationIdRequest... requests) {
		AttachmentResponse response = null;
		
		try {
			response = VcsManager.getResumeDocument(requests[0]);
			
			// Only a non-null service result is saved, and a null result becomes an empty
			// response.
			if (response != null) {
				saveAttachment(response);
			} else { // avoid null pointer exception
				response = new AttachmentResponse();
			}
		} catch (Exception e) {
			e.printStackTrace();
			response = new AttachmentResponse();
			HttpResponse httpResponse = new HttpResponse();
			ErrorHandler.fillError(httpResponse, e);
			response.setHttpResponse(httpResponse);
		}
		
		return response;
	}
}
