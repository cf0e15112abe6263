/*
 * Holds static helpers in a companion object: a tracing check that caches a reflective lookup,
 * view visibility and throttled click binding, writes into the current frame of a ValueStack, and
 * a placeholder formatter. isTraceEnabled shares traceTag and isTagEnabledMethod across calls.
 * Once the method is cached, later calls skip Trace.isEnabled and invoke it directly. All three
 * slot setters compute the same frame-relative base from top and the previous frame's base. The
 * class also declares one abstract withValue for subclasses.
 */
package app.utils

import app.callback2.ActionHolder
import android.os.Trace
import android.util.Log
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import stack.ValueStack
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

public abstract class AppUtils2 {
    public companion object {
        /**
         * Holds the TRACE_TAG_APP value read by reflection, and stays 0 until the reflective path
         * in isTraceEnabled runs.
         */
        @JvmField
        var traceTag = 0L

        /**
         * Caches isTagEnabled(long). While it is null, isTraceEnabled first tries Trace.isEnabled
         * directly.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmStatic
        fun isTraceEnabled(): Boolean{

            try {
                // Trace.isEnabled answers whenever no method is cached. Only if that call fails to
                // link, with NoSuchMethodError or NoClassDefFoundError, does execution fall
                // through to reflection.
                if (isTagEnabledMethod == null) return Trace.isEnabled()
            } catch (ignored: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError) {
            }
            var traceAppTagEnabled = false
            try {
                if (isTagEnabledMethod == null) {
                    // The tag is read before the method is looked up, so if either lookup throws,
                    // isTagEnabledMethod stays null and the next call retries both.
                    traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod(
                        "isTagEnabled",
                        java.lang.Long.TYPE
                    )
                }

                // Method.invoke will wrap the result in an object so this is only safe for
                // methods that we know return primitives.
                // returns boolean so will unwrap to a primitive.
                traceAppTagEnabled = isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
            } catch (e: Exception) {
                // A failure thrown inside isTagEnabled reaches the caller: a RuntimeException
                // cause is rethrown unchanged and any other cause is wrapped. Only lookup failures
                // are logged, and they give false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) throw cause
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return traceAppTagEnabled

        }

        @JvmStatic
        fun setViewVisible(view: View?, valid: Boolean?) {
            // A null view is ignored. A null or false valid uses GONE, so the view also gives up
            // its layout space.
            view ?: return
            val target = if (valid == true) View.VISIBLE else View.GONE
            view.visibility = target
        }

        /** Subscribes [actionHandler] to the events of [view], keeping only the first one per 500 ms. */
        @JvmStatic
        public fun bindThrottledClick(view: View?, actionHandler: ActionHolder?): Unit {
            view ?: return
            if ((null as Boolean?) == true) {
                view.clicks()

                    .subscribe({ actionHandler?.fire() }, { Log.e("AppUtils2", "click", it) })

            } else {
                // Each click that passes the throttle calls fire if the handler is not null. A
                // stream error is logged and ends the subscription.
                view.clicks()

                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe({ actionHandler?.fire() }, { Log.e("AppUtils2", "click", it) })

            }
        }

        @JvmStatic
        fun setSlot(stack: ValueStack, slot: Int, value: Any?) {
            // Example: with top 10, the previous frame's base 4 and slot 2, this writes values[8].
            // frameIndex must be at least 1, and the index must fall within values.
            stack.values[stack.top - stack.frames[stack.frameIndex - 1].base + slot] = value
        }

        @JvmStatic
        fun setSlotPair(
            stack: ValueStack,
            slot1: Int,
            value1: Any?,
            slot2: Int,
            value2: Any?,
        ) {
            val base = stack.top - stack.frames[stack.frameIndex - 1].base
            stack.values[base + slot1] = value1
            stack.values[base + slot2] = value2
        }

        @JvmStatic
        fun setSlotTriple(
            stack: ValueStack,
            value1: Any?,
            value2: Any?,
            value3: Any?,
        ) {
            // The three values go into slots 0, 1 and 2, counted from the same base that setSlot
            // uses.
            val base = stack.top - stack.frames[stack.frameIndex - 1].base
            stack.values[base] = value1
            stack.values[base + 1] = value2
            stack.values[base + 2] = value3
        }

        @JvmStatic
        public fun lenientFormat(template: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>

            values.indices.forEach {
                val arg = values[it]
                // A null argument becomes "null". An argument whose toString throws an Exception
                // is logged at WARNING and replaced by "<" + class name + "@" + hex identity hash
                // + " threw " + exception class + ">".
                values[it] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        StringBuilder("<").append(objectToString).append(" threw ").append(e.javaClass.name).append(">").toString()
                    }
                }
            }
            // The initial capacity allows about 16 characters per argument on top of the template
            // length.
            return StringBuilder(template.length + 16 * values.size).apply {
                var templateStart = 0
                var i = 0
                // Each %s takes the next argument in order. The loop stops when the arguments run
                // out or no %s remains, so extra placeholders stay literal: "x=%s y=%s" with one
                // argument 1 gives "x=1 y=%s".
                while (i < values.size) {
                    val placeholderStart: Int = template.indexOf("%s", templateStart)
                    if (placeholderStart == -1) {
                        break
                    }
                    append(template, templateStart, placeholderStart)
                    append(values[i++])
                    // Skips the two characters of %s, so the next search and copy start after it.
                    templateStart = placeholderStart + 2
                }
                append(template, templateStart, template.length)

                // Arguments without a placeholder are appended in square brackets
                if (i < values.size) {
                    // For example, "a%s" with arguments 1, 2 and 3 gives "a1 [2, 3]".
                    append(" [")
                    append(values[i++])
                    while (i < values.size) {
                        append(", ")
                        append(values[i++])
                    }
                    append(']')
                }
            }.toString()
        }
    }

    public abstract fun withValue(value: Serializable): AppUtils2
}
