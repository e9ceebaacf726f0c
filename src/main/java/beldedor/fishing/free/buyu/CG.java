/*
 * Plays the bundled video asset cg.mp4 in a full-screen overlay above the Unity activity, either
 * on its own or with an update-progress panel fed by a VideoCallback. The static CG_Begain creates
 * the single instance and posts Create to the UI thread, which inflates the layout into a shared
 * overlay. Playback does not start there: the TextureView's surface callback builds the
 * MediaPlayer in playtexture. In progress mode, SetHandle starts two one-second pollers that read
 * progress and speed from the callback. Close hands off to the callback's PlayEnd when one is set,
 * and CG_End (through M_CG_End) tears down the player, overlay and pollers on the UI thread, then
 * clears the instance.
 */
package beldedor.fishing.free.buyu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

@SuppressLint("NewApi")
public class CG implements TextureView.SurfaceTextureListener {
	/**
	 * The one live player, set by CG_Begain and cleared inside the UI-thread teardown; while it is
	 * non-null, CG_Begain only logs a warning, and the surface and playback paths return early
	 * once it is null.
	 */
	private static CG instance=null;
	private String TAG="CGTag";
	/**
	 * Static, so it outlives each instance: it is created and added to the activity on the first
	 * Create only, and teardown empties and hides it rather than removing it.
	 */
	private static RelativeLayout overlayLayout=null;
	private ProgressBar mProgress;
	private TextView upTextView;
	private TextView downTextView;
	private TextureView textureView;
	private String versionString;
	private String downSizeString;
	private ImageButton closeButton;
	private Button clickButton;
	private Surface mSurface;
	/**
	 * Delay in milliseconds between polls for both the progress runnable and the speed runnable.
	 */
	private long checkTime=1000;
	private Handler mHandler;
	private MediaPlayer mediaPlayer;
	private Runnable mRunnable;
	private Handler secHandler;
	private Runnable secRunnable; 
	AssetFileDescriptor fileDescriptor;
	AssetFileDescriptor fileDescriptorsound;
	/**
	 * True when started with the progress panel; it decides whether taps on the click button
	 * close, whether onPause closes or only pauses, and whether the pollers run.
	 */
	private boolean isShowProcess;

	private VideoCallback mCallback;

	public static CG getInstance() {
		return instance;
	}
	
	/**
	 * ptype 1 plays the video alone; any other value, for example 0 or 2, shows the progress panel
	 * built from the version and size strings.
	 */
	public static void CG_Begain(VideoCallback callback,String path,String i_versionString,String i_downSizeString,int ptype){
		if(getInstance()!=null) Log.w("CGTag", "instance has not release");
		else{
			instance = new CG(); //初始化正在執行的Instance 這樣週期內就只會有一個Instance物件
			//判斷是要單純影片還是彈出進度(ptype:1=單純影片   其他=顯示進度)
			if(ptype==1){
				instance.M_CG_Begain(callback,path);
			}else{
				instance.M_CG_Begain(callback,path,i_versionString,i_downSizeString);
			}
		}
	}
	public static void CG_End(){
		if(getInstance()==null) Log.w("CGTag", "instance has release");
		else{
			instance.M_CG_End();
		}
	}

