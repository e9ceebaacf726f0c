package com.ms.sdk.string;

/*
 * Static string constants used for ad configuration keys, callback names and
 * log messages. Most values are resolved from helper holder classes when the
 * class is loaded.
 */
public class AdsStrTable
{

	/**
	 * WRONG_APPKEY_CODE and FB_BID_FAIL are final literals, so javac copies their text into every
	 * class that reads them. A change to either takes effect in those classes only after they are
	 * recompiled. The fields below are different, because they are resolved at run time.
	 */
	public final static String WRONG_APPKEY_CODE = "app key wrong code: 403";
	
	
	public final static String FB_BID_FAIL = "FB_BID_FAIL";
	

	/**
	 * Every field from here on is filled by a holder call. These calls run in textual order during
	 * this class's static initialization, the first time AdsStrTable is used. If one holder call
	 * throws, initialization fails with ExceptionInInitializerError, and every later access to
	 * AdsStrTable then fails with NoClassDefFoundError. Class initialization is thread-safe, so
	 * every thread sees the assigned values once it completes.
	 */
	public static String IFA_STR =  AdsStrTableInner0.mth0();
	
	/**
	 * These fields are not final, so callers read the current value at run time, and the fields
	 * cannot serve as switch case labels. Any assignment elsewhere replaces the value for every
	 * reader, with no synchronization in this class. They are not compile-time literals, so
	 * compare them with equals rather than ==.
	 */
	public static String COPPA_STR = AdsStrTableInner0.mth1();

	public static String DNT_STR = AdsStrTableInner0.mth2();

	public static String BUNDLE_STR = AdsStrTableInner0.mth3();

	
	public static String BUNDLE_VER_STR =  AdsStrTableInner0.mth4();

	
	public static String UA_STR = AdsStrTableInner0.mth5();
	
	public static String AD_TYPE_STR = AdsStrTableInner0.mth6();
	
	
	public static String AFF_NAME_STR = AdsStrTableInner0.mth7();
	
	public static String AFF_KEY_STR = AdsStrTableInner0.mth8();
	
	
	public static String BIDDER_TOKEN_STR =AdsStrTableInner0.mth9();
	
	
	
	
	/**
	 * The holder values follow a fixed sequence. The k-th value field, counting from 0 at IFA_STR,
	 * reads AdsStrTableInner(k / 10).mth(k % 10). BOMDA_APP_ID_STR is index 10, so 10 / 10 = 1 and
	 * 10 % 10 = 0, which gives AdsStrTableInner1.mth0. Each field names its own method, so
	 * inserting a field in the middle does not shift the others. It must still name an unused
	 * holder method, or it will duplicate an existing value.
	 */
	public static String BOMDA_APP_ID_STR= AdsStrTableInner1.mth0();
	public static String ADS_KEY_NAME_RS_KEY = AdsStrTableInner1.mth1() ;
	public static String ADS_KEY_NAME_RS_C1 = AdsStrTableInner1.mth2();
	public static String ADS_KEY_NAME_RS_C2 = AdsStrTableInner1.mth3();	
	public static String ADS_KEY_NAME_RS_C5 = AdsStrTableInner1.mth4();
	public static String ADS_KEY_NAME_RS_C6 = AdsStrTableInner1.mth5();
	
	public static String DEBUG_REPORT_URL = AdsStrTableInner1.mth6();
	
