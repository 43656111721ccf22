package com.dranetro.common.search;

import java.util.ArrayList;
import java.util.List;

import com.dranetro.common.model.MapPin;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;

/**
 * A class to hold the response returned by a data service, together with the items prepared for display.
 */
public class SearchResult
{
    private boolean enabled = false;
    private String key = null;
    private BaseHttpResponse response = null;
    /**
     * Neither constructor sets items, so getItems returns null until setItems is called.
     */
    private ArrayList<MapPin> items = null;
    List<JobPosting> models = null;

    /**
     * Leaves every field null and enabled false.
     */
    public SearchResult()
    {

    }

    /**
     * See {@link #response}, {@link #models}, {@link #key} and {@link #enabled}
     * @param response
     * @param models
     * @param key
     * @param b
     */
    public SearchResult(BaseHttpResponse response, List<JobPosting> models, String key, boolean b)
    {
        // The references are kept as passed, not copied, so a caller changing the models list
        // later changes this result too.
        this.response = response;
        this.models = models;
        this.key = key;
        this.enabled = b;
    }


    public ArrayList<MapPin> getItems() {return items;}


    public void setItems(ArrayList<MapPin> items) {this.items = items;}

    public String getKey() {return key;}

    public BaseHttpResponse getResponse() {return response;}
}
