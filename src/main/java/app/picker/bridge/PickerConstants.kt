package app.picker.bridge

// Selection mode
const val MODE_SINGLE = 0
/**
 * Selection modes are plain Ints, 0 and 1; no other mode value is defined.
 */
const val MODE_MULTIPLE = 1

// Limits
const val MAX_SELECTION_LIMIT = 100
