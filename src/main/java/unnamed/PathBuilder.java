/*
 * Records a path as line and arc segments and replays them onto an android Path later. moveTo
 * resets the start and current points and clears the list. lineTo and arcTo append segments and
 * move the current point to where each segment ends, and applyTo replays every segment in
 * insertion order. Each segment transforms the path by the inverse of the given matrix, adds its
 * line or arc, then transforms the path back by that matrix, so its coordinates are read in the
 * matrix's untransformed space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    private List<PathSegment> segments = new ArrayList<>();

    /**
     * Set only by moveTo; applyTo adds no move of its own, so replayed segments continue from the
     * Path's existing last point.
     */
    public float startX;
    
    public float startY;
    
    /**
     * Track where the last added segment ends, so a caller can chain the next segment from that
     * point.
     */
    public float currentX;
    
    public float currentY;

    public abstract static class PathSegment {

        /**
         * Scratch matrix owned by each segment and overwritten by every apply call, so replaying
         * does not allocate.
         */
        protected final Matrix inverseMatrix = new Matrix();

        public abstract void apply(Matrix inversePathMatrix, Path path);
    }

    public static class ArcSegment extends PathSegment {
        public float left;

        public float top;

        public float right;

        public float bottom;

        public float startAngle;

        public float sweepAngle;

        /**
         * Static, so it is shared by every ArcSegment and refilled just before each arcTo call.
         */
        private static final RectF bounds = new RectF();

        public ArcSegment(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void apply(Matrix inversePathMatrix, Path path) {
            Matrix transform = this.inverseMatrix;
            inversePathMatrix.invert(transform);
            path.transform(transform);
            bounds.set(this.left, this.top, this.right, this.bottom);
            // forceMoveTo false joins the arc to the path's current last point with a line instead
            // of starting a new contour.
            path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
            path.transform(inversePathMatrix);
        }
    }

    public static class LineSegment extends PathSegment {
        private float x;

        private float y;

        @Override
        public void apply(Matrix inversePathMatrix, Path path) {
            Matrix transform = this.inverseMatrix;
            inversePathMatrix.invert(transform);

            path.transform(transform);
            path.lineTo(this.x, this.y);
            path.transform(inversePathMatrix);
        }
    }

    public void applyTo(Matrix inversePathMatrix, Path path) {
        int count = this.segments.size();
        for (int i = 0; i < count; i++) {
            PathSegment segment = this.segments.get(i);
            segment.apply(inversePathMatrix, path);
        }
    }

    public void lineTo(float x, float y) {
        LineSegment segment = new LineSegment();

        segment.x = x;
        segment.y = y;
        this.segments.add(segment);

        this.currentX = x;
        this.currentY = y;
    }

    public void arcTo(float left, float top, float right, float bottom, float startDegrees, float arcDegrees) {
        ArcSegment segment = new ArcSegment(left, top, right, bottom);
        segment.startAngle = startDegrees;
        segment.sweepAngle = arcDegrees;
        this.segments.add(segment);

        // Works out the arc's end point on the oval. For left 0, top 0, right 100, bottom 50,
        // start 0 and sweep 90: radii are 50 and 25, the centre is (50, 25), the end angle is 90,
        // and the current point becomes (50, 50).
        float radiusX = (right - left) / 2.0f;
        float radiusY = (bottom - top) / 2.0f;
        float centerX = (left + right) * 0.5f;
        float centerY = (top + bottom) * 0.5f;
        double degrees = startDegrees + arcDegrees;
        this.currentX = centerX + radiusX * (float) Math.cos(Math.toRadians(degrees));
        this.currentY = centerY + radiusY * (float) Math.sin(Math.toRadians(degrees));
    }

    public void moveTo(float x, float y) {
        this.startX = x;
        this.startY = y;
        this.currentX = x;
        this.currentY = y;
        // Clearing the list means only segments added after the latest moveTo are replayed by
        // applyTo.
        this.segments.clear();
    }
}
