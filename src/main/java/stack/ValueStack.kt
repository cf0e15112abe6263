package stack

/**
 * Slot stack written by AppUtils2.setSlot*: frames[frameIndex - 1].base counts back from top to
 * the first slot of the current frame.
 */
class ValueStack(@JvmField val values: Array<Any?>, @JvmField val frames: Array<Frame>) {
    @JvmField var top = 0
    @JvmField var frameIndex = 0

    class Frame(@JvmField val base: Int)
}
