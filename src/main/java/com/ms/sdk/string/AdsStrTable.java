/*
 * Keeps the strings that the rest of the SDK reads by field name in public static fields:
 * configuration keys, event and callback names, log texts, URL parts and class names. Two fields
 * are final literals. The other 413 are filled during class initialization by calls into holder
 * classes AdsStrTableInner0 to AdsStrTableInner41, where value k comes from AdsStrTableInner(k /
 * 10).mth(k % 10), so index 57 reads AdsStrTableInner5.mth7. freshValues walks those 413 fields
 * again in the same order and calls the matching holder method for each one that is null or empty.
 * It returns false if any such retry throws or still yields an empty string. The fields are plain,
 * unsynchronized statics that any class may read or reassign directly.
 */
package com.ms.sdk.string;

import android.text.TextUtils;

/*
 * Static string constants used for ad configuration keys, callback names and
 * log messages. Most values are resolved from helper holder classes when the
 * class is loaded.
 */
public class AdsStrTable
{

	/**
	 * A compile-time constant: it is a final String set from a literal, so the compiler copies its
	 * text into each class that reads it. Such reads neither run nor wait for this class's
	 * holder-based initialization, and a change to the text takes effect only in classes
	 * recompiled against it. freshValues never touches it.
	 */
	public final static String WRONG_APPKEY_CODE = "app key wrong code: 403";
	
	
	/**
	 * Also a compile-time constant, and it sits outside the numbered holder sequence. It does not
	 * count toward the value indices used below and has no refill block in freshValues. Together
	 * with the constant above, it is one of only two fields here that can never be null, empty or
	 * reassigned.
	 */
	public final static String FB_BID_FAIL = "FB_BID_FAIL";
	

	/**
	 * Every field from here on is filled by a holder call. These calls run in textual order during
	 * this class's static initialization, the first time AdsStrTable is used. If one holder call
	 * throws, initialization fails with ExceptionInInitializerError, and every later access to
	 * AdsStrTable then fails with NoClassDefFoundError. Class initialization is thread-safe, so
	 * every thread sees the assigned values once it completes.
	 *
	 * Entry 0. Static initializers run in declaration order with no try/catch. An exception from
	 * any helper here fails initialization of AdsStrTable as a whole, whereas freshValues()
	 * catches failures one field at a time. The helper named here must stay the same one used for
	 * this field in freshValues().
	 */
	public static String IFA_STR =  AdsStrTableInner0.mth0();
	
	/**
	 * Value index 1: 1 / 10 = 0 and 1 % 10 = 1, so the value comes from AdsStrTableInner0.mth1.
	 * The field is public and not final, so any class may reassign it. freshValues refills it only
	 * while it reads as null or empty, and leaves any other value untouched.
	 */
	public static String COPPA_STR = AdsStrTableInner0.mth1();

	/**
	 * Value index 2, AdsStrTableInner0.mth2. Whatever the call returns, null included, is stored
	 * without a check. Code that reads the field before freshValues has run sees that raw result,
	 * because the emptiness test exists only in freshValues.
	 */
	public static String DNT_STR = AdsStrTableInner0.mth2();

	/**
	 * Value index 3. Static initializers run top to bottom, so this call happens only after the
	 * three above have returned. A throw from any earlier holder call means this line never runs
	 * in that class load.
	 */
	public static String BUNDLE_STR = AdsStrTableInner0.mth3();

	
	/**
	 * Value index 4, AdsStrTableInner0.mth4. The refill block for this field in freshValues names
	 * the same method. The two call sites have to change together, or a refilled value would come
	 * from a different slot than the one the class loaded with.
	 */
	public static String BUNDLE_VER_STR =  AdsStrTableInner0.mth4();

	
	/**
	 * Value index 5. The static field is the only copy this file keeps. Readers fetch it on each
	 * access, so reassigning it, whether by freshValues or by any other code, changes what later
	 * reads of UA_STR return.
	 */
	public static String UA_STR = AdsStrTableInner0.mth5();
	
	/**
	 * Value index 6. Three fields are filled by three different holder methods: AD_TYPE_STR here,
	 * ADS_MAP_KEY_NAME___ad_type at index 134 and ADS_CFG_KEY_NAME_ad_type at index 244. Nothing
	 * in this file makes them equal, and each one is checked and refilled on its own.
	 */
	public static String AD_TYPE_STR = AdsStrTableInner0.mth6();
	
	
	/**
	 * Value index 7. ADS_CFG_KEY_NAME_aff_name is a separate field at index 147,
	 * AdsStrTableInner14.mth7. The similar names do not link the two, so changing one holder
	 * method leaves the other value as it was.
	 */
	public static String AFF_NAME_STR = AdsStrTableInner0.mth7();
	
	/**
	 * Value index 8. Its look-alike ADS_CFG_KEY_NAME_aff_key sits at index 148, one slot after
	 * ADS_CFG_KEY_NAME_aff_name at 147, just as this field follows AFF_NAME_STR at 7. Both pairs
	 * keep the same order, but they come from different holders.
	 */
	public static String AFF_KEY_STR = AdsStrTableInner0.mth8();
	
	
	/**
	 * Value index 9 is the last slot of AdsStrTableInner0, since 9 / 10 = 0 and 9 % 10 = 9. Index
	 * 10 rolls over to AdsStrTableInner1.mth0. Holders 0 to 40 therefore each supply ten
	 * consecutive values, and AdsStrTableInner41 supplies the final three.
	 */
	public static String BIDDER_TOKEN_STR =AdsStrTableInner0.mth9();
	
	
	
	
	/**
	 * The holder values follow a fixed sequence. The k-th value field, counting from 0 at IFA_STR,
	 * reads AdsStrTableInner(k / 10).mth(k % 10). BOMDA_APP_ID_STR is index 10, so 10 / 10 = 1 and
	 * 10 % 10 = 0, which gives AdsStrTableInner1.mth0. Each field names its own method, so
	 * inserting a field in the middle does not shift the others. It must still name an unused
	 * holder method, or it will duplicate an existing value.
	 *
	 * Entry 10 is the first value taken from AdsStrTableInner1.
	 */
	public static String BOMDA_APP_ID_STR= AdsStrTableInner1.mth0();
	/**
	 * Value index 11: 11 / 10 = 1 and 11 % 10 = 1, giving AdsStrTableInner1.mth1. The four fields
	 * below continue in the same holder without a gap, at slots 2 to 5.
	 */
	public static String ADS_KEY_NAME_RS_KEY = AdsStrTableInner1.mth1() ;
	public static String ADS_KEY_NAME_RS_C1 = AdsStrTableInner1.mth2();
	public static String ADS_KEY_NAME_RS_C2 = AdsStrTableInner1.mth3();	
	/**
	 * Value index 14. The name jumps from C2 to C5, but the holder slot only moves from mth3 to
	 * mth4. Slots follow the order of declaration, not any digits inside the field names.
	 */
	public static String ADS_KEY_NAME_RS_C5 = AdsStrTableInner1.mth4();
	public static String ADS_KEY_NAME_RS_C6 = AdsStrTableInner1.mth5();
	
	/**
	 * Value index 16, AdsStrTableInner1.mth6. Like every holder-filled field, it holds null if the
	 * holder returned null. Code that uses it before freshValues has returned true may therefore
	 * be handed null.
	 */
	public static String DEBUG_REPORT_URL = AdsStrTableInner1.mth6();
	
	/**
	 * Value index 17, AdsStrTableInner1.mth7. A refill of this field is attempted only when
	 * freshValues is called. Nothing else in this class retries it on first read.
	 */
	public static String SP_KEY_DOCTOR_WORK_DAYS = AdsStrTableInner1.mth7();
	
	
	/**
	 * Value index 18. The slot is chosen by position alone: 18 / 10 = 1 and 18 % 10 = 8, so
	 * AdsStrTableInner1.mth8. The double underscore in the name plays no part.
	 */
	public static String ADS_KEY_NAME__NEW_B_D =AdsStrTableInner1.mth8();

	

	
	/**
	 * Value index 19, the last slot of AdsStrTableInner1. Its neighbour ADS_MAP_KEY_NAME___m is
	 * index 20 and so the first slot of AdsStrTableInner2. These two adjacent keys come from
	 * different holder classes.
	 */
	public static String ADS_MAP_KEY_NAME___y = AdsStrTableInner1.mth9();
	/**
	 * Value index 20: 20 / 10 = 2 and 20 % 10 = 0. Holder boundaries fall every ten fields,
	 * however the fields are grouped by name.
	 */
	public static String ADS_MAP_KEY_NAME___m = AdsStrTableInner2.mth0();
	public static String ADS_MAP_KEY_NAME___isKid = AdsStrTableInner2.mth1();
	/**
	 * Value index 22. The seven fields from here to index 28 share the ADS_CLOG_KEY_NAME prefix,
	 * but the prefix plays no part in the lookup. Only their position picks AdsStrTableInner2,
	 * slots 2 to 8.
	 */
	public static String ADS_CLOG_KEY_NAME_logreq_id = AdsStrTableInner2.mth2();
	public static String ADS_CLOG_KEY_NAME_adreq_id = AdsStrTableInner2.mth3();
	public static String ADS_CLOG_KEY_NAME_disk_f = AdsStrTableInner2.mth4();
	public static String ADS_CLOG_KEY_NAME_time_c = AdsStrTableInner2.mth5();
	public static String ADS_CLOG_KEY_NAME_disk_t = AdsStrTableInner2.mth6();
	public static String ADS_CLOG_KEY_NAME_run = AdsStrTableInner2.mth7();
	/**
	 * Value index 28. Four aff_info fields are filled independently: this one at 28,
	 * ADS_URL_CALL_ADD_aff_info_EQ at 102, ADS_MAP_KEY_NAME___aff_info at 130 and
	 * ADS_KEY_NAME_aff_info at 272. They come from AdsStrTableInner2, 10, 13 and 27 in turn.
	 */
	public static String ADS_CLOG_KEY_NAME___aff_info = AdsStrTableInner2.mth8();

	
	/**
	 * Value index 29, the last slot of AdsStrTableInner2. Every field from index 30 to 39 below
	 * comes from AdsStrTableInner3.
	 */
	public static String DEFAULT_VIDEO = AdsStrTableInner2.mth9();
	
	
	
	

	/**
	 * Value index 30: 30 / 10 = 3 and 30 % 10 = 0, the first slot of AdsStrTableInner3. If this
	 * call throws, initialization of the whole class stops here, and none of the remaining 383
	 * holder calls runs.
	 */
	public static String ADS_UNITY_PLAER_CLASS = AdsStrTableInner3.mth0();
	public static String ADS_ANDROID_APP_CLASS = AdsStrTableInner3.mth1();
	
	/**
	 * Value index 32, AdsStrTableInner3.mth2. A blank line in the source does not skip a slot;
	 * only declarations count toward the index.
	 */
	public static String ADS_UNITY_PLAER_SENDMESSAGE = AdsStrTableInner3.mth2();
	

	/**
	 * Value index 33. The five fields from here through index 37 fill AdsStrTableInner3 up to slot
	 * 7. That leaves slots 8 and 9 for the two callback names that follow.
	 */
	public static String ADS_UNITY_ACTIVITY_CURRENT = AdsStrTableInner3.mth3();
	public static String ADS_UNITY_KEY_function = AdsStrTableInner3.mth4();
	public static String ADS_UNITY_KEY_message = AdsStrTableInner3.mth5();
	public static String ADS_UNITY_KEY_cpadsid = AdsStrTableInner3.mth6();
	public static String ADS_UNITY_KEY_invokeUnitySendMessage = AdsStrTableInner3.mth7();

	


	public static String Function_Banner_DidShow = AdsStrTableInner3.mth8();
	/**
	 * Value index 39 closes AdsStrTableInner3. The next declared field is index 40, so 40 / 10 = 4
	 * and 40 % 10 = 0 place it at AdsStrTableInner4.mth0.
	 */
	public static String Function_Banner_DidClick = AdsStrTableInner3.mth9();
	/**
	 * Function_Banner_DidRemove is index 30, which is why its source moves from AdsStrTableInner3
	 * to AdsStrTableInner4 in the middle of the banner callbacks. The groups in this file do not
	 * line up with the holder boundaries.
	 *
	 * Entries 40 to 49 come from AdsStrTableInner4.
	 */
	public static String Function_Banner_DidRemove = AdsStrTableInner4.mth0();
	/**
	 * Value index 41, AdsStrTableInner4.mth1. The four fields from here to index 44 are filled in
	 * declaration order, so mth1 runs before mth2, mth3 and mth4.
	 */
	public static String Function_Banner_TOPVIEW_HIDDEN = AdsStrTableInner4.mth1();
	public static String Function_Banner_BOTTOMVIEW_HIDDEN = AdsStrTableInner4.mth2();
	public static String Function_Banner_TOPVIEW_WILL_HIDE = AdsStrTableInner4.mth3();
	public static String Function_Banner_BOTTOMVIEW__WILL_HIDE = AdsStrTableInner4.mth4();




	/**
	 * Value index 45. Six log-text fields follow, at indices 45 to 50. The first five use
	 * AdsStrTableInner4 slots 5 to 9, and the sixth crosses into AdsStrTableInner5.
	 */
	public static String UNITY_Banner_SHOW_LOG = AdsStrTableInner4.mth5();
	public static String UNITY_Banner_REMOVE_FAIL_LOG = AdsStrTableInner4.mth6();
	public static String UNITY_Banner_REMOVE_SUCCESS_LOG = AdsStrTableInner4.mth7();
	public static String UNITY_Banner_CLICK_LOG = AdsStrTableInner4.mth8();
	public static String UNITY_Banner_TOPSHOW_LOG = AdsStrTableInner4.mth9();
	/**
	 * Value index 50: 50 / 10 = 5 and 50 % 10 = 0. It opens AdsStrTableInner5, the same holder
	 * that then supplies the interstitial callback names at indices 51 to 57.
	 */
	public static String UNITY_Banner_BOTTOMSHOW_LOG = AdsStrTableInner5.mth0();








	/**
	 * The interstitial callback names start at index 51, which is AdsStrTableInner5.mth1. The
	 * preceding slot, mth0, belongs to UNITY_Banner_BOTTOMSHOW_LOG.
	 *
	 * Entry 51, from AdsStrTableInner5.mth1.
	 */
	public static String Function_Interstitial_Willshow = AdsStrTableInner5.mth1();
	/**
	 * Value index 52, AdsStrTableInner5.mth2. Each callback-name field is filled and refilled on
	 * its own, so an empty value in one does not affect the others.
	 */
	public static String Function_Interstitial_Didshow = AdsStrTableInner5.mth2();
	public static String Function_Interstitial_Didclose = AdsStrTableInner5.mth3();
	public static String Function_Interstitial_Didclick = AdsStrTableInner5.mth4();
	public static String Function_Interstitial_DidLoadFail = AdsStrTableInner5.mth5();
	public static String Function_Interstitial_DidLoadSuccess = AdsStrTableInner5.mth6();
	/**
	 * Value index 57: 57 / 10 = 5 and 57 % 10 = 7, giving AdsStrTableInner5.mth7, the last of the
	 * seven interstitial callback names.
	 */
	public static String Function_Interstitial_DidShowFail = AdsStrTableInner5.mth7();




	/**
	 * Value index 58. The six log-text fields from here to index 63 span two holders: slots 8 and
	 * 9 of AdsStrTableInner5, then slots 0 to 3 of AdsStrTableInner6.
	 */
	public static String UNITY_Interstitial_loadfail_log = AdsStrTableInner5.mth8();
	public static String UNITY_Interstitial_loadok_log = AdsStrTableInner5.mth9();
	/**
	 * Value index 60, the first slot of AdsStrTableInner6, since 60 / 10 = 6 and 60 % 10 = 0.
	 */
	public static String UNITY_Interstitial_click_log =  AdsStrTableInner6.mth0();
	public static String UNITY_Interstitial_show_log = AdsStrTableInner6.mth1();
	public static String UNITY_Interstitial_showfail_log = AdsStrTableInner6.mth2();
	public static String UNITY_Interstitial_close_log = AdsStrTableInner6.mth3();








	/**
	 * Value index 64. The six reward callback fields here use AdsStrTableInner6 slots 4 to 9. The
	 * three after the blank line continue in AdsStrTableInner7 at slots 0 to 2.
	 */
	public static String Function_Reward_WillOpen = AdsStrTableInner6.mth4();
	public static String Function_Reward_DidOpen = AdsStrTableInner6.mth5();
	public static String Function_Reward_DidClick = AdsStrTableInner6.mth6();
	public static String Function_Reward_DidClose = AdsStrTableInner6.mth7();
	public static String Function_Reward_DidGivien = AdsStrTableInner6.mth8();
	public static String Function_Reward_DidAbandon = AdsStrTableInner6.mth9();

	/**
	 * Value index 70: 70 / 10 = 7 and 70 % 10 = 0, so AdsStrTableInner7.mth0, even though the
	 * field belongs with the reward callbacks above.
	 */
	public static String Function_Reward_DidLoadFail = AdsStrTableInner7.mth0();
	public static String Function_Reward_DidLoadSuccess = AdsStrTableInner7.mth1();
	public static String Function_Reward_DidShowFail = AdsStrTableInner7.mth2();


