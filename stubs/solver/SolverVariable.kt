// Stand-in for ConstraintLayout's solver variable (its goal strength vector is package-private in the real class).
package solver

class SolverVariable {
    @JvmField val goalStrengthVector = FloatArray(9)
}
