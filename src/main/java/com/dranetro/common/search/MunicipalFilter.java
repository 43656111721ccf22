/*
 * Search filter that carries an array of municipal strings next to the inherited which and mode
 * values.
 */
package com.dranetro.common.search;

public class MunicipalFilter extends SearchFilter
{
    private String[] municipals = null;

    public void setMunicipals(String[] municipals1) {this.municipals = municipals1;}

    public String[] getMunicipals() {return municipals;}

    @Override
    public String toString() {
        // A Java array prints as its type and identity hash, not its elements.
        return this.getClass().getName() + "[which=" + which + ",mode=" + mode + ",municipal=" + municipals + "]";
    }
}
