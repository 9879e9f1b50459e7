package grade

/** A game's new grade status (1: the player has graded it), for the card of that game. */
data class GradeStatus(val pkgName: String, val gradeStatus: Int)
