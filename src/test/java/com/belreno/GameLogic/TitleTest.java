/*
 * Clicks the title's buttons in window pixels and checks what each opens, buys or switches,
 * reading results from preferences, the title's fields and what the stage hits. Billing follows
 * SmsBilling's paid flag, so unpaid clicks show that nothing is given.
 */
package com.belreno.GameLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

import sms.SmsBilling;

class TitleTest extends GameTestBase {

	/**
	 * The title screen kept in the canvas's openST field.
	 */
	GameOpen open() {
		return get(MyGameCanvas.myGameCanvas, "openST");
	}

	@Test
	void soundSwitchIsTheFirstTouchAndItsXSwitchesBack() {
		assertFalse(open().chaImg.isVisible());
		// The sound switch at (36, 181) turns music off and shows its X.
		click(36, 181);
		assertFalse(MyGameCanvas.gameSound.isMusicOpen);
		assertTrue(open().chaImg.isVisible());
		MyGameCanvas.playSound(0);
		// While off, playing sound 0 does not reach the first loaded sound.
		verify(sounds.get(0), never()).play();
		// The X now lies on top and takes the next click, which turns sound back on.
		assertSame(open().chaImg, GameStage.getStage().hit(36, 181, true));
		click(36, 181);
		assertTrue(MyGameCanvas.gameSound.isMusicOpen);
		assertFalse(open().chaImg.isVisible());
		MyGameCanvas.playSound(0);
		verify(sounds.get(0)).play();
	}

	@Test
	void helpAndAboutOpenOverTheCoverAndTheirXCloses() {
		// The help and about buttons; each puts three actors, the first 800 wide, into
		// curStateGroup within the UI layer.
		for (int[] button : new int[][] { { 36, 35 }, { 36, 105 } }) {
			click(button[0], button[1]);
			assertSame(GameStage.getLayer(GameLayer.ui), open().curStateGroup.getParent());
			assertEquals(3, open().curStateGroup.getChildren().size);
			assertEquals(800, open().curStateGroup.getChild(0).getWidth());
			// The X of either panel empties the group.
			click(583, 103);
			assertEquals(0, open().curStateGroup.getChildren().size);
		}
	}

	@Test
	void shopPaidBuysAndThirdOnlyWhileChaozhi() {
		SmsBilling.setPaid(true);
		// The shop opens at (705, 424); the first offer adds 15 to qingli, up from 1, and 15 to
		// fuhuo, up from 0.
		click(705, 424);
		click(218, 239);
		assertEquals(16, save.getInteger("itemNum_qingli"));
		assertEquals(15, save.getInteger("itemNum_fuhuo"));
		// The third offer adds 5 qingli and clears ischaozhi, after which it gives nothing more.
		click(727, 239);
		assertEquals(21, save.getInteger("itemNum_qingli"));
		assertFalse(save.getBoolean("ischaozhi"));
		click(727, 239);
		assertEquals(21, save.getInteger("itemNum_qingli"));
		// The shop's X.
		click(758, 46);
		assertEquals(0, open().curStateGroup.getChildren().size);
	}

	@Test
	void shopUnpaidGivesNothing() {
		click(705, 424);
		// Every buy point, each clicked unpaid.
		for (int[] buy : new int[][] { { 218, 239 }, { 470, 239 }, { 727, 239 }, { 149, 456 }, { 411, 456 }, { 673, 456 } })
			click(buy[0], buy[1]);
		// The first-launch values are left unchanged.
		assertEquals(1, save.getInteger("itemNum_qingli"));
		assertEquals(1, save.getInteger("itemNum_citie"));
		assertEquals(0, save.getInteger("itemNum_fuhuo"));
		assertTrue(save.getBoolean("ischaozhi"));
	}

	@Test
	void startButtonScalesOnPressAndStartsPlayOnRelease() {
		// A touch by pointer 1 leaves the button unscaled.
		Gdx.input.getInputProcessor().touchDown(705, 320, 1, 0);
		assertEquals(1f, open().startButton.getScaleX());
		// Pointer 0 scales it and plays the first sound; play starts only on release.
		press(705, 320);
		assertEquals(1.2f, open().startButton.getScaleX());
		verify(sounds.get(0)).play();
		assertEquals(1, MyGameCanvas.gameStatus);
		Gdx.input.getInputProcessor().touchUp(705, 320, 0, 0);
		assertEquals(2, MyGameCanvas.gameStatus);
	}

	@Test
	void novicePackPaidHidesItsIconForGood() {
		SmsBilling.setPaid(true);
		// The novice icon; (405, 323) buys the pack in its dialog.
		Actor icon = GameStage.getStage().hit(705, 195, true);
		click(705, 195);
		click(405, 323);
		assertFalse(icon.isVisible());
		assertEquals(1, save.getInteger("xinshou"));
		assertEquals(2, save.getInteger("itemNum_citie"));
		MyGameCanvas.myGameCanvas.setST(1);
		// With xinshou saved, the title rebuilds with eight bottom actors instead of nine.
		assertEquals(8, GameStage.getLayer(GameLayer.bottom).getChildren().size);
	}

	@Test
	void novicePackUnpaidOrClosedKeepsItsIcon() {
		// Cleared so that setST(1) must build the icon anew.
		GameOpen.xinshouImg = null;
		MyGameCanvas.myGameCanvas.setST(1);
		assertNotNull(GameOpen.xinshouImg);
		click(705, 195);
		// The dialog's close point.
		click(538, 118);
		assertSame(GameOpen.xinshouImg, GameStage.getStage().hit(705, 195, true));
		click(705, 195);
		click(405, 323);
		assertTrue(GameOpen.xinshouImg.isVisible());
		assertEquals(0, save.getInteger("xinshou"));
		// Unpaid, the icon stays visible and still takes touches.
		assertSame(GameOpen.xinshouImg, GameStage.getStage().hit(705, 195, true));
	}

	@Test
	void exitEndsTheApplication() {
		// The exit button; DesktopLauncher.exit calls Gdx.app.exit.
		click(767, 31);
		verify(Gdx.app, times(1)).exit();
	}

	@Test
	void firstLaunchSeedsItemsOnce() {
		assertEquals(1, save.getInteger("firstRun"));
		assertEquals(1, save.getInteger("itemNum_qingli"));
		assertTrue(save.getBoolean("ischaozhi"));
		save.putInteger("itemNum_qingli", 4);
		save.putBoolean("ischaozhi", false);
		// Reloading after first launch takes the saved values and does not seed again.
		GameEngine.initSaveData();
		assertEquals(4, (int) get(GameEngine.class, "itemNum_qingli"));
		assertFalse(GameEngine.ischaozhi);
	}
}
