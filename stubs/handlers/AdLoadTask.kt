// Stand-in for an ad SDK's load task: its registry, request and the ad it loaded.
package handlers

class AdLoadTask(val registry: Any, val request: Any, val ad: Any)
