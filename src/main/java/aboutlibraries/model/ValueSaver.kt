/*
 * Packs many unrelated two-argument functions into one class, and the kind fixed at construction
 * picks the branch each call runs. Kind 0 builds a License from a JSON object and a hash. Kinds 1
 * to 25 take a SaverScope and a text-styling value and reduce it to plain data, handing nested
 * values to Savers.save with a matching saver from Savers or ParagraphSavers and passing grouped
 * results to g_2.f. Kinds 26 to 28, and any other kind, combine a coroutine accumulator with an
 * Item.
 */
package aboutlibraries.model

import app.actions.AnnotatedString
import app.actions.AnnotationRange
import app.actions.AnnotationType
import app.actions.EmojiSupportMatch
import app.actions.LinkAnnotationClickable
import app.actions.LinkAnnotationUrl
import app.actions.ParagraphSavers
import app.actions.ParagraphStyle
import app.actions.PlatformParagraphStyle
import app.actions.Savers
import app.actions.SpanStyle
import app.actions.StringAnnotation
import app.actions.TextLinkStyles
import app.actions.TextRange
import app.actions.UrlAnnotation
import app.actions.VerbatimTtsAnnotation

import style.BaselineShift
import style.Hyphens
import style.LineBreak
import style.LineHeightAlignment
import style.LineHeightMode
import style.LineHeightStyle
import style.LineHeightTrim
import style.Linearity
import style.TextAlign
import style.TextDecoration
import style.TextDirection
import style.TextGeometricTransform
import style.TextIndent
import style.TextMotion

import unit.TextUnit
import unit.TextUnitType

import com.facebook.appevents.g_2
import com.mikepenz.aboutlibraries.entity.License

import coroutine.Context
import coroutine.Item

import font.FontWeight

import geometry.Offset

import graphics.LongBox
import graphics.Shadow

import intl.Locale
import intl.LocaleList

import saveable.SaverScope

import java.util.ArrayList

import org.json.JSONObject

// Several two-argument functions in one class; [kind] selects which one runs.
internal class ValueSaver(val kind: Int) : Function2<Any?, Any?, Any?> {

