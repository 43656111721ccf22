/*
 * Runs on a background thread to build the SearchFilter array a search picker shows, with the
 * content chosen by the which value given at construction: states (0), city, county or zip names
 * for the passed text (1 to 3), all three area lists at once (4), group codes (5), or occupation
 * lists (6 to 8). fetchData checks the first parameter, and dispatch picks the loader. Each loader
 * turns a failure or a null result into an empty list instead of throwing. A mode of 4 marks every
 * produced filter for reload.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dranetro.common.search.GroupFilter;
import com.dranetro.common.search.MunicipalFilter;
import com.dranetro.common.search.OnetFilter;
import com.dranetro.common.search.SearchFilter;
import com.dranetro.common.search.StateFilter;
import com.dranetro.common.model.SortableEntry;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.MilitaryCodes;
import com.dranetro.common.utils.OnetOccupations;
import com.dranetro.common.utils.StateLookup;
import com.dranetro.gsimobilewslib.model.SearchParams;

import java.util.ArrayList;

public class DataFillTask extends AsyncTask<String, Integer, SearchFilter[]> {
	private Context context = null;
	/**
	 * Selects the kind of list dispatch builds, and is copied into each produced filter's which
	 * and, for single lists, its mode.
	 */
	private int which = 0;
	/**
	 * Only the value 4 matters here: it sets the reload flag on produced filters, and any other
	 * value leaves the flag untouched.
	 */
	private int mode = 0;
	/**
	 * Read only by case 7 of loadItems, which uses it instead of the execute parameter, so
	 * setSelection must come before execute.
	 */
	private String selection = null;
	/**
	 * Read only by case 6 of loadItems, which uses it instead of the execute parameter, so
	 * setFilter must come before execute.
	 */
	private String filter = null;
	
	public DataFillTask(Context context, int which, int mode) {
		this.context = context;
		this.which = which;
		this.mode = mode;
	}
	
	/**
	 * Fallback filter carrying only the which value; every caller also sets its mode.
	 */
	private SearchFilter makeBaseAsset(int which) {
		SearchFilter baseAsset = new SearchFilter();
		baseAsset.setWhich(which);
		return baseAsset;
	}
	
	/**
	 * Cases 6 and 7 read the filter and selection fields, not params; only case 8 uses params. An
	 * exception, an unknown what or a null list all give an empty list, so the result always holds
	 * a list plus the given which.
	 */
	private OnetFilter loadItems(final String params, final int what) {
    	OnetFilter result = new OnetFilter();
    	ArrayList<SortableEntry> data = null;
    	
    	try {
    		switch (what) {
    		case 6:
    			data = OnetOccupations.allUnclassifiedEntry(this.filter);
    			break;
    		case 7:
    			data = OnetOccupations.allSubOccupationEntry(this.selection);
    			break;
    		case 8:
    			data = OnetOccupations.loadOnetList(context, String.valueOf(params));
    			break;
    		}
        } catch(Exception e) {
			e.printStackTrace();
		}
    	
		if (data == null)
			result.setOnets(new ArrayList<SortableEntry>());
		else
			result.setOnets(data);
		result.setWhich(what);
    	
    	return result;
    }
    
    /**
     * Wraps the full state list in a filter with which 0; the search text plays no part.
     */
    private StateFilter createDefaultData() {
        StateFilter stateFilter = new StateFilter();
        stateFilter.setWhich(0);
        
        stateFilter.setStates(StateLookup.getStates(context));
        
        return stateFilter;
    }	
    
    /**
     * Builds the three-slot array for which 4: index 0 city, 1 county, 2 zip, each loaded from the
     * same title. Every slot gets mode 4 whatever the task's mode, and its own which (1, 2 or 3)
     * tells the slots apart. The params argument is not read.
     */
    private SearchFilter[] fillCollection(final SearchFilter[] params, final String title) {
		// Debug logging in this class runs only while AppSettings reports online.
		if (AppSettings.getInstance().isOnline())
			Log.d("DataFillTask", "fillCollection --- START");		
		
		SearchFilter[] data = new SearchFilter[3];
		MunicipalFilter tempFilter;
		
		// city
		tempFilter = loadAreaNames(title, 1);
		if (tempFilter != null) {
			
			if (AppSettings.getInstance().isOnline())
				Log.d("DataFillTask", "fillCollection --- city");
			
			if (mode == 4)
				tempFilter.setReload(true);
			
			tempFilter.setMode(4);
			data[0] = tempFilter;
		} else {
			if (AppSettings.getInstance().isOnline())
				Log.d("DataFillTask", "fillCollection --- baseAssetData which city");
			
			SearchFilter baseAsset = makeBaseAsset(1);
			baseAsset.setMode(4);
			
			data[0] = baseAsset;
		}
		
		// county
		tempFilter = loadAreaNames(title, 2);
		if (tempFilter != null) {
			
			if (AppSettings.getInstance().isOnline())
				Log.d("DataFillTask", "fillCollection --- county");
			
			if (mode == 4)
				tempFilter.setReload(true);
			
			tempFilter.setMode(4);
			data[1] = tempFilter;
		} else {
			
			if (AppSettings.getInstance().isOnline())
				Log.d("DataFillTask", "fillCollection --- baseAssetData which county");
			
			SearchFilter baseAsset = makeBaseAsset(2);
			baseAsset.setMode(4);
			
			data[1] = baseAsset;
		}
		
		// zip
		tempFilter = loadAreaNames(title, 3);
		if (tempFilter != null) {
			
			if (AppSettings.getInstance().isOnline())
				Log.d("DataFillTask", "fillCollection --- zip");
			
			if (mode == 4)
				tempFilter.setReload(true);
			
			tempFilter.setMode(4);
			data[2] = tempFilter;
		} else {
			
			if (AppSettings.getInstance().isOnline())
				Log.d("DataFillTask", "fillCollection --- baseAssetData which zip");
			
			SearchFilter baseAsset = makeBaseAsset(3);
			baseAsset.setMode(4);
			
			data[2] = baseAsset;
		}
		
		if (data != null && AppSettings.getInstance().isOnline())
			Log.d("DataFillTask", "fillCollection --- collection length:" + data.length);
		
		return data;
    }	
	
    /**
     * The text All, in any letter case, gives MilitaryCodes.allOption(); any other text goes to
     * loadCodes. Exceptions and null results become an empty list.
     */
    private GroupFilter loadCities(final String params, final int what) {
    	GroupFilter result = new GroupFilter();
        ArrayList<SearchParams> data = null;
        
        try {
            if (params.equalsIgnoreCase("All"))
                data = MilitaryCodes.allOption();
            else
                data = MilitaryCodes.loadCodes(context, params);
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        if (data == null)
            result.setGroups(new ArrayList<SearchParams>());
        else
            result.setGroups(data);
        result.setWhich(what);
        
        return result;
    }	
    
    /**
     * Loads city, county or zip names (what 1, 2, 3) for the trimmed text. An exception, a null
     * result or any other what leaves a single blank entry, not an empty or null array.
     */
    private MunicipalFilter loadAreaNames(final String params, final int what) {
    	MunicipalFilter result = new MunicipalFilter();
    	String[] data = null;
    	
    	try {
    		switch (what) {
    		case 1:
    			data = StateLookup.getCities(context, params.trim());
    			break;
    		case 2:
    			data = StateLookup.getCounties(context, params.trim());
    			break;
    		case 3:
    			data = StateLookup.getZips(context, params.trim());
    			break;
    		}
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    	
    	if (data == null)
    		result.setMunicipals(new String[]{""});
    	else
    		result.setMunicipals(data);
    	result.setWhich(what);
    	
    	return result;
    }
    
    /**
     * Wraps the chosen loader's filter in a one-element array, or three elements for which 4. For
     * single lists the filter's mode is set to which itself, and the task's mode only decides the
     * reload flag. Example: which 2, mode 4 and param " Ohio " call getCounties(context, "Ohio")
     * and give which 2, mode 2, reload true.
     */
    private SearchFilter[] dispatch(final String param) {
    	SearchFilter data[];
    	SearchFilter baseAsset;
    	
		if (AppSettings.getInstance().isOnline())
			Log.d("DataFillTask", "handleDoInBackground --- START");
		
		switch (which) {
		case 0:
			data = new SearchFilter[1];
	        StateFilter tempStateFilter = createDefaultData();
            if (tempStateFilter != null) {
            	if (mode == 4)
            		tempStateFilter.setReload(true);
            	
            	tempStateFilter.setMode(which);
            	
            	data[0] = tempStateFilter;
            } else {
            	baseAsset = makeBaseAsset(which);
            	baseAsset.setMode(which);
            	
            	data[0] = baseAsset;
            }			
			break;
		case 1:
		case 2:
		case 3:
			data = new SearchFilter[1];
	        MunicipalFilter tempMuniFilter = loadAreaNames(param, which);
            if (tempMuniFilter != null) {
            	if (mode == 4)
            		tempMuniFilter.setReload(true);
            	
            	tempMuniFilter.setMode(which);
            	
            	data[0] = tempMuniFilter;
            } else {
            	baseAsset = makeBaseAsset(which);
            	baseAsset.setMode(which);
            	
            	data[0] = baseAsset;
            }			
			break;
		case 4:
			if (AppSettings.getInstance().isOnline())
				Log.d("DataFillTask", "WHICH_ALL_AREAS doInBackground");
			// fillCollection sets mode 4 on all three slots itself.
			data = fillCollection(null, param);
			break;
		case 5:
			data = new SearchFilter[1];
			GroupFilter tmpGroup = loadCities(param, which);
            if (tmpGroup != null) {
            	if (mode == 4)
            		tmpGroup.setReload(true);
            	
            	tmpGroup.setMode(which);
            	
            	data[0] = tmpGroup;
            } else {
            	baseAsset = makeBaseAsset(which);
            	baseAsset.setMode(which);
            	
            	data[0] = baseAsset;
            }
			break;
		case 6:
		case 7:
		case 8:
			OnetFilter tmpFilter = loadItems(param, which);
			data = new SearchFilter[1];
			
            if (tmpFilter != null) {
            	if (mode == 4)
            		tmpFilter.setReload(true);
            	
            	tmpFilter.setMode(which);
            	
            	data[0] = tmpFilter;
            } else {
            	baseAsset = makeBaseAsset(which);
            	baseAsset.setMode(which);
            	
            	data[0] = baseAsset;
            }
			break;
		// Unknown which values still return a bare filter, so callers get one element.
		default:
			data = new SearchFilter[1];
			baseAsset = makeBaseAsset(which);
    		baseAsset.setMode(which);
			
			data[0] = baseAsset;
			break;
		}
		
		return data;
    }
	
    /**
     * Case 6 reads this value during the background run.
     */
    public void setFilter(final String filter) {
		this.filter = filter;
	}

	/**
	 * Case 7 reads this value during the background run.
	 */
	public void setSelection(final String selection) {
		this.selection = selection;
	}
	
	/**
	 * Uses only params[0]. A null array, a null first value or blank text skips loading and
	 * returns a bare filter whose mode equals which. An exception from dispatch is caught and
	 * gives the same fallback, so the caller gets at least one element.
	 */
	protected SearchFilter[] fetchData(final String ...params) {
    	SearchFilter[] data = null;
    	SearchFilter tempfilter;
    	
    	if (params == null || params[0] == null || "".equals(params[0].trim())) {
    		if (AppSettings.getInstance().isOnline())
    			Log.d("DataFillTask", "bad param");
    		tempfilter = makeBaseAsset(which);
    		tempfilter.setMode(which);
    		data = new SearchFilter[]{tempfilter}; 
        	
    	} else {
    		try {
    			if (AppSettings.getInstance().isOnline())
    				Log.d("DataFillTask", "param is good");
    			data = dispatch(params[0]);
            } catch(Exception e) {
            	e.printStackTrace();
            	if (AppSettings.getInstance().isOnline())
            		Log.d("DataFillTask", "exception");
            	
            	tempfilter = makeBaseAsset(which);
                tempfilter.setMode(which);
            	data = new SearchFilter[]{tempfilter}; 
            }     		
    	}
    	
    	return data;
    }
	
	@Override
    protected SearchFilter[] doInBackground(final String ...params) {
		return fetchData(params);
    }
}
