/*
 * Search filter that stores an array of KeyValuePair states, with a setter but no getter, and
 * toString prints the array reference, not its entries.
 */
package com.dranetro.common.search;

import com.dranetro.common.model.KeyValuePair;

public class StateFilter extends SearchFilter
{
    private KeyValuePair[] states = null;

    public void setStates(KeyValuePair[] states1) {this.states = states1;}

    @Override
    public String toString() {
        return this.getClass().getName() + "[which=" + which + ",mode=" + mode + ",states=" + states + "]";
    }
}
