/*
 * Names three click kinds; getEntries returns the single EnumEntries value that x_2.t builds from
 * values() when the enum loads.
 */
package com.github.cyvirel.base.onboarding;

import androidx.annotation.Keep;

import com.facebook.internal.x_2;
import kotlin.enums.EnumEntries;

@Keep
public enum ClickType {
    BUTTON, OVERLAY, AUTO;

    private static final EnumEntries $ENTRIES = x_2.t(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
