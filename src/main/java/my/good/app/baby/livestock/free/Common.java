/*
 * Shared constants: the ad unit ids read by CommonFunction and the two language codes that mLang
 * is compared against.
 */
package my.good.app.baby.livestock.free;

public class Common {
	public static String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
	public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";

	public static int LANG_KO = 0;
	public static int LANG_EN = 1;
}