	public static String SP_KEY_DOCTOR_WORK_DAYS = AdsStrTableInner1.mth7();
	
	
	public static String ADS_KEY_NAME__NEW_B_D =AdsStrTableInner1.mth8();

	

	
	/**
	 * ADS_MAP_KEY_NAME___y is index 19, the last slot of AdsStrTableInner1. The next field begins
	 * AdsStrTableInner2 at mth0.
	 */
	public static String ADS_MAP_KEY_NAME___y = AdsStrTableInner1.mth9();
	public static String ADS_MAP_KEY_NAME___m = AdsStrTableInner2.mth0();
	public static String ADS_MAP_KEY_NAME___isKid = AdsStrTableInner2.mth1();
	public static String ADS_CLOG_KEY_NAME_logreq_id = AdsStrTableInner2.mth2();
	public static String ADS_CLOG_KEY_NAME_adreq_id = AdsStrTableInner2.mth3();
	public static String ADS_CLOG_KEY_NAME_disk_f = AdsStrTableInner2.mth4();
	public static String ADS_CLOG_KEY_NAME_time_c = AdsStrTableInner2.mth5();
	public static String ADS_CLOG_KEY_NAME_disk_t = AdsStrTableInner2.mth6();
	public static String ADS_CLOG_KEY_NAME_run = AdsStrTableInner2.mth7();
	public static String ADS_CLOG_KEY_NAME___aff_info = AdsStrTableInner2.mth8();

	
	public static String DEFAULT_VIDEO = AdsStrTableInner2.mth9();
	
	
	
	

	public static String ADS_UNITY_PLAER_CLASS = AdsStrTableInner3.mth0();
	public static String ADS_ANDROID_APP_CLASS = AdsStrTableInner3.mth1();
	
	public static String ADS_UNITY_PLAER_SENDMESSAGE = AdsStrTableInner3.mth2();
	

	public static String ADS_UNITY_ACTIVITY_CURRENT = AdsStrTableInner3.mth3();
	public static String ADS_UNITY_KEY_function = AdsStrTableInner3.mth4();
	public static String ADS_UNITY_KEY_message = AdsStrTableInner3.mth5();
	public static String ADS_UNITY_KEY_cpadsid = AdsStrTableInner3.mth6();
	public static String ADS_UNITY_KEY_invokeUnitySendMessage = AdsStrTableInner3.mth7();

	


	public static String Function_Banner_DidShow = AdsStrTableInner3.mth8();
	public static String Function_Banner_DidClick = AdsStrTableInner3.mth9();
	/**
	 * Function_Banner_DidRemove is index 30, which is why its source moves from AdsStrTableInner3
	 * to AdsStrTableInner4 in the middle of the banner callbacks. The groups in this file do not
	 * line up with the holder boundaries.
	 */
	public static String Function_Banner_DidRemove = AdsStrTableInner4.mth0();
	public static String Function_Banner_TOPVIEW_HIDDEN = AdsStrTableInner4.mth1();
	public static String Function_Banner_BOTTOMVIEW_HIDDEN = AdsStrTableInner4.mth2();
	public static String Function_Banner_TOPVIEW_WILL_HIDE = AdsStrTableInner4.mth3();
	public static String Function_Banner_BOTTOMVIEW__WILL_HIDE = AdsStrTableInner4.mth4();




	public static String UNITY_Banner_SHOW_LOG = AdsStrTableInner4.mth5();
	public static String UNITY_Banner_REMOVE_FAIL_LOG = AdsStrTableInner4.mth6();
	public static String UNITY_Banner_REMOVE_SUCCESS_LOG = AdsStrTableInner4.mth7();
	public static String UNITY_Banner_CLICK_LOG = AdsStrTableInner4.mth8();
	public static String UNITY_Banner_TOPSHOW_LOG = AdsStrTableInner4.mth9();
	public static String UNITY_Banner_BOTTOMSHOW_LOG = AdsStrTableInner5.mth0();








	/**
	 * The interstitial callback names start at index 51, which is AdsStrTableInner5.mth1. The
	 * preceding slot, mth0, belongs to UNITY_Banner_BOTTOMSHOW_LOG.
	 */
	public static String Function_Interstitial_Willshow = AdsStrTableInner5.mth1();
	public static String Function_Interstitial_Didshow = AdsStrTableInner5.mth2();
	public static String Function_Interstitial_Didclose = AdsStrTableInner5.mth3();
	public static String Function_Interstitial_Didclick = AdsStrTableInner5.mth4();
	public static String Function_Interstitial_DidLoadFail = AdsStrTableInner5.mth5();
	public static String Function_Interstitial_DidLoadSuccess = AdsStrTableInner5.mth6();
	public static String Function_Interstitial_DidShowFail = AdsStrTableInner5.mth7();




