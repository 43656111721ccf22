package com.dranetro.common.viewstate;

/**
 * TextHolder is a basic view model (view state) holding text.
 * TextHolder can also be subclassed
 */
public class TextHolder {
    /**
     * Starts empty rather than null, but both the constructor and setText store null if given it.
     */
    protected String text = "";

    public TextHolder () {
    }

    public TextHolder (String text) {
        this.text = text;
    }

    public void setText (String s) {
        this.text = s;
    }

    public String getText () {
        return text;
    }
}
