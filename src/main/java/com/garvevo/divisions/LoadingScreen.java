package com.garvevo.divisions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;

/**
 * The first screen. Carga_load only queued the files, so each frame loads a part of them, and the
 * menu comes once every file is in.
 */
public class LoadingScreen extends ScreenAdapter {
	private final Principal game;

	public LoadingScreen(Principal game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (Assets.carga.update()) {
			game.setScreen(new MenuScreen(game));
		}
	}
}
