/*
 * Runs one screen of a long-division drill: each round draws a two-digit dividend and a one-digit
 * divisor, splits the quotient, the partial products, the second partial dividend and the
 * remainder into single digits in static fields, and shows the base slot images that match the
 * case. The constructor builds the stage, fonts, sounds, slot images, ten numbered pieces in two
 * rows, score labels and footprint counters, but it does not deal a round. render deals one
 * through Inicializaygenera once a frame counter passes a threshold while entrastart is set, then
 * draws the success or failure animations over the stage. Most state is static so the static
 * helpers GeneraFicha, RemoveLista, FLUSH, Genera_Piezas and the footprint methods can reach the
 * latest instance's pieces and labels, which the constructor must have created first.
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
import java.util.Collections;
import java.util.Iterator;

/**
 * Implements the libGDX Screen lifecycle; only render, resize, hide and dispose do work, while
 * show, pause and resume are empty.
 */
public class M2 implements Screen {


    public static Label marca1b;
    public static Label marca2m;
    /**
     * Score counters shown by marca1b and marca2m; the constructor resets them to 0 and render
     * copies them into the labels every frame, so changing the numbers is enough to update the
     * display.
     */
    static int pb, pm;

    /**
     * Dividend of the previous round; Inicializaygenera redraws num1 until it differs from this
     * value, so two rounds in a row never share a dividend.
     */
    public static int anterior;
    /**
     * Round outcome flags read by render: ok with entrastart set draws the success animation, fa
     * with terminafa set runs the failure animation; both are cleared when a new round is dealt.
     */
    public static boolean ok;
    public static boolean fa;    //FALLAR

    private BitmapFont mBitmapFont, por, marcador, marcadormal, vertabla;
    Sound flush_fichas, click, incorrecto;

    private SpriteBatch batch;
    protected OrthographicCamera HUDCamera;

    private static Stage stage;
    private Rectangle viewportHUD;
    Image base, placa, sourceImage, placa4, signo, hueso, placa1, placa3, tmal;
    Texture MenuTexture;
    private Skin skin_b;
    static Image linea;
    static Image linea1;


    Texture an1, an2, an3, an4;
    Animation<TextureRegion> animacionbien;    //BIEN
    Texture an1m, an2m, an3m, an4m;
    Animation<TextureRegion> animacionmal;    //MAL
    Texture g1, g2, g3, g4;
    Animation<TextureRegion> good;


    /**
     * Frames the failure animation has been shown; when it reaches EMPIEZA the incorrect sound
     * plays and terminafa turns false, which ends the animation.
     */
    public int esperafa;
    /**
     * Times the footprint counter has reached ten; shown in mhc and raised by render just before
     * the next deal. Not static, so it starts over with each new M2.
     */
    int maxhuellas;
    Image mc;
    Label mhc;

    /**
     * Current round: num1 is the dividend (10..99), num2 the divisor (1..9), valormult the integer
     * quotient with digits coc1 and coc2, o1 and o2 the digits of coc1*num2, n21 and n22 the
     * second partial dividend, n31 and n32 the digits of coc2*num2, r1 and r2 the remainder. start
     * counts frames since the last deal.
     */
    static int num1, num2, valormult, coc1, coc2, start, o1, o2, n21, n22, n31, n32, r1, r2;
    private static float mf = 0.5f;
    static int[] cociente;
    static int[] ope1;
    static int[] vnn;
    static int[] resto;
    /**
     * Footprints earned so far; Ver_huella shows that many entries of huella_u, so it must stay
     * within 0..10. render resets it to 0 and adds one to maxhuellas when it equals 10 at a deal.
     */
    static int cuentaM2;
    static boolean versuma;
    static final int _SIZE_PIEZA = 68;
    final int _SIZE_FICHA = 68;
    static final int TAB4X4 = 4;
    final int NUM_PIEZAS = 16;
    static final int NUMEROS = 10;
    final float _POSY = 90.0f;
    public int SIZE;
    int dx = 50, dy = -20;
    int x1, x2, x3, x4, x5, x6, x7, x8, x9, x10;
    int y1, y2, y3, y4, y5, y6, y7, y8, y9, y10;
    public static boolean terminafa;

    /**
     * Number of quotient digits for the current round, 1 or 2; it chooses which slots and signs
     * are shown.
     */
    public static int sol;
    /**
     * Frame threshold for dealing and for the failure animation. It is static and set to 130 only
     * when the class loads, so once the first deal changes it to 330, every later round, including
     * rounds on later M2 screens in the same process, waits 330 frames.
     */
    static int EMPIEZA = 130;
    /**
     * Animation clock in seconds; reset to 0 at each deal so every animation restarts from its
     * first frame.
     */
    static float StateTime;
    /**
     * Gate for dealing: render deals only while it is true and clears it straight after, so a new
     * round waits until it is set again.
     */
    static boolean entrastart;
    /**
     * True while the failure animation is running; cleared at each deal and when that animation
     * finishes.
     */
    static boolean fallando = false;
    /**
     * Only meaningful when sol is 2: 1 when the second partial dividend is below the divisor,
     * meaning the second quotient digit is 0, and 2 otherwise.
     */
    public static int tipo;

