package com.kbz.tools;

import com.belreno.util.GameStage;

/**
 * Stand-in for the hit-area part of a helper toolkit that can't be had: shows actor bounds
 * through the stage's own debug drawing.
 */
public class PolygonHit {

	public static void setShowRect(boolean show) {
		GameStage.getStage().setDebugAll(show);
	}
}
