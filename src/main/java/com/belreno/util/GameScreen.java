package com.belreno.util;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A game state: init() when shown, run() each frame. Touches reach gTouchDown and gTouchUp in stage
 * coordinates once initGestureProcessor() has registered the screen.
 */
public abstract class GameScreen implements Screen {

	/** Everything that the current state shows apart from its fixed actors. */
	public Group curStateGroup = new Group();

	public abstract void init();

	public abstract void run();

	public void initInputProcessor() {
		GameStage.initInputProcessor();
	}

	public void initGestureProcessor() {
		GameStage.initGestureProcessor(this);
	}

	public boolean gTouchDown(int x, int y, int pointer) {
		return false;
	}

	public boolean gTouchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public void show() {
		init();
	}

	@Override
	public void render(float delta) {
		run();
	}

	@Override
	public void resize(int width, int height) {
		GameStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
