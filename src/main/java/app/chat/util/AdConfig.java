package app.chat.util;

/**
 * Ad unit ids and ad flags. Placeholder ids; the remote configuration (SuccessListener) sets any of
 * these fields by name.
 */
public class AdConfig {
    public static String girlsScreen = "placeholder-girls-banner";
    public static String mainScreen = "placeholder-main-banner";
    public static String exitScreen = "placeholder-exit-interstitial";
    public static String prankScreen = "placeholder-prank-banner";
    public static String previewScreen = "placeholder-preview-banner";
    public static String chatFragmentAd = "placeholder-chat-banner";
    public static String chatListAd = "placeholder-chat-list-interstitial";
    public static String openChatAd = "placeholder-open-chat-interstitial";
    public static String facebookInterstitialId = "placeholder-facebook-interstitial";
    public static String interstitialUnitIdOne = "placeholder-unit-one";
    public static String interstitialUnitIdTwo = "placeholder-unit-two";
    public static String INTERSTITIAL_ID_ONE = "placeholder-interstitial-one";
    public static String INTERSTITIAL_ID_TWO = "placeholder-interstitial-two";
    public static String INTERSTITIAL_ID_THREE = "placeholder-interstitial-three";
    public static String INTERSTITIAL_ID_FOUR = "placeholder-interstitial-four";
    public static String REWARDED_AD_ID = "placeholder-rewarded";
    public static String BANNER_AD_ID = "placeholder-banner";
    /** Live call: try the Google full-screen ad before the Facebook interstitial. */
    public static boolean googleAdsFirst = false;
    /** Start: open MainActivity through the rewarded ad. */
    public static boolean SHOW_REWARDED_AD = false;
}
