/*
 * Named item whose empty constructor passes an empty name up to the parent.
 */
package com.dranetro.common.form;

public class Title extends NamedItem {

    public Title() {
        super("");
    }

    public Title(String title) {
       super(title);
    }


}
