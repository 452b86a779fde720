package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one scene2d stage of the game: a fixed-size coordinate space whose y axis points down, with
 * one group per GameLayer. Touches go to the stage's actors and to every registered screen alike.
 */
public class GameStage {

	private static Stage stage;
	private static Group[] layers;
	private static boolean isOnePress, isStageInput;
	private static final Array<GameScreen> touchScreens = new Array<GameScreen>();
	private static final Vector2 touchPos = new Vector2();

	public static void init(int width, int height) {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, width, height);
		stage = new Stage(new StretchViewport(width, height, camera));
		stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		layers = new Group[GameLayer.values().length];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Group();
			stage.addActor(layers[i]);
		}
		isStageInput = false;
		touchScreens.clear();
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				if (isOnePress && pointer > 0) return false;
				if (isStageInput) stage.touchDown(screenX, screenY, pointer, button);
				stage.screenToStageCoordinates(touchPos.set(screenX, screenY));
				for (GameScreen screen : touchScreens.toArray(GameScreen.class))
					screen.gTouchDown((int) touchPos.x, (int) touchPos.y, pointer);
				return true;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				if (isOnePress && pointer > 0) return false;
				if (isStageInput) stage.touchUp(screenX, screenY, pointer, button);
				stage.screenToStageCoordinates(touchPos.set(screenX, screenY));
				for (GameScreen screen : touchScreens.toArray(GameScreen.class))
					screen.gTouchUp((int) touchPos.x, (int) touchPos.y, pointer, button);
				return true;
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				if (isOnePress && pointer > 0) return false;
				return isStageInput && stage.touchDragged(screenX, screenY, pointer);
			}
		});
	}

	/** The stage's actors take touches through their listeners. */
	public static void initInputProcessor() {
		isStageInput = true;
	}

	/** The screen gets every touch in stage coordinates, once however often it is registered. */
	public static void initGestureProcessor(GameScreen screen) {
		if (!touchScreens.contains(screen, true)) touchScreens.add(screen);
	}

	/** While on, only the first pointer's touches are taken. */
	public static void setOnePress(boolean onePress) {
		isOnePress = onePress;
	}

	public static void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	public static Stage getStage() {
		return stage;
	}

	public static Group getLayer(GameLayer layer) {
		return layers[layer.ordinal()];
	}

	/**
	 * Within a layer, an actor with a higher index is drawn above one with a lower index; among
	 * equal indices the later one is drawn above.
	 */
	public static void addActorByLayIndex(Actor actor, int layIndex, GameLayer layer) {
		actor.setUserObject(layIndex);
		SnapshotArray<Actor> children = getLayer(layer).getChildren();
		int at = children.size;
		for (int i = 0; i < children.size; i++) {
			Object index = children.get(i).getUserObject();
			if (!(index instanceof Integer) || (Integer) index > layIndex) {
				at = i;
				break;
			}
		}
		getLayer(layer).addActorAt(at, actor);
	}

	/** Added above everything in the UI layer. */
	public static void addActorToUiLayer(Actor actor) {
		getLayer(GameLayer.ui).addActor(actor);
	}

	public static void removeActor(Actor actor) {
		actor.remove();
	}

	public static void removeActor(GameLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearAllLayers() {
		for (Group layer : layers) layer.clearChildren();
	}

	public static int getFPS() {
		return Gdx.graphics.getFramesPerSecond();
	}
}
