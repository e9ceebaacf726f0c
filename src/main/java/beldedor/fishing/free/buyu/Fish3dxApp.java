/*
 * Keeps app-wide static state for the Unity game: the current activity, the name of the Unity
 * object that receives messages, and a Properties store whose keys are "module:key". Init saves
 * the activity and object name, then reads the asset "fish3dx.cfg" line by line, stores each
 * attribute of each element through SetModuleKeyValue, and finally reads "midas:envstr" into
 * midas_envstr. The asset loaders reach the assets through sCurrentActivity, so Init must store
 * the activity before it loads. SendToUnity and SendToUnityViaJson forward strings to
 * UnityPlayer.UnitySendMessage, aimed at whatever object name Init stored. Destroy sets both
 * references to null.
 */
package beldedor.fishing.free.buyu;

import android.content.Context;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.InvalidPropertiesFormatException;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

final public class Fish3dxApp {
    /**
     * Every Debug* method checks this constant, so setting it to false turns off all of this
     * class's debug output.
     */
    final public static boolean doTheseDebugOnly = true;
    final public static String STR_LOG_TAG = "fish3dx@YYYY@";
    
    final public static void DebugLog(String logInfo) {
        if (Fish3dxApp.doTheseDebugOnly) {
	        Log.d(STR_LOG_TAG, logInfo);
        }
    }
    /**
     * Puts the local time from GetNowStr in front of each message, in "yyyy-MM-dd HH:mm:ss" form.
     */
    final public static void DebugLogAutoTag(String logInfo) {
        if (Fish3dxApp.doTheseDebugOnly) {
	        Log.d(STR_LOG_TAG, GetNowStr() + " " + logInfo);
        }//最后由LogCat设置最后完成的格式，这里只加一个时间，使日志更精确实用。
    }
    final public static void DebugLogWithTag(String tag, String logInfo) {
        if (Fish3dxApp.doTheseDebugOnly) {
	        Log.d(tag, logInfo);
        }
    }
    //==============
    private static final Properties s_props = new Properties();
    public static MainActivity sCurrentActivity;
    public static String sGameObject = "";
    public static String midas_envstr = "";

    public static String GetNowStr() {
	    // Locale.US keeps the digits and separators in ASCII whatever the device locale is.
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    	Date curDate = new Date(System.currentTimeMillis());//获取当前时间
    	String nowStr = formatter.format(curDate);
    	return nowStr;
    }
    public static String GetTagStr() {
    	return STR_LOG_TAG + GetNowStr();
    }
    /**
     * Returns the full printed stack trace as one string, so it can go into a single log call.
     */
    public static final String GetStackTraceString(Throwable tr) {
    	StringWriter sw = new StringWriter();
    	PrintWriter pw = new PrintWriter(sw, true);
	    tr.printStackTrace(pw);
	    return sw.getBuffer().toString();
    }
    /**
     * Returns the installed versionName. On any exception, such as a package lookup failure, it
     * logs the error and returns "".
     */
    public static String GetAppVersionInfo(Context context){     
	    try {     
	    	String pkName = context.getPackageName();     
	    	return context.getPackageManager().getPackageInfo(pkName, 0).versionName;
	    } catch (Exception e) {     
	    	Fish3dxApp.DebugLogAutoTag("Exception@Fish3dxApp.GetAppVersionInfo(): " + e.toString());
	    }     
	    return "";     
	}
    /**
     * The target is sGameObject, so this method sends to the object given to Init. Exceptions are
     * logged and never reach the caller.
     */
    public static void SendToUnity(String strFunName, String strMsg) {
        try {
        	DebugLogAutoTag("@Fish3dxApp.SendToUnity() : " + "receiverName=" + strFunName + ", strMsg=" + strMsg);
            UnityPlayer.UnitySendMessage(sGameObject, strFunName, strMsg);
    	}
        catch (Exception exception) {
        	DebugLogAutoTag("@Fish3dxApp.SendToUnity() : " + "Exception ex.getMessage() =  " + exception.getMessage());
        	exception.printStackTrace();
        }
    }
    /**
     * Converts the JSON to a string and hands it to SendToUnity, so one call writes two debug
     * lines.
     */
    public static void SendToUnityViaJson(String strFunName, JSONObject jsonObj) {
        try {
        	String msgInJson = jsonObj.toString();
        	DebugLogAutoTag("@Fish3dxApp.SendToUnityViaJson() : " + "receiverName=" + strFunName + ", jsonMsg=" + msgInJson);
            SendToUnity(strFunName, msgInJson);
    	}
        catch (Exception exception) {
        	DebugLogAutoTag("@Fish3dxApp.SendToUnityViaJson() : " + "Exception ex.getMessage() =  " + exception.getMessage());
        	exception.printStackTrace();
        }
    }
    //======
    final public static void SetModuleKeyValue(String module, String key, String defVal) {
    	String コロン = ":";
    	s_props.setProperty(module + コロン + key, defVal);
    }
    /**
     * Returns null when the key has no entry.
     */
    final public static String GetModuleKeyValue(String module, String key) {
    	String コロン = ":";
    	String defVal = null;
    	return s_props.getProperty(module + コロン + key, defVal);
    }
    final public static String GetModuleKeyValueWithDefault(String module, String key, String defVal) {
    	String コロン = ":";
    	return s_props.getProperty(module + コロン + key, defVal);
    }

