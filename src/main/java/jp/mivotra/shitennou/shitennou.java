/*
 * Runs the native cocos2d-x game with a bottom-centred banner ad laid over it, and routes the back
 * key to a GameFeat exit popup whose error or finish callback ends the game. onCreate must run
 * first, because later lifecycle and key methods use the ad view, controller and listener it
 * creates. A static activity reference lets launchUrl open links.
 */
package jp.mivotra.shitennou;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.basicinc.gamefeat.android.sdk.view.listener.GameFeatPopupListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class shitennou extends Cocos2dxActivity {

	AdView adView = null;
	/**
	 * Holds the last created activity so the static launchUrl can start an intent; stays null
	 * until onCreate runs and again after onDestroy, so calling launchUrl then throws.
	 */
	private static Cocos2dxActivity me = null;
    GameFeatAppController gfAppController;
	GameFeatPopupListener gfPopUpListener;

	static {
		// Runs once at class initialization, before any activity instance starts.
		System.loadLibrary("game");
	}

	// Game Setup
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		me = this;

		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        // Wrap-content size with bottom and centre gravity keeps the banner small and pinned to
        // the bottom edge.
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        		Gravity.BOTTOM|Gravity.CENTER);
        AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.setBackgroundColor(Color.BLACK);
		// addContentView layers the banner over the existing game view instead of replacing it.
		addContentView(adView,adParams);
		adView.setBackgroundColor(Color.TRANSPARENT);

	    gfAppController = new GameFeatAppController();
	    gfAppController.setPopupProbability(1);


		gfPopUpListener = new GameFeatPopupListener()
		{
			@Override
			public void onViewSuccess()
			{
			}
			
			@Override
			public void onViewError()
			{
				gameEnd();
			}
	
			@Override
			public void onClickFinished()
			{
				gameEnd();
			}
			
			@Override
			public void onClickClosed()
			{
			}
	
			@Override
			public void onDismiss()
			{
			}
		};

	}
	
	
	// GameFeat の処理
	public void onStart() {
	    super.onStart();
	    
	    // レコメンドアイコンへの遷移禁止にしない
        gfAppController.activateGF(me, false, false, true);
        
	}
		
 	 // 一時停止
     @Override
     public void onPause() {
         adView.pause();
         super.onPause();
     }
     
     // Next Start
     @Override
     protected void onResume() {
         super.onResume();
         adView.resume();
     }

 	// ゲーム終了
     public void onDestroy() {
    	 adView.destroy();
    	 // The reference is cleared only if it still points here, so a newer activity's reference
    	 // survives an older one's destruction.
    	 if (me == this) me = null;
         super.onDestroy();
     }
     
	//　ＤＩＳＰＡＴＣＨ
	public boolean dispatchKeyEvent(KeyEvent event) {
		 
		 boolean ret = false;
		 
		 // 何か押されたら
		 if(event.getAction()== KeyEvent.ACTION_DOWN){
			 
			 switch(event.getKeyCode()){
			 case KeyEvent.KEYCODE_BACK:	// 戻るボタン
				 
				 gfAppController.showExitPopupAdDialog(me ,gfPopUpListener);
				 ret = true;
				 
				 break;
			 }
			 
		 }
		 
		 // Keys not consumed above keep the base activity's handling.
		 if(ret == false){
			 ret = super.dispatchKeyEvent(event);
		 }
		 
		 return ret;
		 
	 }

    public static void launchUrl(String url){
    	Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
    	me.startActivity(intent);
    }

	@Override
	public void gameEnd() {
 	 adView.destroy();
		super.gameEnd();
	}

}
