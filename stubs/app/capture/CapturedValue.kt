// Stand-in for a Compose value captured by a merged lambda.
package app.capture

class CapturedValue(val value: Any?)
