package com.belreno.Bue9zierCurve;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class MyTools {

	private static int gameSpeed = 1;

	/** A random int from 0 to n-1. */
	public static int nextInt(int n) {
		return MathUtils.random.nextInt(n);
	}

	public static void setGameSpeed(int speed) {
		gameSpeed = speed;
	}

	/** This frame's seconds times the game speed. */
	public static float getDeltaTime() {
		return Gdx.graphics.getDeltaTime() * gameSpeed;
	}

	/** value per second, over this frame. */
	public static float getDeltaValue(float value) {
		return value * getDeltaTime();
	}
}