	/**
	 * Value index 73. Eight log-text fields follow, at indices 73 to 80. Seven use
	 * AdsStrTableInner7 slots 3 to 9, and the last uses AdsStrTableInner8.mth0.
	 */
	public static String UNITY_VIDEO_loadfail_log = AdsStrTableInner7.mth3();
	public static String UNITY_VIDEO_loadok_log = AdsStrTableInner7.mth4();
	public static String UNITY_VIDEO_GIVEN_log = AdsStrTableInner7.mth5();
	public static String UNITY_VIDEO_NOTGIVEN_log = AdsStrTableInner7.mth6();
	public static String UNITY_VIDEO_OPEN_log = AdsStrTableInner7.mth7();
	public static String UNITY_VIDEO_showfail_log = AdsStrTableInner7.mth8();
	public static String UNITY_VIDEO_CLICK_log = AdsStrTableInner7.mth9();
	/**
	 * Value index 80, the first slot of AdsStrTableInner8.
	 */
	public static String UNITY_VIDEO_CLose_log = AdsStrTableInner8.mth0();





	/**
	 * Value index 81. The four icon callback names take AdsStrTableInner8 slots 1 to 4, and the
	 * four log texts after them take slots 5 to 8.
	 */
	public static String Function_Icon_DidLoad = AdsStrTableInner8.mth1();
	public static String Function_Icon_DidLoadFail = AdsStrTableInner8.mth2();
	public static String Function_Icon_DidShow = AdsStrTableInner8.mth3();
	public static String Function_Icon_DidClick = AdsStrTableInner8.mth4();


	public static String UNITY_ICON_loadfail_log = AdsStrTableInner8.mth5();
	public static String UNITY_ICON_loadok_log = AdsStrTableInner8.mth6();
	public static String UNITY_ICON_SHOW_log = AdsStrTableInner8.mth7();
	public static String UNITY_ICON_CLICK_log = AdsStrTableInner8.mth8();
	
	
	/**
	 * Value index 89: 89 / 10 = 8 and 89 % 10 = 9, the last slot of AdsStrTableInner8.
	 */
	public static String UUID_LIST_KEY = AdsStrTableInner8.mth9();
	
	


	/**
	 * Value index 90. The four CLOG fields read AdsStrTableInner9 slots 0 to 3, in the order
	 * declared.
	 */
	public static String CLOG_START = AdsStrTableInner9.mth0();
	public static String CLOG_GOING = AdsStrTableInner9.mth1();
	public static String CLOG_RESUME = AdsStrTableInner9.mth2();
	public static String CLOG_BACKGROUND = AdsStrTableInner9.mth3();

	
	
	

	/**
	 * Value index 94, AdsStrTableInner9.mth4. This field and the URL-part fields down to index 102
	 * are stored exactly as the holder returns them. Nothing here adds separators or encodes them.
	 */
	public static String ADS_URL_SPLIT_AND_PKG_EQ = AdsStrTableInner9.mth4();

	
	
	
	public static String ADS_URL_AND_MSTATUS_EQ = AdsStrTableInner9.mth5();

	/**
	 * Value index 96. The fields from here to index 99 finish AdsStrTableInner9 at slot 9.
	 */
	public static String ADS_URL_CALL_Q_APPKEY_EQ = AdsStrTableInner9.mth6();
	public static String ADS_URL_CALL_Q_BOMDA_ID_EQ = AdsStrTableInner9.mth7();
	public static String ADS_URL_CALL_ADD_sdk_ver_EQ = AdsStrTableInner9.mth8();
	public static String ADS_URL_CALL_ADD_pdtid_EQ = AdsStrTableInner9.mth9();
	/**
	 * Value index 100: 100 / 10 = 10 and 100 % 10 = 0. The holder number grows to two digits here,
	 * and AdsStrTableInner10.mth0 supplies the value.
	 */
	public static String ADS_URL_CALL_Q_S_TOKEN_EQ = AdsStrTableInner10.mth0();
	public static String ADS_URL_CALL_ADD_adt_EQ = AdsStrTableInner10.mth1();
	public static String ADS_URL_CALL_ADD_aff_info_EQ = AdsStrTableInner10.mth2();

	

	public static String ADS_MAP_KEY_NAME___android_id = AdsStrTableInner10.mth3();
	
	
	/**
	 * Value index 104. ADS_MAP_KEY_NAME___location here and ADS_CFG_KEY_NAME_location at index
	 * 166, in AdsStrTableInner16, are separate fields with separate holder calls.
	 */
	public static String ADS_MAP_KEY_NAME___location = AdsStrTableInner10.mth4();

	
	public static String ADS_MAP_KEY_NAME___config_ver = AdsStrTableInner10.mth5();

	public static String ADS_MAP_KEY_NAME___ads =  AdsStrTableInner10.mth6();
	/**
	 * Value index 107, AdsStrTableInner10.mth7. The run of map keys that started at index 103 ends
	 * here.
	 */
	public static String ADS_MAP_KEY_NAME___load_time = AdsStrTableInner10.mth7();



	
	


	/**
	 * Value index 108. The three LOAD fields span AdsStrTableInner10 slots 8 and 9, then
	 * AdsStrTableInner11.mth0 at index 110.
	 */
	public static String ADS_MAP_KEY_NAME_LOAD = AdsStrTableInner10.mth8();
	public static String ADS_MAP_KEY_NAME_LOADOK = AdsStrTableInner10.mth9();
	public static String ADS_MAP_KEY_NAME_LOADNOK = AdsStrTableInner11.mth0();

	/**
	 * Value index 111. The seven fields with the __NEW_IL_ prefix fill AdsStrTableInner11 slots 1
	 * to 7, at indices 111 to 117.
	 */
	public static String ADS_KEY_NAME__NEW_IL_ISREADY = AdsStrTableInner11.mth1();
	public static String ADS_KEY_NAME__NEW_IL_SHOW_RES = AdsStrTableInner11.mth2();
	public static String ADS_KEY_NAME__NEW_IL_SHOW = AdsStrTableInner11.mth3();
	public static String ADS_KEY_NAME__NEW_IL_SHOWOK = AdsStrTableInner11.mth4();
	public static String ADS_KEY_NAME__NEW_IL_SHOWNOK = AdsStrTableInner11.mth5();
	public static String ADS_KEY_NAME__NEW_IL_CLICK = AdsStrTableInner11.mth6();
	public static String ADS_KEY_NAME__NEW_IL_CLOSE = AdsStrTableInner11.mth7();

	/**
	 * Value index 118. The ten fields with the __NEW_RDA_ prefix run from index 118 to 127: slots
	 * 8 and 9 of AdsStrTableInner11, then slots 0 to 7 of AdsStrTableInner12.
	 */
	public static String ADS_KEY_NAME__NEW_RDA_ISREADY = AdsStrTableInner11.mth8();
	public static String ADS_KEY_NAME__NEW_RDA_SHOW = AdsStrTableInner11.mth9();
	/**
	 * Value index 120: 120 / 10 = 12 and 120 % 10 = 0, the first slot of AdsStrTableInner12.
	 */
	public static String ADS_KEY_NAME__NEW_RDA_SHOW_RES = AdsStrTableInner12.mth0();
	public static String ADS_KEY_NAME__NEW_RDA_SHOW_SKIP =  AdsStrTableInner12.mth1();
	public static String ADS_KEY_NAME__NEW_RDA_SHOWOK =  AdsStrTableInner12.mth2();
	public static String ADS_KEY_NAME__NEW_RDA_SHOWNOK = AdsStrTableInner12.mth3();
	public static String ADS_KEY_NAME__NEW_RDA_CLICK =  AdsStrTableInner12.mth4();
	public static String ADS_KEY_NAME__NEW_RDA_CLOSE =  AdsStrTableInner12.mth5();

	public static String ADS_KEY_NAME__NEW_RDA_REWARDOK = AdsStrTableInner12.mth6();
	public static String ADS_KEY_NAME__NEW_RDA_REWARDNOK = AdsStrTableInner12.mth7();




	/**
	 * Value index 128, AdsStrTableInner12.mth8. This field and the next finish AdsStrTableInner12.
	 */
	public static String ADS_MAP_KEY_NAME___ad_id = AdsStrTableInner12.mth8();
	public static String ADS_MAP_KEY_NAME___ad_status = AdsStrTableInner12.mth9();

	/**
	 * Value index 130, AdsStrTableInner13.mth0.
	 */
	public static String ADS_MAP_KEY_NAME___aff_info = AdsStrTableInner13.mth0();
	public static String ADS_MAP_KEY_NAME___req_id = AdsStrTableInner13.mth1();
	public static String ADS_MAP_KEY_NAME___aff_ready = AdsStrTableInner13.mth2();

	/**
	 * Value index 133. ADS_MAP_KEY_NAME___res_type and the three map keys after it take
	 * AdsStrTableInner13 slots 3 to 6.
	 */
	public static String ADS_MAP_KEY_NAME___res_type = AdsStrTableInner13.mth3();
	public static String ADS_MAP_KEY_NAME___ad_type = AdsStrTableInner13.mth4();
	public static String ADS_MAP_KEY_NAME_interstitial =  AdsStrTableInner13.mth5();
	public static String ADS_MAP_KEY_NAME_rewarded =  AdsStrTableInner13.mth6();

	
	
	
	/**
	 * Value index 137. The ADS_CFG_KEY_NAME fields begin here and run without a break to index
	 * 249, 113 fields in all. Their prefix says nothing about which holder each one uses.
	 */
	public static String ADS_CFG_KEY_NAME_load_study = AdsStrTableInner13.mth7();
	public static String ADS_CFG_KEY_NAME_cs_close = AdsStrTableInner13.mth8();
	public static String ADS_CFG_KEY_NAME_only_wifi =  AdsStrTableInner13.mth9();
	/**
	 * Value index 140: 140 / 10 = 14 and 140 % 10 = 0.
	 */
	public static String ADS_CFG_KEY_NAME_delay_show = AdsStrTableInner14.mth0();
	public static String ADS_CFG_KEY_NAME_show_ad_daily_times = AdsStrTableInner14.mth1();
	public static String ADS_CFG_KEY_NAME_show_order = AdsStrTableInner14.mth2();
	public static String ADS_CFG_KEY_NAME_min_reward_time = AdsStrTableInner14.mth3();
	public static String ADS_CFG_KEY_NAME_init_number = AdsStrTableInner14.mth4();
	public static String ADS_CFG_KEY_NAME_show_ad =  AdsStrTableInner14.mth5();

	/**
	 * Value index 146, AdsStrTableInner14.mth6. The four fields from here reach slot 9 of
	 * AdsStrTableInner14.
	 */
	public static String ADS_CFG_KEY_NAME_affs =  AdsStrTableInner14.mth6();
	public static String ADS_CFG_KEY_NAME_aff_name =  AdsStrTableInner14.mth7();
	public static String ADS_CFG_KEY_NAME_aff_key =  AdsStrTableInner14.mth8();
	public static String ADS_CFG_KEY_NAME_app_key =  AdsStrTableInner14.mth9();
	/**
	 * Value index 150, AdsStrTableInner15.mth0, the first of ten fields from that holder.
	 */
	public static String ADS_CFG_KEY_NAME_ad_unit_id =  AdsStrTableInner15.mth0();
	public static String ADS_CFG_KEY_NAME_app_id =  AdsStrTableInner15.mth1();
	public static String ADS_CFG_KEY_NAME_zone_id =  AdsStrTableInner15.mth2();
	public static String ADS_CFG_KEY_NAME_reward_id =  AdsStrTableInner15.mth3();

	public static String ADS_CFG_KEY_NAME_placement_id = AdsStrTableInner15.mth4();
	public static String ADS_CFG_KEY_NAME_vungle_ids =  AdsStrTableInner15.mth5();
	
	

	
	/**
	 * Value index 156. The tab after String is only spacing. The three fields here take
	 * AdsStrTableInner15 slots 6 to 8.
	 */
	public static String	ADS_CFG_KEY_NAME_app_sign =  AdsStrTableInner15.mth6();
	public static String	ADS_CFG_KEY_NAME_aff_ttl =  AdsStrTableInner15.mth7();
	public static String	ADS_CFG_KEY_NAME_api_key =  AdsStrTableInner15.mth8();
	
	/**
	 * Value index 159 closes AdsStrTableInner15.
	 */
	public static String	ADS_CFG_KEY_NAME_spot_id =  AdsStrTableInner15.mth9();  
	
	/**
	 * Value index 160: 160 / 10 = 16 and 160 % 10 = 0.
	 */
	public static String	ADS_CFG_KEY_NAME_media_id =  AdsStrTableInner16.mth0();
	public static String	ADS_CFG_KEY_NAME_publisher_id =   AdsStrTableInner16.mth1();
	public static String	ADS_CFG_KEY_NAME_adcolony_ids =   AdsStrTableInner16.mth2();  
	
	
	public static String	ADS_CFG_KEY_NAME_sdk_key =  AdsStrTableInner16.mth3();
	public static String	ADS_CFG_KEY_NAME_client_id =  AdsStrTableInner16.mth4();
	public static String	ADS_CFG_KEY_NAME_space_id =   AdsStrTableInner16.mth5();
	
	/**
	 * Value index 166, AdsStrTableInner16.mth6.
	 */
	public static String	ADS_CFG_KEY_NAME_location =   AdsStrTableInner16.mth6(); 

	public static String	ADS_CFG_KEY_NAME_slot_id =   AdsStrTableInner16.mth7();
	
	public static String	ADS_CFG_KEY_NAME_unit_id =   AdsStrTableInner16.mth8(); 
	
	
	/**
	 * Value index 169 closes AdsStrTableInner16. The field on the next line, index 170, opens
	 * AdsStrTableInner17.
	 */
	public static String	ADS_CFG_KEY_NAME_open_i_b =   AdsStrTableInner16.mth9(); 
	public static String	ADS_CFG_KEY_NAME_init_level =   AdsStrTableInner17.mth0(); 
	
	/**
	 * Value index 171. Nine fields from here fill AdsStrTableInner17 slots 1 to 9.
	 */
	public static String	ADS_CFG_KEY_NAME_exclude_id =   AdsStrTableInner17.mth1(); 
	public static String	ADS_CFG_KEY_NAME_r_t =   AdsStrTableInner17.mth2(); 
	public static String	ADS_CFG_KEY_NAME_interval_time =  AdsStrTableInner17.mth3(); 
	public static String	ADS_CFG_KEY_NAME_layout =  AdsStrTableInner17.mth4(); 
	public static String	ADS_CFG_KEY_NAME_more_list =  AdsStrTableInner17.mth5(); 
	public static String	ADS_CFG_KEY_NAME_tag_name =  AdsStrTableInner17.mth6(); 
	public static String	ADS_CFG_KEY_NAME_url =  AdsStrTableInner17.mth7(); 
	public static String	ADS_CFG_KEY_NAME_bidder_type =  AdsStrTableInner17.mth8(); 
	public static String	ADS_CFG_KEY_NAME_check_bomda_app_id =  AdsStrTableInner17.mth9(); 
	
	

	/**
	 * Value index 180, AdsStrTableInner18.mth0.
	 */
	public static String	ADS_CFG_KEY_NAME_inner_ads_resource =  AdsStrTableInner18.mth0(); 
	
	public static String	ADS_CFG_KEY_NAME_icon_ads_list =  AdsStrTableInner18.mth1(); 
	
	public static String	ADS_CFG_KEY_NAME_id =  AdsStrTableInner18.mth2(); 
	public static String	ADS_CFG_KEY_NAME_source =  AdsStrTableInner18.mth3(); 
	public static String	ADS_CFG_KEY_NAME_source_size =  AdsStrTableInner18.mth4(); 
	public static String	ADS_CFG_KEY_NAME_source_md5 =  AdsStrTableInner18.mth5(); 
	public static String	ADS_CFG_KEY_NAME_button =  AdsStrTableInner18.mth6(); 
	
	/**
	 * Value index 187. The three button fields here take AdsStrTableInner18 slots 7 to 9.
	 */
	public static String	ADS_CFG_KEY_NAME_button_words =  AdsStrTableInner18.mth7(); 
	public static String	ADS_CFG_KEY_NAME_button_size =  AdsStrTableInner18.mth8(); 
	public static String	ADS_CFG_KEY_NAME_button_md5 =  AdsStrTableInner18.mth9(); 
	/**
	 * Value index 190: 190 / 10 = 19 and 190 % 10 = 0.
	 */
	public static String	ADS_CFG_KEY_NAME_title =  AdsStrTableInner19.mth0(); 
	
	/**
	 * Value index 191. The nine fields from here to index 199 use all remaining slots of
	 * AdsStrTableInner19.
	 */
	public static String	ADS_CFG_KEY_NAME_package_name =  AdsStrTableInner19.mth1(); 
	public static String	ADS_CFG_KEY_NAME_market_url =  AdsStrTableInner19.mth2(); 
	public static String	ADS_CFG_KEY_NAME_c_type =  AdsStrTableInner19.mth3(); 
	public static String	ADS_CFG_KEY_NAME_weight =  AdsStrTableInner19.mth4(); 
	public static String	ADS_CFG_KEY_NAME_open_type =  AdsStrTableInner19.mth5(); 
	public static String	ADS_CFG_KEY_NAME_tracking_url =  AdsStrTableInner19.mth6(); 
	public static String	ADS_CFG_KEY_NAME_click_callback =  AdsStrTableInner19.mth7(); 
	public static String	ADS_CFG_KEY_NAME_show_callback =  AdsStrTableInner19.mth8(); 
	public static String	ADS_CFG_KEY_NAME_rewarded_video =  AdsStrTableInner19.mth9(); 
	
	
	
