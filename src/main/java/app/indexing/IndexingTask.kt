package app.indexing

import java.util.TimerTask

/** The timer task that captures the view tree for the Indexer. */
abstract class IndexingTask : TimerTask()
