/*
 * After setup's single frame, checks that the boot state handed on to the title: previous status
 * -2, status 1, sound on, an 800x480 background first among nine bottom-layer actors, and the
 * start and set buttons at the points other tests click.
 */
package com.belreno.GameLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

class StartTest extends GameTestBase {

	@Test
	void bootPassesToTitleWithBackgroundAndButtons() {
		assertEquals(-2, MyGameCanvas.gameLastStatus);
		assertEquals(1, MyGameCanvas.gameStatus);
		// DesktopLauncher.isMusicEnabled returns true, which GameSP passes to setSound.
		assertTrue(MyGameCanvas.isSound);
		SnapshotArray<Actor> title = GameStage.getLayer(GameLayer.bottom).getChildren();
		Actor background = title.first();
		assertEquals(800, background.getWidth());
		assertEquals(480, background.getHeight());
		// about, set, help, sound, its X, start, exit and the novice icon
		assertEquals(9, title.size);
		GameOpen open = get(MyGameCanvas.myGameCanvas, "openST");
		assertSame(open.startButton, GameStage.getStage().hit(705, 320, true));
		assertSame(open.setButton, GameStage.getStage().hit(705, 424, true));
	}
}
