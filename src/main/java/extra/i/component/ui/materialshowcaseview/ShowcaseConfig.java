/*
 * Holds showcase settings: delay, radius, margin, gravity, duration, shape and padding. No member
 * assigns them, so the numeric fields read zero and the shape reads DEFAULT_SHAPE.
 */
package extra.i.component.ui.materialshowcaseview;

import extra.i.component.ui.materialshowcaseview.shape.CircleShape;
import extra.i.component.ui.materialshowcaseview.shape.Shape;

public class ShowcaseConfig {
    private long delay;
    private int radius;
    private int margin;
    private int gravity;
    private long duration;
    /**
     * The static DEFAULT_SHAPE is initialised when the class loads, before any instance
     * initialiser runs, so this is never null.
     */
    private Shape shape = DEFAULT_SHAPE;
    private int padding;

    /**
     * A single CircleShape instance is shared by every config that keeps the default.
     */
    public static final Shape DEFAULT_SHAPE = new CircleShape();

    public long getDelay() {
        return delay;
    }

    public int getRadius() {
        return radius;
    }

    public int getMargin() {
        return margin;
    }

    public int getGravity() {
        return gravity;
    }

    public long getDuration() {
        return duration;
    }

    public Shape getShape() {
        return shape;
    }

    @SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
    public int getPadding() {
        return padding;
    }
}
