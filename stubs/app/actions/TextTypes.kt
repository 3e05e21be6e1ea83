// Stand-ins for Compose's text model as the text savers read it: the annotated string and its annotation ranges,
// paragraph and span styles, link styles and the link, URL, TTS and string annotations, the text range, and the
// platform paragraph style.
package app.actions

import font.FontWeight
import graphics.Shadow
import intl.LocaleList
import style.BaselineShift
import style.LineHeightStyle
import style.TextDecoration
import style.TextGeometricTransform
import style.TextIndent
import style.TextMotion

class AnnotationRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)

class AnnotatedString(@JvmField val text: String, @JvmField val annotations: List<AnnotationRange>?)

enum class AnnotationType { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }

/** How emoji are matched; the saved form carries the default. */
class EmojiSupportMatch(@JvmField val value: Int = 0)

class PlatformParagraphStyle(@JvmField val includeFontPadding: Boolean)

class ParagraphStyle(
    @JvmField val textAlign: Int,
    @JvmField val textDirection: Int,
    @JvmField val lineHeight: Long,
    @JvmField val textIndent: TextIndent?,
    @JvmField val platformStyle: PlatformParagraphStyle?,
    @JvmField val lineHeightStyle: LineHeightStyle?,
    @JvmField val lineBreak: Int,
    @JvmField val hyphens: Int,
    @JvmField val textMotion: TextMotion?
)

/** Where a span's text color comes from. */
fun interface TextForegroundStyle {
    fun color(): Long
}

class SpanStyle(
    @JvmField val textForegroundStyle: TextForegroundStyle,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeight?,
    @JvmField val fontStyle: Int?,
    @JvmField val fontSynthesis: Int?,
    @JvmField val fontFeatureSettings: String?,
    @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: BaselineShift?,
    @JvmField val textGeometricTransform: TextGeometricTransform?,
    @JvmField val localeList: LocaleList?,
    @JvmField val background: Long,
    @JvmField val textDecoration: TextDecoration?,
    @JvmField val shadow: Shadow?
)

class TextLinkStyles(
    @JvmField val style: SpanStyle?,
    @JvmField val focusedStyle: SpanStyle?,
    @JvmField val hoveredStyle: SpanStyle?,
    @JvmField val pressedStyle: SpanStyle?
)

class LinkAnnotationUrl(@JvmField val url: String, @JvmField val styles: TextLinkStyles?)

class LinkAnnotationClickable(@JvmField val tag: String, @JvmField val styles: TextLinkStyles?)

class StringAnnotation(@JvmField val value: String)

class UrlAnnotation(@JvmField val url: String)

class VerbatimTtsAnnotation(@JvmField val verbatim: String)

class TextRange(@JvmField val packedValue: Long)
