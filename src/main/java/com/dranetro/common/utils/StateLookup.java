/*
 * Resolves US state codes from typed names or codes, and serves per-state city, county and zip
 * lists read from text assets. getStates builds the code/name pairs once from string resources and
 * keeps them in a static field, and findStateCode scans that array. getCities, getCounties and
 * getZips each keep a one-entry static cache holding the last state asked for and its lines,
 * rereading through readAssetLines only when a different state is requested. getStateForZipPrefix
 * scans a separate asset list that maps zip prefixes to codes, and falls back to the app's default
 * state resource.
 */
package com.dranetro.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.model.KeyValuePair;
import com.dranetro.common.model.StringArrayHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 *
 * Description: Provides lookup of states tied to 
 * their state code abbreviations; also includes a simplistic
 * caching strategy on autocomplete data
 * 
 */
public class StateLookup {
	
		//state code - state name pairs
	private static KeyValuePair[] states = null;
	
		//auto complete data for the UI
	private static StringArrayHolder cities = null;
	/**
	 * Like cities, each holder keeps only one state's lines; asking for another state replaces the
	 * holder instead of adding to it.
	 */
	private static StringArrayHolder counties = null;
	private static StringArrayHolder zips = null;
	
		/**
		 * Search state name and code <code>KeyValuePairs</code>
		 * for a matching value
		 * @return the matching state code, or null if none matches
		 */
	public static final String findStateCode(Context cxt, String stateVal) {
		// Stays null when nothing matches, so callers get null for an unknown state.
		String  val = null;
		
			// Null or blank input skips the scan entirely and returns null.
			if(stateVal != null && !"".equals(stateVal.trim())) {
				// The first call builds and caches the array using resource strings from this
				// Context.
				KeyValuePair[] states = getStates(cxt);
			
					//look either way for a match (name or code)
				for(KeyValuePair pair : states) {
						// Trimmed input is compared case-insensitively against both the code and
						// the resource name, so "ca " and the resolved name for CA both match the
						// CA pair.
						if(pair != null &&
							stateVal.trim().equalsIgnoreCase(pair.getKey()) ||
							stateVal.trim().equalsIgnoreCase(pair.getValue())) {
							// The code is returned whichever side matched, and break keeps the
							// first match in array order.
							val = pair.getKey();
							break;
						}
				}
			}
			
		return val;
	}
	
