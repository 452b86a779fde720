package com.wt.tools;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.kbz.Actors.ActorImage;
import com.kbz.tools.Tools;

/**
 * Stand-in for a helper toolkit's frame actor, which can't be had: shows one image of a list at a
 * time.
 */
public class MyActor extends ActorImage {

	private final int[] images;

	public MyActor(int[] images) {
		super(images[0]);
		this.images = images;
	}

	public void setFrame(int frame) {
		setRegion(new TextureRegion(Tools.getImage(images[frame])));
	}
}
