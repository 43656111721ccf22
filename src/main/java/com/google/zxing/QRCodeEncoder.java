/*
 * Draws the third string of an array as a square QR code. setContents keeps that string;
 * encodeAsBitmap has zxing's MultiFormatWriter turn it into a BitMatrix, then copies each module
 * into an ARGB pixel array and a Bitmap. Call setContents before encodeAsBitmap, or there is
 * nothing to draw and null comes back.
 */
package com.google.zxing;

import java.util.EnumMap;
import java.util.Map;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

/**
 * The app-side QR encoder that ScanCardDialog calls: it takes the strings of
 * ScanData.asArray() (display title, key, data) and draws the data as a square QR code bitmap
 * with zxing core.
 */
public final class QRCodeEncoder {

	/**
	 * Both colors are opaque (alpha 0xFF), so the bitmap has no transparent pixels.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000;

	/**
	 * The requested width and height in pixels; zxing returns a larger matrix when the code needs
	 * more room than this, which is why the drawing reads the size from the result.
	 */
	private final int dimension;
	private String contents = null;

	/**
	 * useVCard picks vCard over MECARD for contact data; the scan card encodes plain text, so
	 * it has no effect here.
	 */
	public QRCodeEncoder(int dimension, boolean useVCard) {
		this.dimension = dimension;
	}

	/**
	 * Sets what to encode from {title, key, data}: the data is the QR payload, the title and
	 * key only describe it. Missing entries leave nothing to encode.
	 */
	public void setContents(String[] data) {
		// An array shorter than three, such as {title, key}, sets null and clears any earlier
		// contents.
		contents = data != null && data.length > 2 ? data[2] : null;
	}

	/**
	 * Encodes the data as a dimension x dimension bitmap, black modules on white; null when
	 * there is no data.
	 */
	public Bitmap encodeAsBitmap() throws WriterException {
		if (contents == null || contents.isEmpty()) {
			return null;
		}
		Map<EncodeHintType, Object> hints = null;
		// Pure ASCII text uses zxing's default character set, ISO-8859-1; text with any char above
		// 0x7F gets a UTF-8 hint so it is encoded as UTF-8.
		if (!isAscii(contents)) {
			hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		}
		// Null hints are accepted; when the text is too long for a QR code, encode throws
		// WriterException, which this method passes on.
		BitMatrix result = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
		int width = result.getWidth();
		int height = result.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// The layout is row by row: pixel (x, y) sits at y * width + x, the order setPixels
			// expects with a stride of width.
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	private static boolean isAscii(String text) {
		for (int i = 0; i < text.length(); i++) {
			// One char above 0x7F, such as é (U+00E9), ends the scan early.
			if (text.charAt(i) > 0x7F) {
				return false;
			}
		}
		return true;
	}
}
