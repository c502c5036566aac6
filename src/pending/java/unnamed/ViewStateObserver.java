package unnamed;

public final class ViewStateObserver implements ValueObserver {
    public final UserCardViewHolder host;

    public ViewStateObserver(UserCardViewHolder userCardViewHolder) {
        super();
        this.host = userCardViewHolder;
    }

    @Override
    public final void onChanged(Object value) {
        UserPhotoCardBinding userPhotoCardBinding = host.binding;
        Integer value2 = (Integer) value;
        // Resets the handler only for values 1 or 2 while contentView is VISIBLE (0). Null and
        // other values do nothing.
        if (!((value2 != null && value2.intValue() == 1) || (value2 != null && value2.intValue() == 2)) || userPhotoCardBinding.contentView.getVisibility() != 0) {
            return;
        }
        userPhotoCardBinding.contentView.state.handler.reset();
    }
}
