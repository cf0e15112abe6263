/*
 * Declares no members of its own and only extends a0_2.
 */
package dragdrop;

import androidx.compose.ui.node.a0_2;

public interface DragNodeMarker extends a0_2 {
}