	/**
	 * Value index 200, AdsStrTableInner20.mth0. The fields through index 209 come from this
	 * holder.
	 */
	public static String	ADS_CFG_KEY_NAME_ads_config =  AdsStrTableInner20.mth0(); 
	public static String	ADS_CFG_KEY_NAME_banner =  AdsStrTableInner20.mth1(); 
	public static String	ADS_CFG_KEY_NAME_rectangle =  AdsStrTableInner20.mth2(); 
	public static String	ADS_CFG_KEY_NAME_delay_loading =  AdsStrTableInner20.mth3(); 
	public static String	ADS_CFG_KEY_NAME_icon_ads =  AdsStrTableInner20.mth4(); 
	public static String	ADS_CFG_KEY_NAME_retry_times =  AdsStrTableInner20.mth5();
	public static String	ADS_CFG_KEY_NAME_times = AdsStrTableInner20.mth6() ;
	public static String	ADS_CFG_KEY_NAME_limit =  AdsStrTableInner20.mth7();
	/**
	 * Value index 208, AdsStrTableInner20.mth8.
	 */
	public static String	ADS_CFG_KEY_NAME_close_pos =  AdsStrTableInner20.mth8();

	/**
	 * Entries 209 to 412, which freshValues() also refreshes.
	 */
	public static String ADS_CFG_KEY_NAME_min_time = AdsStrTableInner20.mth9();
	/**
	 * Value index 210: 210 / 10 = 21 and 210 % 10 = 0.
	 */
	public static String ADS_CFG_KEY_NAME_desc = AdsStrTableInner21.mth0();
	public static String ADS_CFG_KEY_NAME_icon = AdsStrTableInner21.mth1();
	public static String ADS_CFG_KEY_NAME_img_h = AdsStrTableInner21.mth2();
	public static String ADS_CFG_KEY_NAME_img_h_size = AdsStrTableInner21.mth3();
	public static String ADS_CFG_KEY_NAME_img_h_md5 = AdsStrTableInner21.mth4();
	public static String ADS_CFG_KEY_NAME_img_v = AdsStrTableInner21.mth5();
	public static String ADS_CFG_KEY_NAME_img_v_size = AdsStrTableInner21.mth6();
	public static String ADS_CFG_KEY_NAME_img_v_md5 = AdsStrTableInner21.mth7();
	public static String ADS_CFG_KEY_NAME_inner_ads_resource_size = AdsStrTableInner21.mth8();
	public static String ADS_CFG_KEY_NAME_inner_ads_resource_md5 = AdsStrTableInner21.mth9();
	/**
	 * Value index 220, AdsStrTableInner22.mth0.
	 */
	public static String ADS_CFG_KEY_NAME_inner_ads_list = AdsStrTableInner22.mth0();
	public static String ADS_CFG_KEY_NAME_new_bidding_open = AdsStrTableInner22.mth1();
	public static String ADS_CFG_KEY_NAME_new_bidding_delay = AdsStrTableInner22.mth2();
	public static String ADS_CFG_KEY_NAME_open_is_ready = AdsStrTableInner22.mth3();
	public static String ADS_CFG_KEY_NAME_disable_auto_load = AdsStrTableInner22.mth4();
	public static String ADS_CFG_KEY_NAME_disable_abtest = AdsStrTableInner22.mth5();
	public static String ADS_CFG_KEY_NAME_optimize = AdsStrTableInner22.mth6();
	public static String ADS_CFG_KEY_NAME_online_debug_report = AdsStrTableInner22.mth7();
	public static String ADS_CFG_KEY_NAME_ttl = AdsStrTableInner22.mth8();
	public static String ADS_CFG_KEY_NAME_log_level = AdsStrTableInner22.mth9();
	/**
	 * Value index 230, AdsStrTableInner23.mth0.
	 */
	public static String ADS_CFG_KEY_NAME_open_reporting = AdsStrTableInner23.mth0();
	public static String ADS_CFG_KEY_NAME_ver = AdsStrTableInner23.mth1();
	public static String ADS_CFG_KEY_NAME_analysis_init = AdsStrTableInner23.mth2();
	public static String ADS_CFG_KEY_NAME_product_id = AdsStrTableInner23.mth3();
	public static String ADS_CFG_KEY_NAME_channel_id = AdsStrTableInner23.mth4();
	public static String ADS_CFG_KEY_NAME__NEW_SDK_INIT = AdsStrTableInner23.mth5();
	public static String ADS_CFG_KEY_NAME__NEW_CFG_DLD = AdsStrTableInner23.mth6();
	public static String ADS_CFG_KEY_NAME___count = AdsStrTableInner23.mth7();
	public static String ADS_CFG_KEY_NAME__NEW_CFG_DLDOK = AdsStrTableInner23.mth8();
	public static String ADS_CFG_KEY_NAME__NEW_CFG_DLDNOK = AdsStrTableInner23.mth9();
	/**
	 * Value index 240, AdsStrTableInner24.mth0.
	 */
	public static String ADS_CFG_KEY_NAME__NEW_USED_DEFAULT = AdsStrTableInner24.mth0();
	public static String ADS_CFG_KEY_NAME_data = AdsStrTableInner24.mth1();
	public static String ADS_CFG_KEY_NAME_status = AdsStrTableInner24.mth2();
	public static String ADS_CFG_KEY_NAME_account_id = AdsStrTableInner24.mth3();
	public static String ADS_CFG_KEY_NAME_ad_type = AdsStrTableInner24.mth4();
	public static String ADS_CFG_KEY_NAME_cache_time = AdsStrTableInner24.mth5();
	public static String ADS_CFG_KEY_NAME_delay_init = AdsStrTableInner24.mth6();
	public static String ADS_CFG_KEY_NAME_show_remove_ad_msg = AdsStrTableInner24.mth7();
	/**
	 * Value index 248. The field name holds COPPA, like COPPA_STR at index 1, but the two are
	 * filled by different holder methods and refilled separately.
	 */
	public static String ADS_CFG_KEY_NAME_open_coppa = AdsStrTableInner24.mth8();
	public static String ADS_CFG_KEY_NAME_awake_check_time = AdsStrTableInner24.mth9();
	/**
	 * Value index 250, the first field after the ADS_CFG_KEY_NAME run. 250 / 10 = 25 and 250 % 10
	 * = 0.
	 */
	public static String ADS_KEY_NAME_packageName = AdsStrTableInner25.mth0();
	public static String ADS_KEY_NAME_platform = AdsStrTableInner25.mth1();
	public static String ADS_KEY_NAME_deviceNumber = AdsStrTableInner25.mth2();
	public static String ADS_KEY_NAME_gameAccountId = AdsStrTableInner25.mth3();
	public static String ADS_KEY_NAME_completeTask = AdsStrTableInner25.mth4();
	public static String ADS_KEY_NAME_gameVersion = AdsStrTableInner25.mth5();
	public static String ADS_KEY_NAME_gameVersionName = AdsStrTableInner25.mth6();
	public static String ADS_KEY_NAME_carrier = AdsStrTableInner25.mth7();
	public static String ADS_KEY_NAME_network = AdsStrTableInner25.mth8();
	public static String ADS_KEY_NAME_isPaid = AdsStrTableInner25.mth9();
	/**
	 * Value index 260, AdsStrTableInner26.mth0.
	 */
	public static String ADS_KEY_NAME_promotionChannelName = AdsStrTableInner26.mth0();
	public static String ADS_KEY_NAME_gaid = AdsStrTableInner26.mth1();
	public static String ADS_KEY_NAME_openid = AdsStrTableInner26.mth2();
	public static String ADS_KEY_NAME_staToken = AdsStrTableInner26.mth3();
	public static String ADS_KEY_NAME_deviceId = AdsStrTableInner26.mth4();
	public static String ADS_KEY_NAME_gender = AdsStrTableInner26.mth5();
	public static String ADS_KEY_NAME_age = AdsStrTableInner26.mth6();
	public static String ADS_KEY_NAME_tags = AdsStrTableInner26.mth7();
	public static String ADS_KEY_NAME_userInfo = AdsStrTableInner26.mth8();
	public static String ADS_KEY_NAME___encode_conf = AdsStrTableInner26.mth9();
	/**
	 * Value index 270, AdsStrTableInner27.mth0.
	 */
	public static String ADS_KEY_NAME___encode_len = AdsStrTableInner27.mth0();
	public static String ADS_KEY_NAME_e_id = AdsStrTableInner27.mth1();
	public static String ADS_KEY_NAME_aff_info = AdsStrTableInner27.mth2();
	public static String ADS_KEY_NAME_ad_id = AdsStrTableInner27.mth3();
	public static String ADS_KEY_NAME_req_id = AdsStrTableInner27.mth4();
	public static String ADS_KEY_NAME_time = AdsStrTableInner27.mth5();
	public static String ADS_KEY_NAME_msg = AdsStrTableInner27.mth6();
	public static String ADS_KEY_NAME_wifi = AdsStrTableInner27.mth7();
	public static String ADS_KEY_NAME_is_ready = AdsStrTableInner27.mth8();
	public static String ADS_KEY_NAME_price = AdsStrTableInner27.mth9();
	/**
	 * Value index 280, AdsStrTableInner28.mth0.
	 */
	public static String ADS_KEY_NAME_ad_token = AdsStrTableInner28.mth0();
	public static String ADS_KEY_NAME_bid_union = AdsStrTableInner28.mth1();
	public static String ADS_KEY_NAME_bid_json = AdsStrTableInner28.mth2();
	public static String ADS_KEY_NAME__NEW_NT_FOUND_ADID = AdsStrTableInner28.mth3();
	public static String ADS_KEY_NAME___cp_ad_id = AdsStrTableInner28.mth4();
	public static String ADS_KEY_NAME__NEW_BRA_SHOW = AdsStrTableInner28.mth5();
	public static String ADS_KEY_NAME__NEW_BRA_CLICK = AdsStrTableInner28.mth6();
	public static String ADS_KEY_NAME__NEW_SSD_DLDNOK = AdsStrTableInner28.mth7();
	public static String ADS_KEY_NAME__NEW_SSD_DLDOK = AdsStrTableInner28.mth8();
	public static String ADS_KEY_NAME__NEW_SSD_DLD = AdsStrTableInner28.mth9();
	/**
	 * Value index 290, AdsStrTableInner29.mth0.
	 */
	public static String ADS_KEY_NAME_adsRes_ = AdsStrTableInner29.mth0();
	public static String ADS_KEY_NAME_ziptmp = AdsStrTableInner29.mth1();
	public static String ADS_KEY_NAME_resourceAdSdk = AdsStrTableInner29.mth2();
	public static String ADS_KEY_NAME_res = AdsStrTableInner29.mth3();
	public static String ADS_KEY_NAME_cache = AdsStrTableInner29.mth4();
	public static String ADS_KEY_NAME_downTemp = AdsStrTableInner29.mth5();
	public static String ADS_KEY_NAME_http = AdsStrTableInner29.mth6();
	public static String ADS_KEY_NAME_https = AdsStrTableInner29.mth7();
	public static String ADS_KEY_NAME_mintegral = AdsStrTableInner29.mth8();
	public static String ADS_KEY_NAME_oneway = AdsStrTableInner29.mth9();
	/**
	 * Value index 300: 300 / 10 = 30 and 300 % 10 = 0.
	 */
	public static String ADS_KEY_NAME_toutiao = AdsStrTableInner30.mth0();
	public static String ADS_KEY_NAME_toutiao_video = AdsStrTableInner30.mth1();
	public static String ADS_KEY_NAME_gdt = AdsStrTableInner30.mth2();
	public static String ADS_KEY_NAME_sigmob = AdsStrTableInner30.mth3();
	public static String ADS_KEY_NAME_baidu = AdsStrTableInner30.mth4();
	public static String ADS_KEY_NAME_VERSION_NAME = AdsStrTableInner30.mth5();
	public static String ADS_KEY_NAME_VERSION = AdsStrTableInner30.mth6();
	public static String ADS_KEY_NAME_SDK_VERSION = AdsStrTableInner30.mth7();
	public static String ADS_KEY_NAME_pkg = AdsStrTableInner30.mth8();
	public static String ADS_KEY_NAME_sta_token = AdsStrTableInner30.mth9();
	/**
	 * Value index 310, AdsStrTableInner31.mth0.
	 */
	public static String ADS_KEY_NAME_open_id = AdsStrTableInner31.mth0();
	public static String ADS_KEY_NAME_android_id = AdsStrTableInner31.mth1();
	public static String ADS_KEY_NAME_os = AdsStrTableInner31.mth2();
	public static String ADS_KEY_NAME_display = AdsStrTableInner31.mth3();
	public static String ADS_KEY_NAME_model = AdsStrTableInner31.mth4();
	public static String ADS_KEY_NAME_brand = AdsStrTableInner31.mth5();
	public static String ADS_KEY_NAME_sys_ver = AdsStrTableInner31.mth6();
	public static String ADS_KEY_NAME_ver_name = AdsStrTableInner31.mth7();
	public static String ADS_KEY_NAME_sdk_version = AdsStrTableInner31.mth8();
	public static String ADS_KEY_NAME_doctor = AdsStrTableInner31.mth9();
	/**
	 * Value index 320, AdsStrTableInner32.mth0. The ten fields through index 329 come from this
	 * holder.
	 */
	public static String ADS_AFF_CLASS_MTG = AdsStrTableInner32.mth0();
	public static String ADS_AFF_CLASS_ONEWAY = AdsStrTableInner32.mth1();
	public static String ADS_AFF_CLASS_TT = AdsStrTableInner32.mth2();
	public static String ADS_AFF_CLASS_TTV = AdsStrTableInner32.mth3();
	public static String ADS_AFF_CLASS_qq = AdsStrTableInner32.mth4();
	public static String ADS_AFF_CLASS_qqrd = AdsStrTableInner32.mth5();
	public static String ADS_AFF_CLASS_sgmb = AdsStrTableInner32.mth6();
	public static String ADS_AFF_CLASS_mobad = AdsStrTableInner32.mth7();
	public static String ADS_AFF_CLASS_MTG_C = AdsStrTableInner32.mth8();
	public static String ADS_AFF_CLASS_APPLOVIN = AdsStrTableInner32.mth9();
	/**
	 * Value index 330, AdsStrTableInner33.mth0.
	 */
	public static String ADS_AFF_CLASS_ADLY_P = AdsStrTableInner33.mth0();
	public static String ADS_AFF_CLASS_vungle_c = AdsStrTableInner33.mth1();
	public static String ADS_AFF_CLASS_fb_c = AdsStrTableInner33.mth2();
	public static String ADS_AFF_CLASS_vk_c = AdsStrTableInner33.mth3();
	/**
	 * Value index 334, AdsStrTableInner33.mth4.
	 */
	public static String FINISH_RES_URL_KEY = AdsStrTableInner33.mth4();
	public static String ADS_REPORT_ON_VIDEO_NOT_EXIST = AdsStrTableInner33.mth5();
	public static String ADS_REPORT_ON_VIDEO_CLICKCALL = AdsStrTableInner33.mth6();
	public static String ADS_REPORT_ON_VIDEO_CLOSED_CALL = AdsStrTableInner33.mth7();
	public static String ADS_REPORT_ON_VIDEO_WILLSHOW = AdsStrTableInner33.mth8();
	public static String ADS_REPORT_ON_VIDEO_DIDSHOW = AdsStrTableInner33.mth9();
	/**
	 * Value index 340, AdsStrTableInner34.mth0.
	 */
	public static String ADS_REPORT_ON_VIDEO_FAILSHOW = AdsStrTableInner34.mth0();
	public static String ADS_REPORT_ON_VIDEO_CALL = AdsStrTableInner34.mth1();
	public static String ADS_REPORT_ON_VIDEO_TOO_SHORT_TME = AdsStrTableInner34.mth2();
	public static String ADS_REPORT_ON_IL_WILLSHOW_CALL = AdsStrTableInner34.mth3();
	public static String ADS_REPORT_ON_IL_SHOW_CALL = AdsStrTableInner34.mth4();
	public static String ADS_REPORT_ON_IL_SHOW_FAIL_CALL = AdsStrTableInner34.mth5();
	public static String ADS_REPORT_ON_IL_CLICK_CALL = AdsStrTableInner34.mth6();
	public static String ADS_REPORT_ON_BANNER_INIT_FAIL = AdsStrTableInner34.mth7();
	public static String ADS_REPORT_ON_BANNER_INIT_Error = AdsStrTableInner34.mth8();
	public static String ADS_REPORT_ON_BANNER_Load_ok = AdsStrTableInner34.mth9();
	/**
	 * Value index 350, AdsStrTableInner35.mth0.
	 */
	public static String ADS_REPORT_ON_BANNER_Load_fail = AdsStrTableInner35.mth0();
	public static String ADS_REPORT_ON_BANNER_Load_begin = AdsStrTableInner35.mth1();
	public static String ADS_REPORT_ON_BANNER_Load_Ex = AdsStrTableInner35.mth2();
	public static String ADS_REPORT_ON_BANNER_Show = AdsStrTableInner35.mth3();
	public static String ADS_REPORT_ON_BANNER_Click_call = AdsStrTableInner35.mth4();
	/**
	 * Value index 355, AdsStrTableInner35.mth5.
	 */
	public static String ONLINE_CONFIG = AdsStrTableInner35.mth5();
	public static String DEFAULT_PLACEMENT = AdsStrTableInner35.mth6();
	public static String DEFAULT_INTERSTITIAL = AdsStrTableInner35.mth7();
	public static String KEY_CONFIG_LOAD_MILLS = AdsStrTableInner35.mth8();
	public static String KEY_ABT_CONFIG_DEFAULT = AdsStrTableInner35.mth9();
	/**
	 * Value index 360, AdsStrTableInner36.mth0.
	 */
	public static String KEY_ABT_CONFIG_FORCP = AdsStrTableInner36.mth0();
	public static String ADS_URL_MARKET = AdsStrTableInner36.mth1();
	public static String ADS_URL_MARKET_GP = AdsStrTableInner36.mth2();
	/**
	 * Value index 363. Each _f and _d URL field is filled by a separate holder call from adjacent
	 * slots. This field is AdsStrTableInner36.mth3, and its partner below is mth4.
	 */
	public static String ADS_URL_config_f = AdsStrTableInner36.mth3();
	public static String ADS_URL_config_d = AdsStrTableInner36.mth4();
	public static String ADS_URL_configver_f = AdsStrTableInner36.mth5();
	public static String ADS_URL_configver_d = AdsStrTableInner36.mth6();
	public static String ADS_URL_adconfig_f = AdsStrTableInner36.mth7();
	public static String ADS_URL_adconfig_d = AdsStrTableInner36.mth8();
	/**
	 * Value index 369, the last slot of AdsStrTableInner36. Its _d partner at index 370 falls in
	 * AdsStrTableInner37, so the two halves of this pair come from different holders.
	 */
	public static String ADS_URL_gdpr_f = AdsStrTableInner36.mth9();
	public static String ADS_URL_gdpr_d = AdsStrTableInner37.mth0();
	public static String ADS_URL_gdprsave_f = AdsStrTableInner37.mth1();
	public static String ADS_URL_gdprsave_d = AdsStrTableInner37.mth2();
	public static String ADS_URL_gdprcheck_f = AdsStrTableInner37.mth3();
	public static String ADS_URL_gdprcheck_d = AdsStrTableInner37.mth4();
	public static String ADS_URL_bidding_f = AdsStrTableInner37.mth5();
	public static String ADS_URL_bidding_d = AdsStrTableInner37.mth6();
	/**
	 * Value index 377. The three KEY_ABT_E_TIME fields take AdsStrTableInner37 slots 7 to 9, at
	 * indices 377 to 379.
	 */
	public static String KEY_ABT_E_TIME_A = AdsStrTableInner37.mth7();
	public static String KEY_ABT_E_TIME_B = AdsStrTableInner37.mth8();
	public static String KEY_ABT_E_TIME_N = AdsStrTableInner37.mth9();
	/**
	 * Value index 380, AdsStrTableInner38.mth0.
	 */
	public static String ADS_ID_NAME_ad_view_icon_ads = AdsStrTableInner38.mth0();
	public static String ADS_ID_NAME_iconGifImageView = AdsStrTableInner38.mth1();
	public static String ADS_ID_NAME_iconButton = AdsStrTableInner38.mth2();
	public static String ADS_ID_NAME_iconTitle = AdsStrTableInner38.mth3();
	public static String ADMOB_BANNER_CLASS_NAME = AdsStrTableInner38.mth4();
	public static String ADMOB_REQUEST_CLASS_NAME = AdsStrTableInner38.mth5();
	public static String ADMOB_INTERSTITIAL_CLASS_NAME = AdsStrTableInner38.mth6();
	public static String ADMOB_REWARD_CLASS_NAME = AdsStrTableInner38.mth7();
	public static String ADMOB_NEW_CLASS_NAME = AdsStrTableInner38.mth8();
	public static String FACEBOOK_BANNER_CLASS_NAME = AdsStrTableInner38.mth9();
	/**
	 * Value index 390, AdsStrTableInner39.mth0.
	 */
	public static String FACEBOOK_INTERSTITIAL_CLASS_NAME = AdsStrTableInner39.mth0();
	public static String FACEBOOK_NATIVE_CLASS_NAME = AdsStrTableInner39.mth1();
	public static String FACEBOOK_VIDEO_CLASS_NAME = AdsStrTableInner39.mth2();
	public static String FACEBOOK_LISTENER_CLASS_NAME = AdsStrTableInner39.mth3();
	public static String VUNGLE_CLASS_NAME = AdsStrTableInner39.mth4();
	public static String ADCOLONY_CLASS_NAME = AdsStrTableInner39.mth5();
	public static String UNITY_CLASS_NAME = AdsStrTableInner39.mth6();
	public static String UNITY_BANNER_CLASS_NAME = AdsStrTableInner39.mth7();
	public static String APPLOVIN_CLASS_NAME = AdsStrTableInner39.mth8();
	public static String CHARTBOOST_CLASS_NAME = AdsStrTableInner39.mth9();
	/**
	 * Value index 400, AdsStrTableInner40.mth0.
	 */
	public static String CHARTBOOST_N_CLASS_NAME = AdsStrTableInner40.mth0();
	public static String PLAYABLE_REWARDAD_CLASS_NAME = AdsStrTableInner40.mth1();
	public static String PLAYABLE_INTERAD_CLASS_NAME = AdsStrTableInner40.mth2();
	public static String PLAYABLE_INNER_REWARDAD_CLASS_NAME = AdsStrTableInner40.mth3();
	public static String PLAYABLE_INNER_INTERAD_CLASS_NAME = AdsStrTableInner40.mth4();
	public static String IRONSOURCE_CLASS_NAME = AdsStrTableInner40.mth5();
	public static String VK_CLASS_NAME = AdsStrTableInner40.mth6();
	public static String MAIO_CLASS_NAME = AdsStrTableInner40.mth7();
	public static String NEND_CLASS_NAME = AdsStrTableInner40.mth8();
	public static String GSON_CLASS_NAME = AdsStrTableInner40.mth9();
	/**
	 * Value index 410: 410 / 10 = 41 and 410 % 10 = 0. AdsStrTableInner41 is the only holder that
	 * supplies fewer than ten values, just mth0, mth1 and mth2.
	 */
	public static String EXO_PLAYER_CLASS_NAME = AdsStrTableInner41.mth0();
	public static String AMAZON_CLASS_NAME = AdsStrTableInner41.mth1();
	/**
	 * Value index 412, the last holder-filled field: 412 / 10 = 41 and 412 % 10 = 2. Once this
	 * call returns, class initialization is complete. The next unused slot would be
	 * AdsStrTableInner41.mth3.
	 */
	public static String MOPUB_MEDIATION_CLASS_NAME = AdsStrTableInner41.mth2();

