/*
 * Builds a fresh game for every test on one shared headless application, swapping Gdx's graphics,
 * GL, audio and input for mocks before GameMain is created. Preferences are wiped, the random seed
 * is fixed and billing is set to unpaid, so each test starts from the same first launch. create()
 * and one render() run the boot state into the title before the test body runs. Helpers push
 * touches straight into the input processor that GameStage registers, and read or write private
 * fields by reflection.
 */
package com.belreno.GameLogic;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.belreno.GameEntry.DesktopLauncher;
import com.belreno.GameEntry.GameMain;

import sms.SmsBilling;

/**
 * Starts GameMain as the desktop start does, on libGDX's headless backend with a mocked GL, a
 * screen of 800x480 and the frame time under the test's control.
 */
abstract class GameTestBase {

	/**
	 * Built only by the first test of the run and reused afterwards.
	 */
	static HeadlessApplication app;
	/**
	 * Read by the mocked getDeltaTime on every call, so a test changes the frame time just by
	 * assigning it.
	 */
	static float delta;
	/**
	 * Every sound and music the game creates, in creation order, so get(0) is the first one
	 * loaded.
	 */
	final List<Sound> sounds = new ArrayList<>();
	final List<Music> musics = new ArrayList<>();
	GameMain game;
	Preferences save;

	@BeforeEach
	void startGame() {
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			config.preferencesDirectory = ".prefs/fishing-test";
			// The application runs an empty listener; the game advances only through explicit
			// game.render() or engine calls.
			app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		}
		// A spy so tests can verify exit() while getPreferences still works for real.
		Gdx.app = spy(app);
		// Shader compile and link report success, so shader creation goes through on the mocked
		// GL.
		Gdx.gl = Gdx.gl20 = mockGL();
		Graphics graphics = mock(Graphics.class);
		// The desktop window's size.
		when(graphics.getWidth()).thenReturn(800);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getDeltaTime()).thenAnswer(i -> delta);
		Gdx.graphics = graphics;
		Audio audio = mock(Audio.class);
		when(audio.newSound(any())).thenAnswer(i -> add(sounds, mock(Sound.class)));
		when(audio.newMusic(any())).thenAnswer(i -> add(musics, mock(Music.class)));
		Gdx.audio = audio;
		// Keeps the processor GameStage.init sets, so click and press can reach it.
		Gdx.input = new MockInput() {
			InputProcessor processor;
			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}
			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		save = Gdx.app.getPreferences("dtdiaoyu");
		// Cleared and flushed so the game sees no saved data and seeds its first-launch values.
		save.clear();
		save.flush();
		// A fixed seed makes the fish the game spawns repeat from run to run.
		MathUtils.random.setSeed(7);
		SmsBilling.setPaid(false);
		delta = 0.016f;
		MyGameCanvas.gameSound = null;
		GameMain.myMessage = new DesktopLauncher();
		game = new GameMain();
		game.create();
		// One frame is enough for the boot state to hand on to the title.
		game.render();
	}

	@AfterEach
	void unpay() {
		SmsBilling.setPaid(false);
	}

	private static <T> T add(List<T> list, T item) {
		list.add(item);
		return item;
	}

	private static GL20 mockGL() {
		GL20 gl = mock(GL20.class);
		// Nonzero handles, so created shaders and programs count as valid.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into the status buffer, the success value checked after compiling and linking.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		return gl;
	}

	/** A press and release at (x, y) of the 800x480 window. */
	static void click(int x, int y) {
		// Pointer 0, button 0; the coordinates are window pixels, which GameStage converts to
		// stage coordinates.
		press(x, y);
		Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
	}

	static void press(int x, int y) {
		Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
	}

	/** Runs n frames of the game. */
	void frames(int n) {
		for (int i = 0; i < n; i++) game.render();
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) {
		try {
			// A Class owner means a static field, so null is passed as the instance.
			return (T) field(owner, name).get(owner instanceof Class ? null : owner);
		} catch (ReflectiveOperationException e) {
			// A missing or inaccessible field fails the test.
			throw new AssertionError(e);
		}
	}

	static void set(Object owner, String name, Object value) {
		try {
			field(owner, name).set(owner instanceof Class ? null : owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object owner, String name) throws NoSuchFieldException {
		// Only fields declared on that exact class are found; one inherited from a superclass
		// throws.
		Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
