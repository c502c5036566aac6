package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

/**
 * Guideline with a single anchor on one axis. The anchor for the current orientation (mLeft for 1,
 * mTop otherwise) is the only entry in mAnchors and fills every slot of mListAnchors, so any side
 * lookup resolves to it.
 */
public final class Guideline extends ConstraintWidget {

    public ConstraintAnchor anchor;
    public boolean dirty;
    public float guidePercent = -1.0F;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public int orientation;

    /**
     * Starts with orientation 0 and anchor mTop. The anchor is added to mAnchors and copied into
     * every slot of mListAnchors before any solve runs.
     */
    public Guideline() {
        orientation = 0;
        anchor = mTop;
        mAnchors.clear();
        mAnchors.add(anchor);
        int length = mListAnchors.length;
        for (int i = 0; i < length; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return dirty;
    }

    @Override
    public final void updateFromSolver(LinearSystem linearSystem, boolean optimize) {
        // With no mParent there is nothing to position against, so nothing is written.
        if (mParent == null) {
            return;
        }
        int guidePoint = linearSystem.getObjectVariableValue(anchor);
        // Orientation 1 stores the solved point in mX and passes mParent.getHeight() to setHeight.
        // Otherwise the point goes to mY and mParent.getWidth() goes to setWidth.
        if (orientation == 1) {
            mX = guidePoint;
            mY = 0;
            setHeight(mParent.getHeight());
            setWidth(0);
        } else {
            mX = 0;
            mY = guidePoint;
            setWidth(mParent.getWidth());
            setHeight(0);
        }
    }

    /**
     * Setting dirty makes the next addToSolver() pin the guide to this value instead of using begin, end or
     * percent.
     */
    public final void setAnchorValue(int anchorValue) {
        anchor.setFinalValue(anchorValue);
        dirty = true;
    }

    /**
     * An unchanged orientation returns early so mAnchors and mListAnchors are left as they are. Otherwise both are
     * rebuilt so no slot keeps the previous anchor.
     */
    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();
        if (this.orientation == 1) {
            anchor = mLeft;
        } else {
            anchor = mTop;
        }
        mAnchors.add(anchor);
        for (int i = 0; i < mListAnchors.length; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean optimize) {
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) mParent;
        if (parent == null) {
            return;
        }
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget constraintWidget = mParent;
        boolean wrapContent = constraintWidget != null && constraintWidget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;

        // Orientation 0 switches to TOP/BOTTOM and reads wrap content from mListDimensionBehaviors[1]
        // instead of [0].
        if (orientation == 0) {
            left = parent.getAnchor(ConstraintAnchor.Type.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget owner = mParent;
            wrapContent = owner != null && owner.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }

        // A dirty anchor with mHasFinalValue set is fixed at anchor.getFinalValue() and dirty is cleared, so begin, end and
        // percent are skipped on this pass. Otherwise guideBegin wins over guideEnd, which wins
        // over guidePercent. A value of -1 means unset.
        if (dirty && anchor.mHasFinalValue) {
            SolverVariable guideVar = linearSystem.createObjectVariable(anchor);
            linearSystem.addEquality(guideVar, anchor.getFinalValue());
            if (guideBegin != -1) {
                if (wrapContent) {
                    linearSystem.addGreaterThan(linearSystem.createObjectVariable(right), guideVar, 0, 5);
                }
            } else if (guideEnd != -1 && wrapContent) {
                SolverVariable rightVar = linearSystem.createObjectVariable(right);
                linearSystem.addGreaterThan(guideVar, linearSystem.createObjectVariable(left), 0, 5);
                linearSystem.addGreaterThan(rightVar, guideVar, 0, 5);
            }
            dirty = false;
        } else if (guideBegin != -1) {
            SolverVariable guideVar = linearSystem.createObjectVariable(anchor);
            linearSystem.addEquality(guideVar, linearSystem.createObjectVariable(left), guideBegin, 8);
            if (wrapContent) {
                linearSystem.addGreaterThan(linearSystem.createObjectVariable(right), guideVar, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable guideVar = linearSystem.createObjectVariable(anchor);
            SolverVariable rightVar = linearSystem.createObjectVariable(right);
            // guideEnd is passed negated because it is measured back from the far side.
            linearSystem.addEquality(guideVar, rightVar, -guideEnd, 8);
            if (wrapContent) {
                linearSystem.addGreaterThan(guideVar, linearSystem.createObjectVariable(left), 0, 5);
                linearSystem.addGreaterThan(rightVar, guideVar, 0, 5);
            }
        } else if (guidePercent != -1.0F) {
            SolverVariable guideVar = linearSystem.createObjectVariable(anchor);
            SolverVariable rightVar = linearSystem.createObjectVariable(right);
            float percent = guidePercent;
            // Builds a row with -1 on the guide and guidePercent on the far side. With 0.25 the
            // terms are -1·guide + 0.25·right.
            ArrayRow builder = linearSystem.createRow();
            builder.variables.put(guideVar, -1.0F);
            builder.variables.put(rightVar, percent);
            linearSystem.addConstraint(builder);
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        int i = orientation;
        switch (type) {
            case LEFT:
            case RIGHT:
                if (i == 1) {
                    return anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (i == 0) {
                    return anchor;
                }
                break;
        }
        return null;
    }
}