	public static String UNITY_Interstitial_loadfail_log = AdsStrTableInner5.mth8();
	public static String UNITY_Interstitial_loadok_log = AdsStrTableInner5.mth9();
	public static String UNITY_Interstitial_click_log =  AdsStrTableInner6.mth0();
	public static String UNITY_Interstitial_show_log = AdsStrTableInner6.mth1();
	public static String UNITY_Interstitial_showfail_log = AdsStrTableInner6.mth2();
	public static String UNITY_Interstitial_close_log = AdsStrTableInner6.mth3();








	public static String Function_Reward_WillOpen = AdsStrTableInner6.mth4();
	public static String Function_Reward_DidOpen = AdsStrTableInner6.mth5();
	public static String Function_Reward_DidClick = AdsStrTableInner6.mth6();
	public static String Function_Reward_DidClose = AdsStrTableInner6.mth7();
	public static String Function_Reward_DidGivien = AdsStrTableInner6.mth8();
	public static String Function_Reward_DidAbandon = AdsStrTableInner6.mth9();

	/**
	 * Function_Reward_DidLoadFail is index 70 and starts AdsStrTableInner7. The six reward
	 * callbacks above it used up AdsStrTableInner6 from mth4 to mth9.
	 */
	public static String Function_Reward_DidLoadFail = AdsStrTableInner7.mth0();
	public static String Function_Reward_DidLoadSuccess = AdsStrTableInner7.mth1();
	public static String Function_Reward_DidShowFail = AdsStrTableInner7.mth2();


	public static String UNITY_VIDEO_loadfail_log = AdsStrTableInner7.mth3();
	public static String UNITY_VIDEO_loadok_log = AdsStrTableInner7.mth4();
	public static String UNITY_VIDEO_GIVEN_log = AdsStrTableInner7.mth5();
	public static String UNITY_VIDEO_NOTGIVEN_log = AdsStrTableInner7.mth6();
	public static String UNITY_VIDEO_OPEN_log = AdsStrTableInner7.mth7();
	public static String UNITY_VIDEO_showfail_log = AdsStrTableInner7.mth8();
	public static String UNITY_VIDEO_CLICK_log = AdsStrTableInner7.mth9();
	public static String UNITY_VIDEO_CLose_log = AdsStrTableInner8.mth0();





	public static String Function_Icon_DidLoad = AdsStrTableInner8.mth1();
	public static String Function_Icon_DidLoadFail = AdsStrTableInner8.mth2();
	public static String Function_Icon_DidShow = AdsStrTableInner8.mth3();
	public static String Function_Icon_DidClick = AdsStrTableInner8.mth4();


	public static String UNITY_ICON_loadfail_log = AdsStrTableInner8.mth5();
	public static String UNITY_ICON_loadok_log = AdsStrTableInner8.mth6();
	public static String UNITY_ICON_SHOW_log = AdsStrTableInner8.mth7();
	public static String UNITY_ICON_CLICK_log = AdsStrTableInner8.mth8();
	
	
	public static String UUID_LIST_KEY = AdsStrTableInner8.mth9();
	
	


	public static String CLOG_START = AdsStrTableInner9.mth0();
	public static String CLOG_GOING = AdsStrTableInner9.mth1();
	public static String CLOG_RESUME = AdsStrTableInner9.mth2();
	public static String CLOG_BACKGROUND = AdsStrTableInner9.mth3();

	
	
	

	/**
	 * The fields whose names start with ADS_URL are separate pieces of text, and this class does
	 * not join them. Their order and their separators within a request are set wherever they are
	 * concatenated.
	 */
	public static String ADS_URL_SPLIT_AND_PKG_EQ = AdsStrTableInner9.mth4();

	
	
	
	public static String ADS_URL_AND_MSTATUS_EQ = AdsStrTableInner9.mth5();

	public static String ADS_URL_CALL_Q_APPKEY_EQ = AdsStrTableInner9.mth6();
	public static String ADS_URL_CALL_Q_BOMDA_ID_EQ = AdsStrTableInner9.mth7();
	public static String ADS_URL_CALL_ADD_sdk_ver_EQ = AdsStrTableInner9.mth8();
	public static String ADS_URL_CALL_ADD_pdtid_EQ = AdsStrTableInner9.mth9();
	public static String ADS_URL_CALL_Q_S_TOKEN_EQ = AdsStrTableInner10.mth0();
	public static String ADS_URL_CALL_ADD_adt_EQ = AdsStrTableInner10.mth1();
	public static String ADS_URL_CALL_ADD_aff_info_EQ = AdsStrTableInner10.mth2();

	

