package unnamed;

/** One photo of a story in the full-screen gallery; blank until its page has loaded it. */
public final class PhotoItem {
    public int storyIdx;
    public String comment;
    public int likeNum;
    public String photoUrl;
    public boolean liked;
}
