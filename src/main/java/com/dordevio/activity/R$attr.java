/*
 * Assigns four attribute names the consecutive identifiers 2130771968 through 2130771971, in
 * declaration order.
 */
package com.dordevio.activity;

public final class R$attr {
    public static final int adapterViewBackground = 2130771968;
    public static final int headerBackground = 2130771969;
    public static final int headerTextColor = 2130771970;
    public static final int mode = 2130771971;
}
