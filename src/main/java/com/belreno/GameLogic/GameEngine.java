/*
 * Runs the fishing play screen: a player sprite patrols the top edge, a line lowers a hook to
 * catch spawned Fish, and HP drains over time until a revive countdown and then a lose menu
 * appear. The per-frame run() dispatches on state (play, pause, lose, ready-to-revive), and
 * gTouchDown routes touches to hit-tests for the same states. Item counts, best score and
 * first-run flags are static and persisted in a Preferences store that initSaveData must open
 * before any counter is saved. init() must build the actors before initGame() resets them, and
 * fuhuo() repeats most of that reset while keeping score and level.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.belreno.Bue9zierCurve.MyTools;
import com.belreno.GameEntry.GameMain;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Actors.GameAction;
import com.wt.tools.MyActor;

public class GameEngine extends GameScreen implements GameConstant{
	/**
	 * Null until initSaveData runs; every item purchase or use writes through it and flushes.
	 */
	public static Preferences saveData;
	private static final int YUXIAN_Y = 68;
	private static final int YUXIAN_X = 0;
	/**
	 * Seconds between fish spawns, compared against the delta-time sum in runAddEnemy.
	 */
	private static final float ADD_ENEMY_TIME = .75f;
	/**
	 * Base rate of the line's scaleY change in runDiaoyu; touchDiaoyu doubles it when isFastDiaoyu
	 * is set.
	 */
	public static final float YUXIAN_SPEED = 50;
	public GameMap map = new GameMap();
	/**
	 * Last constructed instance, assigned in the constructor.
	 */
	public static GameEngine engine ;
	private int playerSpeed = 50;
	private static final int STATE_PLAY = 0;
	private static final int STATE_PAUSE = 1;
	/**
	 * While true, runPlay skips its whole step, so HP drain, spawning, movement and fishing freeze
	 * under the pause menu.
	 */
	public static boolean isMidMenu = false;
	private float addEnemyTimer;
	private ActorNum item_fuhuo;
	/**
	 * Static, so it outlives an instance; initGame and fuhuo remove each fish and empty it.
	 */
	private static Array<Fish> arrayFish = new Array<Fish>();
	private boolean isMoveleft;
	private boolean isPause;
	private boolean isExit = true;
	private ActorImage player;
	private ActorImage 扫帚;
	private ActorImage 磁铁;
	private ActorImage yuXianImg;
	/**
	 * 1 means fully reeled in; the hook sits at YUXIAN_Y + 10 times this value.
	 */
	private float yuxianScaleY = 1;
	private boolean isDiaoyu;
	private boolean isYuxianDown;
	/**
	 * Fish caught on the hook; it follows the hook's Y until the line returns to scale 1 and
	 * removeHitFish settles it.
	 */
	private Fish hitFish;
	private float yuGouX;
	private float yuGouY;
	private ActorImage yuGouImg;
	private ActorClipImage hpImg;
	private ActorNum myNum;
	private int myScore;
	private ActorNum scoreNum;
	/**
	 * Passed to each new Fish; starts at 12 and rises by one each time runPlay's 600-tick cycle
	 * rolls over.
	 */
	private int addEnemyNextInt;
	private int gameTime;
	public static boolean isTouched = true;
	private boolean isFirst = true;
	private int firstTicks;
	/**
	 * Starts at 100; loses 1 every 15 play ticks and 10 per caught monster, gains 5 per other
	 * fish, and going below 0 starts the revive countdown.
	 */
	private int hp;
	/**
	 * Countdown images for the revive panel, shown by frame index 4 down to 0.
	 */
	private int[] fuhuoImg = {IMG_DAOJISHI1,IMG_DAOJISHI2,IMG_DAOJISHI3,IMG_DAOJISHI4,IMG_DAOJISHI5};
	private ActorNum level;
	public static int levelNum;
	private float yuxianSpeed;
	private static int itemNum_qingli = 1;
	private static int itemNum_citie = 1;
	private ActorNum itemCitieNum;
	private ActorNum itemQingliNum;
	private Group subMenuGroup;
	private static final int STATE_LOSE =2;
	private static final int STATE_READY_SPAWN = 3;
	/**
	 * Best score in displayed units (myScore times 10), loaded from and saved to preferences.
	 */
	private static int maxScore;
	private ActorNum actorNum_maxScore;
	private ActorNum actorNum_score;
	private int state;
	private ActorImage playBG;
	public static boolean ischaozhi;
	private static int itemNum_fuhuo;
	private static int firstRun ;
	/**
	 * Preferences return 0 for a missing key, so firstRun == 0 marks a fresh store; then both item
	 * counts are seeded to 1, ischaozhi is set true and all four are flushed, while itemNum_fuhuo
	 * and maxScore keep what was read.
	 */
	public static void initSaveData(){
		saveData = Gdx.app.getPreferences("dtdiaoyu");
		itemNum_qingli = saveData.getInteger("itemNum_qingli");
		itemNum_citie = saveData.getInteger("itemNum_citie");
		itemNum_fuhuo = saveData.getInteger("itemNum_fuhuo");
		firstRun = saveData.getInteger("firstRun");
		xinshou = saveData.getInteger("xinshou");
		ischaozhi = saveData.getBoolean("ischaozhi");
		maxScore = saveData.getInteger("maxScore");
		
		if (firstRun == 0) {
			itemNum_qingli = 1;
			itemNum_citie = 1;
			firstRun = 1;
			ischaozhi = true;
			saveData.putInteger("itemNum_qingli", itemNum_qingli);
			saveData.putInteger("itemNum_citie", itemNum_citie);
			saveData.putInteger("firstRun", firstRun);
			saveData.putBoolean("ischaozhi", ischaozhi);
			saveData.flush();
		}
	} 
	
	/**
	 * Registers itself as the static engine and installs its gesture and input processors; actors
	 * are built later in init().
	 */
	public GameEngine() {
		engine = this;
		initGestureProcessor();
		initInputProcessor();
	}

	/**
	 * Builds background, item buttons, line, hook, HP bar and number labels on their GameStage
	 * layers, then calls initGame, which needs the player, line, hook and labels to exist. The
	 * button listeners only scale the image to 1.2 while pressed; the actions come from the fixed
	 * hit circles in touchUI.
	 */
	@Override
	public void init() {
		MyTools.setGameSpeed(1);
		GameStage.setOnePress(true);
		
		playBG = new ActorImage(IMG_DYCJ);
		playBG.setPosition(0, 0);
		GameStage.addActorByLayIndex(playBG,0,GameLayer.bottom);
		
		ActorImage actorImage_bg = new ActorImage(IMG_SHUIBO0);
		// Puts the water strip's bottom edge at y 166 whatever its height.
		actorImage_bg.setPosition(0, 166-actorImage_bg.getHeight());
		GameStage.addActorByLayIndex(actorImage_bg, 2, GameLayer.bottom);
		
		磁铁 = new ActorImage(IMG_DYYGDJ);
		磁铁.setOrigin(磁铁.getWidth()/2,磁铁.getHeight()/2);
		磁铁.setPosition(768-64,224);
		GameStage.addActorByLayIndex(磁铁,1,GameLayer.ui);
		
		扫帚 = new ActorImage(IMG_DYQSDJ);
		扫帚.setPosition(768-64, 138);
		GameStage.addActorByLayIndex(扫帚,1,GameLayer.ui);
		
		player = new ActorImage(IMG_DYQE);
		player.setPosition(78, 50);
		GameStage.addActorByLayIndex(player,1,GameLayer.bottom);
		
		磁铁.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				磁铁.setScale(1.2f);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				磁铁.setScale(1);
			}
		});
		
		扫帚.setOrigin(扫帚.getWidth()/2,扫帚.getHeight()/2);
		扫帚.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				扫帚.setScale(1.2f);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				扫帚.setScale(1);
			}
		});
		
		yuXianImg = new ActorImage(IMG_DYYX);
		GameStage.addActorByLayIndex(yuXianImg,1,GameLayer.map);
		yuGouImg = new ActorImage(IMG_YUGOU);
		GameStage.addActorByLayIndex(yuGouImg,1,GameLayer.map);
		yuXianImg.setPosition(player.getX()+YUXIAN_X, YUXIAN_Y);
		yuGouImg.setPosition(player.getX()+YUXIAN_X - 20, YUXIAN_Y+10);
		
		ActorImage pauseImg = new ActorImage(IMG_ADF);
		pauseImg.setPosition(768-28, 5);
		GameStage.addActorByLayIndex(pauseImg,1,GameLayer.map);
		
		hpImg = new ActorClipImage(IMG_DYXL);
		hpImg.setPosition(313, 454);
		setClipHP(100);
		GameStage.addActorByLayIndex(hpImg,1,GameLayer.ui);
		
		myNum = new ActorNum(NUMBER_STYLE_1,0);
		myNum.setPosition(103+8, 8);
		GameStage.addActorByLayIndex(myNum, 1, GameLayer.map);
		
		
		scoreNum = new ActorNum(NUMBER_STYLE_1,0);
		scoreNum.setPosition(650+6, 455);
		GameStage.addActorByLayIndex(scoreNum, 1, GameLayer.map);
		
		level = new ActorNum(NUMBER_STYLE_1,1);
		level.setPosition(111+8, 455);
		GameStage.addActorByLayIndex(level, 1, GameLayer.map);
		
		ActorImage itemQingliIcon = new ActorImage(IMG_NUM_X);
		itemQingliIcon.setPosition(757, 199);
		GameStage.addActorByLayIndex(itemQingliIcon, 2, GameLayer.ui);
		itemQingliNum = new ActorNum(NUMBER_STYLE_0, itemNum_qingli);
		itemQingliNum.setPosition(769, 199+4);
		GameStage.addActorByLayIndex(itemQingliNum, 2, GameLayer.ui);
		
		ActorImage itemCitieIcon = new ActorImage(IMG_NUM_X);
		itemCitieIcon.setPosition(757, 279);
		GameStage.addActorByLayIndex(itemCitieIcon, 2, GameLayer.ui);
		
		itemCitieNum = new ActorNum(NUMBER_STYLE_0, itemNum_citie);
		itemCitieNum.setPosition(769, 279+4);
		GameStage.addActorByLayIndex(itemCitieNum, 2, GameLayer.ui);
		
		final ActorImage actorImage_diaoyu = new ActorImage(IMG_JINENG1);
		actorImage_diaoyu.setPosition(640+14, 310);
		actorImage_diaoyu.setOrigin(actorImage_diaoyu.getWidth()/2, actorImage_diaoyu.getHeight()/2);
		actorImage_diaoyu.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				actorImage_diaoyu.setScale(1.2f);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				actorImage_diaoyu.setScale(1);
			}
		});
		GameStage.addActorByLayIndex(actorImage_diaoyu,2,GameLayer.ui);
		initGame();
	}
	
	/**
	 * Maps HP 0..100 to a clip width of 0..161 pixels on a 14-pixel-high bar; hp 50 gives 80.5.
	 */
	private void setClipHP(int num){
		hpImg.setClip(0, 0,  num*1.0f/100*161, 14);
	}

	/**
	 * Resets a full round: music on, all fish gone, spawn timer armed, line and hook at rest, HP
	 * 100, level 1, score 0. Setting isDiaoyu and isFirst true keeps the player still until
	 * runPlay's start-up delay ends.
	 */
	public void initGame() {
		MyGameCanvas.gameSound.playMusic(MUSIC_BGM);
		isPause = false;
		isExit = false;
		state = STATE_PLAY;
		
		for(int i = 0;i < arrayFish.size; i++){
			Fish fish = arrayFish.get(i);
			fish.remove();
		}
		arrayFish.clear();
		isMidMenu = false;
		// Starting at the threshold makes the first runAddEnemy after a reset spawn at once, since
		// any positive delta pushes the sum past 0.75.
		addEnemyTimer = ADD_ENEMY_TIME;
		yuxianScaleY = 1;
		yuxianSpeed = YUXIAN_SPEED;
		isDiaoyu = true;
		isYuxianDown = false;
		hitFish = null;
		firstTicks = 0;
		isFirst = true;
		hp = 100;
		
		player.setX(0);
		yuXianImg.setPosition(player.getX()+YUXIAN_X, YUXIAN_Y);
		
		yuXianImg.setScaleY(yuxianScaleY);
		yuGouImg.setPosition(player.getX()+YUXIAN_X, YUXIAN_Y+10);
		// Hook X sits 13 pixels left of the player; with the player at x 0 it is -13.
		yuGouX = player.getX()+YUXIAN_X - 13;
		yuGouY = YUXIAN_Y + 10*yuxianScaleY;
		addEnemyNextInt = 12;
		levelNum = 1;
		scoreNum.setNum(0);
		level.setNum(levelNum);
		
		myScore = 0;
		myNum.setNum(myScore);
		scoreNum.setNum(myScore* 10);
	}
	private void movePlayer(float x,float y){
		player.setPosition(player.getX()+x, player.getY()+y);
	}
	/**
	 * On passing 0.75 s the timer returns to 0 rather than to the overshoot, so each crossing
	 * spawns one fish and the remainder is dropped.
	 */
	private void runAddEnemy(){
		addEnemyTimer+=MyTools.getDeltaTime();
		if(addEnemyTimer>ADD_ENEMY_TIME){
			addEnemyTimer = 0;
			addEnemy();
		}
	}
	/**
	 * Advances every fish, then sweeps out those whose canRemove is true; i-- after removeIndex
	 * rechecks the slot the next fish shifted into.
	 */
	private void runEnemy(){
		for(int i = 0;i < arrayFish.size; i++){
			Fish fish = arrayFish.get(i);
			fish.run();
		}
		for(int i = 0;i < arrayFish.size; i++){
			Fish fish = arrayFish.get(i);
			if(fish.canRemove()){
				fish.remove();
				arrayFish.removeIndex(i);
				i--;
			}
		}
	}
	/**
	 * Movement happens only while no cast runs, bouncing between x 0 and the 800-pixel right edge
	 * at playerSpeed times frame delta; a tick that finds the player at an edge only flips
	 * direction. Hook X and line X are then re-derived from the player's X.
	 */
	private void runMovePlayer() {
		if(!isDiaoyu){
			if(isMoveleft){
				if(player.getX()>0){
					movePlayer(-playerSpeed*MyTools.getDeltaTime(), 0);
				}else{
					isMoveleft = false;
				}
			}else{
				if(player.getX()+player.getWidth()<800){
					movePlayer(playerSpeed*MyTools.getDeltaTime(), 0);
				}else{
					isMoveleft = true;
				}
			}
			yuGouX = player.getX()+YUXIAN_X - 13;
			yuXianImg.setX(yuGouX+13);
		}
	}

	public void addEnemy(){
		Fish fish = new Fish(addEnemyNextInt);
		arrayFish.add(fish);
	}

	/**
	 * Once isExit is set, touches are consumed without reaching the base class. In play, a hit on
	 * a UI circle is consumed; any other touch, and every touch in the other states after its
	 * handler runs, goes on to super.gTouchDown.
	 */
	@Override
	public boolean gTouchDown(int x, int y, int pointer) {
		if(!isExit){
			switch (state) {
			case STATE_PLAY:
				if(touchUI(x, y))return true;
				break;
			case STATE_PAUSE:
				touchPause(x, y);
				break;
			case STATE_LOSE:
				touchLose(x,y);
				break;
			case STATE_READY_SPAWN:
				touchSpawn(x,y);
				break;
			}
			return super.gTouchDown(x, y, pointer);
		}
		
		return true;
	}
	
	/**
	 * The revive button is a 50-pixel circle around (420, 260).
	 */
	private void touchSpawn(int x, int y) {
		if(Math.hypot(x-420, y-260)<50){
			touchFuhuo();
		}
	}

	/**
	 * With a revive in stock, spends one, revives and saves. Otherwise isPause stops run() so the
	 * countdown halts, the countdown restarts at frame 4 and billing request 6 is sent; cancale(6)
	 * clears the pause and buyItem6 in this state revives directly.
	 */
	private void touchFuhuo() {
		if(itemNum_fuhuo>0){
			itemNum_fuhuo--;
			fuhuo();
			saveData.putInteger("itemNum_fuhuo", itemNum_fuhuo);
			saveData.flush();
		}else{
			isPause = true;
			frame = 4;
			GameMain.myMessage.sendSMS(6);
		}
	}

	/**
	 * Tears down the revive panel and resets fish, line, hook, HP and spawn value like initGame,
	 * but leaves score, level and item counts as they are. It dereferences subMenuGroup, so it
	 * must only run while a menu group exists, as in the ready-to-revive state.
	 */
	private void fuhuo() {
		subMenuGroup.clear();
		subMenuGroup = null;
		isPause = false;
		MyGameCanvas.gameSound.playMusic(MUSIC_BGM);
		isExit = false;
		state = STATE_PLAY;
		
		for(int i = 0;i < arrayFish.size; i++){
			Fish fish = arrayFish.get(i);
			fish.remove();
		}
		arrayFish.clear();
		isMidMenu = false;
		addEnemyTimer = ADD_ENEMY_TIME;
		yuxianScaleY = 1;
		yuxianSpeed = YUXIAN_SPEED;
		isDiaoyu = true;
		isYuxianDown = false;
		hitFish = null;
		firstTicks = 0;
		isFirst = true;
		hp = 100;
		
		player.setX(0);
		yuXianImg.setPosition(player.getX()+YUXIAN_X, YUXIAN_Y);
		
		yuXianImg.setScaleY(yuxianScaleY);
		yuGouImg.setPosition(player.getX()+YUXIAN_X, YUXIAN_Y+10);
		yuGouX = player.getX()+YUXIAN_X - 13;
		yuGouY = YUXIAN_Y + 10*yuxianScaleY;
		addEnemyNextInt = 12;
	}
	/**
	 * Left box (x 175..369, y 254..321) retries, right box (x 445..639, y 253..322) exits; touches
	 * elsewhere do nothing.
	 */
	private void touchLose(int x, int y) {
		if(x>175&&x<369&&y>254&&y<321){
			touchRetry();
		}else if(x>445&&x<639&&y>253&&y<322){
			touchExit();
		}
		
	}
	/**
	 * The lose group is dropped before initGame because each changeTo method builds its menu only
	 * when subMenuGroup is null.
	 */
	private void touchRetry() {
		subMenuGroup.clear();
		subMenuGroup = null;
		
		state = STATE_PLAY;
		
		initGame();
		
		MyGameCanvas.playSound(SOUND_CLICK_00);
	}
	/**
	 * Resume box spans x 314..522, y 139..220; exit box spans x 314..733, y 242..323; resume is
	 * tested first.
	 */
	private void touchPause(int x, int y) {
		if(x>314&&x<522&&y>139&&y<220){
			touchResume();
		}else if(x>314&&x<733&&y>242&&y<323){
			touchExit();
		}
	}
	/**
	 * Starts a cast only when none is running, so taps during a cast are ignored.
	 */
	private void touchDiaoyu() {
		if(!isDiaoyu){
			isDiaoyu = true;
			isYuxianDown = true;
			yuxianSpeed = YUXIAN_SPEED;
			if(isFastDiaoyu){
				isFastDiaoyu = false;
				yuxianSpeed = YUXIAN_SPEED*2;
			}
		}
	}
	
	/**
	 * When true, the next cast runs at double line speed and touchItem_citie returns at once;
	 * touchDiaoyu clears it as that cast starts.
	 */
	private boolean isFastDiaoyu;
	
	/**
	 * Fixed circles are tested in order and the first match wins: pause (766,32) r40, citie
	 * (754,274) r50, qingli (755,190) r50, cast (725,382) r80. The two item centres are 84 apart,
	 * so their circles overlap and a touch at (755,232) goes to citie. Returning false lets
	 * gTouchDown pass the touch on.
	 */
	private boolean touchUI(int x, int y) {
		if(Math.hypot(x-766,y-32)<40){
			touchPause();
		}else if(Math.hypot(x-(768-14),y-274)<50){
			touchItem_citie();
		}else if(Math.hypot(x-(768-13),y-190)<50){
			touchItem_qingli();
		}else if(Math.hypot(x-725,y-382)<80){
			touchDiaoyu();
		}else{
			return false;
		}
		return true;
	}
	/**
	 * Removes every monster; the item is spent only if at least one monster was found, and only
	 * then is a caught monster dropped from the hook and the array swept.
	 */
	private void touchItem_qingli() {
		MyGameCanvas.playSound(SOUND_CLICK_00);
		if(itemNum_qingli>0){
			boolean isRemove = false;
			for(int i = 0; i < arrayFish.size ; i++){
				Fish fish = arrayFish.get(i);
				if(fish.isMonster()){
					isRemove = true;
					fish.remove();
				}
			}
			if(isRemove){
				if(hitFish!=null && hitFish.isMonster()){
					hitFish.remove();
					hitFish = null;
				}
				
				for(int i = 0; i < arrayFish.size ; i++){
					Fish fish = arrayFish.get(i);
					if(fish.canRemove()){
						fish.remove();
						arrayFish.removeIndex(i);
						i--;
					}
				}
				
				itemNum_qingli--;
				itemQingliNum.setNum(itemNum_qingli);
				
				saveData.putInteger("itemNum_qingli", itemNum_qingli);
				saveData.flush();
			}
		}
	}
	
	/**
	 * Collects every non-monster fish for +5 HP and one point each and drops a caught non-monster
	 * from the hook. Unlike qingli, the item is spent even when nothing is collected, and the
	 * array is not swept here.
	 */
	private void touchItem_citie() {
		MyGameCanvas.playSound(SOUND_CLICK_00);
		if(isFastDiaoyu){
			return;
		}
		if(itemNum_citie>0){
			for(int i = 0; i < arrayFish.size; i++){
				Fish fish = arrayFish.get(i);
				if(!fish.isMonster()){
					fish.remove();
					addHP(5);
					addScore();
				}
			}
			if(hitFish!=null && !hitFish.isMonster()){
				hitFish = null;
			}
			itemNum_citie--;
			itemCitieNum.setNum(itemNum_citie);
			saveData.putInteger("itemNum_citie", itemNum_citie);
			saveData.flush();
		}
	}
	
	private void touchPause() {
		isMidMenu = true;
		changeToPause();
		MyGameCanvas.playSound(SOUND_CLICK_00);
		
	}
	
	/**
	 * Builds the pause menu only when no group exists and grows it from scale 0 to 1 over 0.2 s;
	 * touchResume or touchExit discards it.
	 */
	private void changeToPause(){
		state = STATE_PAUSE;
		if(subMenuGroup == null){
			subMenuGroup = new Group();
			GameStage.addActorToUiLayer(subMenuGroup);
			ActorImage bg = new ActorImage(IMG_DYZTDB);
			bg.setPosition(221, 72);
			ActorImage resume = new ActorImage(IMG_DYJXYX);
			resume.setPosition(314, 140-1);
			ActorImage exit = new ActorImage(IMG_DYTC);
			exit.setPosition(314, 242);
			subMenuGroup.setScale(0);
			
			GameAction.clean();
			GameAction.scaleTo(1,1,.2f);
			GameAction.startAction(subMenuGroup, true, 1);
			
			subMenuGroup.addActor(bg);
			
			subMenuGroup.addActor(exit);
			subMenuGroup.addActor(resume);
		}
	}
	private static int xinshou;
	/**
	 * Stored xinshou 1 gives true and 0 gives false; any other value returns whatever the static
	 * flag last held, false at start.
	 */
	public static boolean isBuyXinshou() {
		System.out.println("xinshou:" + xinshou);
		if (xinshou == 0) {
			isBuyXinshou = false;
		} else if (xinshou == 1) {
			isBuyXinshou = true;
		}

		return isBuyXinshou;
	}

	private static boolean isBuyXinshou;
	/**
	 * Shows best and current score in displayed units. When the current one is higher, e.g.
	 * myScore 7 gives 70 against a best of 50, the best becomes 70 and is saved before the best
	 * label is refreshed.
	 */
	private void changeToLose(){
		state = STATE_LOSE;
		if(subMenuGroup == null){
			subMenuGroup = new Group();
			GameStage.addActorToUiLayer(subMenuGroup);
			
			ActorImage menbang = new ActorImage(IMG_LOSE_BG);
			
			ActorImage bg = new ActorImage(IMG_KUANG10);
			bg.setPosition(400-bg.getWidth()/2, 240-bg.getHeight()/2);
			
			ActorImage resume = new ActorImage(IMG_DYCXKS);
			resume.setPosition(166, 245);
			ActorImage exit = new ActorImage(IMG_DYTC);
			exit.setPosition(445-9, 245);
			
			actorNum_maxScore = new ActorNum(NUMBER_STYLE_0, maxScore* 10);
			actorNum_maxScore.setPosition(168+27, 195+2);
			
			actorNum_score = new ActorNum(NUMBER_STYLE_0, myScore* 10);
			actorNum_score.setPosition(448+27, 195+2);
			
			subMenuGroup.addActor(menbang);
			subMenuGroup.addActor(bg);
			subMenuGroup.addActor(actorNum_maxScore);
			subMenuGroup.addActor(actorNum_score);
			subMenuGroup.addActor(exit);
			subMenuGroup.addActor(resume);
			
			if(myScore* 10>maxScore){
				maxScore = myScore* 10;
				saveData.putInteger("maxScore", maxScore);
				saveData.flush();
			}
			actorNum_maxScore.setNum(maxScore);
		}
	}
	
	/**
	 * Discards the pause group and clears isMidMenu so runPlay resumes.
	 */
	protected void touchResume() {
		state = STATE_PLAY;
		subMenuGroup.clear();
		subMenuGroup = null;
		isMidMenu = false;
		MyGameCanvas.playSound(SOUND_CLICK_00);
	}
	
	/**
	 * isExit is set first so later touches and pause() do nothing; then all stage layers are
	 * cleared and the canvas is switched to state 1.
	 */
	protected void touchExit() {
		MyGameCanvas.playSound(SOUND_CLICK_00);
		isExit = true;
		subMenuGroup.clear();
		subMenuGroup = null;
		GameStage.clearAllLayers();
		MyGameCanvas.myGameCanvas.setST(1);
	}

	/**
	 * gameTime advances even while paused. In the ready-to-revive state each 30th tick steps the
	 * countdown 4..0, and the fifth step swaps the revive panel for the lose panel within 121 to
	 * 150 ticks of opening; isPause halts this. Pause and lose states do nothing here.
	 */
	@Override
	public void run() {
		gameTime++;
		if (!isPause) {
			switch (state) {
			case STATE_PLAY:
				runPlay();
				break;
			case STATE_READY_SPAWN:
				if(gameTime%30==0){
					frame--;
					if(frame<0){
						// The group must be nulled first because changeToLose builds only when
						// none exists.
						subMenuGroup.clear();
						subMenuGroup = null;
						changeToLose();
					}else{
						fuhuoTimer.setFrame(frame);
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Drains 1 HP every 15 ticks; once gameTime passes 600 it restarts at 0 and the spawn value
	 * rises. The order is then spawn, move, update fish, fishing.
	 */
	private void runPlay() {
		if (!isMidMenu) {
			if(gameTime%15 == 0) addHP(-1);
			//再发点怪
			if (gameTime > 600) {
				gameTime = 0;
				addEnemyNextInt++;
			}
			// firstTicks++ > 2 is first true on the fourth play tick. Until then isDiaoyu stays
			// true, which blocks movement and the fishing button.
			if (isFirst) {
				if (firstTicks++ > 2) {
					firstTicks = 0;
					isDiaoyu = false;
					isFirst = false;
				}
			}
			runAddEnemy();
			runMovePlayer();
			runEnemy();
			runDiaoyu();
		}
	}

	/**
	 * Going down, scaleY grows by yuxianSpeed over the frame; coming up it shrinks, and below 1 it
	 * is clamped, the cast ends and the caught fish is settled. Hook Y is 68 + 10 times scaleY, so
	 * scale 1 gives 78 and scale 30 gives 368; the hook image is drawn 2 pixels above that.
	 */
	private void runDiaoyu() {
		if(isDiaoyu){
			if(isYuxianDown){
				yuxianScaleY+=MyTools.getDeltaValue(yuxianSpeed);
				yuXianImg.setScaleY(yuxianScaleY);
			}else{
				yuxianScaleY-=MyTools.getDeltaValue(yuxianSpeed);
				if(yuxianScaleY<1){
					yuxianScaleY = 1;
					isDiaoyu = false;
					removeHitFish();
				}
				yuXianImg.setScaleY(yuxianScaleY);
			}
			yuGouY = YUXIAN_Y + 10*yuxianScaleY;
			runDiaoyu_yugou();
		}
		yuGouImg.setPosition(yuGouX, yuGouY - 2);
	}
	/**
	 * A monster costs 10 HP, any other fish gives 5 HP and a point; the fish is then removed and
	 * the array swept.
	 */
	private void removeHitFish(){
		if(hitFish!=null){
			if(hitFish.isMonster()){
				addHP(-10);
			}else{
				addHP(5);
				addScore();
			}
			hitFish.remove();
			hitFish = null;
			for(int i = 0; i < arrayFish.size ; i++){
				Fish fish = arrayFish.get(i);
				if(fish.canRemove()){
					fish.remove();
					arrayFish.removeIndex(i);
					i--;
				}
			}
		}
	}
	/**
	 * Only a result below 0 clamps to 0 and starts the revive countdown; landing exactly on 0 does
	 * not.
	 */
	private void addHP(int i) {
		hp+=i;
		if(hp<0){
			hp = 0;
			
			//你输了
			changeToReadySpawn();
		}
		setClipHP(hp);
	}

	/**
	 * The line turns back once the hook passes 445 minus its height. Otherwise, with nothing
	 * caught, the first fish whose isHit accepts the hook point with a 27 by 36 box is hooked and
	 * the line reverses; a caught fish's Y then follows the hook each tick.
	 */
	private void runDiaoyu_yugou() {
		if(yuGouY>445-yuGouImg.getHeight()){
			isYuxianDown = false;
		}else{
			if(hitFish == null){
				for(int i = 0; i < arrayFish.size; i++){
					Fish fish = arrayFish.get(i);
					if(fish.isHit(yuGouX, yuGouY,27,36)){
						hitFish = fish;
						hitFish.beHit();
						isYuxianDown = false;
						break;
					}
				}
			}
		}
		runHitFish();
	}
	private void runHitFish() {
		if(hitFish!=null){
			hitFish.setY(yuGouY);
		}
	}
	
	@Override
	public void dispose() {
	}
	/**
	 * Level is myScore / 10 + 1 with integer division: 25 points give level 3 and a score label of
	 * 250.
	 */
	public void addScore() {
		myScore++;
		myNum.setNum(myScore);
		scoreNum.setNum(myScore*10);
		MyGameCanvas.playSound(SOUND_STAR_1);
		levelNum = myScore/10+1;
		level.setNum(levelNum);
	}
	/**
	 * Adds 15 of each item and saves all three counts.
	 */
	public void buyItem0() {
		// 大礼包
			itemNum_qingli+= 15;
			itemNum_citie+= 15;
			itemNum_fuhuo += 15;
			saveData.putInteger("itemNum_qingli", itemNum_qingli);
			saveData.putInteger("itemNum_citie", itemNum_citie);
			saveData.putInteger("itemNum_fuhuo", itemNum_fuhuo);
			saveData.flush();
	}
	/**
	 * Adds 10 of each item and saves all three counts.
	 */
	public void buyItem1() {
		// 中礼包
			itemNum_qingli+=10;
			itemNum_citie+=10;
			itemNum_fuhuo += 10;
			saveData.putInteger("itemNum_qingli", itemNum_qingli);
			saveData.putInteger("itemNum_citie", itemNum_citie);
			saveData.putInteger("itemNum_fuhuo", itemNum_fuhuo);
			saveData.flush();
	}
	/**
	 * Adds 5 of each item, clears ischaozhi and saves all four values.
	 */
	public void buyItem2() {
		// 小礼包
			itemNum_qingli+=5;
			itemNum_citie+=5;
			itemNum_fuhuo += 5;
			ischaozhi = false;
			saveData.putInteger("itemNum_qingli", itemNum_qingli);
			saveData.putInteger("itemNum_citie", itemNum_citie);
			saveData.putInteger("itemNum_fuhuo", itemNum_fuhuo);
			saveData.putBoolean("ischaozhi", ischaozhi);
			saveData.flush();
	}
	public void buyItem3() {
		// 救命符
			itemNum_qingli++;
			saveData.putInteger("itemNum_qingli", itemNum_qingli);
			saveData.flush();
	}
	
	public void buyItem4() {
		// 小鱼钩
		itemNum_qingli+=5;
		saveData.putInteger("itemNum_qingli", itemNum_qingli);
		saveData.flush();
	}

	public void buyItem5() {
		// 大鱼钩
		itemNum_citie+=3;
		saveData.putInteger("itemNum_citie", itemNum_citie);
		saveData.flush();
	}

	/**
	 * During the ready-to-revive state of a running round the purchase revives at once instead of
	 * being stored; otherwise one revive is added and saved.
	 */
	public void buyItem6() {
		if(state==STATE_READY_SPAWN&&!isExit){
			fuhuo();
		}else{
			// 复活币
			itemNum_fuhuo++;
			saveData.putInteger("itemNum_fuhuo", itemNum_fuhuo);
			saveData.flush();
		}
	}
	/**
	 * Setting xinshou to 1 makes isBuyXinshou report true from then on; also adds one qingli and
	 * one citie and hides GameOpen.xinshouImg.
	 */
	public void buyItem7() {
		// 新手礼包
			itemNum_qingli++;
			itemNum_citie++;
			xinshou = 1;
			saveData.putInteger("itemNum_qingli", itemNum_qingli);
			saveData.putInteger("itemNum_citie", itemNum_citie);
			saveData.putInteger("xinshou", xinshou);
			saveData.flush();
			GameOpen.xinshouImg.setVisible(false);
	}
	/**
	 * Opens the pause menu only during play of an unexited round; unlike touchPause it leaves
	 * isMidMenu false, but run() still idles because state becomes pause.
	 */
	@Override
	public void pause() {
		if(!isExit){
			if(state == STATE_PLAY){
				changeToPause();
			}
		}
	}
	/**
	 * Stops all sound, plays the lose sound and opens the revive panel with the remaining revive
	 * count and the countdown at frame 4.
	 */
	private void changeToReadySpawn() {
		MyGameCanvas.gameSound.closeAllSoundAndMusic();
		MyGameCanvas.playSound(SOUND_LOSE);
		state = STATE_READY_SPAWN;
		if(subMenuGroup == null){
			subMenuGroup = new Group();
			GameStage.addActorToUiLayer(subMenuGroup);
			ActorImage menbang = new ActorImage(IMG_LOSE_BG);
			ActorImage bg = new ActorImage(IMG_FUHUOKUANG0);
			bg.setPosition(195, 85);
			item_fuhuo = new ActorNum(NUMBER_STYLE_0, itemNum_fuhuo, NUMBER_CENTER);
			item_fuhuo.setPosition(412, 299);
			frame = 4;
			fuhuoTimer = new MyActor(fuhuoImg);
			fuhuoTimer.setPosition(360, 85);
			fuhuoTimer.setFrame(frame);
			
			subMenuGroup.addActor(menbang);
			subMenuGroup.addActor(bg);
			subMenuGroup.addActor(item_fuhuo);
			subMenuGroup.addActor(fuhuoTimer);
		}
	}
	private MyActor fuhuoTimer;
	private int frame;
		/**
		 * Billing index 6 clears isPause, so run() resumes the revive countdown from the frame 4
		 * that touchFuhuo set.
		 */
		public void cancale(int billingIndex) {
			System.out.println("billingIndex:" + billingIndex);
			if (billingIndex == 6) {
				isPause = false;
			}
		}
}
