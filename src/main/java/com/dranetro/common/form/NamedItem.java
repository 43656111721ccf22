/*
 * Holds one name string, empty until the constructor or setName supplies one; subclasses keep
 * their label here.
 */
package com.dranetro.common.form;

public class NamedItem {

    private String name = "";

    public NamedItem() {

    }

    public NamedItem(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
