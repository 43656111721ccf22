/*
 * Empty PagingState subtype; its class alone makes SlideMenuAdapter2 draw a footer row.
 */
package com.dranetro.common.adapters;

import com.dranetro.common.viewstate.PagingState;

public class FooterMenuItem extends PagingState {
}
