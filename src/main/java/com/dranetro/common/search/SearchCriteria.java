/*
 * Holds the location, keyword and option values of a search, with defaults of "TD" for the search
 * fields, a radius of 5 and an empty search period, and toString lists every field.
 */
package com.dranetro.common.search;

public class SearchCriteria
{
    /**
     * county has no getter or setter, so it stays null and appears only in toString.
     */
    private String county = null;
    private String state = null;
    private String city = null;
    private String zip = null;
    private String searchFields = "TD";
    /**
     * Marked transient, so Java serialization and serializers that honour the modifier leave this
     * field out.
     */
    private transient String searchPeriod = "";
    private String keywords = null;
    /**
     * setRadius does no range check, so any int, zero or negative included, is stored as given.
     */
    private int radius = 5;
    private String searchType = null;

    public String getState() {return state;}

    public void setRadius(int radius) {this.radius = radius;}

    public void setState(String strState) {state = strState;}

    public String getCity() {return city;}

    public void setCity(String strCity) {city = strCity;}

    public String getZip() {return zip;}

    public void setZip(String strZip) {zip = strZip;}

    public String getSearchFields() {return searchFields;}

    public void setSearchFields(String strSearchFields) {searchFields = strSearchFields;}

    public String getSearchPeriod() {return searchPeriod;}

    public void setSearchPeriod(String strSearchPeriod) {searchPeriod = strSearchPeriod;}

    public String getKeywords() {return keywords;}

    public void setKeywords(String strKeywords) {keywords = strKeywords;}

    public int getRadius() {return radius;}

    public void setSearchType(String searchType) {this.searchType = searchType;}

    public String getSearchType() {return searchType;}

    @Override
    public String toString() {
        return this.getClass().getName() + "["
                + "city=" + city
                + ",county=" + county
                + ",keywords=" + keywords
                + ",radius=" + radius
                + ",searchFields=" + searchFields
                + ",searchPeriod=" + searchPeriod
                + ",searchType=" + searchType
                + ",state=" + state
                + ",zip=" + zip
                + "]";
    }
}
