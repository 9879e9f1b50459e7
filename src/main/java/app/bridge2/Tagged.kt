/*
 * Supplies a default TAG equal to the implementing class's simple name.
 */
package app.bridge2

@Deprecated(message = "release混淆会出问题，手动写")
interface Tagged {
    val TAG: String get() = this::class.java.simpleName
}
