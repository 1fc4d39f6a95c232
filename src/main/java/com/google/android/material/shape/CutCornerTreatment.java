package com.google.android.material.shape;

import androidx.tracing.Trace;

public final class CutCornerTreatment extends Trace {
    @Override
    public final void getCornerPath(ShapePath shapePath, float f, float f2) {
        shapePath.reset(f2 * f, 180.0f, 90.0f);
        double radians = Math.toRadians(90.0f);
        double d = f2;
        double d2 = f;
        // sin(90°) is 1 and sin(0°) is 0, so the cut ends at (f2 * f, 0).
        shapePath.lineTo((float) (Math.sin(radians) * d * d2), (float) (Math.sin(Math.toRadians(0.0f)) * d * d2));
    }
}
