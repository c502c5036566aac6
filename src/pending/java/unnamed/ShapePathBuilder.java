/*
 * Turns a shape model and a bounding rectangle into one closed Path, optionally recording shadow
 * draw operations. Each of the four corners gets a curve built in local space, plus a matrix that
 * rotates it and moves it onto a rectangle corner. Each edge gets a matrix anchored where its
 * corner curve ends. The path walks corner, edge, corner, edge around the shape; edges that
 * overlap a corner are collected separately and unioned at the end. All scratch paths, matrices
 * and arrays are instance fields reused by every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
	/**
	 * Holder class, so the shared instance is created on first use of InstanceHolder. Calls on
	 * that instance still share the scratch fields below, so they must not overlap.
	 */
	public static final class InstanceHolder {
		public static final ShapePathBuilder instance = new ShapePathBuilder();
	}

	public ShapePathBuilder() {
		// Field initialisers run before this body, so the arrays already exist when the loop fills
		// all four slots.
		allowClip = true;
		for (int i = 0; i < 4; i++) {
			cornerCurves[i] = new ShadowPath();
			cornerTransforms[i] = new Matrix();
			edgeTransforms[i] = new Matrix();
		}
	}

	public final ShadowPath[] cornerCurves = new ShadowPath[4];

	public final Matrix[] cornerTransforms = new Matrix[4];

	public final Matrix[] edgeTransforms = new Matrix[4];

	public final PointF tempPoint = new PointF();

	public final Path innerPath = new Path();

	public final Path boundsPath = new Path();

	public final ShadowPath tempCurve = new ShadowPath();

	public final float[] tempPoints = new float[2];

	public final float[] tempPointsOut = new float[2];

	public final Path cornerPath = new Path();

	public final Path tempPath = new Path();

	public final boolean allowClip;

	/**
	 * When bounds is given, it must hold four corner sizes indexed like the loops below, and these
	 * replace the model's corner sizes. path is the rectangle the shape fills. out0 may be null to
	 * skip shadow recording. out1 is rewound and receives the result.
	 */
	public final void appendShapeToPath(ShapeModel shapeModel, float[] bounds, float scale, RectF path, ShadowOwner.Listener out0, Path out1) {
		// 1. 초기화
		out1.rewind();
		Path innerPath = this.innerPath;
		innerPath.rewind();
		Path boundsPath = this.boundsPath;
		boundsPath.rewind();
		boundsPath.addRect(path, Path.Direction.CW);
		float[] tempPoints = this.tempPoints;

		// 2. 모서리 Curve와 변환행렬 계산
		for (int i = 0; i < 4; i++) {
			// 1) 모서리 크기(반지름 배열이 주어지면 그 값을 사용)
			CornerSize cornerSize;
			if (bounds == null) {
				switch (i) {
					case 1: // 우측 하단
						cornerSize = shapeModel.g;
						break;
					case 2: // 좌측 하단
						cornerSize = shapeModel.h;
						break;
					case 3: // 좌측 상단
						cornerSize = shapeModel.e;
						break;
					default: // 우측 상단
						cornerSize = shapeModel.f;
				}
			} else {
				cornerSize = new AbsoluteCornerSize(bounds[i]);
			}
			// 2) 모서리 처리
			CornerShape cornerTreatment;
			switch (i) {
				case 1: // 우측 하단
					cornerTreatment = shapeModel.c;
					break;
				case 2: // 좌측 하단
					cornerTreatment = shapeModel.d;
					break;
				case 3: // 좌측 상단
					cornerTreatment = shapeModel.a;
					break;
				default: // 우측 상단
					cornerTreatment = shapeModel.b;
					break;
			}
			final ShadowPath cornerCurve = cornerCurves[i];
			cornerTreatment.getClass();
			cornerTreatment.getCornerPath(cornerCurve, scale, cornerSize.getCornerSize(path));

			// 3) 모서리별 회전 각도 설정
			float angle = (i + 1) % 4 * 90;
			cornerTransforms[i].reset();
			PointF cornerPoint = this.tempPoint;
			switch (i) {
				case 1: // 우측 하단
					cornerPoint.set(path.right, path.bottom);
					break;
				case 2: // 좌측 하단
					cornerPoint.set(path.left, path.bottom);
					break;
				case 3: // 좌측 상단
					cornerPoint.set(path.left, path.top);
					break;
				default: // 우측 상단
					cornerPoint.set(path.right, path.top);
			}
			// setTranslate followed by preRotate means a point is rotated about the local origin
			// first and then moved onto the corner point.
			cornerTransforms[i].setTranslate(cornerPoint.x, cornerPoint.y);
			cornerTransforms[i].preRotate(angle);
			ShadowPath curve = cornerCurves[i];
			tempPoints[0] = curve.currentX;
			tempPoints[1] = curve.currentY;
			cornerTransforms[i].mapPoints(tempPoints);

			// 4) 간선 변환행렬은 모서리 끝점에서 시작함
			edgeTransforms[i].reset();
			// The edge begins at the mapped end point of its corner curve and shares that corner's
			// rotation.
			edgeTransforms[i].setTranslate(tempPoints[0], tempPoints[1]);
			edgeTransforms[i].preRotate(angle);
		}
		// 3. 모서리 처리 및 그림자 처리
		for (int i = 0; i < 4; i++) {
			ShadowPath startCurve = cornerCurves[i];
			tempPoints[0] = startCurve.startX;
			tempPoints[1] = startCurve.startY;
			cornerTransforms[i].mapPoints(tempPoints);
			// Corner 0 starts the contour. Each later corner is joined by a straight line from
			// where the previous edge ended.
			if (i == 0) {
				out1.moveTo(tempPoints[0], tempPoints[1]);
			} else {
				out1.lineTo(tempPoints[0], tempPoints[1]);
			}
			cornerCurves[i].applyToPath(cornerTransforms[i], out1);
			if (out0 != null) {
				ShadowPath cornerCurve = cornerCurves[i];
				Matrix matrix = cornerTransforms[i];
				ShadowOwner owner = out0.owner;
				BitSet shadowFlags = owner.containsIncompatibleShadowOp;
				cornerCurve.getClass();
				shadowFlags.set(i, false);
				ShadowPath.ShadowSideOperation[] cornerPathCache = owner.cornerPathCache;
				cornerCurve.addArcTo(cornerCurve.endAngle);
				// The matrix and the operation list are copied because the curves and matrices are
				// reset and reused on the next call.
				Matrix matrixCopy = new Matrix(matrix);
				ArrayList list = new ArrayList<>(cornerCurve.shadowOperations);
				cornerPathCache[i] = new CompositeDrawOp(list, matrixCopy);
			}
			// 간선(모서리와 모서리 사이의 선) 그림
			int nextIndex = (i + 1) % 4;
			ShadowPath currentCurve = cornerCurves[i];
			tempPoints[0] = currentCurve.currentX;
			tempPoints[1] = currentCurve.currentY;
			cornerTransforms[i].mapPoints(tempPoints);
			ShadowPath nextCurve = cornerCurves[nextIndex];
			float[] tempPointsOut = this.tempPointsOut;
			tempPointsOut[0] = nextCurve.startX;
			tempPointsOut[1] = nextCurve.startY;
			cornerTransforms[nextIndex].mapPoints(tempPointsOut);
			// 1) 두점 사이의 거리로 간선 길이 설정
			float edgeLength = Math.max((float) Math.hypot(tempPoints[0] - tempPointsOut[0], tempPoints[1] - tempPointsOut[1]) - 0.001F, 0.0F);
			// 2) 간선 끝점에서 도형 중심까지의 거리
			ShadowPath endCurve = cornerCurves[i];
			tempPoints[0] = endCurve.currentX;
			tempPoints[1] = endCurve.currentY;
			cornerTransforms[i].mapPoints(tempPoints);
			// Indices 0 and 2 measure along y, and 1 and 3 along x. For example, centreY 50 and an
			// end point at y 10 give 40.
			float edgeCenter = (i != 1 && i != 3) ? Math.abs(path.centerY() - tempPoints[1]) : Math.abs(path.centerX() - tempPoints[0]);
			// 3) 간선 Path 설정
			ShadowPath tempCurve = this.tempCurve;
			tempCurve.reset(0.0F, 0.0F, 270.0F, 0.0F);
			EdgeTreatment edgeTreatment;
			switch (i) {
				case 1: // 하단
					edgeTreatment = shapeModel.k;
					break;
				case 2: // 좌측
					edgeTreatment = shapeModel.l;
					break;
				case 3: // 상단
					edgeTreatment = shapeModel.i;
					break;
				default: // 우측
					edgeTreatment = shapeModel.j;
					break;
			}
			edgeTreatment.getEdgePath(edgeLength, edgeCenter, scale, tempCurve);
			Path cornerPath = this.cornerPath;
			cornerPath.reset();
			tempCurve.applyToPath(edgeTransforms[i], cornerPath);
			// An edge that must intersect, or does intersect, either neighbouring corner is added
			// to innerPath as its own contour instead of to out1. The union at the end then merges
			// it in.
			if (allowClip && (edgeTreatment.forceIntersection() || edgeIntersects(cornerPath, i) || edgeIntersects(cornerPath, nextIndex))) {
				cornerPath.op(cornerPath, boundsPath, Path.Op.DIFFERENCE);
				tempPoints[0] = tempCurve.startX;
				tempPoints[1] = tempCurve.startY;
				edgeTransforms[i].mapPoints(tempPoints);
				innerPath.moveTo(tempPoints[0], tempPoints[1]);
				tempCurve.applyToPath(edgeTransforms[i], innerPath);
			} else {
				tempCurve.applyToPath(edgeTransforms[i], out1);
			}
			if (out0 != null) {
				Matrix matrix2 = edgeTransforms[i];
				ShadowOwner owner = out0.owner;
				// Edge shadow bits sit at i + 4, after the four corner bits.
				owner.containsIncompatibleShadowOp.set(i + 4, false);
				ShadowPath.ShadowSideOperation[] edgePathCache = owner.edgePathCache;
				tempCurve.addArcTo(tempCurve.endAngle);
				Matrix matrixCopy = new Matrix(matrix2);
				ArrayList list = new ArrayList<>(tempCurve.shadowOperations);
				edgePathCache[i] = new CompositeDrawOp(list, matrixCopy);
			}
		}
		// 4. 경로를 닫고, 도형 밖으로 나간 간선 경로를 합침
		out1.close();
		innerPath.close();
		if (!innerPath.isEmpty()) {
			// The union runs only when at least one edge was placed in innerPath.
			out1.op(innerPath, Path.Op.UNION);
		}
	}

	/**
	 * Builds corner index's mapped path in tempPath and replaces edgePath with its intersection
	 * with that corner.
	 */
	public final boolean edgeIntersects(Path edgePath, int index) {
		Path intersectPath = this.tempPath;
		intersectPath.reset();
		// index를 사용하여 모서리 경로를 구함
		cornerCurves[index].applyToPath(cornerTransforms[index], intersectPath);
		RectF bounds = new RectF();
		edgePath.computeBounds(bounds, true);
		intersectPath.computeBounds(bounds, true);
		edgePath.op(intersectPath, Path.Op.INTERSECT);
		edgePath.computeBounds(bounds, true);
		// isEmpty is true when width or height is not positive, so a true result means the
		// intersection bounds are above zero on both axes.
		return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
	}
}
