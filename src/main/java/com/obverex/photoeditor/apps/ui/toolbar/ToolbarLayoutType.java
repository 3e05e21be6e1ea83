/*
 * Two toolbar layout values whose entries list is built once from values() and shared by
 * getEntries().
 */
package com.obverex.photoeditor.apps.ui.toolbar;

import androidx.annotation.Keep;

import com.facebook.internal.x_2;

import kotlin.enums.EnumEntries;

@Keep
public enum ToolbarLayoutType {
    LEFT, RIGHT;

    private static final EnumEntries entries$0 = x_2.t(values());

    public static EnumEntries getEntries() {
        return entries$0;
    }
}
