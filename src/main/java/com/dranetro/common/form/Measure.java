/*
 * Names a quantity with a unit and integer bounds, read through the two getters.
 */
package com.dranetro.common.form;

public class Measure extends NamedItem {

    private String unit = null;
    private int minimum = -1;
    private int maximum = 1;

    public Measure() {
        /* Create an empty measure */
    }

    /**
     * Stores the bounds as given, without checking that min is at most max.
     */
    public Measure(String measure, String unit, int min, int max) {
        this.setName(measure);
        this.unit = unit;
        minimum = min;
        maximum = max;
    }

    public int getMaximum() {
        return maximum;
    }
    public int getMinimum() {
        return minimum;
    }

}
