/*
 * Runs one screen of a division drill: each round it draws a two-digit dividend and a one-digit
 * divisor, splits the quotient, partial products and remainder into digits, and shows the matching
 * set of empty answer slots beside ten puzzle pieces. The constructor builds the whole stage.
 * render then counts frames, and once the start delay has passed while entrastart is true it calls
 * Inicializaygenera. That method drops extra pieces through RemoveLista, rebuilds the ten base
 * pieces through FLUSH and Genera_Piezas, and picks the next problem. Most state is static, so the
 * static helpers act on the stage, skin and pieces of the most recently constructed BM2, which
 * must exist before any of them runs.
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
 * A libGDX Screen whose constructor does all setup, with an empty show, so every setup step
 * happens once per new instance.
 */
public class BM2 implements Screen {

    /**
     * Side length in pixels of each answer slot image, also copied into the static SIZE that
     * spaces the two slot columns.
     */
    final int _SIZE_FICHA;
    final int NUM_PIEZAS;
    static final int TAB4X4 = 4;
    final float _POSY;
    public static int SIZE;

    /**
     * Count of answer slots and of base pieces; ficha1, inicial and every loop over them use this
     * bound of 10.
     */
    static final int NUMEROS = 10;
    /**
     * Side in pixels passed to every BPieza2; devuelvepos spaces pieces 73 pixels apart, leaving a
     * 5-pixel gap between 68-pixel pieces.
     */
    static final int _SIZE_PIEZA=68;

    // gestion de la información BASE
    public static Skin imagen_puzzle ;

    /**
     * Dividend of the previous round; Inicializaygenera redraws num1 until it differs from this
     * value, so two rounds in a row never share a dividend.
     */
    public static int anterior ;
    /**
     * Start position of each base piece, indexed 0 to 9 and filled in the constructor; GeneraFicha
     * and Genera_Piezas place new pieces here.
     */
    public static Vector2[] inicial = new Vector2[NUMEROS];

    /**
     * Static so the static helpers can build pieces; each new BM2 overwrites it.
     */
    public static Game game;
    /**
     * Slot coordinates: odd-numbered x values are the left column at 210, even-numbered ones sit
     * 68 pixels to the right at 278; the y values pair up into five rows.
     */
    int x1,x2,x3,x4,x5,x6,x7,x8;

    int y1,y2,y3,y4,y5,y6,y7,y8,y9,y10;

    private SpriteBatch  batch;
    protected OrthographicCamera HUDCamera;
    private com.badlogic.gdx.graphics.g2d.BitmapFont mBitmapFont,por,marcador,marcadormal,vertabla;
    Sound click,flush_fichas,incorrecto;

    private static Stage stage;
    private Rectangle viewportHUD;
    Image placa,base,placa4,placa1,placa3,tmal;
    private Skin skin_b; // BOTONES
    /**
     * 1 when the quotient has one digit, 2 when it has two; set in Inicializaygenera and used to
     * choose which slots show.
     */
    public static int sol;
    /**
     * Empty answer slots; all start hidden and each round makes a subset visible.
     */
    public static Image[] ficha1 = new Image[NUMEROS];
    Image signo;
    Image hueso;
    Image s_disa,s_ena;

    TextureAtlas Piezas_4x4;
    /**
     * The ten base pieces; Genera_Piezas replaces every one each round, so an older reference
     * points to a piece no longer on the stage.
     */
    public static  BPieza2 pieza1,pieza2,pieza3,pieza4,pieza5,pieza6,pieza7,pieza8,pieza9,pieza10;
    /**
     * Last piece made by GeneraFicha; each call overwrites it, while ListaFichas keeps them all.
     */
    public static BPieza2 generic;
    Image sourceImage;

    Texture an1,an2,an3,an4;
    Animation<TextureRegion> animacionbien;

    Texture an1m,an2m,an3m,an4m;
    Animation<TextureRegion> animacionmal;

    Texture g1,g2,g3,g4;
    Animation<TextureRegion> good;

    /**
     * Seconds accumulated by render for the animations; reset to 0 each round so they restart from
     * their first frame.
     */
    static float StateTime;

    /**
     * Frame count to wait: 130 before the first round, 330 after it. It is static and the
     * constructor does not reset it, so later BM2 instances also wait 330 frames; the failure
     * animation uses the same count.
     */
    static int EMPIEZA=130;
    /**
     * Cleared each round; together with terminafa it makes render draw the failure animation.
     */
    public static boolean fa;

    static int num1, num2;
    /**
     * Cleared each round; when true while entrastart is true, render draws the success animation.
     */
    public static boolean ok;
    /**
     * Frames the failure animation has run; reaching EMPIEZA resets it to 0 and turns terminafa
     * false.
     */
    public int esperafa;

    static int x9, x10;

    private static float mf = .5f;

    static String snum1,snum2;

    public static Label lnum1,lnum2;

    static Image linea,linea1;

    /**
     * Frame counter for the round delay; render adds one per frame and clears it when a round is
     * generated.
     */
    static int start;

