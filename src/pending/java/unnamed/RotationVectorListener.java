/*
 * Turns rotation-vector sensor events into a 4x4 rotation matrix for orientation listeners. Each
 * event builds the matrix and remaps it for the current display rotation. It then reads the roll
 * angle, rotates the matrix 90 degrees about X and multiplies it by a reference matrix stored from
 * the first event. The matrix and roll then go to the first two listeners. All arrays are fields
 * reused on every event, so each listener receives the same matrix array on every call.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class RotationVectorListener implements SensorEventListener {
  public final Display display;
  public final OrientationListener[] listeners;
  /**
   * Set by the first event and not cleared in this class, so the reference stays fixed from then
   * on.
   */
  public boolean referenceSet;
  public final float[] rotationMatrix = new float[16];
  public final float[] remappedR = new float[16];
  public final float[] referenceMatrix = new float[16];
  public final float[] orientationAngles = new float[3];

  public interface OrientationListener {
    void onOrientationChanged(float[] matrix, float roll);
  }

  public RotationVectorListener(Display display, OrientationListener... orientationListeners) {
    this.display = display;
    this.listeners = orientationListeners;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    float[] values = sensorEvent.values;
    float[] matrix = this.rotationMatrix;
    SensorManager.getRotationMatrixFromVector(matrix, values);
    int rotation = this.display.getRotation();
    float[] remapped = this.remappedR;
    // SensorManager axis constants: 1 and 2 are AXIS_X and AXIS_Y, and 129, 130 and 131 are
    // AXIS_MINUS_X, AXIS_MINUS_Y and AXIS_MINUS_Z. These defaults go unused for rotation 0 because
    // no remap runs.
    int axisY = 130;
    int axisX = 1;
    if (rotation != 0) {
      if (rotation != 1) {
        if (rotation == 2) {
          axisY = 130;
          axisX = 129;
        } else if (rotation != 3) {
          Assertions.fail();
          return;
        } else {
          axisX = 130;
          axisY = 1;
        }
      } else {
        axisX = 2;
        axisY = 129;
      }
      // remapCoordinateSystem needs separate input and output arrays, so the matrix is copied out
      // and the remapped result is written back into matrix.
      System.arraycopy(matrix, 0, remapped, 0, remapped.length);
      SensorManager.remapCoordinateSystem(remapped, axisX, axisY, matrix);
    }
    // This remap feeds only getOrientation; matrix keeps its value.
    SensorManager.remapCoordinateSystem(matrix, 1, 131, remapped);
    float[] angles = this.orientationAngles;
    SensorManager.getOrientation(remapped, angles);
    // getOrientation fills azimuth, pitch and roll in radians; only the roll at index 2 is kept.
    float roll = angles[2];
    Matrix.rotateM(matrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
    boolean referenceSet = this.referenceSet;
    float[] reference = this.referenceMatrix;
    if (!referenceSet) {
      OrientationMatrix.storeReference(reference, matrix);
      this.referenceSet = true;
    }
    // Copied again because multiplyMM must not write into one of its own inputs; the result is
    // matrix times the reference.
    System.arraycopy(matrix, 0, remapped, 0, remapped.length);
    Matrix.multiplyMM(matrix, 0, remapped, 0, reference, 0);
    for (int i = 0; i < 2; i++) {
      this.listeners[i].onOrientationChanged(matrix, roll);
    }
  }
}
