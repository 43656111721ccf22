/*
 * Named item holding a position that starts at 1 and a template sheet that starts null.
 */
package com.dranetro.common.form;

import com.dranetro.gsimobilewslib.model.mobileapply.NamedTemplate;

public class Section extends NamedItem {

    public static int KIND_BASIC = 0;
    public static int KIND_EXTENDED = 1;

    private int position = 1;

    private NamedTemplate sheet = null;

}
