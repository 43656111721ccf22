package com.dranetro.common.viewstate;

import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

/**
 * Pairs inherited text with a SearchRequest given at construction and an Integer index that stays
 * null until setIndex runs, so getIndex can return null.
 */
public class RequestItem extends TextHolder {
    private boolean enabled = true;
    private Integer index;
    private SearchRequest request;
    public RequestItem () { }
    public RequestItem (SearchRequest req) {
        this.request = req;
    }
    public SearchRequest getRequest () {
        return(this.request);
    }

    public void setIndex (Integer i) { this.index = i; }
    public Integer getIndex() { return this.index; }
}
