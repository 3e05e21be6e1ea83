// Stand-in for the Firebase component that a provider holds and a component instance is built from.
package core

interface ComponentRef
