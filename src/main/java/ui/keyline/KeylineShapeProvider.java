/*
 * OutlineShape that ignores the requested size, layout direction and density and returns a
 * BoundsOutline over the ShapeBounds currently held in the owner's shapeState.
 */
package ui.keyline;

import androidx.compose.ui.unit.LayoutDirection;

import app.unit.density.Density;
import geometry.ShapeBounds;
import graphics.BoundsOutline;
import graphics.Outline;
import graphics.OutlineShape;

public final class KeylineShapeProvider implements OutlineShape {
    public final ShapeOwner owner;

    public KeylineShapeProvider(ShapeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Outline createOutline(long size, LayoutDirection direction, Density density) {
        return new BoundsOutline((ShapeBounds) this.owner.shapeState.getValue());
    }
}
