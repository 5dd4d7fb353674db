/*
 * Runs one libGDX screen of a long-division exercise. Each round draws a random three-digit
 * dividend and a one-digit divisor, works the written division out step by step, and writes the
 * digit each answer slot must hold into a 7-by-3 grid. The constructor builds the stage, fonts,
 * sounds, slot tiles, ten number pieces and footprint icons. render counts frames and, once
 * EMPIEZA frames have passed while entrastart is set, calls Inicializaygenera to start a round.
 * Inicializaygenera clears the pieces through FLUSH, fills valores, activate and puntos, and shows
 * only the tiles that take a digit. Nothing in this class sets ok or fa to true or raises
 * cuentaM2, pb or pm; render only reacts to those shared static fields.
 */
package com.garvevo.divisions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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
import java.util.Collections;
import java.util.Iterator;

/**
 * Implements Screen with empty show, pause and resume, so all setup happens in the constructor and
 * every round is started from render.
 */
public class M3 implements Screen {

	private static float mf = 0.5f;

	public static Game game;

	private SpriteBatch batch;

	protected OrthographicCamera HUDCamera;


	/**
	 * Tile size in pixels; slots in a row are also SIZE (55) apart, while rows sit 60 pixels
	 * apart.
	 */
	final int _SIZE_FICHA = 55;
	final static int _SIZE_PIEZA = 55;



	/**
	 * Passed to every Pieza3 and used to build the atlas name "puzzle4x4_<historia>.pack".
	 */
	final static int TAB4X4 = 4;

	/**
	 * Number of pieces and of home positions; devuelvepos only has positions for indices 1 to 10.
	 */
	final static int NUMEROS = 10;


	/**
	 * Home position of each piece, filled once in the constructor from devuelvepos(z+1) and reused
	 * by GeneraFicha and Genera_Piezas.
	 */
	public static Vector2 inicial[] = new Vector2[NUMEROS];


	/**
	 * The ten standing pieces "p1" to "p10" at inicial[0] to inicial[9]; Genera_Piezas replaces
	 * all ten on every FLUSH.
	 */
	public static Pieza3 pieza1;

	public static Pieza3 pieza2;

	public static Pieza3 pieza3;

	public static Pieza3 pieza4;

	public static Pieza3 pieza5;

	public static Pieza3 pieza6;

	public static Pieza3 pieza7;

	public static Pieza3 pieza8;

	public static Pieza3 pieza9;

	public static Pieza3 pieza10;


	/**
	 * Last piece made by GeneraFicha; the same object is also held in ListaFichas.
	 */
	public static Pieza3 generic;



	static boolean versuma;
	public static boolean fa;
	static boolean fallando;
	static int[] ope1;
	/**
	 * Dividend, 100 to 999; anterior keeps the previous round's value so the same dividend is not
	 * drawn twice in a row.
	 */
	static int num1;
	public static int anterior;
	static int n21;
	static int n22;
	static int n31;
	static int n32;
	/**
	 * Divisor, 1 to 9.
	 */
	static int num2;
	public static int sol;

	public static int tipo;


	/**
	 * Number of lit footprints; when it is 10 at the start of a round it is folded into maxhuellas
	 * and reset. Ver_huella indexes huella_u with it, so it must not exceed 10.
	 */
	static int cuentaM2 = 0;
	/**
	 * Integer quotient num1 / num2; because num1 is at least 100 and num2 at most 9 it lies
	 * between 11 and 999, so it has two or three digits.
	 */
	static int valormult;


	final int NUM_FICHAS = 16;
	final float _POSY = 90.0f;


	/**
	 * Frames to wait before a round starts: 130 for the first round, then 330. It also times the
	 * failure animation. Being static, it stays 330 for later instances of this screen.
	 */
	static int EMPIEZA =130;

	int offsetX= 50;
	int offsetY= -20;


	/**
	 * Frames counted since the last round started.
	 */
	static int start;


	/**
	 * The 21 slot tiles; tile k belongs to grid row k / 3 and column k % 3, so row 6 (tiles 18 to
	 * 20) is the quotient.
	 */
	public static Image[] ficha1 = new Image [21];

	Image huella_d[] = new Image [10];
	/**
	 * Lit footprints drawn over huella_d at the same positions; only the first cuentaM2 are made
	 * visible.
	 */
	static Image[] huella_u = new Image [10];

	/**
	 * Per slot index, true when the slot must hold a digit; after Inicializaygenera puntos[3a+b]
	 * equals activate[a][b].
	 */
	static boolean[] puntos;

	/**
	 * slotXk and slotYk give the position of ficha1[k-1].
	 */
	int slotX1;
	int slotX2;
	int slotX3;
	int slotX4;
	int slotX5;
	int slotX6;
	int slotX7;
	int slotX8;
	int slotX9;
	int slotX10;
	int slotX11;
	int slotX12;
	int slotX13;
	int slotX14;
	int slotX15;
	int slotX16;
	int slotX17;
	int slotX18;
	int slotX19;
	int slotX20;
	int slotX21;


	int slotY1;
	int slotY2;
	int slotY3;
	int slotY4;
	int slotY5;
	int slotY6;
	int slotY7;
	int slotY8;
	int slotY9;
	int slotY10;
	int slotY11;
	int slotY12;
	int slotY13;
	int slotY14;
	int slotY15;
	int slotY16;
	int slotY17;
	int slotY18;
	int slotY19;
	int slotY20;
	int slotY21;




	/**
	 * Counters shown in marca1b and marca2m; render copies them into the labels every frame.
	 */
	static int pb;
	static int pm;
	/**
	 * While ok and entrastart are both true, render plays the success animation.
	 */
	public static boolean ok;
	private static Stage stage;

	private BitmapFont mBitmapFont;
	private BitmapFont por;
	private BitmapFont marcador;
	private BitmapFont marcadormal;
	private BitmapFont vertabla;


	Sound click;
	Sound flush_fichas;
	Sound incorrecto;


	private Rectangle viewportHUD;

	Image placa;
	Image base;
	Image placa4;

	Image hueso;


	Image signo;
	Image linea;
	Image linea1;
	Image linea2;
	Image placa1;
	Image tmal;
	Image placa3;

	Image s_disa;
	Image s_ena;
	Image sourceImage;


	private Skin skin_b;


	public int SIZE;


	/**
	 * Which of the 7-by-3 slots are in use. Row 6 is the quotient, row 5 the first product, and
	 * each lower row the next step down, ending with the final remainder in row 0, which sits
	 * lowest on screen (y 270).
	 */
	static boolean[][] activate;
	/**
	 * Expected digit for each slot; 99 marks a slot with no digit.
	 */
	static int[][] valores;

	static int[] vnn;
	public int oper;
	public int resto;

	/**
	 * Extra pieces made by GeneraFicha; RemoveLista takes them off the stage and empties the list.
	 */
	static ArrayList<Pieza3> ListaFichas;

	static Iterator<Pieza3>LTIterator;


	Texture MenuTexture;


	/**
	 * Working values of the division: o1 to o5 hold the three columns of grid rows 5 down to 1, r1
	 * to r3 hold row 0, and 99 marks an empty column.
	 */
	public int c1;
	public int o1c1;
	public int o1c2;
	public int o1c3;

