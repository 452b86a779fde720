/*
 * Runs the game as a state machine keyed by the static gameStatus, where -2 runs gameSP, 1 runs
 * openST and 2 runs playST. init() builds all three state objects and enters -2. setST disposes
 * the previous state, then initializes the new one. Each run() calls paint(), which ticks gameTime
 * and runs the current state. The class also holds GameAction transition effects, a helper that
 * gathers the layers' actors, and a lazily created shared sound object.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorNum;
import com.kbz.Actors.GameAction;
import com.kbz.Sound.GameSound;
import com.kbz.tools.Tools;

public class MyGameCanvas extends GameScreen implements GameConstant{

	/**
	 * 999 is the not-yet-started code, and setST never copies it into gameLastStatus.
	 */
	public static int gameStatus = 999;

	/**
	 * Starts at -1, which matches no case in stateDispose, so the first transition disposes
	 * nothing.
	 */
	public static int gameLastStatus = -1;
	public static int gameTime = 0;
	public static GameSound gameSound;//得到声音的控制类
	public static boolean isSound;
	public  static Preferences saveData;
	
	protected Group curStateGroup;// 当前状态中，一切该状态所用的东西都应该放入该Group中
	private GameOpen openST;// 加载
	private GameEngine playST;
	GameSP gameSP;
	public static MyGameCanvas myGameCanvas;
	
	public MyGameCanvas() {
		myGameCanvas=this;
	}
	int index;
/**
 * Trace from init(): setST(-2) leaves gameLastStatus at -1 because gameStatus is still 999, so
 * nothing is disposed and gameSP.init() runs. A later setST(2) records -2, which stateDispose also
 * skips.
 */
public void setST(int state) {
        
	    // 999 为初始状态，不记为上一个状态
	    if (gameStatus != 999) {
		gameLastStatus = gameStatus;
	    }
	    gameStatus = state;
	    stateChange();
    }