    /**
     * Extra pieces made by GeneraFicha; the ten fixed pieces are not in it. RemoveLista takes
     * these off the stage and empties the list.
     */
    static ArrayList<Pieza2> ListaFichas;
    static Iterator<Pieza2> LTIterator;
    public static Skin imagen_puzzle;
    public static Game game;

    public static Label lnum1, lnum2;
    static Label lpor, lpor1;
    static String snum1, snum2;
    /**
     * Starting position of each of the ten pieces, filled by the constructor from devuelvepos and
     * used both for the first creation and for every re-creation.
     */
    public static Vector2[] inicial = new Vector2[NUMEROS];
    /**
     * Base slot images, one per grid position; Inicializaygenera sets which of them are visible
     * each round.
     */
    public static Image[] ficha1 = new Image[NUMEROS];
    /**
     * Overlay footprints placed over huella_d, hidden until Ver_huella reveals them.
     */
    static Image[] huella_u = new Image [NUMEROS];
    Image[] huella_d = new Image[NUMEROS];
    //****************************************************
    public static Pieza2 pieza1;
    /**
     * The ten fixed pieces, p1..p10 at inicial[0..9]; Genera_Piezas replaces all of them at every
     * deal, so a reference kept from before a deal points to a replaced object.
     */
    public static Pieza2 pieza2;
    public static Pieza2 pieza3;
    public static Pieza2 pieza4;
    public static Pieza2 pieza5;
    public static Pieza2 pieza6;
    public static Pieza2 pieza7;
    public static Pieza2 pieza8;
    public static Pieza2 pieza9;
    public static Pieza2 pieza10;
    /**
     * Last piece made by GeneraFicha; the same piece is also held in ListaFichas.
     */
    public static Pieza2 generic;

    //puzzle 4x4
    TextureAtlas Piezas_4x4;


    /**
     * Builds every actor and resource of the screen and hands input to the stage; p chooses the
     * piece atlas puzzle4x4_<p>.pack. The first round appears only when render has counted EMPIEZA
     * frames.
     */
    public M2(final Game game, int p) {
        this.game = game;
        this.batch = game.getSpritebatch();
        this.HUDCamera = game.getHUDCamera();
        this.SIZE = _SIZE_FICHA;

        //coordenadas  ESTUDIAR
        x1 = 70;
        // Slot grid: a left column at x 70 and a right column at x 70 + 68 = 138, rows at y 300,
        // 380, 460 and 545, plus two more slots at x 230 and 298 on the top row, next to the
        // divisor sign.
        x2 = x1 + SIZE;
        x3 = 70;
        x4 = x3 + SIZE;
        x5 = 70;
        x6 = x5 + SIZE;
        x7 = 70;
        x8 = x7 + SIZE;
        x9 = 230;
        x10 = x9 + SIZE;
        y1 = 300;
        y2 = 300;
        y3 = 380;
        y4 = 380;
        y5 = 460;
        y6 = 460;
        y7 = 545;
        y8 = 545;
        y9 = 545;
        y10 = 545;

        // Each label style gets its own font object, even where two share the same size and
        // colour, so each can be coloured and disposed on its own.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 80;
        mBitmapFont = generator.generateFont(parameter);
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(0.4f, 0.2f, 0.0f, 1);

        parameter.size = 80;
        por = generator.generateFont(parameter);
        por.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        por.setColor(0.4f, 0.2f, 0.0f, 1);

        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();

        parameter1.size = 40; //MARCADOR
        marcador = generator1.generateFont(parameter1); // font size 40 pixels
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(0.9f, 0.9f, 0.9f, 1);

        parameter1.size = 40; //MARCADOR
        marcadormal = generator1.generateFont(parameter1); // font size 40 pixels
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(0.9f, 0.9f, 0.9f, 1);

        parameter1.size = 25; //MARCADOR tablaSC
        vertabla = generator1.generateFont(parameter1); // font size 25 pixels
        vertabla.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vertabla.setColor(0.9f, 0.9f, 0.9f, 1);
        // The generators are disposed once every font has been built; the generated fonts keep
        // their own textures and stay usable.
        generator.dispose();
        generator1.dispose();


        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);
        incorrecto = Assets.carga.get("incorrecto.mp3", Sound.class);

