package admodel;

/**
 * The reward of a rewarded ad. The app shows no rewarded ads.
 */
public final class AdRewardItem {
}
