// Stand-in for the Compose SubcomposeLayout slot scope.
package app.subcompose

interface SlotScope
