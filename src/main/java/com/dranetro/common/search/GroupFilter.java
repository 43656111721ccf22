/*
 * Search filter that carries the selected groups as a list of SearchParams next to the inherited
 * which and mode, and stores and returns that list by reference.
 */
package com.dranetro.common.search;

import java.util.ArrayList;

import com.dranetro.gsimobilewslib.model.SearchParams;

/**
 * Search filter that holds the selected groups.
 */
public class GroupFilter extends SearchFilter
{
    /** Holds the groups data */
    private ArrayList<SearchParams> groups = null;

    public void setGroups(ArrayList<SearchParams> groups) {this.groups = groups;}

    public ArrayList<SearchParams> getGroups() {return groups;}

    @Override
    public String toString() {
        return this.getClass().getName() + "[which=" + which + ",mode=" + mode + ",mGroups=" + groups + "]";
    }

}
