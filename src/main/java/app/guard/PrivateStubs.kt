package app.guard

// Guards that always fail when reached.
private fun privateOnly(value: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}

/**
 * Ignores its argument; any call ends in UnsupportedOperationException.
 */
private fun privateOnlyCheck(value: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}
