/*
 * Two-argument popup menu callback: it stores the chosen position and item type on the activity,
 * then passes the item to the activity's photo-action handler.
 */
package com.norlanor.presenter.web;

import unnamed.PopupMenuItem;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PhotoSelectCallback implements Function2 {
    public final BaseWebActivity activity;

    public PhotoSelectCallback(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object position, Object item) {
        // Casts throw ClassCastException unless the caller passes an Integer and a PopupMenuItem.
        int intValue = (Integer) position;
        PopupMenuItem photoAction = (PopupMenuItem) item;
        // Throws NullPointerException on a null item before any activity field is changed.
        photoAction.getClass();
        BaseWebActivity activity = this.activity;
        activity.selectedIndex = intValue;
        activity.selectedType = photoAction.type;
        activity.actionPhotoCallback(photoAction);
        return Unit.INSTANCE;
    }
}
