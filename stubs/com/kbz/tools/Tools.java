package com.kbz.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belreno.pak.PAK_ASSETS;

/**
 * Stand-in for the image part of a helper toolkit that can't be had: loads the game's images, in
 * the order of PAK_ASSETS.imageNameStr, for the y-down stage.
 */
public class Tools {

	private static final String IMAGE_PATH = "image/";
	private static TextureRegion[] images;

	/** smooth: linear filtering instead of nearest. */
	public static void initTools(boolean smooth) {
		images = new TextureRegion[PAK_ASSETS.imageNameStr.length];
		for (int i = 0; i < images.length; i++) {
			Texture texture = new Texture(Gdx.files.internal(IMAGE_PATH + PAK_ASSETS.imageNameStr[i]));
			if (smooth) texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			images[i] = new TextureRegion(texture);
			images[i].flip(false, true);
		}
	}

	/** Image N, upright on a stage whose y axis points down. */
	public static TextureRegion getImage(int index) {
		return images[index];
	}
}