    /**
     * The activity has to be stored before LoadConfigFromAssetCfg runs, because that method opens
     * the asset through it. If the config has no "midas:envstr" entry, midas_envstr becomes
     * "test".
     */
    public static void Init(MainActivity cur, String curGO) {
	    Fish3dxApp.DebugLogAutoTag("-----beg-----Fish3dxApp.Init()-----enter-----");
	    sCurrentActivity = cur;
	    sGameObject = curGO;
	    String cfgPath = "fish3dx.cfg";
	    LoadConfigFromAssetCfg(cfgPath);
	    midas_envstr = GetModuleKeyValueWithDefault("midas", "envstr", "test");
	    Fish3dxApp.DebugLogAutoTag("midas_envstr=" + midas_envstr);
	    Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxApp.Init()-----leave-----");
	}
	public static void Destroy() {
	    Fish3dxApp.DebugLogAutoTag("-----beg-----Fish3dxApp.Destroy()-----enter-----");
	    sCurrentActivity = null;
	    sGameObject = null;
	    Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxApp.Destroy()-----leave-----");
	}
	
	/*
	 * 保存配置到文件
	 */
	final public static void SaveConfigToXml(String strFileName) {
	    // Writes three fixed entries to the fixed path "/devtest/fish3dx.xml" in the plain
	    // key=value format of Properties.store. Every failure is only logged.
	    Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxApp.SaveConfigToXml()-----enter-----");
	    try {
	    	Properties props = new Properties();
	    	props.put("msdk", "x.x.xa");
	    	props.put("midas:ver", "x.x.x.x");
	    	props.put("midas:env", "devtest");
	     
	    	// try-with-resources closes the stream even when store throws.
	    	try (FileOutputStream out = new FileOutputStream("/devtest/fish3dx.xml")) {
	    		props.store(out, "Properties : fish3dx storing data");
	    	}
	    } catch (InvalidPropertiesFormatException e) {
	      Fish3dxApp.DebugLogAutoTag("@Fish3dxApp.SaveConfigToXml() : error occurred, getStackTrace() = "
	    		  + Fish3dxApp.GetStackTraceString(e));
	    } catch (IOException e) {
	      Fish3dxApp.DebugLogAutoTag("@Fish3dxApp.SaveConfigToXml() : error occurred, getStackTrace() = "
	    		  + Fish3dxApp.GetStackTraceString(e));
	    } catch (NullPointerException e) {
		    Fish3dxApp.DebugLogAutoTag("@Fish3dxApp.SaveConfigToXml() : error occurred, getStackTrace() = "
		    		 + Fish3dxApp.GetStackTraceString(e));
		}
	    Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxApp.SaveConfigToXml()-----leave-----");
	}

