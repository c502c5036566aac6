package unnamed;

/** One reward of the NStation rewards list (/cs/user_reward_list). */
public final class BenefitItem {
    public int campId;
    public String name;
    public double rewardPrice;
    public String rewardMark;
    public String rewardDate;
    public int bm;
}
