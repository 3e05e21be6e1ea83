// Stand-in for a one-argument callback (kotlin's Function1).
package lambda

interface UnaryFunction : (Any?) -> Any?