		/*
		 * 
		 * State codes paired with their resource names; built once and cached
		 * 
		 */
	public static KeyValuePair[] getStates(Context cxt) {
		// Once built, the array is returned for every later call, so names resolved through the
		// first Context are reused even when a different Context is passed.
		if(StateLookup.states != null) {
			return StateLookup.states;
		}
		
		// The array order is the order findStateCode scans in, and territory codes such as AS, GU,
		// MP, PR, VI and DC sit among the state codes.
		StateLookup.states = new KeyValuePair[] {
			new KeyValuePair("AL", AppUtils.getResourceString(cxt, ResourceIds.StringIds.AL)),
			new KeyValuePair("AK", AppUtils.getResourceString(cxt, ResourceIds.StringIds.AK)),
			new KeyValuePair("AS", AppUtils.getResourceString(cxt, ResourceIds.StringIds.AS)),
			new KeyValuePair("AZ", AppUtils.getResourceString(cxt, ResourceIds.StringIds.AZ)),
			new KeyValuePair("AR", AppUtils.getResourceString(cxt, ResourceIds.StringIds.AR)),
			new KeyValuePair("CA", AppUtils.getResourceString(cxt, ResourceIds.StringIds.CA)),
			new KeyValuePair("CO", AppUtils.getResourceString(cxt, ResourceIds.StringIds.CO)),
			new KeyValuePair("CT", AppUtils.getResourceString(cxt, ResourceIds.StringIds.CT)),
			new KeyValuePair("DE", AppUtils.getResourceString(cxt, ResourceIds.StringIds.DE)),
			new KeyValuePair("DC", AppUtils.getResourceString(cxt, ResourceIds.StringIds.DC)),
			new KeyValuePair("FL", AppUtils.getResourceString(cxt, ResourceIds.StringIds.FL)),
			new KeyValuePair("GA", AppUtils.getResourceString(cxt, ResourceIds.StringIds.GA)),
			new KeyValuePair("GU", AppUtils.getResourceString(cxt, ResourceIds.StringIds.GU)),
			new KeyValuePair("HI", AppUtils.getResourceString(cxt, ResourceIds.StringIds.HI)),
			new KeyValuePair("ID", AppUtils.getResourceString(cxt, ResourceIds.StringIds.ID)),
			new KeyValuePair("IL", AppUtils.getResourceString(cxt, ResourceIds.StringIds.IL)),
			new KeyValuePair("IN", AppUtils.getResourceString(cxt, ResourceIds.StringIds.IN)),
			new KeyValuePair("IA", AppUtils.getResourceString(cxt, ResourceIds.StringIds.IA)),
			new KeyValuePair("KS", AppUtils.getResourceString(cxt, ResourceIds.StringIds.KS)),
			new KeyValuePair("KY", AppUtils.getResourceString(cxt, ResourceIds.StringIds.KY)),
			new KeyValuePair("LA", AppUtils.getResourceString(cxt, ResourceIds.StringIds.LA)),
			new KeyValuePair("ME", AppUtils.getResourceString(cxt, ResourceIds.StringIds.ME)),
			new KeyValuePair("MD", AppUtils.getResourceString(cxt, ResourceIds.StringIds.MD)),
			new KeyValuePair("MA", AppUtils.getResourceString(cxt, ResourceIds.StringIds.MA)),
			new KeyValuePair("MI", AppUtils.getResourceString(cxt, ResourceIds.StringIds.MI)),
			new KeyValuePair("MN", AppUtils.getResourceString(cxt, ResourceIds.StringIds.MN)),
			new KeyValuePair("MS", AppUtils.getResourceString(cxt, ResourceIds.StringIds.MS)),
			new KeyValuePair("MO", AppUtils.getResourceString(cxt, ResourceIds.StringIds.MO)),
			new KeyValuePair("MT", AppUtils.getResourceString(cxt, ResourceIds.StringIds.MT)),
			new KeyValuePair("NE", AppUtils.getResourceString(cxt, ResourceIds.StringIds.NE)),
			new KeyValuePair("NV", AppUtils.getResourceString(cxt, ResourceIds.StringIds.NV)),
			new KeyValuePair("NH", AppUtils.getResourceString(cxt, ResourceIds.StringIds.NH)),
			new KeyValuePair("NJ", AppUtils.getResourceString(cxt, ResourceIds.StringIds.NJ)),
			new KeyValuePair("NM", AppUtils.getResourceString(cxt, ResourceIds.StringIds.NM)),
			new KeyValuePair("NY", AppUtils.getResourceString(cxt, ResourceIds.StringIds.NY)),
			new KeyValuePair("NC", AppUtils.getResourceString(cxt, ResourceIds.StringIds.NC)),
			new KeyValuePair("ND", AppUtils.getResourceString(cxt, ResourceIds.StringIds.ND)),
			new KeyValuePair("MP", AppUtils.getResourceString(cxt, ResourceIds.StringIds.MP)),
			new KeyValuePair("OH", AppUtils.getResourceString(cxt, ResourceIds.StringIds.OH)),
			new KeyValuePair("OK", AppUtils.getResourceString(cxt, ResourceIds.StringIds.OK)),
			new KeyValuePair("OR", AppUtils.getResourceString(cxt, ResourceIds.StringIds.OR)),
			new KeyValuePair("PA", AppUtils.getResourceString(cxt, ResourceIds.StringIds.PA)),
			new KeyValuePair("PR", AppUtils.getResourceString(cxt, ResourceIds.StringIds.PR)),
			new KeyValuePair("RI", AppUtils.getResourceString(cxt, ResourceIds.StringIds.RI)),
			new KeyValuePair("SC", AppUtils.getResourceString(cxt, ResourceIds.StringIds.SC)),
			new KeyValuePair("SD", AppUtils.getResourceString(cxt, ResourceIds.StringIds.SD)),
			new KeyValuePair("TN", AppUtils.getResourceString(cxt, ResourceIds.StringIds.TN)),
			new KeyValuePair("TX", AppUtils.getResourceString(cxt, ResourceIds.StringIds.TX)),
			new KeyValuePair("UT", AppUtils.getResourceString(cxt, ResourceIds.StringIds.UT)),
			new KeyValuePair("VT", AppUtils.getResourceString(cxt, ResourceIds.StringIds.VT)),
			new KeyValuePair("VA", AppUtils.getResourceString(cxt, ResourceIds.StringIds.VA)),
			new KeyValuePair("VI", AppUtils.getResourceString(cxt, ResourceIds.StringIds.VI)),
			new KeyValuePair("WA", AppUtils.getResourceString(cxt, ResourceIds.StringIds.WA)),
			new KeyValuePair("WV", AppUtils.getResourceString(cxt, ResourceIds.StringIds.WV)),
			new KeyValuePair("WI", AppUtils.getResourceString(cxt, ResourceIds.StringIds.WI)),
			new KeyValuePair("WY", AppUtils.getResourceString(cxt, ResourceIds.StringIds.WY))
			
		};
		
		return StateLookup.states;
	}
	
