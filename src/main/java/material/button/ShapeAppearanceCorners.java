/*
 * Immutable set of four corner values for a shape, with a shared zero-size constant.
 */
package material.button;

public final class ShapeAppearanceCorners {
    public static final a4.a_2 ZERO_CORNER_SIZE = new a4.a_2(0.0f);
    public final a4.c_2 topLeftCorner;
    public final a4.c_2 topRightCorner;
    public final a4.c_2 bottomRightCorner;
    public final a4.c_2 bottomLeftCorner;

    /**
     * Parameters run top-left, bottom-left, top-right, bottom-right, which is not the field order.
     */
    public ShapeAppearanceCorners(a4.c_2 topLeftCorner, a4.c_2 bottomLeftCorner, a4.c_2 topRightCorner, a4.c_2 bottomRightCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
    }
}
