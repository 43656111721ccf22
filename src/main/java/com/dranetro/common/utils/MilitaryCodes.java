package com.dranetro.common.utils;

import android.content.Context;

import com.dranetro.gsimobilewslib.model.SearchParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Builds search entries for military service codes from bundled text assets, one entry per asset
 * line.
 */
public class MilitaryCodes {
	/**
	 * Returns "" for a null code or one with none of the tested letters. Matching is
	 * case-sensitive.
	 */
	private static String toBranchName(String mcode) {
		String ac = "";
		String bn = "";
		if (mcode != null) {
			bn = mcode;
			if (bn.contains("|")) {
				bn = bn.replace("|", "");
			}
		}
		
		// The first letter in this fixed test order wins, not the first letter of the code. For
		// example, "MA12" gives "Army" because 'A' is tested before 'M'.
		if (bn.contains("A")) {
			ac = "Army";
		} else if (bn.contains("N")) {
			ac = "Navy";
		} else if (bn.contains("F")) {
			ac = "AirForce";
		} else if (bn.contains("M")) {
			ac = "Marine";
		} else if (bn.contains("P")) {
			ac = "Navy";
		} else if (bn.contains("S")) {
			ac = "Navy";
		} else if (bn.contains("G")) {
			ac = "OPM General";
		} else if (bn.contains("D")) {
			ac = "DOD";
		} else if (bn.contains("W")) {
			ac = "OPM Wage";
		} else if (bn.contains("Q")) {
			ac = "ATRRS";
		} else if (bn.contains("J")) {
			ac = "ATRRS EASI";
		} else if (bn.contains("C")) {
			ac = "Coast Guard";
		}
		
		return ac;
	}

	/**
	 *  Return a list of one Search item whose location and keyword are both "All".
	 */
	public static ArrayList<SearchParams> allOption() {
		ArrayList<SearchParams> branches = new ArrayList<SearchParams>();
		SearchParams e = new SearchParams();
		e.setLocation("All");
		e.setKeyword("All");
		branches.add(e);
		
		return branches;
	}
	
	/**
	 * Get a list of search items for the specified branch name, read from the asset
	 * mcode/&lt;name&gt;.txt, where the name is lower-cased and stripped of spaces.
	 * Returns an empty list for a null or empty branch name.
	 */
	public static ArrayList<SearchParams> loadCodes(Context ctx, final String branch) {
		InputStream in = null;
		BufferedReader bin = null;
		ArrayList<SearchParams> data = new ArrayList<SearchParams>();
		
		// For example, "Coast Guard" opens mcode/coastguard.txt.
		String assetName = "";
		if (branch != null) {
			if (branch.contains(" ")) {
				assetName = branch.toLowerCase().replace(" ", "");
			} else {
				assetName = branch.toLowerCase();
			}
		}
		
		if (assetName == null || assetName.equalsIgnoreCase("")) return data;
		
		// A missing asset or a read error is caught here. The method then returns whatever lines
		// were read before the failure, possibly none.
		try {
			in = ctx.getAssets().open("mcode/" + assetName + ".txt");
			if (in != null) {
				bin = new BufferedReader(new InputStreamReader(in));
				String line = "";
				while((line = bin.readLine()) != null) {
					SearchParams sp = new SearchParams();
					parseLine(sp, line);
					data.add(sp);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bin != null) bin.close();
				if (in != null) in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return data;
	}
	
	/*
	 * Parse a '|' separated line and put the result in a SearchParams object:
	 * 
	 * [0] Keyword (also used to derive the branch name stored as location)
	 * [1] Category
	 * [2] Label
	 * [3] Radius
	 * [4] SortBy (optional)
	 * 
	 */
	private static void parseLine(SearchParams sp, final String line) {

		// Each line needs at least four fields. split drops trailing empty fields, so "A1|x||"
		// gives only two.
		String[] fields = line.split("\\|");
		
		if (fields[0].contains("|")) {
			sp.setKeyword(fields[0].replace("|", ""));
		} else {
			sp.setKeyword(fields[0]);
		}
		// Location here is just the branch of the service member
		sp.setLocation(toBranchName(sp.getKeyword()));
		
		if (fields[1].contains("|")) {
			sp.setCategory(fields[1].replace("|", ""));
		} else {
			sp.setCategory(fields[1]);
		}
		
		if (fields[2].contains("|")) {
			sp.setLabel(fields[2].replace("|", ""));
		} else {
			sp.setLabel(fields[2]);
		}
		
		if (fields[3].contains("|")) {
			sp.setRadius(fields[3].replace("|", ""));
		} else {
			sp.setRadius(fields[3]);
		}
		// SortBy is set only when there are exactly five fields. With six or more, it is left
		// unset.
		if (fields.length == 5) {
			if (fields[4].contains("|")) {
				sp.setSortBy(fields[4].replace("|", ""));
			} else {
				sp.setSortBy(fields[4]);
			}
		}
		
		
		// Save the original line as the region.
		sp.setRegion(line);
				

	}
	
	public static String[] branchNames() {
		return new String[]{"All", "AirForce", "Army", "ATTRS", "ATTRS EASI", "Coast Guard", "DOD",  "Marine", "Navy", "OPM General", "OPM Wage"};
	}
}
