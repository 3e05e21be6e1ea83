// Stand-in for a marker handed to a merged helper's constructor (no members are used).
package coroutines

class ScopeToken
