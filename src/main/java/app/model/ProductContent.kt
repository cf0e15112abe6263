/*
 * Holds an untyped product list as a ContentBase, printed as Content(products=...).
 */
package app.model

data class ProductContent(

   val products: List<*>

):ContentBase() {
    override fun toString() = "Content(products=$products)"
}
