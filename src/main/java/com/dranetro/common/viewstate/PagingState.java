/*
 * Holds the state of a paged result list: the page number, the page count, the rows on the current
 * page, the page size, the total hits and the start index, along with the query text and the
 * filter array behind them. Each setter stores its value alone and none derives or checks another,
 * so the caller keeps them consistent.
 */
package com.dranetro.common.viewstate;

/**
 * Keep track of the paging, current state
 */
public class PagingState extends TextHolder {
    /**
     * All counts start at zero, so a fresh state reads as page 0 of 0 with no hits.
     */
    private int pageNumber = 0; // current page
    private int pageCount = 0;
    private int rowCount = 0; // how many on current page
    private int pageSize = 0;
    private String query = "";
    private int totalCount = 0; // total hits
    private int startIndex = 0;
    /**
     * Starts null, not empty; setFilters stores the caller's array itself, so later changes to
     * that array show through getFilters.
     */
    private String[] filters = null;

    public void setStartIndex (int i) {
        this.startIndex = i;
    }

    public void setQuery (String q) {
        this.query = q;
    }

    public void setFilters (String[] f) {
        this.filters = f;
    }

    public String[] getFilters () {
        return this.filters;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public void setPageNumber (int p) {
        this.pageNumber = p;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void setPageCount (int p) {
        this.pageCount = p;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public void setRowCount (int r) {
        this.rowCount = r;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public void setPageSize (int s) {
        this.pageSize = s;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setTotalCount (int t) {
        this.totalCount = t;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public String getQuery() {
        return this.query;
    }
}