	/**
	 * The fields are filled before Create is posted, because Create and the pollers read them
	 * later on the UI thread.
	 */
	private void M_CG_Begain(VideoCallback callback,String path,String i_versionString,String i_downSizeString){
		//抓取現在的執行緒Activity
		isShowProcess=true;
		final Activity activity = UnityPlayer.currentActivity;
		//必須放在持續執行的物件裡 因為文字版本等一些參數 會在動畫未結束前都需要被使用
		instance = this;
		versionString = i_versionString;
		downSizeString = i_downSizeString;
		mCallback=callback;
		//在UI執行緒建立畫面
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Create(activity);
			}
		});
	}
	private void M_CG_Begain(VideoCallback callback,String path){
		//抓取現在的執行緒Activity
		isShowProcess=false;
		final Activity activity = UnityPlayer.currentActivity;
		instance = this;
		mCallback=callback;
		//在UI執行緒建立畫面
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Create(activity);
			}
		});
	}

	/**
	 * Builds the overlay views for the current mode; any exception while building them goes to
	 * Close so the caller is still told that playback ended.
	 */
	private void Create(Activity activity){
		try {
			//第一次生成的控制項
			if(overlayLayout==null){
				overlayLayout=  new RelativeLayout(activity);
				UnityPlayer.currentActivity.addContentView(overlayLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			overlayLayout.setFocusable(true);
			overlayLayout.setVisibility(View.VISIBLE);
			//取得LayoutInflater來載入LAYOUT
			LayoutInflater mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View overlay = mInflater.inflate(R.layout.cg_activity,null);	//抓取要顯示的View
			textureView=(TextureView)overlay.findViewById(R.id.cg_trueview);
			// Registering this object as listener is what starts playback, through
			// onSurfaceTextureAvailable once the view has a surface.
			textureView.setSurfaceTextureListener(this);
			textureView.setVisibility(View.VISIBLE);
			textureView.setClickable(false);//關閉主動點擊 => 所以程式碼控制
			overlayLayout.addView(overlay,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));	//真正把View新增到物件中
			
			mProgress=(ProgressBar)overlay.findViewById(R.id.cg_progressBarLine);
			upTextView=(TextView)overlay.findViewById(R.id.cg_textViewUp);
			downTextView=(TextView)overlay.findViewById(R.id.cg_TextViewdown);
			closeButton=(ImageButton)overlay.findViewById(R.id.cg_close);
			clickButton=(Button)overlay.findViewById(R.id.cg_clickBTN);

			overlay.setClickable(true);
			//先把事件阻斷
			overlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
			// In plain mode any tap on this button ends the video; in progress mode the button is
			// also made non-clickable, so only the close button ends it.
			clickButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(!isShowProcess ) Close();
				}
			});
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Close();
				}
			});
			// The text views stay invisible here and are shown when playback actually starts, in
			// onPrepared or on resume.
			if(isShowProcess==true){
				clickButton.setClickable(false);
				mProgress.setProgress(0);
				upTextView.setGravity(Gravity.CENTER);
				upTextView.setText("正在為你更新安裝包     0%");
				upTextView.setTextColor(Color.WHITE);
				upTextView.setVisibility(View.INVISIBLE);
				downTextView.setGravity(Gravity.CENTER);
				// The speed starts as 0KB and is replaced each second by the speed poller.
				String downloadText = String.format("本次更新%s，速度%s/s (%s)", downSizeString,"0KB",versionString);
				downTextView.setText(downloadText);
				downTextView.setTextColor(Color.WHITE);
				downTextView.setVisibility(View.INVISIBLE);
			}else{
				clickButton.setClickable(true);
				mProgress.setVisibility(View.INVISIBLE);
				upTextView.setVisibility(View.INVISIBLE);
				downTextView.setVisibility(View.INVISIBLE);	
				closeButton.setVisibility(View.INVISIBLE);	
			}
		} catch (Exception e) {
			Log.e(TAG,e.toString());
			Close();
		}					
	}
	/**
	 * Tells the Unity object to reset its background music on the calling thread, then does the
	 * rest on the UI thread, where the views and player live.
	 */
	private void M_CG_End(){
		//必須執行解除生成所有Handle 刪除所有Handler事件 銷毀MediaPlayer 必須在UI執行緒內執行
		UnityPlayer.UnitySendMessage("m_cg_messageobj", "CG_ResetBGM", "");
		if(instance!=null) {
			final Activity activity=UnityPlayer.currentActivity;
			activity.runOnUiThread(new Runnable() {	
				@Override
				public void run() {
					// Cleared first, so a surface callback or playtexture call that arrives during
					// teardown returns without creating a new player.
					instance=null;
					try {
						if(fileDescriptor!=null){
							fileDescriptor.close();
							fileDescriptor=null;
						}
						if(fileDescriptorsound!=null){
							fileDescriptorsound.close();
							fileDescriptorsound=null;
						}
						if(mediaPlayer!=null){
							// The surface is detached before stop and release, so the player no
							// longer renders into it.
							mediaPlayer.setSurface(null);
							// stop throws after an error or while preparing; the player is freed anyway.
							try {
								mediaPlayer.stop();
							} finally {
								mediaPlayer.release();
								mediaPlayer=null;
							}
						}
					} catch (Exception e) {
						Log.e(TAG, e.getLocalizedMessage());
					}
					// A separate try block, so a failure while releasing media still lets the
					// overlay be hidden and the pollers be stopped.
					try {
						if(overlayLayout!=null){
							overlayLayout.removeAllViews();
							overlayLayout.setFocusable(false);
							overlayLayout.setVisibility(View.GONE);	
						}
						if(mSurface!=null){
							mSurface.release();
						}
						mSurface = null;
						// Removing the pending callbacks ends the self-reposting loops in
						// SetHandle; otherwise they would keep polling the callback every second.
						if(mHandler!=null){
							mHandler.removeCallbacks(mRunnable);
							mHandler=null;
						}
						if(secHandler!=null){
							secHandler.removeCallbacks(secRunnable);
							secHandler=null;
						}
					} catch (Exception e) {
						Log.e(TAG, e.getLocalizedMessage());
					}
				}
			});
		}
	}
	
	
	@SuppressWarnings("static-access")
	private void playtexture(){
		try {
			if(instance==null) {
				return;
			}
			if(mediaPlayer==null){
				mediaPlayer=new MediaPlayer();
				mediaPlayer.reset();
				mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					public boolean onError( MediaPlayer mp, int what, int extra) {
						Log.e(TAG,"mediaPlayer"+what+"  "+extra );
						// Returning false makes MediaPlayer also invoke the completion listener
						// after this error.
						Close();
						return false;
					}
				});

				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					public void onPrepared(MediaPlayer mp) {
						mp.setSurface(mSurface);//設置到此mediaPlayer
						mp.setLooping(false);
						mp.start();
						if(isShowProcess==true){
							upTextView.setVisibility(View.VISIBLE);
							downTextView.setVisibility(View.VISIBLE);
						}
					}
				});
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {	
					@Override
					public void onCompletion(MediaPlayer mp) {
						Log.i(TAG, "setOnCompletionListener");
						Close();
					}
				});
				// The descriptor is kept in a field so that teardown can close it; the offset and
				// length select the video's bytes inside the asset.
				fileDescriptor=UnityPlayer.currentActivity.getAssets().openFd("cg.mp4");
				mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
				mediaPlayer.prepareAsync();//異步準備
			}else{
				mediaPlayer.setSurface(mSurface);//設置到此mediaPlayer
				mediaPlayer.start();
				if(isShowProcess==true){
					upTextView.setVisibility(View.VISIBLE);
					downTextView.setVisibility(View.VISIBLE);
				}
			}
			if(isShowProcess==true){
				SetHandle();
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
			mCallback.PlayEnd();
		}
	}




	/**
	 * Runs only in progress mode and only once per instance, because a non-null mHandler makes
	 * later calls from playtexture or onResume return. Both Handlers use the looper of the calling
	 * thread.
	 */
	void SetHandle(){
		if(isShowProcess!=true){
			return;
		}
		if(mHandler!=null) return;
		//進度配置start
		//1秒刷新一次
		mHandler = new Handler();
		mRunnable = new Runnable() {
			public void run() {
				try {
					//切割重整進度
					int progress=mCallback.GetProgress();
					// For example, a progress of 42 sets the bar and text to 42 and polls again in
					// one second, while 100 or more calls PlayEnd once and stops this loop.
					if(progress>=100) {
						mCallback.PlayEnd();
					}else{
						mHandler.postDelayed(mRunnable, checkTime);
						mProgress.setProgress(progress);
						upTextView.setText("正在為你更新安裝包   "+progress+"%");
					}
				} catch (Exception e) {
					Log.e(TAG, e.getLocalizedMessage());
					mCallback.PlayEnd();
				}

			}
		};
		mHandler.postDelayed(mRunnable, checkTime);
		//1秒刷新一次
		secHandler = new Handler();
		secRunnable = new Runnable() {
			public void run() {
				try {
					// This loop reposts before doing its work, so it keeps running until teardown
					// removes it, while any exception calls PlayEnd.
					secHandler.postDelayed(secRunnable, checkTime);
					String str=mCallback.GetSpeed();
					String downloadText = "本次更新"+downSizeString+"，速度"+str+"/s ("+versionString+")";
					downTextView.setText(downloadText);
				} catch (Exception e) {
					Log.e(TAG, e.getLocalizedMessage()); 
					mCallback.PlayEnd();
				}
			}
		};
		secHandler.postDelayed(secRunnable, checkTime);
	}

	/**
	 * With a callback, teardown is left to the callback's PlayEnd; without one, the overlay is
	 * ended directly.
	 */
	public void Close() {
		if(mCallback!=null){
			mCallback.PlayEnd();
		}else{		
			M_CG_End();
		}
	}
	
	/***************** surface 狀態時關閉音樂與動畫*****************/
	public void onPause()
	{
		Log.i(TAG, "onpause");
		if(isShowProcess==false){
			Close();
			return;
		}
		if(mediaPlayer!=null){
			mediaPlayer.pause();
			upTextView.setVisibility(View.INVISIBLE);
			downTextView.setVisibility(View.INVISIBLE);
		}
	}
	public void onResume()
	{
		Log.i(TAG, "onResume");
		// textureDestroyed starts as true, so a resume before the first surface exists, or after
		// the surface was destroyed, does nothing.
		if(textureDestroyed==false){
			mediaPlayer.start();
			if(isShowProcess==true){
				upTextView.setVisibility(View.VISIBLE);
				downTextView.setVisibility(View.VISIBLE);
				SetHandle();
			}
		}
	}

	private boolean textureDestroyed=true;
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
		Log.i(TAG, "succreate");
		if(instance==null) return;
		mSurface = new Surface(surfaceTexture);    
		textureDestroyed=false;
		playtexture();
	}
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		Log.i(TAG, "Destroyed");
		// Setting this flag keeps onResume from starting the player while there is no surface.
		textureDestroyed=true;
		if(mSurface!=null){
			mSurface.release();
		}
		mSurface = null;
		// Returning true lets the TextureView release the SurfaceTexture.
		return true;
	}
	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width,int height) {
	}
	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}
}