	public static String ADS_MAP_KEY_NAME___android_id = AdsStrTableInner10.mth3();
	
	
	public static String ADS_MAP_KEY_NAME___location = AdsStrTableInner10.mth4();

	
	public static String ADS_MAP_KEY_NAME___config_ver = AdsStrTableInner10.mth5();

	public static String ADS_MAP_KEY_NAME___ads =  AdsStrTableInner10.mth6();
	public static String ADS_MAP_KEY_NAME___load_time = AdsStrTableInner10.mth7();



	
	


	public static String ADS_MAP_KEY_NAME_LOAD = AdsStrTableInner10.mth8();
	public static String ADS_MAP_KEY_NAME_LOADOK = AdsStrTableInner10.mth9();
	public static String ADS_MAP_KEY_NAME_LOADNOK = AdsStrTableInner11.mth0();

	public static String ADS_KEY_NAME__NEW_IL_ISREADY = AdsStrTableInner11.mth1();
	public static String ADS_KEY_NAME__NEW_IL_SHOW_RES = AdsStrTableInner11.mth2();
	public static String ADS_KEY_NAME__NEW_IL_SHOW = AdsStrTableInner11.mth3();
	public static String ADS_KEY_NAME__NEW_IL_SHOWOK = AdsStrTableInner11.mth4();
	public static String ADS_KEY_NAME__NEW_IL_SHOWNOK = AdsStrTableInner11.mth5();
	public static String ADS_KEY_NAME__NEW_IL_CLICK = AdsStrTableInner11.mth6();
	public static String ADS_KEY_NAME__NEW_IL_CLOSE = AdsStrTableInner11.mth7();

	public static String ADS_KEY_NAME__NEW_RDA_ISREADY = AdsStrTableInner11.mth8();
	public static String ADS_KEY_NAME__NEW_RDA_SHOW = AdsStrTableInner11.mth9();
	public static String ADS_KEY_NAME__NEW_RDA_SHOW_RES = AdsStrTableInner12.mth0();
	public static String ADS_KEY_NAME__NEW_RDA_SHOW_SKIP =  AdsStrTableInner12.mth1();
	public static String ADS_KEY_NAME__NEW_RDA_SHOWOK =  AdsStrTableInner12.mth2();
	public static String ADS_KEY_NAME__NEW_RDA_SHOWNOK = AdsStrTableInner12.mth3();
	public static String ADS_KEY_NAME__NEW_RDA_CLICK =  AdsStrTableInner12.mth4();
	public static String ADS_KEY_NAME__NEW_RDA_CLOSE =  AdsStrTableInner12.mth5();

	public static String ADS_KEY_NAME__NEW_RDA_REWARDOK = AdsStrTableInner12.mth6();
	public static String ADS_KEY_NAME__NEW_RDA_REWARDNOK = AdsStrTableInner12.mth7();




	public static String ADS_MAP_KEY_NAME___ad_id = AdsStrTableInner12.mth8();
	public static String ADS_MAP_KEY_NAME___ad_status = AdsStrTableInner12.mth9();

	public static String ADS_MAP_KEY_NAME___aff_info = AdsStrTableInner13.mth0();
	public static String ADS_MAP_KEY_NAME___req_id = AdsStrTableInner13.mth1();
	public static String ADS_MAP_KEY_NAME___aff_ready = AdsStrTableInner13.mth2();

