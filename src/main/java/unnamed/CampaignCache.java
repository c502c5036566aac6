package unnamed;

/** Told the text a campaign's creative loaded. */
public interface CampaignCache {
    void onLoaded(String text);
}
