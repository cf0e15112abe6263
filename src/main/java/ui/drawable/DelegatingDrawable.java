/*
 * Serves as a base drawable that works in one of two modes set by its kind number. Kind 1 passes
 * theme, state, level, hotspot, padding and size calls on to a wrapped Drawable held in delegate,
 * falling back to the Drawable defaults or doing nothing while none is set. Every other kind keeps
 * a filled, antialiased Paint in delegate for subclasses to draw with. The paint-color, alpha and
 * ColorFilter setters cast delegate to Paint in both modes, so they rely on delegate holding one.
 */
package ui.drawable;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public abstract class DelegatingDrawable extends Drawable {
    /**
     * Fixed at construction and switched on by the overridden methods: 1 means a wrapped Drawable,
     * any other value means an owned Paint.
     */
    public final int kind;

    /**
     * Holds either the wrapped Drawable (kind 1) or the Paint (other kinds); each method casts it
     * to the type its kind implies.
     */
    public Object delegate;

    /**
     * Kind 1 returns early without creating a Paint, so delegate stays null until it is assigned
     * from outside.
     */
    public DelegatingDrawable(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                return;
            default:
                Paint paint = new Paint();
                delegate = paint;
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                // This starting color can be replaced later through setPaintColor.
                paint.setColor(-5592406);
        }
    }

    /**
     * Only valid in Paint mode; it does not invalidate the drawable itself.
     */
    public void setPaintColor(int color) {
        ((Paint) delegate).setColor(color);
    }

    /**
     * With no wrapped drawable the theme is dropped rather than passed to the base class.
     */
    @Override
    public void applyTheme(Resources.Theme theme) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                if (wrappedDrawable != null) {
                    androidx.core.graphics.drawable.DrawableCompat.applyTheme(wrappedDrawable, theme);
                }
                return;
            default:
                super.applyTheme(theme);
        }
    }

    /**
     * Unlike applyTheme, a missing wrapped drawable here falls back to the base implementation.
     */
    @Override
    public void clearColorFilter() {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                if (wrappedDrawable != null) {
                    wrappedDrawable.clearColorFilter();
                } else {
                    super.clearColorFilter();
                }
                return;
            default:
                super.clearColorFilter();
        }
    }

    /**
     * Returns what the wrapped drawable reports as current, or the base result, which is this
     * drawable.
     */
    @Override
    public Drawable getCurrent() {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                return wrappedDrawable != null ? wrappedDrawable.getCurrent() : super.getCurrent();
            default:
                return super.getCurrent();
        }
    }

    @Override
    public int getMinimumHeight() {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                return wrappedDrawable != null ? wrappedDrawable.getMinimumHeight() : super.getMinimumHeight();
            default:
                return super.getMinimumHeight();
        }
    }

    @Override
    public int getMinimumWidth() {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                return wrappedDrawable != null ? wrappedDrawable.getMinimumWidth() : super.getMinimumWidth();
            default:
                return super.getMinimumWidth();
        }
    }

    /**
     * Reports translucent in both modes, whatever the wrapped drawable or paint alpha is.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The passed Rect is filled and the result tells whether any padding exists; with no wrapped
     * drawable the base version gives zero padding and false.
     */
    @Override
    public boolean getPadding(Rect padding) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                return wrappedDrawable != null ? wrappedDrawable.getPadding(padding) : super.getPadding(padding);
            default:
                return super.getPadding(padding);
        }
    }

    @Override
    public int[] getState() {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                return wrappedDrawable != null ? wrappedDrawable.getState() : super.getState();
            default:
                return super.getState();
        }
    }

    @Override
    public Region getTransparentRegion() {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                return wrappedDrawable != null ? wrappedDrawable.getTransparentRegion() : super.getTransparentRegion();
            default:
                return super.getTransparentRegion();
        }
    }

    /**
     * When kind 1 has no wrapped drawable nothing happens, not even the base call.
     */
    @Override
    public void jumpToCurrentState() {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                if (wrappedDrawable != null) {
                    wrappedDrawable.jumpToCurrentState();
                }
                return;
            default:
                super.jumpToCurrentState();
        }
    }

    /**
     * Forwards through the child's setLevel, whose result says whether the child changed and so
     * whether a redraw is needed.
     */
    @Override
    public boolean onLevelChange(int level) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                return wrappedDrawable != null ? wrappedDrawable.setLevel(level) : super.onLevelChange(level);
            default:
                return super.onLevelChange(level);
        }
    }

    /**
     * Alpha goes only to the Paint and never to a wrapped drawable, so this needs Paint mode.
     */
    @Override
    public void setAlpha(int alpha) {
        ((Paint) delegate).setAlpha(alpha);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                if (wrappedDrawable != null) {
                    wrappedDrawable.setChangingConfigurations(configs);
                } else {
                    super.setChangingConfigurations(configs);
                }
                return;
            default:
                super.setChangingConfigurations(configs);
        }
    }

    /**
     * This overload also targets the Paint, while the color-and-mode overload below passes the
     * filter to the wrapped drawable in kind 1.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ((Paint) delegate).setColorFilter(colorFilter);
    }

    /**
     * As with jumpToCurrentState, the call is ignored when kind 1 has no wrapped drawable.
     */
    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                if (wrappedDrawable != null) {
                    wrappedDrawable.setFilterBitmap(filterBitmap);
                }
                return;
            default:
                super.setFilterBitmap(filterBitmap);
        }
    }

    /**
     * Hotspot calls reach the child through DrawableCompat and are ignored when there is no child.
     */
    @Override
    public void setHotspot(float x, float y) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                if (wrappedDrawable != null) {
                    androidx.core.graphics.drawable.DrawableCompat.setHotspot(wrappedDrawable, x, y);
                }
                return;
            default:
                super.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                if (wrappedDrawable != null) {
                    androidx.core.graphics.drawable.DrawableCompat.setHotspotBounds(wrappedDrawable, left, top, right, bottom);
                }
                return;
            default:
                super.setHotspotBounds(left, top, right, bottom);
        }
    }

    /**
     * The result tells whether the child's look changed for the new state array, which the caller
     * uses to decide on an invalidate.
     */
    @Override
    public boolean setState(int[] state) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                return wrappedDrawable != null ? wrappedDrawable.setState(state) : super.setState(state);
            default:
                return super.setState(state);
        }
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        switch (kind) {
            case 1:
                Drawable wrappedDrawable = (Drawable) this.delegate;
                if (wrappedDrawable != null) {
                    wrappedDrawable.setColorFilter(color, mode);
                } else {
                    super.setColorFilter(color, mode);
                }
                return;
            default:
                super.setColorFilter(color, mode);
        }
    }
}
