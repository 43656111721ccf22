/*
 * Named item that adds nothing beyond the inherited name and its accessors.
 */
package com.dranetro.common.form;

public class Header extends NamedItem {
}
