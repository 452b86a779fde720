package com.belreno.GameEntry;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.belreno.GameLogic.GameEngine;
import com.belreno.MyMessage.MyMessage;

import sms.SmsBilling;

/**
 * Desktop start: an 800x480 window running GameMain, with this class as its MyMessage. Purchases
 * go to the SMS billing service.
 */
public class DesktopLauncher implements MyMessage {

	public static void main(String[] args) {
		GameMain.myMessage = new DesktopLauncher();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Fishing");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new GameMain(), config);
	}

	@Override
	public void toMore() {
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public boolean isBilling(int key) {
		return SmsBilling.pay(key);
	}

	@Override
	public void smsInit(Object object) {
	}

	/** Paid: the item of that key is given; unpaid: the game is told the request was cancelled. */
	@Override
	public void sendSMS(int key) {
		if (!SmsBilling.pay(key)) {
			GameEngine.engine.cancale(key);
			return;
		}
		switch (key) {
		case 0: GameEngine.engine.buyItem0(); break;
		case 1: GameEngine.engine.buyItem1(); break;
		case 2: GameEngine.engine.buyItem2(); break;
		case 3: GameEngine.engine.buyItem3(); break;
		case 4: GameEngine.engine.buyItem4(); break;
		case 5: GameEngine.engine.buyItem5(); break;
		case 6: GameEngine.engine.buyItem6(); break;
		case 7: GameEngine.engine.buyItem7(); break;
		}
	}

	@Override
	public void addSmsDialog(int key, boolean isAutoSend, boolean isActivate) {
		sendSMS(key);
	}
}
