// Stand-in for emoji2's metadata trie node.
package emoji;

import android.util.SparseArray;

/** A node of the emoji trie: its children by code point, and the emoji that ends here, if any. */
public class EmojiNode {
    public SparseArray<EmojiNode> children;
    public final EmojiMetadata data;

    public EmojiNode(EmojiMetadata data) {
        this.data = data;
    }
}
