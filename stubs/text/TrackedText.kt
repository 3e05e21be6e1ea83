// Stand-in for a marker of text that the SDK tracks (only type-checked here).
package text

interface TrackedText : CharSequence
