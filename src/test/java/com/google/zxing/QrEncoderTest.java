/*
 * Checks that a QRCodeEncoder built with 300 and false gives a null bitmap when only the third
 * content string is empty.
 */
package com.google.zxing;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scan card's QR code when the card data, the third of ScanData's strings, is empty (the code
 * for a card with data is read back in AccountJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class QrEncoderTest {

	@Test
	public void noCardDataGivesNoCode() throws Exception {
		QRCodeEncoder encoder = new QRCodeEncoder(300, false);
		// The first two strings are filled, so the null result can only come from the empty third
		// one.
		encoder.setContents(new String[] { "Text", "NOTE_KEY", "" });
		assertNull(encoder.encodeAsBitmap());
	}
}
