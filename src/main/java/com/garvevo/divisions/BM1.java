/*
 * Runs a timed division round on a libGDX screen: two random numbers are shown in labels beside a
 * sign, ten pieces sit in two rows near the bottom, and two counters show pb and pm. render counts
 * frames in start, and once the count reaches EMPIEZA while entrastart is set, Inicializaygenera
 * clears and rebuilds the pieces through FLUSH and picks new numbers with their quotient and
 * remainder. Most state is static (pieces, labels, stage, flags ok, fa, terminafa, counters), so
 * it can be reached without an instance. The constructor must run before any static method,
 * because those use the stage, skin, positions, labels and pieces it creates. Principal.Bmat1
 * cells (0,0), (0,1), (1,0) and (1,1) are set to 99 at start and again on every flush.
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

/**
 * Implements the libGDX Screen, so the engine calls render once per frame and calls hide or
 * dispose when the screen is left.
 */
public class BM1 implements Screen {

    Texture MenuTexture;
    TextureRegion currentFrame;
    Image ficha2;
    Image ficha3;
    Image hueso;
    Image placa;
    Image s_disa;
    Image s_ena;
    Image sourceImage;
    private SpriteBatch batch;
    protected OrthographicCamera HUDCamera;
    private BitmapFont mBitmapFont;
    private BitmapFont por;
    private BitmapFont marcador;
    private BitmapFont marcadormal;
    private BitmapFont vertabla;
    Sound click;
    Sound flush_fichas;
    Sound incorrecto;
    private Rectangle viewportHUD;
    Image base;
    Image placa4;
    Image ficha1;
    Image signo;
    Image linea;
    Image placa1;
    Image tmal;
    Image placa3;
    private Skin skin_b;
    TextureAtlas Piezas_4x4;
    Texture an1;
    Texture an2;
    Texture an3;
    Texture an4;
    Animation<TextureRegion> animacionbien;

    Texture an1m;
    Texture an2m;
    Texture an3m;
    Texture an4m;
    Animation<TextureRegion> animacionmal;

    /**
     * Counts frames while the failure animation is drawn; render sets it back to 0 once it reaches
     * EMPIEZA.
     */
    public int esperafa;

    /**
     * NUMEROS is both the number of pieces and the number of starting slots; TAB4X4 and
     * _SIZE_PIEZA are passed to every BPieza1 and are static so the static GeneraFicha and
     * Genera_Piezas can use them.
     */
    static final int NUMEROS = 10, TAB4X4 = 4, _SIZE_PIEZA = 82;
    final int _SIZE_FICHA = 82, NUM_PIEZAS = 16;
    final float _POSY = 90;
    /**
     * Holds the ten starting positions, filled by the constructor from devuelvepos(1..10); being
     * static, each new BM1 overwrites the same array.
     */
    public static Vector2 inicial[] = new Vector2[NUMEROS];

    /**
     * ope1 becomes valormult * num2, the largest multiple of num2 that is not above num1.
     */
    static int ope1;
    /**
     * Keeps the previous num1 so the next round draws a different number.
     */
    public static int anterior;
    static int num1;
    static int num2;
    static int start;
    static String snum1,snum2;
    /**
     * Frame count before a round starts: 130 for the first round, then set to 330; it is also the
     * frame limit for the failure animation. Being static and initialised only when the class
     * loads, it stays 330 for any later BM1 instance.
     */
    static int EMPIEZA = 130;
    /**
     * Score counters copied into marca1b and marca2m each frame; the constructor resets both to 0.
     */
    static int pb, pm;
    static int resto, valormult;
    static boolean versuma, entrastart;
    static boolean fallando;
    int dx = 50, dy = -20;
    Label lpor;
    public static Label lnum1, lnum2;
    public static Label marca1b , marca2m;
    /**
     * Animation clock, advanced by delta in render and reset to 0 at the start of each round.
     */
    static float StateTime;
    static Iterator<BPieza1> LTIterator;

