package ui.keyline;

import androidx.compose.ui.unit.LayoutDirection;

import app.unit.density.Density;
import geometry.ShapeBounds;
import graphics.BoundsOutline;
import graphics.Outline;
import graphics.OutlineShape;

/**
 * Builds each outline from the owner's shapeState value, cast to ShapeBounds and wrapped in a
 * BoundsOutline; the size, direction and density arguments are not consulted.
 */
public final class KeylineShapeSource implements OutlineShape {
    public final ShapeOwner owner;

    public KeylineShapeSource(ShapeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Outline createOutline(long size, LayoutDirection direction, Density density) {
        return new BoundsOutline((ShapeBounds) owner.shapeState.getValue());
    }
}
