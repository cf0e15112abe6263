package dragdrop;

import androidx.compose.ui.node.n_2;

/**
 * Combines n_2 with DragListener, so one object fills both roles.
 */
public interface DragModifier extends n_2, DragListener {}
