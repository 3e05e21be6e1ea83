// Stand-in for the font-loading callback (ResourcesCompat.FontCallback) under an obfuscated name.
package androidx.appcompat.widget

open class X_2
