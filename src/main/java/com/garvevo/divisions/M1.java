/*
 * Runs one division-exercise screen: it builds a stage with the board art, ten Pieza1 pieces in
 * two rows of five, score labels and two labels for a dividend and a divisor, and render then
 * drives a frame-counted cycle. After a start delay, render calls Inicializaygenera, which clears
 * the extra pieces in ListaFichas, rebuilds the ten fixed pieces through FLUSH and Genera_Piezas,
 * and draws a new dividend and divisor. Most state is static (stage, game, the pieces, the list,
 * counters and flags), so the static helpers act on whichever M1 was built last and need its
 * constructor to have run first. The public flags ok and fa select which feedback animation render
 * draws over the stage.
 */
package com.garvevo.divisions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.Iterator;

public class M1 implements Screen {
	static final int TAB4X4 = 4;

	/**
	 * Seconds added up by render since the last new problem; it picks the animation key frame and
	 * is zeroed in Inicializaygenera, so each feedback animation starts at its first frame.
	 */
	static float StateTime = 0;

	public static Skin imagen_puzzle;
	TextureAtlas Piezas_4x4;
	private static Stage stage;

	private Skin skin_b;


	public static Game game;
	/**
	 * Number of board slots and fixed pieces; it sizes inicial, whose index i holds slot i+1 from
	 * devuelvepos.
	 */
	static final int NUMEROS = 10;
	/**
	 * Piece side used by GeneraFicha and Genera_Piezas; it equals _SIZE_FICHA, so rebuilt pieces
	 * match the ones built in the constructor.
	 */
	static final int _SIZE_PIEZA = 82;
	final int _SIZE_FICHA = 82;
	final int _SIZE_FICHA_H = 82;
	final int NUM_PIEZAS = 16;

	/**
	 * Read by render: ok together with entrastart draws the good animation, and fa together with
	 * terminafa runs the bad-animation countdown; the constructor and the render block that starts
	 * a problem clear both.
	 */
	public static boolean ok, fa;
	static boolean versuma;
final float _POSY = 90;



	public static Vector2[] inicial = new Vector2[NUMEROS];

	public static Pieza1 generic;
	public static Pieza1 pieza1, pieza2, pieza3, pieza4, pieza5,
		pieza6, pieza7, pieza8, pieza9, pieza10;




	static Iterator<Pieza1> LTIterator;
	/**
	 * Holds the pieces added one at a time by GeneraFicha, apart from the ten named pieces, so
	 * RemoveLista can take them all off the stage; it is null until the first M1 is constructed,
	 * which RemoveLista checks.
	 */
	static ArrayList<Pieza1> ListaFichas;

	static boolean fallando;
	static boolean entrastart;
	/**
	 * start counts rendered frames, not seconds; EMPIEZA is 130 until the first problem is
	 * generated and 330 afterwards, and because it is static that later value carries over to any
	 * M1 built later in the same process.
	 */
	static int start;
	static int EMPIEZA=130;
	/**
	 * While true, a set fa shows the bad animation and esperafa counts frames toward EMPIEZA;
	 * render clears it once the count is reached.
	 */
	public static boolean terminafa;
	public int esperafa;


	public static int anterior;
	private static float halfFactor = 0.5f;

	/**
	 * num1 keeps its value between problems, because Inicializaygenera copies it into anterior to
	 * avoid repeating the dividend.
	 */
	static int num1;
	static int num2;

	/**
	 * Quotient, quotient times divisor and remainder of num1 / num2, filled in by
	 * Inicializaygenera; for 7 and 3 they are 2, 6 and 1.
	 */
	static int valormult;
	static int ope1;
	static int resto;

	static String snum1;
	static String snum2;
	public static Label lnum1,lnum2;
	/**
	 * Score counters shown by marca1b and marca2m; the constructor resets them to zero and render
	 * redraws them every frame.
	 */
	static int pb,pm;
	private SpriteBatch batch;
	Image signo, placa, base, placa1, linea, placa3, s_ena, s_disa, tmal, placa4;

