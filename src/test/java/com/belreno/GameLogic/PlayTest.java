/*
 * Starts a round from the title and drives it by calling the engine's run() directly, one call per
 * tick, with the stage's actions left unadvanced. Tests plant a fish of a chosen kind under the
 * hook, set private fields such as hp or myScore, click the round's buttons in window pixels, then
 * check state, score, hp and the item counts saved in preferences. With zero frame time, eleven
 * ticks still take one hp, so the hp drain counts ticks. The lose flow runs from hp reaching zero
 * through a countdown to the lose menu, where the round can restart, revive or return to the
 * title.
 */
package com.belreno.GameLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

import sms.SmsBilling;

class PlayTest extends GameTestBase {

	/**
	 * The values of the engine's state field as these tests read them.
	 */
	static final int PLAY = 0, PAUSE = 1, LOSE = 2, READY_SPAWN = 3;
	GameEngine engine;

	@BeforeEach
	void startRound() {
		// The title's start button.
		click(705, 320);
		engine = GameEngine.engine;
		// Zero frame time keeps the setup ticks from moving anything driven by frame time.
		delta = 0;
		ticks(4);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++) engine.run();
	}

	Array<Fish> fish() {
		// A static field, read through the Class.
		return get(GameEngine.class, "arrayFish");
	}

	int state() {
		return get(engine, "state");
	}

	/** A fish of that kind, just under the hook. */
	Fish fishUnderHook(boolean monster) {
		Fish fish;
		while ((fish = new Fish(12)).isMonster() != monster) fish.remove();
		// Moves it by an offset so it ends at (-45, 120), where the cast in these tests hooks it.
		fish.move(-45 - fish.getX(), 120 - fish.getY());
		fish().insert(0, fish);
		return fish;
	}

	@Test
	void roundStartsWithItsActorsSpawnsFishAndDrainsHp() {
		assertEquals(2, MyGameCanvas.gameStatus);
		// The first bottom-layer actor spans the 800-wide stage; the hits are the pause and cast
		// buttons.
		assertEquals(800, GameStage.getLayer(GameLayer.bottom).getChild(0).getWidth());
		assertNotNull(GameStage.getStage().hit(766, 32, true));
		assertNotNull(GameStage.getStage().hit(725, 382, true));
		verify(musics.get(0)).play();
		delta = 0.1f;
		// 1.1 s of ticks spawns two fish and takes one hp.
		ticks(11);
		assertEquals(2, fish().size);
		assertEquals(99, (int) get(engine, "hp"));
		float x = fish().get(0).getX();
		ticks(1);
		assertTrue(x != fish().get(0).getX());
	}

	@Test
	void castHooksReelsAndScoresWhileASecondCastIsIgnored() {
		Fish fish = fishUnderHook(false);
		set(engine, "myScore", 9);
		press(725, 382);
		// Pressing alone scales the cast button to 1.2.
		assertEquals(1.2f, GameStage.getStage().hit(725, 382, true).getScaleX());
		click(725, 382);
		delta = 0.1f;
		ticks(1);
		assertSame(fish, get(engine, "hitFish"));
		// A cast while the line is out leaves isYuxianDown false.
		click(725, 382);
		assertFalse((boolean) get(engine, "isYuxianDown"));
		ticks(2);
		assertTrue(fish.canRemove());
		assertEquals(10, (int) get(engine, "myScore"));
		assertEquals(105, (int) get(engine, "hp"));
		assertEquals(2, GameEngine.levelNum);
	}

	@Test
	void hookedMonsterCostsTenHp() {
		fishUnderHook(true);
		click(725, 382);
		delta = 0.1f;
		// A monster costs 10 hp and scores nothing.
		ticks(3);
		assertEquals(90, (int) get(engine, "hp"));
		assertEquals(0, (int) get(engine, "myScore"));
	}

	@Test
	void broomSpendsOnlyWhenItRemovesAMonster() {
		Fish normal = fishUnderHook(false);
		// The broom at (755, 190) with only a normal fish keeps its one item.
		click(755, 190);
		assertEquals(1, save.getInteger("itemNum_qingli"));
		Fish monster = fishUnderHook(true);
		click(755, 190);
		assertTrue(monster.canRemove());
		assertFalse(normal.canRemove());
		assertEquals(0, save.getInteger("itemNum_qingli"));
	}

	@Test
	void magnetCatchesEveryNormalFish() {
		Fish normal = fishUnderHook(false);
		Fish monster = fishUnderHook(true);
		// The magnet at (754, 274).
		click(754, 274);
		assertTrue(normal.canRemove());
		assertFalse(monster.canRemove());
		assertEquals(1, (int) get(engine, "myScore"));
		assertEquals(0, save.getInteger("itemNum_citie"));
	}

	@Test
	void pauseMenuResumesOrExitsToTitle() {
		// The pause button; the menu has fully scaled in after 0.3 s.
		click(766, 32);
		assertEquals(PAUSE, state());
		Group menu = get(engine, "subMenuGroup");
		GameStage.getStage().act(0.3f);
		assertEquals(1f, menu.getScaleX());
		// Resume, then game.pause() pauses the round too; (400, 280) goes back to the title with
		// its nine bottom actors.
		click(400, 180);
		assertEquals(PLAY, state());
		assertFalse(GameEngine.isMidMenu);
		game.pause();
		assertEquals(PAUSE, state());
		click(400, 280);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertEquals(9, GameStage.getLayer(GameLayer.bottom).getChildren().size);
	}

	void lose() {
		set(engine, "hp", 0);
		ticks(15);
	}

	/** Loses with a normal fish on the hook, the line reeling in. */
	void loseWithAFishHooked() {
		fishUnderHook(false);
		click(725, 382);
		delta = 0.1f;
		ticks(1);
		delta = 0;
		lose();
	}

	/** The next round's first frames score nothing. */
	void assertNoScoreCarriedOver() {
		delta = 0.1f;
		ticks(3);
		assertEquals(0, (int) get(engine, "myScore"));
	}

	@Test
	void hpExactlyZeroKeepsPlaying() {
		set(engine, "hp", 1);
		// The drain takes the last hp without ending play; 15 more ticks reach READY_SPAWN and
		// stop the music.
		ticks(11);
		assertEquals(0, (int) get(engine, "hp"));
		assertEquals(PLAY, state());
		ticks(15);
		assertEquals(READY_SPAWN, state());
		verify(musics.get(0)).stop();
	}

	@Test
	void countdownEndsInLoseMenuKeepingTheBestScoreAcrossRounds() {
		loseWithAFishHooked();
		set(engine, "myScore", 3);
		// 100 ticks of countdown stay in READY_SPAWN; 50 more reach the lose menu.
		ticks(100);
		assertEquals(READY_SPAWN, state());
		ticks(50);
		assertEquals(LOSE, state());
		assertEquals(30, save.getInteger("maxScore"));
		// Restart sets hp back to 100; (540, 287) later returns to the title.
		click(270, 287);
		assertEquals(PLAY, state());
		assertEquals(100, (int) get(engine, "hp"));
		assertNoScoreCarriedOver();
		set(engine, "myScore", 1);
		lose();
		ticks(150);
		// A lower later score leaves the saved best at 30.
		assertEquals(30, save.getInteger("maxScore"));
		click(540, 287);
		assertEquals(1, MyGameCanvas.gameStatus);
	}

	@Test
	void reviveUsesASavedItem() {
		set(GameEngine.class, "itemNum_fuhuo", 1);
		loseWithAFishHooked();
		// The revive button at (420, 260).
		click(420, 260);
		assertEquals(PLAY, state());
		assertNull(get(engine, "subMenuGroup"));
		assertEquals(0, save.getInteger("itemNum_fuhuo"));
		assertNoScoreCarriedOver();
		assertEquals(100, (int) get(engine, "hp"));
	}

	@Test
	void reviveWithoutItemBuysOrLetsTheCountdownGoOn() {
		lose();
		ticks(60);
		click(420, 260);
		// Unpaid, the countdown frame goes on falling, from 4 to 3 over 30 ticks.
		assertEquals(4, (int) get(engine, "frame"));
		ticks(30);
		assertEquals(3, (int) get(engine, "frame"));
		// Paid, the same click revives and leaves no saved revive item.
		SmsBilling.setPaid(true);
		click(420, 260);
		assertEquals(PLAY, state());
		assertEquals(0, save.getInteger("itemNum_fuhuo"));
	}
}