	public int c2;
	public int o2c1;
	public int o2c2;
	public int o2c3;

	public int c3;
	public int o3c1;
	public int o3c2;
	public int o3c3;

	public int c4;
	public int o4c1;
	public int o4c2;
	public int o4c3;

	public int c5;
	public int o5c1;
	public int o5c2;
	public int o5c3;

	public int r1;
	public int r2;
	public int r3;

	/**
	 * Quotient digits, most significant first; coc3 is 99 when the quotient has only two digits.
	 */
	static int coc1;
	static int coc2;
	static int coc3;

	static int[]cociente ;


	static String snum1;
	static String snum2;
	public static Label lnum1;
	public static Label lnum2;

	Label lpor;
	static Label lpor1;
	static Label lpor2;

	Texture animFrame1;
	Texture animFrame2;
	Texture animFrame3;
	Texture animFrame4;

	Texture animFrameMiss1;
	Texture animFrameMiss2;
	Texture animFrameMiss3;
	Texture animFrameMiss4;

	Texture goodFrame1;
	Texture goodFrame2;
	Texture goodFrame3;
	Texture goodFrame4;


	/**
	 * Animation clock, reset to 0 each round and advanced by delta in render.
	 */
	static float StateTime;

	/**
	 * Frames the failure animation has played; once it reaches EMPIEZA, render clears terminafa
	 * and the animation stops.
	 */
	public int esperafa;
	public static boolean     terminafa;


	public static Label marca1b;
	public static Label marca2m;


	Label digitLabel1;
	Label digitLabel2;
	Label digitLabel3;

	/**
	 * Number of completed sets of ten footprints, shown in maxFootprintLabel.
	 */
	int maxhuellas;
	Image mc;
	Label maxFootprintLabel;



	TextureAtlas Piezas_4x4;
	public static Skin imagen_puzzle;


	Animation<TextureRegion> animacionbien;
	Animation<TextureRegion> animacionmal;
	Animation<TextureRegion> good;



	/**
	 * When true, render starts a new round after the frame wait; it is cleared as soon as the
	 * round starts.
	 */
	static boolean entrastart;

	/**
	 * Set while working out the division, one per grid row from row 5 (filac1) down to row 0
	 * (filac6), when that row has digits.
	 */
	static boolean filac1;
	static boolean filac2;
	static boolean filac3;
	static boolean filac4;
	static boolean filac5;
	static boolean filac6;


