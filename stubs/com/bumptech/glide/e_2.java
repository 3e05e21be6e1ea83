// Stand-in for AndroidX's HtmlCompat.fromHtml under an obfuscated name: i(html) is the legacy-mode Spanned.
package com.bumptech.glide;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class e_2 {
    private e_2() {
    }

    public static Spanned i(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
