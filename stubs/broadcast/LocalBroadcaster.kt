// Stand-in name for LocalBroadcastManager: the same thing as broadcast.BroadcastManager.
package broadcast

typealias LocalBroadcaster = BroadcastManager
