package app.metrics

/** A finished performance metric. */
interface MetricMessage
