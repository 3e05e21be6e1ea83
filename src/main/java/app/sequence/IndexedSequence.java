/*
 * Sequence that can skip or limit its elements by count through drop and take.
 */
package app.sequence;

public interface IndexedSequence extends Sequence {
    Sequence drop(int count);

    Sequence take(int count);
}
