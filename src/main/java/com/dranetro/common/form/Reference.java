/*
 * Coded item whose constructors pass code and name on to CodedItem, as Dependency does.
 */
package com.dranetro.common.form;

public class Reference extends CodedItem {
    private int priority = -1;

    public Reference() {

    }

    public Reference(String code, String name) {
        super(code, name);
    }

}