	/**
	 * Merges key=value lines from an asset into s_props, and a key already present is overwritten.
	 * Properties.load(InputStream) reads the bytes as ISO 8859-1. Init must have set
	 * sCurrentActivity first.
	 */
	final public static void LoadConfigFromAssetIni(String strFileName) {
	    Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxApp.LoadConfigFromAssetIni()-----enter-----");
	    try {
	    	InputStream is = sCurrentActivity.getApplicationContext().getAssets().open(strFileName);

	    	InputStreamReader isr = new InputStreamReader(is, "UTF-8");
	    	BufferedReader br = new BufferedReader(isr);
	    	
	    	s_props.load(is);
	    	
	    	br.close();
	    	isr.close();
	    	is.close();
	    } catch (FileNotFoundException e1) {
	      Fish3dxApp.DebugLogAutoTag("@Fish3dxApp.LoadConfigFromAssetIni() : error occurred, getStackTrace() = "
	    		  + Fish3dxApp.GetStackTraceString(e1));
	    } catch (IOException e) {
	      Fish3dxApp.DebugLogAutoTag("@Fish3dxApp.LoadConfigFromAssetIni() : error occurred, getStackTrace() = "
	    		  + Fish3dxApp.GetStackTraceString(e));
	    }
	    Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxApp.LoadConfigFromAssetIni()-----leave-----");
	}
	
