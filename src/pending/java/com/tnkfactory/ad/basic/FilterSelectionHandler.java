/*
 * Bound function reference that takes one argument, casts it to FilterOption, calls the dialog's
 * onFilterSelected with it, and returns Unit.
 */
package com.tnkfactory.ad.basic;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

public final class FilterSelectionHandler extends FunctionReference implements Function1 {
    public FilterSelectionHandler(TnkCpsSearchWithFilterDialog p1) {
        // These values are the arity 1, the dialog as the bound receiver, and the target method's
        // name and JVM signature. They must be kept in step if onFilterSelected is renamed or its
        // parameter changes.
        super(1, p1, TnkCpsSearchWithFilterDialog.class, "onFilterSelected", "onFilterSelected(Lcom/tnkfactory/ad/basic/TnkCpsSearchResultHeader$FilterOption;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument that is not a FilterOption throws ClassCastException.
        TnkCpsSearchResultHeader.FilterOption option = (TnkCpsSearchResultHeader.FilterOption) p1;
        ((TnkCpsSearchWithFilterDialog) this.receiver).onFilterSelected(option);
        return Unit.INSTANCE;
    }
}
