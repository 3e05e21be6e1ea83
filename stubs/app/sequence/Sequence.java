// Stand-in name for kotlin's Sequence as the merged sequence classes implement it.
package app.sequence;

public interface Sequence extends kotlin.sequences.Sequence {
}
