package com.belreno.GameLogic;

import com.belreno.GameEntry.GameMain;
import com.belreno.util.GameScreen;

/**
 * Boot state (-2): sets the sound switch from the platform, then hands on to the title.
 */
public class GameSP extends GameScreen {

	@Override
	public void init() {
		MyGameCanvas.myGameCanvas.setSound(GameMain.myMessage.isMusicEnabled());
	}

	@Override
	public void run() {
		MyGameCanvas.myGameCanvas.setST(1);
	}
}
