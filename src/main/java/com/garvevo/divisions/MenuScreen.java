/*
 * Builds the menu stage: a background, eight exercise buttons in two columns of four, and the
 * sound, music and share icons, each of whose clicks plays the click sound. Picking an exercise
 * swaps in a new level-1 screen through ejercicio. hide disposes the stage, so every return to the
 * menu builds a fresh MenuScreen and starts the music loop again.
 */
package com.garvevo.divisions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * The main menu: a button for each of the eight exercises, and the sound, music and share buttons.
 * The back key here leaves the app.
 */
public class MenuScreen implements Screen {
	// M1-M4 put the divisor to the right of the dividend, BM1-BM4 to its left. The levels are 1 by
	// 1 digits, 2 by 1, 3 by 1 and 3 by 2.
	static final String[] EJERCICIOS = {"8 | 2", "84 | 2", "846 | 2", "846 | 23",
			"2 ) 8", "2 ) 84", "2 ) 846", "23 ) 846"};

	private final Game game;
	private Stage stage;
	Sound click;
	Music musica;
	Image sonido, musica_b, share;

	public MenuScreen(final Game game) {
		this.game = game;
		click = Assets.carga.get("click.mp3", Sound.class);
		musica = Assets.carga.get("Rachmaninoff.mp3", Music.class);

		// The stage is sized in the game's virtual HUD units. Its keyDown catches BACK to exit,
		// and still passes every key on to the stage.
		stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT())) {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Input.Keys.BACK) {
					Gdx.app.exit();
				}
				return super.keyDown(keyCode);
			}
		};
		Gdx.input.setInputProcessor(stage);

		Image fondo = new Image(Assets.carga.get("fondo_principal.png", Texture.class));
		fondo.setSize(game.getSCREENWIDTH(), game.getSCREENHEIGHT());
		stage.addActor(fondo);

		for (int i = 0; i < EJERCICIOS.length; i++) {
			// This final copy of i lets each listener keep the index of its own button.
			final int ejercicio = i;
			TextButton boton = new TextButton(EJERCICIOS[i], Assets.skin_dialo);
			boton.getLabel().setFontScale(2);
			// Buttons 0-3 sit at x 30 and buttons 4-7 at x 250, stepping down 110 from y 560.
			// Button 5, for example, has its corner at (250, 450).
			boton.setBounds(i < 4 ? 30 : 250, 560 - 110 * (i % 4), 200, 90);
			boton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Assets.playSound(click);
					game.setScreen(ejercicio(ejercicio));
				}
			});
			stage.addActor(boton);
		}

		// The icon follows the current static flag, so a rebuilt menu shows what was last chosen.
		sonido = new Image(textura(Assets.sonido_activado ? "s_enabled.png" : "s_disabled.png"));
		sonido.setBounds(40, 60, 100, 100);
		sonido.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.sonido_activado = !Assets.sonido_activado;
				sonido.setDrawable(textura(Assets.sonido_activado ? "s_enabled.png" : "s_disabled.png"));
				// The click plays after the toggle, so it stays silent when sound has just been
				// turned off.
				Assets.playSound(click);
			}
		});
		stage.addActor(sonido);

		musica_b = new Image(textura(Assets.musica_activado ? "m_enabled.png" : "m_disabled.png"));
		musica_b.setBounds(190, 60, 100, 100);
		musica_b.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.musica_activado = !Assets.musica_activado;
				musica_b.setDrawable(textura(Assets.musica_activado ? "m_enabled.png" : "m_disabled.png"));
				// The flag is read only when a track starts, so turning it off stops the track here.
				if (Assets.musica_activado) {
					Assets.LoopSound(musica);
				} else {
					musica.stop();
				}
				Assets.playSound(click);
			}
		});
		stage.addActor(musica_b);

		share = new Image(textura("share_me.png"));
		share.setBounds(340, 60, 100, 100);
		share.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(click);
				// share is the hook handed in through asigna_share.
				game.share.Share();
			}
		});
		stage.addActor(share);

		// Runs on each construction, so coming back from an exercise calls LoopSound again.
		Assets.LoopSound(musica);
	}

	private static TextureRegionDrawable textura(String archivo) {
		return new TextureRegionDrawable(Assets.carga.get(archivo, Texture.class));
	}

	/**
	 * Maps a button index to a new screen at level 1. Index 7, and any index outside 0-6, gives
	 * BM4.
	 */
	private Screen ejercicio(int i) {
		switch (i) {
			case 0: return new M1(game, 1);
			case 1: return new M2(game, 1);
			case 2: return new M3(game, 1);
			case 3: return new M4(game, 1);
			case 4: return new BM1(game, 1);
			case 5: return new BM2(game, 1);
			case 6: return new BM3(game, 1);
			default: return new BM4(game, 1);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera, so the virtual world stays fitted and centred in the
		// new window.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Frees the stage once another screen replaces this one, which is why each return needs a
		// new MenuScreen.
		stage.dispose();
	}

	@Override
	public void dispose() {
	}
}
