// Stand-in for emoji2's text-processing parts (EmojiProcessor's state machine, metadata trie nodes, the glyph
// checker and the span type) under another package.
package emoji

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.SparseArray
import java.nio.ByteBuffer

/** A flat-buffer table of one emoji's metadata: [fieldOffset] finds a field through the table's vtable. */
class MetadataItem(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    fun fieldOffset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}

/** One emoji's metadata; bits 0-1 of [cacheFlags] cache whether the font has its glyph (1 no, 2 yes). */
class EmojiMetadata(private val item: MetadataItem) {
    @JvmField
    var cacheFlags: Int = 0

    fun metadataItem(): MetadataItem = item
}

/** Walks the trie one code point at a time; state 2 means inside a possible emoji sequence. */
class ProcessorStateMachine(private val root: EmojiNode) {
    @JvmField var state: Int = 1
    @JvmField var currentNode: EmojiNode = root
    @JvmField var flushNode: EmojiNode = root
    @JvmField var currentDepth: Int = 0
    @JvmField var lastCodepoint: Int = 0

    fun reset() {
        state = 1
        currentNode = root
        currentDepth = 0
    }

    /** A single code point shows as an emoji only when the emoji presentation selector (U+FE0F) followed it. */
    fun isEmojiStyle(): Boolean = lastCodepoint == 65039
}

/** Told of each emoji sequence found; [getResult] is what the whole walk gives back. */
interface EmojiProcessCallback {
    fun handleEmoji(text: CharSequence, start: Int, end: Int, metadata: EmojiMetadata?): Boolean
    fun getResult(): Any?
}

/** Collects the sequences of an excluded text; with [stopAtFirst] the walk ends at the first one. */
class ExclusionCallback(val text: String, private val stopAtFirst: Boolean) : EmojiProcessCallback {
    val found = ArrayList<EmojiMetadata?>()

    override fun handleEmoji(text: CharSequence, start: Int, end: Int, metadata: EmojiMetadata?): Boolean {
        found.add(metadata)
        return !stopAtFirst
    }

    override fun getResult(): Any? = found
}

/** Tells whether the platform font can draw a sequence. */
class DefaultGlyphChecker {
    @JvmField
    val paint = TextPaint().apply { textSize = 10f }

    companion object {
        @JvmField
        val stringBuilder = ThreadLocal<StringBuilder>()
    }
}

/** A span that draws one emoji in place of its text. */
abstract class EmojiSpan(@JvmField val metadata: EmojiMetadata) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text != null) canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