public void stateChange() {
		
		// Dispose must come first, because it reads gameLastStatus while stateInit reads
		// gameStatus, and setST has already set both.
		stateDispose();
		stateInit();
	}

	public void stateInit() {
		switch (gameStatus) {
		case -2:
			gameSP.init();
			break;
		case 1:
			openST.init();
			break;
		case 2:
			playST.init();
			break;
		}
	}

	public  void stateDispose() {

		// Keyed on the previous state; codes with no case here, such as -2, get no cleanup.
		switch (gameLastStatus) {
		case 1:
			 if(openST==null)
				 System.out.println("openST ==null");
			 else if( openST.curStateGroup==null)
				 System.out.println("curStaGroup == null");
		
			 GameStage.clearAllLayers();
			break;
		case 2:
			 playST.dispose();
			
			break;
		}
	}
	
	
	public void paint() {

		// Grows by one per frame, before the current state runs.
		gameTime++;
		
		switch (gameStatus) {
		case -2:
			gameSP.run();
			break;
		case 1:
			openST.run();
			break;
		case 2:
			playST.run();
			break;
		}
	}

	public void closeScreenEff(final Group group) {

		group.setOrigin(400f, 240f);
		GameAction.clean();
		// 淡隐
		GameAction.alpha(0f, 0.5f);
		// 顺时针旋转
		GameAction.rotateBy(360, 0.5f);
		// 缩小
		GameAction.scaleTo(0, 0, 0.5f);

		// 最后一个action是runnable
		Action endAction = Actions.run(new Runnable() {

			@Override
			public void run() {

				// 释放
				group.clear();
			}
		});
		// Indices follow registration order after clean(): alpha is 0, rotate is 1, scale is 2 and
		// the end action is 3. The clear therefore runs in the step after the three animations.
		GameAction.addAction(endAction);

		// 设置相应的动作，第一个参数是设置action的编号
		GameAction.setAction(new int[] { 0, 1, 2 }, false);

		// 最后一个action
		GameAction.setAction(new int[] { 3 }, false);

		// 开始动作
		GameAction.startAction(group, true, 1);
	}

	public void openScreenEff(final Group group) {
		group.setOrigin(400f, 240f);
		GameAction.clean();
		// 设置初始状态
		GameAction.alpha(0f);
		GameAction.scaleTo(0, 0, 0);

		// 放大，显形，旋转

		// 显形
		GameAction.alpha(1f, 0.5f);
		// 放大
		GameAction.scaleTo(1, 1, 0.5f);
		// 顺时针旋转
		GameAction.rotateBy(360, 0.5f);

		// 结束的时候调用的方法
		Action endAction = Actions.run(new Runnable() {

			@Override
			public void run() {

				// 从底层移除
				System.out.println("111111111");
				GameStage.removeActor(GameLayer.bottom, group);
			}
		});
		// Here the order is alpha(0) as 0, instant scale as 1, alpha(1) as 2, scale as 3, rotate
		// as 4 and the end action as 5, which is what the index groups below refer to.
		GameAction.addAction(endAction);

				// 先执行编号0、1的初始状态
		GameAction.setAction(new int[] { 0, 1 }, false);

		// 同时执行编号2、3、4的动作
		GameAction.setAction(new int[] { 2, 3, 4 }, false);

		// 然后执行编号5的动作
		GameAction.setAction(new int[] { 5 }, true);

		// 开始动作
		GameAction.startAction(group, true, 1);
	}

	/**
	 * Walks the five stage layers from bottom to top, so the added actors keep that relative draw
	 * order. Each addActor takes the actor out of its layer, so index 0 is always the next one.
	 */
	public void addAllActor(Group curStateGroup) {

		SnapshotArray<Actor> array;
		int i;
		array = GameStage.getLayer(GameLayer.bottom).getChildren();
		for (i = 0; i < array.size;) {
			curStateGroup.addActor(array.get(i));
		}

		array = GameStage.getLayer(GameLayer.map).getChildren();
		for (i = 0; i < array.size;) {
			curStateGroup.addActor(array.get(i));
		}

		array = GameStage.getLayer(GameLayer.sprite).getChildren();
		for (i = 0; i < array.size;) {
			curStateGroup.addActor(array.get(i));
		}

		array = GameStage.getLayer(GameLayer.ui).getChildren();
		for (i = 0; i < array.size;) {
			curStateGroup.addActor(array.get(i));
		}

		array = GameStage.getLayer(GameLayer.top).getChildren();
		for (i = 0; i < array.size;) {
			curStateGroup.addActor(array.get(i));
		}
	}

	@Override
	public void init() {
		
		Tools.initTools(is_抗锯齿);
		openST = new GameOpen();
		playST = new GameEngine();
		gameSP = new GameSP();
		// The three state objects must exist before this call, because stateInit calls init on one
		// of them.
		setST(-2);

	}
	
	     public static void playSound(int key){
			// Created on first use, here or in setSound, whichever runs first, with the sound and
			// music file lists from PAK_ASSETS.
			if(gameSound == null){
				gameSound =new GameSound();
				gameSound.init(SOUND_NAME, MUSIC_NAME);
			}
			
			
			gameSound.playSound(key);
		}

	@Override
	public void run() {
		paint();
	}

	@Override
	public void dispose() {

	}
	public void addFpsNumber(){
		fpsActorNum = new ActorNum(NUMBER_STYLE_0, 0, 0, 0, 100, GameLayer.top);
		
		// The FPS value is read once when the actor is made; nothing here updates it afterwards.
		fpsActorNum.setNum(GameStage.getFPS());
		GameStage.addActorByLayIndex(fpsActorNum, 100, GameLayer.top);
	}
	ActorNum fpsActorNum;

	public void setSound(boolean isOn){
		isSound = isOn;
		if(gameSound == null){
			gameSound =new GameSound();
			gameSound.init(SOUND_NAME, MUSIC_NAME);
		}
		 gameSound.setMusicOpen(isOn);
		 gameSound.setSoundOpen(isOn);
	}
}