	private Rectangle viewportHUD;

	Texture MenuTexture;
	Image sourceImage;
	Image ficha1,ficha2,ficha3,hueso;
	int dx=50;
	int dy=-20;

	Texture goodFrame1, goodFrame2, goodFrame3, goodFrame4;
	Animation<TextureRegion> animacionbien;
	Texture badFrame1, badFrame2, badFrame3, badFrame4;
	Animation<TextureRegion> animacionmal;

	Sound incorrecto;
	Sound click;
	Sound flush_fichas;

	private BitmapFont mBitmapFont, por,marcador,marcadormal,vertabla;
	Label lpor;
	public static Label marca1b,marca2m;
	

	protected OrthographicCamera HUDCamera;

	/**
	 * Offsets for the three fichabase tiles: x3+158, y3+512 gives (208, 497), x2+76, y2+512 gives
	 * (81, 497), and x1+76, y1+430 gives (81, 380).
	 */
	int x1=5;
	int x2=5;
	int x3=50;

	int y1=-50;
	int y2=-15;
	int y3=-15;

	public class indice_4 {
		int x1, y1;
	}

	/**
	 * tema selects the piece atlas puzzle4x4_<tema>.pack. Building an M1 replaces the static stage
	 * and game, so the static helpers should only run after this constructor finishes.
	 */
	public M1(final Game game, int tema) {
		this.game = game;
		batch = game.getSpritebatch();
		HUDCamera=game.getHUDCamera();

		// Fonts are rasterised once at fixed pixel sizes with linear filtering so they stay smooth
		// when the FitViewport scales the stage; both generators are disposed afterwards, since
		// each generated font has its own texture pages.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 120;
		mBitmapFont = generator.generateFont(parameter);
		mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mBitmapFont.setColor(216f/255f,14f/255f,47f/255f,1);

		parameter.size = 90;
		por = generator.generateFont(parameter);
		por.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		por.setColor(216f/255f,14f/255f,47f/255f,1);

		FreeTypeFontGenerator generator_t = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter_t = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter_t.size = 40;
		marcador = generator_t.generateFont(parameter_t);
		marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		marcador.setColor(0.9f,0.9f,0.9f,1);

		parameter_t.size = 40;
		marcadormal = generator_t.generateFont(parameter_t);
		marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		marcadormal.setColor(0.9f,0.9f,0.9f,1);

		parameter_t.size = 30;
		vertabla = generator_t.generateFont(parameter_t);
		vertabla.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		vertabla.setColor(0.9f,0.9f,0.9f,1);
		generator.dispose();
		generator_t.dispose();

		click = Assets.carga.get("click.mp3", Sound.class);
		flush_fichas = Assets.carga.get("flush.mp3", Sound.class);
		incorrecto = Assets.carga.get("incorrecto.mp3", Sound.class);

		// The back key queues a run action instead of switching screens inside keyDown, so the
		// switch happens during the next stage.act call in render; super.keyDown still passes the
		// key on to the stage's listeners.
		stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT())) {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Input.Keys.BACK) {
					Assets.playSound(click);
					M1.stage.addAction(Actions.sequence((Actions.run(new Runnable() {
						@Override
						public void run() {
							game.setScreen(new MenuScreen(game));
						}
					}))));

				}

				return super.keyDown(keyCode);
			}
		};

		viewportHUD = game.getViewportGAME();

		Gdx.input.setInputProcessor(stage);
		// Keeps the Android back key from closing the app, so the keyDown above receives it.
		Gdx.input.setCatchBackKey(true);

		// Actors draw in the order they are added, so the board images come first and the pieces,
		// added later, draw on top of them.
		base = new Image(Assets.carga.get("base4y5.png", Texture.class));
		base.setZIndex(0);
		stage.addActor(base);

		placa4 = new Image(Assets.carga.get("placa1_a1.png", Texture.class));
		placa4.setSize(320, 360);
		placa4.setPosition(20, 360);
		placa4.setZIndex(0);
		stage.addActor(placa4);

		// The ficha1 field is reused for three tile images, so afterwards it refers only to the
		// last one; the stage keeps the other two.
		ficha1 = new Image(Assets.carga.get("fichabase.png", Texture.class));
		ficha1.setSize(_SIZE_FICHA, _SIZE_FICHA);
		ficha1.setPosition(x3+158, y3+512);
		ficha1.setZIndex(0);
		stage.addActor(ficha1);

		ficha1 = new Image(Assets.carga.get("fichabase.png", Texture.class));
		ficha1.setSize(_SIZE_FICHA, _SIZE_FICHA);
		ficha1.setPosition(x2+76, y2+512);
		ficha1.setZIndex(0);
		stage.addActor(ficha1);

		ficha1 = new Image(Assets.carga.get("fichabase.png", Texture.class));
		ficha1.setSize(_SIZE_FICHA, _SIZE_FICHA);
		ficha1.setPosition(x1+76, y1+430);
		ficha1.setZIndex(0);
		stage.addActor(ficha1);

		signo = new Image(Assets.carga.get("signo_a1.png", Texture.class));
		signo.setSize(86*2, 45*2);
		signo.setPosition(190, 600);
		signo.setZIndex(1);
		stage.addActor(signo);

		linea = new Image(Assets.carga.get("linea_a1.png", Texture.class));
		linea.setSize(100,10);
		linea.setPosition(72, 475);
		linea.setZIndex(0);
		stage.addActor(linea);

		placa1 = new Image(Assets.carga.get("placa2_a1.png", Texture.class));
		placa1.setSize(120, 140);
		// Right-aligns the 120-wide plate at x = 480 - 120 = 360; tmal below follows the same rule
		// at y 540.
		placa1.setPosition(480-placa1.getWidth(), 670);
		placa1.setZIndex(0);
		stage.addActor(placa1);

		tmal = new Image(Assets.carga.get("mal_a1.png", Texture.class));
		tmal.setSize(120, 140);
		tmal.setPosition(480-tmal.getWidth(), 540);
		tmal.setZIndex(0);
		stage.addActor(tmal);

		placa3 = new Image(Assets.carga.get("placa_a1.png", Texture.class));
		placa3.setSize(440, 200);
		placa3.setPosition(20, 125);
		placa3.setZIndex(0);
		stage.addActor(placa3);

		TextButton.TextButtonStyle estilo = new TextButton.TextButtonStyle();

		skin_b = Assets.skin_b;
		estilo.up = skin_b.getDrawable("menu_up");
		estilo.down = skin_b.getDrawable("menu_down");

		Button menuButton = new Button(estilo);

		menuButton.setWidth(67);
		menuButton.setHeight(58);
		menuButton.setPosition(5, 737);
		// Unlike the back key, the menu button switches to MenuScreen directly inside the click
		// handler.
		menuButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(click);
				game.setScreen(new MenuScreen(game));
			}
		});
		stage.addActor(menuButton);

		pb = 0;
		pm=0;
		anterior=0;

		// Sets four cells of Principal.mat1, rows and columns 0 and 1, to 99; FLUSH repeats the
		// same four writes for each new problem.
		Principal.mat1.SetValue(0, 0, 99);
		Principal.mat1.SetValue(0, 1, 99);
		Principal.mat1.SetValue(1, 0, 99);
		Principal.mat1.SetValue(1, 1, 99);

		// Fills inicial before any piece is built, because every Pieza1 below and in GeneraFicha
		// takes its start position from it.
		for (int ini = 0; ini < NUMEROS; ini++) {
			inicial[ini] = devuelvepos(ini + 1);

		}




		Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" + Integer.toString(tema) +".pack");
		imagen_puzzle = new Skin(Piezas_4x4);

		// The ten pieces get the names p1 to p10, start slots 0 to 9 and indices 0 to 9;
		// Genera_Piezas rebuilds them with the same arguments.
		pieza1 = new Pieza1(TAB4X4, imagen_puzzle, "p1", inicial[0],_SIZE_FICHA,
				0, game);
		pieza2 = new Pieza1(TAB4X4, imagen_puzzle, "p2", inicial[1],_SIZE_FICHA,
				1, game);
		pieza3 = new Pieza1(TAB4X4, imagen_puzzle, "p3", inicial[2],_SIZE_FICHA,
				2, game);
		pieza4 = new Pieza1(TAB4X4, imagen_puzzle, "p4", inicial[3],_SIZE_FICHA,
				3, game);
		pieza5 = new Pieza1(TAB4X4, imagen_puzzle, "p5", inicial[4],_SIZE_FICHA,
				4, game);
		pieza6 = new Pieza1(TAB4X4, imagen_puzzle, "p6", inicial[5],_SIZE_FICHA,
				5, game);
		pieza7 = new Pieza1(TAB4X4, imagen_puzzle, "p7", inicial[6],_SIZE_FICHA,
				6, game);
		pieza8 = new Pieza1(TAB4X4, imagen_puzzle, "p8", inicial[7],_SIZE_FICHA,
				7, game);
		pieza9 = new Pieza1(TAB4X4, imagen_puzzle, "p9", inicial[8],_SIZE_FICHA,
				8, game);
		pieza10 = new Pieza1(TAB4X4, imagen_puzzle, "p10", inicial[9],_SIZE_FICHA,
				9, game);



		pieza1._imagen.setZIndex(5);
		pieza2._imagen.setZIndex(5);
		pieza3._imagen.setZIndex(5);
		pieza4._imagen.setZIndex(5);
		pieza5._imagen.setZIndex(5);
		pieza6._imagen.setZIndex(5);
		pieza7._imagen.setZIndex(5);
		pieza8._imagen.setZIndex(5);
		pieza9._imagen.setZIndex(5);
		pieza10._imagen.setZIndex(5);

		stage.addActor(pieza1._imagen);
		stage.addActor(pieza2._imagen);
		stage.addActor(pieza3._imagen);
		stage.addActor(pieza4._imagen);
		stage.addActor(pieza5._imagen);
		stage.addActor(pieza6._imagen);
		stage.addActor(pieza7._imagen);
		stage.addActor(pieza8._imagen);
		stage.addActor(pieza9._imagen);
		stage.addActor(pieza10._imagen);


		goodFrame1=Assets.carga.get("anim1b.png", Texture.class);
		goodFrame2=Assets.carga.get("anim2b.png", Texture.class);
		goodFrame3=Assets.carga.get("anim3b.png", Texture.class);
		goodFrame4=Assets.carga.get("anim4b.png", Texture.class);

		// Good feedback uses four frames of 0.2 s in ping-pong order 1,2,3,4,3,2,...; at StateTime
		// 1.1 the frame number is 5, which ping-pong maps to the second frame.
		animacionbien=new Animation<TextureRegion>(0.2f,
				new TextureRegion(goodFrame1),
				new TextureRegion(goodFrame2),
				new TextureRegion(goodFrame3),
				new TextureRegion(goodFrame4));
		animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
		
		badFrame1=Assets.carga.get("anim1m.png", Texture.class);
		badFrame2=Assets.carga.get("anim2m.png", Texture.class);
		badFrame3=Assets.carga.get("anim3m.png", Texture.class);
		badFrame4=Assets.carga.get("anim4m.png", Texture.class);

		// Bad feedback loops four frames of 0.3 s; at StateTime 1.3 the frame number is 4, which
		// wraps back to the first frame.
		animacionmal=new Animation<TextureRegion>(0.3f,
				new TextureRegion(badFrame1),
				new TextureRegion(badFrame2),
				new TextureRegion(badFrame3),
				new TextureRegion(badFrame4));
		animacionmal.setPlayMode(Animation.PlayMode.LOOP);

		// entrastart lets render generate the first problem once start reaches EMPIEZA, and
		// terminafa lets the bad animation run.
		entrastart = true;
		start = 0;
		esperafa = 0;
		terminafa = true;
		ok = false;
		fa = false;

		ListaFichas = new ArrayList<Pieza1>();
		Color fc = new Color(216f/255f,14f/255f,47f/255f,1);
		Color fc_n = new Color(0,0,0,1);

		Label.LabelStyle estilofuente = new Label.LabelStyle(mBitmapFont,fc);
		Label.LabelStyle nestilofuente = new Label.LabelStyle(por,fc_n);
		snum1 = "";
		snum2 = "";
		lnum1 = new Label(snum1, estilofuente);
		lnum2 = new Label(snum2, estilofuente);
		lpor = new Label("-", nestilofuente);

		lnum1.setPosition(80, 660);
		lnum2.setPosition(215, 660);
		lpor.setPosition(35, 540);

		stage.addActor(lnum1);
		stage.addActor(lnum2);
		stage.addActor(lpor);

		Color fcmarca = new Color(84f/255f,82f/255f,81f/255f,1);

		Label.LabelStyle estilomarca = new Label.LabelStyle(marcador,fcmarca);
		Label.LabelStyle estilomarcamal = new Label.LabelStyle(marcadormal,fcmarca);
		marca1b = new Label(Integer.toString(pb), estilomarca);
		marca2m = new Label(Integer.toString(pm), estilomarcamal);

		marca1b.setPosition(395, 690);
		marca2m.setPosition(395, 560);

		stage.addActor(marca1b);
		stage.addActor(marca2m);

	}

	/**
	 * Adds an extra piece for slot i, named p(i+1), to ListaFichas and to the stage; i must be 0
	 * to 9 to index inicial, and the piece stays until RemoveLista runs, which Inicializaygenera
	 * does for each new problem.
	 */
	public static void GeneraFicha(int i) {
		String ficha = "p" + Integer.toString(i + 1);
		generic = new Pieza1(TAB4X4, imagen_puzzle,ficha, inicial[i],_SIZE_PIEZA,i, game);
		generic._imagen.setZIndex(5);
		ListaFichas.add(generic);
		stage.addActor(generic._imagen);

	}

	/**
	 * Takes each listed piece's image off its stage, calls remove on the piece and drops it from
	 * the list through the iterator, which avoids a ConcurrentModificationException; the list ends
	 * empty but still usable.
	 */
	public static void RemoveLista() {
		if (ListaFichas != null) {
			LTIterator = ListaFichas.iterator();

			while (LTIterator.hasNext()) {

				Pieza1 pieza1tmp = LTIterator.next();
				pieza1tmp._imagen.remove();
				pieza1tmp.remove();
				if (LTIterator != null)
					LTIterator.remove();
			}
		}
	}
	
	// Resets the board and picks a new dividend (different from the previous one) and divisor
	public static void Inicializaygenera() {

		StateTime = 0f;
		fallando = false;
		// Clears the extra pieces first; FLUSH then rebuilds the ten fixed pieces at their start
		// slots and resets the mat1 cells.
		RemoveLista();
		FLUSH();
		anterior=num1;
		// Math.random() * 9 + 1 lies in [1, 10), so the cast gives a dividend from 1 to 9; the
		// loop draws again while the result equals the previous dividend, and with a previous
		// value of 0, as in a fresh process, the first draw always passes.
		num1 = (int)(Math.random() * (9)+1);
		while(anterior==num1)
		{
			num1 = (int)(Math.random() * (9)+1);
			System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW"+anterior+" "+num1);
		}
		// The divisor ranges from 1 to num1: for num1 = 7, random * 7 + 1 lies in [1, 8), giving 1
		// to 7, so the quotient is at least 1 and no division by zero can occur.
		num2 = (int)((Math.random()) * (num1-1 + 1)+1);
		// Integer division: 7 / 3 gives valormult 2, ope1 6 and resto 1, so num1 - ope1 always
		// equals resto.
		valormult=num1/num2;
		ope1=valormult*num2;
		resto=num1%num2;
		snum1 = String.valueOf(num1);
		snum2 = String.valueOf(num2);

		lnum1.setText(snum1);
		lnum2.setText(snum2);

		for (int i = 0; i < 2; i++) {
			System.out.println("MATRIZ_ENM!"+Principal.mat1.GetValue(0, i));
		}

	}


	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// start advances every frame whether or not entrastart is set, so if entrastart turns true
		// after start has passed EMPIEZA, the next frame generates a problem at once.
		start++;
		// Runs once both conditions hold, then clears entrastart so it does not repeat until
		// entrastart is set again.
		if (start >= EMPIEZA&&entrastart) {
			start = 0;
			EMPIEZA=330;
			Inicializaygenera();
			Assets.playSound(flush_fichas);
			entrastart = false;			
			ok = false;
			fa = false;
		}
		
		HUDCamera.update();
		// The stage draws first and the batch afterwards, so the feedback animations appear on top
		// of the board.
		stage.act(delta);
		stage.draw();

		batch.begin();
		// Text set here shows on the next stage.draw, since the stage has already drawn this
		// frame.
		marca1b.setText(Integer.toString(pb));
		marca2m.setText(Integer.toString(pm));

		StateTime += delta;
		

    
		if (ok&&entrastart) {
			batch.draw(animacionbien.getKeyFrame(StateTime),250,325,240,231);
		}

		// The bad animation plays for EMPIEZA frames counted by esperafa, with fallando true in
		// the meantime; on the last counted frame the incorrect sound plays and terminafa is
		// cleared, which ends this branch.
		if (fa&&terminafa) {
			batch.draw(animacionmal.getKeyFrame(StateTime),235,325,240,240);
			esperafa++;
			fallando=true;
			if(esperafa>=EMPIEZA)
			{
				esperafa=0;
				terminafa=false;
				Assets.playSound(incorrecto);
				fallando=false;
				
			}
		}

		if(fa&&!ok&&!terminafa){ 
			
		}
		batch.end();

	}

	@Override
	public void resize(int width, int height) {
		// Fits the virtual HUD size into the window size passed in; true recentres the camera.
		viewportHUD = game.getViewportHUD();

		// The stage viewport is updated only when the game supplies a HUD viewport; otherwise the
		// stage keeps its previous size.
		if (viewportHUD != null) {
			stage.getViewport().update(width, height, true);

		}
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
		// Frees the piece skin, the atlas and the screen's fonts, so render should not run again
		// on this instance after it is hidden; the stage itself is freed only in dispose.
		imagen_puzzle.dispose();
		mBitmapFont.dispose();
		por.dispose();
		marcador.dispose();
		marcadormal.dispose();
		Piezas_4x4.dispose();
		vertabla.dispose();
	}
	@Override
	public void dispose() {
		// Releases the same resources as hide, plus the stage and skin_b, which was taken from
		// Assets.skin_b.
		imagen_puzzle.dispose();
		por.dispose();
		mBitmapFont.dispose();
		marcador.dispose();
		marcadormal.dispose();
		stage.dispose();
		Piezas_4x4.dispose();
		skin_b.dispose();
		vertabla.dispose();
	}

	// Board slot position for piece number n (1-10)
	public Vector2 devuelvepos(int n) {
		Vector2 bposicion = new Vector2();

		// Slots form two rows of five: x runs 25, 112, 199, 286, 373 in steps of 87 (an 82-pixel
		// piece plus a 5-pixel gap), and y is 135 for slots 1 to 5 and 222 for 6 to 10; any other
		// n falls to default and returns (0, 0).
		switch (n) {
		case 1:
			bposicion.x = 25;
			bposicion.y = 135;
			break;

		case 2:
			bposicion.x = 112;
			bposicion.y = 135;
			break;

		case 3:
			bposicion.x = 199;
			bposicion.y = 135;
			break;

		case 4:
			bposicion.x = 286;
			bposicion.y = 135;
			break;

		case 5:
			bposicion.x = 373;
			bposicion.y =135;
			break;

		case 6:
			bposicion.x = 25;
			bposicion.y = 222;
			break;

		case 7:
			bposicion.x = 112;
			bposicion.y = 222;
			break;

		case 8:
			bposicion.x = 199;
			bposicion.y = 222;
			break;

		case 9:
			bposicion.x = 286;
			bposicion.y = 222;
			break;

		case 10:
			bposicion.x = 373;
			bposicion.y = 222;
			break;

		default:
			break;
		}

		return bposicion;
	}

	/**
	 * Needs the constructor to have created the stage and the ten pieces first, since
	 * Genera_Piezas dereferences them.
	 */
	public static void FLUSH() {

		RemoveLista();
		Genera_Piezas();
		
		Principal.mat1.SetValue(0, 0, 99);
		Principal.mat1.SetValue(0, 1, 99);
		Principal.mat1.SetValue(1, 0, 99);
		Principal.mat1.SetValue(1, 1, 99);
		

	}
	
	/**
	 * Takes each of the ten current pieces and its image off the stage and replaces it with a new
	 * piece at its inicial slot, wherever the old one was; the fields are non-null only after an
	 * M1 has been constructed.
	 */
	public static void Genera_Piezas(){
		
		pieza1._imagen.remove();
		pieza1.remove();
		pieza2._imagen.remove();
		pieza2.remove();
		pieza3._imagen.remove();
		pieza3.remove();
		pieza4._imagen.remove();
		pieza4.remove();
		pieza5._imagen.remove();
		pieza5.remove();
		pieza6._imagen.remove();
		pieza6.remove();
		pieza7._imagen.remove();
		pieza7.remove();
		pieza8._imagen.remove();
		pieza8.remove();
		pieza9._imagen.remove();
		pieza9.remove();
		pieza10._imagen.remove();
		pieza10.remove();
		
		
		pieza1 = new Pieza1(TAB4X4, imagen_puzzle, "p1", inicial[0],_SIZE_PIEZA,
				0, game);
		pieza2 = new Pieza1(TAB4X4, imagen_puzzle, "p2", inicial[1],_SIZE_PIEZA,
				1, game);
		pieza3 = new Pieza1(TAB4X4, imagen_puzzle, "p3", inicial[2],_SIZE_PIEZA,
				2, game);
		pieza4 = new Pieza1(TAB4X4, imagen_puzzle, "p4", inicial[3],_SIZE_PIEZA,
				3, game);
		pieza5 = new Pieza1(TAB4X4, imagen_puzzle, "p5", inicial[4],_SIZE_PIEZA,
				4, game);
		pieza6 = new Pieza1(TAB4X4, imagen_puzzle, "p6", inicial[5],_SIZE_PIEZA,
				5, game);
		pieza7 = new Pieza1(TAB4X4, imagen_puzzle, "p7", inicial[6],_SIZE_PIEZA,
				6, game);
		pieza8 = new Pieza1(TAB4X4, imagen_puzzle, "p8", inicial[7],_SIZE_PIEZA,
				7, game);
		pieza9 = new Pieza1(TAB4X4, imagen_puzzle, "p9", inicial[8],_SIZE_PIEZA,
				8, game);
		pieza10 = new Pieza1(TAB4X4, imagen_puzzle, "p10", inicial[9],_SIZE_PIEZA,
				9, game);

		pieza1._imagen.setZIndex(5);
		pieza2._imagen.setZIndex(5);
		pieza3._imagen.setZIndex(5);
		pieza4._imagen.setZIndex(5);
		pieza5._imagen.setZIndex(5);
		pieza6._imagen.setZIndex(5);
		pieza7._imagen.setZIndex(5);
		pieza8._imagen.setZIndex(5);
		pieza9._imagen.setZIndex(5);
		pieza10._imagen.setZIndex(5);

		stage.addActor(pieza1._imagen);
		stage.addActor(pieza2._imagen);
		stage.addActor(pieza3._imagen);
		stage.addActor(pieza4._imagen);
		stage.addActor(pieza5._imagen);
		stage.addActor(pieza6._imagen);
		stage.addActor(pieza7._imagen);
		stage.addActor(pieza8._imagen);
		stage.addActor(pieza9._imagen);
		stage.addActor(pieza10._imagen);

	}







}
