/*
 * Packs many small, unrelated actions into one function object: invoke switches on kind and casts
 * the two captured values, first and second, to whatever that branch needs. The meaning and type
 * of both values therefore depend on kind, and a wrong pairing surfaces as a cast failure only
 * when invoke runs. Some branches compute and return a value, such as creation extras, magnifier
 * positions, item providers, text models or transformed text. Others mutate or detach the objects
 * they receive and return Unit. The object holds nothing beyond its three constructor values, so
 * repeated invocations differ only through the state of the objects it was given.
 */
package androidx.activity

import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager

import androidx.appcompat.widget.b0_2
import androidx.collection.p1_2
import androidx.collection.y1_2
import androidx.compose.foundation.contextmenu.close
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.toVisualText
import androidx.compose.foundation.text.selection.h2_2
import androidx.compose.foundation.text.selection.o1_2
import androidx.compose.material3.`ModalNavigationDrawer_FHprtrg$lambda$5`
import androidx.compose.material3.internal.e1_2
import androidx.compose.material3.internal.h1_2
import androidx.compose.material3.t7_2
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.h4_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.toRect_uvyYCjk
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.toSize_ozmzZPI
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.CreationExtras

import common.ObservedRange
import common.TextModel

import geometry.Bounds
import geometry.PackedOffset

import uiplatform.ComposeAccessibilityDelegate
import uiplatform.DetachListener
import uiplatform.LinkOpener
import uiplatform.NodeWithBounds
import uiplatform.ScrollObservation
import uiplatform.SystemLinkOpener

import app.logupload.TextTransformCache
import app.logupload.TextTransformScope

import app.compose.dispatch.StaggeredContent
import app.compose.dispatch.StaggeredItemProvider
import app.compose.dispatch.StaggeredState

import app.unit.density.PackedSize

import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState

import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridState

import textsource.SourceOptions
import textsource.SourceText

import textcore.FieldText

import fieldstate.CharTransformation
import fieldstate.FocusableTextNode
import fieldstate.OffsetMap
import fieldstate.RangeBias
import fieldstate.RangeMapper
import fieldstate.TransformedFieldState
import fieldstate.VisualTextResult

import textselection.FieldSelectionState

import callback.CallbackHolder
import callback.CallbackInput

import menu.MenuState

import drag.DragScopes

/**
 * kind is read once per invoke and selects a branch. first and second are untyped; each branch
 * casts them to what it needs, and the same slot holds different types from one kind to the next.
 */