        //************************************************
        //STAGE PARA LOS OBJETOS 2D
        stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT())) {
            // The Back key plays the click and switches to MenuScreen through a stage action, so
            // the switch happens during the next stage.act rather than inside the input callback;
            // the key still goes on to the stage's normal handling.
            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Input.Keys.BACK) {
                    Assets.playSound(click);
                    stage.addAction(Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.setScreen(new MenuScreen(game));
                        }
                    })));
                }
                return super.keyDown(keyCode);
            }
        };

        viewportHUD = game.getViewportGAME();
        // The stage takes all input, and catching Back keeps Android from closing the app, so
        // keyDown above receives it.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        base = new Image(Assets.carga.get("base4y5.png", Texture.class));
        base.setZIndex(0);
        stage.addActor(base);


        //************************************************
        //CARGA PLACA

        placa4 = new Image(Assets.carga.get("placa1_a1.png", Texture.class));
        placa4.setSize(350, 420);
        placa4.setPosition(25, 295);
        placa4.setZIndex(0);
        stage.addActor(placa4);

        //************************************************
        //PONGO LAS FICHAS BASE IGUAL QUE LA PIEZAS

        for (int m = 0; m < NUMEROS; m++) {
            ficha1[m] = new Image(Assets.carga.get("fichabase.png", Texture.class));
            ficha1[m].setSize(_SIZE_FICHA, _SIZE_FICHA);
            ficha1[m].setZIndex(0);
            ficha1[m].setVisible(false);
            stage.addActor(ficha1[m]);
        }

        // Indexes 0..7 fill the four two-slot rows from the bottom up, and 8 and 9 are the pair
        // next to the divisor sign.
        ficha1[9].setPosition(x10, y10);
        ficha1[8].setPosition(x9, y9);
        ficha1[7].setPosition(x8, y8);
        ficha1[6].setPosition(x7, y7);
        ficha1[5].setPosition(x6, y6);
        ficha1[4].setPosition(x5, y5);
        ficha1[3].setPosition(x4, y4);
        ficha1[2].setPosition(x3, y3);
        ficha1[1].setPosition(x2, y2);
        ficha1[0].setPosition(x1, y1);


        //************************************************
        //CARGA SIGNO DIVISION, LINEAS
        signo = new Image(Assets.carga.get("signo_a2.png", Texture.class));
        signo.setSize(172, 90);
        signo.setPosition(215, 620);
        signo.setZIndex(0);
        stage.addActor(signo);

        // Lower line, shown only together with lpor1 when a two-digit quotient is of tipo 2;
        // linea1 stays visible in every round.
        linea = new Image(Assets.carga.get("linea_a1.png", Texture.class));
        linea.setSize(136, 8);
        linea.setPosition(70, 370);
        linea.setZIndex(0);
        linea.setVisible(false);
        stage.addActor(linea);

        linea1 = new Image(Assets.carga.get("linea_a1.png", Texture.class));
        linea1.setSize(136, 8);
        linea1.setPosition(70, 532);
        linea1.setZIndex(0);
        stage.addActor(linea1);

        //************************************************
        //CARGA PLACA MARCADOR
        placa1 = new Image(Assets.carga.get("placa2_a1.png", Texture.class));
        placa1.setSize(100, 117);
        // Right edge aligned at x 480; tmal below uses the same rule.
        placa1.setPosition(480 - placa1.getWidth(), 670);
        placa1.setZIndex(0);
        stage.addActor(placa1);

        tmal = new Image(Assets.carga.get("mal_a1.png", Texture.class));
        tmal.setSize(100, 117);
        tmal.setPosition(480 - tmal.getWidth(), 560);
        tmal.setZIndex(0);
        stage.addActor(tmal);
        //************************************************

        //************************************************
        //CARGA BOTON MENU
        placa3 = new Image(Assets.carga.get("placa_a1.png", Texture.class));
        placa3.setSize(400, 160);
        placa3.setPosition(40, 125);
        placa3.setZIndex(0);
        stage.addActor(placa3);


        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        skin_b = Assets.skin_b;
        textButtonStyle.up = skin_b.getDrawable("menu_up");
        textButtonStyle.down = skin_b.getDrawable("menu_down");

        // Unlike the Back key path, this switches to MenuScreen directly inside the click handler.
        Button menuButton = new Button(textButtonStyle);
        menuButton.setWidth(80);
        menuButton.setHeight(67);
        menuButton.setPosition(5, 728);
        menuButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(click);
                game.setScreen(new MenuScreen(game));
            }
        });
        stage.addActor(menuButton);

        //************************************************

        //************************************************
        //PUNTUACION
        pb = 0;
        pm = 0;
        anterior = 0;    //ULTIMO RANDOM
        // Sets the ten entries of Principal.mat2 in rows 0..4, columns 0 and 1, to 99; FLUSH
        // repeats the same reset at every deal.
        Principal.mat2.SetValue(0, 0, 99);
        Principal.mat2.SetValue(0, 1, 99);
        Principal.mat2.SetValue(1, 0, 99);
        Principal.mat2.SetValue(1, 1, 99);
        Principal.mat2.SetValue(2, 0, 99);
        Principal.mat2.SetValue(2, 1, 99);
        Principal.mat2.SetValue(3, 0, 99);
        Principal.mat2.SetValue(3, 1, 99);
        Principal.mat2.SetValue(4, 0, 99);
        Principal.mat2.SetValue(4, 1, 99);


        //************************************************
        //EN FILA LAS PIEZAS
        for (int g = 0; g < NUMEROS; g++) {
            // devuelvepos takes 1..10, so g + 1 maps index 0 to the first position.
            inicial[g] = devuelvepos(g + 1);
        }
        // The atlas depends on p; imagen_puzzle wraps it and is passed, with the names p1..p10, to
        // every Pieza2.
        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" + Integer.toString(p) + ".pack");
        imagen_puzzle = new Skin(Piezas_4x4);

        //************************************************
        //GENERA FICHAS INICIALES CON PROPIEDADES 2D
        pieza1 = new Pieza2(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_PIEZA, 0, game);
        pieza2 = new Pieza2(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_PIEZA, 1, game);
        pieza3 = new Pieza2(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_PIEZA, 2, game);
        pieza4 = new Pieza2(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_PIEZA, 3, game);
        pieza5 = new Pieza2(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_PIEZA, 4, game);

        pieza6 = new Pieza2(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_PIEZA, 5, game);
        pieza7 = new Pieza2(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_PIEZA, 6, game);
        pieza8 = new Pieza2(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_PIEZA, 7, game);
        pieza9 = new Pieza2(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_PIEZA, 8, game);
        pieza10 = new Pieza2(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_PIEZA, 9, game);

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

        //AÑADO LAS FICHAS INICIALES AL STAGE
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


        //****************************************************
        //ANIMACIONES

        an1 = Assets.carga.get("anim1b.png", Texture.class);
        an2 = Assets.carga.get("anim2b.png", Texture.class);
        an3 = Assets.carga.get("anim3b.png", Texture.class);
        an4 = Assets.carga.get("anim4b.png", Texture.class);

        // Success animation: four frames of 0.2 s played forward and then backward; the failure
        // and ten-footprint animations below loop at 0.3 s per frame.
        animacionbien = new Animation<TextureRegion>(0.2f, new TextureRegion(an1), new TextureRegion(an2), new TextureRegion(an3), new TextureRegion(an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        an1m = Assets.carga.get("anim1m.png", Texture.class);
        an2m = Assets.carga.get("anim2m.png", Texture.class);
        an3m = Assets.carga.get("anim3m.png", Texture.class);
        an4m = Assets.carga.get("anim4m.png", Texture.class);

        animacionmal = new Animation<TextureRegion>(0.3f, new TextureRegion(an1m), new TextureRegion(an2m), new TextureRegion(an3m), new TextureRegion(an4m));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP);

        g1 = Assets.carga.get("good1.png", Texture.class);
        g2 = Assets.carga.get("good2.png", Texture.class);
        g3 = Assets.carga.get("good3.png", Texture.class);
        g4 = Assets.carga.get("good4.png", Texture.class);

        good = new Animation<TextureRegion>(0.3f, new TextureRegion(g1), new TextureRegion(g2), new TextureRegion(g3), new TextureRegion(g4));
        good.setPlayMode(Animation.PlayMode.LOOP);

        //****************************************************


        entrastart = true;
        // start at 0 with entrastart true makes the first round appear once render has counted
        // EMPIEZA frames.
        start = 0;
        esperafa = 0;
        //VARIABLES ANIMACIONES
        terminafa = true;
        // terminafa true lets the failure animation run as soon as fa is set.
        ok = false;
        fa = false;
        //*********************************************************

        ListaFichas = new ArrayList<Pieza2>();
        //********************************************************
        //CREACION DE DIISION NUMERO 1
        Color col1 = new Color(0.847f, 0.055f, 0.184f, 1f);

        Color col2 = new Color(0.0f, 0.0f, 0.0f, 1f);
        //****************************************************

        Label.LabelStyle labelSt1 = new Label.LabelStyle(mBitmapFont, col1);
        Label.LabelStyle labelSt2 = new Label.LabelStyle(por, col2);
        snum1 = "";
        snum2 = "";

        // lnum1 and lnum2 start empty and receive the dividend and the divisor at each deal.
        lnum1 = new Label(snum1, labelSt1);
        lnum2 = new Label(snum2, labelSt1);
        lpor = new Label("-", labelSt2);
        lpor1 = new Label("-", labelSt2);
        // lpor1, the second minus sign, is shown only for a two-digit quotient of tipo 2.
        lpor1.setVisible(false);
        lnum1.setPosition(80, 670);
        lnum2.setPosition(235, 670);
        lpor.setPosition(35, 570);
        lpor1.setPosition(35, 410);

        stage.addActor(lnum1);
        stage.addActor(lnum2);
        stage.addActor(lpor);
        stage.addActor(lpor1);


        //***************************************
        Color col3 = new Color(0.329f, 0.322f, 0.318f, 1f);
        //****************************************************
        Label.LabelStyle marcadorlab = new Label.LabelStyle(marcador, col3);
        Label.LabelStyle marmal = new Label.LabelStyle(marcadormal, col3);

        marca1b = new Label(Integer.toString(pb), marcadorlab);
        marca2m = new Label(Integer.toString(pm), marmal);
        marca1b.setPosition(405, 685);
        marca2m.setPosition(405, 573);
        stage.addActor(marca1b);
        stage.addActor(marca2m);

        cuentaM2 = 0;   //CUENTA CON CUANTAS HUELLAS OCULTAS SIGO

        maxhuellas = 0;
        int cx = 18;
        // huella_d holds ten always-visible footprints in one row at y 88, starting at x 18 and 45
        // px apart; huella_u below holds overlays at the same spots.
        for (int i = 0; i < 10; i++) {
            int g = i + 1;
            String vf = "hu" + Integer.toString(g) + ".png";
            huella_d[i] = new Image(Assets.carga.get(vf, Texture.class));
            huella_d[i].setPosition(cx, 88);
            cx = cx + 45;
            huella_d[i].setSize(35, 31);
            stage.addActor(huella_d[i]);
        }
        cx = 18;
        for (int i = 0; i < 10; i++) {
            int g = i + 1;
            String vf = "j" + Integer.toString(g) + ".png";
            huella_u[i] = new Image(Assets.carga.get(vf, Texture.class));
            huella_u[i].setPosition(cx, 88);
            cx = cx + 45;
            huella_u[i].setSize(35, 31);
            huella_u[i].setVisible(false);
            stage.addActor(huella_u[i]);
        }


        mc = new Image(Assets.carga.get("marcador_huella.png", Texture.class));  //MARCA RECORD HUELLAS
        mc.setSize(85, 76);
        mc.setPosition(480 - mc.getWidth() - 10, 470);
        stage.addActor(mc);

        Color marhue = new Color(1f, 1f, 1f, 1f);
        //****************************************************
        Label.LabelStyle larmar = new Label.LabelStyle(vertabla, marhue);

        mhc = new Label("", larmar);
        // Placed relative to mc, so moving mc also moves the record count.
        mhc.setPosition(mc.getX() + 32, mc.getY() + 30);
        mhc.setText(Integer.toString(maxhuellas));
        stage.addActor(mhc);
    }


    /**
     * Adds an extra piece for index x with the same name, start position and index as fixed piece
     * x, records it in ListaFichas so RemoveLista can remove it later, and puts its image on the
     * stage; x outside 0..9 fails on inicial.
     */
    public static void GeneraFicha(int x) {
        //CREO UNA NUEVA FICHA GENERICA QUE SUSTITUYA  X_INICIAL
        String pu = "p" + Integer.toString(x + 1);
        generic = new Pieza2(TAB4X4, imagen_puzzle, pu, inicial[x], _SIZE_PIEZA, x, game);
        generic._imagen.setZIndex(5);
        ListaFichas.add(generic);
        stage.addActor(generic._imagen);
        //AÑADO LA NUEVA PIEZA AL STAGE
    }

    /**
     * Takes every extra piece's image off the stage, calls its remove, and drops it through the
     * iterator so the list can shrink inside the loop without a ConcurrentModificationException;
     * the list ends empty, and a null or empty list does nothing.
     */
    public static void RemoveLista() {    //BORRO LA LISTA Y CREO UNA NUEVA

        if (ListaFichas != null) {
            LTIterator = ListaFichas.iterator();
            while (LTIterator.hasNext()) {
                Pieza2 pieza = LTIterator.next();
                pieza._imagen.remove();
                pieza.remove();

                if (LTIterator != null) {
                    LTIterator.remove();
                }
            }
        }
    }

    /**
     * Deals a round: clears extra pieces, rebuilds the ten pieces through FLUSH, draws new
     * numbers, splits the long division into digits, writes the dividend and the divisor into the
     * labels and shows the slots for the case.
     */
    public static void Inicializaygenera() {
        StateTime = 0;
        fallando = false;
        RemoveLista();

        //TABLERO4X4 NUEVO COMIENZO DE RANDOMIZATION
        FLUSH();

        anterior = num1;

        // (int)(random * 90 + 10) gives 10..99; the loop redraws as long as the value matches the
        // last dividend.
        num1 = (int) (Math.random() * 90 + 10);
        while (anterior == num1) {
            num1 = (int) (Math.random() * 90 + 10);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW" + anterior + " " + num1);

        }

        // 1..9, so num1 / num2 ranges from 1 (10 / 9) to 99 (99 / 1) and the quotient has one or
        // two digits.
        num2 = (int) (Math.random() * 9 + 1);    //ARRIBA


        // Integer division, for example 47 / 3 = 15, giving cociente {1, 5}.
        valormult = num1 / num2;
        cociente = convertirArray(valormult);


        //COCIENTE

        if (cociente.length == 2) {    // SI SON DOS CIFRAS EL C
            sol = 2;
            coc1 = cociente[0];
            coc2 = cociente[1];

            int[] numero = convertirArray(num1);  //premutiploC1
            int decenas = numero[0];
            int unidades = numero[1];

            // With a two-digit quotient, coc1 is the dividend's tens digit divided by num2, so
            // decenas - coc1 * num2 is the remainder of that first step, 0..num2-1, with the units
            // digit placed after it. Example 47 / 3: 4 - 3 = 1, then "1" + "7" gives n2 = 17.
            String n2122 = Integer.toString(decenas - coc1 * num2) + Integer.toString(unidades);
            int n2 = Integer.parseInt(n2122);

           // n2 below num2 means the second quotient digit is 0: 62 / 3 gives 6 - 6 = 0, n2 = 2 <
           // 3, so tipo 1 with quotient 20; 47 / 3 gives 17 / 3 = 5, so tipo 2.
           if (n2 / num2 < 1) {
                tipo = 1; //2D 2º PASO SUSTRACCION 1 CIFRA 2D
            } else {
                tipo = 2; //2D 2º PASO SUSTRACCION 2 CIFRAS 2D
            }

            if (tipo == 1) {
                // When the quotient has two digits, coc1 * num2 is at most the tens digit, so it
                // has one digit and takes the else path: o1 holds it and o2 is 0. Example 62 / 3:
                // 6 gives o1 6, o2 0.
                ope1 = convertirArray(coc1 * num2);
                if (ope1.length == 2) {
                    o1 = ope1[0];
                    o2 = ope1[1];
                } else {
                    o1 = ope1[0];
                    o2 = 0;
                }


            } else {    //2D 2º PASO SUSTRACCION 2 CIFRAS 2D
                ope1 = convertirArray(coc1 * num2);  //CxD
                if (ope1.length == 2) {    // CAJA 2 Y 3
                    o1 = ope1[0];
                    o2 = ope1[1];
                } else {
                    o1 = ope1[0];  //cajas  2 y 3
                    o2 = 0;
                }
                // Second partial dividend split into digits: 47 / 3 gives n21 1, n22 7.
                n21 = decenas - coc1 * num2;    //CAJA 4 y 5
                n22 = unidades;

                // Second product coc2 * num2: 47 / 3 gives 5 * 3 = 15, so n31 1, n32 5; 25 / 2
                // gives 2 * 2 = 4, so n31 0, n32 4.
                vnn = convertirArray(coc2 * num2);    //CAJA 01
                if (vnn.length == 2) {
                    n31 = vnn[0];
                    n32 = vnn[1];
                } else {
                    n31 = 0;
                    n32 = vnn[0];
                }
            }
            //FIN  PASO SUSTRACCION PRE RESTO

            int rp1 = num1 % num2;
            resto = convertirArray(rp1);  //PRE RESTO
            if (resto.length == 2) {    //r2
                r1 = resto[0];
                r2 = resto[1];
            } else {
                r1 = resto[0];
                if (r1 == 0) {
                    r1 = 0;
                    r2 = 0;
                } else {
                    r1 = 0;
                    r2 = resto[0];
                }
            }

            System.out.println("2SOLS"+coc1+" "+coc2);

        } else {

            // One-digit quotient, for example 17 / 3 = 5: only coc1 carries a digit.
            sol = 1;
            coc1 = cociente[0];
            coc2 = 0;

            ope1 = convertirArray(coc1 * num2);

            // Here the product can have two digits (72 / 9 = 8, 8 * 9 = 72 gives o1 7, o2 2); a
            // one-digit product goes to o2 with o1 0, as in 13 / 7 = 1 giving o1 0, o2 7.
            if (ope1.length == 2) {    // CAJA 2 Y 3
                o1 = ope1[0];
                o2 = ope1[1];

            } else {
                o1 = 0;
                o2 = ope1[0];
            }

            // Same remainder split as in the two-digit branch.
            int rp1 = num1 % num2;
            resto = convertirArray(rp1);  //PRE RESTO

            if (resto.length == 2) {    //r2
                r1 = resto[0];
                r2 = resto[1];
            } else {
                r1 = resto[0];
                if (r1 == 0) {
                    r1 = 0;
                    r2 = 0;
                } else {
                    r1 = 0;
                    r2 = resto[0];
                }
            }

            System.out.println("1SOL"+coc1+" "+coc2);
        }

//****************************************************************************
        snum1 = Integer.toString(num1);
        snum2 = Integer.toString(num2);

        lnum1.setText(snum1);
        lnum2.setText(snum2);

        //****************************************************************************


        //ACTIVO LAS FICHAS QUE NECESITO EN ROUNDS CON 1 UNA CIFRA SERIA NORMAL 3 FICHAS

        for (int q = 0; q < 10; q++) {    //OCULTO TODAS
            // Every slot is hidden first, so none stays visible from the previous round.
            ficha1[q].setVisible(false);
        }

        if (sol == 1) {
            // One-digit quotient: only slots 4 to 8 are shown, which leaves out the two bottom
            // rows (0..3) and the second slot next to the divisor sign (9).
            for (int v = 0; v < 10; v++) {    //VISIBLES PARA SOLUCION 1   v = 4 5 6 7 8
                if (v != 0 && v != 1 && v != 2 && v != 3 && v != 9) {
                    ficha1[v].setVisible(true);
                }
            }


            lpor1.setVisible(false);    //BORRAR EL SEGUNDO PORQUE SOLO ES UN SIGNO
            linea.setVisible(false);
        } else {      // SOL = 2

            // Slot 7 stays hidden in both two-digit cases, matching the first product coc1 * num2,
            // which has only one digit there.
            if (tipo == 1) {
                // Second quotient digit 0: slots 4, 5, 6, 8 and 9 are shown, and the lower
                // subtraction stays hidden.
                for (int v = 0; v < 10; v++) {    //VISIBLES PARA SOLUCION 2  con tipo 1
                    if (v != 0 && v != 1 && v != 2 && v != 3 && v != 7) {
                        ficha1[v].setVisible(true);
                    }
                }
                lpor1.setVisible(false);    //BORRAR EL SEGUNDO PORQUE SOLO ES UN SIGNO
                linea.setVisible(false);

            }
            else {
                // tipo 2: every slot except 7 is shown, along with the second minus sign and the
                // lower line for the extra subtraction.
                for (int v = 0; v < 10; v++) {    //VISIBLES PARA SOLUCION 2  con tipo 2
                  if (v != 7) {
                      ficha1[v].setVisible(true);
                   }
               }
                lpor1.setVisible(true);
                linea.setVisible(true);
            }
        }
    }

    /**
     * Shows the first cuentaM2 overlay footprints without hiding the others, so a lower count
     * leaves extra ones visible until Oculta_Huella runs.
     */
    public static void Ver_huella() {
        for (int i = 0; i < cuentaM2; i++) {
            huella_u[i].setVisible(true);
            System.out.println("CUENTA1:" + cuentaM2);
        }
    }

    /**
     * Hides all ten overlays whatever the count; render calls it when a full set of ten is carried
     * into maxhuellas.
     */
    public static void Oculta_Huella() {
        for (int i = 0; i < 10; i++) {
            huella_u[i].setVisible(false);
            System.out.println("CUENTA2:" + cuentaM2);
        }
    }


    /**
     * Each frame it clears the screen, counts the frame in start, deals a new round once start has
     * reached EMPIEZA while entrastart is set, then acts and draws the stage and draws the
     * animations over it with the shared batch.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // start counts frames, not seconds, so the wait between deals depends on the frame rate.
        start++;

        // start keeps rising while entrastart is false, so if entrastart is set after EMPIEZA
        // frames have already passed since the last deal, the next deal happens on the very next
        // frame.
        if (start >= EMPIEZA && entrastart) {
            // A full set of ten footprints becomes one more on the record counter, and the
            // overlays are hidden, before the new round is dealt.
            if (cuentaM2 == 10) {
                maxhuellas++;
                mhc.setText(Integer.toString(maxhuellas));
                cuentaM2 = 0;
                Oculta_Huella();

            }
            start = 0;
            // Only the first deal waits 130 frames; every later one waits 330.
            EMPIEZA = 330;  // TIEMPO ENTRE REPARTO PIEZAS
            Inicializaygenera();   //genera solo el marcador con nuevos nuemeros

            Assets.playSound(flush_fichas);
            // Clearing entrastart stops further deals until it is set again; ok and fa are cleared
            // so no animation from the last round carries over.
            entrastart = false;
            ok = false;
            fa = false;

        }

        //MARCADOR PRUEBA
        HUDCamera.update();
        // The stage is drawn first, so the animations drawn with the batch afterwards appear on
        // top of every actor.
        stage.act(delta);
        stage.draw();

        batch.begin();
        // Score labels are refreshed from pb and pm on every frame.
        marca1b.setText(Integer.toString(pb));  //actualiza marcador Puntuacion
        marca2m.setText(Integer.toString(pm));


        // Advanced before the draws, so getKeyFrame picks the frame for the time since the last
        // deal.
        StateTime += delta;    //ANIMACIONES FONDO
        if (ok && entrastart) {    //BIEN
            batch.draw(animacionbien.getKeyFrame(StateTime), 250, 285, 240, 231);
        }

        // The ten-footprint animation appears only while the count is still 10, which lasts from
        // the tenth footprint until the next deal resets it.
        if (ok && entrastart) {    //DIBUJA HUELLAS CUANDO LLEVA 10
            if (cuentaM2 == 10) {
                batch.draw(good.getKeyFrame(StateTime), 63, 490, 354, 310);
            }
        }


//SONIDO MAL SI FA = TRUE
        if (fa && terminafa) {//MAL  240 285
            // The failure animation is drawn on top and counted in esperafa, one step per frame.
            batch.draw(animacionmal.getKeyFrame(StateTime), 240, 285, 240, 240);
            esperafa++;
            fallando = true;
            // After EMPIEZA frames (330 once the first deal is done) the incorrect sound plays
            // once and terminafa turns false, which stops the animation.
            if (esperafa >= EMPIEZA) {
                esperafa = 0;
                terminafa = false;
                Assets.playSound(incorrecto);
                fallando = false;
            }
        }

        if (fa && !ok) {    //SI acaba terminar false sigue en bucle que no se ejecuta nada
            if (terminafa) {
            }
        }
        batch.end();
    }

    @Override
    public void resize(int dw, int dh) {
        // Actualizar el viewport de la pantalla
        viewportHUD = game.getViewportHUD();
        // Fits the stage viewport to the new window size and recentres its camera;
        // game.getViewportHUD only decides whether that happens.
        if (viewportHUD != null) {
            // Updates the viewport to the window size passed in. true re-centres the camera.
            stage.getViewport().update(dw, dh, true);
        }
    }


    @Override
    public void show() {
    }


    @Override
    public void hide() {
        // Releases the puzzle skin, the piece atlas and all five fonts when the screen is hidden.
        imagen_puzzle.dispose();
        mBitmapFont.dispose();
        por.dispose();
        marcador.dispose();
        marcadormal.dispose();
        Piezas_4x4.dispose();
        vertabla.dispose();

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Releases the stage and skin_b along with the puzzle skin, the atlas and the fonts.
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


    //POSICION INICIAL DE LAS PIEZAS
    public Vector2 devuelvepos(int c) {
        // Positions 1..5 form a row at y 135 and 6..10 a row at y 208, each starting at x 60 in 73
        // px steps (a 68 px piece plus a 5 px gap); any other c leaves the vector at (0, 0).
        Vector2 v = new Vector2();
        int di = c;
        switch (di) {
            case 1:
                v.x = 60;
                v.y = 135;
                break;
            case 2:
                v.x = 133;
                v.y = 135;
                break;
            case 3:
                v.x = 206;
                v.y = 135;
                break;
            case 4:
                v.x = 279;
                v.y = 135;
                break;
            case 5:
                v.x = 352;
                v.y = 135;
                break;
            case 6:
                v.x = 60;
                v.y = 208;
                break;
            case 7:
                v.x = 133;
                v.y = 208;
                break;
            case 8:
                v.x = 206;
                v.y = 208;
                break;
            case 9:
                v.x = 279;
                v.y = 208;
                break;
            case 10:
                v.x = 352;
                v.y = 208;
                break;
        }
        return v;
    }


    public static void FLUSH() {
        // Removes the extra pieces, rebuilds the ten fixed pieces at their start positions and
        // resets Principal.mat2 rows 0..4, columns 0 and 1, to 99; it needs the constructor to
        // have created the pieces first.
        RemoveLista();
        Genera_Piezas();
    Principal.mat2.SetValue(0, 0, 99);
    Principal.mat2.SetValue(0, 1, 99);
    Principal.mat2.SetValue(1, 0, 99);
    Principal.mat2.SetValue(1, 1, 99);
    Principal.mat2.SetValue(2, 0, 99);
    Principal.mat2.SetValue(2, 1, 99);
    Principal.mat2.SetValue(3, 0, 99);
    Principal.mat2.SetValue(3, 1, 99);
    Principal.mat2.SetValue(4, 0, 99);
    Principal.mat2.SetValue(4, 1, 99);
   }




/**
 * Takes the ten current pieces off the stage, then creates new ones with the same names, positions
 * and indexes and adds them, so every piece is back at its starting spot.
 */
