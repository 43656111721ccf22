/*
 * Checks three text helpers against exact strings: two-decimal padding of salaries, year-first
 * post dates turned month-first, and the first phone number found in a text.
 */
package com.dranetro.gsimobilewslib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The salary, post date and phone texts of the result list and the feedback alert.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

	@Test
	public void salariesArePaddedToTwoDecimalsOnlyWhenAsked() {
		assertEquals("3.50", NumberFormatter.formatDecimal(3.5f, true));
		assertEquals("3.25", NumberFormatter.formatDecimal(3.25f, true));
		assertEquals("3.5", NumberFormatter.formatDecimal(3.5f, false));
	}

	@Test
	public void postDatesTurnFromYearFirstToMonthFirst() {
		assertEquals("01/02/2020", DateUtils.reorderDate("2020-01-02", true, true));
		// A false last flag drops the day; a date already month-first comes back as it is.
		assertEquals("01/2020", DateUtils.reorderDate("2020-01-02", true, false));
		assertEquals("01/02/2020", DateUtils.reorderDate("01/02/2020", true, true));
	}

	@Test
	public void firstPhoneNumberInAText() {
		assertEquals("(512)555-1234", PhoneNumberParser.findPhoneNumber("Call (512)555-1234 or 512-555-9999."));
		assertEquals("512555 9999", PhoneNumberParser.findPhoneNumber("Call 512555 9999."));
		// A bare area code followed by a space is not matched, so this text yields null.
		assertNull(PhoneNumberParser.findPhoneNumber("Call 512 555-1234."));
		assertNull(PhoneNumberParser.findPhoneNumber(" "));
	}
}
