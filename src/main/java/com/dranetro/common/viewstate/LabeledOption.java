/*
 * Holds one option's label, description and count beside the inherited text; label and description
 * start empty and count starts at zero.
 */
package com.dranetro.common.viewstate;

public class LabeledOption extends TextHolder {
    private String label = "";
    private String description = "";
    private int count = 0;
    private boolean selected = false;

    public String getDescription() {
        return this.description;
    }

    public void setCount (int c) {
        this.count = c;
    }

    public void setDescription (String d) {
        this.description = d;
    }

    public String getLabel() {
        return this.label;
    }

    public int getCount() {
        return this.count;
    }

    public void setLabel (String s) {
        this.label = s;
    }
}