  /**
   * Each branch casts p1 and p2 to its expected types, so a wrong type throws ClassCastException.
   * A kind with no branch falls through to the counting code at the end.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        with(p1 as JSONObject) {
          return License(
            name = getString("name"),
            url = optString("url"),
            year = optString("year"),
            spdxId = optString("spdxId"),
            licenseContent = optString("content"),
            hash = p2 as String
          )
        }
      }

      1 -> {
        val scope = p1 as SaverScope
        val value = p2 as AnnotatedString
        // The plain text goes in first, followed by the annotation list saved through
        // annotationsSaver.
        return g_2.f(value.text, Savers.save(value.annotations, Savers.annotationsSaver, scope))
      }

      2 -> {
        p1 as SaverScope
        // A decoration is stored as its integer mask alone.
        return (p2 as TextDecoration).mask
      }
      3 -> {
        p1 as SaverScope
        val value = p2 as TextGeometricTransform
        return g_2.f(value.scaleX, value.skewX)
      }
      4 -> {
        val scope = p1 as SaverScope
        val value = p2 as TextIndent
        // Both indents are wrapped in TextUnit so that they can go through the same textUnitSaver
        // as other unit values.
        return g_2.f(
          Savers.save(TextUnit(value.firstLine), Savers.textUnitSaver, scope),
          Savers.save(TextUnit(value.restLine), Savers.textUnitSaver, scope)
        )
      }

      5 -> {
        p1 as SaverScope
        return (p2 as FontWeight).weight
      }
      6 -> {
        val scope = p1 as SaverScope
        val value = p2 as LinkAnnotationUrl
        return g_2.f(value.url, Savers.save(value.styles, Savers.textLinkStylesSaver, scope))
      }
      7 -> {
        p1 as SaverScope
        val value = p2 as BaselineShift
        return value.multiplier
      }

      8 -> {
        val scope = p1 as SaverScope
        val list = p2 as List<*>
        // The list is presized to the input length and keeps the input order. Any element that is
        // not an AnnotationRange throws ClassCastException.
        return ArrayList<Any?>(list.size).apply {
          list.forEach { add(Savers.save(it as AnnotationRange, Savers.annotationRangeSaver, scope)) }
        }
      }
      9 -> {
        p1 as SaverScope
        val value = p2 as TextRange
        // The upper and lower 32 bits of the packed long become two ints. For example,
        // 0x0000000300000007 gives (3, 7).
        return g_2.f(
          (value.packedValue shr 32).toInt(),
          (value.packedValue and 0xffffffffL).toInt()
        )
      }
      10 -> {
        val scope = p1 as SaverScope
        val value = p2 as Shadow
        // The color and offset are boxed and saved through their own savers, while blurRadius is
        // stored as is.
        return g_2.f(
          Savers.save(LongBox(value.color), Savers.colorSaver, scope),
          Savers.save(Offset(value.offset), Savers.offsetSaver, scope),
          value.blurRadius,
        )
      }
      11 -> {
        p1 as SaverScope
        val textUnit = p2 as TextUnit?
        val unspecified = TextUnit.unspecified
        // The unspecified unit is saved as false. Any other unit is saved as its raw value paired
        // with its unit type.
        return if (textUnit != null && TextUnit.equalsPacked(textUnit.packedValue, unspecified)) {
          false
        } else {
          g_2.f(TextUnit.rawValue(textUnit!!.packedValue), TextUnitType(TextUnit.typeOf(textUnit.packedValue)))
        }
      }
      12 -> {
        p1 as SaverScope
        val offset: Offset? = p2 as Offset?
        // Both packed halves NaN: the unspecified offset
        return if (offset != null && Offset.equalsPacked(offset.packedValue, 9205357640488583168L)) {
          false
        } else {
          g_2.f(
            Float.fromBits((offset!!.packedValue shr 32).toInt()),
            Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
          )
        }
      }

      13 -> {
        val scope = p1 as SaverScope
        // Each locale is saved with localeSaver, in list order.
        return (p2 as LocaleList).localeList.map { Savers.save(it as Locale, Savers.localeSaver, scope) }
      }
      14 -> {
        p1 as SaverScope
        // A locale is stored only as its language-tag string.
        return (p2 as Locale).platformLocale.toLanguageTag()
      }
      15 -> {
        p1 as SaverScope
        val value = p2 as LineHeightStyle
        // The third slot is a new LineHeightMode() and is not read from value.
        return g_2.f(
          LineHeightAlignment(value.alignment),
          LineHeightTrim(value.trim),
          LineHeightMode()
        )
      }

      16 -> {
        val scope = p1 as SaverScope
        val annotation = p2 as AnnotationRange
        val item = annotation.item
        // The first matching runtime type sets the tag. Any other item type throws
        // UnsupportedOperationException, so nothing partial is saved.
        val type = when (item) {
          is ParagraphStyle -> AnnotationType.Paragraph
          is SpanStyle -> AnnotationType.Span
          is VerbatimTtsAnnotation -> AnnotationType.VerbatimTts
          is UrlAnnotation -> AnnotationType.Url
          is LinkAnnotationUrl -> AnnotationType.Link
          is LinkAnnotationClickable -> AnnotationType.Clickable
          is StringAnnotation -> AnnotationType.String
          else -> throw UnsupportedOperationException()
        }
        // The saved tuple holds the type tag, the item, start, end and tag. String annotations
        // store their raw value without a saver.
        return g_2.f(
          type,
          when (type) {
            AnnotationType.Paragraph -> Savers.save(item as ParagraphStyle, Savers.paragraphStyleSaver, scope)
            AnnotationType.Span -> Savers.save(item as SpanStyle, Savers.spanStyleSaver, scope)
            AnnotationType.VerbatimTts -> Savers.save(item as VerbatimTtsAnnotation, Savers.verbatimTtsAnnotationSaver, scope)
            AnnotationType.Url -> Savers.save(item as UrlAnnotation, Savers.urlAnnotationSaver, scope)
            AnnotationType.Link -> Savers.save(item as LinkAnnotationUrl, Savers.linkUrlSaver, scope)
            AnnotationType.Clickable -> Savers.save(item as LinkAnnotationClickable, Savers.linkClickableSaver, scope)
            AnnotationType.String -> (item as StringAnnotation).value
          },
          annotation.start,
          annotation.end,
          annotation.tag
        )
      }

      17 -> {
        val scope = p1 as SaverScope
        val value = p2 as LinkAnnotationClickable
        // The tag is saved together with the link styles, which go through textLinkStylesSaver.
        return g_2.f(
          value.tag,
          Savers.save(value.styles, Savers.textLinkStylesSaver, scope)
        )
      }

      18 -> {
        p1 as SaverScope
        return (p2 as VerbatimTtsAnnotation).verbatim
      }
      19 -> {
        p1 as SaverScope
        return (p2 as UrlAnnotation).url
      }
      20 -> {
        val scope = p1 as SaverScope
        val value = p2 as ParagraphStyle
        // The nine slots are positional, so whatever restores them must read them in this same
        // order.
        return g_2.f(
          TextAlign(value.textAlign),
          TextDirection(value.textDirection),
          Savers.save(TextUnit(value.lineHeight), Savers.textUnitSaver, scope),
          Savers.save(value.textIndent, Savers.textIndentSaver, scope),
          Savers.save(value.platformStyle, ParagraphSavers.platformParagraphStyleSaver, scope),
          Savers.save(value.lineHeightStyle, Savers.lineHeightStyleSaver, scope),
          Savers.save(LineBreak(value.lineBreak), ParagraphSavers.lineBreakSaver, scope),
          Hyphens(value.hyphens),
          Savers.save(value.textMotion, ParagraphSavers.textMotionSaver, scope)
        )
      }

      21 -> {
        val scope = p1 as SaverScope
        val value = p2 as SpanStyle
        // Colors are boxed in LongBox before colorSaver runs. The sixth slot is the constant -1
        // and is not taken from value. The fourteen slots are positional.
        return g_2.f(
          Savers.save(LongBox(value.textForegroundStyle.color()), Savers.colorSaver, scope),
          Savers.save(TextUnit(value.fontSize), Savers.textUnitSaver, scope),
          Savers.save(value.fontWeight, Savers.fontWeightSaver, scope),
          value.fontStyle, value.fontSynthesis,
          -1, value.fontFeatureSettings,
          Savers.save(TextUnit(value.letterSpacing), Savers.textUnitSaver, scope),
          Savers.save(value.baselineShift, Savers.baselineShiftSaver, scope),
          Savers.save(value.textGeometricTransform, Savers.textGeometricTransformSaver, scope),
          Savers.save(value.localeList, Savers.localeListSaver, scope),
          Savers.save(LongBox(value.background), Savers.colorSaver, scope),
          Savers.save(value.textDecoration, Savers.textDecorationSaver, scope),
          Savers.save(value.shadow, Savers.shadowSaver, scope),
        )
      }

      22 -> {
        val scope = p1 as SaverScope
        val value = p2 as TextLinkStyles
        // The four state styles all use spanStyleSaver, in the order base, focused, hovered,
        // pressed.
        return g_2.f(
          Savers.save(value.style, Savers.spanStyleSaver, scope),
          Savers.save(value.focusedStyle, Savers.spanStyleSaver, scope),
          Savers.save(value.hoveredStyle, Savers.spanStyleSaver, scope),
          Savers.save(value.pressedStyle, Savers.spanStyleSaver, scope)
        )
      }

      23 -> {
        p1 as SaverScope
        // Only includeFontPadding comes from value, and the second slot is always a new
        // EmojiSupportMatch().
        return g_2.f(
          (p2 as PlatformParagraphStyle).includeFontPadding,
          EmojiSupportMatch()
        )
      }

      24 -> {
        p1 as SaverScope
        return (p2 as LineBreak).value
      }
      25 -> {
        p1 as SaverScope
        val value = p2 as TextMotion
        // Linearity is wrapped, and the subpixel flag is stored directly.
        return g_2.f(Linearity(value.linearity), value.subpixelTextPositioning)
      }

      26 -> {
        // The boolean accumulator is returned unchanged, and p2 is only type-checked.
        val flag = p1 as Boolean
        p2 as Item
        return flag
      }
      // Kinds 27 and 28 behave the same way, adding the item to the context with plus.
      27 -> return (p1 as Context).plus(p2 as Item)
      28 -> return (p1 as Context).plus(p2 as Item)
    }
    // Each call returns p1 plus one and ignores the item beyond its cast, so chained calls
    // starting from 0 count the calls: three calls give 3.
    val count = p1 as Int
    (p2 as Item)
    return count + 1
  }

}
