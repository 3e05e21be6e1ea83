// Stand-in for Compose's text savers: each saver runs the save function of aboutlibraries.model.ValueSaver for its
// kind (the colour saver writes the packed colour), and save() gives false for a null value. It enters the build
// together with ValueSaver.
package app.actions

import aboutlibraries.model.ValueSaver
import graphics.LongBox
import saveable.Saver
import saveable.SaverScope

object Savers {
    /** The saved form of the value, or false when there is no value. */
    @JvmStatic
    fun save(value: Any?, saver: Saver, scope: SaverScope): Any = value?.let { saver.save(scope, it) } ?: false

    @JvmField val annotatedStringSaver = Saver(ValueSaver(1))
    @JvmField val textDecorationSaver = Saver(ValueSaver(2))
    @JvmField val textGeometricTransformSaver = Saver(ValueSaver(3))
    @JvmField val textIndentSaver = Saver(ValueSaver(4))
    @JvmField val fontWeightSaver = Saver(ValueSaver(5))
    @JvmField val linkUrlSaver = Saver(ValueSaver(6))
    @JvmField val baselineShiftSaver = Saver(ValueSaver(7))
    @JvmField val annotationsSaver = Saver(ValueSaver(8))
    @JvmField val textRangeSaver = Saver(ValueSaver(9))
    @JvmField val shadowSaver = Saver(ValueSaver(10))
    @JvmField val textUnitSaver = Saver(ValueSaver(11))
    @JvmField val offsetSaver = Saver(ValueSaver(12))
    @JvmField val localeListSaver = Saver(ValueSaver(13))
    @JvmField val localeSaver = Saver(ValueSaver(14))
    @JvmField val lineHeightStyleSaver = Saver(ValueSaver(15))
    @JvmField val annotationRangeSaver = Saver(ValueSaver(16))
    @JvmField val linkClickableSaver = Saver(ValueSaver(17))
    @JvmField val verbatimTtsAnnotationSaver = Saver(ValueSaver(18))
    @JvmField val urlAnnotationSaver = Saver(ValueSaver(19))
    @JvmField val paragraphStyleSaver = Saver(ValueSaver(20))
    @JvmField val spanStyleSaver = Saver(ValueSaver(21))
    @JvmField val textLinkStylesSaver = Saver(ValueSaver(22))
    @JvmField val colorSaver = Saver { _, value -> (value as LongBox).value }
}

object ParagraphSavers {
    @JvmField val platformParagraphStyleSaver = Saver(ValueSaver(23))
    @JvmField val lineBreakSaver = Saver(ValueSaver(24))
    @JvmField val textMotionSaver = Saver(ValueSaver(25))
}
