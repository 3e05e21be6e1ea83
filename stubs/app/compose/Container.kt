// Stand-in for the Compose state holder that a remember factory creates (no members are used).
package app.compose

class Container
