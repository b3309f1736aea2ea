/*
 * Converts doubles and longs through BigDecimal.valueOf, which uses their decimal string form, so
 * values such as 0.1 multiply and divide as written.
 */
package com.evravan.mfctyy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic without binary floating-point error.
 */
public class DataUtils {

    public static BigDecimal mul(double v1, double v2) {
        // The product is exact and not rounded; the scale is the sum of both inputs' scales.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2));
    }

    /**
     * Rounded half-up to two decimals.
     */
    public static double div(long v1, double v2) {
        // For example, div(1, 3) gives 0.33 and div(2, 3) gives 0.67; a v2 of 0 throws
        // ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
