package com.dranetro.gsimobilewslib.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.gsimobilewslib.model.CodeItem;
import com.dranetro.gsimobilewslib.model.SimpleCodeItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Loads "code|description" lines from bundled assets into a list of code items.
 */
public class TitleListTask extends AsyncTask<Integer, Integer, ArrayList<CodeItem>> {
	private Context context = null;
	private int listType = 0;
	
	public TitleListTask(Context context, int listType) {
		this.context = context;
		this.listType = listType;
	}
	
	// list type and cache key 1000 stand for O*NET titles, 1001 for NAICS titles
	private ArrayList<CodeItem> loadTitleList(int cacheKey) {
		ArrayList<CodeItem> cachedTitleList = new ArrayList<CodeItem>();
		InputStream fis = null;
		
		try {
			// List type 1000 reads from "onet", 1001 from "naics". Any other list type opens
			// nothing and returns an empty list.
			switch (this.listType) {
			case 1000:
				// A key equal to the list type loads the top-level titles. Any other key loads
				// that key's child file, e.g. key 1234 under 1000 reads "onet/1234.txt".
				if (cacheKey == 1000) { // load Onet cache
					fis = this.context.getAssets().open("onet/onet_titles.txt");
				} else { // load selected Onet children
					fis = this.context.getAssets().open("onet/" + cacheKey + ".txt");
				}
				break;
			case 1001:
				if (cacheKey == 1001) { // load Naics cache
					fis = this.context.getAssets().open("naics/naics_titles.txt");
				} else { // load selected Naics children
					fis = this.context.getAssets().open("naics/" + cacheKey + ".txt");
				}
			}
		
			if (fis != null) {
				// Uses the platform default charset to decode the asset text.
				BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			
				String line;
				
				// Top-level lists produce SimpleCodeItem entries, while child lists produce plain
				// CodeItem entries.
				if (cacheKey == 1000 || cacheKey == 1001) {
					while ((line = br.readLine()) != null) {
						SimpleCodeItem simpleTitle = new SimpleCodeItem(this.listType);
						if (line.contains("|") && line.length() > 1) { // skip over blank or invalid lines
							// Splits at the first "|" only, so "A1|Foo|Bar" gives code "A1" and
							// description "Foo|Bar". "|x" gives an empty code.
							simpleTitle.setCode(line.substring(0, line.indexOf("|")));
							simpleTitle.setDescription(line.substring(line.indexOf("|") + 1, line.length()));
							cachedTitleList.add(simpleTitle); // track valid title only
						}
					}
				} else {
					while ((line = br.readLine()) != null) { // parse lines until end of file
						CodeItem title = new CodeItem(this.listType);
						if (line.contains("|") && line.length() > 1) { // skip over blank or invalid lines
							title.setCode(line.substring(0, line.indexOf("|")));
							title.setDescription(line.substring(line.indexOf("|") + 1, line.length()));
							cachedTitleList.add(title); // track valid title only
						}
					}
				}
		
				if (br != null) {
					br.close(); // tidy up
				}
			}
		} catch (Exception ex) {
			// A missing asset or a read error is logged, and the titles parsed so far are still
			// returned.
			ex.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception cIo) {
					; // ignore
				}
			}
		}
		
		return cachedTitleList;
	}
	
	@Override
	protected ArrayList<CodeItem> doInBackground(Integer... cacheKeys) {
		int cacheKey = 0;
		// Callers must pass at least one non-null key. Without an array, key 0 asks for the child
		// file "0.txt".
		if (cacheKeys != null) { 
			cacheKey = cacheKeys[0]; 
		} // else default treatment (non-cached call)
		
		return loadTitleList(cacheKey);
	}
}