	public static String ADS_MAP_KEY_NAME___res_type = AdsStrTableInner13.mth3();
	public static String ADS_MAP_KEY_NAME___ad_type = AdsStrTableInner13.mth4();
	public static String ADS_MAP_KEY_NAME_interstitial =  AdsStrTableInner13.mth5();
	public static String ADS_MAP_KEY_NAME_rewarded =  AdsStrTableInner13.mth6();

	
	
	
	public static String ADS_CFG_KEY_NAME_load_study = AdsStrTableInner13.mth7();
	public static String ADS_CFG_KEY_NAME_cs_close = AdsStrTableInner13.mth8();
	public static String ADS_CFG_KEY_NAME_only_wifi =  AdsStrTableInner13.mth9();
	public static String ADS_CFG_KEY_NAME_delay_show = AdsStrTableInner14.mth0();
	public static String ADS_CFG_KEY_NAME_show_ad_daily_times = AdsStrTableInner14.mth1();
	public static String ADS_CFG_KEY_NAME_show_order = AdsStrTableInner14.mth2();
	public static String ADS_CFG_KEY_NAME_min_reward_time = AdsStrTableInner14.mth3();
	public static String ADS_CFG_KEY_NAME_init_number = AdsStrTableInner14.mth4();
	public static String ADS_CFG_KEY_NAME_show_ad =  AdsStrTableInner14.mth5();

	public static String ADS_CFG_KEY_NAME_affs =  AdsStrTableInner14.mth6();
	public static String ADS_CFG_KEY_NAME_aff_name =  AdsStrTableInner14.mth7();
	public static String ADS_CFG_KEY_NAME_aff_key =  AdsStrTableInner14.mth8();
	public static String ADS_CFG_KEY_NAME_app_key =  AdsStrTableInner14.mth9();
	public static String ADS_CFG_KEY_NAME_ad_unit_id =  AdsStrTableInner15.mth0();
	public static String ADS_CFG_KEY_NAME_app_id =  AdsStrTableInner15.mth1();
	public static String ADS_CFG_KEY_NAME_zone_id =  AdsStrTableInner15.mth2();
	public static String ADS_CFG_KEY_NAME_reward_id =  AdsStrTableInner15.mth3();

	public static String ADS_CFG_KEY_NAME_placement_id = AdsStrTableInner15.mth4();
	public static String ADS_CFG_KEY_NAME_vungle_ids =  AdsStrTableInner15.mth5();
	
	

	
	public static String	ADS_CFG_KEY_NAME_app_sign =  AdsStrTableInner15.mth6();
	public static String	ADS_CFG_KEY_NAME_aff_ttl =  AdsStrTableInner15.mth7();
	public static String	ADS_CFG_KEY_NAME_api_key =  AdsStrTableInner15.mth8();
	
	public static String	ADS_CFG_KEY_NAME_spot_id =  AdsStrTableInner15.mth9();  
	
	public static String	ADS_CFG_KEY_NAME_media_id =  AdsStrTableInner16.mth0();
	public static String	ADS_CFG_KEY_NAME_publisher_id =   AdsStrTableInner16.mth1();
	public static String	ADS_CFG_KEY_NAME_adcolony_ids =   AdsStrTableInner16.mth2();  
	
	
	public static String	ADS_CFG_KEY_NAME_sdk_key =  AdsStrTableInner16.mth3();
	public static String	ADS_CFG_KEY_NAME_client_id =  AdsStrTableInner16.mth4();
	public static String	ADS_CFG_KEY_NAME_space_id =   AdsStrTableInner16.mth5();
	
	public static String	ADS_CFG_KEY_NAME_location =   AdsStrTableInner16.mth6(); 

	public static String	ADS_CFG_KEY_NAME_slot_id =   AdsStrTableInner16.mth7();
	
	public static String	ADS_CFG_KEY_NAME_unit_id =   AdsStrTableInner16.mth8(); 
	
	
	public static String	ADS_CFG_KEY_NAME_open_i_b =   AdsStrTableInner16.mth9(); 
	public static String	ADS_CFG_KEY_NAME_init_level =   AdsStrTableInner17.mth0(); 
	
