package app.metrics

import com.google.protobuf.GeneratedMessageLite

/** Builder of a performance metric message. */
abstract class MetricBuilder : GeneratedMessageLite.Builder<MetricMessage, MetricBuilder>()
