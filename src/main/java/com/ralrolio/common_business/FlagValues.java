/*
 * Declares three public int constants; the class has no methods.
 */
package com.ralrolio.common_business;

public class FlagValues {
    public static final int modeFlag=3;
    public static final int levelFlag=14;
    public static final int scopeFlag=2;
}
