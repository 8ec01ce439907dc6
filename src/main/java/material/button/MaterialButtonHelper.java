/*
 * Keeps a material button's background settings and builds its background as a RippleDrawable. The
 * ripple wraps an InsetDrawable around a two-layer LayerDrawable: a transparent surface shape at
 * index 0 and the tinted, stroked background at index 1, with a separate mask. getShapeLayer and
 * getForegroundShape read these drawables back out of that structure, so later shape and stroke
 * updates change them in place. Until updateBackground has run, both return null and the update
 * methods do nothing.
 */
package material.button;

import a4.f_2;
import a4.g_2;
import a4.j_2;
import a4.u_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    /**
     * One shape model is shared by the background, the surface layer and the mask, so corner
     * changes reach all of them.
     */
    public j_2 shapeAppearanceModel;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTintList;
    public boolean checkable = false;
    public int rippleAlpha;
    public boolean checked;
    public boolean enabled = true;
    public g_2 maskDrawable;
    public RippleDrawable rippleDrawable;
    public int strokeWidth;
    public int cornerRadius;
    public boolean useCompatColor = false;
    /**
     * While set, updatePadding changes only the padding and does not rebuild the background.
     */
    public boolean updatingPadding = false;

    public MaterialButtonHelper(MaterialButton button, j_2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * The RippleDrawable built here holds the content at layer 0 and the mask at layer 1, so with
     * two layers the mask is returned; a third layer is preferred when present. Fewer than two
     * layers give null.
     */
    public final u_2 getForegroundShape() {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                return (u_2) rippleDrawable.getDrawable(2);
            }
            return (u_2) rippleDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * true selects the transparent surface shape at index 0, and false selects the tinted
     * background at index 1. The casts assume the layout that updateBackground builds.
     */
    public final g_2 getShapeLayer(boolean selected) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            return (g_2) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!selected ? 1 : 0);
        }
        return null;
    }

    /**
     * The model is stored first so later rebuilds use it, and then it is pushed into whichever
     * drawables already exist.
     */
    public final void updateShapeAppearance(j_2 shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;

        if (getShapeLayer(false) != null) {
            getShapeLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getShapeLayer(true) != null) {
            getShapeLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getForegroundShape() != null) {
            getForegroundShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Padding shifts by the change in inset, so content keeps its distance from the drawn
     * background. For example, paddingTop 20 with insetTop going from 6 to 10 gives 24. The
     * background is rebuilt before this so it picks up the new insets.
     */
    public final void updatePadding(int top, int bottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int oldPaddingTop = insetTop;
        int oldPaddingBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        if (!updatingPadding) {
            updateBackground();
        }

        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + top - oldPaddingTop, paddingEnd, paddingBottom + bottom - oldPaddingBottom);
    }

    /**
     * Each call builds new drawables and replaces the previous ripple, so settings changed since
     * the last call take effect here.
     */
    public final void updateBackground() {
        g_2 background = new g_2(shapeAppearanceModel);
        background.i(button.getContext());

        DrawableCompat.setTintList(background, backgroundTintList);

        PorterDuff.Mode mode = backgroundTintMode;

        if (mode != null) {
            DrawableCompat.setTintMode(background, mode);
        }

        // Apply the stroke width and color
        ColorStateList stroke = strokeColor;
        background.b.k = strokeWidth;
        background.invalidateSelf();
        f_2 backgroundState = background.b;
        // The reference check skips a needless state refresh when the same list is set again.
        if (backgroundState.d != stroke) {
            backgroundState.d = stroke;
            background.onStateChange(background.getState());
        }

        g_2 materialShapeDrawable = new g_2(shapeAppearanceModel);
        // Tint 0 makes the fill fully transparent, so only this layer's stroke can show.
        materialShapeDrawable.setTint(0);

        // Without compat color the surface stroke color is 0, which is transparent; with it, the
        // color is resolved from the button's theme.
        int surfaceStrokeColor = useCompatColor ? q3.c_2.f(2130968917, button) : 0;
        materialShapeDrawable.b.k = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceStrokeColor);
        f_2 surfaceState = materialShapeDrawable.b;
        if (surfaceState.d != surfaceStroke) {
            surfaceState.d = surfaceStroke;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        maskDrawable = new g_2(shapeAppearanceModel);
        // -1 as a color int is fully opaque, so the mask covers the whole shape.
        int defaultAlpha = -1;
        DrawableCompat.setTint(maskDrawable, defaultAlpha);

        rippleDrawable = new RippleDrawable(Y3.a_2.a(rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable, background}), insetLeft, insetTop, insetRight, insetBottom), maskDrawable);

        button.setInternalBackground(rippleDrawable);
        g_2 shapeLayer = getShapeLayer(false);

        if (shapeLayer != null) {
            // The background layer gets rippleAlpha and the button's current drawable state at
            // once, so it draws in the right state before the next state change.
            shapeLayer.j(rippleAlpha);
            shapeLayer.setState(button.getDrawableState());
        }
    }

    /**
     * Updates the stroke on existing drawables without rebuilding them. The surface layer is
     * changed only when the background layer exists, and nothing happens before the first build.
     */
    public final void updateTint() {
        g_2 materialShapeDrawable = getShapeLayer(false);
        g_2 materialShapeDrawable2 = getShapeLayer(true);

        if (materialShapeDrawable != null) {
            ColorStateList stroke = strokeColor;
            materialShapeDrawable.b.k = strokeWidth;
            materialShapeDrawable.invalidateSelf();
            f_2 state = materialShapeDrawable.b;
            if (state.d != stroke) {
                state.d = stroke;
                materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
            }

            if (materialShapeDrawable2 != null) {
                int surfaceStrokeColor = useCompatColor ? q3.c_2.f(2130968917, button) : 0;
                materialShapeDrawable2.b.k = strokeWidth;
                materialShapeDrawable2.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceStrokeColor);
                f_2 surfaceState = materialShapeDrawable2.b;
                if (surfaceState.d != surfaceStroke) {
                    surfaceState.d = surfaceStroke;
                    materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
                }
            }
        }
    }
}
