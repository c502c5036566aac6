package unnamed;

public final class ViewStateObserver implements androidx.lifecycle.Observer<Object> {
    public final UserCardViewHolder host;

    public ViewStateObserver(UserCardViewHolder userCardViewHolder) {
        super();
        this.host = userCardViewHolder;
    }

    @Override
    public final void onChanged(Object value) {
        UserPhotoCardBinding userPhotoCardBinding = host.getBinding();
        Integer value2 = (Integer) value;
        // Resets the slide timer only for values 1 or 2 while the slide image is VISIBLE (0). Null and
        // other values do nothing.
        if (!((value2 != null && value2.intValue() == 1) || (value2 != null && value2.intValue() == 2)) || userPhotoCardBinding.getSlideImage().getVisibility() != 0) {
            return;
        }
        host.getSlideTimer().reset();
    }
}
