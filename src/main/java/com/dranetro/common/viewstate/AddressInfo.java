/*
 * Holds the parts of an address as separate strings, next to the text inherited from TextHolder.
 * Each getter returns its field as stored, and nothing here joins or checks the parts.
 */
package com.dranetro.common.viewstate;

/**
 * View model holding the parts of an address
 */
public class AddressInfo extends TextHolder {
    /**
     * All five parts start null, not empty, so joining them with string concatenation would show
     * the word null for any part never set.
     */
    private String street = null;
    private String city = null;
    private String state = null;
    private String zip = null;
    private String country = null;

    public String getStreet () {
        return street;
    }

    public void setStreet (String street) {
        this.street = street;
    }

    public String getCity () {
        return city;
    }

    public String getState () {
        return state;
    }

    public void setCity (String city) {
        this.city = city;
    }

    public String getZip () {
        return zip;
    }

    public void setState (String state) {
        this.state = state;
    }

    public String getCountry () {
        return country;
    }

    public void setZip (String zip) {
        this.zip = zip;
    }

    public void setCountry (String country) {
        this.country = country;
    }
}
