/*
 * One shared formatter turns a price into display text; callers reach it through getInstance.
 */
package com.seldetix.common.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Price text: the currency sign, then the amount with two decimals, e.g. "¥12.50".
 */
public class NumberFormatUtils {
    private static final NumberFormatUtils INSTANCE = new NumberFormatUtils();
    /**
     * Locale.US symbols keep the point as decimal separator on any device locale; "0.00" keeps one
     * integer digit and rounds half-even, so 0.5 gives "0.50" and 0.125 gives "0.12".
     */
    private final DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public static NumberFormatUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because DecimalFormat keeps state between calls and this one instance is
     * shared.
     */
    public synchronized String format(double price) {
        return "¥" + format.format(price);
    }
}
