/*
 * Wraps a LayoutNode together with a freshly created state object whose b field points back to
 * this wrapper, linking the two both ways.
 */
package app.compose;

import androidx.compose.runtime.e1_2;
import transfer.LayoutNode;

public final class ComposeLayoutNode extends ComposeNode {
    public final LayoutNode node;

    public final e1_2 state;

    public ComposeLayoutNode(LayoutNode node) {
        this.node = node;
        e1_2 state = new e1_2(0);
        this.state = state;
        state.b = this;
    }
}
