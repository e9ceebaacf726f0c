/*
 * Runs once per process before any activity, on top of the multidex base setup. It calls
 * download.s, then initialises the analytics SDK with the product and channel ids. It gives the
 * attribution SDK that SDK's open id as customer id, with IMEI and Android ID collection off, and
 * last starts the tracking SDK with its keys, host and channel.
 */
package beldedor.fishing.free.buyu;

import android.support.multidex.MultiDexApplication;

import com.zaltavik.sdk.ALYAnalysis;
import com.appsflyer.AppsFlyerLib;
import com.xhance.sdk.XhanceSdk;

import d.q.d.j.a.i.download;

//多dex必要继承
public class MainApplication extends MultiDexApplication {


    //CHANNELID
    public static final String CHANNEL_ID = "32400";
    /**
     * Passed with CHANNEL_ID to the analytics init; the channel id also goes to the tracking SDK.
     */
    public static final String PRODUCT_ID = "YOUR_PRODUCT_ID";
    // 谷歌支付密钥
    public static final String GooglePublickKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3TjZUpW1/D28APu4H61Ffaj3q2LrSGcwcHEs7TkAVqXN/JJXk9LncUv8C8kFlJw1XEPj1LboNLxA67x7kjGMEdB9R1jPsQBcd5kcd/QF1I+wzPQGsGK6/X+q5CqYdkTvk+8S3E7Xfjm1UTLihjshIB8gsJ1gWusOv2pAWi8O8+Q71tRIKPrXfqoZQS3AI8AiMF4KpYp6tKPZuy6Wgch3kkO1XMf/w+my6aJ5dc1pyzeO+X8NU6ueHKa4eGESbwLdXfbK8/r3B5Ic8X/IVjQeytWbukQKxGoA1CGzKthLPbDTvADE3aR9odigcYcRQkkBd9dAXyELjPHW76LDn+ZkyQIDAQAB";
   // Xhance SDK 公钥
    public static final String XhanceSdkPubKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMgcSy6Q0QAnrv2Cpb706Z4/hWW1iwi8J/xLM4wqtOy5biEzVYFFcHS+HgyNlY7JIs4IxsctRYRqIDuMI46lOk0CAwEAAQ==";
    public static final String XhanceSdkDevKey = "YOUR_XHANCE_DEV_KEY";
   //Xhance分析追蹤SDK
    public static final String XhanceSdkTrackHost = "https://adv-track.xhance.io";

    static final String TAG = "Fabric";

    @Override
    public void onCreate() {
        super.onCreate();

        download.s(this);

        //初始化，数据分析SDK
        ALYAnalysis.init(this, MainApplication.PRODUCT_ID, MainApplication.CHANNEL_ID);

        //设置客户关联的ID
        AppsFlyerLib.getInstance().setCustomerUserId(ALYAnalysis.getOpenId(this));
        //不收集IMEI
        AppsFlyerLib.getInstance().setCollectIMEI(false);
        //不收集安卓ID
        AppsFlyerLib.getInstance().setCollectAndroidID(false);

        //Xhance SDK 初始化
        XhanceSdk.initSdk(this, XhanceSdkDevKey, XhanceSdkPubKey, XhanceSdkTrackHost,CHANNEL_ID);


    }

}
