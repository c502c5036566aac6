package unnamed;

/**
 * Guideline with a single anchor on one axis. The anchor for the current orientation (K for 1, L
 * otherwise) is the only entry in T and fills every slot of S, so any side lookup resolves to it.
 */
public final class Guideline2 extends ah2 {

    public hg2 anchor;
    public boolean dirty;
    public float guidePercent = -1.0F;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public int orientation;

    /**
     * Starts with orientation 0 and anchor L. The anchor is added to T and copied into every slot
     * of S before any solve runs.
     */
    public Guideline2() {
        orientation = 0;
        anchor = L;
        T.clear();
        T.add(anchor);
        int length = S.length;
        for (int i = 0; i < length; i++) {
            S[i] = anchor;
        }
    }

    @Override
    public final boolean B() {
        return dirty;
    }

    @Override
    public final boolean C() {
        return dirty;
    }

    @Override
    public final void U(b87 linearSystem, boolean optimize) {
        // With no W there is nothing to position against, so nothing is written.
        if (W == null) {
            return;
        }
        int guidePoint = b87.n(anchor);
        // Orientation 1 stores the solved point in b0 and passes W.l() to N. Otherwise the point
        // goes to c0 and W.r() goes to S.
        if (orientation == 1) {
            b0 = guidePoint;
            c0 = 0;
            N(W.l());
            S(0);
        } else {
            b0 = 0;
            c0 = guidePoint;
            S(W.r());
            N(0);
        }
    }

    /**
     * Setting dirty makes the next c() pin the guide to this value instead of using begin, end or
     * percent.
     */
    public final void setAnchorValue(int anchorValue) {
        anchor.l(anchorValue);
        dirty = true;
    }

    /**
     * An unchanged orientation returns early so T and S are left as they are. Otherwise both are
     * rebuilt so no slot keeps the previous anchor.
     */
    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        T.clear();
        if (this.orientation == 1) {
            anchor = K;
        } else {
            anchor = L;
        }
        T.add(anchor);
        for (int i = 0; i < S.length; i++) {
            S[i] = anchor;
        }
    }

    @Override
    public final void c(b87 linearSystem, boolean optimize) {
        bh2 parent = (bh2) W;
        if (parent == null) {
            return;
        }
        hg2 left = parent.j(hg2.a.LEFT);
        hg2 right = parent.j(hg2.a.RIGHT);
        ah2 constraintWidget = W;
        boolean wrapContent = constraintWidget != null && constraintWidget.V[0] == ah2.b.WRAP_CONTENT;

        // Orientation 0 switches to TOP/BOTTOM and reads wrap content from V[1] instead of V[0].
        if (orientation == 0) {
            left = parent.j(hg2.a.TOP);
            right = parent.j(hg2.a.BOTTOM);
            ah2 owner = W;
            wrapContent = owner != null && owner.V[1] == ah2.b.WRAP_CONTENT;
        }

        // A dirty anchor with c set is fixed at anchor.d() and dirty is cleared, so begin, end and
        // percent are skipped on this pass. Otherwise guideBegin wins over guideEnd, which wins
        // over guidePercent. A value of -1 means unset.
        if (dirty && anchor.c) {
            ttc guideVar = linearSystem.k(anchor);
            linearSystem.d(guideVar, anchor.d());
            if (guideBegin != -1) {
                if (wrapContent) {
                    linearSystem.f(linearSystem.k(right), guideVar, 0, 5);
                }
            } else if (guideEnd != -1 && wrapContent) {
                ttc rightVar = linearSystem.k(right);
                linearSystem.f(guideVar, linearSystem.k(left), 0, 5);
                linearSystem.f(rightVar, guideVar, 0, 5);
            }
            dirty = false;
        } else if (guideBegin != -1) {
            ttc guideVar = linearSystem.k(anchor);
            linearSystem.e(guideVar, linearSystem.k(left), guideBegin, 8);
            if (wrapContent) {
                linearSystem.f(linearSystem.k(right), guideVar, 0, 5);
            }
        } else if (guideEnd != -1) {
            ttc guideVar = linearSystem.k(anchor);
            ttc rightVar = linearSystem.k(right);
            // guideEnd is passed negated because it is measured back from the far side.
            linearSystem.e(guideVar, rightVar, -guideEnd, 8);
            if (wrapContent) {
                linearSystem.f(guideVar, linearSystem.k(left), 0, 5);
                linearSystem.f(rightVar, guideVar, 0, 5);
            }
        } else if (guidePercent != -1.0F) {
            ttc guideVar = linearSystem.k(anchor);
            ttc rightVar = linearSystem.k(right);
            float percent = guidePercent;
            // Builds a row with -1 on the guide and guidePercent on the far side. With 0.25 the
            // terms are -1·guide + 0.25·right.
            n40 builder = linearSystem.l();
            builder.d.k(guideVar, -1.0F);
            builder.d.k(rightVar, percent);
            linearSystem.c(builder);
        }
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final hg2 j(hg2.a type) {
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
