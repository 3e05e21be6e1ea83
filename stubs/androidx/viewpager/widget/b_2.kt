// Stand-in for a ViewPager internal (obfuscated name b_2): a page's record, [b] being its position.
package androidx.viewpager.widget

open class b_2(@JvmField var b: Int)
