package com.kbz.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.belreno.pak.PAK_ASSETS;

/**
 * Stand-in for a helper toolkit's sound player, which can't be had: effects and looping music
 * through Gdx.audio, each switched on or off.
 */
public class GameSound {

	public boolean isMusicOpen = true;
	private boolean isSoundOpen = true;
	private Sound[] sounds;
	private Music[] musics;
	private int curMusic = -1;

	public void init(String[] soundNames, String[] musicNames) {
		sounds = new Sound[soundNames.length];
		for (int i = 0; i < sounds.length; i++)
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal(PAK_ASSETS.SOUND_PATH + soundNames[i]));
		musics = new Music[musicNames.length];
		for (int i = 0; i < musics.length; i++)
			musics[i] = Gdx.audio.newMusic(Gdx.files.internal(PAK_ASSETS.MUSIC_PATH + musicNames[i]));
	}

	public void playSound(int i) {
		if (isSoundOpen) sounds[i].play();
	}

	/** Loops music i, the others stopped; while music is off it only becomes the current one. */
	public void playMusic(int i) {
		if (curMusic >= 0 && curMusic != i) musics[curMusic].stop();
		curMusic = i;
		if (isMusicOpen) {
			musics[i].setLooping(true);
			musics[i].play();
		}
	}

	public void setMusicOpen(boolean open) {
		isMusicOpen = open;
		if (curMusic < 0) return;
		if (open) playMusic(curMusic);
		else musics[curMusic].stop();
	}

	public void setSoundOpen(boolean open) {
		isSoundOpen = open;
	}

	public void closeAllSoundAndMusic() {
		for (Sound sound : sounds) sound.stop();
		for (Music music : musics) music.stop();
	}
}
