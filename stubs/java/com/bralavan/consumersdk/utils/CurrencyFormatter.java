// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): formats an amount for display.
package com.bralavan.consumersdk.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    /**
     * A decimal amount such as "12.5" as US dollars ("$12.50").
     */
    public static CharSequence format(String amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(new BigDecimal(amount));
    }
}
