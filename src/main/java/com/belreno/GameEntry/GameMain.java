/*
 * Runs the libGDX application. create sizes an 800x480 stage and shows the canvas screen. Each
 * render draws the current screen and the stage, applies any screen change queued by toScreen,
 * then pads the frame; pause is forwarded to the game engine.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.MyMessage.MyMessage;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameStage;
import com.kbz.tools.PolygonHit;

public class GameMain extends Game implements GameConstant{

	public static GameMain me;
	public static float sceenWidth, sceenHeight;
	private static Screen nextScreen;// 下一个屏幕，用于过渡屏幕 
	public static Screen lastScreen;//上一个
	MyGameCanvas myGameCanvas=new MyGameCanvas();
	public static MyMessage myMessage;
	Long beginTime,timeDiff;
	int sleepTime=7;
	/**
	 * A null target only prints a message and leaves both fields as they were; otherwise the
	 * switch waits for the next render.
	 */
	public static void toScreen(Screen nextScreen ,Screen lastScreen) {
		if(nextScreen==null){
			System.out.println("screen==null");
		}else{
			GameMain.lastScreen=lastScreen;
			GameMain.nextScreen=nextScreen;
		}
	}
	public static void toScreen(Screen nextScreen) {
		GameStage.getStage().getRoot();
	}
	@Override
	public void create() {
		sceenWidth=Gdx.graphics.getWidth();
		sceenHeight=Gdx.graphics.getHeight();
		GameStage.init(800, 480);
		setScreen(myGameCanvas);
		PolygonHit.setShowRect(isShowRect);
	}
	@Override
	public void render() {
        beginTime=System.currentTimeMillis();
		super.render();
		GameStage.render();
		// The queued screen is applied only after both draws, so a screen is never swapped in the
		// middle of its own frame.
		if(nextScreen!=null){
			setScreen(nextScreen);
			nextScreen=null;
		}
		try {
			timeDiff=System.currentTimeMillis()-beginTime;
			// Pads each frame to at least sleepTime ms: a frame that took 3 ms sleeps 4 ms more.
			if(timeDiff<sleepTime){
				Thread.sleep(sleepTime-timeDiff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public void pause() {
		super.pause();
		GameEngine.engine.pause();
	}
	 
}
