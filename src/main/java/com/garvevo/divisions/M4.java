/*
 * Runs a long-division exercise screen. Each round draws a random three-digit dividend and a
 * two-digit divisor, works out the quotient, the partial products and the remainders digit by
 * digit, and records in valores and activate which of 21 cells on a 7×3 grid must hold which
 * digit; 99 marks an empty cell. The constructor builds the stage: background plates, hidden slot
 * images, ten Pieza4 pieces, score labels, footprint counters and animations. It generates no
 * problem; render does that once its frame counter reaches EMPIEZA while entrastart is true.
 * Inicializaygenera first clears pieces through RemoveLista and FLUSH and resets Principal.mat4.
 * The static flags ok and fa, the counters pb, pm and cuentaM2, and entrastart decide which result
 * animation render draws.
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

public class M4 implements Screen {

    /**
     * Shared sprite batch taken from the game; render uses it after stage.draw, so the result
     * animations appear above every stage actor.
     */
    private SpriteBatch batch;
    protected OrthographicCamera HUDCamera;  // HUD

    /**
     * Slot and piece edge length, 65 units. The x coordinates below step by it, so the three slots
     * of a row touch with no gap.
     */
    public int SIZE;

    /**
     * Bottom-left corners of the 21 slot images, xN/yN placing ficha1[N-1]. Columns are at 30, 95
     * and 160, and rows rise by 80 from y=160 to y=560. Slots 19 to 21 sit at x=245, 310 and 375
     * on the top row, below the divisor.
     */
    int x1, y1, x2,x3,x4,x5,x6,x7,x8,x9,x10,x11,x12;
    int y2,y3,y4,y5,y6,y7,y8,y9,y10,y11,y12;
    int x13,x14,x15,x16,x17,x18,x19,x20,x21;
    int y13,y14,y15,y16,y17,y18,y19,y20,y21;

    private BitmapFont mBitmapFont;
    private BitmapFont por;
    private BitmapFont marcador;
    private BitmapFont marcadormal;
    private BitmapFont vertabla;

    Sound click,flush_fichas,incorrecto;

    public static Game game;
    private Rectangle viewportHUD;// HUD

    public static boolean fa; // Marca que la solución es incorrecta
    public static boolean ok;  // Marca que la solución es correcta

    Image base,placa4,signo,linea,linea1,tmal;
    private Skin skin_b;
    Image placa1,placa3;

    /**
     * Static so the static helpers GeneraFicha, RemoveLista and Genera_Piezas can add and remove
     * actors; each new M4 replaces it for all of them.
     */
    private static Stage stage;

    /**
     * True while the failure animation is running in render; cleared once it has run EMPIEZA
     * frames or when a new round starts.
     */
    static boolean fallando;

    /**
     * Ten fixed pieces, one per start position in inicial; Genera_Piezas removes and rebuilds all
     * of them. generic holds the latest extra piece made by GeneraFicha.
     */
    public static Pieza4 pieza1,pieza2,pieza3,pieza4,pieza5,pieza6,pieza7,pieza8,pieza9,pieza10,generic;

    /**
     * Extra pieces made by GeneraFicha; RemoveLista takes their images off the stage and empties
     * the list.
     */
    static ArrayList<Pieza4> ListaFichas;
    static Iterator<Pieza4> LTIterator;

    final static int TAB4X4 = 4;
    final static int _SIZE_PIEZA = 65;

    /**
     * Start corners of the ten pieces, filled from devuelvepos(1..10) in the constructor; entry i
     * belongs to piece p(i+1) with index i.
     */
    public static Vector2 inicial[]=new Vector2[10];

    public static Skin imagen_puzzle;
    TextureAtlas Piezas_4x4;

    Texture an1,an2,an3,an4,an1m,an2m,an3m,an4m,g1,g2,g3,g4;
    /**
     * Clock shared by the three animations; reset to 0 each round and advanced by delta in render.
     */
    static float StateTime;
    Animation<TextureRegion> animacionbien;
    Animation<TextureRegion> animacionmal;
    Animation<TextureRegion> good;

    /**
     * Frame counter incremented on every render call and compared with EMPIEZA to delay generation
     * of the next round.
     */
    static int start;
    /**
     * Gate for generating a round: render generates only while it is true and clears it straight
     * after. It also gates both success animations.
     */
    static boolean entrastart;
    /**
     * Dividend of the previous round, so that two consecutive rounds never share num1.
     */
    public static int anterior;
    private static float markFactor = 0.5f;

    final static int NUMEROS = 10;
    /**
     * Counter compared with 10. When it reaches 10, the next round adds one to maxhuellas, resets
     * it to 0 and hides the overlays; Ver_huella reveals its first cuentaM2 overlays.
     */
    static int cuentaM2;

    public static int tipo;

    /**
     * num1 is the dividend (100 to 999) and num2 the divisor (10 to 99) of the current round.
     */
    static int num1,num2,n21,n22,n31,n32;

    static int o1,o2;
    /**
     * Digits of each row of the worked division, with 99 meaning the cell stays empty. o1 is the
     * first partial product, o2 the first remainder with the next digit brought down, o3 the
     * second partial product and o4 the final remainder. o5 and r are reset to 99 each round.
     */
    public int o1c1,o1c2,o1c3,o2c1,o2c2,o2c3,o3c1,o3c2,o3c3;
    public int r1,r2,r3,o4c1,o4c2,o4c3,o5c1,o5c2,o5c3;
    /**
     * Quotient digits, most significant first; 99 for positions the quotient does not reach.
     */
    static int coc1,coc2,coc3;

    static String snum1,snum2;

    public static Label lnum1,lnum2;
    static Label lpor1;
    public static Label marca1b,marca2m;  // MARCADOR - Marca 1 (bien), Marca 2 (mal)
    static int pb;  // MARCADOR - correcto
    static int pm;  // MARCADOR - incorrecto

    /**
     * Integer quotient num1/num2; the remainder is dropped here and appears only as the last
     * subtraction result.
     */
    static int valormult;

    public static boolean terminafa;
    public static int sol;
    static int[] cociente;
    /**
     * Expected digit for each cell, 99 where empty. Row 6 holds the quotient, row 5 the first
     * partial product and rows 4 down to 2 the later steps. Cell [fil][col] matches
     * ficha1[fil*3+col].
     */
    static int[][] valores;
    /**
     * Whether cell [fil][col] takes part in the round. After generation it is true exactly where
     * valores holds a digit rather than 99.
     */
    static boolean[][] activate;

    /**
     * Footprint overlays, hidden until Ver_huella reveals the first cuentaM2 of them; each sits at
     * the same position as its huella_d marker.
     */
    static Image[] huella_u = new Image[10];

    Image huella_d[] = new Image[10] ;

    /**
     * The 21 slot images, one per cell in the same order as puntos; only the slots of cells in use
     * are made visible.
     */
    public static Image ficha1[] = new Image[21];

    final int _SIZE_FICHA     = 65;
    final int NUM_PIEZAS     = 16;
    final float _POSY          = 90;

    /**
     * Frame delay before a round is generated, and also the length of the failure animation. It is
     * 130 for the first round and 330 afterwards. Being static, the 330 carries over to M4
     * instances created later.
     */
    static int EMPIEZA = 130;

    int offsetX = 50, offsetY = -20;
    Image mc;
    Image hueso;
    Label mhc;    //contador huellas

    // Lineas 1-6 fila activas
    static boolean filac1,filac2,filac3,filac4,filac5,filac6;

    /**
     * Flat copy of activate: entry fil*3+col is true when that cell is in use.
     */
    static boolean[] puntos;
    static boolean versuma;
    public int c1, c2, c3, c4, c5;
    public int oper;

    Image sourceImage;

    Image   placa;
    Image s_ena,s_disa;

    public int esperafa;
    Label  lpor;

    Texture MenuTexture;
    Label d1,d2,d3;
    static int[] vnn,ope1;
    public int resto;

    /**
     * Number of times cuentaM2 has reached 10, shown in mhc.
     */
    int maxhuellas;

    /**
     * Builds the fixed scene, adding actors in the order they are drawn, and zeroes the scores. No
     * problem exists until render calls Inicializaygenera.
     */
    public M4(Game g, int puzzle_numero){
        game = g;
        batch = g.getSpritebatch();
        HUDCamera = g.getHUDCamera();
        SIZE = _SIZE_PIEZA;

        x1 =30;
        x2 = x1+SIZE;
        x3 = x2+SIZE;
        x4 = 30;
        x5 = x4+SIZE;
        x6 = x5+SIZE;
        x7 = 30;
        x8 = x7+SIZE;
        x9 = x8+SIZE;
        x10 = 30;
        x11 = x10+SIZE;
        x12 = x11+SIZE;

        x13 = 30;
        x14 = x13+SIZE;
        x15 = x14+SIZE;
        x16 = 30;
        x17 = x16+SIZE;
        x18 = x17+SIZE;
        x19 = 245;
        x20 = x19 + SIZE;
        x21 = x20 + SIZE;

        y1 = 160;
        y2= 160;
        y3= 160;
        y4= 240;
        y5= 240;
        y6= 240;
        y7= 320;
        y8= 320;
        y9= 320;
        y10= 400;
        y11= 400;
        y12= 400;
        y13= 480;
        y14= 480;
        y15= 480;
        y16= 560;
        y17= 560;
        y18= 560;

        y19= 560;
        y20 = 560;
        y21 = 560;

        // Both font generators are disposed once their fonts are generated; the BitmapFonts stay
        // usable and are released in hide and dispose.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 80;
        mBitmapFont = generator.generateFont(parameter);
        // Linear filtering keeps the large digits smooth when the FitViewport scales the stage.
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(0.4f,0.2f,0f,1f);

        parameter.size = 60;
        por = generator.generateFont(parameter);
        por.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        por.setColor(0.4f,0.2f,0f,1f);

        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();

        parameter1.size = 30;
        marcador = generator1.generateFont(parameter1);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(0.9f,0.9f,0.9f,1f);

        parameter1.size = 30;
        marcadormal = generator1.generateFont(parameter1);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(0.9f,0.9f,0.9f,1f);

        parameter1.size = 20;
        vertabla = generator1.generateFont(parameter1);
        vertabla.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vertabla.setColor(0.9f,0.9f,0.9f,1f);
        generator.dispose();
        generator1.dispose();


        // sound
        click = Assets.carga.get("click.mp3",Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3",Sound.class);
        incorrecto = Assets.carga.get("incorrecto.mp3",Sound.class);

        // Stage subclass so that the Android back key also returns to the menu. The screen change
        // is queued as a stage action, so it runs during the next stage.act rather than inside the
        // key handler; super.keyDown still passes the key on to the actors.
        stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT())){
            @Override
            public boolean keyDown(int keyCode) {
                // El evento se produce cuando el usr pulsa el botón Atrás.
                if (keyCode == Keys.BACK) {
                    Assets.playSound(click);
                    // go back to the menu
                    stage.addAction(Actions.sequence(Actions.run(new Runnable() {
                        public void run () {
                            game.setScreen(new MenuScreen(game));
                        }
                    })));
                }
                return super.keyDown(keyCode);
            }
        };

        viewportHUD = game.getViewportGAME();   // HUD

        Gdx.input.setInputProcessor(stage);
        // Without catching the back key, the platform would handle it itself instead of delivering
        // Keys.BACK to the stage.
        Gdx.input.setCatchBackKey( true );

        base = new Image(Assets.carga.get("base4y5.png", Texture.class));
        base.setZIndex(0);
        stage.addActor(base);

        placa4 = new Image(Assets.carga.get("placa1_a1.png", Texture.class));
        placa4.setSize(380,420);
        placa4.setPosition(8,310);
        placa4.setZIndex(0);
        stage.addActor(placa4);

        // All 21 slots start hidden; Inicializaygenera shows only those the current division
        // needs.
        for (int i=0;i<21;i++) {
            ficha1[i] = new Image(Assets.carga.get("fichabase.png", Texture.class));
            ficha1[i].setSize(_SIZE_FICHA,_SIZE_FICHA);
            ficha1[i].setZIndex(0);
            ficha1[i].setVisible(false);
            stage.addActor(ficha1[i]);
        }

        // Slot i takes the corner x(i+1), y(i+1). Index fil*3+col therefore lands in column col of
        // row fil, with row 0 at the bottom (y=160) and the quotient row (slots 18 to 20) at the
        // top right.
        ficha1[20].setPosition(x21,y21) ;
        ficha1[19].setPosition(x20,y20) ;
        ficha1[18].setPosition(x19,y19) ;
        ficha1[17].setPosition(x18,y18) ;
        ficha1[16].setPosition(x17,y17) ;
        ficha1[15].setPosition(x16,y16) ;
        ficha1[14].setPosition(x15,y15) ;
        ficha1[13].setPosition(x14,y14) ;
        ficha1[12].setPosition(x13,y13) ;
        ficha1[11].setPosition(x12,y12) ;
        ficha1[10].setPosition(x11,y11) ;
        ficha1[9].setPosition(x10,y10) ;
        ficha1[8].setPosition(x9,y9) ;
        ficha1[7].setPosition(x8,y8) ;
        ficha1[6].setPosition(x7,y7) ;
        ficha1[5].setPosition(x6,y6) ;
        ficha1[4].setPosition(x5,y5) ;
        ficha1[3].setPosition(x4,y4) ;
        ficha1[2].setPosition(x3,y3) ;
        ficha1[1].setPosition(x2,y2) ;
        ficha1[0].setPosition(x1,y1);

        signo = new Image(Assets.carga.get("signo_a2.png", Texture.class));
        signo.setSize(172,90);
        signo.setPosition(225,630);
        signo.setZIndex(0);
        stage.addActor(signo);

        linea = new Image(Assets.carga.get("linea_a1.png", Texture.class));
        linea.setSize(130,8);
        linea.setPosition(30,548);
        linea.setZIndex(0);
        stage.addActor(linea);

        linea1 = new Image(Assets.carga.get("linea_a1.png", Texture.class));
        linea1.setSize(130,8);
        linea1.setPosition(95,388);
        linea1.setZIndex(0);
        linea1.setVisible(false);
        stage.addActor(linea1);

        placa1 = new Image(Assets.carga.get("placa2_a1.png", Texture.class));
        placa1.setSize(80,94);
        // Right-aligned so its right edge sits at x=480; tmal and mc use the same arithmetic.
        placa1.setPosition(480-placa1.getWidth(),710);
        placa1.setZIndex(0);
        stage.addActor(placa1);

        tmal = new Image(Assets.carga.get("mal_a1.png", Texture.class));
        tmal.setSize(80,94);
        tmal.setPosition(480-tmal.getWidth(),620);
        tmal.setZIndex(0);
        stage.addActor(tmal);

        placa3 = new Image(Assets.carga.get("placa_a1.png", Texture.class));
        placa3.setSize(400,155);
        placa3.setPosition(40,125);
        placa3.setZIndex(0);
        stage.addActor(placa3);

        // Botoneras (stage)
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        // estilo de los botones guardado en Assets class
        skin_b = Assets.skin_b;
        buttonStyle.up = skin_b.getDrawable("menu_up");
        buttonStyle.down = skin_b.getDrawable("menu_down");

        Button button = new Button(buttonStyle);
        button.setWidth(73);
        button.setHeight(61);
        // posición referenciada al pixel izquierdo inferior de la pantalla
        button.setPosition( 5, 734 );

        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                Assets.playSound(click);
                game.setScreen(new MenuScreen(game));
            }
        });
        stage.addActor(button);

        // Scores start at zero for each new M4. anterior 0 is overwritten by num1 at the start of
        // the first round.
        pb = 0;
        pm = 0;
        anterior = 0;

        // Inicializar a 99 la matriz acumulación
        for (int fil=0;fil<7;fil++)
            for (int col=0;col<3;col++)
                Principal.mat4.SetValue(fil,col,99);

        // Descubro posiciones de cada una de las fichas
        for (int i = 0; i < NUMEROS; i++)
            inicial[i] = devuelvepos(i + 1);

        // Atlas chosen by puzzle_numero; the skin built from it is passed, with the names p1 to
        // p10, to every Pieza4 made here and in the static helpers.
        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_"+Integer.toString(puzzle_numero)+".pack");
        imagen_puzzle = new Skin(Piezas_4x4);

        pieza1 = new Pieza4(TAB4X4,imagen_puzzle,"p1",inicial[0],_SIZE_PIEZA,0,game);
        pieza2 = new Pieza4(TAB4X4,imagen_puzzle,"p2",inicial[1],_SIZE_PIEZA,1,game);
        pieza3 = new Pieza4(TAB4X4,imagen_puzzle,"p3",inicial[2],_SIZE_PIEZA,2,game);
        pieza4 = new Pieza4(TAB4X4,imagen_puzzle,"p4",inicial[3],_SIZE_PIEZA,3,game);
        pieza5 = new Pieza4(TAB4X4,imagen_puzzle,"p5",inicial[4],_SIZE_PIEZA,4,game);
        pieza6 = new Pieza4(TAB4X4,imagen_puzzle,"p6",inicial[5],_SIZE_PIEZA,5,game);
        pieza7 = new Pieza4(TAB4X4,imagen_puzzle,"p7",inicial[6],_SIZE_PIEZA,6,game);
        pieza8 = new Pieza4(TAB4X4,imagen_puzzle,"p8",inicial[7],_SIZE_PIEZA,7,game);
        pieza9 = new Pieza4(TAB4X4,imagen_puzzle,"p9",inicial[8],_SIZE_PIEZA,8,game);
        pieza10 = new Pieza4(TAB4X4,imagen_puzzle,"p10",inicial[9],_SIZE_PIEZA,9,game);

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

        // The pieces are added after the slot images, so they draw above them.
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

        //bien
        an1 = Assets.carga.get("anim1b.png", Texture.class);
        an2 =  Assets.carga.get("anim2b.png", Texture.class);
        an3 =  Assets.carga.get("anim3b.png", Texture.class);
        an4 =  Assets.carga.get("anim4b.png", Texture.class);

        // 0.2 s per frame, played forward then backward in a loop; the failure and good animations
        // use plain 0.3 s loops.
        animacionbien = new Animation<TextureRegion>(0.2f,new TextureRegion(an1),new TextureRegion(an2),new TextureRegion(an3),new TextureRegion(an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        //mal
        an1m = Assets.carga.get("anim1m.png", Texture.class);
        an2m =  Assets.carga.get("anim2m.png", Texture.class);
        an3m =  Assets.carga.get("anim3m.png", Texture.class);
        an4m =  Assets.carga.get("anim4m.png", Texture.class);

        animacionmal = new Animation<TextureRegion>(0.3f,new TextureRegion(an1m),new TextureRegion(an2m),new TextureRegion(an3m),new TextureRegion(an4m));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP);

        g1 = Assets.carga.get("good1.png", Texture.class);
        g2 = Assets.carga.get("good2.png", Texture.class);
        g3 = Assets.carga.get("good3.png", Texture.class);
        g4 = Assets.carga.get("good4.png", Texture.class);

        good = new Animation<TextureRegion>(0.3f,new TextureRegion(g1),new TextureRegion(g2),new TextureRegion(g3),new TextureRegion(g4));
        good.setPlayMode(Animation.PlayMode.LOOP);

        // With entrastart true and start at 0, render generates the first round after EMPIEZA
        // frames.
        entrastart = true;
        start = 0;
        esperafa = 0;
        // terminafa true lets the failure animation run as soon as fa is set.
        terminafa = true;

        ok = false;
        fa = false;

        ListaFichas = new ArrayList<Pieza4>();

        // Red for the dividend and divisor digits, black for the minus-sign labels.
        Color c = new Color(0.847f, 0.055f, 0.184f, 1f);
        Color c1 = new Color(0f, 0f, 0f, 1f);
        Label.LabelStyle estilo = new Label.LabelStyle(mBitmapFont,c);
        Label.LabelStyle estilopor = new Label.LabelStyle(por,c1);
        snum1 = "";
        snum2 = "";
        lnum1 = new Label(snum1,estilo);
        lnum2 = new Label(snum2,estilo);
        lpor = new Label("-",estilopor);
        lpor1 = new Label("-",estilopor);
        lpor1.setVisible(false);
        lnum1.setPosition(40,680);
        lnum2.setPosition(255,680);

        // lpor marks the first subtraction. lpor1 marks a second one and is shown, together with
        // linea1, only when the division has one.
        lpor.setPosition(10,595);
        lpor1.setPosition(10,440);

        stage.addActor(lnum2);
        stage.addActor(lpor);
        stage.addActor(lpor1);

        // MARCADOR - Marcador de la App. Control de fallos y aciertos
        Color cmarcador = new Color(0.329f, 0.322f, 0.318f, 1f);  // dark grey
        Label.LabelStyle estilomarker = new Label.LabelStyle(marcador,cmarcador);
        Label.LabelStyle estilomarkermal = new Label.LabelStyle(marcadormal,cmarcador);

        marca1b = new Label(Integer.toString(pb),estilomarker);  // correcto
        marca2m = new Label(Integer.toString(pm),estilomarkermal);     // incorrecto

        marca1b.setPosition(420,720);
        marca2m.setPosition(420,630);

        stage.addActor(marca1b);
        stage.addActor(marca2m);

        // The dividend is shown one digit per label at x=30, 90 and 150, one over each slot
        // column.
        d1 = new Label("",estilo);
        d2 = new Label("",estilo);
        d3 = new Label("",estilo);
        d1.setPosition(30,680);
        d2.setPosition(90,680);
        d3.setPosition(150,680);
        stage.addActor(d1);
        stage.addActor(d2);
        stage.addActor(d3);

        cuentaM2 = 0;
        maxhuellas = 0;

        // pon huellas en el marcador de la pantalla
        int offset_x = 18, offset_y = 88;
        String n;
        for(int i=0;i<NUMEROS;i++) {
            n = "hu" + Integer.toString(i + 1) + ".png";
            huella_d[i] = new Image(Assets.carga.get(n, Texture.class));
            huella_d[i].setPosition(offset_x, offset_y);
            offset_x +=45;
            huella_d[i].setSize(35,31);
            stage.addActor(huella_d[i]);
        }

        // Overlays reuse the same positions, so revealing one covers its huella_d marker.
        offset_x = 18;
        for(int i=0;i<NUMEROS;i++) {
            n = "j" + Integer.toString(i + 1) + ".png";
            huella_u[i] = new Image(Assets.carga.get(n, Texture.class));
            huella_u[i].setPosition(offset_x, offset_y);
            offset_x +=45;
            huella_u[i].setSize(35,31);
            huella_u[i].setVisible(false);
            stage.addActor(huella_u[i]);
        }

        mc = new Image(Assets.carga.get("marcador_huella.png", Texture.class));
        mc.setSize(65,58);
        mc.setPosition(480-mc.getWidth()-5,540);
        stage.addActor(mc);

        Color cfuente = new Color(1f, 1f, 1f, 1f);
        Label.LabelStyle efuente = new Label.LabelStyle(vertabla,cfuente);

        mhc = new Label("",efuente);
        // Offset from the mc image so the count sits over it; shows maxhuellas, 0 here.
        mhc.setPosition(mc.getX()+25,mc.getY()+24);
        mhc.setText(Integer.toString(maxhuellas));
        stage.addActor(mhc);

    }
    /**
     * Makes one more piece with index i and name p(i+1) at inicial[i], tracks it in ListaFichas
     * and adds its image on top of the stage. The constructor must already have set imagen_puzzle,
     * stage and inicial, and i must be 0 to 9, the length of inicial.
     */
    public static void GeneraFicha(int i){
        String n = "p"+Integer.toString(i + 1);
        generic = new Pieza4(TAB4X4,imagen_puzzle,n,inicial[i],_SIZE_PIEZA,i,game);
        generic._imagen.setZIndex(5);
        ListaFichas.add(generic);
        stage.addActor(generic._imagen);
    }
    /**
     * Takes every extra piece off the stage and empties ListaFichas. Removal goes through the
     * iterator, so the list can shrink while it is walked. Nothing happens before the constructor
     * has created the list.
     */
    public static void RemoveLista(){
    if (ListaFichas != null){
        LTIterator = ListaFichas.iterator();
        while (LTIterator.hasNext()) {
            Pieza4 pieza = LTIterator.next();
            pieza._imagen.remove();
            pieza.remove();
            if (LTIterator != null){
                LTIterator.remove();
            }
        }
    } }
    /**
     * Starts a round. It clears pieces, picks new numbers and computes the long-division layout
     * into the o*, coc* and r* fields. It then copies that layout into valores, activate and
     * puntos and sets the visibility of the slots.
     */
    public void Inicializaygenera() {

        // Rutina para generar el puzzle
        StateTime = 0f;
        fallando = false;

        RemoveLista();
        FLUSH();

        // Keeps the last dividend so that the loop below redraws until num1 differs from it.
        anterior = num1;
                                                // Toma dos numeros cualquiera de tres y de dos cifras
         num1 = (int)(Math.random() * 900 + 100);

        // Math.random()*900+100 truncates to a value from 100 to 999; the loop repeats only on a
        // match with the previous round.
        while(anterior == num1)
            {
                num1 = (int)(Math.random() * 900 + 100);
                System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW" + anterior + " " +num1);
            }
        // 10 to 99, so num1/num2 ranges from 1 (100/99) to 99 (999/10).
        num2 = (int)(Math.random() * 90 + 10);

        System.out.println("NUM1:" +num1);
        System.out.println("NUM2:" +num2);

        valormult = num1/num2;

            cociente = convertirArray(valormult);

            // Rebuilt each round; quotient slots from 18 onward are flagged by how many digits the
            // quotient has.
            puntos = new boolean [21];
            for (int i=0;i<21;i++) puntos[i] = false;

            // A quotient of 9 flags only slot 18; a quotient of 32 flags slots 18 and 19.
            if(cociente.length == 1) { // cuantos dígitos tiene el cociente
                coc1 = cociente[0];
                // El segundo y el tercer número serán 99 (ninguna ficha 'casa')
                coc2 = 99;
                coc3 = 99;
                puntos[18] = true;
            }
            else if (cociente.length == 2) {
                coc1 = cociente[0];
                coc2 = cociente[1];
                coc3 = 99;
                puntos[18] = true;
                puntos[19] = true;
            }
            // Cociente con 3 dígitos
            else {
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

            // num1 always has three digits, so indexes 0 to 2 exist.
            int[] num_3 = convertirArray(num1);

            int item1 = num_3[0];
            int item2 = num_3[1];
            int item3 = num_3[2];

            d1.setText(Integer.toString(item1));
            d2.setText(Integer.toString(item2));
            d3.setText(Integer.toString(item3));

            // Every cell starts empty at 99; the branches below fill in only the digits each step
            // produces.
            o1c1 = 99;o1c2 = 99;o1c3 = 99;o2c1 = 99;o2c2 = 99;o2c3 = 99;o3c1 = 99;o3c2 = 99;o3c3 = 99;
            o4c1 = 99;o4c2 = 99;o4c3 = 99;o5c1 = 99;o5c2 = 99;o5c3 = 99;
            r1 = 99;r2 = 99;r3 = 99;

            filac1 = false;filac2 = false;filac3 = false;filac4 = false;filac5 = false;filac6 = false;
            lpor1.setVisible(false);
            linea1.setVisible(false);

            // Preparar matrices (todas las fichas desactivadas)
            activate = new boolean[7][3];

            for (int f=0;f<7;f++)
                for (int c=0;c<3;c++) {
                    activate[f][c] = false;
                }

            valores = new int[7][3];
            for (int f=0;f<7;f++)
                for (int c=0;c<3;c++) {
                    valores[f][c] = 99;
                }

            // Para obtener los parciales
            int pp = Integer.parseInt(Integer.toString(item1)+Integer.toString(item2));
            // pp holds the first two dividend digits, so 745 gives 74. calcular > 0 means the
            // divisor fits into them, and the quotient then has two digits.
            int calcular = pp / num2;

            // Example, 745 ÷ 23: pp=74, calcular=3 and the quotient is 32, so coc1=3 and coc2=2.
            // c1=69 gives o1 = 6,9,–. oper=5 with the 5 brought down gives o2 = –,5,5. inicial=55
            // and c2=46 give o3 = –,4,6, and oper=9 gives o4 = –,–,9.
            if (calcular > 0) {

                // N1
                c1 = coc1*num2;
                // Here c1 lies between 10 and 99, because num2 ≥ 10 and c1 ≤ pp. Two characters
                // always exist, and the product fills the first two columns.
                String u4 = Integer.toString(c1);
                filac1 = true;
                o1c1 = Character.getNumericValue(u4.charAt(0));
                o1c2 = Character.getNumericValue(u4.charAt(1));
                o1c3 = 99;

                // N2
                oper = pp-c1;
                String op2 = Integer.toString(oper);
                filac2 = true;
                // A one-digit remainder moves one column right so it sits under the units of c1;
                // the brought-down third digit always goes in column 2.
                if (op2.length()==1) {
                    o2c1 = 99;
                    o2c2 = Character.getNumericValue(op2.charAt(0));
                    o2c3 = item3;
                }
                else if (op2.length()==2) {
                    o2c1 = Character.getNumericValue(op2.charAt(0));
                    o2c2 = Character.getNumericValue(op2.charAt(1));
                    o2c3 = item3;
                }
                // Remainder with the third dividend digit appended: 5 and 5 give 55. A zero
                // remainder yields only the digit, because "05" parses as 5.
                int inicial = Integer.parseInt(Integer.toString(oper)+Integer.toString(item3));
                System.out.println("INIIIIII" + inicial);

                int calcular_2 = inicial / num2;

                // The divisor fits again, so the second partial product and the final remainder
                // are written right-aligned in rows 3 and 2.
                if (calcular_2 > 0) {
                    // N3
                    c2 = coc2 * num2;
                    String u5 = Integer.toString(c2);
                    filac3 = true;
                    if (u5.length() == 1) {
                        o3c1 = 99;
                        o3c2 = 99;
                        o3c3 = Character.getNumericValue(u5.charAt(0));
                    } else if (u5.length() == 2) {
                        o3c1 = 99;
                        o3c2 = Character.getNumericValue(u5.charAt(0));
                        o3c3 = Character.getNumericValue(u5.charAt(1));
                    } else {
                        o3c1 = Character.getNumericValue(u5.charAt(0));
                        o3c2 = Character.getNumericValue(u5.charAt(1));
                        o3c3 = Character.getNumericValue(u5.charAt(2));
                    }
                    System.out.println("INI" + inicial);
                    System.out.println("C" + c2);
                    // oper now holds the final remainder of the division.
                    oper = inicial - c2;
                    System.out.println("OPER" + oper);
                    // N4
                    String op3 = Integer.toString(oper);
                    filac4 = true;
                    if (op3.length() == 1) {
                        o4c1 = 99;
                        o4c2 = 99;
                        o4c3 = Character.getNumericValue(op3.charAt(0));
                    } else if (op3.length() == 2) {
                        o4c1 = 99;
                        o4c2 = Character.getNumericValue(op3.charAt(0));
                        o4c3 = Character.getNumericValue(op3.charAt(1));
                    } else {
                        o4c1 = Character.getNumericValue(op3.charAt(0));
                        o4c2 = Character.getNumericValue(op3.charAt(1));
                        o4c3 = Character.getNumericValue(op3.charAt(2));
                    }
                } else {
                        // The divisor does not fit the brought-down number, so the second quotient
                        // digit is 0 and there is no second subtraction. Row 4 is rewritten
                        // right-aligned with that number as the final remainder. For example, 705
                        // ÷ 35 gives quotient 20, o1 = 7,0,– and o2 = –,–,5.
                        System.out.println("AQUI");
                        String op4 = Integer.toString(inicial);
                        if (op4.length() == 1) {
                            o2c1 = 99;
                            o2c2 = 99;
                            o2c3 = Character.getNumericValue(op4.charAt(0));
                        } else if (op4.length() == 2) {
                            o2c1 = 99;
                            o2c2 = Character.getNumericValue(op4.charAt(0));
                            o2c3 = Character.getNumericValue(op4.charAt(1));
                        } else {
                            o2c1 = Character.getNumericValue(op4.charAt(0));
                            o2c2 = Character.getNumericValue(op4.charAt(1));
                            o2c3 = Character.getNumericValue(op4.charAt(2));
                        }
                    }
                } else {
            // El divisor no cabe en las dos primeras cifras: se usan las tres

            c1 = coc1*num2;
            // Here the quotient has one digit and c1 has two or three digits, right-aligned under
            // the dividend. 150 ÷ 16 gives c1=144, written 1,4,4; 100 ÷ 11 gives c1=99, written
            // –,9,9.
            String u5s = Integer.toString(c1);
            filac1 = true;
            if (u5s.length() == 2) {
                o1c1 = 99;
                o1c2 = Character.getNumericValue(u5s.charAt(0));
                o1c3 = Character.getNumericValue(u5s.charAt(1));
            } else {
                o1c1 = Character.getNumericValue(u5s.charAt(0));
                o1c2 = Character.getNumericValue(u5s.charAt(1));
                o1c3 = Character.getNumericValue(u5s.charAt(2));
            }

            //--------------------------------------------------------------------------------------
            int resto = Integer.parseInt(Integer.toString(item1)+Integer.toString(item2)+Integer.toString(item3))-c1;
            // This local resto is the dividend minus c1, which is the final remainder: 150 − 144 =
            // 6, placed in column 2.
            filac2 = true;
            String u6s = Integer.toString(resto);
            System.out.println("RESTO" + resto);
            System.out.println("L6LON" + u6s.length());
            if (u6s.length() == 1) {
                o2c1 = 99;
                o2c2 = 99;
                o2c3 = Character.getNumericValue(u6s.charAt(0));
            } else if (u6s.length() == 2) {
                o2c1 = 99;
                o2c2 = Character.getNumericValue(u6s.charAt(0));
                o2c3 = Character.getNumericValue(u6s.charAt(1));
            } else {
                o2c1 = Character.getNumericValue(u6s.charAt(0));
                o2c2 = Character.getNumericValue(u6s.charAt(1));
                o2c3 = Character.getNumericValue(u6s.charAt(2));
            }


        }

            // The quotient row is always copied; cells holding 99 are switched off by the coc
            // checks below.
            valores[6][0] = coc1;
            valores[6][1] = coc2;
            valores[6][2] = coc3;
            ficha1[20].setVisible(true);
            ficha1[19].setVisible(true);
            ficha1[18].setVisible(true);


            // Each step row that exists switches on its three cells and copies its digits. Any 99
            // digits in it are switched back off by the per-cell checks that follow.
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
                // The second minus sign and rule line appear only when there is a second
                // subtraction.
                lpor1.setVisible(true);
                linea1.setVisible(true);
            }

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
            // filac5 and filac6 are set false at the start of this method and not set again in it,
            // so rows 1 and 0 stay off.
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

            // Per-cell pass: a cell whose digit is 99 is deactivated and its slot hidden, whatever
            // its row flag said. Afterwards, activate and puntos are true exactly where valores
            // holds a digit.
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
            // For the quotient row the else branches turn on activate; puntos[18..20] were already
            // set from the quotient length.
            if (coc1 == 99) {
                activate[6][0] = false;
                puntos[18] = false;
                ficha1[18].setVisible(false);
            }else {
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


        // Debug listing of the expected digits of active cells, row by row.
        for (int fil=0;fil<7;fil++) {
            for (int col = 0; col < 3; col++) {
                if (activate[fil][col])
                    System.out.println("VALORES" + valores[fil][col]);
            }
            System.out.println("");
        }
 }
    /**
     * Reveals overlays 0 to cuentaM2−1; cuentaM2 must not exceed 10, the array length.
     */
    public static void Ver_huella(){
        for (int h=0;h<cuentaM2;h++) {
            huella_u[h].setVisible(true);
            System.out.println("CUENTA1:" + cuentaM2);
        }
    }
    /**
     * Hides all ten overlays regardless of cuentaM2.
     */
    public static void Oculta_Huella(){
        for (int h=0;h<NUMEROS;h++) {
            huella_u[h].setVisible(false);
            System.out.println("CUENTA2:" + cuentaM2);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Invocación a Inicializa y generación de aleatorios
        start++;
        // start keeps counting while entrastart is false. A round that has already waited longer
        // than EMPIEZA frames is therefore generated on the first frame entrastart becomes true.
        if (start >= (EMPIEZA) &&entrastart) {
            // A full set of ten is counted when the next round starts: maxhuellas goes up by one
            // and the overlays are cleared.
            if(cuentaM2 == 10) {
                maxhuellas +=1;
                mhc.setText(Integer.toString(maxhuellas));
                cuentaM2 = 0;
                Oculta_Huella();
            }
                start = 0;
                // Later rounds and the failure animation use the longer 330-frame delay.
                EMPIEZA = 330;
                Inicializaygenera();
                Assets.playSound(flush_fichas);

                entrastart = false;
                // Clearing ok and fa stops the previous round's animations from drawing over the
                // new one.
                ok = false;
                fa = false;

        }
        // Stage
        HUDCamera.update();
        stage.act(delta);
        stage.draw();

        batch.begin();

        // MARCADOR - Muestra los resultados acumulados
        marca1b.setText(Integer.toString(pb));
        // Scores are refreshed every frame from the static counters pb and pm.
        marca2m.setText(Integer.toString(pm));

        StateTime += delta;

        // entrastart is read after the generation block, so a round started in this frame shows no
        // success animation.
        if (ok && entrastart)
            batch.draw(animacionbien.getKeyFrame(StateTime), 250, 280, 240, 231);

        // The larger good animation plays on top of the success one while ok is set and cuentaM2
        // has reached 10.
        if (ok && entrastart && cuentaM2 == 10) {
            batch.draw(good.getKeyFrame(StateTime), 63, 490, 354, 310);
        }

        // The failure animation draws while fa is set, and esperafa counts its frames. After
        // EMPIEZA frames, terminafa turns false so it stops, the failure sound plays once and
        // fallando clears. In this class only the constructor sets terminafa back to true.
        if (fa && terminafa){

            batch.draw(animacionmal.getKeyFrame(StateTime), 240,280, 240, 240);

            esperafa++;
            fallando = true;
            if (esperafa >= (EMPIEZA)) {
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
    public void show() {
        }

    @Override
    public void resize(int width, int height) {

        // The stage viewport fits the game's virtual HUD size into the width and height passed in
        // and recenters its camera.
        viewportHUD = game.getViewportHUD(); // HUD
        if (viewportHUD != null) {
            stage.getViewport().update(width, height, true);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // Releases the fonts, the piece atlas and the skin built from it; the stage itself is
        // released only in dispose.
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
        // Releases the fonts and atlas, and also the stage and skin_b.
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
 public class indice_4{
     int x1;
     int y1;
 }
    // -------------------------------------------------------------------------------
    public Vector2 devuelvepos(int num){
        Vector2 pp;
        pp = new Vector2();

        switch(num) {

            case 1:
            {
                pp.x = 68;
                pp.y = 135;
            }
            break;
            case 2:
            {
                pp.x = 138;
                pp.y = 135;
            }
            break;
            case 3:
            {
                pp.x = 208;
                pp.y = 135;
            }
            break;
            case 4:
            {
                pp.x = 277;
                pp.y = 135;
            }
            break;
            case 5:
            {
                pp.x = 347;
                pp.y = 135;
            }
            break;
            case 6:
            {
                pp.x = 68;
                pp.y = 205;
            }
            break;
            case 7:
            {
                pp.x = 138;
                pp.y = 205;
            }
            break;
            case 8:
            {
                pp.x = 208;
                pp.y = 205;
            }
            break;

            case 9:
            {
                pp.x = 277;
                pp.y = 205;
            }
            break;
            case 10:
            {
                pp.x = 347;
                pp.y = 205;
            }
            break;
        }
        return pp;
    }

    /**
     * Clears the extra pieces and rebuilds the ten fixed pieces at their start positions. It then
     * resets all 7×3 Principal.mat4 cells to 99, the same sentinel the constructor uses.
     */
    public static void FLUSH (){

        RemoveLista();
        Genera_Piezas();

        for (int fil=0;fil<7;fil++)
            for (int col=0;col<3;col++)
                Principal.mat4.SetValue(fil,col,99);
    }

    /**
     * Splits a non-negative number into decimal digits, most significant first: 745 collects 5, 4,
     * 7, which are reversed to [7,4,5]. The do-while makes 0 return [0].
     */
    public static int[] convertirArray(int a){
        int[] vector3;
        ArrayList<Integer> lista;
        lista = new ArrayList<Integer>();

        do {
            lista.add(a%10);
            a = a/10;

        } while (a>0);
                vector3 = new int[lista.size()];
                int i = 0;

                Collections.reverse(lista);

                for (int z=0;z<lista.size();z++){
                    vector3[i] = lista.get(z);
                    i++;
                }

            return vector3;
    }
    /**
     * Removes each fixed piece and its image from the stage and creates a fresh one at its inicial
     * position, so every round starts with new pieces in place. The constructor must have run
     * first, since pieza1 to pieza10 are dereferenced.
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

        pieza1 = new Pieza4(TAB4X4,imagen_puzzle,"p1",inicial[0],_SIZE_PIEZA,0,game);
        pieza2 = new Pieza4(TAB4X4,imagen_puzzle,"p2",inicial[1],_SIZE_PIEZA,1,game);
        pieza3 = new Pieza4(TAB4X4,imagen_puzzle,"p3",inicial[2],_SIZE_PIEZA,2,game);
        pieza4 = new Pieza4(TAB4X4,imagen_puzzle,"p4",inicial[3],_SIZE_PIEZA,3,game);
        pieza5 = new Pieza4(TAB4X4,imagen_puzzle,"p5",inicial[4],_SIZE_PIEZA,4,game);
        pieza6 = new Pieza4(TAB4X4,imagen_puzzle,"p6",inicial[5],_SIZE_PIEZA,5,game);
        pieza7 = new Pieza4(TAB4X4,imagen_puzzle,"p7",inicial[6],_SIZE_PIEZA,6,game);
        pieza8 = new Pieza4(TAB4X4,imagen_puzzle,"p8",inicial[7],_SIZE_PIEZA,7,game);
        pieza9 = new Pieza4(TAB4X4,imagen_puzzle,"p9",inicial[8],_SIZE_PIEZA,8,game);
        pieza10 = new Pieza4(TAB4X4,imagen_puzzle,"p10",inicial[9],_SIZE_PIEZA,9,game);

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

        // Added after the slot images, so the new pieces draw above them.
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
