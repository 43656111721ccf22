package com.dranetro.common.form;

public class Selection extends NamedItem {

    public static int DEFAULT_CODE = 0;

    // A value associated with the selection
    private int value = -1;

    // A flag indicating whether a selection item is selected
    private boolean selected = false;

    /**
     * There is no default constructor, so every selection carries a value; selected starts false.
     */
    public Selection(String name, int value) {
        setName(name);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

}
