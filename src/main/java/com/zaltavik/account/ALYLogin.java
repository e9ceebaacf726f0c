/*
 * Static login entry points that, when ALYSDKConstant.debugLog is set, log their inputs and then
 * hand them to the LoginManager singleton. Overloads taking a Context are deprecated and only
 * forward to the Context-free versions. The two huaWeiLogin variants check four required strings,
 * pack the values into a JSON object, Base64-encode it and route it through commonLogin under
 * LazyStringCache.huaweiLoginType, with gsId as the player id. Twitter data goes as a JSON string
 * through alternateLogin, while the other logins pass their arguments straight through.
 */
package com.zaltavik.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ALYLogin {
    @Deprecated
    public static void guestLogin(Context context, String playerId){
        // The Context is ignored; only playerId is forwarded.
        guestLogin(playerId);
    }

    /**
     * 应用游客登录
     * @param playerId 游客ID
     */
    public static void guestLogin(String playerId){
        // Inputs are logged only while the global debug flag is on; the login call below runs
        // either way.
        if(ALYSDKConstant.debugLog) {
            AlyLog.info("===> guestLogin playerId:" + playerId);
        }
        LoginManager.getInstance().guestLogin(playerId);
    }

    /**
     * 其他登录（如华为登录）
     * @param type 登录类型
     * @param playerId 账号id
     * @param openToken 登录凭证
     */
    public static void commonLogin(String type, String playerId, String openToken) {
        if(ALYSDKConstant.debugLog) {
            AlyLog.info("===> commonLogin type:" + type);
            AlyLog.info("===> commonLogin playerId:" + playerId);
            // A non-empty token prints as ***, while a null or empty one prints as is, so the log
            // still shows whether a token was supplied.
            AlyLog.info("===> commonLogin openToken:" + (TextUtils.isEmpty(openToken) ? openToken : "***"));
        }
        LoginManager.getInstance().commonLogin(type, playerId, openToken);
    }

    /**
     * Same validation as huaWeiLogin, but the JSON holds only appId, cpId and openId, with the
     * auth flag set to 0; gsId is not put in the JSON and instead becomes the playerId given to
     * commonLogin.
     */
    public static void huaWeiLoginNonAuth(String appId, String cpId, String gsId, String openId) {
        String extra;
        try {
            // Checks run in parameter order, and the first null or empty value logs an error and
            // returns, so no login request is made.
            if (TextUtils.isEmpty(appId)) {
                AlyLog.error("huaWeiLogin failed, appId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(cpId)) {
                AlyLog.error("huaWeiLogin failed, cpId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(gsId)) {
                AlyLog.error("huaWeiLogin failed, gameServerId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(openId)) {
                AlyLog.error("huaWeiLogin failed, playerId can't be null or empty.");
                return;
            }

            JSONObject extraJson = new JSONObject();
            extraJson.put(LazyStringCache.huaweiAppIdKey, appId);
            extraJson.put(LazyStringCache.huaweiCpIdKey, cpId);
            extraJson.put(LazyStringCache.huaweiOpenIdKey, openId);
            extraJson.put(LazyStringCache.huaweiAuthFlagKey, 0);

            // getBytes uses the platform default charset, which is UTF-8 on Android, and
            // Base64.DEFAULT wraps the output with line breaks.
            extra = Base64.encodeToString(extraJson.toString().getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            AlyLog.error("huaWeiLogin failed, exception:" + e);
            e.printStackTrace();
            return;
        }
        // Called outside the try, so exceptions from commonLogin or LoginManager are not caught
        // here.
        commonLogin(LazyStringCache.huaweiLoginType, gsId, extra);
    }

    /**
     * 华为账号登录
     * @param appId 华为appId
     * @param cpId 华为cpId
     * @param gsId 游戏服务器id
     * @param openId 玩家id
     */
    public static void huaWeiLogin(String appId, String cpId, String gsId, String openId, String openSign, String ts, String openKey, String playerId) {
        String extra;
        try {
            if (TextUtils.isEmpty(appId)) {
                AlyLog.error("huaWeiLogin failed, appId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(cpId)) {
                AlyLog.error("huaWeiLogin failed, cpId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(gsId)) {
                AlyLog.error("huaWeiLogin failed, gameServerId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(openId)) {
                AlyLog.error("huaWeiLogin failed, playerId can't be null or empty.");
                return;
            }
            // The four optional values fall back to empty strings so that each key is present in
            // the JSON; org.json drops a key whose value is null.
            if (openSign == null) {openSign = "";}
            if (ts == null) {ts = "";}
            if (openKey == null) {openKey = "";}
            if (playerId == null) {playerId = "";}

            JSONObject extraJson = new JSONObject();
            extraJson.put(LazyStringCache.huaweiAppIdKey, appId);
            extraJson.put(LazyStringCache.huaweiCpIdKey, cpId);
            extraJson.put(LazyStringCache.huaweiOpenIdKey, openId);
            extraJson.put(LazyStringCache.huaweiOpenKeyKey, openKey);
            extraJson.put(LazyStringCache.huaweiTsKey, ts);
            extraJson.put(LazyStringCache.huaweiOpenSignKey, openSign);
            extraJson.put(LazyStringCache.huaweiPlayerIdKey, playerId);
            // Flag 1 marks this signed variant; huaWeiLoginNonAuth sends 0.
            extraJson.put(LazyStringCache.huaweiAuthFlagKey, 1);

            extra = Base64.encodeToString(extraJson.toString().getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            AlyLog.error("huaWeiLogin failed, exception:" + e);
            e.printStackTrace();
            return;
        }
        commonLogin(LazyStringCache.huaweiLoginType, gsId, extra);
    }

    @Deprecated
    public static void facebookLogin(Context context, String playerId, String fbToken, String fbTokenType){
        // The Context is ignored, and the other three arguments are forwarded.
        facebookLogin(playerId, fbToken, fbTokenType);
    }

    /**
     * Facebook登录
     * @param playerId 应用角色ID
     * @param fbToken Facebook openId
     * @param fbTokenType Facebook openToken
     */
    public static void facebookLogin(String playerId, String fbToken, String fbTokenType){
        if(ALYSDKConstant.debugLog) {
            // Only fbTokenType is masked, and only when it is non-empty; playerId and fbToken
            // appear as given.
            AlyLog.info("===> facebookLogin playerId:" + playerId + ", openId:" + fbToken + ", openToken:" + (TextUtils.isEmpty(fbTokenType) ? fbTokenType : "***"));
        }
        LoginManager.getInstance().facebookLogin(playerId, fbToken, fbTokenType);
    }

    @Deprecated
    public static void twitterLogin(Context context, String playerId, long id, String userName, String authToken) {
        twitterLogin(playerId, id, userName, authToken);
    }

    /**
     * Twitter登录
     * @param playerId 游戏角色ID
     * @param id twitter用户id
     * @param userName twitter用户名
     * @param authToken twitter授权令牌
     */
    public static void twitterLogin(String playerId, long id, String userName, String authToken) {
        if(ALYSDKConstant.debugLog) {
            AlyLog.info("===> twitterLogin playerId:" + playerId + ", twitterId:" + id + ", twitterUserName:" + userName + ", twitterAuthToken:" + (TextUtils.isEmpty(authToken) ? authToken : "***"));
        }

        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is swallowed and the object sent to alternateLogin may lack
        // some keys, or be "{}".
        try{
            // The id is stored as a long, so it serialises as a JSON number rather than a string;
            // a null userName or authToken removes its key.
            jsonObject.put(LazyStringCache.twitterIdKey, id);
            jsonObject.put(LazyStringCache.twitterUserNameKey, userName);
            jsonObject.put(LazyStringCache.twitterAuthTokenKey, authToken);
        }catch (JSONException e){

        }
        // The Twitter fields go through the generic alternateLogin channel as a plain JSON string, not
        // Base64-encoded as in the Huawei logins.
        LoginManager.getInstance().alternateLogin(playerId, jsonObject.toString());
    }

    @Deprecated
    public static void portalLogin(Context context, String playerId, String portalId){
        // The Context is ignored; playerId and portalId are forwarded.
        portalLogin(playerId, portalId);
    }

    /**
     * Portal账号登录
     * @param playerId 应用角色ID
     * @param portalId Portal账号ID
     */
    public static void portalLogin(String playerId, String portalId){
        if(ALYSDKConstant.debugLog) {
            AlyLog.info("===> portalLogin playerId:" + playerId + " portalId:" + portalId);
        }
        // No validation happens here; null or empty ids reach LoginManager unchanged.
        LoginManager.getInstance().portalLogin(playerId, portalId);
    }
}
