// Stand-in for a library component built from the context, an int option and a clock.
package component

import android.content.Context
import settings.IntOption
import time.TimeSource

class ContextComponent(val context: Context, val option: IntOption, val timeSource: TimeSource)