    /**
     * Gate for generating a round: render builds one only while this is true and then clears it,
     * so it must be set true again before the next round.
     */
    static boolean entrastart;
    /**
     * While true and fa is set, the failure animation runs; render turns it false after EMPIEZA
     * frames, which ends the animation.
     */
    public static boolean terminafa;

    /**
     * True during frames in which the failure animation is drawing; cleared when it ends and at
     * each new round.
     */
    static boolean fallando ;

    /**
     * Extra pieces made by GeneraFicha on top of the ten base pieces. The constructor creates the
     * list, so GeneraFicha needs a BM2 to exist first.
     */
    static ArrayList<BPieza2> ListaFichas;
    static Iterator<BPieza2> LTIterator;

    Texture MenuTexture;

    int  dx=50,dy=-20;

    /**
     * Digit arrays from convertirArray, most significant digit first: quotient, remainder, first
     * product and second product.
     */
    static int[] cociente,resto,ope1,vnn;
    /**
     * Read only when sol is 2: it is 1 when the second quotient digit is 0 and 2 otherwise; tipo 2
     * shows the extra subtraction row.
     */
    public static int tipo;

    /**
     * Tens and units digits of the quotient when sol is 2; when sol is 1, coc1 is the single
     * quotient digit and coc2 is 0.
     */
    static int coc1,coc2;
    /**
     * o1, o2 hold the digits of coc1 * num2; n21, n22 hold the tens remainder and the brought-down
     * units digit; n31, n32 hold the digits of coc2 * num2. n21 to n32 are set only on the tipo 2
     * branch, so on the others they keep values from an earlier round.
     */
    static int o1,o2,n21,n22,n31,n32;
    /**
     * Remainder digits; a one-digit remainder goes in r2 with r1 = 0.
     */
    static int r1,r2;

    /**
     * Integer quotient num1 / num2, from 2 to 99 because the dividend is 10 to 99 and the divisor
     * 1 to 9.
     */
    static int valormult;

    Label lpor;
    static Label lpor1;


    // MARCADORES
    public static Label marca1b,marca2m;
    /**
     * Values shown by marca1b and marca2m; render copies them to the labels every frame, so a
     * change shows on the next frame.
     */
    static int pb,pm;

    /**
     * Number of footprints earned so far, 0 to 10; at 10 the perfect animation shows, and the next
     * round adds one to maxhuellas and resets this to 0.
     */
    static int cuentaM2;

    /**
     * Builds the fonts, sounds, stage and actors, then the ten base pieces and the animations.
     * Actors are added in a fixed order, which is also their draw order. The setInputProcessor
     * call hands all input to this stage. pack picks the puzzle atlas.
     */
    public BM2(Game g, int pack) {

        _SIZE_FICHA = 68;
        NUM_PIEZAS = (4*4);
        _POSY = 90;

        this.game = g;

        batch = game.getSpritebatch();

        HUDCamera = game.getHUDCamera();



        SIZE = _SIZE_FICHA;



        FreeTypeFontGenerator.FreeTypeFontParameter parameter;
        FreeTypeFontGenerator generator;




        // Each right-column x is its left x plus SIZE (68), giving 278, while the left ones keep
        // 210.
        x1=210;  x2=210; x3=210; x4=210; x5=210; x6=210; x7=210; x8=210; x9=210; x10=210;
        x2=x1+SIZE;
        x4=x3+SIZE;
        x6=x5+SIZE;
        x8=x7+SIZE;
        x10=x9+SIZE;  // valor inicial para posicion fichas

        // Rows at 300, 380, 460 and 540 are 80 pixels apart; the last pair sits at 700, above the
        // divisor sign.
        y1=300;  y2=300; y3=380; y4=380; y5=460; y6=460; y7=540; y8=540; y9=700; y10=700;


        // Two fonts come from one generator at size 80; the generator is disposed right after,
        // since each BitmapFont keeps its own texture.
        generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size=80;
        mBitmapFont = generator.generateFont(parameter);
        // Linear filtering keeps glyphs smooth when the FitViewport scales the stage.
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(0.4f, 0.2f, 0f, 1f);

        parameter.size=80;
        por = generator.generateFont(parameter);
        por.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        por.setColor(0.4f, 0.2f, 0f, 1f);

        generator.dispose();
        // Marcadores
        generator = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size=40;
        marcador = generator.generateFont(parameter);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(0.9f, 0.9f, 0.9f, 1f);

        parameter.size=40;
        marcadormal = generator.generateFont(parameter);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(0.9f, 0.9f, 0.9f, 1f);


        parameter.size=25;
        vertabla = generator.generateFont(parameter);
        vertabla.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vertabla.setColor(0.9f, 0.9f, 0.9f, 1f);
        generator.dispose();




        // GESTIÓN DE LOS SONIDOS
        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);
        incorrecto = Assets.carga.get("incorrecto.mp3", Sound.class);

