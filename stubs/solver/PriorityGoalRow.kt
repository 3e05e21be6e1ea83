// Stand-in for ConstraintLayout's PriorityGoalRow (a type only here).
package solver

class PriorityGoalRow
