/*
 * Checks the canvas's open and close effects and its gathering of every layer's actors on the real
 * stage, and GameMain's screen switch that waits for a frame. The stage is advanced by hand in
 * fixed steps, so action timing does not depend on the mocked frame time.
 */
package com.belreno.GameLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.belreno.GameEntry.GameMain;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

class CanvasTest extends GameTestBase {

	void act(float seconds) {
		// Steps 0.05 s at a time until the sum reaches seconds, so 0.25 s is about five steps;
		// float sums can add one, hence the tolerance below.
		for (float t = 0; t < seconds; t += 0.05f) GameStage.getStage().act(0.05f);
	}

	@Test
	void openEffectGrowsInAndLeavesTheBottomLayer() {
		Group group = new Group();
		// The group starts in the bottom layer so the final assertNull shows the effect took it
		// out again.
		GameStage.addActorByLayIndex(group, 0, GameLayer.bottom);
		MyGameCanvas.myGameCanvas.openScreenEff(group);
		act(0.25f);
		// Half the 0.5 s scale-in has passed here, give or take one step.
		assertEquals(0.5f, group.getScaleX(), 0.1f);
		act(0.4f);
		assertEquals(1f, group.getScaleX());
		assertEquals(1f, group.getColor().a);
		// The effect turns the group through one full turn while it grows.
		assertEquals(360f, group.getRotation(), 0.01f);
		assertNull(group.getParent());
	}

	@Test
	void closeEffectFadesShrinksAndEmptiesTheGroup() {
		Group group = new Group();
		// A child is needed so that emptying the group can be seen.
		group.addActor(new Actor());
		GameStage.addActorToUiLayer(group);
		MyGameCanvas.myGameCanvas.closeScreenEff(group);
		act(0.6f);
		assertEquals(0f, group.getScaleX());
		assertEquals(0f, group.getColor().a);
		assertEquals(0, group.getChildren().size);
	}

	@Test
	void addAllActorMovesEveryActorInLayerOrder() {
		GameStage.addActorToUiLayer(new Actor());
		GameStage.addActorByLayIndex(new Actor(), 0, GameLayer.top);
		Array<Actor> expected = new Array<>();
		for (GameLayer layer : GameLayer.values()) expected.addAll(GameStage.getLayer(layer).getChildren());
		Group group = new Group();
		MyGameCanvas.myGameCanvas.addAllActor(group);
		// The title's nine bottom-layer actors plus the two added above make eleven.
		assertEquals(11, group.getChildren().size);
		// Order must run from the bottom layer to the top, each layer's children in their own
		// order.
		for (int i = 0; i < expected.size; i++) assertSame(expected.get(i), group.getChild(i));
	}

	@Test
	void toScreenSwitchesOnceAfterTheFrame() {
		Screen next = mock(Screen.class);
		GameMain.toScreen(null, null);
		GameMain.toScreen(next, game.getScreen());
		// Requesting a switch does not show the new screen straight away.
		verify(next, never()).show();
		game.render();
		game.render();
		// Two frames still show it once, so a pending switch is applied only once.
		verify(next, times(1)).show();
		assertSame(next, game.getScreen());
		// The screen left behind is recorded as the last screen.
		assertSame(MyGameCanvas.myGameCanvas, GameMain.lastScreen);
	}
}