        // pantalla del juego
        stage = new Stage(new FitViewport(this.game.getSCREENWIDTH(),this.game.getSCREENHEIGHT())){
            // The screen change is queued as a stage action, so it runs during the next stage.act
            // rather than inside input handling; with setCatchBackKey(true), BACK returns to the
            // menu instead of reaching the system.
            @Override
            public boolean keyDown(int keyCode) {
                // Android BACK button

                if ((keyCode == Keys.BACK)) {
                    Assets.playSound(click);
                    stage.addAction(Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.setScreen(new MenuScreen(game));
                        }
                    })));
                }

                // Passing the key on keeps the stage's normal key dispatch.
                return super.keyDown(keyCode);
            }
        };


        viewportHUD = this.game.getViewportGAME();

        // Determinamos que este Stage es el procesador de entradas.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        // IMAGEN DE FONDO
        base = new Image(Assets.carga.get("base4y5.png", Texture.class));
        base.setZIndex(0);


        stage.addActor(base);

        placa4 = new Image(Assets.carga.get("placa1_a1.png", Texture.class));
        placa4.setSize(280,490);
        placa4.setPosition(100,290);
        placa4.setZIndex(0);

        stage.addActor(placa4);

        int nn;

        // All ten slots share one texture, start hidden and are added before the pieces, so the
        // pieces draw above them.
        for (nn=0;nn<NUMEROS;nn++)
        {
            ficha1[nn] = new Image(Assets.carga.get("fichabase.png", Texture.class));
            ficha1[nn].setSize(_SIZE_FICHA, _SIZE_FICHA);
            ficha1[nn].setZIndex(0);
            ficha1[nn].setVisible(false); // lo activaremos donde corresponde
            stage.addActor(ficha1[nn]);
        }

        // Slot i gets the coordinate pair numbered i + 1: index 0 at (210, 300), index 9 at (278,
        // 700).
        ficha1[9].setPosition(x10,y10);
        ficha1[8].setPosition(x9,y9);
        ficha1[7].setPosition(x8,y8);
        ficha1[6].setPosition(x7,y7);
        ficha1[5].setPosition(x6,y6);
        ficha1[4].setPosition(x5,y5);
        ficha1[3].setPosition(x4,y4);
        ficha1[2].setPosition(x3,y3);
        ficha1[1].setPosition(x2,y2);
        ficha1[0].setPosition(x1,y1);

        signo = new Image(Assets.carga.get("signo_a1b.png", Texture.class));
        signo.setSize(172,90);
        signo.setPosition(180,600);
        signo.setZIndex(0);
        stage.addActor(signo);

        linea = new Image(Assets.carga.get("linea_a1.png", Texture.class));
        linea.setSize(136f, 8f);
        linea.setPosition(210,370);
        linea.setZIndex(0);
        // The line at y 370 is shown only for tipo 2; linea1 at 530 stays visible.
        linea.setVisible(false);
        stage.addActor(linea);

        linea1 = new Image(Assets.carga.get("linea_a1.png", Texture.class));
        linea1.setSize(136f, 8f);
        linea1.setPosition(210,530);
        linea1.setZIndex(0);
        stage.addActor(linea1);

        placa1 = new Image(Assets.carga.get("placa2_a1.png", Texture.class));
        placa1.setSize(100,117);
        // Right-aligned at x = 480 minus its width of 100, i.e. 380.
        placa1.setPosition(480-placa1.getWidth(), 670);
        placa1.setZIndex(0);

        stage.addActor(placa1);

        tmal = new Image(Assets.carga.get("mal_a1.png", Texture.class));
        tmal.setSize(100,117);
        tmal.setPosition(480-tmal.getWidth(), 560);
        tmal.setZIndex(0);

        stage.addActor(tmal);

        placa3 = new Image(Assets.carga.get("placa_a1.png", Texture.class));
        placa3.setSize(400,160);
        placa3.setPosition(40, 125);
        placa3.setZIndex(0);

        stage.addActor(placa3);



        // Capturamos el evento de los botones.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        skin_b = Assets.skin_b;
        style.up = skin_b.getDrawable("menu_up");
        style.down = skin_b.getDrawable("menu_down");

        Button btnmenu = new Button(style);

        btnmenu.setWidth(80); // ajustamos dimensiones
        btnmenu.setHeight(67);
        btnmenu.setPosition(5, 728);

        btnmenu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Switches at once from inside the click handler, unlike the BACK key, which
                // defers through an action.
                Assets.playSound(click);
                game.setScreen(new MenuScreen(game));
            }
        });

        stage.addActor(btnmenu);


        pb=0;pm=0;

        // Inicializaygenera overwrites anterior with the static num1, so the last dividend of an
        // earlier screen still counts as the previous one.
        anterior=0;


        // Writes 99 into every cell of the 5 by 2 grid in Principal.Bmat2; FLUSH writes the same
        // values each round.
        Principal.Bmat2.SetValue(0,0,99);Principal.Bmat2.SetValue(0,1,99);
        Principal.Bmat2.SetValue(1,0,99);Principal.Bmat2.SetValue(1,1,99);
        Principal.Bmat2.SetValue(2,0,99);Principal.Bmat2.SetValue(2,1,99);
        Principal.Bmat2.SetValue(3,0,99);Principal.Bmat2.SetValue(3,1,99);
        Principal.Bmat2.SetValue(4,0,99);Principal.Bmat2.SetValue(4,1,99);


        int i;

        // devuelvepos numbers pieces from 1, hence i + 1.
        for (i = 0; i < NUMEROS; i++) {
            inicial[i] = devuelvepos(i + 1);
        }

        // The atlas name comes from pack, e.g. pack 3 loads puzzle4x4_3.pack; pieces read regions
        // p1 to p10 from it through a Skin.
        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" + Integer.toString(pack) + ".pack");
        imagen_puzzle = new Skin(Piezas_4x4);


        // Genera_Piezas repeats this construction; the index argument matches the inicial entry.
        pieza1 = new BPieza2(TAB4X4, imagen_puzzle, "p1", inicial[0],  _SIZE_PIEZA, 0, game);
        pieza2 = new BPieza2(TAB4X4, imagen_puzzle, "p2", inicial[1],  _SIZE_PIEZA, 1, game);
        pieza3 = new BPieza2(TAB4X4, imagen_puzzle, "p3", inicial[2],  _SIZE_PIEZA, 2, game);
        pieza4 = new BPieza2(TAB4X4, imagen_puzzle, "p4", inicial[3],  _SIZE_PIEZA, 3, game);
        pieza5 = new BPieza2(TAB4X4, imagen_puzzle, "p5", inicial[4],  _SIZE_PIEZA, 4, game);
        pieza6 = new BPieza2(TAB4X4, imagen_puzzle, "p6", inicial[5],  _SIZE_PIEZA, 5, game);
        pieza7 = new BPieza2(TAB4X4, imagen_puzzle, "p7", inicial[6],  _SIZE_PIEZA, 6, game);
        pieza8 = new BPieza2(TAB4X4, imagen_puzzle, "p8", inicial[7],  _SIZE_PIEZA, 7, game);
        pieza9 = new BPieza2(TAB4X4, imagen_puzzle, "p9", inicial[8],  _SIZE_PIEZA, 8, game);
        pieza10 = new BPieza2(TAB4X4, imagen_puzzle, "p10", inicial[9],  _SIZE_PIEZA, 9, game);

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

        an1 =Assets.carga.get("anim1b.png", Texture.class);
        an2 =Assets.carga.get("anim2b.png" , Texture.class);
        an3 =Assets.carga.get("anim3b.png", Texture.class);
        an4 =Assets.carga.get("anim4b.png", Texture.class);


        // Four frames at 0.2 s each; LOOP_PINGPONG plays 1-2-3-4-3-2 and repeats.
        animacionbien = new Animation<TextureRegion>(0.2f, new TextureRegion(an1), new TextureRegion(an2), new TextureRegion(an3), new TextureRegion(an4));

        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);


        an1m =Assets.carga.get("anim1m.png" , Texture.class);
        an2m =Assets.carga.get("anim2m.png", Texture.class);
        an3m =Assets.carga.get("anim3m.png", Texture.class);
        an4m =Assets.carga.get("anim4m.png", Texture.class);


        // Each failure frame is mirrored horizontally; flip changes only the region, not the
        // texture.
        TextureRegion an1m2=new TextureRegion(an1m);
        an1m2.flip(true,false);

        TextureRegion an2m2=new TextureRegion(an2m);
        an2m2.flip(true,false);

        TextureRegion an3m2=new TextureRegion(an3m);
        an3m2.flip(true,false);

        TextureRegion an4m2=new TextureRegion(an4m);
        an4m2.flip(true,false);

        // Slower 0.3 s frames in plain LOOP order.
        animacionmal = new Animation<TextureRegion>(0.3f,an1m2,an2m2,an3m2,an4m2);
        animacionmal.setPlayMode(Animation.PlayMode.LOOP);



        g1 =Assets.carga.get("good1.png" , Texture.class);
        g2 =Assets.carga.get("good2.png", Texture.class);
        g3 =Assets.carga.get("good3.png", Texture.class);
        g4 =Assets.carga.get("good4.png", Texture.class);


        good = new Animation<TextureRegion>(0.3f, new TextureRegion(g1), new TextureRegion(g2), new TextureRegion(g3), new TextureRegion(g4));

        good.setPlayMode(Animation.PlayMode.LOOP);


        // With start at 0 and entrastart true, render builds the first round only after EMPIEZA
        // frames.
        entrastart=true;

        start=0;


        esperafa=0;  // espera generacion movida ficha tras fallo
        terminafa=true;

        ok=false;
        fa=false;

        // The static reference is replaced, so pieces listed by an earlier screen are not removed
        // through this list.
        ListaFichas = new ArrayList<BPieza2>();


        Color ColorOPERACION = new Color(0.847f, 0.055f, 0.184f, 1f);
        Color ColorNOOPERACION = new Color(0f / 255f, 0f / 255f, 0f / 255f, 1f);

        Label.LabelStyle cartel = new Label.LabelStyle(mBitmapFont,  ColorOPERACION);
        Label.LabelStyle cartelbase = new Label.LabelStyle(por,  ColorNOOPERACION);

        // Labels stay empty until the first round sets the dividend and divisor.
        snum1="";
        snum2="";

        lnum1=new Label (snum1,cartel);
        lnum2 =new Label(snum2,cartel);

        lpor=new Label("-",cartelbase);
        lpor1=new Label("-",cartelbase);
        // This second minus sign at y 410 shows only for tipo 2, together with linea.
        lpor1.setVisible(false);


        lnum1.setPosition(210+5,640);
        lnum2.setPosition(110,640);


        lpor.setPosition(170,520);
        lpor1.setPosition(170,410);

        stage.addActor(lnum1);
        stage.addActor(lnum2);

        stage.addActor(lpor);
        stage.addActor(lpor1);

        //MARCADORES

        Color ColorPuntos1 = new Color(0.329f, 0.322f, 0.318f, 1f);


        Label.LabelStyle ptosb = new Label.LabelStyle(marcador,  ColorPuntos1);
        Label.LabelStyle ptosm = new Label.LabelStyle(marcadormal,  ColorPuntos1);

        marca1b=new Label (Integer.toString(pb),ptosb);
        marca2m =new Label(Integer.toString(pm),ptosm);

        marca1b.setPosition(405,685);
        marca2m.setPosition(405,573);

        stage.addActor(marca1b);
        stage.addActor(marca2m);

         // maxhuellas belongs to the instance, so completed sets start from 0 on each new screen;
         // cuentaM2 is static and must be zeroed here.
         cuentaM2=0;
         maxhuellas=0;



        int acierto_dx=18;
        int i_acierto=0;

        // Ten base footprints, hu1.png to hu10.png, spaced 45 pixels apart from x 18, so the last
        // sits at 18 + 9 * 45 = 423.
        for (i_acierto=0;i_acierto<10;i_acierto++)
        {
            String nomd="hu"+Integer.toString(i_acierto+1)+".png";
            huella_d[i_acierto] = new Image(Assets.carga.get(nomd, Texture.class));
            huella_d[i_acierto].setPosition(acierto_dx,88);
            acierto_dx+=45;
            huella_d[i_acierto].setSize(35,31);
            stage.addActor(huella_d[i_acierto]);

        }

        int acierto_ux=18;


        // A hidden second row, j1.png to j10.png, at the same positions and added later, so each
        // draws over its base footprint when shown.
        for (i_acierto=0;i_acierto<10;i_acierto++)
        {
            String nomd="j"+Integer.toString(i_acierto+1)+".png";
            huella_u[i_acierto] = new Image(Assets.carga.get(nomd, Texture.class));
            huella_u[i_acierto].setPosition(acierto_ux,88);
            acierto_ux+=45;
            huella_u[i_acierto].setSize(35,31);

            huella_u[i_acierto].setVisible(false);

            stage.addActor(huella_u[i_acierto]);

        }



        // Counter plaque at x 480 - 85 - 10 = 385; mhc sits inside it at (417, 500) and shows
        // maxhuellas.
        mc = new Image(Assets.carga.get("marcador_huella.png", Texture.class));
        mc.setSize(85,76);
        mc.setPosition(480-mc.getWidth()-10,470);
        stage.addActor(mc);

        Color ColorC = new Color(1f, 1f, 1f, 1f);
        Label.LabelStyle conta = new Label.LabelStyle(vertabla,  ColorC);

        mhc =new Label("",conta);

        mhc.setPosition(mc.getX()+32,mc.getY()+30);
        mhc.setText(Integer.toString(maxhuellas));

        stage.addActor(mhc);


    }

    /**
     * Creates an extra piece for slot cual (0 to 9) from region p(cual+1) at inicial[cual]; e.g.
     * cual 4 gives p5 at (352, 135). It is kept in ListaFichas so the next round's RemoveLista
     * takes it off the stage.
     */
    public static void GeneraFicha(int cual)
    {
        String a = "p"+Integer.toString(cual+1);


        generic = new BPieza2(TAB4X4, imagen_puzzle, a, inicial[cual],  _SIZE_PIEZA, cual, game);

        generic._imagen.setZIndex(5);

        ListaFichas.add(generic);

        stage.addActor(generic._imagen);

    }

    /**
     * Removes each listed piece's image from the stage, calls the piece's own remove, and drops it
     * through the iterator so the list is not changed behind the loop; an empty list does nothing.
     */
    public static void RemoveLista()  {

        if (ListaFichas != null)
        {
            LTIterator = ListaFichas.iterator();

            while (LTIterator.hasNext())
            {
                BPieza2 ficha = LTIterator.next();
                ficha._imagen.remove();
                ficha.remove();

                if (LTIterator != null)
                    LTIterator.remove();
            }
        }



    }



    /**
     * Starts a round: resets the animation clock and failure flag, clears extra pieces, rebuilds
     * the base pieces, draws a new problem, splits it into digits and shows the slots for its
     * layout.
     */
    public static void Inicializaygenera() {

        StateTime=0;
        fallando=false;
        // FLUSH calls RemoveLista again, which then finds the list empty.
        RemoveLista();
        FLUSH();


/*
  sol : solución 1 ó 2
  tipo: 1 ó 2 solo si sol 2 ;  1 caja encima ;2 caja en medio
 */

        anterior = num1;

        // Math.random() * 90 lies in [0, 90), so after adding 10 the cast gives 10 to 99.
        num1 = (int) (Math.random() * 90 + 10);

        while (anterior == num1) {
            num1 = (int) (Math.random() * 90 + 10);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW"+anterior+" "+num1);

        }


        // Divisor 1 to 9; never 0, so the division and modulo below cannot fail.
        num2 = (int) (Math.random() * 9 + 1);

        valormult = num1 / num2;

        cociente = convertirArray(valormult);

        // A two-digit quotient needs two steps: num1 = 84 and num2 = 4 give 21, so sol 2, coc1 2
        // and coc2 1.
        if (cociente.length == 2) {
            sol = 2;

            coc1 = cociente[0];
            coc2 = cociente[1];

            int[] num11=convertirArray(num1);

            int n11=num11[0];
            int n12=num11[1];

            // n11 - coc1 * num2 is the tens remainder, a single digit below num2, so writing n12
            // after it as text gives the number brought down: 84 / 4 gives "0" and "4", so 4.
            int smini = Integer.parseInt(Integer.toString(n11 - coc1 * num2) + Integer.toString(n12));

            // smini / num2 equals coc2, so tipo is 1 exactly when the second quotient digit is 0:
            // 80 / 4 gives smini 0 and tipo 1, while 84 / 4 gives 4 / 4 = 1 and tipo 2.
            if ((smini / num2) < 1)
                tipo = 1;
            else
                tipo = 2;

            if (tipo == 1) {
                // A one-digit product goes in the tens column: 84 / 4 gives 2 * 4 = 8, so o1 8 and
                // o2 0.
                ope1 = convertirArray(coc1 * num2);

                if (ope1.length == 2) {
                    o1 = ope1[0];
                    o2 = ope1[1];

                } else {
                    o1 = ope1[0];
                    o2 = 0;

                }
            } else {
                ope1 = convertirArray(coc1 * num2);

                if (ope1.length == 2) {
                    o1 = ope1[0];
                    o2 = ope1[1];

                } else {
                    o1 = ope1[0];
                    o2 = 0;

                }

                // For 75 / 3, the tens remainder is 7 - 6 = 1 and 5 is brought down (n21 1, n22
                // 5); then coc2 * num2 = 5 * 3 = 15, so n31 1 and n32 5.
                n21 = n11 - coc1 * num2;
                n22 = n12;

                vnn = convertirArray(coc2 * num2);

                if (vnn.length == 2) {
                    n31 = vnn[0];
                    n32 = vnn[1];

                } else {
                    // A one-digit second product goes in the units column: 84 / 4 gives 1 * 4 = 4,
                    // so n31 0 and n32 4.
                    n31 = 0;
                    n32 = vnn[0];

                }
            }


            // The remainder is below num2, so at most 8; a one-digit remainder goes in the units
            // column, and 0 gives both digits 0.
            resto = convertirArray(num1 % num2);

            if (resto.length == 2) {
                r1 = resto[0];
                r2 = resto[1];

            } else {
                if (resto[0] == 0) {
                    r1 = 0;
                    r2 = 0;

                } else {
                    r1 = 0;
                    r2 = resto[0];
                }

            }

            System.out.println("2SOLS"+coc1+" "+coc2);

        }

        else
        {
            // One-digit quotient, which happens when num1 < 10 * num2: 35 / 6 gives 5, product 30
            // (o1 3, o2 0) and remainder 5 (r1 0, r2 5).
            sol=1;

            coc1 = cociente[0];
            coc2 = 0;

            ope1 = convertirArray(coc1 * num2);

            if (ope1.length == 2) {
                o1 = ope1[0];
                o2 = ope1[1];

            } else {
                // Unlike the sol 2 branches, a one-digit product here goes in the units column: 12
                // / 7 gives 7, so o1 0 and o2 7.
                o1 = 0;
                o2 = ope1[0];

            }

            resto = convertirArray(num1 % num2);

            if (resto.length == 2) {
                r1 = resto[0];
                r2 = resto[1];

            } else {
                if (resto[0] == 0) {
                    r1 = 0;
                    r2 = 0;
                } else {
                    r1 = 0;
                    r2 = resto[0];
                }
            }

            System.out.println("1SOL"+coc1+" "+coc2);

        }

        // Cargamos numeros en los Label

        snum1=Integer.toString(num1);
        snum2=Integer.toString(num2);



        lnum1.setText(snum1);
        lnum2.setText(snum2);




        // Condiciones de visibilidad
        int i;
        // Every slot is hidden first so none from the previous layout stays visible.
        for (i=0;i<NUMEROS;i++)
            ficha1[i].setVisible(false);

        // sol 1 shows slots 4, 5, 6, 7 and 9: both slots at 460 and 540, plus the right one at
        // 700.
        if (sol==1)
        {
            for (i=0;i<NUMEROS;i++)
                if ((i!=0) && (i!=1) && (i!=2) && (i!=3) && (i!=8))
                    ficha1[i].setVisible(true);

            lpor1.setVisible(false);
            linea.setVisible(false);


        }

        else
        {
            // es sol2, pero puede ser caja encima o en medio


            if (tipo==1)
            {
                // tipo 1 shows slots 4, 5, 6, 8 and 9: both at 460 and 700, and the left one at
                // 540.
                for (i=0;i<NUMEROS;i++)
                    if ((i!=0) && (i!=1) && (i!=2) && (i!=3) && (i!=7))
                        ficha1[i].setVisible(true);

                lpor1.setVisible(false);
                linea.setVisible(false);

            }
            else {
                // en medio
                for (i=0;i<NUMEROS;i++)
                    if (i!=7)
                        ficha1[i].setVisible(true);

                // tipo 2 shows every slot except 7 (the right one at 540), together with the
                // second minus sign and line.
                lpor1.setVisible(true);
                linea.setVisible(true);

            }

        }

        // Debug print of row 0 of Principal.Bmat2 after the reset in FLUSH.
        for (i=0;i<2;i++)
            System.out.println("MATRIZ_ENM!"+Principal.Bmat2.GetValue(0,i));

    }

    /**
     * Shows the first cuentaM2 overlay footprints; cuentaM2 must stay within 0 to 10 to fit the
     * array. Shown overlays are never hidden here, so Oculta_Huella is needed to lower the count
     * shown.
     */
    public static void Ver_huella()
    {


        for (int i=0; i<cuentaM2;i++)
        {
            huella_u[i].setVisible(true);
            System.out.println("CUENTA1:"+cuentaM2);

        }
    }
    /**
     * Hides all ten overlays whatever cuentaM2 is; render calls it when a set of ten is banked.
     */
    public static void Oculta_Huella()
    {
        for (int i=0; i<10;i++) // quitamos todo
        {
            huella_u[i].setVisible(false);
            System.out.println("CUENTA2:"+cuentaM2);

        }

    }

    /**
     * Static so Ver_huella and Oculta_Huella can reach the overlays of the latest screen.
     */
    static Image[] huella_u=new Image[10];
    Image[] huella_d=new Image[10];
    Image mc;
    Label mhc;
    /**
     * Completed sets of ten footprints on this screen, shown in mhc.
     */
    int maxhuellas;



    /**
     * Each frame it counts toward the next round and builds it when due, advances and draws the
     * stage, then draws the result animations with the SpriteBatch so they appear over every
     * actor. Delays are counted in frames, not seconds: at 60 frames per second, 330 frames last
     * 5.5 s.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        start++;

        if ((start >= EMPIEZA) && (entrastart)) {

            // A full set of ten footprints is banked before the new round: maxhuellas goes up by
            // one, mhc shows it, and the overlays are hidden.
            if (cuentaM2==10) {
                maxhuellas++;
                mhc.setText(Integer.toString(maxhuellas));
                cuentaM2=0;
                Oculta_Huella();
            }

            start = 0;
           // After the first round, every round delay and failure animation lasts 330 frames.
           EMPIEZA=330;
            Inicializaygenera();
            Assets.playSound(flush_fichas);
            // No further round starts until entrastart is set true again; ok and fa are cleared
            // for the new round.
            entrastart = false;
            ok = false;
            fa = false;
        }

        HUDCamera.update();

        stage.act(delta);
        stage.draw();

        batch.begin();

        marca1b.setText(Integer.toString(pb));
        marca2m.setText(Integer.toString(pm));






        // tf holds the value from before drawing, so the success animation needs entrastart true
        // as well as ok.
        boolean tf=entrastart;



        // One clock drives all three animations and is reset each round.
        StateTime += delta;

        if (ok && tf)
            batch.draw(animacionbien.getKeyFrame(StateTime), 0,285,240,231);


        // Drawn over the success animation once cuentaM2 reaches 10.
        if (ok && (tf) && (cuentaM2==10)) // PERFECTO LO MOSTRAMOS
            batch.draw(good.getKeyFrame(StateTime), 63,490,354,310);


        // While fa and terminafa hold, the failure animation draws and esperafa counts frames;
        // after EMPIEZA frames it stops, the incorrect sound plays once and fallando clears.
        if (fa && terminafa) {

            batch.draw(animacionmal.getKeyFrame(StateTime), 0,285,240,240);
            esperafa++;

            fallando=true;

            if (esperafa>=EMPIEZA) {
                esperafa=0;

                terminafa = false;

                Assets.playSound(incorrecto);
                fallando=false;


            }

        }

        if (fa && !ok)
            tf=terminafa;



        batch.end();

    }

    /**
     * Updates the stage viewport with camera centring, only when the game reports a HUD viewport;
     * viewportHUD serves just as that null check.
     */
    @Override
    public void resize(int width, int height) {

        // The viewport is updated with the width and height received here, and the camera is
        // re-centred.
        viewportHUD = game.getViewportHUD();

        if (viewportHUD!= null)
            stage.getViewport().update(width, height, true);


    }

    @Override
    public void show() {

    }

    /**
     * Releases the puzzle skin, the atlas and all five fonts, so this instance cannot draw its
     * text after being hidden; the stage is kept.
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
     * Releases the fonts, stage, puzzle skin, atlas and skin_b.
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
     * Maps piece number 1 to 10 to its start position on two rows of five: 1 to 5 at y 135 and 6
     * to 10 at y 208, with x starting at 60 in steps of 73; e.g. piece 8 gives (206, 208). Any
     * other number leaves the vector at (0, 0).
     */
    public Vector2 devuelvepos(int pieza) {
        Vector2 pos = new Vector2();

        switch (pieza) {

            case 1:
                pos.x = 60;
                pos.y = 135;
                break;
            case 2:
                pos.x = 133;
                pos.y = 135;
                break;
            case 3:
                pos.x = 206;
                pos.y = 135;
                break;
            case 4:
                pos.x = 279;
                pos.y = 135;
                break;
            case 5:
                pos.x = 352;
                pos.y = 135;
                break;
            case 6:
                pos.x = 60;
                pos.y = 208;
                break;

            case 7:
                pos.x = 133;
                pos.y = 208;
                break;

            case 8:
                pos.x = 206;
                pos.y = 208;
                break;

            case 9:
                pos.x = 279;
                pos.y = 208;
                break;

            case 10:
                pos.x = 352;
                pos.y = 208;
                break;
        }

        return pos;

    }

    /**
     * Holds one x, y pair; being an inner non-static class, it needs a BM2 instance to be created.
     */
    public class indice_4 {
        int x1, y1;

    }


    /**
     * Drops extra pieces, puts fresh base pieces at their start positions, then sets every cell of
     * the Principal.Bmat2 grid back to 99.
     */
    public static void FLUSH()
    { // SE BORRA TODO Y SE VUELVE A COLOCAR
        RemoveLista();
        Genera_Piezas();

        Principal.Bmat2.SetValue(0,0,99);Principal.Bmat2.SetValue(0,1,99);
        Principal.Bmat2.SetValue(1,0,99);Principal.Bmat2.SetValue(1,1,99);
        Principal.Bmat2.SetValue(2,0,99);Principal.Bmat2.SetValue(2,1,99);
        Principal.Bmat2.SetValue(3,0,99);Principal.Bmat2.SetValue(3,1,99);
        Principal.Bmat2.SetValue(4,0,99);Principal.Bmat2.SetValue(4,1,99);


    }


    /**
     * Takes each base piece's image off the stage, calls its remove, and builds a new one with the
     * same region, index and start position, so moved pieces return home; all ten must already
     * exist, as the constructor ensures.
     */
    public static void Genera_Piezas()
    {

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


        // The new pieces are added after every other actor, so they draw on top.
        pieza1=new BPieza2(TAB4X4,imagen_puzzle,"p1",inicial[0],_SIZE_PIEZA,0,game);
        pieza2=new BPieza2(TAB4X4,imagen_puzzle,"p2",inicial[1],_SIZE_PIEZA,1,game);
        pieza3=new BPieza2(TAB4X4,imagen_puzzle,"p3",inicial[2],_SIZE_PIEZA,2,game);
        pieza4=new BPieza2(TAB4X4,imagen_puzzle,"p4",inicial[3],_SIZE_PIEZA,3,game);
        pieza5=new BPieza2(TAB4X4,imagen_puzzle,"p5",inicial[4],_SIZE_PIEZA,4,game);
        pieza6=new BPieza2(TAB4X4,imagen_puzzle,"p6",inicial[5],_SIZE_PIEZA,5,game);
        pieza7=new BPieza2(TAB4X4,imagen_puzzle,"p7",inicial[6],_SIZE_PIEZA,6,game);
        pieza8=new BPieza2(TAB4X4,imagen_puzzle,"p8",inicial[7],_SIZE_PIEZA,7,game);
        pieza9=new BPieza2(TAB4X4,imagen_puzzle,"p9",inicial[8],_SIZE_PIEZA,8,game);
        pieza10= new BPieza2(TAB4X4, imagen_puzzle, "p10",inicial[9], _SIZE_PIEZA, 9,game);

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
     * Returns the decimal digits of a non-negative numero, most significant first: 84 gives [8, 4]
     * and 7 gives [7]. Digits are collected from the units up and then reversed.
     */
    public static int[] convertirArray(int numero)
    {

        ArrayList<Integer> list = new ArrayList<Integer>();
        // The do-while makes 0 return [0] rather than an empty array.
        do {
            list.add(numero % 10);
            numero /= 10;

        } while(numero > 0);

        int[] result = new int[list.size()];
        int i = 0;
        Collections.reverse(list);
        for(int n : list) {
            result[i] = n;
            i++;
        }

        return result;
    }


}