    // 重新获取为空的字符串，全部非空时返回 true
    public static boolean freshValues() {
        // ret starts true and only ever moves to false, so a call that finds every field already
        // non-empty makes no holder calls and returns true. If this call is the first use of
        // AdsStrTable, the static initializers run before this line, and only fields they left
        // null or empty are retried.
        boolean ret = true;
        // TextUtils.isEmpty is true for null and for a zero-length string, so both trigger a
        // retry. A string of spaces counts as filled and is skipped. The field is read at this
        // moment, so a value some other code stored after class load is kept.
        if(TextUtils.isEmpty(IFA_STR)) {
            try {
                // Calls the same holder method as IFA_STR's initializer, AdsStrTableInner0.mth0.
                // If it throws, the assignment does not happen and the field keeps its old null or
                // empty value, so the next call to freshValues will try it again.
                IFA_STR = AdsStrTableInner0.mth0();
                // In this first block ret is still true, so this retry alone decides it. In every
                // later block the guard stops a success from undoing a failure recorded earlier in
                // the same call. The field itself is updated either way.
                if(ret) ret = !TextUtils.isEmpty(IFA_STR);
            } catch (Exception e) {
                // Only Exception is caught. An Error, for example ExceptionInInitializerError or
                // NoClassDefFoundError from a holder class, passes through and leaves freshValues
                // at once. The blocks after this one are then not tried in that call.
                ret = false;
                // The trace goes to standard error, and the method moves on to the next field.
                // Nothing names the field that failed, and the return value says only that some
                // retry failed, so a caller cannot tell which entry is still empty.
                e.printStackTrace();
            }
        }
        // Value index 1, AdsStrTableInner0.mth1. Blocks do not depend on one another: a failure in
        // the block above does not skip this one. A single call therefore retries every empty
        // field whose holder now succeeds.
        if(TextUtils.isEmpty(COPPA_STR)) {
            try {
                // Each field gets at most one holder call per call of freshValues. If this call
                // also yields an empty string, COPPA_STR stays empty until freshValues is called
                // again.
                COPPA_STR =  AdsStrTableInner0.mth1();
                // Example with IFA_STR and COPPA_STR both empty on entry. If mth0 returned an
                // empty string, ret is already false. Even if mth1 now returns a non-empty string
                // and fills COPPA_STR, the guard leaves ret false, and the method returns false
                // for that call.
                if(ret) ret = !TextUtils.isEmpty(COPPA_STR);
            } catch (Exception e) {
                // A throw from mth1 leaves COPPA_STR unchanged and sets ret to false, whatever
                // earlier blocks did. This path needs no guard, because false is the value ret
                // keeps after any failure anyway.
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 2. The blocks mirror the 413 holder-filled declarations one for one and in
        // the same order. A field added to the class also needs a block here, or freshValues will
        // never refill it and its state will not affect the result.
        if(TextUtils.isEmpty(DNT_STR)) {
            try {
                // If mth2 returns null, no exception is raised and DNT_STR becomes null. Only the
                // isEmpty test on the next line turns that into a false result.
                DNT_STR =  AdsStrTableInner0.mth2();
                if(ret) ret = !TextUtils.isEmpty(DNT_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 3. No lock is taken, so two threads running freshValues together can both
        // find this field empty and both call mth3. Each stores its own result, and whichever
        // write comes last remains.
        if(TextUtils.isEmpty(BUNDLE_STR)) {
            try {
                BUNDLE_STR =  AdsStrTableInner0.mth3();
                if(ret) ret = !TextUtils.isEmpty(BUNDLE_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 4. The fields are not volatile. Under the Java memory model, another thread
        // is guaranteed to see a value written here only through some other happens-before edge,
        // such as a lock both threads use, a thread start or a join.
        if(TextUtils.isEmpty(BUNDLE_VER_STR)) {
            try {
                BUNDLE_VER_STR = AdsStrTableInner0.mth4();
                if(ret) ret = !TextUtils.isEmpty(BUNDLE_VER_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 5. The result is the logical AND of every retry attempted in this call, so
        // it does not depend on block order. The order decides only which holders have already run
        // if an uncaught Error ends the method early.
        if(TextUtils.isEmpty(UA_STR)) {
            try {
                UA_STR =  AdsStrTableInner0.mth5();
                if(ret) ret = !TextUtils.isEmpty(UA_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 6. Nothing records which fields an earlier call filled. Each call re-reads
        // every field, so one that other code empties after a successful call is retried on the
        // next call.
        if(TextUtils.isEmpty(AD_TYPE_STR)) {
            try {
                AD_TYPE_STR =  AdsStrTableInner0.mth6();
                if(ret) ret = !TextUtils.isEmpty(AD_TYPE_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 7. Once the table is full, each block costs one isEmpty check and no holder
        // call, which keeps repeated calls to freshValues cheap.
        if(TextUtils.isEmpty(AFF_NAME_STR)) {
            try {
                AFF_NAME_STR =  AdsStrTableInner0.mth7();
                if(ret) ret = !TextUtils.isEmpty(AFF_NAME_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 8. Worked count: with 413 fields of which 2 are empty on entry, a call makes
        // 413 entry checks and exactly 2 holder calls. It adds one more isEmpty check for each of
        // those holder calls that returns normally.
        if(TextUtils.isEmpty(AFF_KEY_STR)) {
            try {
                AFF_KEY_STR =  AdsStrTableInner0.mth8();
                if(ret) ret = !TextUtils.isEmpty(AFF_KEY_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 9, the last slot of AdsStrTableInner0. The next block switches to
        // AdsStrTableInner1, matching the declaration at index 10.
        if(TextUtils.isEmpty(BIDDER_TOKEN_STR)) {
            try {
                BIDDER_TOKEN_STR =  AdsStrTableInner0.mth9();
                if(ret) ret = !TextUtils.isEmpty(BIDDER_TOKEN_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 10: 10 / 10 = 1 and 10 % 10 = 0. The method called here has to be the one in
        // the field's initializer, AdsStrTableInner1.mth0. Calling a different slot would fill the
        // field with another entry's value, and no error would be raised.
        if(TextUtils.isEmpty(BOMDA_APP_ID_STR)) {
            try {
                BOMDA_APP_ID_STR =  AdsStrTableInner1.mth0();
                if(ret) ret = !TextUtils.isEmpty(BOMDA_APP_ID_STR);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 11. A field that was non-empty on entry plays no part in ret, so a call with
        // a single empty field returns the outcome of that one retry.
        if(TextUtils.isEmpty(ADS_KEY_NAME_RS_KEY)) {
            try {
                ADS_KEY_NAME_RS_KEY =  AdsStrTableInner1.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_RS_KEY);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_RS_C1)) {
            try {
                ADS_KEY_NAME_RS_C1 =  AdsStrTableInner1.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_RS_C1);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 13. When mth3 returns normally, the field is overwritten even if the new
        // value is empty. The old and new contents are then both empty, so nothing readable is
        // lost.
        if(TextUtils.isEmpty(ADS_KEY_NAME_RS_C2)) {
            try {
                ADS_KEY_NAME_RS_C2 =  AdsStrTableInner1.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_RS_C2);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 14. The digits in the field names skip from C2 to C5, while the holder slots
        // go on from mth3 to mth4, matching the declarations rather than the names.
        if(TextUtils.isEmpty(ADS_KEY_NAME_RS_C5)) {
            try {
                ADS_KEY_NAME_RS_C5 =  AdsStrTableInner1.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_RS_C5);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_RS_C6)) {
            try {
                ADS_KEY_NAME_RS_C6 =  AdsStrTableInner1.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_RS_C6);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 16, AdsStrTableInner1.mth6. A caller that needs DEBUG_REPORT_URL non-empty
        // has to check the field itself after this method returns, since a false result does not
        // say which fields remain empty.
        if(TextUtils.isEmpty(DEBUG_REPORT_URL)) {
            try {
                DEBUG_REPORT_URL =  AdsStrTableInner1.mth6();
                if(ret) ret = !TextUtils.isEmpty(DEBUG_REPORT_URL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(SP_KEY_DOCTOR_WORK_DAYS)) {
            try {
                SP_KEY_DOCTOR_WORK_DAYS =  AdsStrTableInner1.mth7();
                if(ret) ret = !TextUtils.isEmpty(SP_KEY_DOCTOR_WORK_DAYS);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_B_D)) {
            try {
                ADS_KEY_NAME__NEW_B_D =  AdsStrTableInner1.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_B_D);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 19, the last slot of AdsStrTableInner1. The next block's field,
        // ADS_MAP_KEY_NAME___m, comes from AdsStrTableInner2, even though it sits beside this one
        // in the source.
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___y)) {
            try {
                ADS_MAP_KEY_NAME___y =  AdsStrTableInner1.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___y);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 20: 20 / 10 = 2 and 20 % 10 = 0. From here on, every tenth block moves to
        // the next holder class, on the same boundaries the declarations use.
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___m)) {
            try {
                ADS_MAP_KEY_NAME___m =  AdsStrTableInner2.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___m);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___isKid)) {
            try {
                ADS_MAP_KEY_NAME___isKid =  AdsStrTableInner2.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___isKid);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 22. All holder calls run one after another on the calling thread, with no
        // timeout. The method returns only after the last block at index 412 has finished, or
        // after an Error escapes.
        if(TextUtils.isEmpty(ADS_CLOG_KEY_NAME_logreq_id)) {
            try {
                ADS_CLOG_KEY_NAME_logreq_id =  AdsStrTableInner2.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CLOG_KEY_NAME_logreq_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CLOG_KEY_NAME_adreq_id)) {
            try {
                ADS_CLOG_KEY_NAME_adreq_id =  AdsStrTableInner2.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CLOG_KEY_NAME_adreq_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CLOG_KEY_NAME_disk_f)) {
            try {
                ADS_CLOG_KEY_NAME_disk_f =  AdsStrTableInner2.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CLOG_KEY_NAME_disk_f);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CLOG_KEY_NAME_time_c)) {
            try {
                ADS_CLOG_KEY_NAME_time_c = AdsStrTableInner2.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CLOG_KEY_NAME_time_c);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CLOG_KEY_NAME_disk_t)) {
            try {
                ADS_CLOG_KEY_NAME_disk_t =  AdsStrTableInner2.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CLOG_KEY_NAME_disk_t);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CLOG_KEY_NAME_run)) {
            try {
                ADS_CLOG_KEY_NAME_run =  AdsStrTableInner2.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CLOG_KEY_NAME_run);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 28, AdsStrTableInner2.mth8. This block refills only the ADS_CLOG_KEY_NAME
        // variant. The other three aff_info fields have blocks of their own further down.
        if(TextUtils.isEmpty(ADS_CLOG_KEY_NAME___aff_info)) {
            try {
                ADS_CLOG_KEY_NAME___aff_info =  AdsStrTableInner2.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CLOG_KEY_NAME___aff_info);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 29 closes AdsStrTableInner2, so the next block uses AdsStrTableInner3.mth0.
        if(TextUtils.isEmpty(DEFAULT_VIDEO)) {
            try {
                DEFAULT_VIDEO =  AdsStrTableInner2.mth9();
                if(ret) ret = !TextUtils.isEmpty(DEFAULT_VIDEO);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 30: 30 / 10 = 3 and 30 % 10 = 0, the first AdsStrTableInner3 slot, as in the
        // declaration.
        if(TextUtils.isEmpty(ADS_UNITY_PLAER_CLASS)) {
            try {
                ADS_UNITY_PLAER_CLASS =  AdsStrTableInner3.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_UNITY_PLAER_CLASS);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_ANDROID_APP_CLASS)) {
            try {
                ADS_ANDROID_APP_CLASS =  AdsStrTableInner3.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_ANDROID_APP_CLASS);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_UNITY_PLAER_SENDMESSAGE)) {
            try {
                ADS_UNITY_PLAER_SENDMESSAGE =  AdsStrTableInner3.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_UNITY_PLAER_SENDMESSAGE);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_UNITY_ACTIVITY_CURRENT)) {
            try {
                ADS_UNITY_ACTIVITY_CURRENT =  AdsStrTableInner3.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_UNITY_ACTIVITY_CURRENT);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_UNITY_KEY_function)) {
            try {
                ADS_UNITY_KEY_function =  AdsStrTableInner3.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_UNITY_KEY_function);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_UNITY_KEY_message)) {
            try {
                ADS_UNITY_KEY_message =  AdsStrTableInner3.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_UNITY_KEY_message);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_UNITY_KEY_cpadsid)) {
            try {
                ADS_UNITY_KEY_cpadsid =  AdsStrTableInner3.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_UNITY_KEY_cpadsid);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_UNITY_KEY_invokeUnitySendMessage)) {
            try {
                ADS_UNITY_KEY_invokeUnitySendMessage =  AdsStrTableInner3.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_UNITY_KEY_invokeUnitySendMessage);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Banner_DidShow)) {
            try {
                Function_Banner_DidShow =  AdsStrTableInner3.mth8();
                if(ret) ret = !TextUtils.isEmpty(Function_Banner_DidShow);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 39, the last slot of AdsStrTableInner3. If this block fails, ret stays false
        // for all 373 blocks after it, whatever they return.
        if(TextUtils.isEmpty(Function_Banner_DidClick)) {
            try {
                Function_Banner_DidClick =  AdsStrTableInner3.mth9();
                if(ret) ret = !TextUtils.isEmpty(Function_Banner_DidClick);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 40: 40 / 10 = 4 and 40 % 10 = 0. This block calls AdsStrTableInner4.mth0,
        // the same method as Function_Banner_DidRemove's initializer.
        if(TextUtils.isEmpty(Function_Banner_DidRemove)) {
            try {
                Function_Banner_DidRemove =  AdsStrTableInner4.mth0();
                if(ret) ret = !TextUtils.isEmpty(Function_Banner_DidRemove);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Banner_TOPVIEW_HIDDEN)) {
            try {
                Function_Banner_TOPVIEW_HIDDEN =  AdsStrTableInner4.mth1();
                if(ret) ret = !TextUtils.isEmpty(Function_Banner_TOPVIEW_HIDDEN);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(Function_Banner_BOTTOMVIEW_HIDDEN)) {
            try {
                Function_Banner_BOTTOMVIEW_HIDDEN =  AdsStrTableInner4.mth2();
                if(ret) ret = !TextUtils.isEmpty(Function_Banner_BOTTOMVIEW_HIDDEN);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(Function_Banner_TOPVIEW_WILL_HIDE)) {
            try {
                Function_Banner_TOPVIEW_WILL_HIDE =  AdsStrTableInner4.mth3();
                if(ret) ret = !TextUtils.isEmpty(Function_Banner_TOPVIEW_WILL_HIDE);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Banner_BOTTOMVIEW__WILL_HIDE)) {
            try {
                Function_Banner_BOTTOMVIEW__WILL_HIDE =  AdsStrTableInner4.mth4();
                if(ret) ret = !TextUtils.isEmpty(Function_Banner_BOTTOMVIEW__WILL_HIDE);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 45. Trace of a throw here: mth5 throws, the assignment is skipped, the field
        // keeps its empty value, ret becomes false and the trace is printed. The block at index 46
        // then runs as usual.
        if(TextUtils.isEmpty(UNITY_Banner_SHOW_LOG)) {
            try {
                UNITY_Banner_SHOW_LOG =  AdsStrTableInner4.mth5();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Banner_SHOW_LOG);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Banner_REMOVE_FAIL_LOG)) {
            try {
                UNITY_Banner_REMOVE_FAIL_LOG =  AdsStrTableInner4.mth6();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Banner_REMOVE_FAIL_LOG);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Banner_REMOVE_SUCCESS_LOG)) {
            try {
                UNITY_Banner_REMOVE_SUCCESS_LOG =  AdsStrTableInner4.mth7();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Banner_REMOVE_SUCCESS_LOG);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Banner_CLICK_LOG)) {
            try {
                UNITY_Banner_CLICK_LOG =  AdsStrTableInner4.mth8();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Banner_CLICK_LOG);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Banner_TOPSHOW_LOG)) {
            try {
                UNITY_Banner_TOPSHOW_LOG =  AdsStrTableInner4.mth9();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Banner_TOPSHOW_LOG);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 50, AdsStrTableInner5.mth0. Like every other block, it runs whether or not
        // the blocks before it succeeded.
        if(TextUtils.isEmpty(UNITY_Banner_BOTTOMSHOW_LOG)) {
            try {
                UNITY_Banner_BOTTOMSHOW_LOG =  AdsStrTableInner5.mth0();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Banner_BOTTOMSHOW_LOG);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 51. A success here cannot set ret back to true once an earlier block has
        // failed. The method reports on the call as a whole, not on this field.
        if(TextUtils.isEmpty(Function_Interstitial_Willshow)) {
            try {
                Function_Interstitial_Willshow =  AdsStrTableInner5.mth1();
                if(ret) ret = !TextUtils.isEmpty(Function_Interstitial_Willshow);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Interstitial_Didshow)) {
            try {
                Function_Interstitial_Didshow =  AdsStrTableInner5.mth2();
                if(ret) ret = !TextUtils.isEmpty(Function_Interstitial_Didshow);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Interstitial_Didclose)) {
            try {
                Function_Interstitial_Didclose =  AdsStrTableInner5.mth3();
                if(ret) ret = !TextUtils.isEmpty(Function_Interstitial_Didclose);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Interstitial_Didclick)) {
            try {
                Function_Interstitial_Didclick =  AdsStrTableInner5.mth4();
                if(ret) ret = !TextUtils.isEmpty(Function_Interstitial_Didclick);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Interstitial_DidLoadFail)) {
            try {
                Function_Interstitial_DidLoadFail =  AdsStrTableInner5.mth5();
                if(ret) ret = !TextUtils.isEmpty(Function_Interstitial_DidLoadFail);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Interstitial_DidLoadSuccess)) {
            try {
                Function_Interstitial_DidLoadSuccess =  AdsStrTableInner5.mth6();
                if(ret) ret = !TextUtils.isEmpty(Function_Interstitial_DidLoadSuccess);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 57: 57 / 10 = 5 and 57 % 10 = 7, the same slot the declaration of
        // Function_Interstitial_DidShowFail uses.
        if(TextUtils.isEmpty(Function_Interstitial_DidShowFail)) {
            try {
                Function_Interstitial_DidShowFail =  AdsStrTableInner5.mth7();
                if(ret) ret = !TextUtils.isEmpty(Function_Interstitial_DidShowFail);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Interstitial_loadfail_log)) {
            try {
                UNITY_Interstitial_loadfail_log =  AdsStrTableInner5.mth8();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Interstitial_loadfail_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Interstitial_loadok_log)) {
            try {
                UNITY_Interstitial_loadok_log =  AdsStrTableInner5.mth9();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Interstitial_loadok_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 60, AdsStrTableInner6.mth0. The previous block was the last one to use
        // AdsStrTableInner5.
        if(TextUtils.isEmpty(UNITY_Interstitial_click_log)) {
            try {
                UNITY_Interstitial_click_log =  AdsStrTableInner6.mth0();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Interstitial_click_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Interstitial_show_log)) {
            try {
                UNITY_Interstitial_show_log =  AdsStrTableInner6.mth1();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Interstitial_show_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Interstitial_showfail_log)) {
            try {
                UNITY_Interstitial_showfail_log =  AdsStrTableInner6.mth2();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Interstitial_showfail_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_Interstitial_close_log)) {
            try {
                UNITY_Interstitial_close_log =  AdsStrTableInner6.mth3();
                if(ret) ret = !TextUtils.isEmpty(UNITY_Interstitial_close_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 64. If three blocks earlier in this call found fields already filled and
        // skipped them, ret is still true here unless one of the retried blocks failed.
        if(TextUtils.isEmpty(Function_Reward_WillOpen)) {
            try {
                Function_Reward_WillOpen =  AdsStrTableInner6.mth4();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_WillOpen);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Reward_DidOpen)) {
            try {
                Function_Reward_DidOpen =  AdsStrTableInner6.mth5();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_DidOpen);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Reward_DidClick)) {
            try {
                Function_Reward_DidClick =  AdsStrTableInner6.mth6();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_DidClick);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Reward_DidClose)) {
            try {
                Function_Reward_DidClose =  AdsStrTableInner6.mth7();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_DidClose);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Reward_DidGivien)) {
            try {
                Function_Reward_DidGivien =  AdsStrTableInner6.mth8();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_DidGivien);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Reward_DidAbandon)) {
            try {
                Function_Reward_DidAbandon =  AdsStrTableInner6.mth9();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_DidAbandon);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 70, AdsStrTableInner7.mth0. It lies within the reward callback group but
        // uses the next holder.
        if(TextUtils.isEmpty(Function_Reward_DidLoadFail)) {
            try {
                Function_Reward_DidLoadFail =  AdsStrTableInner7.mth0();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_DidLoadFail);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Reward_DidLoadSuccess)) {
            try {
                Function_Reward_DidLoadSuccess =  AdsStrTableInner7.mth1();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_DidLoadSuccess);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Reward_DidShowFail)) {
            try {
                Function_Reward_DidShowFail =  AdsStrTableInner7.mth2();
                if(ret) ret = !TextUtils.isEmpty(Function_Reward_DidShowFail);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_VIDEO_loadfail_log)) {
            try {
                UNITY_VIDEO_loadfail_log =  AdsStrTableInner7.mth3();
                if(ret) ret = !TextUtils.isEmpty(UNITY_VIDEO_loadfail_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_VIDEO_loadok_log)) {
            try {
                UNITY_VIDEO_loadok_log =  AdsStrTableInner7.mth4();
                if(ret) ret = !TextUtils.isEmpty(UNITY_VIDEO_loadok_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_VIDEO_GIVEN_log)) {
            try {
                UNITY_VIDEO_GIVEN_log =  AdsStrTableInner7.mth5();
                if(ret) ret = !TextUtils.isEmpty(UNITY_VIDEO_GIVEN_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_VIDEO_NOTGIVEN_log)) {
            try {
                UNITY_VIDEO_NOTGIVEN_log =  AdsStrTableInner7.mth6();
                if(ret) ret = !TextUtils.isEmpty(UNITY_VIDEO_NOTGIVEN_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_VIDEO_OPEN_log)) {
            try {
                UNITY_VIDEO_OPEN_log =  AdsStrTableInner7.mth7();
                if(ret) ret = !TextUtils.isEmpty(UNITY_VIDEO_OPEN_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_VIDEO_showfail_log)) {
            try {
                UNITY_VIDEO_showfail_log =  AdsStrTableInner7.mth8();
                if(ret) ret = !TextUtils.isEmpty(UNITY_VIDEO_showfail_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_VIDEO_CLICK_log)) {
            try {
                UNITY_VIDEO_CLICK_log =  AdsStrTableInner7.mth9();
                if(ret) ret = !TextUtils.isEmpty(UNITY_VIDEO_CLICK_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 80, AdsStrTableInner8.mth0.
        if(TextUtils.isEmpty(UNITY_VIDEO_CLose_log)) {
            try {
                UNITY_VIDEO_CLose_log =  AdsStrTableInner8.mth0();
                if(ret) ret = !TextUtils.isEmpty(UNITY_VIDEO_CLose_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Icon_DidLoad)) {
            try {
                Function_Icon_DidLoad =  AdsStrTableInner8.mth1();
                if(ret) ret = !TextUtils.isEmpty(Function_Icon_DidLoad);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Icon_DidLoadFail)) {
            try {
                Function_Icon_DidLoadFail =  AdsStrTableInner8.mth2();
                if(ret) ret = !TextUtils.isEmpty(Function_Icon_DidLoadFail);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Icon_DidShow)) {
            try {
                Function_Icon_DidShow =  AdsStrTableInner8.mth3();
                if(ret) ret = !TextUtils.isEmpty(Function_Icon_DidShow);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(Function_Icon_DidClick)) {
            try {
                Function_Icon_DidClick =  AdsStrTableInner8.mth4();
                if(ret) ret = !TextUtils.isEmpty(Function_Icon_DidClick);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_ICON_loadfail_log)) {
            try {
                UNITY_ICON_loadfail_log =  AdsStrTableInner8.mth5();
                if(ret) ret = !TextUtils.isEmpty(UNITY_ICON_loadfail_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_ICON_loadok_log)) {
            try {
                UNITY_ICON_loadok_log =  AdsStrTableInner8.mth6();
                if(ret) ret = !TextUtils.isEmpty(UNITY_ICON_loadok_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_ICON_SHOW_log)) {
            try {
                UNITY_ICON_SHOW_log =  AdsStrTableInner8.mth7();
                if(ret) ret = !TextUtils.isEmpty(UNITY_ICON_SHOW_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(UNITY_ICON_CLICK_log)) {
            try {
                UNITY_ICON_CLICK_log =  AdsStrTableInner8.mth8();
                if(ret) ret = !TextUtils.isEmpty(UNITY_ICON_CLICK_log);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 89, AdsStrTableInner8.mth9. It is the last block for that holder.
        if(TextUtils.isEmpty(UUID_LIST_KEY)) {
            try {
                UUID_LIST_KEY =  AdsStrTableInner8.mth9();
                if(ret) ret = !TextUtils.isEmpty(UUID_LIST_KEY);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 90, AdsStrTableInner9.mth0. The four CLOG blocks here refill their fields
        // independently of each other.
        if(TextUtils.isEmpty(CLOG_START)) {
            try {
                CLOG_START =  AdsStrTableInner9.mth0();
                if(ret) ret = !TextUtils.isEmpty(CLOG_START);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(CLOG_GOING)) {
            try {
                CLOG_GOING =  AdsStrTableInner9.mth1();
                if(ret) ret = !TextUtils.isEmpty(CLOG_GOING);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(CLOG_RESUME)) {
            try {
                CLOG_RESUME =  AdsStrTableInner9.mth2();
                if(ret) ret = !TextUtils.isEmpty(CLOG_RESUME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(CLOG_BACKGROUND)) {
            try {
                CLOG_BACKGROUND =  AdsStrTableInner9.mth3();
                if(ret) ret = !TextUtils.isEmpty(CLOG_BACKGROUND);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_SPLIT_AND_PKG_EQ)) {
            try {
                ADS_URL_SPLIT_AND_PKG_EQ =  AdsStrTableInner9.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_SPLIT_AND_PKG_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_AND_MSTATUS_EQ)) {
            try {
                ADS_URL_AND_MSTATUS_EQ =  AdsStrTableInner9.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_AND_MSTATUS_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_CALL_Q_APPKEY_EQ)) {
            try {
                ADS_URL_CALL_Q_APPKEY_EQ =  AdsStrTableInner9.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_CALL_Q_APPKEY_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_CALL_Q_BOMDA_ID_EQ)) {
            try {
                ADS_URL_CALL_Q_BOMDA_ID_EQ =  AdsStrTableInner9.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_CALL_Q_BOMDA_ID_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_URL_CALL_ADD_sdk_ver_EQ)) {
            try {
                ADS_URL_CALL_ADD_sdk_ver_EQ =  AdsStrTableInner9.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_CALL_ADD_sdk_ver_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_CALL_ADD_pdtid_EQ)) {
            try {
                ADS_URL_CALL_ADD_pdtid_EQ =  AdsStrTableInner9.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_CALL_ADD_pdtid_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 100: 100 / 10 = 10 and 100 % 10 = 0. Holder names reach two digits from here
        // on.
        if(TextUtils.isEmpty(ADS_URL_CALL_Q_S_TOKEN_EQ)) {
            try {
                ADS_URL_CALL_Q_S_TOKEN_EQ =  AdsStrTableInner10.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_CALL_Q_S_TOKEN_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_CALL_ADD_adt_EQ)) {
            try {
                ADS_URL_CALL_ADD_adt_EQ =  AdsStrTableInner10.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_CALL_ADD_adt_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_URL_CALL_ADD_aff_info_EQ)) {
            try {
                ADS_URL_CALL_ADD_aff_info_EQ =  AdsStrTableInner10.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_CALL_ADD_aff_info_EQ);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___android_id)) {
            try {
                ADS_MAP_KEY_NAME___android_id =  AdsStrTableInner10.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___android_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 104. The blank line inside the try changes nothing: the assignment and the
        // guarded ret update still run in that order.
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___location)) {
            try {
                ADS_MAP_KEY_NAME___location =  AdsStrTableInner10.mth4();

                // ret is updated only after the assignment has completed, so it reflects the value
                // actually stored in ADS_MAP_KEY_NAME___location, not the value before the call.
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___location);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___config_ver)) {
            try {
                ADS_MAP_KEY_NAME___config_ver =  AdsStrTableInner10.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___config_ver);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___ads)) {
            try {
                ADS_MAP_KEY_NAME___ads =  AdsStrTableInner10.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___ads);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___load_time)) {
            try {
                ADS_MAP_KEY_NAME___load_time =  AdsStrTableInner10.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___load_time);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME_LOAD)) {
            try {
                ADS_MAP_KEY_NAME_LOAD =  AdsStrTableInner10.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME_LOAD);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME_LOADOK)) {
            try {
                ADS_MAP_KEY_NAME_LOADOK =  AdsStrTableInner10.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME_LOADOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 110, AdsStrTableInner11.mth0.
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME_LOADNOK)) {
            try {
                ADS_MAP_KEY_NAME_LOADNOK =  AdsStrTableInner11.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME_LOADNOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_ISREADY)) {
            try {
                ADS_KEY_NAME__NEW_IL_ISREADY =  AdsStrTableInner11.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_ISREADY);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_SHOW_RES)) {
            try {
                ADS_KEY_NAME__NEW_IL_SHOW_RES =  AdsStrTableInner11.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_SHOW_RES);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_SHOW)) {
            try {
                ADS_KEY_NAME__NEW_IL_SHOW =  AdsStrTableInner11.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_SHOW);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_SHOWOK)) {
            try {
                ADS_KEY_NAME__NEW_IL_SHOWOK =  AdsStrTableInner11.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_SHOWOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_SHOWNOK)) {
            try {
                ADS_KEY_NAME__NEW_IL_SHOWNOK =  AdsStrTableInner11.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_SHOWNOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_CLICK)) {
            try {
                ADS_KEY_NAME__NEW_IL_CLICK =  AdsStrTableInner11.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_CLICK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_CLOSE)) {
            try {
                ADS_KEY_NAME__NEW_IL_CLOSE =  AdsStrTableInner11.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_IL_CLOSE);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_ISREADY)) {
            try {
                ADS_KEY_NAME__NEW_RDA_ISREADY =  AdsStrTableInner11.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_ISREADY);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOW)) {
            try {
                ADS_KEY_NAME__NEW_RDA_SHOW =  AdsStrTableInner11.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOW);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 120, AdsStrTableInner12.mth0.
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOW_RES)) {
            try {
                ADS_KEY_NAME__NEW_RDA_SHOW_RES =  AdsStrTableInner12.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOW_RES);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOW_SKIP)) {
            try {
                ADS_KEY_NAME__NEW_RDA_SHOW_SKIP =  AdsStrTableInner12.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOW_SKIP);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOWOK)) {
            try {
                ADS_KEY_NAME__NEW_RDA_SHOWOK =  AdsStrTableInner12.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOWOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOWNOK)) {
            try {
                ADS_KEY_NAME__NEW_RDA_SHOWNOK =  AdsStrTableInner12.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_SHOWNOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_CLICK)) {
            try {
                ADS_KEY_NAME__NEW_RDA_CLICK =  AdsStrTableInner12.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_CLICK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_CLOSE)) {
            try {
                ADS_KEY_NAME__NEW_RDA_CLOSE =  AdsStrTableInner12.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_CLOSE);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_REWARDOK)) {
            try {
                ADS_KEY_NAME__NEW_RDA_REWARDOK =  AdsStrTableInner12.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_REWARDOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_REWARDNOK)) {
            try {
                ADS_KEY_NAME__NEW_RDA_REWARDNOK =  AdsStrTableInner12.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_RDA_REWARDNOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___ad_id)) {
            try {
                ADS_MAP_KEY_NAME___ad_id =  AdsStrTableInner12.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___ad_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___ad_status)) {
            try {
                ADS_MAP_KEY_NAME___ad_status =  AdsStrTableInner12.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___ad_status);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 130, AdsStrTableInner13.mth0.
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___aff_info)) {
            try {
                ADS_MAP_KEY_NAME___aff_info =  AdsStrTableInner13.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___aff_info);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___req_id)) {
            try {
                ADS_MAP_KEY_NAME___req_id =  AdsStrTableInner13.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___req_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___aff_ready)) {
            try {
                ADS_MAP_KEY_NAME___aff_ready =  AdsStrTableInner13.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___aff_ready);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___res_type)) {
            try {
                ADS_MAP_KEY_NAME___res_type =  AdsStrTableInner13.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___res_type);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME___ad_type)) {
            try {
                ADS_MAP_KEY_NAME___ad_type =  AdsStrTableInner13.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME___ad_type);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME_interstitial)) {
            try {
                ADS_MAP_KEY_NAME_interstitial =  AdsStrTableInner13.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME_interstitial);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_MAP_KEY_NAME_rewarded)) {
            try {
                ADS_MAP_KEY_NAME_rewarded =  AdsStrTableInner13.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_MAP_KEY_NAME_rewarded);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 137. The 113 blocks from here to index 249 all refill ADS_CFG_KEY_NAME
        // fields, in the same order as their declarations.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_load_study)) {
            try {
                ADS_CFG_KEY_NAME_load_study =  AdsStrTableInner13.mth7();

                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_load_study);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_cs_close)) {
            try {
                ADS_CFG_KEY_NAME_cs_close =  AdsStrTableInner13.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_cs_close);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_only_wifi)) {
            try {
                ADS_CFG_KEY_NAME_only_wifi =  AdsStrTableInner13.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_only_wifi);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 140, AdsStrTableInner14.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_delay_show)) {
            try {
                ADS_CFG_KEY_NAME_delay_show =  AdsStrTableInner14.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_delay_show);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_ad_daily_times)) {
            try {
                ADS_CFG_KEY_NAME_show_ad_daily_times =  AdsStrTableInner14.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_ad_daily_times);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_order)) {
            try {
                ADS_CFG_KEY_NAME_show_order =  AdsStrTableInner14.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_order);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_min_reward_time)) {
            try {
                ADS_CFG_KEY_NAME_min_reward_time =  AdsStrTableInner14.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_min_reward_time);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_init_number)) {
            try {
                ADS_CFG_KEY_NAME_init_number =  AdsStrTableInner14.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_init_number);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_ad)) {
            try {
                ADS_CFG_KEY_NAME_show_ad =  AdsStrTableInner14.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_ad);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_affs)) {
            try {
                ADS_CFG_KEY_NAME_affs =  AdsStrTableInner14.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_affs);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_aff_name)) {
            try {
                ADS_CFG_KEY_NAME_aff_name =  AdsStrTableInner14.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_aff_name);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_aff_key)) {
            try {
                ADS_CFG_KEY_NAME_aff_key =  AdsStrTableInner14.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_aff_key);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_app_key)) {
            try {
                ADS_CFG_KEY_NAME_app_key =  AdsStrTableInner14.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_app_key);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 150, AdsStrTableInner15.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_ad_unit_id)) {
            try {
                ADS_CFG_KEY_NAME_ad_unit_id =  AdsStrTableInner15.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_ad_unit_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_app_id)) {
            try {
                ADS_CFG_KEY_NAME_app_id =  AdsStrTableInner15.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_app_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_zone_id)) {
            try {
                ADS_CFG_KEY_NAME_zone_id =  AdsStrTableInner15.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_zone_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_reward_id)) {
            try {
                ADS_CFG_KEY_NAME_reward_id =  AdsStrTableInner15.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_reward_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_placement_id)) {
            try {
                ADS_CFG_KEY_NAME_placement_id =  AdsStrTableInner15.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_placement_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_vungle_ids)) {
            try {
                ADS_CFG_KEY_NAME_vungle_ids =  AdsStrTableInner15.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_vungle_ids);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_app_sign)) {
            try {
                ADS_CFG_KEY_NAME_app_sign =  AdsStrTableInner15.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_app_sign);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_aff_ttl)) {
            try {
                ADS_CFG_KEY_NAME_aff_ttl =  AdsStrTableInner15.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_aff_ttl);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_api_key)) {
            try {
                ADS_CFG_KEY_NAME_api_key =  AdsStrTableInner15.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_api_key);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_spot_id)) {
            try {
                ADS_CFG_KEY_NAME_spot_id =  AdsStrTableInner15.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_spot_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }



        // Value index 160, AdsStrTableInner16.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_media_id)) {
            try {
                ADS_CFG_KEY_NAME_media_id =  AdsStrTableInner16.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_media_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_publisher_id)) {
            try {
                ADS_CFG_KEY_NAME_publisher_id =  AdsStrTableInner16.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_publisher_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_adcolony_ids)) {
            try {
                ADS_CFG_KEY_NAME_adcolony_ids =  AdsStrTableInner16.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_adcolony_ids);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_sdk_key)) {
            try {
                ADS_CFG_KEY_NAME_sdk_key =  AdsStrTableInner16.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_sdk_key);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_client_id)) {
            try {
                ADS_CFG_KEY_NAME_client_id =  AdsStrTableInner16.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_client_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_space_id)) {
            try {
                ADS_CFG_KEY_NAME_space_id =  AdsStrTableInner16.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_space_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_location)) {
            try {
                ADS_CFG_KEY_NAME_location =  AdsStrTableInner16.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_location);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_slot_id)) {
            try {
                ADS_CFG_KEY_NAME_slot_id =  AdsStrTableInner16.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_slot_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_unit_id)) {
            try {
                ADS_CFG_KEY_NAME_unit_id =  AdsStrTableInner16.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_unit_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_i_b)) {
            try {
                ADS_CFG_KEY_NAME_open_i_b =  AdsStrTableInner16.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_i_b);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 170, AdsStrTableInner17.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_init_level)) {
            try {
                ADS_CFG_KEY_NAME_init_level =  AdsStrTableInner17.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_init_level);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_exclude_id)) {
            try {
                ADS_CFG_KEY_NAME_exclude_id =  AdsStrTableInner17.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_exclude_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_r_t)) {
            try {
                ADS_CFG_KEY_NAME_r_t =  AdsStrTableInner17.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_r_t);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_interval_time)) {
            try {
                ADS_CFG_KEY_NAME_interval_time =  AdsStrTableInner17.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_interval_time);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_layout)) {
            try {
                ADS_CFG_KEY_NAME_layout =  AdsStrTableInner17.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_layout);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_more_list)) {
            try {
                ADS_CFG_KEY_NAME_more_list =  AdsStrTableInner17.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_more_list);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_tag_name)) {
            try {
                ADS_CFG_KEY_NAME_tag_name =  AdsStrTableInner17.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_tag_name);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_url)) {
            try {
                ADS_CFG_KEY_NAME_url =  AdsStrTableInner17.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_url);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_bidder_type)) {
            try {
                ADS_CFG_KEY_NAME_bidder_type =  AdsStrTableInner17.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_bidder_type);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_check_bomda_app_id)) {
            try {
                ADS_CFG_KEY_NAME_check_bomda_app_id =  AdsStrTableInner17.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_check_bomda_app_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 180, AdsStrTableInner18.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_inner_ads_resource)) {
            try {
                ADS_CFG_KEY_NAME_inner_ads_resource =  AdsStrTableInner18.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_inner_ads_resource);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_icon_ads_list)) {
            try {
                ADS_CFG_KEY_NAME_icon_ads_list =  AdsStrTableInner18.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_icon_ads_list);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_id)) {
            try {
                ADS_CFG_KEY_NAME_id =  AdsStrTableInner18.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_source)) {
            try {
                ADS_CFG_KEY_NAME_source =  AdsStrTableInner18.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_source);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_source_size)) {
            try {
                ADS_CFG_KEY_NAME_source_size =  AdsStrTableInner18.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_source_size);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_source_md5)) {
            try {
                ADS_CFG_KEY_NAME_source_md5 =  AdsStrTableInner18.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_source_md5);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_button)) {
            try {
                ADS_CFG_KEY_NAME_button =  AdsStrTableInner18.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_button);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_button_words)) {
            try {
                ADS_CFG_KEY_NAME_button_words =  AdsStrTableInner18.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_button_words);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_button_size)) {
            try {
                ADS_CFG_KEY_NAME_button_size =  AdsStrTableInner18.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_button_size);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_button_md5)) {
            try {
                ADS_CFG_KEY_NAME_button_md5 =  AdsStrTableInner18.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_button_md5);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 190, AdsStrTableInner19.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_title)) {
            try {
                ADS_CFG_KEY_NAME_title =  AdsStrTableInner19.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_title);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_package_name)) {
            try {
                ADS_CFG_KEY_NAME_package_name =  AdsStrTableInner19.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_package_name);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_market_url)) {
            try {
                ADS_CFG_KEY_NAME_market_url =  AdsStrTableInner19.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_market_url);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_c_type)) {
            try {
                ADS_CFG_KEY_NAME_c_type =  AdsStrTableInner19.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_c_type);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_weight)) {
            try {
                ADS_CFG_KEY_NAME_weight =  AdsStrTableInner19.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_weight);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_type)) {
            try {
                ADS_CFG_KEY_NAME_open_type =  AdsStrTableInner19.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_type);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_tracking_url)) {
            try {
                ADS_CFG_KEY_NAME_tracking_url =  AdsStrTableInner19.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_tracking_url);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_click_callback)) {
            try {
                ADS_CFG_KEY_NAME_click_callback =  AdsStrTableInner19.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_click_callback);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_callback)) {
            try {
                ADS_CFG_KEY_NAME_show_callback =  AdsStrTableInner19.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_callback);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_rewarded_video)) {
            try {
                ADS_CFG_KEY_NAME_rewarded_video =  AdsStrTableInner19.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_rewarded_video);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 200, AdsStrTableInner20.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_ads_config)) {
            try {
                ADS_CFG_KEY_NAME_ads_config =  AdsStrTableInner20.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_ads_config);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_banner)) {
            try {
                ADS_CFG_KEY_NAME_banner =  AdsStrTableInner20.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_banner);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_rectangle)) {
            try {
                ADS_CFG_KEY_NAME_rectangle =  AdsStrTableInner20.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_rectangle);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_delay_loading)) {
            try {
                ADS_CFG_KEY_NAME_delay_loading =  AdsStrTableInner20.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_delay_loading);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_icon_ads)) {
            try {
                ADS_CFG_KEY_NAME_icon_ads =  AdsStrTableInner20.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_icon_ads);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_retry_times)) {
            try {
                ADS_CFG_KEY_NAME_retry_times =  AdsStrTableInner20.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_retry_times);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_times)) {
            try {
                ADS_CFG_KEY_NAME_times =  AdsStrTableInner20.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_times);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_limit)) {
            try {
                ADS_CFG_KEY_NAME_limit =  AdsStrTableInner20.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_limit);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_close_pos)) {
            try {
                ADS_CFG_KEY_NAME_close_pos =  AdsStrTableInner20.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_close_pos);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 209, the last slot of AdsStrTableInner20.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_min_time)) {
            try {
                ADS_CFG_KEY_NAME_min_time =  AdsStrTableInner20.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_min_time);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 210: 210 / 10 = 21 and 210 % 10 = 0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_desc)) {
            try {
                ADS_CFG_KEY_NAME_desc =  AdsStrTableInner21.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_desc);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_icon)) {
            try {
                ADS_CFG_KEY_NAME_icon =  AdsStrTableInner21.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_icon);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_h)) {
            try {
                ADS_CFG_KEY_NAME_img_h =  AdsStrTableInner21.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_h);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_h_size)) {
            try {
                ADS_CFG_KEY_NAME_img_h_size =  AdsStrTableInner21.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_h_size);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_h_md5)) {
            try {
                ADS_CFG_KEY_NAME_img_h_md5 =  AdsStrTableInner21.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_h_md5);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_v)) {
            try {
                ADS_CFG_KEY_NAME_img_v =  AdsStrTableInner21.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_v);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_v_size)) {
            try {
                ADS_CFG_KEY_NAME_img_v_size =  AdsStrTableInner21.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_v_size);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_v_md5)) {
            try {
                ADS_CFG_KEY_NAME_img_v_md5 =  AdsStrTableInner21.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_img_v_md5);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_inner_ads_resource_size)) {
            try {
                ADS_CFG_KEY_NAME_inner_ads_resource_size =  AdsStrTableInner21.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_inner_ads_resource_size);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_inner_ads_resource_md5)) {
            try {
                ADS_CFG_KEY_NAME_inner_ads_resource_md5 =  AdsStrTableInner21.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_inner_ads_resource_md5);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 220, AdsStrTableInner22.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_inner_ads_list)) {
            try {
                ADS_CFG_KEY_NAME_inner_ads_list =  AdsStrTableInner22.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_inner_ads_list);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_new_bidding_open)) {
            try {
                ADS_CFG_KEY_NAME_new_bidding_open =  AdsStrTableInner22.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_new_bidding_open);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_new_bidding_delay)) {
            try {
                ADS_CFG_KEY_NAME_new_bidding_delay =  AdsStrTableInner22.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_new_bidding_delay);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_is_ready)) {
            try {
                ADS_CFG_KEY_NAME_open_is_ready =  AdsStrTableInner22.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_is_ready);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_disable_auto_load)) {
            try {
                ADS_CFG_KEY_NAME_disable_auto_load =  AdsStrTableInner22.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_disable_auto_load);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_disable_abtest)) {
            try {
                ADS_CFG_KEY_NAME_disable_abtest =  AdsStrTableInner22.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_disable_abtest);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_optimize)) {
            try {
                ADS_CFG_KEY_NAME_optimize =  AdsStrTableInner22.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_optimize);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_online_debug_report)) {
            try {
                ADS_CFG_KEY_NAME_online_debug_report =  AdsStrTableInner22.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_online_debug_report);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_ttl)) {
            try {
                ADS_CFG_KEY_NAME_ttl =  AdsStrTableInner22.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_ttl);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_log_level)) {
            try {
                ADS_CFG_KEY_NAME_log_level =  AdsStrTableInner22.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_log_level);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 230, AdsStrTableInner23.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_reporting)) {
            try {
                ADS_CFG_KEY_NAME_open_reporting =  AdsStrTableInner23.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_reporting);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_ver)) {
            try {
                ADS_CFG_KEY_NAME_ver =  AdsStrTableInner23.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_ver);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_analysis_init)) {
            try {
                ADS_CFG_KEY_NAME_analysis_init =  AdsStrTableInner23.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_analysis_init);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_product_id)) {
            try {
                ADS_CFG_KEY_NAME_product_id =  AdsStrTableInner23.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_product_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_channel_id)) {
            try {
                ADS_CFG_KEY_NAME_channel_id =  AdsStrTableInner23.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_channel_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_SDK_INIT)) {
            try {
                ADS_CFG_KEY_NAME__NEW_SDK_INIT =  AdsStrTableInner23.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_SDK_INIT);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_CFG_DLD)) {
            try {
                ADS_CFG_KEY_NAME__NEW_CFG_DLD =  AdsStrTableInner23.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_CFG_DLD);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME___count)) {
            try {
                ADS_CFG_KEY_NAME___count =  AdsStrTableInner23.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME___count);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_CFG_DLDOK)) {
            try {
                ADS_CFG_KEY_NAME__NEW_CFG_DLDOK =  AdsStrTableInner23.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_CFG_DLDOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_CFG_DLDNOK)) {
            try {
                ADS_CFG_KEY_NAME__NEW_CFG_DLDNOK =  AdsStrTableInner23.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_CFG_DLDNOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 240, AdsStrTableInner24.mth0.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_USED_DEFAULT)) {
            try {
                ADS_CFG_KEY_NAME__NEW_USED_DEFAULT =  AdsStrTableInner24.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME__NEW_USED_DEFAULT);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_data)) {
            try {
                ADS_CFG_KEY_NAME_data =  AdsStrTableInner24.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_data);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_status)) {
            try {
                ADS_CFG_KEY_NAME_status =  AdsStrTableInner24.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_status);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_account_id)) {
            try {
                ADS_CFG_KEY_NAME_account_id =  AdsStrTableInner24.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_account_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_ad_type)) {
            try {
                ADS_CFG_KEY_NAME_ad_type =  AdsStrTableInner24.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_ad_type);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_cache_time)) {
            try {
                ADS_CFG_KEY_NAME_cache_time =  AdsStrTableInner24.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_cache_time);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_delay_init)) {
            try {
                ADS_CFG_KEY_NAME_delay_init =  AdsStrTableInner24.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_delay_init);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_remove_ad_msg)) {
            try {
                ADS_CFG_KEY_NAME_show_remove_ad_msg =  AdsStrTableInner24.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_show_remove_ad_msg);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_coppa)) {
            try {
                ADS_CFG_KEY_NAME_open_coppa =  AdsStrTableInner24.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_open_coppa);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 249, the last of the 113 ADS_CFG_KEY_NAME blocks. The next block starts the
        // ADS_KEY_NAME group with AdsStrTableInner25.
        if(TextUtils.isEmpty(ADS_CFG_KEY_NAME_awake_check_time)) {
            try {
                ADS_CFG_KEY_NAME_awake_check_time =  AdsStrTableInner24.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_CFG_KEY_NAME_awake_check_time);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        // Value index 250, AdsStrTableInner25.mth0.
        if(TextUtils.isEmpty(ADS_KEY_NAME_packageName)) {
            try {
                ADS_KEY_NAME_packageName =  AdsStrTableInner25.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_packageName);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_platform)) {
            try {
                ADS_KEY_NAME_platform =  AdsStrTableInner25.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_platform);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_deviceNumber)) {
            try {
                ADS_KEY_NAME_deviceNumber =  AdsStrTableInner25.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_deviceNumber);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }




        if(TextUtils.isEmpty(ADS_KEY_NAME_gameAccountId)) {
            try {
                ADS_KEY_NAME_gameAccountId =  AdsStrTableInner25.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_gameAccountId);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_completeTask)) {
            try {
                ADS_KEY_NAME_completeTask =  AdsStrTableInner25.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_completeTask);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_gameVersion)) {
            try {
                ADS_KEY_NAME_gameVersion =  AdsStrTableInner25.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_gameVersion);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_gameVersionName)) {
            try {
                ADS_KEY_NAME_gameVersionName =  AdsStrTableInner25.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_gameVersionName);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_carrier)) {
            try {
                ADS_KEY_NAME_carrier =  AdsStrTableInner25.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_carrier);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_network)) {
            try {
                ADS_KEY_NAME_network =  AdsStrTableInner25.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_network);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_isPaid)) {
            try {
                ADS_KEY_NAME_isPaid =  AdsStrTableInner25.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_isPaid);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 260, AdsStrTableInner26.mth0.
        if(TextUtils.isEmpty(ADS_KEY_NAME_promotionChannelName)) {
            try {
                ADS_KEY_NAME_promotionChannelName =  AdsStrTableInner26.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_promotionChannelName);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_gaid)) {
            try {
                ADS_KEY_NAME_gaid =  AdsStrTableInner26.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_gaid);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_openid)) {
            try {
                ADS_KEY_NAME_openid =  AdsStrTableInner26.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_openid);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }



        if(TextUtils.isEmpty(ADS_KEY_NAME_staToken)) {
            try {
                ADS_KEY_NAME_staToken =  AdsStrTableInner26.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_staToken);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_deviceId)) {
            try {
                ADS_KEY_NAME_deviceId =  AdsStrTableInner26.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_deviceId);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_gender)) {
            try {
                ADS_KEY_NAME_gender =  AdsStrTableInner26.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_gender);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_age)) {
            try {
                ADS_KEY_NAME_age =  AdsStrTableInner26.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_age);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_tags)) {
            try {
                ADS_KEY_NAME_tags =  AdsStrTableInner26.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_tags);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }



        if(TextUtils.isEmpty(ADS_KEY_NAME_userInfo)) {
            try {
                ADS_KEY_NAME_userInfo =  AdsStrTableInner26.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_userInfo);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME___encode_conf)) {
            try {
                ADS_KEY_NAME___encode_conf =  AdsStrTableInner26.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME___encode_conf);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }



        // Value index 270, AdsStrTableInner27.mth0.
        if(TextUtils.isEmpty(ADS_KEY_NAME___encode_len)) {
            try {
                ADS_KEY_NAME___encode_len =  AdsStrTableInner27.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME___encode_len);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_e_id)) {
            try {
                ADS_KEY_NAME_e_id =  AdsStrTableInner27.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_e_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_aff_info)) {
            try {
                ADS_KEY_NAME_aff_info =  AdsStrTableInner27.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_aff_info);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_ad_id)) {
            try {
                ADS_KEY_NAME_ad_id =  AdsStrTableInner27.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_ad_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_req_id)) {
            try {
                ADS_KEY_NAME_req_id =  AdsStrTableInner27.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_req_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_time)) {
            try {
                ADS_KEY_NAME_time =  AdsStrTableInner27.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_time);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_msg)) {
            try {
                ADS_KEY_NAME_msg =  AdsStrTableInner27.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_msg);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_wifi)) {
            try {
                ADS_KEY_NAME_wifi =  AdsStrTableInner27.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_wifi);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_KEY_NAME_is_ready)) {
            try {
                ADS_KEY_NAME_is_ready =  AdsStrTableInner27.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_is_ready);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_price)) {
            try {
                ADS_KEY_NAME_price =  AdsStrTableInner27.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_price);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 280, AdsStrTableInner28.mth0.
        if(TextUtils.isEmpty(ADS_KEY_NAME_ad_token)) {
            try {
                ADS_KEY_NAME_ad_token =  AdsStrTableInner28.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_ad_token);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_bid_union)) {
            try {
                ADS_KEY_NAME_bid_union =  AdsStrTableInner28.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_bid_union);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_bid_json)) {
            try {
                ADS_KEY_NAME_bid_json =  AdsStrTableInner28.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_bid_json);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_NT_FOUND_ADID)) {
            try {
                ADS_KEY_NAME__NEW_NT_FOUND_ADID =  AdsStrTableInner28.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_NT_FOUND_ADID);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME___cp_ad_id)) {
            try {
                ADS_KEY_NAME___cp_ad_id =  AdsStrTableInner28.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME___cp_ad_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_BRA_SHOW)) {
            try {
                ADS_KEY_NAME__NEW_BRA_SHOW =  AdsStrTableInner28.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_BRA_SHOW);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_BRA_CLICK)) {
            try {
                ADS_KEY_NAME__NEW_BRA_CLICK =  AdsStrTableInner28.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_BRA_CLICK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_SSD_DLDNOK)) {
            try {
                ADS_KEY_NAME__NEW_SSD_DLDNOK =  AdsStrTableInner28.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_SSD_DLDNOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_SSD_DLDOK)) {
            try {
                ADS_KEY_NAME__NEW_SSD_DLDOK =  AdsStrTableInner28.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_SSD_DLDOK);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME__NEW_SSD_DLD)) {
            try {
                ADS_KEY_NAME__NEW_SSD_DLD =  AdsStrTableInner28.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME__NEW_SSD_DLD);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 290, AdsStrTableInner29.mth0.
        if(TextUtils.isEmpty(ADS_KEY_NAME_adsRes_)) {
            try {
                ADS_KEY_NAME_adsRes_ =  AdsStrTableInner29.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_adsRes_);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_ziptmp)) {
            try {
                ADS_KEY_NAME_ziptmp =  AdsStrTableInner29.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_ziptmp);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_resourceAdSdk)) {
            try {
                ADS_KEY_NAME_resourceAdSdk =  AdsStrTableInner29.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_resourceAdSdk);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_res)) {
            try {
                ADS_KEY_NAME_res =  AdsStrTableInner29.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_res);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_cache)) {
            try {
                ADS_KEY_NAME_cache =  AdsStrTableInner29.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_cache);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_downTemp)) {
            try {
                ADS_KEY_NAME_downTemp =  AdsStrTableInner29.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_downTemp);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_http)) {
            try {
                ADS_KEY_NAME_http =  AdsStrTableInner29.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_http);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_https)) {
            try {
                ADS_KEY_NAME_https =  AdsStrTableInner29.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_https);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_mintegral)) {
            try {
                ADS_KEY_NAME_mintegral =  AdsStrTableInner29.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_mintegral);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_oneway)) {
            try {
                ADS_KEY_NAME_oneway =  AdsStrTableInner29.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_oneway);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 300: 300 / 10 = 30 and 300 % 10 = 0.
        if(TextUtils.isEmpty(ADS_KEY_NAME_toutiao)) {
            try {
                ADS_KEY_NAME_toutiao =  AdsStrTableInner30.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_toutiao);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_toutiao_video)) {
            try {
                ADS_KEY_NAME_toutiao_video =  AdsStrTableInner30.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_toutiao_video);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_gdt)) {
            try {
                ADS_KEY_NAME_gdt =  AdsStrTableInner30.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_gdt);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_sigmob)) {
            try {
                ADS_KEY_NAME_sigmob =  AdsStrTableInner30.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_sigmob);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_baidu)) {
            try {
                ADS_KEY_NAME_baidu =  AdsStrTableInner30.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_baidu);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_VERSION_NAME)) {
            try {
                ADS_KEY_NAME_VERSION_NAME =  AdsStrTableInner30.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_VERSION_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_VERSION)) {
            try {
                ADS_KEY_NAME_VERSION =  AdsStrTableInner30.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_VERSION);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_SDK_VERSION)) {
            try {
                ADS_KEY_NAME_SDK_VERSION =  AdsStrTableInner30.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_SDK_VERSION);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_pkg)) {
            try {
                ADS_KEY_NAME_pkg =  AdsStrTableInner30.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_pkg);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_sta_token)) {
            try {
                ADS_KEY_NAME_sta_token =  AdsStrTableInner30.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_sta_token);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 310, AdsStrTableInner31.mth0.
        if(TextUtils.isEmpty(ADS_KEY_NAME_open_id)) {
            try {
                ADS_KEY_NAME_open_id =  AdsStrTableInner31.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_open_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_android_id)) {
            try {
                ADS_KEY_NAME_android_id =  AdsStrTableInner31.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_android_id);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_os)) {
            try {
                ADS_KEY_NAME_os =  AdsStrTableInner31.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_os);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_display)) {
            try {
                ADS_KEY_NAME_display =  AdsStrTableInner31.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_display);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_model)) {
            try {
                ADS_KEY_NAME_model =  AdsStrTableInner31.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_model);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_brand)) {
            try {
                ADS_KEY_NAME_brand =  AdsStrTableInner31.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_brand);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_sys_ver)) {
            try {
                ADS_KEY_NAME_sys_ver =  AdsStrTableInner31.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_sys_ver);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_ver_name)) {
            try {
                ADS_KEY_NAME_ver_name =  AdsStrTableInner31.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_ver_name);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_KEY_NAME_sdk_version)) {
            try {
                ADS_KEY_NAME_sdk_version =  AdsStrTableInner31.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_sdk_version);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_KEY_NAME_doctor)) {
            try {
                ADS_KEY_NAME_doctor =  AdsStrTableInner31.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_KEY_NAME_doctor);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }



        // Value index 320, AdsStrTableInner32.mth0.
        if(TextUtils.isEmpty(ADS_AFF_CLASS_MTG)) {
            try {
                ADS_AFF_CLASS_MTG =  AdsStrTableInner32.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_MTG);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_AFF_CLASS_ONEWAY)) {
            try {
                ADS_AFF_CLASS_ONEWAY =  AdsStrTableInner32.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_ONEWAY);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_AFF_CLASS_TT)) {
            try {
                ADS_AFF_CLASS_TT =  AdsStrTableInner32.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_TT);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_AFF_CLASS_TTV)) {
            try {
                ADS_AFF_CLASS_TTV =  AdsStrTableInner32.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_TTV);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_AFF_CLASS_qq)) {
            try {
                ADS_AFF_CLASS_qq =  AdsStrTableInner32.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_qq);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_AFF_CLASS_qqrd)) {
            try {
                ADS_AFF_CLASS_qqrd =  AdsStrTableInner32.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_qqrd);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_AFF_CLASS_sgmb)) {
            try {
                ADS_AFF_CLASS_sgmb =  AdsStrTableInner32.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_sgmb);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_AFF_CLASS_mobad)) {
            try {
                ADS_AFF_CLASS_mobad =  AdsStrTableInner32.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_mobad);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_AFF_CLASS_MTG_C)) {
            try {
                ADS_AFF_CLASS_MTG_C =  AdsStrTableInner32.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_MTG_C);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_AFF_CLASS_APPLOVIN)) {
            try {
                ADS_AFF_CLASS_APPLOVIN =  AdsStrTableInner32.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_APPLOVIN);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 330, AdsStrTableInner33.mth0.
        if(TextUtils.isEmpty(ADS_AFF_CLASS_ADLY_P)) {
            try {
                ADS_AFF_CLASS_ADLY_P =  AdsStrTableInner33.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_ADLY_P);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_AFF_CLASS_vungle_c)) {
            try {
                ADS_AFF_CLASS_vungle_c =  AdsStrTableInner33.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_vungle_c);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_AFF_CLASS_fb_c)) {
            try {
                ADS_AFF_CLASS_fb_c =  AdsStrTableInner33.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_fb_c);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_AFF_CLASS_vk_c)) {
            try {
                ADS_AFF_CLASS_vk_c =  AdsStrTableInner33.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_AFF_CLASS_vk_c);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(FINISH_RES_URL_KEY)) {
            try {
                FINISH_RES_URL_KEY =  AdsStrTableInner33.mth4();
                if(ret) ret = !TextUtils.isEmpty(FINISH_RES_URL_KEY);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_NOT_EXIST)) {
            try {
                ADS_REPORT_ON_VIDEO_NOT_EXIST =  AdsStrTableInner33.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_NOT_EXIST);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_CLICKCALL)) {
            try {
                ADS_REPORT_ON_VIDEO_CLICKCALL =  AdsStrTableInner33.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_CLICKCALL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_CLOSED_CALL)) {
            try {
                ADS_REPORT_ON_VIDEO_CLOSED_CALL =  AdsStrTableInner33.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_CLOSED_CALL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_WILLSHOW)) {
            try {
                ADS_REPORT_ON_VIDEO_WILLSHOW =  AdsStrTableInner33.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_WILLSHOW);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_DIDSHOW)) {
            try {
                ADS_REPORT_ON_VIDEO_DIDSHOW =  AdsStrTableInner33.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_DIDSHOW);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 340, AdsStrTableInner34.mth0.
        if(TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_FAILSHOW)) {
            try {
                ADS_REPORT_ON_VIDEO_FAILSHOW =  AdsStrTableInner34.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_FAILSHOW);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_CALL)) {
            try {
                ADS_REPORT_ON_VIDEO_CALL =  AdsStrTableInner34.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_CALL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_TOO_SHORT_TME)) {
            try {
                ADS_REPORT_ON_VIDEO_TOO_SHORT_TME =  AdsStrTableInner34.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_VIDEO_TOO_SHORT_TME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_REPORT_ON_IL_WILLSHOW_CALL)) {
            try {
                ADS_REPORT_ON_IL_WILLSHOW_CALL =  AdsStrTableInner34.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_IL_WILLSHOW_CALL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_IL_SHOW_CALL)) {
            try {
                ADS_REPORT_ON_IL_SHOW_CALL =  AdsStrTableInner34.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_IL_SHOW_CALL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_IL_SHOW_FAIL_CALL)) {
            try {
                ADS_REPORT_ON_IL_SHOW_FAIL_CALL =  AdsStrTableInner34.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_IL_SHOW_FAIL_CALL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_IL_CLICK_CALL)) {
            try {
                ADS_REPORT_ON_IL_CLICK_CALL =  AdsStrTableInner34.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_IL_CLICK_CALL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_BANNER_INIT_FAIL)) {
            try {
                ADS_REPORT_ON_BANNER_INIT_FAIL =  AdsStrTableInner34.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_BANNER_INIT_FAIL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_BANNER_INIT_Error)) {
            try {
                ADS_REPORT_ON_BANNER_INIT_Error =  AdsStrTableInner34.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_BANNER_INIT_Error);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Load_ok)) {
            try {
                ADS_REPORT_ON_BANNER_Load_ok =  AdsStrTableInner34.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Load_ok);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 350, AdsStrTableInner35.mth0.
        if(TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Load_fail)) {
            try {
                ADS_REPORT_ON_BANNER_Load_fail =  AdsStrTableInner35.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Load_fail);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Load_begin)) {
            try {
                ADS_REPORT_ON_BANNER_Load_begin =  AdsStrTableInner35.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Load_begin);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Load_Ex)) {
            try {
                ADS_REPORT_ON_BANNER_Load_Ex =  AdsStrTableInner35.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Load_Ex);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Show)) {
            try {
                ADS_REPORT_ON_BANNER_Show =  AdsStrTableInner35.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Show);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Click_call)) {
            try {
                ADS_REPORT_ON_BANNER_Click_call =  AdsStrTableInner35.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_REPORT_ON_BANNER_Click_call);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ONLINE_CONFIG)){
            try {
                ONLINE_CONFIG =  AdsStrTableInner35.mth5();
                if(ret) ret = !TextUtils.isEmpty(ONLINE_CONFIG);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(DEFAULT_PLACEMENT)) {
            try {
                DEFAULT_PLACEMENT =  AdsStrTableInner35.mth6();
                if(ret) ret = !TextUtils.isEmpty(DEFAULT_PLACEMENT);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(DEFAULT_INTERSTITIAL)) {
            try {
                DEFAULT_INTERSTITIAL = AdsStrTableInner35.mth7();
                if(ret) ret = !TextUtils.isEmpty(DEFAULT_INTERSTITIAL);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(KEY_CONFIG_LOAD_MILLS)) {
            try {
                KEY_CONFIG_LOAD_MILLS =  AdsStrTableInner35.mth8();
                if(ret) ret = !TextUtils.isEmpty(KEY_CONFIG_LOAD_MILLS);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(KEY_ABT_CONFIG_DEFAULT)) {
            try {
                KEY_ABT_CONFIG_DEFAULT =  AdsStrTableInner35.mth9();
                if(ret) ret = !TextUtils.isEmpty(KEY_ABT_CONFIG_DEFAULT);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 360, AdsStrTableInner36.mth0.
        if(TextUtils.isEmpty(KEY_ABT_CONFIG_FORCP)) {
            try {
                KEY_ABT_CONFIG_FORCP =  AdsStrTableInner36.mth0();
                if(ret) ret = !TextUtils.isEmpty(KEY_ABT_CONFIG_FORCP);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_MARKET)) {
            try {
                ADS_URL_MARKET =  AdsStrTableInner36.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_MARKET);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_MARKET_GP)) {
            try {
                ADS_URL_MARKET_GP =  AdsStrTableInner36.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_MARKET_GP);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_URL_config_f)) {
            try {
                ADS_URL_config_f =  AdsStrTableInner36.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_config_f);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_URL_config_d)) {
            try {
                ADS_URL_config_d =  AdsStrTableInner36.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_config_d);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }




        if(TextUtils.isEmpty(ADS_URL_configver_f)) {
            try {
                ADS_URL_configver_f =  AdsStrTableInner36.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_configver_f);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_URL_configver_d)) {
            try {
                ADS_URL_configver_d =  AdsStrTableInner36.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_configver_d);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_URL_adconfig_f)) {
            try {
                ADS_URL_adconfig_f =  AdsStrTableInner36.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_adconfig_f);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_URL_adconfig_d)) {
            try {
                ADS_URL_adconfig_d =  AdsStrTableInner36.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_adconfig_d);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_URL_gdpr_f)) {
            try {
                ADS_URL_gdpr_f =  AdsStrTableInner36.mth9();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_gdpr_f);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 370, AdsStrTableInner37.mth0. The previous block, at index 369, used the
        // other half of the same _f and _d pair from AdsStrTableInner36.
        if(TextUtils.isEmpty(ADS_URL_gdpr_d)) {
            try {
                ADS_URL_gdpr_d =  AdsStrTableInner37.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_gdpr_d);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_URL_gdprsave_f)) {
            try {
                ADS_URL_gdprsave_f =  AdsStrTableInner37.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_gdprsave_f);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_URL_gdprsave_d)) {
            try {
                ADS_URL_gdprsave_d =  AdsStrTableInner37.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_gdprsave_d);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADS_URL_gdprcheck_f)) {
            try {
                ADS_URL_gdprcheck_f =  AdsStrTableInner37.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_gdprcheck_f);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_URL_gdprcheck_d)) {
            try {
                ADS_URL_gdprcheck_d =  AdsStrTableInner37.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_gdprcheck_d);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_bidding_f)) {
            try {
                ADS_URL_bidding_f =  AdsStrTableInner37.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_bidding_f);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(ADS_URL_bidding_d)) {
            try {
                ADS_URL_bidding_d =  AdsStrTableInner37.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADS_URL_bidding_d);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }



        if(TextUtils.isEmpty(KEY_ABT_E_TIME_A)) {
            try {
                KEY_ABT_E_TIME_A =  AdsStrTableInner37.mth7();
                if(ret) ret = !TextUtils.isEmpty(KEY_ABT_E_TIME_A);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(KEY_ABT_E_TIME_B)) {
            try {
                KEY_ABT_E_TIME_B =  AdsStrTableInner37.mth8();
                if(ret) ret = !TextUtils.isEmpty(KEY_ABT_E_TIME_B);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(KEY_ABT_E_TIME_N)) {
            try {
                KEY_ABT_E_TIME_N =  AdsStrTableInner37.mth9();
                if(ret) ret = !TextUtils.isEmpty(KEY_ABT_E_TIME_N);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }



        // Value index 380, AdsStrTableInner38.mth0.
        if(TextUtils.isEmpty(ADS_ID_NAME_ad_view_icon_ads)) {
            try {
                ADS_ID_NAME_ad_view_icon_ads =  AdsStrTableInner38.mth0();
                if(ret) ret = !TextUtils.isEmpty(ADS_ID_NAME_ad_view_icon_ads);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_ID_NAME_iconGifImageView)) {
            try {
                ADS_ID_NAME_iconGifImageView =  AdsStrTableInner38.mth1();
                if(ret) ret = !TextUtils.isEmpty(ADS_ID_NAME_iconGifImageView);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_ID_NAME_iconButton)) {
            try {
                ADS_ID_NAME_iconButton =  AdsStrTableInner38.mth2();
                if(ret) ret = !TextUtils.isEmpty(ADS_ID_NAME_iconButton);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADS_ID_NAME_iconTitle)) {
            try {
                ADS_ID_NAME_iconTitle =  AdsStrTableInner38.mth3();
                if(ret) ret = !TextUtils.isEmpty(ADS_ID_NAME_iconTitle);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADMOB_BANNER_CLASS_NAME)) {
            try {
                ADMOB_BANNER_CLASS_NAME =  AdsStrTableInner38.mth4();
                if(ret) ret = !TextUtils.isEmpty(ADMOB_BANNER_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADMOB_REQUEST_CLASS_NAME)) {
            try {
                ADMOB_REQUEST_CLASS_NAME =  AdsStrTableInner38.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADMOB_REQUEST_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADMOB_INTERSTITIAL_CLASS_NAME)) {
            try {
                ADMOB_INTERSTITIAL_CLASS_NAME =  AdsStrTableInner38.mth6();
                if(ret) ret = !TextUtils.isEmpty(ADMOB_INTERSTITIAL_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADMOB_REWARD_CLASS_NAME)) {
            try {
                ADMOB_REWARD_CLASS_NAME =  AdsStrTableInner38.mth7();
                if(ret) ret = !TextUtils.isEmpty(ADMOB_REWARD_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(ADMOB_NEW_CLASS_NAME)) {
            try {
                ADMOB_NEW_CLASS_NAME =  AdsStrTableInner38.mth8();
                if(ret) ret = !TextUtils.isEmpty(ADMOB_NEW_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(FACEBOOK_BANNER_CLASS_NAME)) {
            try {
                FACEBOOK_BANNER_CLASS_NAME =  AdsStrTableInner38.mth9();
                if(ret) ret = !TextUtils.isEmpty(FACEBOOK_BANNER_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 390, AdsStrTableInner39.mth0.
        if(TextUtils.isEmpty(FACEBOOK_INTERSTITIAL_CLASS_NAME)) {
            try {
                FACEBOOK_INTERSTITIAL_CLASS_NAME =  AdsStrTableInner39.mth0();
                if(ret) ret = !TextUtils.isEmpty(FACEBOOK_INTERSTITIAL_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(FACEBOOK_NATIVE_CLASS_NAME)) {
            try {
                FACEBOOK_NATIVE_CLASS_NAME =  AdsStrTableInner39.mth1();
                if(ret) ret = !TextUtils.isEmpty(FACEBOOK_NATIVE_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(FACEBOOK_VIDEO_CLASS_NAME)) {
            try {
                FACEBOOK_VIDEO_CLASS_NAME =  AdsStrTableInner39.mth2();
                if(ret) ret = !TextUtils.isEmpty(FACEBOOK_VIDEO_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(FACEBOOK_LISTENER_CLASS_NAME)) {
            try {
                FACEBOOK_LISTENER_CLASS_NAME =  AdsStrTableInner39.mth3();
                if(ret) ret = !TextUtils.isEmpty(FACEBOOK_LISTENER_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(VUNGLE_CLASS_NAME)) {
            try {
                VUNGLE_CLASS_NAME =  AdsStrTableInner39.mth4();
                if(ret) ret = !TextUtils.isEmpty(VUNGLE_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }


        if(TextUtils.isEmpty(ADCOLONY_CLASS_NAME)) {
            try {
                ADCOLONY_CLASS_NAME =  AdsStrTableInner39.mth5();
                if(ret) ret = !TextUtils.isEmpty(ADCOLONY_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(UNITY_CLASS_NAME)) {
            try {
                UNITY_CLASS_NAME =  AdsStrTableInner39.mth6();
                if(ret) ret = !TextUtils.isEmpty(UNITY_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(UNITY_BANNER_CLASS_NAME)) {
            try {
                UNITY_BANNER_CLASS_NAME =  AdsStrTableInner39.mth7();
                if(ret) ret = !TextUtils.isEmpty(UNITY_BANNER_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(APPLOVIN_CLASS_NAME)) {
            try {
                APPLOVIN_CLASS_NAME =  AdsStrTableInner39.mth8();
                if(ret) ret = !TextUtils.isEmpty(APPLOVIN_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(CHARTBOOST_CLASS_NAME)) {
            try {
                CHARTBOOST_CLASS_NAME =  AdsStrTableInner39.mth9();
                if(ret) ret = !TextUtils.isEmpty(CHARTBOOST_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 400, AdsStrTableInner40.mth0.
        if(TextUtils.isEmpty(CHARTBOOST_N_CLASS_NAME)) {
            try {
                CHARTBOOST_N_CLASS_NAME =  AdsStrTableInner40.mth0();
                if(ret) ret = !TextUtils.isEmpty(CHARTBOOST_N_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(PLAYABLE_REWARDAD_CLASS_NAME)) {
            try {
                PLAYABLE_REWARDAD_CLASS_NAME =  AdsStrTableInner40.mth1();
                if(ret) ret = !TextUtils.isEmpty(PLAYABLE_REWARDAD_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(PLAYABLE_INTERAD_CLASS_NAME)) {
            try {
                PLAYABLE_INTERAD_CLASS_NAME =  AdsStrTableInner40.mth2();
                if(ret) ret = !TextUtils.isEmpty(PLAYABLE_INTERAD_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(PLAYABLE_INNER_REWARDAD_CLASS_NAME)) {
            try {
                PLAYABLE_INNER_REWARDAD_CLASS_NAME =  AdsStrTableInner40.mth3();
                if(ret) ret = !TextUtils.isEmpty(PLAYABLE_INNER_REWARDAD_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(PLAYABLE_INNER_INTERAD_CLASS_NAME)) {
            try {
                PLAYABLE_INNER_INTERAD_CLASS_NAME =  AdsStrTableInner40.mth4();
                if(ret) ret = !TextUtils.isEmpty(PLAYABLE_INNER_INTERAD_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(IRONSOURCE_CLASS_NAME)) {
            try {
                IRONSOURCE_CLASS_NAME =  AdsStrTableInner40.mth5();
                if(ret) ret = !TextUtils.isEmpty(IRONSOURCE_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(VK_CLASS_NAME)) {
            try {
                VK_CLASS_NAME =  AdsStrTableInner40.mth6();
                if(ret) ret = !TextUtils.isEmpty(VK_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(MAIO_CLASS_NAME)) {
            try {
                MAIO_CLASS_NAME =  AdsStrTableInner40.mth7();
                if(ret) ret = !TextUtils.isEmpty(MAIO_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(NEND_CLASS_NAME)) {
            try {
                NEND_CLASS_NAME =  AdsStrTableInner40.mth8();
                if(ret) ret = !TextUtils.isEmpty(NEND_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(GSON_CLASS_NAME)) {
            try {
                GSON_CLASS_NAME =  AdsStrTableInner40.mth9();
                if(ret) ret = !TextUtils.isEmpty(GSON_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // Value index 410: 410 / 10 = 41 and 410 % 10 = 0. It starts the last three blocks, which
        // use AdsStrTableInner41.
        if(TextUtils.isEmpty(EXO_PLAYER_CLASS_NAME)) {
            try {
                EXO_PLAYER_CLASS_NAME =  AdsStrTableInner41.mth0();
                if(ret) ret = !TextUtils.isEmpty(EXO_PLAYER_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(AMAZON_CLASS_NAME)) {
            try {
                AMAZON_CLASS_NAME =  AdsStrTableInner41.mth1();
                if(ret) ret = !TextUtils.isEmpty(AMAZON_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        // Value index 412, the last block. A new field declared after MOPUB_MEDIATION_CLASS_NAME
        // would need its own block after this one to be covered by freshValues.
        if(TextUtils.isEmpty(MOPUB_MEDIATION_CLASS_NAME)) {
            try {
                MOPUB_MEDIATION_CLASS_NAME =  AdsStrTableInner41.mth2();
                if(ret) ret = !TextUtils.isEmpty(MOPUB_MEDIATION_CLASS_NAME);
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }

        // A true result means every field retried in this call now holds a non-empty string, and
        // every other field was non-empty when it was checked. A false result means at least one
        // retry either threw, leaving that field as empty as before, or returned null or an empty
        // string.
        return ret;
    }
}
