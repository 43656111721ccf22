/*
 * Search filter that holds a list of SortableEntry items next to the inherited which and mode
 * values, and stores and returns that list by reference, null by default.
 */
package com.dranetro.common.search;

import java.util.ArrayList;

import com.dranetro.common.model.SortableEntry;

/**
 * Filter for selecting from one or more O*NET entries
 */
public class OnetFilter extends SearchFilter
{
    private ArrayList<SortableEntry> onets = null;

    public void setOnets(ArrayList<SortableEntry> onet) {onets = onet;}

    public ArrayList<SortableEntry> getOnets() {return onets;}

    @Override
    public String toString() {
        return this.getClass().getName() + "[which=" + which + ",mode=" + mode + ",onets=" + onets + "]";
    }
}
