/*
 * Holds game-wide static resources and settings: UI skins and atlases that load() builds at once,
 * a libGDX AssetManager that Carga_load fills with a queue of textures, sound effects, songs and
 * one music track, and flags that gate playback. Both load() and Carga_load() need Gdx.files, so
 * they must run after the libGDX application has started. Queued assets can be read through
 * carga.get only once the manager has finished loading them, so Drum and every other lookup depend
 * on that; Remove_load, Carga_Clear and Carga_dispose release resources afterwards.
 */
package com.garvevo.divisions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

//Global shared assets
public class Assets{
	/**
	 * Both flags start on, and playSound and LoopSound read them on each call, so a change affects
	 * only later calls.
	 */
	public static boolean musica_activado = true,sonido_activado = true;
	public static Sound salidafichas,fallo,rebote,si;
	public static Skin skin_dialo,skin_dialo_panel,skin_dialo_panel_vi,skin_dialo_panel_h,skin_b,skin_ta_slider;
	static Skin skin_botones_generales;
	public static float velocidad = 1,veloaux = 1f;
	public static TextureAtlas rfe,ta_slider;
	static TextureAtlas botones_generales;
	public static AssetManager carga;
	public static boolean facil = true;
	/**
	 * Each call creates a new Texture from an internal file; the caller owns it and must dispose
	 * it, because nothing here keeps track of it.
	 */
	public static Texture loadTexture (String file) {
		return new Texture(Gdx.files.internal(file));
	}
	public static TextureAtlas loadTextureAtlas (String file) {
		return new TextureAtlas(Gdx.files.internal(file));
	}
	public static void load () {
		//dialogos skins y texturas
		TextureAtlas dialo_atlas = new TextureAtlas(Gdx.files.internal("dialog.pack"));
		skin_dialo = new Skin(Gdx.files.internal("dialoguiskin.json"), dialo_atlas);
		// Linear filtering on the default font's texture keeps scaled text smooth rather than
		// blocky.
		skin_dialo.getFont("default-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		//botones generales
		botones_generales = loadTextureAtlas("botones_generales.pack");
		skin_botones_generales = new Skin(botones_generales);
		rfe = loadTextureAtlas("botones_rfe.pack");
		skin_b = new Skin(rfe);
		//paneles
		TextureAtlas pv_atlas = new TextureAtlas(Gdx.files.internal("panel_vertical.pack"));
		skin_dialo_panel = new Skin(Gdx.files.internal("paneluiskin.json"), pv_atlas);
		//slider
		ta_slider = loadTextureAtlas("uislider.pack");
		skin_ta_slider = new Skin( ta_slider);
	}
	/**
	 * Releases the dialog skin, the general buttons atlas and skin, and the slider skin; the skins
	 * built from the other atlases in load() stay allocated, and calling load() again rebuilds
	 * them all.
	 */
	public static void Remove_load(){
		skin_dialo.dispose();
		botones_generales.dispose();
		skin_botones_generales.dispose();
		skin_ta_slider.dispose();
	}
	public static void Carga_load(){
    //Imagenes en texturas y sonidos en efectos
		carga=new AssetManager();
	// One parameter object is shared by every texture below, so they all get linear min and mag
	// filtering.
	TextureLoader.TextureParameter params = new TextureLoader.TextureParameter(); 
	params.minFilter = Texture.TextureFilter.Linear; 
	params.magFilter = Texture.TextureFilter.Linear;
		//Fondo principal
		carga.load("fondo_principal.png", Texture.class,params);
		carga.load("help.png", Texture.class, params);
		carga.load("s_enabled.png", Texture.class,params);
		carga.load("s_disabled.png", Texture.class,params);
		//Juego
		// + elementos universales
		carga.load("base4y5.png", Texture.class,params);
		carga.load("fichabase.png", Texture.class,params);
		carga.load("placa3.png", Texture.class,params);
		carga.load("hueso.png", Texture.class,params);
	
		//sonidos
		carga.load("touch.mp3",Sound.class);
		carga.load("click.mp3",Sound.class);
		carga.load("flush.mp3",Sound.class);
		carga.load("touch.mp3",Sound.class);
		carga.load("incorrecto.mp3",Sound.class);
		carga.load("ficha_retorna.mp3",Sound.class);
		carga.load("max_hueso.mp3",Sound.class);
		carga.load("max_fallo.mp3",Sound.class);
		// This is the only entry queued as Music, which streams and suits LoopSound; the rest of
		// the audio is loaded fully into memory as Sound.
		carga.load("Rachmaninoff.mp3",Music.class);
		carga.load("m_enabled.png", Texture.class,params);
		carga.load("m_disabled.png", Texture.class,params);
		//botones game over
		carga.load("signo_a1.png", Texture.class,params);
		carga.load("linea_a1.png", Texture.class,params);
		carga.load("placa_a1.png", Texture.class,params);
		carga.load("placa1_a1.png", Texture.class,params);
		carga.load("placa2_a1.png", Texture.class,params);
		carga.load("mal_a1.png", Texture.class,params);
		//botones top_score
		carga.load("signo_a1b.png", Texture.class,params);
		carga.load("signo_b1b.png", Texture.class,params);
		//botones buy_game
		carga.load("signo_a2.png", Texture.class,params);
		//botones animales
		carga.load("signo_a3.png", Texture.class,params);
		carga.load("signo_a3b.png", Texture.class,params);
		//animalesg1
		carga.load("anim1b.png", Texture.class,params);
		carga.load("anim2b.png", Texture.class,params);
		carga.load("anim3b.png", Texture.class,params);
		carga.load("anim4b.png", Texture.class,params);
		//animalesg2
		carga.load("anim1m.png", Texture.class,params);
		carga.load("anim2m.png", Texture.class,params);
		carga.load("anim3m.png", Texture.class,params);
		carga.load("anim4m.png", Texture.class,params);
	
			carga.load("max1.png", Texture.class,params);
			carga.load("max2.png", Texture.class,params);
			carga.load("max3.png", Texture.class,params);
			carga.load("max4.png", Texture.class,params);
		
			//botones good game
			carga.load("good1.png", Texture.class,params);
			carga.load("good2.png", Texture.class,params);
			carga.load("good3.png", Texture.class,params);
			carga.load("good4.png", Texture.class,params);
			
			carga.load("share_me.png",Texture.class,params);
			carga.load("share_me_esp.png",Texture.class,params);
			//canciones
			carga.load("m1.mp3",Sound.class);
			carga.load("m2.mp3",Sound.class);
			carga.load("m3.mp3",Sound.class);
			carga.load("m4.mp3",Sound.class);
			carga.load("m5.mp3",Sound.class);
			carga.load("m6.mp3",Sound.class);
			carga.load("m7.mp3",Sound.class);
			carga.load("m8.mp3",Sound.class);
			carga.load("m9.mp3",Sound.class);
			carga.load("m10.mp3",Sound.class);
			carga.load("m11.mp3",Sound.class);
			carga.load("m12.mp3",Sound.class);
			carga.load("m13.mp3",Sound.class);
			carga.load("m14.mp3",Sound.class);
			carga.load("m15.mp3",Sound.class);
			carga.load("marcador_huella.png", Texture.class, params);
			carga.load("hu1.png", Texture.class, params);
			carga.load("hu2.png", Texture.class, params);
			carga.load("hu3.png", Texture.class, params);
			carga.load("hu4.png", Texture.class, params);
			carga.load("hu5.png", Texture.class, params);
			carga.load("hu6.png", Texture.class, params);
			carga.load("hu7.png", Texture.class, params);
			carga.load("hu8.png", Texture.class, params);
			carga.load("hu9.png", Texture.class, params);
			carga.load("hu10.png", Texture.class, params);
			carga.load("j1.png", Texture.class, params);
			carga.load("j2.png", Texture.class, params);
			carga.load("j3.png", Texture.class, params);
			carga.load("j4.png", Texture.class, params);
			carga.load("j5.png", Texture.class, params);
			carga.load("j6.png", Texture.class, params);
			carga.load("j7.png", Texture.class, params);
			carga.load("j8.png", Texture.class, params);
			carga.load("j9.png", Texture.class, params);
			carga.load("j10.png", Texture.class, params);
	
	}
	/**
	 * Disposes the manager along with every asset it has loaded; carga can't be used after this
	 * until Carga_load runs again.
	 */
	public static void Carga_dispose(){
		carga.dispose();
	}
	/**
	 * Unloads all assets and clears the queue, but unlike Carga_dispose it keeps the manager
	 * itself usable.
	 */
	public static void Carga_Clear(){
		carga.clear();
	}
	//Plays a sound if sound effects are enabled
	    public static void playSound(Sound sound) {
	    	  // Plays at full volume; the returned sound id is dropped, so this instance can't be
	    	  // stopped on its own.
	    	  if (sonido_activado) { sound.play(1f); }
	    }
	    public static void LoopSound(Music sound) {
	    	  if (musica_activado) {
	    	  // Looping is set before play so the track repeats from its first run; with music
	    	  // off, nothing starts.
	    	  sound.setLooping(true);
	    	  sound.play(); }
	    }
	    //Plays one of the songs m1..m15 at random
	    public static void Drum(){
			// Math.random() is in [0,1), so multiplying by 15 gives [0,15), the cast truncates
			// that to 0..14, and adding 1 gives 1..15; for example, 0.99 becomes 14.85, then 14,
			// then m15.mp3.
			int m = 1 + (int) (Math.random()*15); 
			// carga.get throws if the file isn't loaded yet, so this needs Carga_load's queue to
			// have finished.
			playSound(carga.get("m"+Integer.toString(m)+".mp3",Sound.class)); 
	    }
}