class DispatchLambda(
        val kind: Int,
        val first: Any?,
        val second: Any?,
    ) : () -> Any? {
        
        /**
         * Any kind not matched by 0 through 28, including negative values, reaches the final
         * branch, which invokes a callback.
         */
        override fun invoke(): Any? {
            return when (kind) {
                0 -> {
                    // A supplied provider takes priority. The default extras of second are used
                    // only when the provider is absent or returns null, and second is cast only in
                    // that case, so its type does not matter when the provider yields a value.
                    val factoryPromise = first as (() -> CreationExtras?)?
                    factoryPromise?.invoke() ?: (second as w_2).getDefaultViewModelCreationExtras()
                }
                1 -> {
                    // Reads the current value of second at invoke time and reinterprets it as a
                    // packed size. Its raw packed value and first go to the library's
                    // magnifier-center calculation, and the packed result is wrapped back into an
                    // offset.
                    val selectableId = first as o1_2
                    val layoutCoordinates = second as e2_2
                    val density = layoutCoordinates.getValue() as PackedSize
                    PackedOffset(
                        androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid_O0kMr_c(
                            selectableId,
                            density.packedValue,
                        ),
                    )
                }
                2 -> {
                    // Same computation as kind 1, with a different type for first, so the two
                    // branches must stay in step if either changes.
                    val selectableId = first as h2_2
                    val layoutCoordinates = second as e2_2
                    val density = layoutCoordinates.getValue() as PackedSize
                    PackedOffset(
                        androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid_O0kMr_c(
                            selectableId,
                            density.packedValue,
                        ),
                    )
                }
                3 -> {
                    // Calls calculateFraction with a value derived from second and 0f as its first
                    // two arguments and first's current state value as the third, returning the
                    // number boxed.
                    val state = first as t7_2
                    val density = second as b2_2
                    androidx.compose.material3.calculateFraction(
                        `ModalNavigationDrawer_FHprtrg$lambda$5`(density),
                        0f,
                        state.a.g(),
                    )
                }
                4 -> {
                    // Builds a new t7_2 from the value in first and the function in second. The
                    // function cast is unchecked for its parameter and return types, so a mismatch
                    // shows up only when that function is later called.
                    val value = first as androidx.compose.material3.DrawerValue
                    val animationSpec = second as Function1<Any, Boolean>
                    t7_2(value, animationSpec)
                }
                5 -> {
                    // Detaches up to three listeners carried by first from the manager in second.
                    // The main state listener is always removed, the touch-exploration listener
                    // only when first holds one, and the third only on API 33 and above when
                    // present.
                    val accessibilityStateChangeListener = first as h1_2
                    val accessibilityManager = second as AccessibilityManager
                    accessibilityManager.removeAccessibilityStateChangeListener(
                        accessibilityStateChangeListener,
                    )
                    val touchExplorationStateChangeListener = accessibilityStateChangeListener.b
                    if (touchExplorationStateChangeListener != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(
                            touchExplorationStateChangeListener,
                        )
                    }
                    // Below API 33 the third listener is left registered, even when first holds
                    // one.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val extraLargeTouchExplorationStateChangeListener =
                            accessibilityStateChangeListener.c
                        if (extraLargeTouchExplorationStateChangeListener != null) {
                            e1_2.b(
                                accessibilityManager,
                                x_2.k(
                                    extraLargeTouchExplorationStateChangeListener,
                                ),
                            )
                        }
                    }
                    Unit
                }
                6 -> {
                    val state = first as androidx.compose.material3.internal.e0_2
                    val enabled = state.n
                    // Maps second to a float through the object returned by state.e(), reading
                    // state.n beforehand.
                    val targetIndex =
                        (state.e() as androidx.compose.material3.internal.i1_2).c(second)
                    // A NaN result skips both the drag and the reset through state.i(null).
                    if (!targetIndex.isNaN()) {
                        DragScopes.dragTo(enabled, targetIndex)
                        state.i(null)
                    }
                    // Runs whether or not a drag happened.
                    state.h(second)
                    Unit
                }
                7 -> {
                    val policy = first as androidx.compose.runtime.r_2
                    val value = second as z1_2
                    // Forwards three fields of value to policy.D, always with true as the last
                    // argument.
                    policy.D(value.a, value.g, value.b, true)
                    Unit
                }
                8 -> {
                    // Visits every element stored in first's slot table and passes each one to
                    // second's D. Here first.a is metadata packed eight bytes per long and first.b
                    // holds the elements, one per metadata byte.
                    val value: y1_2 = first as p1_2
                    val andThen = second as androidx.compose.runtime.k0_2
                    val elements = value.b
                    val metadata = value.a
                    // With fewer than two metadata words lastIndex is negative and nothing is
                    // visited. The scan stops at word size - 2, so the final word is not read.
                    val lastIndex = metadata.size - 2
                    // Each metadata byte below 0x80 marks an occupied slot.
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // The expression equals the mask only when every byte of the group has
                            // its top bit set and its low bit clear, which no occupied byte does.
                            // Such groups are skipped without a per-byte loop.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For i below lastIndex, i - lastIndex is negative, its inversion
                                // is non-negative and the shift gives 0, so count is 8. At i ==
                                // lastIndex the inversion is -1, the shift gives 1, and count is
                                // 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (k in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        // The element index is group times eight plus byte
                                        // position; for example, group 2, byte 5 gives element 21.
                                        val element = elements[(i shl 3) + k]
                                        (andThen as androidx.compose.runtime.x_2).D(element)
                                    }
                                    // Brings the next metadata byte into the low eight bits tested
                                    // above.
                                    slot = slot shr 8
                                }
                                // Only the last group yields fewer than eight bytes, so this ends
                                // the scan there.
                                if (count != 8) {
                                    break
                                }
                            }
                            // Stops after the last group even when the mask test skipped it, since
                            // the break above does not run in that case.
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    Unit
                }
                9 -> {
                    // Runs the function returned by value.a.e() with second wrapped in o0_2. When
                    // e() yields null, nothing happens.
                    val value = first as androidx.compose.ui.node.y1_2
                    val resolved = value.a.e()
                    if (resolved != null) {
                        val other = second as androidx.compose.ui.node.p0_2
                        resolved.invoke(androidx.compose.ui.node.o0_2(other))
                    }
                    Unit
                }
                10 -> {
                    // Runs a pass over the children of delegate.a around a call on second. Before
                    // the call, each child's i is saved into h and reset to Integer.MAX_VALUE.
                    // Afterwards, any child whose i is still Integer.MAX_VALUE while its saved h
                    // differs gets c0(true). value.M is called with f_2.e before the pass and with
                    // f_2.f after it.
                    val value = first as androidx.compose.ui.node.t0
                    val delegate = value.f
                    delegate.h = 0
                    val mutableVector = delegate.a.B()
                    val nodes = mutableVector.items
                    var j = 0
                    val end = mutableVector.count
                    while (j < end) {
                        val node = nodes[j] as LayoutNode
                        // The !! throws a NullPointerException if a child has no q object, which
                        // ends the pass before M(f_2.f) is reached.
                        val intrinsicsPolicy = node.I.q!!
                        // Example: a child with i = 3 leaves this loop with h = 3 and i =
                        // Integer.MAX_VALUE.
                        intrinsicsPolicy.h = intrinsicsPolicy.i
                        intrinsicsPolicy.i = Integer.MAX_VALUE
                        // Children with any other usage keep it through the pass.
                        if (intrinsicsPolicy.j == LayoutNode.UsageByParent.InLayoutBlock) {
                            intrinsicsPolicy.j = LayoutNode.UsageByParent.NotUsed
                        }
                        j++
                    }
                    value.M(androidx.compose.ui.node.f_2.e)
                    // When the outer coordinator exists, its h flag is copied onto each child's
                    // M0() result before the call on second and cleared to false afterwards.
                    val outerCoordinator = value.f().a0
                    if (outerCoordinator != null) {
                        val stateFrame = outerCoordinator.h
                        val children = delegate.a.children
                        var i = 0
                        val childCount = children.size
                        while (i < childCount) {
                            val childOw = children[i].outerCoordinator.M0()
                            if (childOw != null) {
                                childOw.h = stateFrame
                            }
                            i++
                        }
                    }
                    (second as androidx.compose.ui.node.q0_2).q0().d()
                    // a0 is read again here; if it became null during the call on second, the
                    // flags stay as they were set.
                    if (value.f().a0 != null) {
                        val lookaheadChildren = delegate.a.children
                        var i = 0
                        val childCount = lookaheadChildren.size
                        while (i < childCount) {
                            val childOw = lookaheadChildren[i].outerCoordinator.M0()
                            if (childOw != null) {
                                childOw.h = false
                            }
                            i++
                        }
                    }
                    // The child vector is fetched again, so the check covers the children as they
                    // stand after the call on second.
                    val remeasuredVector = delegate.a.B()
                    val remeasuredNodes = remeasuredVector.items
                    j = 0
                    val remeasuredEnd = remeasuredVector.count
                    while (j < remeasuredEnd) {
                        val node = remeasuredNodes[j] as LayoutNode
                        val intrinsicsPolicy = node.I.q!!
                        val visible = intrinsicsPolicy.h
                        val i = intrinsicsPolicy.i
                        // Continuing the example, i still at Integer.MAX_VALUE with h = 3 triggers
                        // c0(true). A child whose i was already Integer.MAX_VALUE before the pass
                        // has h equal to i and is left alone.
                        if (visible != i && i == Integer.MAX_VALUE) {
                            intrinsicsPolicy.c0(true)
                        }
                        j++
                    }
                    value.M(androidx.compose.ui.node.f_2.f)
                    Unit
                }
                11 -> {
                    // Reads the current content from first and passes the state's nearest range
                    // and that content to b0_2. State, content and the resulting range are then
                    // wrapped in a list item provider.
                    val states = (first as h4_2).getValue() as ListContent
                    val connectedNestedScrollDispatcher = second as ListState
                    val childRange = b0_2(
                        (connectedNestedScrollDispatcher
                            .scrollPosition
                            .nearestRange
                            .getValue() as kotlin.ranges.l_2), states)
                    ListItemProvider(
                        connectedNestedScrollDispatcher,
                        states,
                        childRange,
                    )
                }
                12 -> {
                    val mapping = first as SourceText
                    val other = second as SourceOptions
                    TextModel(
                        mapping,
                        emptyMap(),
                        other,
                    )
                }
                13 -> {
                    // Grid counterpart of kind 11, with the same three steps.
                    val states = (first as h4_2).getValue() as GridContent
                    val connectedNestedScrollDispatcher = second as GridState
                    val childRange = b0_2(
                        (connectedNestedScrollDispatcher
                            .scrollPosition
                            .nearestRange
                            .getValue() as kotlin.ranges.l_2), states)
                    GridItemProvider(
                        connectedNestedScrollDispatcher,
                        states,
                        childRange,
                    )
                }
                14 -> {
                    // Staggered counterpart of kind 11; here nearestRange is cast to ObservedRange
                    // before its value is read.
                    val states = (first as h4_2).getValue() as StaggeredContent
                    val connectedNestedScrollDispatcher = second as StaggeredState
                    val childRange = b0_2(
                        (connectedNestedScrollDispatcher.scrollPosition.nearestRange as ObservedRange).getValue() as kotlin.ranges.l_2,
                        states,
                    )
                    StaggeredItemProvider(
                        connectedNestedScrollDispatcher,
                        states,
                        childRange,
                    )
                }
                15 -> {
                    // Delegates to a static helper of AndroidComposeView with the view first and
                    // the key event second. Kind 16 passes its arguments in the opposite order.
                    val view = first as AndroidComposeView
                    val keyEvent = second as KeyEvent
                    androidx.compose.ui.platform.AndroidComposeView.c(view, keyEvent)
                }
                16 -> {
                    val motionEvent = second as MotionEvent
                    val view = first as AndroidComposeView
                    androidx.compose.ui.platform.AndroidComposeView.b(motionEvent, view)
                }
                17 -> {
                    val view = first as AndroidComposeView
                    val androidViewsHandler = view.`getAndroidViewsHandler$ui_release`()
                    val view2 = second as AndroidViewHolder
                    // removeViewInLayout detaches the holder without requesting a new layout pass.
                    androidViewsHandler.removeViewInLayout(view2)
                    // The inner remove drops the holder's entry and returns its layout node, which
                    // then serves as the key removed from the reverse map. Both maps thus lose the
                    // pair, and the inner call must run first to obtain that key.
                    view.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder().remove(
                        view.`getAndroidViewsHandler$ui_release`()
                            .getHolderToLayoutNode()
                            .remove(view2),
                    )
                    // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which returns the detached
                    // holder to the default accessibility importance.
                    view2.setImportantForAccessibility(0)
                    Unit
                }
                18 -> {
                    val view = second as ComposeAccessibilityDelegate
                    // Compares each scroll range's current value with the value stored at the
                    // previous call. When either axis moved, it refreshes the on-screen bounds of
                    // both focused nodes, invalidates the host view and reports the scrolled
                    // node's subtree as changed.
                    val value = first as ScrollObservation
                    val horizontalRange = value.horizontalRange
                    val verticalRange = value.verticalRange
                    val oldX = value.oldX
                    val oldY = value.oldY

                    // An axis contributes 0 when it has no range or no earlier value, so the first
                    // call for an observation never reports movement. Example: oldX = 10f and a
                    // current horizontal value of 25 give deltaX = 15f.
                    val deltaX = if (horizontalRange != null && oldX != null) {
                        (horizontalRange.a.invoke() as Number).toFloat() - oldX
                    } else {
                        0f
                    }

                    val deltaY = if (verticalRange != null && oldY != null) {
                        (verticalRange.a.invoke() as Number).toFloat() - oldY
                    } else {
                        0f
                    }

                    if (deltaX != 0f || deltaY != 0f) {
                        // The mapped id serves both as the lookup key for the scrolled node and as
                        // the key for the pending ranges.
                        val nodeId = view.toVirtualViewId(value.nodeId)
                        val primaryNode = view.currentNodes().b(view.primaryFocusId) as NodeWithBounds?
                        if (primaryNode != null) {
                            // An IllegalStateException while computing or setting bounds is
                            // ignored, so the rest of the update still runs.
                            try {
                                view.primaryFocusInfo?.setBoundsInScreen(view.boundsInScreen(primaryNode))
                            } catch (e: IllegalStateException) {
                                // ignore
                            }
                        }
                        val secondaryNode = view.currentNodes().b(view.secondaryFocusId) as NodeWithBounds?
                        if (secondaryNode != null) {
                            try {
                                view.secondaryFocusInfo?.setBoundsInScreen(view.boundsInScreen(secondaryNode))
                            } catch (e: IllegalStateException) {
                                // ignore
                            }
                        }
                        view.hostView.invalidate()
                        // Ranges are recorded and the subtree is reported only when the scrolled
                        // node, its semantics node and that node's c are all present. Otherwise
                        // the invalidation above is the only effect.
                        val scrolledNode = view.currentNodes().b(nodeId) as NodeWithBounds?
                        if (scrolledNode != null) {
                            val semanticsNode = scrolledNode.node
                            if (semanticsNode != null) {
                                val layoutNode = semanticsNode.c
                                if (layoutNode != null) {
                                    if (horizontalRange != null) {
                                        view.pendingHorizontalRanges.h(nodeId, horizontalRange)
                                    }
                                    if (verticalRange != null) {
                                        view.pendingVerticalRanges.h(nodeId, verticalRange)
                                    }
                                    view.notifySubtreeChanged(layoutNode)
                                }
                            }
                        }
                    }

                    // Current values are stored whether or not anything moved, which sets the
                    // baseline for the next call. An axis without a range keeps its old value.
                    if (horizontalRange != null) {
                        value.oldX = horizontalRange.a.invoke() as Float?
                    }
                    if (verticalRange != null) {
                        value.oldY = verticalRange.a.invoke() as Float?
                    }
                    Unit
                }
                19 -> {
                    val component = first as AbstractComposeView
                    val listener = second as DetachListener
                    // Detaches the listener in second from the view in first.
                    component.removeOnAttachStateChangeListener(listener)
                    Unit
                }
                20 -> {
                    val lifecycle = first as Lifecycle
                    val textFieldMagnifierNodeLifecycleObserver =
                        second as androidx.compose.material3.internal.c_2
                    // Unregisters the observer in second from the lifecycle in first.
                    lifecycle.removeObserver(textFieldMagnifierNodeLifecycleObserver)
                    Unit
                }
                21 -> {
                    val b = first as androidx.compose.ui.text.input.e0_2
                    val layoutCoordinates = second as e2_2
                    // Writes b through BasicTextField$lambda$25 only when g1_2.b reports false for
                    // its b field against what BasicTextField$lambda$24 reads from second, or when
                    // the c fields differ. A matching value causes no write.
                    if (
                        !androidx.compose.ui.text.g1_2.b(
                            b.b,
                            androidx.compose.foundation.text.`BasicTextField$lambda$24`(
                                layoutCoordinates,
                            ).b,
                        ) ||
                        b.c !=
                            androidx.compose.foundation.text.`BasicTextField$lambda$24`(
                                layoutCoordinates,
                            ).c
                    ) {
                        androidx.compose.foundation.text.`BasicTextField$lambda$25`(layoutCoordinates, b)
                    }
                    Unit
                }
                22 -> {
                    // With a cache in first, its transforms run in list order on a scope seeded
                    // with the cached text, and the result replaces value.text.
                    val value = first as TextTransformCache?
                    var cachedResult: androidx.compose.ui.text.j_2? = null
                    if (value != null) {
                        var modifiedResult: androidx.compose.ui.text.j_2? = null
                        val modifications = value.transforms
                        // With no transforms, the cached text is returned unchanged.
                        if (modifications.isEmpty()) {
                            modifiedResult = value.text
                        } else {
                            val builder = TextTransformScope(value.text)
                            val size = modifications.size
                            for (i in 0 until size) {
                                val function = modifications[i] as Function1<Any?, Any?>
                                function.invoke(builder)
                            }
                            modifiedResult = builder.text
                        }
                        cachedResult = modifiedResult
                        value.text = cachedResult
                    }
                    // Falls back to second when there is no cache or the computed text is null.
                    cachedResult ?: (second as androidx.compose.ui.text.j_2?)
                }
                // Runs the callback in first before closing the menu in second.
                23 -> {
                    (first as () -> Unit).invoke()
                    (second as MenuState).close()
                    Unit
                }
                24 -> {
                    val log = first as androidx.compose.ui.text.h
                    val action = (log.a as androidx.compose.ui.text.y_2)
                    val channel = second as LinkOpener
                    // Only an annotation of type x_2 is opened, with its a value passed to the
                    // opener. Any other type does nothing, and an IllegalArgumentException from
                    // open is ignored.
                    if (action is androidx.compose.ui.text.x_2) {
                        try {
                            (channel as SystemLinkOpener).open(action.a)
                        } catch (e: IllegalArgumentException) {
                            // ignore
                        }
                    }
                    Unit
                }
                25 -> {
                    // A supplied provider's non-null bounds take priority. Otherwise, when l() is
                    // true, second yields a rect at the origin sized by o(); when l() is false the
                    // result is null.
                    val factoryPromise = first as (() -> Bounds?)?
                    factoryPromise?.invoke() ?: (second as androidx.compose.ui.layout.z_2)
                        .let { if (it.l()) it else null }
                        ?.let { toRect_uvyYCjk(toSize_ozmzZPI(it.o())) }
                }
                26 -> {
                    val thumb = first as FieldSelectionState
                    // Requests focus only when the selection state is not already focused.
                    if (!thumb.isFocused) {
                        (second as FocusableTextNode).requestFocus()
                    }
                    Unit
                }
                27 -> {
                    // Transforms the field's current text with the rules in second, recording
                    // offsets in a fresh OffsetMap.
                    val selectable = first as TransformedFieldState
                    val text = selectable.fieldState.currentText()
                    val rules = second as CharTransformation
                    val q = selectable.rangeBiasState.getValue() as RangeBias
                    val options = OffsetMap()
                    // The offset buffer starts with room for 30 ints.
                    options.buffer = IntArray(30)

                    val transformedText = toVisualText(text, rules, options)
                    when {
                        // When toVisualText returns the very same instance, null is returned
                        // instead of a copy. The check uses identity, not equality.
                        transformedText === text -> null

                        else -> {
                            // Selection and, when present, composition ranges are mapped through
                            // the recorded offsets using the bias read from first. A missing
                            // composition stays null.
                            val mappedStyles = RangeMapper.mapRange(text.selection, options, q)
                            val mappedParagraphStyle = text.composition?.let {
                                androidx.compose.ui.text.g1_2(RangeMapper.mapRange(it.a, options, q))
                            }

                            val mapped = FieldText(
                                transformedText,
                                mappedStyles,
                                mappedParagraphStyle,
                                null,
                                24,
                            )
                            // The result pairs the mapped text with the same offset map that
                            // recorded the transformation.
                            val result = VisualTextResult(
                                mapped,
                                options,
                            )
                            result
                        }
                    }
                }
                28 -> {
                    val thumb = first as FieldSelectionState
                    // Builds a message naming the handle being dragged and the handle in second,
                    // and returns it without logging.
                    val handle = second as Handle
                    "Selection Handle drag cancelled for draggingHandle: ${thumb.draggingHandle()} definedOn: $handle"
                }
                else -> {
                    // Every kind without its own branch ends here and passes second to the
                    // callback held by first.
                    val exchange = first as CallbackHolder
                    val router = second as CallbackInput
                    exchange.callback.invoke(router)
                    Unit
                }
            }
        }
        /**
         * Creates the kind 24 link branch with h as first and c as second.
         */
        constructor(g: TextTransformCache, h: androidx.compose.ui.text.h, c: LinkOpener) : this(24, h, c)
    }
