/*
 * Holds an ordered list of items and exposes it as an animatable value: it can report whether it
 * is static, build an animation from the list, and apply trim settings from the list to a Path.
 * getItems returns the same list object, so a caller that changes it changes what the other
 * methods see.
 */
package app.params;

import android.graphics.Matrix;
import android.graphics.Path;

import animatable.AnimatableValue;

import animation.KeyframeAnimation;
import animation.PathKeyframeAnimation;
import animation.StaticPathAnimation;

import content.TrimPathData;

import java.util.ArrayList;
import java.util.List;

import model.ShapeData;

import utils.PathUtils;

public final class ShapeGroup implements AnimatableValue {
    public final ArrayList items;

    public ShapeGroup(int kind) {
        // Both branches create an empty list, so the kind value does not change the result.
        switch (kind) {
            case 1:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        ArrayList list = this.items;
        // The animation type depends only on the first item, and an empty list throws
        // IndexOutOfBoundsException here.
        return ((ShapeData) list.get(0)).isStatic() ? new PathKeyframeAnimation(list, 1) : new StaticPathAnimation(list);
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final boolean isStatic() {
        List list = this.items;
        // True only for exactly one static item. An empty list returns false without calling get,
        // because && short-circuits.
        return list.size() == 1 && ((ShapeData) list.get(0)).isStatic();
    }

    public void applyTransforms(Path path) {
        List list = this.items;
        // Walks the list from last to first, so the trims are applied in reverse list order.
        for (int size = list.size() - 1; size >= 0; size--) {
            TrimPathData trimPathData = (TrimPathData) list.get(size);
            Matrix matrix = PathUtils.matrix;
            // Null and hidden entries are skipped. Start and end are percentages turned into
            // fractions, and offset is degrees turned into turns; for example, 25, 75 and 90
            // become 0.25, 0.75 and 0.25.
            if (trimPathData != null && !trimPathData.hidden) {
                PathUtils.applyTrimPath(path, trimPathData.start.getFloatValue() / 100.0f, trimPathData.end.getFloatValue() / 100.0f, trimPathData.offset.getFloatValue() / 360.0f);
            }
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller are seen
     * here.
     */
    public ShapeGroup(ArrayList arrayList) {
        this.items = arrayList;
    }
}
