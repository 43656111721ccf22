package com.dranetro.common.viewstate;

/**
 * Basic view model holding a value
 */
public class ItemValue extends TextHolder {
    /**
     * Public and unset by default, so getValue can return null.
     */
    public String value;
    private boolean visible = true;

    public String getValue () {
        return this.value;
    }
}
