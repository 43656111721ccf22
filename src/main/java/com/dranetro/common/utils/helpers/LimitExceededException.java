/*
 * A checked exception with no message, separate from GsiGeoCoder's nested class of the same name.
 */
package com.dranetro.common.utils.helpers;

public class LimitExceededException extends Exception {
    private static final long serialVersionUID = -1243645207607944474L;
}