		//reads every line of the asset file subdir + stateCode + ".txt"
		private static String[] readAssetLines(Context cxt, String stateCode, String subdir) {
			// A null stateCode returns null rather than an empty array.
			String[] values = null;
			
			if(stateCode != null) {
				ArrayList<String> lines = new ArrayList<String>();
				
				InputStream is = null;
				BufferedReader reader = null;
				
				try {			
					is = cxt.getAssets().open(subdir+stateCode+".txt");
					reader = new BufferedReader(new InputStreamReader(is));
					String line = null;
					
					while((line = reader.readLine()) != null) {
							if(line != null)
								lines.add(line);
					}
				}
				catch(IOException e) {
					// Lines read before the failure are kept, so a missing asset ends in an empty
					// array, not null.
					e.printStackTrace();
				}
				finally {
					try {
						// The stream and the reader are closed one after the other inside a single
						// try.
						if(is != null) {
							is.close();
						}
						if(reader != null) {
							reader.close();
						}
					}
					catch(Exception ee) {
						ee.printStackTrace();
					}
				}
				// Sized to the list so the returned array holds exactly the lines that were read.
				values = lines.toArray(new String[lines.size()]);
			}
			return values;
		}
			
		
		public static String[] getCities(Context cxt, String state) {
			// TextUtils.equals treats two nulls as equal and is case-sensitive, so "tx" after "TX"
			// rereads the file and replaces the cache.
			if(StateLookup.cities != null && TextUtils.equals(cities.name, state)) {
				return StateLookup.cities.values;
			}
			// The holder is replaced before reading, so the cache names the new state even if the
			// read returns null or an empty array.
			cities = new StringArrayHolder();
			cities.name = state;
			cities.values = readAssetLines(cxt, state, "cities/");
			
			return StateLookup.cities.values;
		}
		
		public static String[] getCounties(Context cxt, String state) {
			// Same one-entry cache rule as getCities, keyed on the exact state string.
			if(StateLookup.counties != null && TextUtils.equals(counties.name, state)) {
				return StateLookup.counties.values;
			}
			counties = new StringArrayHolder();
			counties.name = state;
			counties.values = readAssetLines(cxt, state, "counties/");
			
			return StateLookup.counties.values;
		}
		
		public static String[] getZips(Context cxt, String state) {
			// Same one-entry cache rule as getCities, backed by files under "zips/".
			if(StateLookup.zips != null && TextUtils.equals(zips.name, state)) {
				return StateLookup.zips.values;
			}
			zips = new StringArrayHolder();
			zips.name = state;
			zips.values = readAssetLines(cxt, state, "zips/");
			
			return StateLookup.zips.values;
		}
		
		//matches the first two zip digits against the asset lines, where
		//chars 0-2 hold the prefix and chars 4-6 the state code;
		//falls back to the default app state
		public static String getStateForZipPrefix(Context cxt, String zip_prefix) {
			String sc = null;
			
			// Input shorter than three characters goes straight to the default, even though only
			// two characters are compared below.
			if(zip_prefix == null || "".equals(zip_prefix.trim()) || zip_prefix.length() < 3) {
				sc = AppUtils.getResourceString(cxt, ResourceIds.StringIds.app_state_default);
			}
			else {
				InputStream is = null;
				BufferedReader reader = null;
				
				try {			
					is = cxt.getAssets().open("orphan_zip_list/zip2state.txt");
					reader = new BufferedReader(new InputStreamReader(is));
					
					// For example, "75201" is cut to "75" before the scan.
					zip_prefix = zip_prefix.substring(0,2);
					String prefix = null;
					String line = null;
					
					while((line = reader.readLine()) != null) {
						if(line != null) {
							// Each line must be at least six characters long; the prefix "75"
							// matches a line starting "75", and the code is then taken from
							// indexes 4 and 5.
							prefix = line.substring(0,2);
							if(zip_prefix.equals(prefix)) {
								sc = line.substring(4,6);
								// The first matching line wins and the rest of the file is not
								// read.
								break;
							}
						}
					}
				}
				catch(IOException e) {
					e.printStackTrace();
				}
				finally {
					try {
						// Each close sits in its own try so that a failure closing the stream
						// still lets the reader be closed.
						is.close();
					}
					catch(Exception e) {
						e.printStackTrace();
					}
					try {
						reader.close();
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
				
				// Reached with null when no line matched or the read failed, so either case
				// returns the default state.
				if(sc == null) {
					sc = AppUtils.getResourceString(cxt, ResourceIds.StringIds.app_state_default);
				}
			}
			
			return sc;
		}
}