	public static String	ADS_CFG_KEY_NAME_exclude_id =   AdsStrTableInner17.mth1(); 
	public static String	ADS_CFG_KEY_NAME_r_t =   AdsStrTableInner17.mth2(); 
	public static String	ADS_CFG_KEY_NAME_interval_time =  AdsStrTableInner17.mth3(); 
	public static String	ADS_CFG_KEY_NAME_layout =  AdsStrTableInner17.mth4(); 
	public static String	ADS_CFG_KEY_NAME_more_list =  AdsStrTableInner17.mth5(); 
	public static String	ADS_CFG_KEY_NAME_tag_name =  AdsStrTableInner17.mth6(); 
	public static String	ADS_CFG_KEY_NAME_url =  AdsStrTableInner17.mth7(); 
	public static String	ADS_CFG_KEY_NAME_bidder_type =  AdsStrTableInner17.mth8(); 
	public static String	ADS_CFG_KEY_NAME_check_bomda_app_id =  AdsStrTableInner17.mth9(); 
	
	

	public static String	ADS_CFG_KEY_NAME_inner_ads_resource =  AdsStrTableInner18.mth0(); 
	
	public static String	ADS_CFG_KEY_NAME_icon_ads_list =  AdsStrTableInner18.mth1(); 
	
	public static String	ADS_CFG_KEY_NAME_id =  AdsStrTableInner18.mth2(); 
	public static String	ADS_CFG_KEY_NAME_source =  AdsStrTableInner18.mth3(); 
	public static String	ADS_CFG_KEY_NAME_source_size =  AdsStrTableInner18.mth4(); 
	public static String	ADS_CFG_KEY_NAME_source_md5 =  AdsStrTableInner18.mth5(); 
	public static String	ADS_CFG_KEY_NAME_button =  AdsStrTableInner18.mth6(); 
	
	public static String	ADS_CFG_KEY_NAME_button_words =  AdsStrTableInner18.mth7(); 
	public static String	ADS_CFG_KEY_NAME_button_size =  AdsStrTableInner18.mth8(); 
	public static String	ADS_CFG_KEY_NAME_button_md5 =  AdsStrTableInner18.mth9(); 
	public static String	ADS_CFG_KEY_NAME_title =  AdsStrTableInner19.mth0(); 
	
	public static String	ADS_CFG_KEY_NAME_package_name =  AdsStrTableInner19.mth1(); 
	public static String	ADS_CFG_KEY_NAME_market_url =  AdsStrTableInner19.mth2(); 
	public static String	ADS_CFG_KEY_NAME_c_type =  AdsStrTableInner19.mth3(); 
	public static String	ADS_CFG_KEY_NAME_weight =  AdsStrTableInner19.mth4(); 
	public static String	ADS_CFG_KEY_NAME_open_type =  AdsStrTableInner19.mth5(); 
	public static String	ADS_CFG_KEY_NAME_tracking_url =  AdsStrTableInner19.mth6(); 
	public static String	ADS_CFG_KEY_NAME_click_callback =  AdsStrTableInner19.mth7(); 
	public static String	ADS_CFG_KEY_NAME_show_callback =  AdsStrTableInner19.mth8(); 
	public static String	ADS_CFG_KEY_NAME_rewarded_video =  AdsStrTableInner19.mth9(); 
	
	
	
	public static String	ADS_CFG_KEY_NAME_ads_config =  AdsStrTableInner20.mth0(); 
	public static String	ADS_CFG_KEY_NAME_banner =  AdsStrTableInner20.mth1(); 
	public static String	ADS_CFG_KEY_NAME_rectangle =  AdsStrTableInner20.mth2(); 
	public static String	ADS_CFG_KEY_NAME_delay_loading =  AdsStrTableInner20.mth3(); 
	public static String	ADS_CFG_KEY_NAME_icon_ads =  AdsStrTableInner20.mth4(); 
	public static String	ADS_CFG_KEY_NAME_retry_times =  AdsStrTableInner20.mth5();
	public static String	ADS_CFG_KEY_NAME_times = AdsStrTableInner20.mth6() ;
	public static String	ADS_CFG_KEY_NAME_limit =  AdsStrTableInner20.mth7();
	/**
	 * close_pos is index 208, read from AdsStrTableInner20.mth8, and it is the last value taken. A
	 * field appended after it continues the sequence at AdsStrTableInner20.mth9.
	 */
	public static String	ADS_CFG_KEY_NAME_close_pos =  AdsStrTableInner20.mth8();

}