	/**
	 * Loads a one-level XML-like asset in which each child of <fish3dx> is a self-closing element
	 * on a single line. For example, <midas envstr="test" ver="1"/> becomes "midas:envstr"="test"
	 * and "midas:ver"="1". Entries stored before the loop stops stay in s_props.
	 */
	final public static void LoadConfigFromAssetCfg(String strFileName) {
	    Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxApp.LoadConfigFromXml()-----enter-----");
	    try {
	    	InputStream is = sCurrentActivity.getApplicationContext().getAssets().open(strFileName);
	    	InputStreamReader isr = new InputStreamReader(is, "UTF-8");
	    	BufferedReader br = new BufferedReader(isr);
	    	// The load is logged as a success only when all five flags below end up true.
	    	boolean fEndOfFileReached = false;
	    	boolean fXmlDocumentOnelevelElementFound = false;
	    	boolean fXmlDocumentOnelevelElementEnded = false;
	    	boolean fXmlDocumentOnelevelElementFoundAsRoot = false;
	    	boolean fXmlDocumentOnelevelElementEndedOfRoot = false;
	    	for (;;) {
	    		String lineData = br.readLine();//开始逐行读取
	    		if (lineData == null) {
	    			fEndOfFileReached = true;
	    			break;
	    		}
	    		Fish3dxApp.DebugLogAutoTag("line=" + lineData);
	    	    lineData = lineData.trim();
	    	    // This length is measured before the BOM is stripped, and it is only used in the
	    	    // comment check below.
	    	    int nDataLength = lineData.length();
	    	    //去除UTF-8+BOM/UTF5023E转换成Unicode后带有的5023E
	    		if (lineData != null && lineData.length() > 0) {
		    		int nNumCh = lineData.charAt(0);
		    		// 65279 is U+FEFF, the byte-order mark. Only one leading mark is removed.
		    		if (nNumCh == 65279) {
		    			lineData = lineData.substring(1);//只去除一个BOM字节。
		    		}
	    		}
	    	    //= = = = = =//
	    		if (lineData == null) {
	    			continue;
	    		}
	    		if (lineData.length() <= 0) {
	    			continue;
	    		}
	    		// The first trimmed line not wrapped in < and > ends the parse.
	    		if (lineData.startsWith("<") && lineData.endsWith(">")) {
	    		}
	    		else {//不是标签行，停止读取
	    			break;
	    		}
	    	    //= = = = = =//
	    		if ((nDataLength >= 7) && (lineData.startsWith("<!--") && lineData.endsWith("-->"))) {
	    			continue;//是注释，跳过
	    		}
	    		else if (lineData.equals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")) {
	    			continue;
	    		}
	    		// The root must be exactly "<fish3dx>", with no attributes.
	    		if (lineData.equals("<fish3dx>")) {
	    			fXmlDocumentOnelevelElementFound = true;
	    			fXmlDocumentOnelevelElementFoundAsRoot = true;
	    			continue;
	    		}
	    		else if (lineData.equals("</fish3dx>")) {
	    			if (lineData.compareTo("") != 0) {
	    			}
	    			fXmlDocumentOnelevelElementEnded = true;
	    			fXmlDocumentOnelevelElementEndedOfRoot = true;
	    			continue;
	    		}
	    		else if (lineData.startsWith("</") && lineData.endsWith(">")) {
	    			continue;
	    		}
	    		//必须是，且只能是一级节点<fish3dx>下的子节点，因为是配置文件，所以，这里的需求总是较为特殊的。
	    		if (fXmlDocumentOnelevelElementFound == false) {
	    			fXmlDocumentOnelevelElementFoundAsRoot = false;
	    			break;
	    		}
	    		// A tag line after </fish3dx> stops the loop before end of file is reached, so the
	    		// load is logged as an error.
	    		if (fXmlDocumentOnelevelElementEndedOfRoot) {
	    			break;
	    		}
	    		//parse data
	    	    String dataName = "";
	    	    String dataValue = "";
	    	    final String regexAttributeName = "[a-zA-Z]\\w*+";//attribute name
	    	    final String regExAttributeValue = "\"([^\"]*)\"";//attribute value
	    	    final String regExAtLineLast = "\\s*";
	    	    // Group 1 is the element name: a letter, then word characters. Group 2 is the
	    	    // whole run of attributes, and the line must end in "/>". For example, <midas
	    	    // envstr="test" /> gives "midas" and ` envstr="test" `.
	    	    final String regEx = "^<([a-zA-Z]\\w*+)((?:\\s+(?:[a-zA-Z]\\w*+)(?:=\"(?:[^\"]*)\")?\\s*)*)/>$";
	    	    Pattern pattern;
	    	    Matcher matcher;
	    	    pattern = Pattern.compile(regEx);
	    	    matcher = pattern.matcher(lineData);
	    	    boolean find = matcher.matches();
	    	    if (find) {
	    	    	int nGroupCount = matcher.groupCount();
	    	    	if (nGroupCount >= 2) {
	    	    		dataName = matcher.group(1);
	    	    		dataValue = matcher.group(2);
	    	    		dataValue = dataValue.trim();
	    	    		// An element with no attributes, such as <midas/>, adds no entries.
	    	    		if ((dataValue == null) || (dataValue.length() <= 0)) {
	    	    			continue;
	    	    		}
	    	    		// Each find() matches one attribute. Group 1 is its name, and group 2 is
	    	    		// the text inside the quotes, or null when no value is given.
	    	    		String regex = "(?:" + regExAtLineLast + "(" + regexAttributeName + ")(?:=" + regExAttributeValue + ")?" + regExAtLineLast + ")";
	    	    		pattern = Pattern.compile(regex);
	    	    		matcher = pattern.matcher(dataValue);
		    	    	while (matcher.find()) {
		    	    		nGroupCount = matcher.groupCount();
			    	    	if (nGroupCount >= 1) {//keyValue
			    	    		String keyName = matcher.group(1);
			    	    		dataValue = matcher.group(2);
			    	    		// A bare attribute is stored as the text "null". For example,
			    	    		// <midas debug/> stores "midas:debug"="null", and
			    	    		// GetModuleKeyValue then returns "null", not null.
			    	    		if (dataValue == null) {
			    	    			dataValue = "null";
			    	    		}
			    	    		SetModuleKeyValue(dataName, keyName, dataValue);
			    	    	}
		    	    	}
	    	    	}
	    		}
	    	    else {
	    	    	// A tag line that is not a single-line self-closing element stops the reading.
	    	    	break;
	    	    }
	    	}
	    	//读完啦!!!
	    	//check init successly or not?
	    	if (fEndOfFileReached && fXmlDocumentOnelevelElementFound && fXmlDocumentOnelevelElementEnded && fXmlDocumentOnelevelElementFoundAsRoot && fXmlDocumentOnelevelElementEndedOfRoot) {
	    		Fish3dxApp.DebugLogAutoTag("success: load config file!");
	    	}
	    	else {
	    		Fish3dxApp.DebugLogAutoTag("error: cannot parse config file " + strFileName);
	    	}
	    	br.close();
	    	isr.close();
	    	is.close();
	    } catch (FileNotFoundException e) {
		      Fish3dxApp.DebugLogAutoTag("@Fish3dxApp.LoadConfigFromXml() : error occurred, getStackTrace() = "
		    		  + Fish3dxApp.GetStackTraceString(e));
	    } catch (IOException e) {
		      Fish3dxApp.DebugLogAutoTag("@Fish3dxApp.LoadConfigFromXml() : error occurred, getStackTrace() = "
		    		  + Fish3dxApp.GetStackTraceString(e));
        }
	    Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxApp.LoadConfigFromXml()-----leave-----");
	}
}
