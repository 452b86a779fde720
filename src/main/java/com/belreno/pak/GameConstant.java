/*
 * Gathers the asset, data, state, shot, effect and sprite constant interfaces into one, so that an
 * implementing class such as MyGameCanvas reaches them all unqualified. It adds layer indices and
 * number-style and alignment codes.
 */
package com.belreno.pak;

import com.belreno.GameEffect.EffectType;
import com.belreno.GameShot.ShotType;
import com.belreno.GameSprites.GameData;
import com.belreno.GameSprites.GameSpriteType;

public interface GameConstant extends PAK_ASSETS,GameData,GameState,ShotType,EffectType,GameSpriteType
{
	public static final boolean is_抗锯齿=true;
	public static final int layer0_bottom=0;
	public static final int layer1_map=1;
	public static final int layer2_sprite=2;
	public static final int layer3_ui=3;
	public static final int layer4_top=4;
	public byte NUMBER_STYLE_0 = 0;
	public byte NUMBER_STYLE_1 = 1;
	public byte NUMBER_STYLE_2 = 2;

	public byte NUMBER_LEFT = 0;
	public byte NUMBER_CENTER = 1;	
	public byte NUMBER_RIGHT = 2;
	public static final boolean isShowRect=false;
	public static final int fps=130;

	/**
	 * Each filled row ends with a starting image id, 64 (IMG_NUM_X0) or 53 (IMG_NUM_FISHNUM0), and
	 * each of these is the first of ten consecutive digit ids.
	 */
	public static final int numImage[][] = { 
		{ 18, 22, 0, IMG_NUM_X0 },
				{ 18, 16, 0, IMG_NUM_FISHNUM0 },
					{ }, };
}
