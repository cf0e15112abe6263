package app.model

/**
 * What the product list shows: the products, or a state without them.
 */
abstract class ContentBase
