/*
 * Checks StateLookup against the application's real resources and assets under Robolectric; every
 * call takes the context to read them. Names are matched to codes, a zip's state comes from its
 * first two digits, and the per-state place lists are loaded for the state asked for.
 */
package com.dranetro.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * State codes from names, the state of a zip and the state's place lists, read from the app's
 * resources and the assets cities/, counties/, zips/ and orphan_zip_list/.
 */
@RunWith(RobolectricTestRunner.class)
public class StateLookupTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void stateCodeFromCodeOrNameInAnyCase() {
		assertEquals(56, StateLookup.getStates(context).length);
		// Input is trimmed and matched without regard to case, against either the code or the full
		// name.
		assertEquals("TX", StateLookup.findStateCode(context, " tx "));
		assertEquals("TX", StateLookup.findStateCode(context, "texas"));
		assertEquals("DC", StateLookup.findStateCode(context, "District of Columbia"));
		assertNull(StateLookup.findStateCode(context, "Narnia"));
		// Blank or unknown input gives null rather than the app's default state.
		assertNull(StateLookup.findStateCode(context, " "));
	}

	@Test
	public void stateOfAZipByItsFirstTwoDigitsElseTheAppDefault() {
		// Only the two-digit prefix is used: 78 and 10.
		assertEquals("TX", StateLookup.getStateForZipPrefix(context, "78701"));
		assertEquals("NY", StateLookup.getStateForZipPrefix(context, "10001"));
		// the first line of a two-digit block wins: 201 is Virginia, but 200 is listed first
		assertEquals("DC", StateLookup.getStateForZipPrefix(context, "20147"));
		// 09 (military mail) is not listed; short input is not looked up
		String fallback = context.getString(com.dranetro.common.ResourceIds.StringIds.app_state_default);
		// The default is pinned to TX so that the fallback assertions below test something
		// definite.
		assertEquals("TX", fallback);
		assertEquals(fallback, StateLookup.getStateForZipPrefix(context, "09012"));
		// Two characters are too short to be looked up, so the default is returned.
		assertEquals(fallback, StateLookup.getStateForZipPrefix(context, "10"));
	}

	@Test
	public void placeListsOfTheDefaultState() {
		List<String> cities = Arrays.asList(StateLookup.getCities(context, "TX"));
		assertTrue(cities.contains("Austin") && cities.contains("El Paso"));
		String[] counties = StateLookup.getCounties(context, "TX");
		// the county spinner's first entry is the empty "no county" choice
		assertEquals("", counties[0]);
		assertEquals(255, counties.length);
		assertTrue(Arrays.asList(counties).contains("Travis"));
		assertTrue(Arrays.asList(StateLookup.getZips(context, "TX")).contains("78701"));
		// a state without lists gives empty ones, and the cache follows the state asked for
		assertArrayEquals(new String[0], StateLookup.getCities(context, "ZZ"));
		// After the empty ZZ lists, asking for TX again must reload the lists, not return the
		// cached empty array.
		assertTrue(StateLookup.getCities(context, "TX").length > 1000);
	}
}
