package com.kbz.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for a helper toolkit's image actor, which can't be had: draws one of the loaded images
 * at the actor's size, position, origin, scale, rotation and colour.
 */
public class ActorImage extends Actor {

	protected TextureRegion region;

	public ActorImage(int img) {
		setRegion(new TextureRegion(Tools.getImage(img)));
	}

	/** Also places the image and adds it to the layer. */
	public ActorImage(int img, int x, int y, int layIndex, GameLayer layer) {
		this(img);
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, layIndex, layer);
	}

	protected void setRegion(TextureRegion region) {
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	/** Mirrors the image left to right. */
	public void setFlipX(boolean flipX) {
		region.flip(flipX != region.isFlipX(), false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
