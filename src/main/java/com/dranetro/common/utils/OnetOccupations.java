package com.dranetro.common.utils;

import android.content.Context;

import com.dranetro.common.model.SortableEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads occupation lists from bundled text assets, chosen by the default locale's language.
 */
public class OnetOccupations {
	/**
	 * <p>Load a list of occupations from the asset onet/&lt;fileName&gt;.txt, or from
	 * onet-es/&lt;fileName&gt;.txt when the default locale is Spanish.</p>
	 * <p>Lines without '|' are skipped. For the others, the code is the text before the last '|'
	 * and the description is the text after the first '|'.</p>
	 */
	public static ArrayList<SortableEntry> loadOnetList(Context ctx, String fileName) {
		ArrayList<SortableEntry> data = new ArrayList<SortableEntry>();
		
		try {
			InputStream is = null;
			// The locale is checked on every call, so a language change applies to the next load.
			// fileName must not be null.
			if (Locale.getDefault().getLanguage() != null && "es".equals(Locale.getDefault().getLanguage().trim())) {
				// Should read from localized ONET
				is = ctx.getAssets().open("onet-es/" + fileName.trim() + ".txt");
			} else {
				is = ctx.getAssets().open("onet/" + fileName.trim() + ".txt");
			}
			
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line = "";
			while ((line = br.readLine()) != null) {
				if (line.contains("|")) {
					// For "11-1011|Chief Executives", the code is "11-1011" and the description is
					// "Chief Executives". For "a|b|c", the code is "a|b" and the description is
					// "b|c".
					String onet = line.substring(0, line.lastIndexOf("|"));
					String desc = line.substring(line.indexOf("|")+1, line.length());
					data.add(new SortableEntry(onet, desc));
				}
			}
			// close streams
			if (br != null) br.close();
			if (is != null) is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return data;
	}
	
	public static ArrayList<SortableEntry> allEntry(String text) {
		ArrayList<SortableEntry> data = new ArrayList<SortableEntry>();
		// The code is "". Non-blank text is kept exactly as given, without trimming.
		data.add(new SortableEntry("", text == null || "".equals(text.trim()) ? "All" : text));
		return data;
	}
	
	/**
	 * Single entry list labelled with text, or "All Unclassified" when text is blank.
	 */
	public static ArrayList<SortableEntry> allUnclassifiedEntry(String text) {
		ArrayList<SortableEntry> data = new ArrayList<SortableEntry>();
		data.add(new SortableEntry("", text == null || "".equals(text.trim()) ? "All Unclassified" : text));
		return data;
	}

	/*
	 * Single entry list labelled with text, or "All Sub-Occupation Groups" when text is blank.
	 */
	public static ArrayList<SortableEntry> allSubOccupationEntry(String text) {
		ArrayList<SortableEntry> data = new ArrayList<SortableEntry>();
		data.add(new SortableEntry("", text == null || "".equals(text.trim()) ? "All Sub-Occupation Groups" : text));
		return data;
	}

}
