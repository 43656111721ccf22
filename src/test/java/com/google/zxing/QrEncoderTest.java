package com.google.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scan card's QR code: a square of the asked size that reads back as the card data, the
 * third of ScanData's strings.
 */
@RunWith(RobolectricTestRunner.class)
public class QrEncoderTest {

	@Test
	public void encodesTheCardDataAsASquareCode() throws Exception {
		n encoder = new n(300, false);
		encoder.a(new String[] { "Text", "NOTE_KEY", "XY|12345" });
		Bitmap bitmap = encoder.a();
		assertEquals(300, bitmap.getWidth());
		assertEquals(300, bitmap.getHeight());

		int[] pixels = new int[300 * 300];
		bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
		assertEquals("XY|12345", new QRCodeReader().decode(image).getText());
	}

	@Test
	public void noCardDataGivesNoCode() throws Exception {
		n encoder = new n(300, false);
		encoder.a(new String[] { "Text", "NOTE_KEY", "" });
		assertNull(encoder.a());
	}
}
