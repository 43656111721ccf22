/*
 * Coded item whose constructors pass code and name on to CodedItem.
 */
package com.dranetro.common.form;

public class Dependency extends CodedItem {
    private int priority = -1;

    public Dependency() {

    }

    public Dependency(String code, String name) {
        super(code, name);
    }

}