    /**
     * Flags read by render: ok together with entrastart draws the success animation; fa together
     * with terminafa draws the failure animation.
     */
    public static boolean fa;
    public static boolean ok;

    public static boolean terminafa;

    private static float mf = 0.5f;

    public static Skin imagen_puzzle;

    int x1, y1, x2, y2, x3, y3;

    /**
     * The ten base pieces, static so Genera_Piezas can swap them for fresh ones.
     */
    public static BPieza1 pieza1, pieza2, pieza3, pieza4, pieza5, pieza6, pieza7, pieza8, pieza9, pieza10;
    /**
     * Extra pieces created by GeneraFicha; RemoveLista empties it and removes their images from
     * the stage.
     */
    static ArrayList<BPieza1> ListaFichas;
    public static BPieza1 generic;

    /**
     * Static so the keyDown override and the static methods can reach the single stage.
     */
    private static Stage stage;
    public static Game game;

    /**
     * puzzle picks the atlas "puzzle4x4_<puzzle>.pack" used for the piece images; the game
     * supplies the shared batch, HUD camera and screen size.
     */
    public BM1(Game ga, int puzzle) {

        game = ga;

        batch = game.getSpritebatch();
        HUDCamera = game.getHUDCamera();
        // Offsets for the three base tiles: x3 + 158 = 223 and y3 + 512 = 668; x2 + 76 = 226 and
        // y2 + 512 = 462; x1 + 76 = 226 and y1 + 430 = 360.
        x1 = 150; x2=150; x3=65;
        y1 = -70; y2=-50; y3=156;

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        // One generator produces two sizes from the same face; the linear filter keeps the glyphs
        // smooth when the FitViewport scales them.
        parameter.size = 100;
        mBitmapFont = generator.generateFont(parameter);
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        mBitmapFont.setColor(0.4f, 0.2f, 0, 1f);

        parameter.size = 90;
        por = generator.generateFont(parameter);
        por.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        por.setColor(0.4f, 0.2f, 0, 1f);

        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();

        parameter1.size = 40;
        marcador = generator1.generateFont(parameter1);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(0.9f, 0.9f, 0.9f, 1f);

        parameter1.size = 40;
        marcadormal = generator1.generateFont(parameter1);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(0.9f, 0.9f, 0.9f, 1f);

        parameter1.size = 30;
        vertabla = generator1.generateFont(parameter1);
        vertabla.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vertabla.setColor(0.9f, 0.9f, 0.9f, 1f);
        // The generators can be disposed once the fonts exist, because each BitmapFont keeps its
        // own glyph textures.
        generator.dispose();
        generator1.dispose();

        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);
        incorrecto = Assets.carga.get("incorrecto.mp3", Sound.class);

        // The stage uses a FitViewport sized to the game's screen. keyDown catches the back key,
        // plays the click and queues a run action, so the switch to MenuScreen happens during the
        // next stage.act and not inside input handling. The key is still passed to super so actors
        // receive it.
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

        // The stage must be the input processor to receive touches; catching the back key sends it
        // to keyDown instead of letting the platform close the app.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        // Draw order follows the order of addActor calls; a setZIndex made before an actor has a
        // parent has no effect, so the base image is drawn first because it is added first.
        base = new Image((Assets.carga.get("base4y5.png", Texture.class)));
        base.setZIndex(0);
        stage.addActor(base);

        placa4 = new Image((Assets.carga.get("placa1_a1.png", Texture.class)));
        placa4.setSize(233, 400);
        placa4.setPosition(110, 355);
        placa4.setZIndex(0);
        stage.addActor(placa4);

        // ficha1 is reused for three base tiles; only the last reference is kept in the field, and
        // the earlier images live on in the stage.
        ficha1 = new Image((Assets.carga.get("fichabase.png", Texture.class)));
        ficha1.setSize(_SIZE_FICHA, _SIZE_FICHA);
        ficha1.setPosition(x3 + 158, y3 + 512);
        ficha1.setZIndex(0);
        stage.addActor(ficha1);

