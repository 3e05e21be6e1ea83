/*
 * Lookup table from a SelnodexPeriodUnit ordinal to a small case number, WEEK 1, YEAR 2 and MONTH
 * 3, built once when the class loads.
 */
package app.paywall;

import com.selnodex.models.SelnodexPeriodUnit;

/**
 * Maps SelnodexPeriodUnit constants to switch case indices.
 */
public abstract class PeriodUnitMapping {
    public static final int[] $SwitchMap$com$selnodex$models$SelnodexPeriodUnit;

    static {
        // Sized from values() so every ordinal is a valid index. Any unit not assigned below reads
        // as 0, which matches none of the numbered cases.
        int[] indices = new int[SelnodexPeriodUnit.values().length];
        // A constant missing at runtime is skipped
        try {
            indices[SelnodexPeriodUnit.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[SelnodexPeriodUnit.YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[SelnodexPeriodUnit.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selnodex$models$SelnodexPeriodUnit = indices;
    }
}
