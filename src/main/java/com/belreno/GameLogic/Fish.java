/*
 * Moves one fish image across the 800-wide stage. The constructor picks an image, a hit width, a
 * height and a starting side; run then slides the fish each frame until it leaves the span from
 * -400 to 1200. isHit tests a hook rectangle against an inset hit box. After beHit the fish stops
 * moving, and canRemove tells the owner when to drop it.
 */
package com.belreno.GameLogic;

import com.belreno.Bue9zierCurve.MyTools;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

public class Fish implements GameConstant {

	private ActorImage fishImg;
	private int fishImgIndex = 0;
	private boolean isCanRemove;
	/**
	 * A random part plus 35, plus ten per level; at level 2 a fish gets 20 more than at level 0.
	 */
	private float speed = MyTools.nextInt(90) + 35 + GameEngine.levelNum * 10;// 速度在这
	private int dir;
	private float hitX, hitY,hitH,hitW ;
	private boolean isHit;

	public Fish(int typeCount){
		// 1 starts the fish flipped just left of x=0, moving right; 0 starts it at x=800, moving
		// left.
		dir = MyTools.nextInt(2);
		// Results 0 to 11 pick a fixed image. Any higher result falls to the default, which picks
		// IMG_DYPGX, IMG_DYPZ or IMG_DYXJP, the images isMonster reports. So a typeCount above 12
		// makes monsters more likely.
		switch (MyTools.nextInt(typeCount)) {
		case 0:
			fishImgIndex = IMG_S1;
			break;
		case 1:
			fishImgIndex = IMG_S2;
			break;
		case 2:
			fishImgIndex = IMG_S3;
			break;
		case 3:
			fishImgIndex = IMG_S4;
			break;
		case 4:
			fishImgIndex = IMG_S5;
			break;
		case 5:
			fishImgIndex = IMG_S6;
			break;
		case 6:
			fishImgIndex = IMG_S7;
			break;
		case 7:
			fishImgIndex = IMG_S8;
			break;
		case 8:
			fishImgIndex = IMG_S9;
			break;
		case 9: 
			fishImgIndex = IMG_DYPGX;
			break; 
		case 10:
			fishImgIndex = IMG_DYPZ;
			break;
		case 11:
			fishImgIndex = IMG_DYXJP; 
			break;
		default: 
			switch (MyTools.nextInt(3)) { 
			case 0:
				fishImgIndex = IMG_DYPGX; 
				break;
			case 1: 
				fishImgIndex = IMG_DYPZ; 
				break; 
			case 2: 
				fishImgIndex = IMG_DYXJP; 
				break; 
			}
			break; 
		}
		fishImg = new ActorImage(fishImgIndex);
		// IMG_S6 gets a narrower hit box, 50% of its width instead of 80%.
		if (fishImgIndex == IMG_S6) {
			hitW=getW()*0.5f;
		} else {
			hitW=getW()*0.8f;
		}
		// The band is offset to 135 and shortened by the image height, so the image fits between
		// y=135 and about y=450.
		int tempY = MyTools.nextInt((int) (315 - fishImg.getHeight())) + 135;
		if (dir == 1) {
			fishImg.setFlipX(true);
			fishImg.setPosition(-fishImg.getWidth(), tempY);
		} else {
			fishImg.setPosition(800, tempY);
		}
		GameStage.addActorByLayIndex(fishImg, 0, GameLayer.map);
	}

	public void run() {
		runMove();
	}
 
	private void runMove() {
		// Once beHit has run, the fish is frozen here and never flags itself for removal through
		// this path.
		if(!isHit){
			if (dir == 0) {
				move(MyTools.getDeltaValue(-speed), 0);
			} else {
				move(MyTools.getDeltaValue(speed), 0);
			}
			if (getX() < -400 || getX() > 1200) {
				isCanRemove = true;
			}
		}
	}

	
	public boolean canRemove() {
		return isCanRemove;
	}

	public void move(float x, float y) {
		fishImg.setPosition(fishImg.getX() + x, fishImg.getY() + y);
	}

	/**
	 * Also sets the flag, so canRemove reports true once the image is detached from the stage and
	 * its parent.
	 */
	public void remove() {
		isCanRemove = true;
		GameStage.removeActor(fishImg);
		fishImg.remove();
	}

	public float getX() {
		return fishImg.getX();
	}
	public float getW() { 
		return fishImg.getWidth();
	}

	public float getY() {
		return fishImg.getY();
	}

	public float getH() {
		return fishImg.getHeight();
	}

	/**
	 * Strict overlap test of two rectangles. The box starts 10% in from the left and bottom and is
	 * 80% tall. Example: a fish at x=100 with width 200 spans 120 to 280, and a hook at x=110 with
	 * w=20 ends at 130, so it overlaps. Edges that only touch do not count.
	 */
	public boolean isHit(float yuGouX,float yuGouY,int w,int h) {
		hitX=getX()+getW()*0.1f;
		hitY=getY()+getH()*0.1f;
		hitH=getH()*0.8f;
		if (w + yuGouX > hitX && yuGouX < hitX + hitW && h + yuGouY > hitY&& yuGouY < hitY + hitH) {return true;}
		return false;
	}
	public void beHit() {
		isHit=true;
	}
	public void setY(float yuGouY) {
		fishImg.setY(yuGouY);
	}
	public boolean isMonster() {
		switch (fishImgIndex) {
		case IMG_DYPGX: return true;
		case IMG_DYPZ: return true;
		case IMG_DYXJP: return true;
		default:break;
		}
		return false;
	}
}