        ficha1 = new Image((Assets.carga.get("fichabase.png", Texture.class)));
        ficha1.setSize(_SIZE_FICHA, _SIZE_FICHA);
        ficha1.setPosition(x2 + 76, y2 + 512);
        ficha1.setZIndex(0);
        stage.addActor(ficha1);

        ficha1 = new Image((Assets.carga.get("fichabase.png", Texture.class)));
        ficha1.setSize(_SIZE_FICHA, _SIZE_FICHA);
        ficha1.setPosition(x1 + 76, y1 + 430);
        ficha1.setZIndex(0);
        stage.addActor(ficha1);

        signo = new Image((Assets.carga.get("signo_b1b.png", Texture.class)));
        signo.setSize(172, 90);
        signo.setPosition(200, 570);
        signo.setZIndex(0);
        stage.addActor(signo);

        linea = new Image((Assets.carga.get("linea_a1.png", Texture.class)));
        linea.setSize(100, 10);
        linea.setPosition(214, 447);
        linea.setZIndex(0);
        stage.addActor(linea);

        placa1 = new Image((Assets.carga.get("placa2_a1.png", Texture.class)));
        placa1.setSize(120,140);
        // 480 minus the width puts the plate's right edge at x = 480, so with width 120 it starts
        // at x = 360; tmal uses the same column.
        placa1.setPosition(480 - placa1.getWidth(),670);
        placa1.setZIndex(0);
        stage.addActor(placa1);

        tmal = new Image((Assets.carga.get("mal_a1.png", Texture.class)));
        tmal.setSize(120, 140);
        tmal.setPosition(480 - tmal.getWidth(), 540);
        tmal.setZIndex(0);
        stage.addActor(tmal);

        placa3 = new Image((Assets.carga.get("placa_a1.png", Texture.class)));
        placa3.setSize(440, 200);
        placa3.setPosition(20, 125);
        placa3.setZIndex(0);
        stage.addActor(placa3);

        // The exit button takes its up and down drawables from the shared Assets.skin_b and sits
        // at the top-left corner.
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();

        skin_b = (Assets.skin_b);
        textButtonStyle.up = skin_b.getDrawable("menu_up");
        textButtonStyle.down = skin_b.getDrawable("menu_down");

        Button bexit = new Button(textButtonStyle);
        bexit.setWidth(80);
        bexit.setHeight(67);