public static void Genera_Piezas() {


    //BORRO LAS FICHAS DEL STAGE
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


    // New objects replace the static references, so any outside reference to an old piece no
    // longer matches what is on the stage.
    pieza1 = new Pieza2(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_PIEZA, 0, game);
    pieza2 = new Pieza2(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_PIEZA, 1, game);
    pieza3 = new Pieza2(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_PIEZA, 2, game);
    pieza4 = new Pieza2(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_PIEZA, 3, game);
    pieza5 = new Pieza2(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_PIEZA, 4, game);

    pieza6 = new Pieza2(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_PIEZA, 5, game);
    pieza7 = new Pieza2(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_PIEZA, 6, game);
    pieza8 = new Pieza2(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_PIEZA, 7, game);
    pieza9 = new Pieza2(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_PIEZA, 8, game);
    pieza10 = new Pieza2(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_PIEZA, 9, game);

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


    //AÑADO LAS FICHAS INICIALES AL STAGE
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

//CONVERTIR UN NUMERO ENTERO  A ARRAY DE ENTEROS
public static int[] convertirArray(int n) {
    // Splits n into its decimal digits, most significant first: remainders by 10 are collected
    // lowest digit first and then reversed. 47 gives {4, 7}; 0 gives {0}, because the do-while
    // runs once.
    ArrayList<Integer> datos = new ArrayList<Integer>(); // array que contendrá los datos en orden contrario.

    do {
        // insertamos al final del arraylist el resto de dividir entre 10 el número.
        datos.add(n % 10);

        // Dividimos entre 10 el número
        n = n / 10;
    }
    while (n > 0); // Repetimos mientras n sea mayor que 0.

    int datos2[] = new int[datos.size()]; // array con el mismo tamaño que el arraylist de dígitos.
    int j = 0;
    Collections.reverse(datos); // invertimos el orden del arraylist.

    // Copies the reversed digits into a plain int array sized to the digit count.
    for (int i = 0; i < datos.size(); i++) {
        datos2[j] = datos.get(i);
        j++;
    }

    return datos2;


}



/**
 * A pair of int coordinates; as a non-static inner class, each instance is tied to an M2.
 */
public class indice_4 {

    int x1, y1;

}

}
