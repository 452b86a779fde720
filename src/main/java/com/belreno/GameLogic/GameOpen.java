/*
 * Builds the opening menu on GameStage. init places the background and buttons and wires their
 * touch listeners. These open shop, help and about panels inside the shared curStateGroup, toggle
 * sound, exit, start play through MyGameCanvas.setST(2), or show a purchase popup for the xinshou
 * pack. Purchases go out as GameMain.myMessage.sendSMS with an item number. isTouch and isHelp are
 * set when a panel opens and are cleared by the gesture callbacks at the end.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

public class GameOpen extends GameScreen implements GameConstant{

	/**
	 * chaImg is an overlay on the sound button that is visible while sound is off.
	 */
	ActorImage openBGImage,setButton,helpButton,aboutButton,soundButton,startButton,chaImg;
	private boolean isSubMenu,isTouch,isHelp;
	public static ActorImage xinshouImg;
	private Group xinshouGroup;
	@Override
	public void init() {
		initGestureProcessor();
		initInputProcessor();
		GameStage.setOnePress(true);//单点触控
		GameEngine.initSaveData();
		
		openBGImage= new ActorImage(IMG_KAIJIBG,0,0,0,GameLayer.bottom);		
		
		aboutButton = new ActorImage(IMG_ABOUT);
		aboutButton.setPosition(4, 73);
		GameStage.addActorByLayIndex(aboutButton, 1,GameLayer.bottom);
		setButton = new ActorImage(IMG_SET);
		setButton.setPosition(615,379);
		GameStage.addActorByLayIndex(setButton, 1,GameLayer.bottom); 
		helpButton = new ActorImage(IMG_HELP);
		helpButton.setPosition(4, 3);
		GameStage.addActorByLayIndex(helpButton, 1,GameLayer.bottom);
		soundButton = new ActorImage(IMG_SOUND);
		soundButton.setPosition(4, 149);
		GameStage.addActorByLayIndex(soundButton, 1,GameLayer.bottom); 
		// The overlay has the same position as soundButton but sits at index 2 with its own
		// listener, so a touch on it toggles sound just like the button.
		chaImg = new ActorImage(IMG_DYSYG);
		chaImg.setPosition(4, 149);
		chaImg.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer, int button) {
				touchSoundSwitch();
				return true;
			}});
		GameStage.addActorByLayIndex(chaImg, 2,GameLayer.bottom); 
		// Matches the overlay to the current sound state before the menu is first drawn.
		switchSoundImg(); 
		
		startButton = new ActorImage(IMG_STARTBUTTON);
		startButton.setPosition(615,275);
		GameStage.addActorByLayIndex(startButton, 1,GameLayer.bottom);
		// Each listener returns true from touchDown because scene2d only delivers touchUp to a
		// listener that accepted the touchDown.
		startButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Scaling about the centre makes the button grow in place to 120% while it is
				// held.
				startButton.setOrigin(startButton.getWidth()/2,startButton. getHeight()/2);
				startButton.setScale(1.2f);
				MyGameCanvas.playSound(SOUND_CLICK_00);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// The state change happens on release, not on press.
				MyGameCanvas.myGameCanvas.setST(2);
				startButton.setScale(1);
			}
		});
		// The remaining buttons also get centred origins, so their 1.2 press scale grows evenly
		// around the middle.
		setButton.setOrigin(setButton.getWidth()/2, setButton.getHeight()/2);
		setButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer, int button) {
				// This button opens the shop panel.
				changeToShop();
				setButton.setScale(1.2f);
				MyGameCanvas.playSound(SOUND_CLICK_00);
				return true;
			}			
			@Override
			public void touchUp(InputEvent event,float x, float y, int pointer, int button) {
				setButton.setScale(1f);
			}
		});		
		aboutButton.setOrigin(aboutButton.getWidth()/2, aboutButton.getHeight()/2);
		aboutButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer, int button) {
				aboutButton.setScale(1.2f);
				changeToAbout();
				MyGameCanvas.playSound(SOUND_CLICK_00);
				return true;
			}
			@Override
			public void touchUp(InputEvent event,float x, float y, int pointer, int button) {
				aboutButton.setScale(1f);
			}
		});		
		helpButton.setOrigin(helpButton.getWidth()/2, helpButton.getHeight()/2);
		helpButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer, int button) { 
				MyGameCanvas.playSound(SOUND_CLICK_00);
				changeToHelp();
				helpButton.setScale(1.2f);
				return true;
			}
			@Override
			public void touchUp(InputEvent event,float x, float y, int pointer, int button) {
				helpButton.setScale(1f);
			}
			});
		soundButton.setOrigin(soundButton.getWidth()/2, soundButton.getHeight()/2);
		soundButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer, int button) {
				soundButton.setScale(1.2f);
				touchSoundSwitch();
				return true;
			}
			@Override
			public void touchUp(InputEvent event,float x, float y, int pointer, int button) {
				soundButton.setScale(1f);
			}
		});
		
		// The close mark at (739, 3) asks myMessage to exit.
		ActorImage tuichu=new ActorImage(IMG_CHA);
		tuichu.setPosition(739, 3);
		tuichu.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer, int button) {
				touchExit();
				return true;
			}
			});
		GameStage.addActorByLayIndex(tuichu, 2,GameLayer.bottom);
		// The pack icon is only created while GameEngine reports the pack as unbought.
		if(!GameEngine.isBuyXinshou()){
		  // The static xinshouImg is this icon, which GameEngine.buyItem7 hides once the pack is bought.
		  xinshouImg=new ActorImage(IMG_XINSHOU);
		  xinshouImg.setPosition(630, 145);
		  xinshouImg.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer, int button) {
				System.out.println("anxia");
				touchXinshou();
				return true;
			} 
		  });
		  GameStage.addActorByLayIndex(xinshouImg, 2,GameLayer.bottom);
		}
	}
	/**
	 * Each call makes a new Group and adds it to the stage. Closing or buying only clears it, so
	 * the emptied group stays attached.
	 */
	protected void touchXinshou() {
		xinshouGroup=new Group();
		GameStage.addActorByLayIndex(xinshouGroup, 2,GameLayer.bottom);
		xinshouGroup.clear();
		ActorImage xinshoubgImg=new ActorImage(IMG_XINSHOU_BG);
		xinshoubgImg.setPosition(400-xinshoubgImg.getWidth()/2, 100);
		xinshouGroup.addActor(xinshoubgImg);
		ActorImage buyImg=new ActorImage(IMG_DYGM_S);
		buyImg.setPosition(355, 301);
		// The buy and close marks live in the same group, so clearing the group removes the whole
		// popup.
		buyImg.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,	int pointer, int button) {
				buyXinshou();
				return true;
			}});
		xinshouGroup.addActor(buyImg);
		ActorImage tuichu=new ActorImage(IMG_CHA);
		tuichu.setPosition(510, 90);
		tuichu.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,	int pointer, int button) {
				xinshouGroup.clear();
				return true;
			}});
		xinshouGroup.addActor(tuichu);
	}
	/**
	 * The popup is cleared before the request for item 7 goes out, so it is gone whatever the
	 * message layer does next.
	 */
	private void buyXinshou() {
		xinshouGroup.clear();
		GameMain.myMessage.sendSMS(7);
	}
	protected void touchExit() {
		GameMain.myMessage.exit();
	}
	/**
	 * The overlay is shown exactly when MyGameCanvas.isSound is false.
	 */
	private void switchSoundImg() {
		System.out.println("MyGameCanvas.isSound:"+MyGameCanvas.isSound);
		chaImg.setVisible(!MyGameCanvas.isSound);
	}
	/**
	 * Toggles based on gameSound.isMusicOpen, then refreshes the overlay from
	 * MyGameCanvas.isSound, so the overlay follows whatever setSound leaves in isSound.
	 */
	protected void touchSoundSwitch() {
		MyGameCanvas.myGameCanvas.setSound(!MyGameCanvas.gameSound.isMusicOpen);
		switchSoundImg();
	}
	/**
	 * The dim background is added first and the shop art next, so the six buy buttons and the
	 * close mark sit on top. curStateGroup is then attached to the UI layer. Buttons buy0 to buy5
	 * send item numbers 0 to 5.
	 */
	protected void changeToShop() {
		isTouch=true;
		ActorImage actorImage = new  ActorImage(IMG_DJGM);
		actorImage.setPosition(0, 0);
		ActorImage menbang = new ActorImage(IMG_LOSE_BG);
		ActorImage buy0 = new ActorImage(IMG_DYGM_S);
		buy0.setPosition(168,  217);
		buy0.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer,int button) {
				pay_buy0();
				return true;
			}});
		ActorImage buy1 = new ActorImage(IMG_DYGM_S);
		buy1.setPosition(420,  217);
		buy1.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer,int button) {
				pay_buy1();
				return true;
			}});
		ActorImage buy2 = new ActorImage(IMG_DYGM_S);
		buy2.setPosition(677,  217);
		buy2.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer,int button) {
				// Item 2 only sends a request while GameEngine.ischaozhi is true; otherwise the
				// touch is still consumed and nothing happens.
				if(GameEngine.ischaozhi)pay_buy2();
				return true;
			}});
		ActorImage buy3 = new ActorImage(IMG_DYGM_S);
		buy3.setPosition(99,  434);
		buy3.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer,int button) {
				pay_buy3();
				return true;
			}});
		ActorImage buy4 = new ActorImage(IMG_DYGM_S);
		buy4.setPosition(361,  434);
		buy4.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer,int button) {
				pay_buy4();
				return true;
			}});
		ActorImage buy5 = new ActorImage(IMG_DYGM_S);
		buy5.setPosition(623,  434);
		buy5.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x, float y, int pointer,int button) {
				pay_buy5();
				return true;
			}});
		ActorImage cha= new ActorImage(IMG_CHA);
		cha.setPosition(730, 18);
		cha.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				touchCha();
				return true;
			}});
		curStateGroup.addActor(menbang);
		curStateGroup.addActor(actorImage);
		curStateGroup.addActor(buy0);
		curStateGroup.addActor(buy1);
		curStateGroup.addActor(buy2);
		curStateGroup.addActor(buy3);
		curStateGroup.addActor(buy4);
		curStateGroup.addActor(buy5);
		curStateGroup.addActor(cha);
		GameStage.addActorToUiLayer(curStateGroup);
	}
	/**
	 * Clears the shared group, which closes whichever panel is open; the group itself is reused by
	 * the next panel.
	 */
	protected void touchCha() {
		curStateGroup.clear();
	}
	protected void pay_buy0() {
		GameMain.myMessage.sendSMS(0);
	}
	protected void pay_buy1() {
		GameMain.myMessage.sendSMS(1);
	}
	protected void pay_buy2() {
		GameMain.myMessage.sendSMS(2);
	}
	protected void pay_buy3() {
		GameMain.myMessage.sendSMS(3);
	}
	protected void pay_buy4() {
		GameMain.myMessage.sendSMS(4);
	}
	protected void pay_buy5() {
		GameMain.myMessage.sendSMS(5);
	}
	/**
	 * Help and about build the same three layers: a dim background, a centred picture at y=85 and
	 * a close mark at (555, 75). Only help also sets isHelp.
	 */
	protected void changeToHelp() {
		isHelp=true;
		isTouch=true;
		ActorImage actorImage = new  ActorImage(IMG_DYBZ);
		actorImage.setPosition(400 - actorImage.getWidth()/2, 85);
		ActorImage cha= new ActorImage(IMG_CHA);
		cha.setPosition(555, 75);
		cha.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				touchCha();
				return true;
			}});
		ActorImage menbang = new ActorImage(IMG_LOSE_BG);
		curStateGroup.addActor(menbang);
		curStateGroup.addActor(actorImage);
		curStateGroup.addActor(cha);	
		GameStage.addActorToUiLayer(curStateGroup);
	}
	protected void changeToAbout() { 
		isTouch=true;
		ActorImage actorImage = new  ActorImage(IMG_GUANYU);
		actorImage.setPosition(400 - actorImage.getWidth()/2, 85);
		ActorImage cha= new ActorImage(IMG_CHA);
		cha.setPosition(555, 75);
		cha.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				touchCha();
				return true;
			}});
		ActorImage menbang = new ActorImage(IMG_LOSE_BG);
		curStateGroup.addActor(menbang);
		curStateGroup.addActor(actorImage);
		curStateGroup.addActor(cha);	
		GameStage.addActorToUiLayer(curStateGroup);
	}

	/**
	 * The menu has no per-frame work.
	 */
	@Override
	public void run() {
		
	}

	/**
	 * Nothing is released here.
	 */
	@Override
	public void dispose() {

	}
	/**
	 * isHelp is only cleared on a touch-down that arrives while isTouch is false. Opening any
	 * panel sets isTouch, and every touch-up resets it; both callbacks still pass the event on to
	 * GameScreen.
	 */
	@Override
	public boolean gTouchDown(int screenX, int screenY, int pointer) {
		if (!isTouch) {
			if(isHelp) isHelp=false;
		}
		return super.gTouchDown(screenX, screenY, pointer);
	}
	@Override
	public boolean gTouchUp(int screenX, int screenY, int pointer, int button) {
		isTouch = false;
		return super.gTouchUp(screenX, screenY, pointer, button);
	}
}
