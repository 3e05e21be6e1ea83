// Stand-in for the media library's PositionHolder: where an extractor asks the reader to continue.
package common;

public final class PositionHolder {
    public long position;
}
