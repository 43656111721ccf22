/*
 * Checks AddressFormatter's static text builders on an OfficeLocation made by office(). Its name
 * and street carry stray spaces, so the assertions also show where trimming happens and where it
 * does not.
 */
package com.dranetro.common.utils.helpers;

import static org.junit.Assert.assertEquals;

import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;

import org.junit.Test;

/**
 * Office addresses as the office list and the slide menu show them, and the distance text.
 */
public class AddressFormatterTest {

	private static OfficeLocation office(String city, String state, String zip) {
		OfficeLocation office = new OfficeLocation();
		office.setOfficeName(" North Office ");
		office.setAddress1("1 Main St ");
		office.setCity(city);
		office.setState(state);
		office.setZip(zip);
		office.setPhone("512-555-1234");
		office.setEmail("north@example.org");
		return office;
	}

	@Test
	public void addressLinesWithTheChosenParts() {
		// The three flags add the name, phone and email lines. The first call asks for name and
		// phone, the second for email only. Name and street are trimmed, and with a zip present
		// the city line ends in a trailing space.
		assertEquals("North Office\n1 Main St\nAustin, TX, 78701 \n512-555-1234",
				AddressFormatter.formatAddress(office("Austin", "TX", "78701"), true, true, false));
		assertEquals("1 Main St\nAustin, TX, 78701 \nnorth@example.org",
				AddressFormatter.formatAddress(office("Austin", "TX", "78701"), false, false, true));
		// A null office gives "".
		assertEquals("", AddressFormatter.formatAddress(null, true, true, true));
	}

	@Test
	public void aMissingCityStateOrZipDropsOnlyItself() {
		// A blank, null or empty city, state or zip is dropped together with its comma. With all
		// three missing, only the street line remains, with no newline.
		assertEquals("1 Main St\nAustin, TX", AddressFormatter.formatAddress(office("Austin", "TX", " "), false, false, false));
		assertEquals("1 Main St\nTX, 78701", AddressFormatter.formatAddress(office(null, "TX", "78701"), false, false, false));
		assertEquals("1 Main St\nAustin, 78701", AddressFormatter.formatAddress(office("Austin", "", "78701"), false, false, false));
		assertEquals("1 Main St\n78701", AddressFormatter.formatAddress(office(null, null, "78701"), false, false, false));
		assertEquals("1 Main St", AddressFormatter.formatAddress(office(null, null, null), false, false, false));
	}

	@Test
	public void oneLineSkipsNullParts() {
		// The untrimmed street keeps its trailing space, hence the double space. The remaining
		// parts are joined by single spaces, and null parts are skipped.
		assertEquals("1 Main St  Austin TX 78701", AddressFormatter.formatOneLine(office("Austin", "TX", "78701")));
		assertEquals("1 Main St  TX ", AddressFormatter.formatOneLine(office(null, "TX", null)));
		assertEquals("", AddressFormatter.formatOneLine(null));
	}

	/**
	 * The two points differ by exactly one degree of latitude at the same longitude.
	 */
	@Test
	public void distanceInMilesCutToTwoDecimals() {
		// one degree of latitude is 69.0934... miles
		assertEquals("69.09", AddressFormatter.formatDistance(30.0, -97.0, 31.0, -97.0));
	}
}
