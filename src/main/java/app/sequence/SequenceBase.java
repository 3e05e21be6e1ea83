/*
 * Abstract CursorUtil subclass that declares nothing further.
 */
package app.sequence;

import app.util.CursorUtil;

public abstract class SequenceBase extends CursorUtil {
}
