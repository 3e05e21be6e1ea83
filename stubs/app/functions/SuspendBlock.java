// Stand-in name for the suspend lambda that builds a sequence (a SequenceScope receiver and a continuation).
package app.functions;

import kotlin.jvm.functions.Function2;

public interface SuspendBlock extends Function2 {
}
