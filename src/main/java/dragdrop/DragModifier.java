package dragdrop;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Combines DelegatableNode with DragListener, so one object fills both roles.
 */
public interface DragModifier extends DelegatableNode, DragListener {}
