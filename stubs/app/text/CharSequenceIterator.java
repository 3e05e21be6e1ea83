// Stand-in for kotlin's CharSequence.iterator(): the chars of a text, in order.
package app.text;

import java.util.NoSuchElementException;

public final class CharSequenceIterator extends kotlin.collections.CharIterator {
    private final CharSequence text;
    private int index;

    public CharSequenceIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return index < text.length();
    }

    @Override
    public char nextChar() {
        // Past the end, this throws NoSuchElementException, unlike Kotlin's iterator, whose
        // get(index++) throws IndexOutOfBoundsException.
        if (index >= text.length()) throw new NoSuchElementException(String.valueOf(index));
        return text.charAt(index++);
    }
}
