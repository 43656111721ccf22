/*
 * Calls InputFormatter's static helpers directly, without an Android runtime. buildCacheKey and
 * buildRequestKey must produce the same key, so a SearchCriteria and its SearchRequest land on one
 * cache entry. formatByType chooses its rule from the int type: the assertions show 7 for phone
 * numbers, 6 for dates and 8 for amounts. Whenever the value cannot be rebuilt, it returns "".
 */
package com.dranetro.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetro.common.search.SearchCriteria;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

import org.junit.Test;

/**
 * The search-field and answer rules as the search screens and mobile apply use them: the cache
 * key of a search, and the checks that reformat a typed date, phone number or amount.
 */
public class InputFormatterTest {

	@Test
	public void searchKeyTrimsLowercasesAndMarksBlankFieldsTheSameForCriteriaAndRequest() {
		SearchCriteria criteria = new SearchCriteria();
		criteria.setCity(" Austin ");
		criteria.setState("TX");
		criteria.setZip(" ");
		criteria.setRadius(25);
		SearchRequest request = new SearchRequest();
		request.setCity(" Austin ");
		request.setState("TX");
		request.setRadius(25);

		// Trace: " Austin " is trimmed and lowercased to austin, and TX becomes tx. The blank zip
		// becomes xnoval and the missing keywords become no_keywords. Radius 25 is added, and the
		// parts are joined by underscores.
		assertEquals("austin_tx_xnoval_no_keywords_25", InputFormatter.buildCacheKey(criteria));
		// The request never had a zip set, while the criteria had " ", yet both produce xnoval.
		assertEquals(InputFormatter.buildCacheKey(criteria), InputFormatter.buildRequestKey(request));

		request.setKeywords("Nurse Aide");
		// The keywords are lowercased, but their inner space is kept.
		assertEquals("austin_tx_xnoval_nurse aide_25", InputFormatter.buildRequestKey(request));
		// A null request gives an empty key rather than an exception.
		assertEquals("", InputFormatter.buildRequestKey(null));
	}

	@Test
	public void phoneNumbersAreRebuiltFromDigitsOrCleared() {
		// Ten digits become (ddd)ddd-dddd whether they are typed bare, with dashes, or already
		// formatted.
		assertEquals("(512)555-1234", InputFormatter.formatByType("5125551234", 7));
		assertEquals("(512)555-1234", InputFormatter.formatByType("512-555-1234", 7));
		assertEquals("(512)555-1234", InputFormatter.formatByType("(512)555-1234", 7));
		// a shorter number keeps each digit typed
		assertEquals("(555)123-4", InputFormatter.formatByType("5551234", 7));
		// all three marks present but not a number: nothing can be rebuilt
		assertEquals("", InputFormatter.formatByType("(512)55-12x4", 7));
		// Digits separated by spaces are cleared, unlike digits separated by dashes.
		assertEquals("", InputFormatter.formatByType("512 555 1234", 7));
		assertEquals("", InputFormatter.formatByType(null, 7));

		// isPhoneNumber accepts only the formatted shape, not bare digits.
		assertTrue(InputFormatter.isPhoneNumber("(512)555-1234"));
		assertFalse(InputFormatter.isPhoneNumber("5125551234"));
	}

	@Test
	public void datesGetSlashesByLengthAndOtherInputIsCleared() {
		// Slashes go after the month and the day for 8, 6 or 4 digits. A value already formatted
		// with 10 characters passes through unchanged.
		assertEquals("01/02/2020", InputFormatter.formatByType("01022020", 6));
		assertEquals("01/02/20", InputFormatter.formatByType("010220", 6));
		assertEquals("01/02", InputFormatter.formatByType("0102", 6));
		assertEquals("01/02/2020", InputFormatter.formatByType("01/02/2020", 6));
		// A one-digit month or day is cleared, even when slashes are present.
		assertEquals("", InputFormatter.formatByType("1/2/2020", 6));
		assertEquals("", InputFormatter.formatByType("01a2", 6));

		assertTrue(InputFormatter.isValidDate("12/31/1999"));
		assertFalse(InputFormatter.isValidDate("12-31-1999"));
	}

	@Test
	public void amountsGetADollarSignAndCentsOrAreCleared() {
		// A whole number gets ".00", but a typed decimal such as 12.5 is not padded. A leading $
		// is not doubled.
		assertEquals("$5.00", InputFormatter.formatByType("5", 8));
		assertEquals("$12.5", InputFormatter.formatByType("12.5", 8));
		assertEquals("$12.50", InputFormatter.formatByType("$12.50", 8));
		assertEquals("", InputFormatter.formatByType("abc", 8));
		// other input types pass the value through, with null as ""
		assertEquals("abc", InputFormatter.formatByType("abc", 1));
		assertEquals("", InputFormatter.formatByType(null, 1));
	}

	@Test
	public void fieldChecks() {
		// The second assertion shows that a domain without a dot is rejected.
		assertTrue(InputFormatter.isValidEmail("a.b+c@example.org"));
		assertFalse(InputFormatter.isValidEmail("a.b@example"));

		// a zip-like location has 3 to 10 digits that fit an int
		assertTrue(InputFormatter.isNumeric("78701"));
		assertFalse(InputFormatter.isNumeric("78"));
		// Ten digits exceed the int maximum of 2147483647, so the value fails even though its
		// length is allowed.
		assertFalse(InputFormatter.isNumeric("9999999999"));

		// Only the digits are removed, so the space before the zip remains.
		assertEquals("Austin, TX ", InputFormatter.removeDigits("Austin, TX 78701"));
		assertTrue(InputFormatter.isAllDigits("0123"));
		// A space makes isAllDigits false.
		assertFalse(InputFormatter.isAllDigits("01 23"));
	}
}
