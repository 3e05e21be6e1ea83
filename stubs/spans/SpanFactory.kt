// Stand-in for emoji2's span factory: makes the span that draws an emoji.
package spans

import emoji.EmojiMetadata
import emoji.EmojiSpan

open class SpanFactory {
    open fun createSpan(metadata: EmojiMetadata): EmojiSpan = object : EmojiSpan(metadata) {}
}
