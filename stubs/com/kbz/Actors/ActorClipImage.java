package com.kbz.Actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.kbz.tools.Tools;

/**
 * Stand-in for a helper toolkit's clipped image actor, which can't be had: draws only a part of an
 * image.
 */
public class ActorClipImage extends ActorImage {

	private final int img;

	public ActorClipImage(int img) {
		super(img);
		this.img = img;
	}

	/** Draws only the part of the image from (x, y), w wide and h high. */
	public void setClip(float x, float y, float w, float h) {
		TextureRegion image = Tools.getImage(img);
		TextureRegion clip = new TextureRegion(image.getTexture(), (int) x, (int) y, Math.round(w), (int) h);
		clip.flip(false, true);
		setRegion(clip);
	}
}
