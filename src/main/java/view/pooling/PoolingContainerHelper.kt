/*
 * Stores a PoolingContainerTag on views under a fixed tag id. On detach, it releases each
 * listener's target across the whole subtree, last registered first.
 */
package view.pooling

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R

/**
 * Helper to support 'recycling`, poolable views.
 */
object PoolingContainerHelper {
    /**
     * tagOf attaches an empty holder to any visited view that has none.
     */
    fun dispatchDetach(root: View) {
        for (view in root.allViews) {
            val holder = tagOf(view)
            for (i in holder.listeners.indices.reversed()) {
                holder.listeners[i].target.release()
            }
        }
    }

    /**
     * Repeated calls on one view return the same holder.
     */
    fun tagOf(view: View): PoolingContainerTag {
        var tag = view.getTag(listenerHolderTag) as PoolingContainerTag?
        if (tag == null) {
            tag = PoolingContainerTag()
            view.setTag(listenerHolderTag, tag)
        }
        return tag
    }

     val listenerHolderTag = R.id.pooling_container_listener_holder_tag
     val isPoolingContainerTag = R.id.is_pooling_container_tag
}
