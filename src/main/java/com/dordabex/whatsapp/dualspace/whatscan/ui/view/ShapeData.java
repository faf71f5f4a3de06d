/*
 * Holds a path shape as a start point, a closed flag and a list of curves. The curve list is
 * final: it is copied from the argument on construction and starts empty in the no-argument form.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
  public final List<CurveData> curves;
  public PointF initialPoint;
  public boolean closed;

  public ShapeData(PointF initialPoint, boolean closed, List<CurveData> curves) {
    this.initialPoint = initialPoint;
    this.closed = closed;
    this.curves = new ArrayList<>(curves);
  }

  /**
   * Reuses the existing PointF when there is one, so holders of that object see the change; a new
   * point is allocated only when the field is null, as after the no-argument constructor.
   */
  public void setInitialPoint(float x, float y) {
    if (initialPoint == null) {
      initialPoint = new PointF();
    }
    initialPoint.set(x, y);
  }

  @Override
  public String toString() {
    return "ShapeData{"
        + "numCurves="
        + curves.size()
        + "closed="
        + closed
        + '}';
  }

  public ShapeData() {
    curves = new ArrayList<>();
  }
}
