/*
 * Named item whose one-argument constructor stores the given text as its name.
 */
package com.dranetro.common.form;

public class Label extends NamedItem {

    public Label() {

    }

    public Label(String label) {
        setName(label);
    }

}
