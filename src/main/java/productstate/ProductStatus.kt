package productstate

import app.model.ContentBase

/**
 * The product list's states without products.
 */
object ProductStatus {
    object Empty : ContentBase()
    object LoadFailed : ContentBase()
}
