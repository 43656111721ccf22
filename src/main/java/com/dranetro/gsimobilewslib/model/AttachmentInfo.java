/*
 * A mutable holder filled through setters. path and absPath have no getters and are read back only
 * by toString.
 */
package com.dranetro.gsimobilewslib.model;

import android.net.Uri;

/**
 * Describes a local file: whether it exists, its size, paths, URI and MIME type. Every value stays
 * at its default until LocalFileTask finds the file.
 */
public class AttachmentInfo {

	/**
	 * With these defaults a fresh instance has a null uri, so IntentUtils.previewDocument skips it
	 * and falls back to the URL.
	 */
	private boolean exists = false;
	private long byteLength = 0L;
	private String path = null;
	private String absPath = null;
	private Uri uri = null;
	private String mimeType = null;

	/** Constructor */
	public AttachmentInfo() {  }

	public boolean isExists() {
		return exists;
	}

	public void setExists(boolean exists) {
		this.exists = exists;
	}

	public long getByteLength() {
		return byteLength;
	}

	public void setByteLength(long byteLength) {
		this.byteLength = byteLength;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setAbsPath(String absPath) {
		this.absPath = absPath;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * Null fields print as "null", as in "...AttachmentInfo[exists=false, byteLength=0, path=null,
	 * ...]".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName());
		sb.append("[exists=");      sb.append(exists);
		sb.append(", byteLength="); sb.append(byteLength);
		sb.append(", path=");       sb.append(path);
		sb.append(", absPath=");    sb.append(absPath);
		sb.append(", uri=");        sb.append(uri);
		sb.append(", mimeType=");   sb.append(mimeType);
		sb.append("]");
		return sb.toString();
	}
}
