package com.google.android.material.shape;

import androidx.tracing.Trace;

public final class RoundedCornerTreatment extends Trace {
    @Override
    public final void getCornerPath(ShapePath shapePath, float f, float f2) {
        shapePath.reset(f2 * f, 180.0f, 90.0f);
        // The arc's bounding square is twice f2 * f wide, so its radius is f2 * f.
        float f3 = f2 * 2.0f * f;
        ShapePath.PathArcOperation pathArcOperation = new ShapePath.PathArcOperation(0.0f, 0.0f, f3, f3);
        pathArcOperation.startAngle = 180.0f;
        pathArcOperation.sweepAngle = 90.0f;
        shapePath.operations.add(pathArcOperation);
        ShapePath.ArcShadowOperation arcShadowOperation = new ShapePath.ArcShadowOperation(pathArcOperation);
        shapePath.addConnectingShadowIfNecessary(180.0f);
        shapePath.shadowCompatOperations.add(arcShadowOperation);
        shapePath.currentShadowAngle = 270.0f;
        float f4 = (0.0f + f3) / 2.0f;
        float f5 = (f3 - 0.0f) / 2.0f;
        // cos 270° is 0 and sin 270° is -1, so the arc ends at (f2 * f, 0). For example, f2 = 4
        // and f = 2 give (8, 0).
        shapePath.endX = (((float) Math.cos(Math.toRadians(270.0f))) * f5) + f4;
        shapePath.endY = (f5 * ((float) Math.sin(Math.toRadians(270.0f)))) + f4;
    }
}