        bexit.setPosition(5, 728);
        bexit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(click);
                game.setScreen(new MenuScreen(game));
            }
        });

        stage.addActor(bexit);

        // Resets the counters and the previous number, then writes 99 into four Bmat1 cells, the
        // same values FLUSH writes.
        pb=0;pm=0;anterior=0;
        Principal.Bmat1.SetValue(0, 0, 99);
        Principal.Bmat1.SetValue(0, 1, 99);
        Principal.Bmat1.SetValue(1, 0, 99);
        Principal.Bmat1.SetValue(1, 1, 99);

        // Slot numbers start at 1, so inicial[0] gets slot 1 at (25,135) and inicial[9] gets slot
        // 10 at (373,222).
        for (int I = 0; I < NUMEROS; I++) {
            inicial[I] = devuelvepos(I + 1);
        }

        // The atlas is wrapped in a Skin so each piece can look up its region by name, p1 to p10.
        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" + Integer.toString(puzzle) + ".pack");
        imagen_puzzle = new Skin(Piezas_4x4);

        // Each piece gets its name, starting position and index 0 to 9, which match its place in
        // inicial.
        pieza1 = new BPieza1(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_PIEZA, 0,game);
        pieza2 = new BPieza1(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_PIEZA, 1,game);
        pieza3 = new BPieza1(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_PIEZA, 2,game);
        pieza4 = new BPieza1(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_PIEZA, 3,game);
        pieza5 = new BPieza1(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_PIEZA, 4,game);
        pieza6 = new BPieza1(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_PIEZA, 5,game);
        pieza7 = new BPieza1(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_PIEZA, 6,game);
        pieza8 = new BPieza1(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_PIEZA, 7,game);
        pieza9 = new BPieza1(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_PIEZA, 8,game);
        pieza10 = new BPieza1(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_PIEZA, 9,game);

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

        // addActor son los objetos dentro de Stage:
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

        an1 = Assets.carga.get("anim1b.png", Texture.class);
        an2 = Assets.carga.get("anim2b.png", Texture.class);
        an3 = Assets.carga.get("anim3b.png", Texture.class);
        an4 = Assets.carga.get("anim4b.png", Texture.class);

        // Four frames at 0.2 s each in ping-pong order, so the success frames run 0,1,2,3,2,1,0
        // and so on.
        animacionbien = new Animation<TextureRegion>(0.2f, new TextureRegion(an1), new TextureRegion(an2),
                new TextureRegion(an3), new TextureRegion(an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        an1m = Assets.carga.get("anim1m.png", Texture.class);
        an2m = Assets.carga.get("anim2m.png", Texture.class);
        an3m = Assets.carga.get("anim3m.png", Texture.class);
        an4m = Assets.carga.get("anim4m.png", Texture.class);

        // The failure frames are mirrored horizontally and loop at 0.3 s per frame.
        TextureRegion trm1 = new TextureRegion(an1m);
        trm1.flip(true,false);
        TextureRegion trm2 = new TextureRegion(an2m);
        trm2.flip(true,false);
        TextureRegion trm3 = new TextureRegion(an3m);
        trm3.flip(true,false);
        TextureRegion trm4 = new TextureRegion(an4m);
        trm4.flip(true,false);

        animacionmal = new Animation<TextureRegion>(0.3f,(trm1), (trm2),(trm3), (trm4));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP);

        // entrastart lets render start the first round once start reaches EMPIEZA; terminafa arms
        // the failure animation.
        entrastart=true;start=0;esperafa=0;
        terminafa = true;
        ok=false;fa=false;
        ListaFichas = new ArrayList<BPieza1>();

        // FUENTES para los labels:
        Color cl1 = new Color(0.847f, 0.055f, 0.184f, 1f);
        Color cl2 = new Color(0f / 255f, 0f / 255f, 0f / 255f, 1f);
        Label.LabelStyle marcadortxt = new Label.LabelStyle(mBitmapFont, cl1);
        Label.LabelStyle pequenito = new Label.LabelStyle(por, cl2);

        snum1="";snum2="";

        // The number labels start empty and get their text from Inicializaygenera; lnum2 is placed
        // to the left of lnum1.
        lnum1 = new Label(snum1, marcadortxt);
        lnum2 = new Label(snum2, marcadortxt);
        lpor  = new Label( "-",pequenito);

        lnum1.setPosition(230,600);
        lnum2.setPosition(125,600);
        lpor.setPosition(190,480);

        stage.addActor(lnum1);
        stage.addActor(lnum2);
        stage.addActor(lpor);

        //creo los dos labels de contar los puntos:
        Color cl3 = new Color(0.329f, 0.322f, 0.318f, 1f);
        Label.LabelStyle marcadores3 = new Label.LabelStyle(marcador, cl3);
        Label.LabelStyle marcadores4 = new Label.LabelStyle(marcadormal, cl3);

        // Score labels; render overwrites their text with pb and pm on every frame.
        marca1b = new Label(Integer.toString(pb),marcadores3);
        marca2m = new Label(Integer.toString(pm),marcadores4);
        marca1b.setPosition(395,690);
        marca2m.setPosition(395,560);

        stage.addActor(marca1b);
        stage.addActor(marca2m);

    }

    /**
     * Creates an extra piece with slot i's name and position; i must be 0 to 9 or inicial[i]
     * throws ArrayIndexOutOfBoundsException. The piece joins ListaFichas so the next RemoveLista
     * takes it off the stage.
     */
    public static void GeneraFicha( int i) {
        String tempN = "p" + Integer.toString(i + 1);
        generic = new BPieza1(TAB4X4, imagen_puzzle, tempN, inicial[i], _SIZE_PIEZA, i,game);
        generic._imagen.setZIndex(5);

        ListaFichas.add(generic);
        stage.addActor(generic._imagen);
    }

    /**
     * For each extra piece, removes its image from the stage and calls its remove, then drops it
     * through the iterator; removing through the iterator avoids a ConcurrentModificationException
     * during the loop. A null list is skipped.
     */
    public static void RemoveLista(){

        if (ListaFichas!=null) {
            LTIterator = ListaFichas.iterator();
            while (LTIterator.hasNext()) {
                BPieza1 elem = LTIterator.next();
                elem._imagen.remove();
                elem.remove();

                if (LTIterator != null) {
                    LTIterator.remove();
                }
            }
        }
    }

    /**
     * Starts a round: resets the clock, clears the extra pieces, rebuilds the base pieces through
     * FLUSH, then draws the numbers. Since num1 starts at 0 and is never 0 afterwards, the first
     * draw is never repeated.
     */
    public static void Inicializaygenera(){
        StateTime=0f;
        fallando=false;
        RemoveLista();
        FLUSH();
        // genero un numero entre 1 y 9 distinto del anterior
        anterior=num1;
        // Math.random() is in [0,1), so the cast gives 1 to 9; the loop draws again until the
        // value differs from anterior.
        num1 = (int) (Math.random() * 9 + 1);
        while(anterior==num1){
            num1 = (int) (Math.random() * 9 + 1);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW" + anterior + " " + num1);
        }
        // num2 is in 1 to num1, so the division and modulo cannot throw. Example: num1 = 7, num2 =
        // 3 gives valormult 2, ope1 6 and resto 1.
        num2 = (int) (Math.random() * (num1 - 1 + 1) + 1);
        valormult = num1/num2;
        ope1=valormult*num2;
        resto = num1%num2;
        snum1 = Integer.toString(num1);
        snum2 = Integer.toString(num2);

        lnum1.setText(snum1);
        lnum2.setText(snum2);

        for (int i = 0; i < 2; i++) {
            System.out.println("MATRIZ_ENM!" + Principal.Bmat1.GetValue(0, i));
        }

    }

    @Override
    public void show() {

    }

    /**
     * Timing is counted in frames, not seconds: at 60 frames per second, 130 frames are about 2.2
     * s.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        start++;
        // A round starts only while entrastart is true, and render sets it to false right after,
        // so later rounds need entrastart set to true again.
        if(start >= EMPIEZA && entrastart) {
            start=0; EMPIEZA=330;
            Inicializaygenera();
            Assets.playSound(flush_fichas);
            entrastart = false;
            ok=false;fa=false;
        }

        // The stage is drawn before the batch, so both animations appear on top of the stage
        // actors.
        HUDCamera.update();
        stage.act(delta);
        stage.draw();

        batch.begin();

        String txtpb = Integer.toString(pb);
        String txtpm = Integer.toString(pm);

        marca1b.setText(txtpb);
        marca2m.setText(txtpm);

        StateTime += delta;

        // The success animation needs both ok and entrastart to be true.
        if (ok) {
            if (entrastart) {
                TextureRegion currentFrame = animacionbien.getKeyFrame(StateTime);
                batch.draw(currentFrame, 0, 325, 240, 231);
            }
        }

        // While the failure animation plays, fallando stays true; after EMPIEZA frames (330 after
        // the first round), terminafa turns false, which stops it, and the incorrecto sound plays.
        if(fa && terminafa ) {
            TextureRegion currentFramemal = animacionmal.getKeyFrame(StateTime);
            batch.draw(currentFramemal, 0, 325, 240, 240);
            esperafa++; fallando=true;
            if(esperafa >= EMPIEZA) {
                esperafa = 0;
                terminafa = false;
                Assets.playSound(incorrecto);
                fallando=false;
            }
        }

        if( (fa) && (!ok) ) {
            boolean terminado = terminafa;
        }

        batch.end();
    }

    /**
     * Refreshes the HUD viewport from the game and only then updates the stage viewport.
     */
    @Override
    public void resize(int width, int height) {
        //-- Aspect Ratio del mundo:
        viewportHUD = game.getViewportHUD();

        // The stage viewport is sized from the width and height passed in, and the camera is
        // centred.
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

    /**
     * After hide, the fonts, the piece skin and the atlas are released, so this instance is not
     * shown again. Both exit paths create a new MenuScreen.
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
        // Releases the stage and the exit-button skin as well as the fonts, piece skin and atlas
        // that hide releases.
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

    public class indice_4 {
        int x1, y1;

    }

    /**
     * Maps slot 1 to 10 to a corner in two rows of five: x runs 25, 112, 199, 286, 373 (a step of
     * 87, which leaves 5 px between 82-px pieces), with y = 135 for slots 1 to 5 and y = 222 for
     * slots 6 to 10. Example: 7 gives (112,222). Any other value returns (0,0).
     */
    public Vector2 devuelvepos(int us) {

        Vector2 punto = new Vector2();

        switch (us) {
            case 1:
                punto.x = 25;
                punto.y = 135;
                break;
            case 2:
                punto.x = 112;
                punto.y = 135;
                break;
            case 3:
                punto.x = 199;
                punto.y = 135;
                break;
            case 4:
                punto.x = 286;
                punto.y = 135;
                break;
            case 5:
                punto.x = 373;
                punto.y = 135;
                break;
            case 6:
                punto.x = 25;
                punto.y = 222;
                break;
            case 7:
                punto.x = 112;
                punto.y = 222;
                break;
            case 8:
                punto.x = 199;
                punto.y = 222;
                break;
            case 9:
                punto.x = 286;
                punto.y = 222;
                break;
            case 10:
                punto.x = 373;
                punto.y = 222;
                break;
        }
        return punto;
    }

    /**
     * Clears the extra pieces, rebuilds the ten base pieces and writes 99 into the four Bmat1
     * cells again; Inicializaygenera has already emptied the list before calling it.
     */
    public static void FLUSH() {

        RemoveLista();
        Genera_Piezas();

        Principal.Bmat1.SetValue(0, 0, 99);
        Principal.Bmat1.SetValue(0, 1, 99);
        Principal.Bmat1.SetValue(1, 0, 99);
        Principal.Bmat1.SetValue(1, 1, 99);

    }

    /**
     * Takes every old piece and its image off the stage and builds fresh ones at their starting
     * slots; the pieza fields must already exist, so the constructor has to run first. The new
     * images are appended to the stage, so they are drawn above actors added earlier, including
     * the labels.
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

        pieza1 = new BPieza1(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_PIEZA, 0,game);
        pieza2 = new BPieza1(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_PIEZA, 1,game);
        pieza3 = new BPieza1(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_PIEZA, 2,game);
        pieza4 = new BPieza1(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_PIEZA, 3,game);
        pieza5 = new BPieza1(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_PIEZA, 4,game);
        pieza6 = new BPieza1(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_PIEZA, 5,game);
        pieza7 = new BPieza1(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_PIEZA, 6,game);
        pieza8 = new BPieza1(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_PIEZA, 7,game);
        pieza9 = new BPieza1(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_PIEZA, 8,game);
        pieza10 = new BPieza1(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_PIEZA, 9,game);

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