	//Constructor
	public M3(Game game, int historia){


		M3.game = game;


		this.batch = game.getSpritebatch();
		this.HUDCamera = game.getHUDCamera();



		//Tamaño de la ficha para los 4x4, o los 5x5


		SIZE = _SIZE_FICHA;

		// Three columns at x 60, 115 and 170 repeat for six rows; slots 19 to 21 sit to the right
		// at 235, 290 and 345 for the quotient.
		slotX1=60;
		slotX2=slotX1+SIZE;
		slotX3=slotX2+SIZE;
		slotX4=60;
		slotX5=slotX4+SIZE;
		slotX6=slotX5+SIZE;
		slotX7=60;
		slotX8=slotX7+SIZE;
		slotX9=slotX8+SIZE;
		slotX10=60;
		slotX11=slotX10+SIZE;
		slotX12=slotX11+SIZE;
		slotX13=60;
		slotX14=slotX13+SIZE;
		slotX15=slotX14+SIZE;
		slotX16=60;
		slotX17=slotX16+SIZE;
		slotX18=slotX17+SIZE;
		slotX19=235;
		slotX20=slotX19+SIZE;
		slotX21=slotX20+SIZE;


		// Rows rise 60 pixels at a time from y 270 (row 0) to 570 (row 5); the quotient slots
		// share y 570 with row 5.
		slotY1=270;
		slotY2=270;
		slotY3=270;
		slotY4=330;
		slotY5=330;
		slotY6=330;
		slotY7=390;
		slotY8=390;
		slotY9=390;
		slotY10=450;
		slotY11=450;
		slotY12=450;
		slotY13=510;
		slotY14=510;
		slotY15=510;
		slotY16=570;
		slotY17=570;
		slotY18=570;
		slotY19=570;
		slotY20=570;
		slotY21=570;


		// Each generated font keeps its own texture, so both generators can be disposed once all
		// five fonts are built.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));


		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 60;

		mBitmapFont = generator.generateFont(parameter);

		mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		mBitmapFont.setColor(0.4f, 0.2f, 0.0f, 1);


		FreeTypeFontGenerator.FreeTypeFontParameter parameterp = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameterp.size = 50;

		por = generator.generateFont(parameterp);

		por.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		por.setColor(0.4f, 0.2f, 0.0f, 1);


		FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));


		FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter1.size = 30;

		marcador = generator1.generateFont(parameter1);

		marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		marcador.setColor(0.9f, 0.9f, 0.9f, 1);


		FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter2.size = 30;

		marcadormal = generator1.generateFont(parameter2);

		marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		marcadormal.setColor(0.9f, 0.9f, 0.9f, 1);


		FreeTypeFontGenerator.FreeTypeFontParameter parameter3 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter3.size = 20;

		vertabla = generator1.generateFont(parameter3);

		vertabla.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		vertabla.setColor(0.9f, 0.9f, 0.9f, 1);
		generator.dispose();
		generator1.dispose();



		// Sounds
		click =  Assets.carga.get("click.mp3",Sound.class);
		flush_fichas =  Assets.carga.get("flush.mp3",Sound.class);
		incorrecto =  Assets.carga.get("incorrecto.mp3",Sound.class);



		// Pressing BACK plays the click sound and queues the switch to MenuScreen as a stage
		// action, so the switch runs on the next stage.act and not inside key handling; the key is
		// still passed on to the stage.
		stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT())) {
			@Override
			public boolean keyDown(int keyCode) {


				if (keyCode == Keys.BACK) {

					Assets.playSound(click);
					stage.addAction(Actions.sequence(Actions.run(new Runnable() {
						@Override
						public void run  () {
							game.setScreen(new MenuScreen(game));
						}
					})));

				}

				return super.keyDown(keyCode);

			}
		};


		viewportHUD = game.getViewportGAME();
		// Sends all input to the stage; catching the back key lets the keyDown override see BACK.
		Gdx.input.setInputProcessor(stage);

		Gdx.input.setCatchBackKey(true);

		base= 	new Image (Assets.carga.get("base4y5.png", Texture.class));

		base.setZIndex(0);
		stage.addActor(base);

		placa4= 	new Image (Assets.carga.get("placa1_a1.png", Texture.class));
		placa4.setSize(380,470);

		placa4.setPosition(25,265);
		placa4.setZIndex(0);

		stage.addActor(placa4);


		// All 21 tiles start hidden; each round Inicializaygenera shows only the slots that take a
		// digit.
		for (int i=0 ; i<21;i++)
		{

			ficha1[i] = new  Image (Assets.carga.get("fichabase.png",Texture.class ));
			ficha1[i].setSize(_SIZE_FICHA,_SIZE_FICHA);
			ficha1[i].setZIndex(0);
			ficha1[i].setVisible(false);
			stage.addActor(ficha1[i]);
		}


		// Tile k goes to slot k+1, for example ficha1[18] to (235, 570), the first quotient digit.
		ficha1[20].setPosition (slotX21, slotY21);
		ficha1[19].setPosition (slotX20, slotY20);
		ficha1[18].setPosition (slotX19, slotY19);
		ficha1[17].setPosition (slotX18, slotY18);
		ficha1[16].setPosition (slotX17, slotY17);
		ficha1[15].setPosition (slotX16, slotY16);
		ficha1[14].setPosition (slotX15, slotY15);
		ficha1[13].setPosition (slotX14, slotY14);
		ficha1[12].setPosition (slotX13, slotY13);
		ficha1[11].setPosition (slotX12, slotY12);
		ficha1[10].setPosition (slotX11, slotY11);
		ficha1[9].setPosition (slotX10, slotY10);
		ficha1[8].setPosition (slotX9, slotY9);
		ficha1[7].setPosition (slotX8, slotY8);
		ficha1[6].setPosition (slotX7, slotY7);
		ficha1[5].setPosition (slotX6, slotY6);
		ficha1[4].setPosition (slotX5, slotY5);
		ficha1[3].setPosition (slotX4, slotY4);
		ficha1[2].setPosition (slotX3, slotY3);
		ficha1[1].setPosition (slotX2, slotY2);
		ficha1[0].setPosition (slotX1, slotY1);



		signo= 	new Image (Assets.carga.get("signo_a3.png", Texture.class));
		signo.setSize(172,90);

		signo.setPosition(225,640);
		signo.setZIndex(0);

		stage.addActor(signo);


		linea = new Image (Assets.carga.get("linea_a1.png",Texture.class));
		linea.setSize(110,5);
		linea.setPosition(60,565);
		linea.setZIndex(0);

		stage.addActor(linea);


		linea1 = new Image (Assets.carga.get("linea_a1.png",Texture.class));
		linea1.setSize(110,5);
		linea1.setPosition(115, 445);
		linea1.setZIndex(0);
		linea1.setVisible(false);
		stage.addActor(linea1);


		linea2 = new Image (Assets.carga.get("linea_a1.png",Texture.class));
		linea2.setSize(110,5);
		linea2.setPosition(115, 325);
		linea2.setZIndex(0);
		linea2.setVisible(false);
		stage.addActor(linea2);



		placa1= 	new Image (Assets.carga.get("placa2_a1.png", Texture.class));
		placa1.setSize(80,94);

		// Right-aligned so the plate ends at x 480; tmal and mc use the same rule.
		placa1.setPosition(480-placa1.getWidth(),710);
		placa1.setZIndex(0);

		stage.addActor(placa1);


		tmal= 	new Image (Assets.carga.get("mal_a1.png", Texture.class));
		tmal.setSize(80,94);

		tmal.setPosition(480-tmal .getWidth(),620);
		tmal.setZIndex(0);

		stage.addActor(tmal);


		placa3= 	new Image (Assets.carga.get("placa_a1.png", Texture.class));
		placa3.setSize(400,135);

		placa3.setPosition(40,125);
		placa3.setZIndex(0);

		stage.addActor(placa3);


		//Boton MENU
		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		skin_b = Assets.skin_b;
		textButtonStyle.up = skin_b.getDrawable("menu_up");
		textButtonStyle.down = skin_b.getDrawable("menu_down");


		Button menuButton = new Button(textButtonStyle);

		menuButton.setWidth(68);
		menuButton.setHeight(57);
		menuButton.setPosition(5,738);

		menuButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(click);
				game.setScreen(new MenuScreen(game));

			}
		});
		stage.addActor(menuButton);



		// Scores start at zero for every new instance.
		pb = 0;
		pm = 0;


		anterior = 0;


		//Relleno la matriz con 99
		for	(int y=0; y < 7 ;  y++){
			// Principal.mat3 has the same 7-by-3 shape as valores, and 99 marks an empty cell in
			// it too.
			for	(int x=0;    x < 3 ;  x++){
				Principal.mat3.SetValue(y,x, 99);
			}
		}


		// z = 0 gives devuelvepos(1), which is (93, 135).
		for (int z=0 ; z<NUMEROS;  z++){

			inicial[z]=devuelvepos(z+1);


		}



		//Cargo atlas dependiendo de historia
		Piezas_4x4 = Assets.loadTextureAtlas("puzzle" + Integer.toString(TAB4X4) + "x" + Integer.toString(TAB4X4) +
				"_" + Integer.toString(historia) + ".pack");


		// The skin over this atlas is shared by every Pieza3; with historia 2 the atlas name above
		// is "puzzle4x4_2.pack".
		imagen_puzzle = new Skin(Piezas_4x4);


		pieza1 = new Pieza3(TAB4X4,imagen_puzzle,"p1",inicial[0],_SIZE_PIEZA,0,game);
		pieza2 = new Pieza3(TAB4X4,imagen_puzzle,"p2",inicial[1],_SIZE_PIEZA,1,game);
		pieza3 = new Pieza3(TAB4X4,imagen_puzzle,"p3",inicial[2],_SIZE_PIEZA,2,game);
		pieza4 = new Pieza3(TAB4X4,imagen_puzzle,"p4",inicial[3],_SIZE_PIEZA,3,game);
		pieza5 = new Pieza3(TAB4X4,imagen_puzzle,"p5",inicial[4],_SIZE_PIEZA,4,game);
		pieza6 = new Pieza3(TAB4X4,imagen_puzzle,"p6",inicial[5],_SIZE_PIEZA,5,game);
		pieza7 = new Pieza3(TAB4X4,imagen_puzzle,"p7",inicial[6],_SIZE_PIEZA,6,game);
		pieza8 = new Pieza3(TAB4X4,imagen_puzzle,"p8",inicial[7],_SIZE_PIEZA,7,game);
		pieza9 = new Pieza3(TAB4X4,imagen_puzzle,"p9",inicial[8],_SIZE_PIEZA,8,game);
		pieza10 = new Pieza3(TAB4X4,imagen_puzzle,"p10",inicial[9],_SIZE_PIEZA,9,game);



		pieza1._imagen.setZIndex( 5);
		pieza2._imagen.setZIndex( 5);
		pieza3._imagen.setZIndex( 5);
		pieza4._imagen.setZIndex( 5);
		pieza5._imagen.setZIndex( 5);
		pieza6._imagen.setZIndex( 5);
		pieza7._imagen.setZIndex( 5);
		pieza8._imagen.setZIndex( 5);
		pieza9._imagen.setZIndex( 5);
		pieza10._imagen.setZIndex( 5);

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



		// ANIMACIONES



		animFrame1  = Assets.carga.get("anim1b.png", Texture.class);
		animFrame2  = Assets.carga.get("anim2b.png", Texture.class);
		animFrame3  = Assets.carga.get("anim3b.png", Texture.class);
		animFrame4 = Assets.carga.get("anim4b.png", Texture.class);
