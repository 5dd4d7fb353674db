/*
 * Runs one long-division exercise screen. It picks a three-digit dividend and a two-digit divisor,
 * works the division out step by step, and records the expected digit for each step in a 7-by-3
 * grid of slots that the player fills with ten draggable digit pieces. The constructor builds the
 * stage actors, fonts, sounds and animations once. Inicializaygenera then resets the pieces
 * through FLUSH and RemoveLista, fills the grid and shows only the slots that hold a digit. render
 * counts frames, starts a new problem once the counter reaches EMPIEZA while entrastart is set,
 * and draws the success, streak and failure animations over the stage according to the static
 * flags ok, fa and terminafa. Most state is static, so other classes can reach it, and each new
 * BM4 replaces the shared stage, pieces and grids.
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

public class BM4 implements Screen {

    /**
     * Set by the constructor and read by the static GeneraFicha and Genera_Piezas, which need it
     * to build pieces without an instance.
     */
    public static Game game;
    private SpriteBatch batch;
    protected OrthographicCamera HUDCamera;
    private Rectangle viewportHUD;
    /**
     * Slot side length in pixels; also the column step between slots. _SIZE_PIEZA below has the
     * same value and is the one the static methods can use.
     */
    final int _SIZE_FICHA = 65;
    static final int _SIZE_PIEZA = 65;
    private static Stage stage;
    Texture MenuTexture;
    final int NUM_PIEZAS = 16;
    /**
     * Count of digit pieces, home positions and footprint images; each of those arrays is sized or
     * filled with it.
     */
    static final int NUMEROS = 10;
    static final int TAB4X4 = 4;
    final float _POSY = 90;
    public int SIZE = _SIZE_FICHA;
    public static Skin imagen_puzzle;
    /**
     * The base set of ten pieces, one per index 0..9 and atlas region "p1".."p10"; Genera_Piezas
     * removes and rebuilds all of them for each new problem.
     */
    public static BPieza4 pieza1;
    public static BPieza4 pieza2;
    public static BPieza4 pieza3;
    public static BPieza4 pieza4;
    public static BPieza4 pieza5;
    public static BPieza4 pieza6;
    public static BPieza4 pieza7;
    public static BPieza4 pieza8;
    public static BPieza4 pieza9;
    public static BPieza4 pieza10;
    private BitmapFont mBitmapFont, por, marcador, marcadormal, vertabla;
    /**
     * Show pb and pm; render rewrites their text every frame.
     */
    public static Label marca1b, marca2m;
    Label mhc;


    Image base, placa1, placa3, placa4,
            signo, linea, linea1, tmal, mc;
    Image hueso, placa, s_disa, s_ena;
    private Skin skin_b;
    /**
     * While fa and terminafa are both true, render draws the failure animation; after EMPIEZA
     * frames it clears terminafa, which stops it.
     */
    public static boolean fa, terminafa;
    public static boolean ok;
    public static Label lnum1;
    public static Label lnum2;
    Label lpor, d1, d2, d3;
    static Label lpor1;
    TextureAtlas Piezas_4x4;
    Sound click, flush_fichas, incorrecto;

    /**
     * Home position of each digit piece, filled from devuelvepos(1..10); new pieces always start
     * here.
     */
    public static Vector2[] inicial = new Vector2[NUMEROS];
    /**
     * White footprint overlays, static so that Ver_huella and Oculta_Huella can toggle them.
     */
    static Image[] huella_u = new Image[10];
    Image[] huella_d = new Image[10];
    /**
     * Frames render waits before generating a problem: 130 for the first one, then 330. It also
     * bounds how long the failure animation runs. It is static and the constructor never resets
     * it.
     */
    static int EMPIEZA = 130;
    public static int sol;
    /**
     * Frame counter compared with EMPIEZA; reset to 0 each time a problem is generated.
     */
    static int start;
    public static BPieza4 generic;
    /**
     * Extra pieces made by GeneraFicha; RemoveLista takes them off the stage and empties the list.
     */
    static ArrayList<BPieza4> ListaFichas;
    static Iterator<BPieza4> LTIterator;
    public int resto;
    public static int tipo;
    /**
     * pb and pm are the right and wrong counters shown on the two score plates; the constructor
     * zeroes them.
     */
    static int pb, pm, tipodesp, n21;
    static int n22, n31, n32, o1, o2, num1, num2;
    /**
     * Quotient digits, most significant first; 99 marks a digit the quotient does not have.
     */
    static int coc1, coc2, coc3, valormult;
    static boolean versuma = false;
    /**
     * One flag per slot, indexed 3*row+column like ficha1; true where the slot expects a digit.
     */
    static boolean[] puntos;
    static int[] cociente;
    /**
     * c1 is the product subtracted in the first step and c2 the one in the second step.
     */
    public int c1, c2, c3, c4, c5, r1, r2, r3;
    /**
     * Each oNcM group holds the three column digits of one grid row: o1 is row 5 (first product),
     * o2 row 4 (first remainder with the next digit brought down), o3 row 3 (second product), o4
     * row 2 (final remainder), o5 row 1. 99 means the cell is empty.
     */
    public int o3c3, o3c2, o3c1;
    public int o4c3, o4c2, o4c1;
    public int o5c3, o5c2, o5c1;
    public int o2c1, o2c2, o2c3;
    public int o1c1, o1c2, o1c3;

    static String snum1, snum2;
    public int oper;
    /**
     * Lets render generate a problem; render clears it after generating, so the next problem waits
     * until it is set true again.
     */
    static boolean entrastart;
    /**
     * Row-in-use flags: filac1 maps to grid row 5, filac2 to row 4, and so on down to filac6 for
     * row 0.
     */
    static boolean filac1, filac2, filac3, filac4, filac5, filac6;
    static int[] vnn;
    /**
     * True while the failure animation runs.
     */
    static boolean fallando;
    /**
     * Footprints earned in the current streak, 0 to 10; Ver_huella indexes huella_u with it, so it
     * must not exceed 10.
     */
    static int cuentaM2;
    /**
     * Per cell [row][column], row 6 being the quotient, true where the cell is in play for the
     * current problem.
     */
    static boolean[][] activate;
    /**
     * Expected digit per cell [row][column], 99 for an empty cell; row 6 holds the right-aligned
     * quotient.
     */
    static int[][] valores;
    static int[] ope1;

    /**
     * Count of completed ten-footprint streaks, shown in mhc.
     */
    int maxhuellas;

    /**
     * Animation clock fed to getKeyFrame; Inicializaygenera resets it so each problem's animations
     * start from their first frame.
     */
    static float StateTime;
    private static float mf = 0.5f;
    Image sourceImage;
    Animation<TextureRegion> animacionbien, animacionmal, good;
    Texture an1, an2, an3, an4, an1m, an2m, an3m, an4m, g1, g2, g3, g4;
    /**
     * The 21 slot images, one per grid cell; slot k sits at row k/3, column k%3.
     */
    public static Image[] ficha1 = new Image[21];
    /**
     * Previous dividend, kept so the next problem uses a different one.
     */
    public static int anterior;
    int dx = 50;
    int dy = -20;
    /**
     * Slot x coordinates; each row of three restarts at 200.
     */
    int x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13,
            x14, x15, x16, x17, x18, x19, x20, x21;
    /**
     * Slot y coordinates, one value per row of three.
     */
    int y1, y2, y3, y4, y5, y6, y7, y8, y9, y10, y11, y12, y13,
            y14, y15, y16, y17, y18, y19, y20, y21;

    /**
     * Frames the failure animation has run; reset to 0 when it reaches EMPIEZA.
     */
    public int esperafa;

    /**
     * Builds the whole screen once: fonts, sounds, a stage whose input handling sends BACK to the
     * menu, background plates, the 21 hidden slots, the ten digit pieces, labels, footprints and
     * three animations. No problem is generated here; entrastart and start are primed so the first
     * render calls reach Inicializaygenera after EMPIEZA frames. packNumber only selects which
     * piece atlas is loaded.
     */
    public BM4(final Game game, int packNumber) {
        this.game = game;
        batch = game.getSpritebatch();
        HUDCamera = game.getHUDCamera();

        SIZE = _SIZE_FICHA;

        // Columns sit at 200, 265 and 330, one slot width apart so adjacent slots touch.
        x1 = 200;
        x2 = x1 + SIZE;
        x3 = x2 + SIZE;
        x4 = 200;
        x5 = x4 + SIZE;
        x6 = x5 + SIZE;
        x7 = 200;
        x8 = x7 + SIZE;
        x9 = x8 + SIZE;
        x10 = 200;
        x11 = x10 + SIZE;
        x12 = x11 + SIZE;
        x13 = 200;
        x14 = x13 + SIZE;
        x15 = x14 + SIZE;
        x16 = 200;
        x17 = x16 + SIZE;
        x18 = x17 + SIZE;
        x19 = 200;
        x20 = x19 + SIZE;
        x21 = x20 + SIZE;

        // Rows go up from 140 to 540 in steps of 80; the quotient row sits at 700, above the
        // dividend digits drawn at y 640.
        y1 = 140;
        y2 = 140;
        y3 = 140;
        y4 = 220;
        y5 = y4;
        y6 = y5;
        y7 = 300;
        y8 = y7;
        y9 = y8;
        y10 = 380;
        y11 = y10;
        y12 = y11;
        y13 = 460;
        y14 = y13;
        y15 = y14;
        y16 = 540;
        y17 = y16;
        y18 = y17;
        y19 = 700;
        y20 = y19;
        y21 = y20;

        // Two generators give five fonts: 70 and 60 point from the first, 30, 30 and 20 point from
        // the second. Both generators are disposed once all fonts exist; the fonts keep their own
        // textures and are disposed in hide and dispose.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 70;
        mBitmapFont = generator.generateFont(parameter);

        // Linear filtering keeps glyph edges smooth when the FitViewport scales the stage.
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(0.4f, 0.2f, 0, 1);
        parameter.size = 60;
        por = generator.generateFont(parameter);
        por.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        por.setColor(0.4f, 0.2f, 0, 1);

        FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter2.size = 30;
        marcador = generator2.generateFont(parameter2);

        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(0.9f, 0.9f, 0.9f, 1);

        parameter2.size = 30;
        marcadormal = generator2.generateFont(parameter2);

        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(0.9f, 0.9f, 0.9f, 1);

        parameter2.size = 20;
        vertabla = generator2.generateFont(parameter2);
        vertabla.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vertabla.setColor(0.9f, 0.9f, 0.9f, 1);
        generator.dispose();
        generator2.dispose();

        // Sounds are fetched by file name from Assets.carga rather than loaded here.
        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);
        incorrecto = Assets.carga.get("incorrecto.mp3", Sound.class);

        // On BACK the screen change is queued as a stage action, so it runs during the next
        // stage.act instead of inside the key event; the key is still passed on to the default
        // Stage handling.
        stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT())) {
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
        // The stage receives all touch and key input; catching the back key keeps Android from
        // handling it itself, so the handler above sees it.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);


        //fondo
        base = new Image(Assets.carga.get("base4y5.png", Texture.class));
        // Layering follows the order of addActor calls: background, number plate, the 21 slots,
        // then signs, lines and plates, with the pieces added later so they draw on top.
        base.setZIndex(0);
        stage.addActor(base);

        //placa numeros
        placa4 = new Image(Assets.carga.get("placa1_a1.png", Texture.class));
        placa4.setSize(330, 490);
        placa4.setPosition(75, 290);
        placa4.setZIndex(0);
        stage.addActor(placa4);

        //generamos las 21 casillas
        for (int i = 0; i < 21; i++) {
            ficha1[i] = new Image(Assets.carga.get("fichabase.png", Texture.class));
            ficha1[i].setSize(_SIZE_FICHA, _SIZE_FICHA);
            ficha1[i].setZIndex(0);
            ficha1[i].setVisible(false);
            stage.addActor(ficha1[i]);
        }
        // Slot k gets coordinate pair k+1, e.g. ficha1[19] goes to (x20, y20) = (265, 700), the
        // middle quotient cell.
        ficha1[20].setPosition(x21, y21);
        ficha1[19].setPosition(x20, y20);
        ficha1[18].setPosition(x19, y19);
        ficha1[17].setPosition(x18, y18);
        ficha1[16].setPosition(x17, y17);
        ficha1[15].setPosition(x16, y16);
        ficha1[14].setPosition(x15, y15);
        ficha1[13].setPosition(x14, y14);
        ficha1[12].setPosition(x13, y13);
        ficha1[11].setPosition(x12, y12);
        ficha1[10].setPosition(x11, y11);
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

        //placa signo
        signo = new Image(Assets.carga.get("signo_a3b.png", Texture.class));
        signo.setSize(190, 95);
        signo.setPosition(180, 620);
        signo.setZIndex(0);
        stage.addActor(signo);

        //linea petit
        linea = new Image(Assets.carga.get("linea_a1.png", Texture.class));
        linea.setSize(130, 8);
        linea.setPosition(200, 528);
        linea.setZIndex(0);
        stage.addActor(linea);

        //linea grande
        linea1 = new Image(Assets.carga.get("linea_a1.png", Texture.class));
        linea1.setSize(130, 8);
        linea1.setPosition(265, 368);
        linea1.setZIndex(0);
        linea1.setVisible(false);
        stage.addActor(linea1);

        //placa1 marcador bien
        placa1 = new Image(Assets.carga.get("placa2_a1.png", Texture.class));
        placa1.setSize(80, 94);
        placa1.setPosition(480 - placa1.getWidth(), 710);
        placa1.setZIndex(0);
        stage.addActor(placa1);

        //placa mal
        tmal = new Image(Assets.carga.get("mal_a1.png", Texture.class));
        tmal.setSize(80, 94);
        tmal.setPosition(480 - tmal.getWidth(), 620);
        tmal.setZIndex(0);
        stage.addActor(tmal);

        //base inferior
        placa3 = new Image(Assets.carga.get("placa_a1.png", Texture.class));
        placa3.setSize(400, 155);
        placa3.setPosition(40, 125);
        placa3.setZIndex(0);
        stage.addActor(placa3);

        //boton menu
        TextButton.TextButtonStyle estilo = new TextButton.TextButtonStyle();
        skin_b = Assets.skin_b;
        estilo.up = skin_b.getDrawable("menu_up");
        estilo.down = skin_b.getDrawable("menu_down");

        Button menuButton = new Button(estilo);
        menuButton.setWidth(80);
        menuButton.setHeight(67);
        menuButton.setPosition(2, 728);
        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(click);
                game.setScreen(new MenuScreen(game));
            }
        });
        stage.addActor(menuButton);

        //inicializamos las posiciones de las fichas
        pb = 0;
        pm = 0;
        anterior = 0;

        // Clears the 7-by-3 board held by Principal.Bmat4, which matches the valores grid, to the
        // 99 empty marker.
        for (int f = 0; f < 7; f++) {
            for (int i = 0; i < 3; i++) {
                Principal.Bmat4.SetValue(f, i, 99);
            }
        }
        // devuelvepos numbers positions from 1, hence i + 1.
        for (int i = 0; i < NUMEROS; i++) {
            inicial[i] = devuelvepos(i + 1);
        }
        // The atlas name carries the pack number, e.g. packNumber 2 loads "puzzle4x4_2.pack"; its
        // skin supplies the piece images.
        this.Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" + Integer.toString(packNumber) + ".pack");
        this.imagen_puzzle = new Skin(Piezas_4x4);

        pieza1 = new BPieza4(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_FICHA, 0, game);
        pieza2 = new BPieza4(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_FICHA, 1, game);
        pieza3 = new BPieza4(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_FICHA, 2, game);
        pieza4 = new BPieza4(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_FICHA, 3, game);
        pieza5 = new BPieza4(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_FICHA, 4, game);
        pieza6 = new BPieza4(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_FICHA, 5, game);
        pieza7 = new BPieza4(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_FICHA, 6, game);
        pieza8 = new BPieza4(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_FICHA, 7, game);
        pieza9 = new BPieza4(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_FICHA, 8, game);
        pieza10 = new BPieza4(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_FICHA, 9, game);

        // Z index 5 is applied before the actors are added to the stage.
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

        //sacamos la animacion----------------------
        an1 = Assets.carga.get("anim1b.png", Texture.class);
        an2 = Assets.carga.get("anim2b.png", Texture.class);
        an3 = Assets.carga.get("anim3b.png", Texture.class);
        an4 = Assets.carga.get("anim4b.png", Texture.class);
        // Success frames change every 0.2 s and play forward then backward in a loop.
        animacionbien = new Animation<TextureRegion>(0.20f, new TextureRegion(an1),
                new TextureRegion(an2), new TextureRegion(an3),
                new TextureRegion(an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);


        //sacamos la animacion----------------------
        an1m = Assets.carga.get("anim1m.png", Texture.class);
        an2m = Assets.carga.get("anim2m.png", Texture.class);
        an3m = Assets.carga.get("anim3m.png", Texture.class);
        an4m = Assets.carga.get("anim4m.png", Texture.class);

        // The failure frames are mirrored horizontally before they go into the animation.
        TextureRegion r1 = new TextureRegion(an1m);
        r1.flip(true, false);
        TextureRegion r2 = new TextureRegion(an2m);
        r2.flip(true, false);
        TextureRegion r3 = new TextureRegion(an3m);
        r3.flip(true, false);
        TextureRegion r4 = new TextureRegion(an4m);
        r4.flip(true, false);
        animacionmal = new Animation<TextureRegion>(0.30f, r1,
                r2, r3,
                r4);
        animacionmal.setPlayMode(Animation.PlayMode.LOOP);

        g1 = Assets.carga.get("good1.png", Texture.class);
        g2 = Assets.carga.get("good2.png", Texture.class);
        g3 = Assets.carga.get("good3.png", Texture.class);
        g4 = Assets.carga.get("good4.png", Texture.class);
        good = new Animation<TextureRegion>(0.30f, new TextureRegion(g1),
                new TextureRegion(g2), new TextureRegion(g3),
                new TextureRegion(g4));
        good.setPlayMode(Animation.PlayMode.LOOP);


        // With start at 0 and entrastart true, render generates the first problem after EMPIEZA
        // frames.
        entrastart = true;
        start = 0;
        esperafa = 0;
        terminafa = true;
        ok = false;
        fa = false;
        ListaFichas = new ArrayList<BPieza4>();
        // Divisor and dividend digits use colorN2; the minus signs use black.
        Color colorN2 = new Color(0.847f, 0.055f, 0.184f, 1f);
        Color colorN3 = new Color(0 / 255f, 0 / 255f, 0 / 255f, 1f);
        Label.LabelStyle labelStyle2 = new Label.LabelStyle(mBitmapFont, colorN2);
        Label.LabelStyle labelStyle3 = new Label.LabelStyle(por, colorN3);
        snum1 = snum2 = "";
        // lnum2 shows the divisor at the left; the dividend appears digit by digit through d1..d3,
        // one per column.
        lnum1 = new Label(snum1, labelStyle2);
        lnum2 = new Label(snum2, labelStyle2);
        lpor = new Label("-", labelStyle3);
        lpor1 = new Label("-", labelStyle3);
        // The second minus sign stays hidden until a problem has a second subtraction.
        lpor1.setVisible(false);

        lnum1.setPosition(210, 640);
        lnum2.setPosition(80, 640);
        lpor.setPosition(170, 560);
        lpor1.setPosition(170, 420);
        stage.addActor(lnum2);
        stage.addActor(lpor);
        stage.addActor(lpor1);

        Color colorN5 = new Color(0.329f, 0.322f, 0.318f, 1f);
        Label.LabelStyle labelStyle4 = new Label.LabelStyle(marcador, colorN5);
        Label.LabelStyle labelStyle5 = new Label.LabelStyle(marcadormal, colorN5);

        marca1b = new Label(Integer.toString(pb), labelStyle4);
        marca2m = new Label(Integer.toString(pm), labelStyle5);
        marca1b.setPosition(420, 720);
        marca2m.setPosition(420, 630);
        stage.addActor(marca1b);
        stage.addActor(marca2m);

        //colores para los numeros
        d1 = new Label("", labelStyle2);
        d2 = new Label("", labelStyle2);
        d3 = new Label("", labelStyle2);
        d1.setPosition(210, 640);
        d2.setPosition(270, 640);
        d3.setPosition(330, 640);
        stage.addActor(d1);
        stage.addActor(d2);
        stage.addActor(d3);
        cuentaM2 = 0;
        maxhuellas = 0;
        //generamos las huellas
        int pxh = 18;
        for (int i = 0; i < NUMEROS; i++) {
            String s = "hu" + Integer.toString(i + 1) + ".png";
            huella_d[i] = new Image(Assets.carga.get(s, Texture.class));
            huella_d[i].setPosition(pxh, 88);
            pxh += 45;
            huella_d[i].setSize(35, 31);
            stage.addActor(huella_d[i]);
        }
        //huellas blancas
        pxh = 18;
        for (int i = 0; i < NUMEROS; i++) {
            String s = "j" + Integer.toString(i + 1) + ".png";
            huella_u[i] = new Image(Assets.carga.get(s, Texture.class));
            huella_u[i].setPosition(pxh, 88);
            pxh += 45;
            huella_u[i].setSize(35, 31);
            huella_u[i].setVisible(false);
            stage.addActor(huella_u[i]);
        }

        // Plate showing maxhuellas; mhc is offset 25 and 24 px inside it.
        mc = new Image(Assets.carga.get("marcador_huella.png", Texture.class));

        mc.setSize(65, 58);
        mc.setPosition(480 - mc.getWidth() - 5, 540);
        stage.addActor(mc);

        Color color6 = new Color(255 / 255f, 255 / 255f, 255 / 255f, 1f);
        Label.LabelStyle labelStyle6 = new Label.LabelStyle(vertabla, color6);
        mhc = new Label("", labelStyle6);
        mhc.setPosition(mc.getX() + 25, mc.getY() + 24);
        mhc.setText(Integer.toString(maxhuellas));
        stage.addActor(mhc);
    }

    /**
     * Adds one extra piece for index tipo at its home position, e.g. tipo 3 uses region "p4" and
     * inicial[3]. It is kept in ListaFichas so RemoveLista can take it off the stage later; the
     * constructor must have run first because game, inicial, imagen_puzzle and stage are needed.
     */
    public static void GeneraFicha(int tipo) {
        String s = "p" + Integer.toString(tipo + 1);
        generic = new BPieza4(TAB4X4, imagen_puzzle, s, inicial[tipo], _SIZE_PIEZA, tipo, game);
        generic._imagen.setZIndex(5);
        ListaFichas.add(generic);
        stage.addActor(generic._imagen);
    }

    /**
     * Each piece's image leaves the stage, the piece itself is removed, and the iterator drops it,
     * so the list ends empty; a null list is skipped.
     */
    public static void RemoveLista() {
        if (ListaFichas != null) {
            LTIterator = ListaFichas.iterator();
            while (LTIterator.hasNext()) {
                BPieza4 pieza = LTIterator.next();
                pieza._imagen.remove();
                pieza.remove();
                if (LTIterator != null) LTIterator.remove();
            }
        }
    }

    /**
     * Sets up a new problem. After clearing the pieces it draws the numbers, splits them into
     * digits and works the division step by step. Example 756 / 12: first two digits 75, c1 = 6*12
     * = 72 goes in row 5, remainder 3 with 6 brought down gives row 4 {99,3,6}, c2 = 3*12 = 36
     * gives row 3 {99,3,6}, remainder 0 gives row 2 {99,99,0}, and the quotient 63 goes in row 6
     * as {99,6,3}. Cells holding 99 are hidden and inactive.
     */
    public void Inicializaygenera() {
        StateTime = 0.0f;
        fallando = false;
        // Extra pieces go first; FLUSH then rebuilds the ten base pieces and clears the board.
        RemoveLista();
        FLUSH();
        // The while loop redraws until the dividend differs from the previous problem's.
        anterior = num1;
        // Dividend in 100..999.
        num1 = (int) (Math.random() * 900 + 100);

        while (anterior == num1) {
            num1 = (int) (Math.random() * 900 + 100);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW" + anterior + " " + num1);
        }
        // Divisor in 10..99.
        num2 = (int) (Math.random() * 90 + 10);

        System.out.println("NUM1:" + num1);
        System.out.println("NUM2:" + num2);
        // Integer division; the quotient lies in 1..99 (100/99 = 1, 999/10 = 99), so cociente has
        // one or two digits.
        valormult = num1 / num2;
        cociente = convertirArray(valormult);

        puntos = new boolean[21];
        for (int i = 0; i < 21; i++) {
            puntos[i] = false;
        }

        // The quotient digits are stored left-aligned here; the block near the end of the method
        // moves them to the right of row 6.
        if (cociente.length == 1) {
            coc1 = cociente[0];
            coc2 = 99;
            coc3 = 99;
            puntos[18] = true;
            System.out.println("CL" + cociente.length);
        } else if (cociente.length == 2) {
            coc1 = cociente[0];
            coc2 = cociente[1];
            coc3 = 99;
            puntos[18] = true;
            puntos[19] = true;
        } else {
            coc1 = cociente[0];
            coc2 = cociente[1];
            coc3 = cociente[2];
            puntos[18] = true;
            puntos[19] = true;
            puntos[20] = true;
        }

        snum1 = Integer.toString(num1);
        snum2 = Integer.toString(num2);
        lnum1.setText(snum1);
        lnum2.setText(snum2);
        // The dividend always has exactly three digits, so these three indexes exist.
        int[] digitos = convertirArray(num1);

        int d1 = digitos[0];
        int d2 = digitos[1];
        int d3 = digitos[2];

        int operando = num2;
        int desplazamiento = coc1;

        // The int locals d1..d3 shadow the label fields, so the labels are reached through this.
        this.d1.setText(Integer.toString(d1));
        this.d2.setText(Integer.toString(d2));
        this.d3.setText(Integer.toString(d3));

        // Every row starts empty, so any cell a branch below does not set stays hidden.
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

        filac1 = false;
        filac2 = false;
        filac3 = false;
        filac4 = false;
        filac5 = false;
        filac6 = false;

        // Hidden by default; shown again only if row 3 is used.
        lpor1.setVisible(false);
        linea1.setVisible(false);


        activate = new boolean[7][3];
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 3; j++) {
                activate[i][j] = false;
            }
        }

        valores = new int[7][3];

        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 3; j++) {
                valores[i][j] = 99;
            }
        }

        // The first two digits as a number, e.g. 756 gives "7" + "5" = 75.
        String nsig = Integer.toString(d1);
        String nsig2 = Integer.toString(d2);
        nsig = nsig + nsig2;
        int acum = Integer.parseInt(nsig);

        // When the first two digits hold the divisor, the quotient has two digits. c1 = coc1 *
        // divisor is at most 99 and at least 10, so it always has two digits and fills columns 0
        // and 1.
        if (acum / operando > 0) {
            c1 = desplazamiento * operando;
            String text = Integer.toString(c1);
            filac1 = true;
            o1c1 = Character.getNumericValue(text.charAt(0));
            o1c2 = Character.getNumericValue(text.charAt(1));
            o1c3 = 99;
            // The remainder is below the divisor, so it has one or two digits; it is right-aligned
            // under column 1 and the third dividend digit is brought down into column 2, e.g. 75 -
            // 72 = 3 gives {99,3,6}.
            oper = acum - c1;
            String text2 = Integer.toString(oper);

            //fichas sobre
            filac2 = true;
            if (text2.length() == 1) {
                o2c1 = 99;
                o2c2 = Character.getNumericValue(text2.charAt(0));
                o2c3 = d3;

            } else if (text2.length() == 2) {
                o2c1 = Character.getNumericValue(text2.charAt(0));
                o2c2 = Character.getNumericValue(text2.charAt(1));
                o2c3 = d3;
            }

            // Remainder followed by the third digit, e.g. "3" + "6" = 36; a zero remainder gives
            // e.g. "06", which parses to 6.
            String nsig3 = Integer.toString(oper) + Integer.toString(d3);
            int acum2 = Integer.parseInt(nsig3);

            System.out.println("INIIIIII" + acum2);

            // A second subtraction happens only when the brought-down number holds the divisor;
            // the product and the final remainder are right-aligned, e.g. 36 - 36 = 0 gives row 2
            // {99,99,0}.
            if (acum2 / operando > 0) {
                c2 = coc2 * operando;
                String text3 = Integer.toString(c2);
                filac3 = true;
                if (text3.length() == 1) {
                    o3c1 = 99;
                    o3c2 = 99;
                    o3c3 = Character.getNumericValue(text3.charAt(0));
                } else if (text3.length() == 2) {
                    o3c1 = 99;
                    o3c2 = Character.getNumericValue(text3.charAt(0));
                    o3c3 = Character.getNumericValue(text3.charAt(1));
                } else {
                    o3c1 = Character.getNumericValue(text3.charAt(0));
                    o3c2 = Character.getNumericValue(text3.charAt(1));
                    o3c3 = Character.getNumericValue(text3.charAt(2));
                }

                oper = acum2 - c2;

                String num5 = Integer.toString(oper);

                filac4 = true;
                if (num5.length() == 1) {
                    o4c1 = 99;
                    o4c2 = 99;
                    o4c3 = Character.getNumericValue(num5.charAt(0));
                } else if (num5.length() == 2) {
                    o4c1 = 99;
                    o4c2 = Character.getNumericValue(num5.charAt(0));
                    o4c3 = Character.getNumericValue(num5.charAt(1));
                } else {
                    o4c1 = Character.getNumericValue(num5.charAt(0));
                    o4c2 = Character.getNumericValue(num5.charAt(1));
                    o4c3 = Character.getNumericValue(num5.charAt(2));
                }
            } else {
                System.out.println("AQUI");
                String num3 = Integer.toString(acum2);
                if (num3.length() == 1) {
                    o2c1 = 99;
                    o2c2 = 99;
                    o2c3 = Character.getNumericValue(num3.charAt(0));
                } else if (num3.length() == 2) {
                    o2c1 = 99;
                    o2c2 = Character.getNumericValue(num3.charAt(0));
                    o2c3 = Character.getNumericValue(num3.charAt(1));
                } else {
                    o2c1 = Character.getNumericValue(num3.charAt(0));
                    o2c2 = Character.getNumericValue(num3.charAt(1));
                    o2c3 = Character.getNumericValue(num3.charAt(2));
                }
            }
        }
        //no entra en la primera de numero
        else {
            c1 = desplazamiento * operando;
            String text = Integer.toString(c1);
            filac1 = true;
            if (text.length() == 2) {
                o1c1 = 99;
                o1c2 = Character.getNumericValue(text.charAt(0));
                o1c3 = Character.getNumericValue(text.charAt(1));
            } else {
                o1c1 = Character.getNumericValue(text.charAt(0));
                o1c2 = Character.getNumericValue(text.charAt(1));
                o1c3 = Character.getNumericValue(text.charAt(2));
            }

            // This local resto shadows the field of the same name, and the String num2 below
            // shadows the static int num2 inside this block.
            int resto = Integer.parseInt(Integer.toString(d1) + Integer.toString(d2) + Integer.toString(d3)) - c1;

            filac2 = true;
            String num2 = Integer.toString(resto);
            System.out.println("RESTO" + resto);
            System.out.println("L6LON" + num2.length());
            if (num2.length() == 1) {
                o2c1 = 99;
                o2c2 = 99;
                o2c3 = Character.getNumericValue(num2.charAt(0));
            } else if (num2.length() == 2) {
                o2c1 = 99;
                o2c2 = Character.getNumericValue(num2.charAt(0));
                o2c3 = Character.getNumericValue(num2.charAt(1));
            } else {
                o2c1 = Character.getNumericValue(num2.charAt(0));
                o2c2 = Character.getNumericValue(num2.charAt(1));
                o2c3 = Character.getNumericValue(num2.charAt(2));
            }
        }
        //RESULTADO
        valores[6][0] = coc1;
        valores[6][1] = coc2;
        valores[6][2] = coc3;

        ///PRIMERA LINEA RESULTADO (FILA 6)
        ficha1[20].setVisible(true);
        ficha1[19].setVisible(true);
        ficha1[18].setVisible(true);

        //FILA4
        if (filac1) {
            activate[5][0] = true;
            activate[5][1] = true;
            activate[5][2] = true;
            puntos[15] = true;
            puntos[16] = true;
            puntos[17] = true;
            valores[5][0] = o1c1;
            valores[5][1] = o1c2;
            valores[5][2] = o1c3;
            ficha1[15].setVisible(true);
            ficha1[16].setVisible(true);
            ficha1[17].setVisible(true);
        }
        //FILA3
        if (filac2) {
            activate[4][0] = true;
            activate[4][1] = true;
            activate[4][2] = true;
            puntos[12] = true;
            puntos[13] = true;
            puntos[14] = true;
            valores[4][0] = o2c1;
            valores[4][1] = o2c2;
            valores[4][2] = o2c3;

            ficha1[12].setVisible(true);
            ficha1[13].setVisible(true);
            ficha1[14].setVisible(true);

        }
        //FILA2
        if (filac3) {
            activate[3][0] = true;
            activate[3][1] = true;
            activate[3][2] = true;
            puntos[9] = true;
            puntos[10] = true;
            puntos[11] = true;
            valores[3][0] = o3c1;
            valores[3][1] = o3c2;
            valores[3][2] = o3c3;


            ficha1[9].setVisible(true);
            ficha1[10].setVisible(true);
            ficha1[11].setVisible(true);

            lpor1.setVisible(true);
            linea1.setVisible(true);
        }
        //FILA1
        if (filac4) {
            activate[2][0] = true;
            activate[2][1] = true;
            activate[2][2] = true;
            puntos[6] = true;
            puntos[7] = true;
            puntos[8] = true;
            valores[2][0] = o4c1;
            valores[2][1] = o4c2;
            valores[2][2] = o4c3;

            ficha1[6].setVisible(true);
            ficha1[7].setVisible(true);
            ficha1[8].setVisible(true);

        }
        //FILA0
        if (filac5) {
            activate[1][0] = true;
            activate[1][1] = true;
            activate[1][2] = true;
            puntos[3] = true;
            puntos[4] = true;
            puntos[5] = true;
            valores[1][0] = o5c1;
            valores[1][1] = o5c2;
            valores[1][2] = o5c3;

            ficha1[3].setVisible(true);
            ficha1[4].setVisible(true);
            ficha1[5].setVisible(true);
        }


        //RESULTADO DESPLAZAMIENTO
        if (filac6) {
            activate[0][0] = true;
            activate[0][1] = true;
            activate[0][2] = true;
            puntos[0] = true;
            puntos[1] = true;
            puntos[2] = true;
            valores[0][0] = r1;
            valores[0][1] = r2;
            valores[0][2] = r3;

            ficha1[0].setVisible(true);
            ficha1[1].setVisible(true);
            ficha1[2].setVisible(true);
        }
        // Each cell holding 99 is deactivated, unscored and hidden, leaving only the cells that
        // carry a digit.
        if (r1 == 99) {
            activate[0][0] = false;
            puntos[0] = false;
            ficha1[0].setVisible(false);
        }
        if (r2 == 99) {
            activate[0][1] = false;
            puntos[1] = false;
            ficha1[1].setVisible(false);
        }
        if (r3 == 99) {
            activate[0][2] = false;
            puntos[2] = false;
            ficha1[2].setVisible(false);
        }

        if (o5c1 == 99) {
            activate[1][0] = false;
            puntos[3] = false;
            ficha1[3].setVisible(false);
        }
        if (o5c2 == 99) {
            activate[1][1] = false;
            puntos[4] = false;
            ficha1[4].setVisible(false);
        }
        if (o5c3 == 99) {
            activate[1][2] = false;
            puntos[5] = false;
            ficha1[5].setVisible(false);
        }
        if (o4c1 == 99) {
            activate[2][0] = false;
            puntos[6] = false;
            ficha1[6].setVisible(false);
        }
        if (o4c2 == 99) {
            activate[2][1] = false;
            puntos[7] = false;
            ficha1[7].setVisible(false);
        }
        if (o4c3 == 99) {
            activate[2][2] = false;
            puntos[8] = false;
            ficha1[8].setVisible(false);
        }
        if (o3c1 == 99) {
            activate[3][0] = false;
            puntos[9] = false;
            ficha1[9].setVisible(false);
        }
        if (o3c2 == 99) {
            activate[3][1] = false;
            puntos[10] = false;
            ficha1[10].setVisible(false);
        }
        if (o3c3 == 99) {
            activate[3][2] = false;
            puntos[11] = false;
            ficha1[11].setVisible(false);
        }
        if (o2c1 == 99) {
            activate[4][0] = false;
            puntos[12] = false;
            ficha1[12].setVisible(false);
        }
        if (o2c2 == 99) {
            activate[4][1] = false;
            puntos[13] = false;
            ficha1[13].setVisible(false);
        }
        if (o2c3 == 99) {
            activate[4][2] = false;
            puntos[14] = false;
            ficha1[14].setVisible(false);
        }
        if (o1c1 == 99) {
            activate[5][0] = false;
            puntos[15] = false;
            ficha1[15].setVisible(false);
        }
        if (o1c2 == 99) {
            activate[5][1] = false;
            puntos[16] = false;
            ficha1[16].setVisible(false);
        }
        if (o1c3 == 99) {
            activate[5][2] = false;
            puntos[17] = false;
            ficha1[17].setVisible(false);
        }
        //RESULTADO
        if (coc1 == 99) {
            activate[6][0] = false;
            puntos[18] = false;
            ficha1[18].setVisible(false);
        } else {
            activate[6][0] = true;
            ficha1[18].setVisible(true);
        }

        if (coc2 == 99) {
            activate[6][1] = false;
            puntos[19] = false;
            ficha1[19].setVisible(false);
        } else {
            activate[6][1] = true;
            ficha1[19].setVisible(true);
        }

        if (coc3 == 99) {
            activate[6][2] = false;
            puntos[20] = false;
            ficha1[20].setVisible(false);
        } else {
            activate[6][2] = true;
            ficha1[20].setVisible(true);
        }

        // Right-aligns the quotient in row 6 and must run last, since it overrides the state set
        // above. One digit goes to column 2 (e.g. 5 gives {99,99,5}); two digits go to columns 1
        // and 2 (e.g. 63 gives {99,6,3}).
        if (coc2 == 99 && coc3 == 99) {
            System.out.println("Coc1,coc2,coc3:" + coc1 + "-" + coc2 + "-" + coc3);
            System.out.println("CL" + cociente.length);
            valores[6][0] = 99;
            valores[6][1] = 99;
            valores[6][2] = coc1;
            puntos[18] = false;
            puntos[19] = false;
            puntos[20] = true;
            ficha1[18].setVisible(false);
            ficha1[19].setVisible(false);
            ficha1[20].setVisible(true);
            activate[6][0] = false;
            activate[6][1] = false;
            activate[6][2] = true;
        } else {
            if (coc3 == 99) {
                valores[6][0] = 99;
                valores[6][1] = coc1;
                valores[6][2] = coc2;
                puntos[18] = false;
                puntos[19] = true;
                puntos[20] = true;
                ficha1[18].setVisible(false);
                ficha1[19].setVisible(true);
                ficha1[20].setVisible(true);
                activate[6][0] = false;
                activate[6][1] = true;
                activate[6][2] = true;
            }
        }

        // Prints the expected digit of every active cell, one line per row.
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 3; j++) {
                if (activate[i][j]) {
                    System.out.println("VALORES" + valores[i][j]);
                }

            }
            System.out.println("");
        }


    }

    /**
     * Shows the white footprint for each one earned so far; cuentaM2 must be at most 10, the size
     * of huella_u.
     */
    public static void Ver_huella() {
        for (int i = 0; i < cuentaM2; i++) {
            huella_u[i].setVisible(true);
            System.out.println("CUENTA1:" + cuentaM2);
        }
    }

    /**
     * Hides all ten white footprints whatever cuentaM2 is.
     */
    public static void Oculta_Huella() {
        for (int i = 0; i < NUMEROS; i++) {
            huella_u[i].setVisible(false);
            System.out.println("CUENTA2:" + cuentaM2);
        }
    }

    /**
     * Nothing to do here; all setup happens in the constructor.
     */
    @Override
    public void show() {
    }

    /**
     * start counts frames, not seconds, so the wait between problems depends on the frame rate.
     * The stage draws first and the animations are drawn over it with the shared batch.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        start++;
        if (start >= EMPIEZA && entrastart) {

            // A full streak of ten footprints is counted in maxhuellas and cleared just before the
            // next problem is built.
            if (cuentaM2 == 10) {
                maxhuellas++;
                mhc.setText(Integer.toString(maxhuellas));
                cuentaM2 = 0;
                Oculta_Huella();
            }

            start = 0;
            // Every problem after the first waits 330 frames.
            EMPIEZA = 330;
            Inicializaygenera();

            Assets.playSound(flush_fichas);
            // Clearing these stops further generation and hides the success and failure animations
            // until the flags change again.
            entrastart = false;
            ok = false;
            fa = false;
        }
        HUDCamera.update();
        stage.act(delta);
        stage.draw();

        batch.begin();
        // The labels are updated after stage.draw, so the new numbers appear on the following
        // frame.
        marca1b.setText(Integer.toString(pb));
        marca2m.setText(Integer.toString(pm));

        StateTime += delta;

        // The success animation plays only while entrastart is set, i.e. between an answer and the
        // next problem.
        if (ok && entrastart) {
            batch.draw(animacionbien.getKeyFrame(StateTime), 0, 280, 240, 231);
        }
        // The streak animation shows while ten footprints are held; render resets cuentaM2 when
        // the next problem is generated.
        if (ok && entrastart && cuentaM2 == 10) {
            batch.draw(good.getKeyFrame(StateTime), 63, 490, 354, 310);
        }
        // The failure animation runs for EMPIEZA frames (130 or 330), then the wrong-answer sound
        // plays and terminafa is cleared. The animation stays off until terminafa is set true
        // again.
        if (fa && terminafa) {
            batch.draw(animacionmal.getKeyFrame(StateTime), 0, 280, 240, 240);
            esperafa++;
            fallando = true;
            if (esperafa >= EMPIEZA) {
                esperafa = 0;
                terminafa = false;
                Assets.playSound(incorrecto);
                fallando = false;
            }
        }
        if (fa && !ok) {
            if (terminafa) {
            }
        }
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // The stage uses the window size passed in. The FitViewport scales the virtual HUD size
        // into it, and the true flag recenters the camera.
        viewportHUD = game.getViewportHUD();
        // viewportHUD only gates the call; the stage's own FitViewport is the one updated.
        if (viewportHUD != null) {
            stage.getViewport().update(width, height, true);
        }
    }

    /**
     * Disposes the fonts, piece skin and atlas, so this instance cannot be shown again after hide.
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
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * skin_b is the same object as Assets.skin_b, so disposing it here affects every other user of
     * that skin.
     */
    @Override
    public void dispose() {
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

    /**
     * Maps a home slot number to screen coordinates: 1..5 form the bottom row at y 135 and 6..10
     * the row at y 205. x starts at 68 and steps 70, with columns 4 and 5 moved 1 px left, e.g. 4
     * gives 68 + 210 - 1 = 277. Any other input returns (0, 0).
     */
    public Vector2 devuelvepos(int in) {
        Vector2 pos = new Vector2();

        switch (in) {

            case 1:
                pos.x = 68;
                pos.y = 135;
                break;

            case 2:
                pos.x = 68 + 70;
                pos.y = 135;
                break;

            case 3:
                pos.x = 68 + (2 * 70);
                pos.y = 135;
                break;

            case 4:
                pos.x = 68 + (3 * 70) - 1;
                pos.y = 135;
                break;

            case 5:
                pos.x = 68 + (4 * 70) - 1;
                pos.y = 135;
                break;

            case 6:
                pos.x = 68;
                pos.y = 135 + 70;
                break;

            case 7:
                pos.x = 68 + 70;
                pos.y = 135 + 70;
                break;

            case 8:
                pos.x = 68 + (2 * 70);
                pos.y = 135 + 70;
                break;
            case 9:
                pos.x = 68 + (3 * 70) - 1;
                pos.y = 135 + 70;
                break;
            case 10:
                pos.x = 68 + (4 * 70) - 1;
                pos.y = 135 + 70;
                break;

        }
        return pos;
    }

    /**
     * Removes extra pieces, rebuilds the base pieces at their home positions and resets every
     * board cell to the 99 empty marker.
     */
    public static void FLUSH() {

        RemoveLista();
        Genera_Piezas();
        for (int f = 0; f < 7; f++) {
            for (int i = 0; i < 3; i++) {
                Principal.Bmat4.SetValue(f, i, 99);
            }
        }
    }

    /**
     * Replaces each of the ten base pieces with a fresh one at its home position. pieza1..pieza10
     * must already exist, so the constructor has to run before this is called.
     */
    public static void Genera_Piezas() {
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

        pieza1 = new BPieza4(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_PIEZA, 0, game);
        pieza2 = new BPieza4(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_PIEZA, 1, game);
        pieza3 = new BPieza4(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_PIEZA, 2, game);
        pieza4 = new BPieza4(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_PIEZA, 3, game);
        pieza5 = new BPieza4(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_PIEZA, 4, game);
        pieza6 = new BPieza4(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_PIEZA, 5, game);
        pieza7 = new BPieza4(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_PIEZA, 6, game);
        pieza8 = new BPieza4(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_PIEZA, 7, game);
        pieza9 = new BPieza4(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_PIEZA, 8, game);
        pieza10 = new BPieza4(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_PIEZA, 9, game);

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

    /**
     * Splits a number into its decimal digits, most significant first. The digits are collected
     * lowest first and then reversed, e.g. 756 gives [6,5,7], then [7,5,6]. The do-while makes 0
     * give [0]; a negative input stops after one pass and gives only its last digit, negative,
     * e.g. -25 gives [-5].
     */
    public static int[] convertirArray(int number) {
        ArrayList<Integer> listInt = new ArrayList<Integer>();
        do {
            listInt.add(number % 10);
            number /= 10;
        } while (number > 0);
        // converting the ArrayList<Integer> to integer[]
        int[] listArray = new int[listInt.size()];
        Collections.reverse(listInt);
        int index = 0;
        for (int i = 0; i < listInt.size(); i++) {
            listArray[index++] = listInt.get(i);
        }
        return listArray;
    }

    public class indice_4 {
        int x1, y1;
    }

}
