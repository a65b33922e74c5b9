// Stand-in for the GameFeat ad SDK's controller; no ad service here, so the exit popup cannot show.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import jp.basicinc.gamefeat.android.sdk.view.listener.GameFeatPopupListener;

public class GameFeatAppController {
	public void setPopupProbability(int probability) {
	}

	public void activateGF(Activity activity, boolean... options) {
	}

	public void showExitPopupAdDialog(Activity activity, GameFeatPopupListener listener) {
		listener.onViewError();
	}
}
