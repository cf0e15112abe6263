/*
 * Returns string followed by object1's text, or "null" when object1 is null.
 */
package unnamed

public object ComposeUtils {
    @JvmStatic
    fun concatObject(object1: Any?, string: String) = string + object1
}
