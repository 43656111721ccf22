/*
 * Adds a code string to the inherited name; both code and name default to empty.
 */
package com.dranetro.common.form;

public class CodedItem extends NamedItem {

    private String code = "";

    public CodedItem() {

    }

    public CodedItem(String code, String name) {
        this.code = code;
        setName(name);
    }

    public String getCode() {
        return code;
    }
}
