package com.kbz.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for a helper toolkit's number actor, which can't be had: draws a number with the digit
 * images of a style in GameConstant.numImage (digit width, height, ..., image of digit 0), left,
 * centre or right aligned on its x.
 */
public class ActorNum extends Actor implements GameConstant {

	private final int style;
	private final byte align;
	private String digits;

	public ActorNum(int style, int num) {
		this(style, num, NUMBER_LEFT);
	}

	public ActorNum(int style, int num, byte align) {
		this.style = style;
		this.align = align;
		setNum(num);
	}

	/** Also places the number and adds it to the layer. */
	public ActorNum(int style, int num, int x, int y, int layIndex, GameLayer layer) {
		this(style, num);
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, layIndex, layer);
	}

	public void setNum(int num) {
		digits = Integer.toString(num);
		int[] look = numImage[style];
		setSize(digits.length() * look[0], look[1]);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		int[] look = numImage[style];
		float x = getX();
		if (align == NUMBER_CENTER) x -= getWidth() / 2;
		else if (align == NUMBER_RIGHT) x -= getWidth();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int i = 0; i < digits.length(); i++) {
			int img = look[look.length - 1] + digits.charAt(i) - '0';
			batch.draw(Tools.getImage(img), x + i * look[0], getY(), look[0], look[1]);
		}
	}
}
