package app.adapter

/**
 * Holds layout resource ID and data binding configuration for header and footer items.
 */
data class LayoutBindingData(val layoutId: Int, val variableMap: Map<String, Any>)