//		Nuevo tipo de animación, guarda un objeto TextureRegion e informa sobre el tipo de modo de reproducción de animación.
		animacionbien = new Animation(0.2f, new TextureRegion (animFrame1), new TextureRegion(animFrame2), new TextureRegion(animFrame3), new TextureRegion(animFrame4));
		// Ping-pong plays the frames 1, 2, 3, 4, 3, 2 and so on, at 0.2 seconds per frame.
		animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);


		animFrameMiss1  = Assets.carga.get("anim1m.png", Texture.class);
		animFrameMiss2  = Assets.carga.get("anim2m.png", Texture.class);
		animFrameMiss3  = Assets.carga.get("anim3m.png", Texture.class);
		animFrameMiss4  = Assets.carga.get("anim4m.png", Texture.class);

		animacionmal = new Animation(0.3f, new TextureRegion (animFrameMiss1), new TextureRegion(animFrameMiss2), new TextureRegion(animFrameMiss3), new TextureRegion(animFrameMiss4));
		animacionmal.setPlayMode(Animation.PlayMode.LOOP);



		goodFrame1  = Assets.carga.get("good1.png", Texture.class);
		goodFrame2  = Assets.carga.get("good2.png", Texture.class);
		goodFrame3  = Assets.carga.get("good3.png", Texture.class);
		goodFrame4  = Assets.carga.get("good4.png", Texture.class);

		good = new Animation(0.3f, new TextureRegion (goodFrame1), new TextureRegion(goodFrame2), new TextureRegion(goodFrame3), new TextureRegion(goodFrame4));
		good.setPlayMode(Animation.PlayMode.LOOP);


		// Start and esperafa begin at zero, so render starts the first round after EMPIEZA frames.
		entrastart = true;
		start = 0;

		esperafa =0;
		terminafa = true;

		ok = false;
		fa = false;

		ListaFichas=new ArrayList<Pieza3>();




		Color textColor = new Color(0.847f, 0.055f, 0.184f, 1);
		Color blackColor = new Color(0, 0, 0, 1);

		Label.LabelStyle labelStyle = new Label.LabelStyle(mBitmapFont, textColor);
		Label.LabelStyle por1 = new Label.LabelStyle(por, blackColor);


		snum1 = "";
		snum2 = "";

		lnum1 = new Label(snum1, labelStyle);
		lnum2 = new Label(snum2, labelStyle);

		lpor = new Label("-", por1);

		lpor1 = new Label("-", por1);
		lpor2 = new Label("-", por1);

		// The extra minus signs and lines only show when grid rows 3 and 1 are used.
		lpor1.setVisible(false);
		lpor2.setVisible(false);


		lnum1.setPosition(80,680);
		lnum2.setPosition(250,680);
		lpor.setPosition(35,620);
		lpor1.setPosition(35,480);
		lpor2.setPosition(35,360);




		stage.addActor(lnum2);
		stage.addActor(lpor);
		stage.addActor(lpor1);
		stage.addActor(lpor2);



		Color markerr = new Color(0.329f, 0.322f, 0.318f, 1);
		Label.LabelStyle marc = new Label.LabelStyle(marcador, markerr);


		Label.LabelStyle marcal = new Label.LabelStyle(marcadormal, markerr);



		marca1b = new Label(Integer.toString(pb), marc);
		marca2m = new Label(Integer.toString(pm), marcal);

		marca1b.setPosition(420,720);
		marca2m.setPosition(420,630);


		stage.addActor(marca1b);
		stage.addActor(marca2m);



		//Labels culumnas operaciones

		digitLabel1 = new Label("", labelStyle);
		// Dividend digits at x 60, 110 and 160, one per column; Inicializaygenera fills them each
		// round.
		digitLabel2 = new Label("", labelStyle);
		digitLabel3 = new Label("", labelStyle);

		digitLabel1.setPosition(60,680);
		digitLabel2.setPosition(110,680);
		digitLabel3.setPosition(160,680);

		stage.addActor(digitLabel1);
		stage.addActor(digitLabel2);
		stage.addActor(digitLabel3);




		// HUELLAS


		cuentaM2 = 0;

		maxhuellas  = 0;

		int h= 0;
		int xx= 18;


		// Footprints sit at y 88 from x 18 in steps of 45 (18, 63, 108 ...); huella_u below uses
		// the same positions.
		for (h=0; h<10;h++){

			String sueltajson = "hu" + Integer.toString(h + 1) + ".png";

			huella_d [h] = new Image(Assets.carga.get(sueltajson, Texture.class));
			huella_d [h].setPosition(xx, 88);
			xx=xx+45;

			huella_d [h].setSize(35,31);
			stage.addActor(huella_d [h]);
		}



		int hu         = 0;
		int xxx 	   = 18;

		for (hu=0;hu<10;hu++){

			String sueltajson = "j" + Integer.toString(hu + 1) + ".png";

			huella_u [hu] = new Image (Assets.carga.get(sueltajson, Texture.class));
			huella_u [hu].setPosition(xxx, 88);
			xxx=xxx+45;

			huella_u [hu].setSize(35,31);

			huella_u [hu].setVisible(false);
			stage.addActor(huella_u [hu]);
		}



		mc= new Image (Assets.carga.get("marcador_huella.png", Texture.class));
		mc.setSize(65,58);

		mc.setPosition(480-mc.getWidth()-5,540);
		stage.addActor(mc);

		Color vert = new Color(1, 1, 1, 1);
		Label.LabelStyle v = new Label.LabelStyle(vertabla, vert);


		maxFootprintLabel = new Label("", v);
		// Number placed inside the marker image, 25 and 24 pixels in from its corner.
		maxFootprintLabel.setPosition(mc.getX()+25,mc.getY()+24);
		maxFootprintLabel.setText (Integer.toString(maxhuellas));
		stage.addActor(maxFootprintLabel);

	}



	//GENERAR FICHAS
	public static void GeneraFicha(int i){

		// i must be 0 to 9 because inicial has ten entries; i = 3 makes piece "p4" at inicial[3].
		String ficha = "p" + Integer.toString(i+1);


		generic =  new Pieza3(TAB4X4,  imagen_puzzle,ficha ,inicial[i],_SIZE_PIEZA,i,game);
		generic._imagen.setZIndex( 5);

		ListaFichas.add(generic);
		stage.addActor(generic._imagen);



	}

	/**
	 * Called at the start of each round through Inicializaygenera and FLUSH; does nothing before
	 * the list is created.
	 */
	public static void RemoveLista(){

		//Para borrar las siguientes piezas si existen

		if (ListaFichas!=null)
		{
			LTIterator=ListaFichas.iterator();

			while (LTIterator.hasNext()){

				Pieza3 pieza= LTIterator.next();
				// Takes the piece's image off the stage, then drops the piece from the list
				// through the iterator so the loop can keep going.
				pieza._imagen.remove();
				pieza.remove();
				if (LTIterator!=null) LTIterator.remove();
			}

		}

	}



	/**
	 * Starts a round. It removes and rebuilds the pieces, draws a new problem, works out every row
	 * of the written division into the o, r and coc fields, then copies them into valores,
	 * activate, puntos and tile visibility.
	 */
	public void Inicializaygenera(){

		StateTime =0;


		fallando = false;

		// Remueve las fichas si hubiera, y limpia

		RemoveLista();

		FLUSH();

		anterior = num1;


		// Gives an int from 100 to 999.
		num1 = (int)(Math.random() * 900 + 100);

		// Rerolls until the dividend differs from the last round's.
		while (anterior== num1){

			num1 = (int)(Math.random() * 900 + 100);
			System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW" + anterior + " " + num1);
		}


		// Gives an int from 1 to 9.
		num2 = (int)(Math.random() * 9 + 1);  //Coeficiente MAX 9 SIEMPRE

		System.out.println("NUM1:" + num1);
		System.out.println("NUM2:" + num2);



		//valmulti para guardar el resultado
		valormult = num1 / num2;

		// The quotient always has at least two digits, so cociente[1] exists.
		cociente = convertirArray(valormult);

		coc1 = cociente[0];
		coc2 = cociente[1];



		puntos = new boolean [21];
		for (int i = 0 ; i<21;i++){
			puntos[i] = false;
		}
		// Quotient slots 18 and 19 are always used; slot 20 only when the quotient has three
		// digits.
		puntos[18] = true;
		puntos[19] = true;
		if (cociente.length==3) {
			coc3 = cociente[2];
			puntos[20] = true;
		}
		else
			coc3 = 99;



		snum1 = Integer.toString(num1);
		snum2 = Integer.toString(num2);

		lnum1.setText(snum1);
		lnum2.setText(snum2);


		//Números en array

		int aux = num1;
		// num1 is at least 100, so this array always has three entries.
		int[] aux1Array = convertirArray(aux);
		int aux1Digit1 = aux1Array[0];
		int aux1Digit2 = aux1Array[1];
		int aux1Digit3 = aux1Array[2];
		int aux2 = num2;
		int aux2Digit1 = coc1;
		int aux2Digit2 = coc2;
		int aux2Digit3 = coc3;



		// SOLUCIONARIO COMPLETO

		digitLabel1.setText(Integer.toString(aux1Digit1));
		digitLabel2.setText(Integer.toString(aux1Digit2));
		digitLabel3.setText(Integer.toString(aux1Digit3));


		// Every row value starts at 99 so that a branch which skips a row leaves it empty.
		o1c1 = 99;
		o1c2 = 99;
		o1c3 = 99;
		o2c1 = 99;
		o2c2 = 99;
		o2c3 = 99;
		o3c1 = 99;
		o3c2 = 99;
		o3c3 = 99;
		o4c1 = 99;
		o4c2 = 99;
		o4c3 = 99;
		o5c1 = 99;
		o5c2 = 99;
		o5c3 = 99;
		r1 = 99;
		r2 = 99;
		r3 = 99;


		filac1 =  false;

		filac2 =  false;

		filac3 = false;

		filac4 = false;

		filac5 = false;

		filac6 = false;

		lpor1.setVisible(false);
		lpor2.setVisible(false);
		linea1.setVisible(false);
		linea2.setVisible(false);

		//General
		//Grilla booleana
		activate = new boolean [7][3];
		for (int mmm=0; mmm<7;mmm++){
			for (int nnn=0; nnn<3;nnn++){

				activate[mmm][nnn] = false;

			}
		}

		//Grilla valores
		valores = new int [7][3];
		for (int mmm=0; mmm<7;mmm++){
			for (int nnn=0; nnn<3;nnn++){

				valores[mmm][nnn] = 99;

			}
		}


		// When the first dividend digit is at least the divisor, the quotient has three digits and
		// each step works on one digit. Example 845 / 7: 8 / 7 > 0, quotient 120.
		if	 (aux1Digit1/aux2 >0){

			// c1 = coc1 * divisor is at most the first digit, so it is one digit and goes in
			// column 0 (845 / 7: c1 = 7, oper = 1).
			c1 = aux2Digit1*aux2;
			filac1 =  true;

			o1c1 = c1;
			o1c2 = 99;
			o1c3 = 99;

			oper =aux1Digit1 - c1;



			// Joining the strings brings down the second digit: oper 1 and digit 4 give 14. With
			// oper 0, "04" parses to 4.
			c2 = Integer.parseInt(Integer.toString(oper) + Integer.toString(aux1Digit2));
			filac2 = true;

			o2c1 = oper;
			o2c2 = aux1Digit2;
			o2c3 = 99;

			// c2 at least the divisor means the second quotient digit is not zero.
			if (c2/aux2 >0){

				c3 = aux2Digit2*aux2;

				int tres[] = convertirArray(c3);

				filac3 = true;

				// The product is aligned under c2: two digits fill columns 0 and 1 (845 / 7: 14
				// gives 1 and 4), one digit goes in column 1.
				if(tres.length==2){


					o3c1 = tres[0];
					o3c2 = tres[1];
					o3c3 = 99;

				}
				else{
					o3c1 = 99;
					o3c2 = tres[0];
					o3c3 = 99;


				}

				oper = c2 -c3;

				// Row 2 holds the difference with the third dividend digit brought down into
				// column 2 (845 / 7: 14 - 14 = 0, so 0 and 5).
				c4 = Integer.parseInt(Integer.toString(oper));

				int digitos[] = convertirArray(c4);

				filac4 = true;


				System.out.println("OPER:" + oper + "LON"+digitos.length);

				if(digitos.length==1){

					System.out.println("AAAAA" + digitos[0]);

					o4c1 = 99;
					o4c2 = digitos[0];
					o4c3 = aux1Digit3;


				}
				else
				{	System.out.println("BBBBB");

					o4c1 = digitos[0];
					o4c2 = digitos[1];
					o4c3 = aux1Digit3;
				}

				// c4 now includes the brought-down digit: oper 0 and digit 5 give "05", which is
				// 5.
				c4 = Integer.parseInt(Integer.toString(oper) + Integer.toString(aux1Digit3));

				// c4 at least the divisor means a third product and a final remainder row.
				if(c4/aux2 >0){

					c5 = aux2Digit3*aux2 ;


					int cinco[] = convertirArray(c5);

					filac5 = true;

					if(cinco.length==2){

						o5c1 = 99;
						o5c2 = cinco[0];
						o5c3 = cinco[1];

					}

					else{
						o5c1 = 99;
						o5c2 = 99;
						o5c3 = cinco[0];

					}
					oper = c4- c5;

					// resto takes the final remainder as it is passed to convertirArray.
					int seis[] = convertirArray(resto = oper);

					filac6 = true;

					if(seis.length==2){

						r1 = 99;
						r2 = seis[0];
						r3 = seis[1];

					}
					else{

						r1 = 99;
						r2 = 99;
						r3 = seis[0];

					}



				}

				else
				{
					// Here c4 is below the divisor, so the third quotient digit is 0 and row 2
					// holds the remainder. oper is one digit, so joined has two characters: "05"
					// gives column 1 = 0 and column 2 = 5.
					filac4 = true;
					// Cifras del resto
					String joined = Integer.toString(oper) + Integer.toString(aux1Digit3);

					if (joined.length() ==1)
					{
						o4c1 = 99;
						o4c2 = 99;
						o4c3 = Character.getNumericValue(joined.charAt(0));
					}

					else  if (joined.length() ==2)
					{

						o4c1 = 99;
						o4c2 = Character.getNumericValue(joined.charAt(0));
						o4c3 = Character.getNumericValue(joined.charAt(1));


					}
					else
					{


						o4c1 =Character.getNumericValue(joined.charAt(0));
						o4c2 = Character.getNumericValue(joined.charAt(1));
						o4c3 =Character.getNumericValue(joined.charAt(2));

					}


				}
			}


			else {

				// The second quotient digit is 0, so both remaining digits come down at once.
				// Example 901 / 9: oper 0, then "001" gives 1.
				c2 = Integer.parseInt(Integer.toString(oper) + Integer.toString(aux1Digit2) + Integer.toString(aux1Digit3));
				filac2 = true;

				o2c1 = oper;
				o2c2 = aux1Digit2;
				o2c3 = aux1Digit3;


				if (c2/aux2 >0){
					// The product uses coc3 because coc2 is the zero digit here.
					c3 = aux2*coc3;
					System.out.println("G:" + coc2);
					System.out.println("D:" + coc3);

					int quint[] = convertirArray(c3);
					filac3 = true;

					if(quint.length == 2)
					{
						o3c1 = 99;
						o3c2 = quint[0];
						o3c3 = quint[1];

					}
					else
					{
						o3c1 = 99;
						o3c2 = 99;
						o3c3 = quint[0];


					}

					oper = c2 - c3;

					int coms[] = convertirArray(resto = oper);
					filac4 = true;

					if(coms.length==1)
					{
						o4c1 = 99;
						o4c2 = 99;
						o4c3 = coms[0];

					}
					else if (coms.length==2)
					{
						o4c1 = 99;
						o4c2 = coms[0];
						o4c3 = coms[1];
					}
					else
					{

						o4c1 = coms[0];
						o4c2 = coms[1];
						o4c3 = coms[2];

					}

				}


				else{
					//Hasta aqui solo debemos llegar con el residuo

					resto = 	c2;

					// The rest is below the divisor, so row 4 is rewritten right-aligned to show
					// it as the remainder.
					int[]	v1	 =  convertirArray(resto);
					filac2 = true;


					if (v1.length ==1)
					{

						o2c1 = 99;
						o2c2 = 99;
						o2c3 = v1[0];
					}

					else  if (v1.length ==2)
					{

						o2c1 = 99;
						o2c2 = v1[0];
						o2c3 = v1[1];


					}
					else
					{


						o2c1 = v1[0];
						o2c2 = v1[1];
						o2c3 = v1[2];

					}

				}

			}




		}


		else {

			// The first digit is below the divisor, so the quotient has two digits and the first
			// step uses the first two dividend digits. Example 356 / 7: quotient 50, c1 = 35 in
			// columns 0 and 1.
			c1 = aux2Digit1*aux2;

			int nm[] = convertirArray(c1);
			filac1 =  true;
			if(nm.length==2){

				o1c1 = nm[0];
				o1c2 = nm[1];
				o1c3 = 99;

			}

			else{

				o1c1 = 99;
				o1c2 = nm[0];
				o1c3 = 99;

			}

			// The first two digits joined, then c1 subtracted: 35 - 35 = 0.
			oper =Integer.parseInt(Integer.toString(aux1Digit1)+ Integer.toString(aux1Digit2));

			oper = oper- c1;



			// The third digit is brought down: "0" and "6" give 6.
			c2 = Integer.parseInt(Integer.toString(oper)+ Integer.toString(aux1Digit3));
			int rest2[] = convertirArray(c2);
			filac2 = true;

			// A zero difference is shown as 0 before the brought-down digit: o2c2 = 0, o2c3 = 6.
			if (oper ==0){
				System.out.println("ENTRAMOS FLAG1xxxx");

				o2c1 = 99;
				o2c2 = 0;
				o2c3 = rest2[0];
			}


			else
			{

				if (rest2.length ==1)
				{

					o2c1 = 99;
					o2c2 = 99;
					o2c3 = rest2[0];
				}

				else  if (rest2.length ==2)
				{

					o2c1 = 99;
					o2c2 = rest2[0];
					o2c3 = rest2[1];


				}
				else
				{


					o2c1 = rest2[0];
					o2c2 = rest2[1];
					o2c3 = rest2[2];

				}

			}



			// c2 at least the divisor means a second product and a remainder row.
			if (c2/aux2 >0){


				c3 = aux2Digit2*aux2;

				int coms[] = convertirArray(c3);

				filac3 = true;

				if(coms.length==3){

					o3c1 = coms[0];
					o3c2 = coms[1];
					o3c3 = coms[2];

				}

				else if (coms.length==2){

					o3c1 = 99;
					o3c2 = coms[0];
					o3c3 = coms[1];
				}
				else
				{


					o3c1 = 99;
					o3c2 = 99;
					o3c3 = coms[0];

				}


				oper = c2 - c3;

				int six[] = convertirArray(oper);
				filac4 = true;

				if(six.length==1)
				{
					o4c1 = 99;
					o4c2 = 99;
					o4c3 = six[0];

				}
				else if ( six.length==2)
				{

					o4c1 = 99;
					o4c2 = six[0];
					o4c3 = six[1];

				}
				else
				{

					o4c1 = six[0];
					o4c2 = six[1];
					o4c3 = six[2];



				}

			}


			else{
				// Otherwise c2 is the remainder and row 4 keeps showing it, with the same zero
				// rule as above.
				resto = c2;
				int l5[] =  	convertirArray(resto);
				filac2 = true;

				if(oper==0){

					System.out.println("ENTRAMOS FLAG2xxxx");
					o2c1 = 99;
					o2c2 = 0;
					o2c3 = l5[0];
				}
				else
				{
					System.out.println("ENTRAMOS FLAG3xxxx");

					if (l5.length ==1)
					{

						o2c1 = 99;
						o2c2 = 99;
						o2c3 = l5[0];

					}


					else  if (l5.length ==2)
					{


						o2c1 = 99;
						o2c2 = l5[0];
						o2c3 = l5[1];


					}
					else
					{


						o2c1 = l5[0];
						o2c2 = l5[1];
						o2c3 = l5[2];


					}

				}

			}

		}




		// Valores del cociente

		valores[6][0] = coc1;
		// coc3 is stored even when it is 99; the checks below then turn slot 20 off.
		valores[6][1] = coc2;
		valores[6][2] = coc3;

		ficha1[20].setVisible(true);
		ficha1[19].setVisible(true);
		ficha1[18].setVisible(true);




		// Each used row copies its three values into valores and turns on the whole row in
		// activate, puntos and the tiles; rows 3 and 1 also show their minus sign and line.
		if (filac1)

		{


			activate[5][0] =  true;
			activate[5][1] =  true;
			activate[5][2] =  true;


			puntos[15] =  true;
			puntos[16] =  true;
			puntos[17] =  true;

			valores[5][0] = o1c1;
			valores[5][1] = o1c2;
			valores[5][2] = o1c3;

			ficha1[15].setVisible(true);
			ficha1[16].setVisible(true);
			ficha1[17].setVisible(true);

		}



		if (filac2)

		{


			activate[4][0] =  true;
			activate[4][1] =  true;
			activate[4][2] =  true;



			puntos[12] =  true;
			puntos[13] =  true;
			puntos[14] =  true;
			valores[4][0] = o2c1;
			valores[4][1] = o2c2;
			valores[4][2] = o2c3;

			ficha1[12].setVisible(true);
			ficha1[13].setVisible(true);
			ficha1[14].setVisible(true);

		}



		if (filac3)

		{

			activate[3][0] =  true;
			activate[3][1] =  true;
			activate[3][2] =  true;


			puntos[9] =  true;
			puntos[10] =  true;
			puntos[11] =  true;

			valores[3][0] = o3c1;
			valores[3][1] = o3c2;
			valores[3][2] = o3c3;


			ficha1[9].setVisible(true);
			ficha1[10].setVisible(true);
			ficha1[11].setVisible(true);
			lpor1.setVisible(true);
			linea1.setVisible(true);

		}




		if (filac4)

		{


			activate[2][0] =  true;
			activate[2][1] =  true;
			activate[2][2] =  true;

			puntos[6] =  true;
			puntos[7] =  true;
			puntos[8] =  true;


			valores[2][0] = o4c1;
			valores[2][1] = o4c2;
			valores[2][2] = o4c3;

			ficha1[6].setVisible(true);
			ficha1[7].setVisible(true);
			ficha1[8].setVisible(true);

		}




		if (filac5)

		{


			activate[1][0] =  true;
			activate[1][1] =  true;
			activate[1][2] =  true;

			puntos[3] =  true;
			puntos[4] =  true;
			puntos[5] =  true;



			valores[1][0] = o5c1;
			valores[1][1] = o5c2;
			valores[1][2] = o5c3;

			ficha1[3].setVisible(true);
			ficha1[4].setVisible(true);
			ficha1[5].setVisible(true);

			lpor2.setVisible(true);
			linea2.setVisible(true);
		}



		if (filac6)

		{

			activate[0][0] =  true;
			activate[0][1] =  true;
			activate[0][2] =  true;
			puntos[0] =  true;
			puntos[1] =  true;
			puntos[2] =  true;



			valores[0][0] = r1;
			valores[0][1] = r2;
			valores[0][2] = r3;


			ficha1[0].setVisible(true);
			ficha1[1].setVisible(true);
			ficha1[2].setVisible(true);


		}

		// Chequeo de activas
		if (r1 ==99)
		{
			// Any cell still at 99 is then switched off, so afterwards activate[a][b],
			// puntos[3a+b] and the visibility of ficha1[3a+b] agree for every slot.
			activate[0][0] =  false;
			puntos[0] =  false;
			ficha1[0].setVisible(false);
		}

		if (r2 ==99)
		{

			activate[0][1] =  false;
			puntos[1] =  false;
			ficha1[1].setVisible(false);
		}

		if (r3 ==99)
		{
			activate[0][2] =  false;
			puntos[2] =  false;
			ficha1[2].setVisible(false);
		}




		if (o5c1 ==99)
		{

			activate[1][0] =  false;
			puntos[3] =  false;
			ficha1[3].setVisible(false);
		}

		if (o5c2 ==99)
		{

			activate[1][1] =  false;
			puntos[4] =  false;
			ficha1[4].setVisible(false);
		}

		if (o5c3 ==99)
		{

			activate[1][2] =  false;
			puntos[5] =  false;
			ficha1[5].setVisible(false);
		}




		if (o4c1 ==99)
		{

			activate[2][0] =  false;
			puntos[6] =  false;
			ficha1[6].setVisible(false);
		}

		if (o4c2 ==99)
		{

			activate[2][1] =  false;
			puntos[7] =  false;
			ficha1[7].setVisible(false);
		}

		if (o4c3 ==99)
		{

			activate[2][2] =  false;
			puntos[8] =  false;
			ficha1[8].setVisible(false);
		}



		if (o3c1 ==99)
		{

			activate[3][0] =  false;
			puntos[9] =  false;
			ficha1[9].setVisible(false);
		}

		if (o3c2 ==99)
		{

			activate[3][1] =  false;
			puntos[10] =  false;
			ficha1[10].setVisible(false);
		}

		if (o3c3 ==99)
		{

			activate[3][2] =  false;
			puntos[11] =  false;
			ficha1[11].setVisible(false);
		}



		if (o2c1 ==99)
		{

			activate[4][0] =  false;
			puntos[12] =  false;
			ficha1[12].setVisible(false);
		}

		if (o2c2 ==99)
		{

			activate[4][1] =  false;
			puntos[13] =  false;
			ficha1[13].setVisible(false);
		}

		if (o2c3 ==99)
		{

			activate[4][2] =  false;
			puntos[14] =  false;
			ficha1[14].setVisible(false);
		}



		if (o1c1 ==99)
		{
			activate[5][0] =  false;
			puntos[15] =  false;
			ficha1[15].setVisible(false);
		}

		if (o1c2 ==99)
		{

			activate[5][1] =  false;
			puntos[16] =  false;
			ficha1[16].setVisible(false);
		}

		if (o1c3 ==99)
		{

			activate[5][2] =  false;
			puntos[17] =  false;
			ficha1[17].setVisible(false);
		}




		// coc1 and coc2 are never 99 because the quotient has at least two digits; coc3 is 99 only
		// for a two-digit quotient.
		if (coc1==99)
		{

			activate[6][0] =  false;
			puntos[18] =  false;
			ficha1[18].setVisible(false);
		}
		else {
			activate[6][0] =  true;
			ficha1[18].setVisible(true);


		}


		if (coc2==99)
		{

			activate[6][1] =  false;
			puntos[19] =  false;
			ficha1[19].setVisible(false);
		}
		else {

			activate[6][1] =  true;
			ficha1[19].setVisible(true);
		}


		if (coc3==99)
		{

			activate[6][2] =  false;
			puntos[20] =  false;
			ficha1[20].setVisible(false);
		}
		else {

			activate[6][2] =  true;
			ficha1[20].setVisible(true);
		}



		for (int a=0; a<7;a++){
			for (int b=0; b<3;b++){

				if (activate[a][b]==true)
					System.out.println("VALORES"+valores[a][b]);


			}
			System.out.println("");
		}



	}



	// RUTINA que muestra las huellas



	public static void Ver_huella(){


		// Lights the first cuentaM2 footprints; with cuentaM2 above 10 this would index past
		// huella_u.
		for (int h=0;h<cuentaM2;h++){
			huella_u [h].setVisible(true);
			System.out.println("CUENTA1:"+cuentaM2);
		}

	}


	public static void Oculta_Huella(){


		// Hides all ten footprints whatever cuentaM2 is.
		for (int h=0;h<10;h=h+1){
			huella_u [h].setVisible(false);
			System.out.println("CUENTA2:"+cuentaM2);
		}

	}




	@Override
	public void render(float delta) {


		Gdx.gl.glClearColor(0,0,0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);




		// Counts frames, not seconds, so the wait before a round depends on the frame rate.
		start = start+1;

		if (start>=EMPIEZA)
		{

			if (entrastart) {


				// A full set of ten footprints becomes one point in maxhuellas before the new
				// round starts.
				if (cuentaM2 == 10){

					maxhuellas = maxhuellas + 1;
					maxFootprintLabel.setText (Integer.toString(maxhuellas));
					cuentaM2  = 0;

					Oculta_Huella();

				}




				// Every round after the first waits 330 frames.
				start =0;
				EMPIEZA = 330;



				Inicializaygenera();

				//muestra el numero



				Assets.playSound(flush_fichas);
				entrastart = false;

				// Both result flags are cleared so the success and failure animations stop for the
				// new round.
				ok=false;
				fa=false;

			}

		}



		HUDCamera.update();


		// The stage is drawn before the batch, so the animations below appear on top of the board.
		stage.act(delta);
		stage.draw();


		batch.begin();

		marca1b.setText(Integer.toString(pb));
		marca2m.setText(Integer.toString(pm));


		StateTime+=delta;


		//Animaciones

		if   ((ok) && (entrastart)){

			// Drawn only while ok and entrastart are both true; StateTime picks the frame.
			batch.draw(animacionbien.getKeyFrame(StateTime),250, 260, 240 , 231);

		}



		// The larger animation is added on top when the tenth footprint has been reached.
		if   ((ok) && (entrastart) && (cuentaM2==10)){

			batch.draw(good.getKeyFrame(StateTime), 63, 490, 354, 310);

		}

		// Plays the failure animation for EMPIEZA frames (330 after the first round), then plays
		// the error sound and clears terminafa so it stops; fallando is true only while it plays.
		if   ((fa) && (terminafa)){

			batch.draw(animacionmal.getKeyFrame(StateTime), 240, 260, 240, 240);
			esperafa = esperafa +1;
			fallando =true;


			if (esperafa >=EMPIEZA)
			{
				esperafa = 0;
				terminafa=false;

				Assets.playSound(incorrecto);
				fallando =false;



			}

		}


		if   ((fa)&& (ok==false))
		{
			if(terminafa) {


			}
		}


		batch.end();





	}



	@Override
	public void resize(int w, int h) {

		// The viewport takes the window size; passing true recentres the camera on the virtual HUD size.
		viewportHUD = game.getViewportHUD();
		if (viewportHUD != null)
			stage.getViewport().update(w, h, true);

	}



	/**
	 * Releases the fonts, puzzle skin and atlas; show rebuilds nothing, so this instance cannot
	 * draw its text again after being hidden.
	 */
	@Override
	public void hide() {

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


		// Releases the same fonts and atlas as hide, plus the stage and the shared button skin.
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


	@Override
	public void show() {


	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}




	public class indice_4{
		int x1;
		int y1;

	}

	/**
	 * Maps indices 1 to 5 to x 93, 153, 213, 272, 332 at y 135, and 6 to 10 to the same x values
	 * at y 195; any other index returns (0, 0).
	 */
	public Vector2 devuelvepos(int indice){

		Vector2 posq = new Vector2();



		switch (indice)
		{
			case 1:
				posq.x = 93;
				posq.y = 135;
				break;
			case 2:
				posq.x = 153;
				posq.y = 135;
				break;
			case 3:
				posq.x = 213;
				posq.y = 135;
				break;
			case 4:
				posq.x = 272;
				posq.y = 135;
				break;
			case 5:
				posq.x = 332;
				posq.y = 135;
				break;
			case 6:
				posq.x = 93;
				posq.y = 195;
				break;
			case 7:
				posq.x = 153;
				posq.y = 195;
				break;
			case 8:
				posq.x = 213;
				posq.y = 195;
				break;
			case 9:
				posq.x = 272;
				posq.y = 195;
				break;
			case 10:
				posq.x = 332;
				posq.y = 195;
				break;
		}


		return posq;

	}




	/**
	 * Clears the extra pieces, puts the ten standing pieces back at their home positions and
	 * empties Principal.mat3 to 99.
	 */
	public static void FLUSH(){


		RemoveLista();
		Genera_Piezas();

		//Rellenar por segunda vez la matrix

		for	(int y=0; y < 7 ;  y++){
			for	(int x=0;    x < 3 ;  x++){
				Principal.mat3.SetValue(y,x, 99);
			}
		}


	}





	/**
	 * Needs pieza1 to pieza10 to exist, so it only works after the constructor has run; each old
	 * piece is taken off the stage before its new one is made.
	 */
	public static void Genera_Piezas(){
		//BORRO LO que hubiera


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



		//Genero las nueva
		pieza1= new Pieza3(TAB4X4,imagen_puzzle,"p1",inicial[0],_SIZE_PIEZA,0,game);
		pieza2= new Pieza3(TAB4X4,imagen_puzzle,"p2",inicial[1],_SIZE_PIEZA,1,game);
		pieza3= new Pieza3(TAB4X4,imagen_puzzle,"p3",inicial[2],_SIZE_PIEZA,2,game);
		pieza4= new Pieza3(TAB4X4,imagen_puzzle,"p4",inicial[3],_SIZE_PIEZA,3,game);
		pieza5= new Pieza3(TAB4X4,imagen_puzzle,"p5",inicial[4],_SIZE_PIEZA,4,game);
		pieza6= new Pieza3(TAB4X4,imagen_puzzle,"p6",inicial[5],_SIZE_PIEZA,5,game);
		pieza7= new Pieza3(TAB4X4,imagen_puzzle,"p7",inicial[6],_SIZE_PIEZA,6,game);
		pieza8= new Pieza3(TAB4X4,imagen_puzzle,"p8",inicial[7],_SIZE_PIEZA,7,game);
		pieza9= new Pieza3(TAB4X4,imagen_puzzle,"p9",inicial[8],_SIZE_PIEZA,8,game);
		pieza10= new Pieza3(TAB4X4,imagen_puzzle,"p10",inicial[9],_SIZE_PIEZA,9,game);



		pieza1._imagen.setZIndex( 5);
		pieza2._imagen.setZIndex( 5);
		pieza3._imagen.setZIndex( 5);
		pieza4._imagen.setZIndex( 5);
		pieza5._imagen.setZIndex( 5);
		pieza6._imagen.setZIndex( 5);
		pieza7._imagen.setZIndex( 5);
		pieza8._imagen.setZIndex( 5);
		pieza9._imagen.setZIndex( 5);
		pieza10._imagen.setZIndex( 5);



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



	/**
	 * Splits n into its decimal digits, most significant first: 120 gives [1, 2, 0]. The do-while
	 * runs at least once, so 0 gives [0] and never an empty array.
	 */
	public static int[] convertirArray(int n) {
		ArrayList<Integer> y = new ArrayList<Integer>();
		do {
			y.add(n % 10);
			n /= 10;
		} while (n > 0);
		int[] x = new int[y.size()];
		Collections.reverse(y);
		int j = 0;
		for (int k = 0; k < y.size(); k++) {
			x[j] = y.get(k);
			j++;
		}

		return x;
	}



}
