/*
 * Runs a long-division drill screen: a random three-digit dividend and a one-digit divisor are
 * shown, and the work rows of the written division are laid out as a grid of target slots for ten
 * number pieces. The constructor builds fonts, board images, 21 hidden slots, the ten pieces and
 * the feedback animations, all on one Stage that also takes input. render counts frames and, once
 * start reaches EMPIEZA while entrastart is set, calls Inicializaygenera. That method clears extra
 * pieces through FLUSH, picks new numbers, and fills valores, activate and puntos before revealing
 * the slots in use. Most state is static, so GeneraFicha, RemoveLista, FLUSH and the footprint
 * methods act on the stage and pieces of the most recently built instance.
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
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class BM3 implements Screen{

	//************************************************
	//****************** DEFINICION *****************+
	//************************************************
	static final int TAB4X4 =4;
    /**
     * Ten base pieces, one for each home position in inicial; Genera_Piezas replaces all ten with
     * fresh instances at every new round.
     */
    static  public BPieza3 pieza1,pieza2,pieza3,pieza4,pieza5,pieza6,pieza7,pieza8,pieza9,pieza10 ;
    /**
     * Side of each slot image in ficha1, matching the 55-pixel spacing between slot columns
     * derived from SIZE.
     */
    final int _SIZE_FICHA=55;
    static final int _SIZE_PIEZA=55;
    final int NUM_PIEZAS=16;
    static final int NUMEROS=10;
    final float _POSY=90.f;
    public static  Skin imagen_puzzle;
	private SpriteBatch batch; 	
	protected OrthographicCamera HUDCamera;
	public int SIZE=_SIZE_PIEZA;
	
    public static int sol; 
    public static Label  lnum1,lnum2;
	/**
	 * Round outcome flags read by render: ok together with entrastart shows the success animation,
	 * and fa together with terminafa plays the failure one; terminafa is cleared once that
	 * animation has run for EMPIEZA frames.
	 */
	public static boolean fa,ok,terminafa;
	public static  int anterior;
	public static BPieza3 generic;
	/**
	 * Slot coordinates assigned in the constructor: three columns at x = 180, 235 and 290 and
	 * seven rows, with slot n going to ficha1[n-1].
	 */
	int slotX1,slotX2,slotX3,slotX4,slotX5,slotX6;
	int slotX7,slotX8,slotX9,slotX10,slotX11,slotX12,slotX13,slotX14,slotX15,slotX16,slotX17,slotX18,slotX19,slotX20;
	int slotX21;
	int slotY1,slotY2,slotY3,slotY4,slotY5,slotY6,slotY7,slotY8,slotY9,slotY10,slotY11,slotY12,slotY13,slotY14,slotY15;
	int slotY16,slotY17,slotY18,slotY19,slotY20,slotY21;;
	/**
	 * Home position of each of the ten pieces, filled from devuelvepos(1..10); index k belongs to
	 * piece "p"+(k+1).
	 */
	public static Vector2 []inicial = new Vector2[NUMEROS];
	/**
	 * Twenty-one slot images forming a 7-row by 3-column grid; slot 3*row+col sits in grid row
	 * row, counted upward from the remainder row 0 to the quotient row 6.
	 */
	public static Image [] ficha1 = new Image[21];
	/**
	 * Counters shown by marca1b and marca2m; render copies them into those labels every frame.
	 */
	static int pb,pm;
	public static Label marca1b,marca2m;
	private  BitmapFont mBitmapFont,por,marcadormal, vertabla;
	private  BitmapFont marcador;
    static Iterator<BPieza3> LTIterator;
    //Lista De Fichas
    static ArrayList<BPieza3> ListaFichas;
    private static float mf=0.5f;
	Sound click,flush_fichas,incorrecto;
	private static Stage stage;
	private Rectangle viewportHUD;
	Image base,placa,placa4,signo,linea,linea1,linea2,placa1,tmal,placa3;
	public static Game game;
	private Skin skin_b;
	  
	 TextureAtlas Piezas_4x4;
	 
	 Texture An1, An2,An3,An4;
	 Animation<TextureRegion>animacionbien;
	 
	 Texture An1M, An2M,An3M,An4M;
	 Animation<TextureRegion>animacionmal;
	 
	 Texture G1,G2,G3,G4;
	 Animation<TextureRegion>good;
		
	 public int esperafa;
	 Image soundEnabled,s_disa;

	
	//************************************************
	//******************** VAR DIV2******************
	//************************************************
    public int o1c1,o1c2,o1c3,o2c1,o2c2,o2c3,o3c1,o3c2,o3c3,o4c1,o4c2,o4c3,o5c1,o5c2,o5c3;
    /**
     * start counts rendered frames since the last round began, and a new round starts when it
     * reaches EMPIEZA. EMPIEZA is 130 at class load and 330 after the first round; being static,
     * it keeps 330 for any later instance in the same run.
     */
    static int start,EMPIEZA=130,coc1,coc2,coc3,num1,num2,valormult;
    static int n21,n22,n31,n32,o1,o2;
    public int oper,resto;
     static boolean entrastart,versuma;
     /**
      * Digits of the quotient, most significant first, as returned by convertirArray.
      */
     static int[] cociente,vnn,ope1;
     public int r1,r2,r3,c1,c2,c3,c4,c5;
      
    /**
     * Per-round 7x3 grids in the same row order as ficha1: activate marks the cells that expect a
     * digit, and valores holds that digit, with 99 meaning an empty cell.
     */
    static boolean[][] activate;
    static int[][] valores;
	static String snum1;
	static String snum2;
	/**
	 * One flag per ficha1 slot, set for every slot that must receive a piece in the current round.
	 */
	static boolean[] puntos;
	/**
	 * Set by Inicializaygenera for each work row in use; filac1 to filac6 enable grid rows 5 down
	 * to 0, which hold o1 to o5 and then r.
	 */
	static boolean filac1,filac2,filac3,filac4,filac5,filac6;
	Label lpor;
	static Label lpor1,lpor2;
	static boolean fallando;
	/**
	 * Elapsed time fed to the animations; it is reset to 0 at each new round so they start from
	 * their first frame.
	 */
	static float  StateTime;
	Label digitLabel1,digitLabel2,digitLabel3;
	static int tipodesp;
	public static int tipo;
	
	/**
	 * Number of coloured footprints to show; Ver_huella needs it at most 10, the length of
	 * huella_u. render rolls it over to 0 at 10 and adds one to maxhuellas.
	 */
	static int cuentaM2;
	
	int offsetX = 50, offsetY = -20;
	Image sourceImage;
	/**
	 * Grey footprints, left visible, under a coloured set drawn at the same positions and revealed
	 * one by one through Ver_huella.
	 */
	Image [] huella_d = new Image[10]; 
	static Image [] huella_u = new Image[10];
	/**
	 * Count of completed rows of ten footprints, shown in mhc.
	 */
	int maxhuellas;
	Image mc;
	Label mhc;
		
	Texture MenuTexture; 
	Image hueso;

	public class indice_4
	{
		int x1,y1;
	}	

	  /**
	   * Builds the whole screen once; i picks the atlas puzzle4x4_i.pack, whose regions p1 to p10
	   * skin the pieces. The first round is not generated here but by render after EMPIEZA frames,
	   * because entrastart starts true and start starts at 0.
	   */
	  public BM3(Game g, int i)
		{
		    game = g;
			batch = game.getSpritebatch();
			HUDCamera = game.getHUDCamera(); 
			SIZE=_SIZE_PIEZA;
			// Columns start at x=180 and step by SIZE (55), giving 180, 235 and 290 in every row.
			slotX1=180;slotX2=slotX1+SIZE;slotX3=slotX2+SIZE;
			slotX4=180;slotX5=slotX4+SIZE;slotX6=slotX5+SIZE;
			slotX7=180;slotX8=slotX7+SIZE;slotX9=slotX8+SIZE;
			slotX10=180;slotX11=slotX10+SIZE;slotX12=slotX11+SIZE;
			slotX13=180;slotX14=slotX13+SIZE;slotX15=slotX14+SIZE;
			slotX16=180;slotX17=slotX16+SIZE;slotX18=slotX17+SIZE;
			slotX19=180;slotX20=slotX19+SIZE;slotX21=slotX20+SIZE;	
			// Rows 0 to 5 are 60 pixels apart, from y=270 up to y=570; the quotient row 6 sits
			// higher, at y=700, near the dividend labels at y=660.
			slotY1=270;slotY2=270;slotY3=270;
			slotY4=330;slotY5=330;slotY6=330;
			slotY7=390;slotY8=390;slotY9=390;
			slotY10=450;slotY11=450;slotY12=450;
			slotY13=510;slotY14=510;slotY15=510;
			
			slotY16=570;slotY17=570;slotY18=570;
			slotY19=700;slotY20=700;slotY21=700;
			  
	    
			  FreeTypeFontGenerator generator;
		      FreeTypeFontGenerator.FreeTypeFontParameter parameter ;
		      // Two font families are rasterised at fixed sizes: 60 and 50 from Archivo.ttf for
		      // the digits and minus signs, and 40, 40 and 25 from Qarmic.ttf for the scores and
		      // the footprint counter.
		      generator= new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
		      parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		      parameter.size=60;
		      mBitmapFont=generator.generateFont(parameter);
		      // Linear filtering keeps the glyphs smooth when the FitViewport scales the stage.
		      mBitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		      mBitmapFont.setColor(0.4f, 0.2f, 0.0f, 1.f);
		     
		      parameter.size=50;
		      por=generator.generateFont(parameter);
		      por.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		      por.setColor(0.4f, 0.2f, 0.0f, 1.f);
		  
		      
		      FreeTypeFontGenerator generator1;
		      FreeTypeFontGenerator.FreeTypeFontParameter parameter1 ;
		      generator1= new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
		      parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		      parameter1.size=40;
		      marcador=generator1.generateFont(parameter1);
		      marcador.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		      marcador.setColor(0.9f, 0.9f, 0.9f, 1.f);
		      
		      parameter1.size=40;
		      marcadormal=generator1.generateFont(parameter1);
		      marcadormal.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		      marcadormal.setColor(0.9f, 0.9f, 0.9f, 1.f);		      
			  
		      parameter1.size=25;
		      vertabla=generator1.generateFont(parameter1);
		      vertabla.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		      vertabla.setColor(0.9f, 0.9f, 0.9f, 1.f);
		      // Generators are freed once all fonts are built; the BitmapFonts keep their own
		      // textures, which are released in hide and dispose.
		      generator.dispose();
		      generator1.dispose();
		      
		
		      
		      click = Assets.carga.get("click.mp3",Sound.class); 
		      flush_fichas= Assets.carga.get("flush.mp3",Sound.class); 
		      incorrecto=Assets.carga.get("incorrecto.mp3",Sound.class);
		      // BACK is caught through setCatchBackKey below; pressing it plays the click sound
		      // and queues an action that switches to MenuScreen during the next stage.act.
		      stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT()))
		      	{
		      		@Override
		      		public boolean keyDown(int keyCode)
		      		{
		      			if (keyCode == Keys.BACK)
		      			{
		      				Assets.playSound(click);
		      				stage.addAction(Actions.sequence( Actions.run(new Runnable() {
		      				@Override
		      				public void run () { 
		      					game.setScreen(new MenuScreen(game));}
		      				})));
		      			}return super.keyDown(keyCode);
		      			}
		      	};
		      viewportHUD = game.getViewportGAME();
		      // The stage becomes the input processor, so both the menu button and the BACK
		      // handler above receive their events through it.
		      Gdx.input.setInputProcessor(stage);
		      Gdx.input.setCatchBackKey(true);
		      base= new Image (Assets.carga.get("base4y5.png",Texture.class));
		      base.setZIndex(0);
		      stage.addActor(base);
		      
		      placa4 =  new Image(Assets.carga.get("placa1_a1.png",Texture.class)); 
		      placa4.setSize(285, 500); 
		      placa4.setPosition(80,265); 
		      placa4.setZIndex(0); 
		      stage.addActor(placa4);
		      
		      // Creates all 21 slot images hidden; Inicializaygenera later shows only those the
		      // current division uses.
		      for(int k=0;k<NUM_PIEZAS+5;k++)
			   {
				   ficha1[k]=new Image(Assets.carga.get("fichabase.png",Texture.class));
				   ficha1[k].setSize(_SIZE_FICHA,_SIZE_FICHA);
				   ficha1[k].setZIndex(0);
				   ficha1[k].setVisible(false);
				   stage.addActor(ficha1[k]);
			   }
			   // Each ficha1[n-1] takes slot n, so index = 3*row + col; for example, ficha1[20] is
			   // at (290, 700), the rightmost quotient cell, and ficha1[0] is at (180, 270).
			   ficha1[20].setPosition(slotX21, slotY21);  	    	    
			   ficha1[19].setPosition(slotX20, slotY20);  	    	    
			   ficha1[18].setPosition(slotX19, slotY19);  	    	    
			   
			   ficha1[17].setPosition(slotX18, slotY18);  	    	    
			   ficha1[16].setPosition(slotX17, slotY17);  	    	    
			   ficha1[15].setPosition(slotX16, slotY16);
			   
			   ficha1[14].setPosition(slotX15, slotY15);  	    	    
			   ficha1[13].setPosition(slotX14, slotY14);  	    	    
			   ficha1[12].setPosition(slotX13, slotY13);
			   
			   ficha1[11].setPosition(slotX12, slotY12);  	    	    
			   ficha1[10].setPosition(slotX11, slotY11);  	    	    
			   ficha1[9].setPosition(slotX10, slotY10);
			   
			   ficha1[8].setPosition(slotX9, slotY9);  	    	    
			   ficha1[7].setPosition(slotX8, slotY8);  	    	    
			   ficha1[6].setPosition(slotX7, slotY7);  	    	    
			   
			   ficha1[5].setPosition(slotX6, slotY6);  	    	    
			   ficha1[4].setPosition(slotX5, slotY5);  	    	    
			   ficha1[3].setPosition(slotX4, slotY4);  	  
			   
			   ficha1[2].setPosition(slotX3, slotY3);  	    	    
			   ficha1[1].setPosition(slotX2, slotY2);  	    	    
			   ficha1[0].setPosition(slotX1, slotY1);  	 
			   
			   signo =  new Image(Assets.carga.get("signo_a3b.png",Texture.class)); 
			   signo.setSize(190, 95); 
			   signo.setPosition(150, 630); 
			   signo.setZIndex(0); 
			   stage.addActor(signo);
			   
			   linea =  new Image(Assets.carga.get("linea_a1.png",Texture.class)); 
			   linea.setSize(110, 5); 
			   linea.setPosition(180, 565); 
			   linea.setZIndex(0); 
			   stage.addActor(linea);
			   
			   linea1 =  new Image(Assets.carga.get("linea_a1.png",Texture.class)); 
			   linea1.setSize(110, 5); 
			   linea1.setPosition(235, 445); 
			   linea1.setZIndex(0); 
			   // The second and third subtraction lines start hidden; they are shown together with
			   // lpor1 and lpor2 only when their rows are in use.
			   linea1.setVisible(false);
			   stage.addActor(linea1);
			   
			   
			   linea2 =  new Image(Assets.carga.get("linea_a1.png",Texture.class)); 
			   linea2.setSize(110, 5); 
			   linea2.setPosition(235, 325); 
			   linea2.setZIndex(0); 
			   linea2.setVisible(false);
			   stage.addActor(linea2);

				placa1 =  new Image(Assets.carga.get("placa2_a1.png",Texture.class)); 
				placa1.setSize(100, 117);
				// The score plates are right-aligned against x=480 by subtracting their width.
				placa1.setPosition(480-placa1.getWidth(),670); 
				placa1.setZIndex(0); 
				stage.addActor(placa1);
				
				
				 tmal =  new Image(Assets.carga.get("mal_a1.png",Texture.class)); 
				 tmal.setSize(100, 117);
				 tmal.setPosition(480-tmal.getWidth(),560); 
				 tmal.setZIndex(0); 
			   stage.addActor(tmal);
			   
			   placa3 =   new Image(Assets.carga.get("placa_a1.png",Texture.class));
			   placa3.setSize(400, 135);
			   placa3.setPosition(40,125); 
			   placa3.setZIndex(0); 
			   stage.addActor(placa3);
			   TextButtonStyle textButtonStyle = new TextButtonStyle();
			   skin_b = Assets.skin_b;
			   textButtonStyle.up = skin_b.getDrawable("menu_up");;
			   textButtonStyle.down = skin_b.getDrawable("menu_down");;
			   
			   final  com.badlogic.gdx.scenes.scene2d.ui.Button menuButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(textButtonStyle);
			   menuButton.setWidth(80);
			   menuButton.setHeight(67);
			   menuButton.setPosition(5,728);
			   menuButton.addListener(new ClickListener()
			   	{
			         @Override
			         public void clicked(InputEvent event, float x, float y) 
			         {
			        	 
			        	 Assets.playSound(click);
				         game.setScreen (new MenuScreen(game));
			         }
			   	});
		 			   
			stage.addActor(menuButton);
			   
		   		// Scores and the previous dividend are reset for this screen; because they are
		   		// static, they would otherwise carry over from an earlier instance.
		   		pb=0;
		   		pm=0;
		   		anterior=0;
		   	// Every cell of Principal.Bmat3 in the 7x3 range is set to 99, the same empty marker
		   	// used in valores.
		   	for(int indice1=0;indice1<7;indice1++)
			 {
			   for(int indice2=0;indice2<TAB4X4-1;indice2++)
			  {  
		    		Principal.Bmat3.SetValue(indice1,indice2, 99);	
		       }
		     }
		   // The home positions must exist before the pieces are built, since each piece takes
		   // inicial[k] as a constructor argument.
		   for(int k=0;k<NUMEROS;k++)
		   {
			   inicial[k]= devuelvepos(k+1);
		   }
		   
		   // The atlas name depends on i, so each value of i selects a different set of piece
		   // images.
		   Piezas_4x4= Assets.loadTextureAtlas("puzzle4x4_"+Integer.toString(i)+".pack");
		   imagen_puzzle=new Skin(Piezas_4x4);
			pieza1= new BPieza3(TAB4X4, imagen_puzzle, "p1",inicial[0] ,SIZE,0, game);
			pieza2= new BPieza3(TAB4X4, imagen_puzzle, "p2",inicial[1],SIZE,1, game);
            pieza3= new BPieza3(TAB4X4, imagen_puzzle, "p3",inicial[2] ,SIZE,2, game);
            pieza4= new BPieza3(TAB4X4, imagen_puzzle, "p4",inicial[3],SIZE,3, game);
            pieza5= new BPieza3(TAB4X4, imagen_puzzle, "p5",inicial[4] ,SIZE,4, game);
			pieza6= new BPieza3(TAB4X4, imagen_puzzle, "p6",inicial[5],SIZE,5, game);
			pieza7= new BPieza3(TAB4X4, imagen_puzzle, "p7",inicial[6],SIZE,6, game);
            pieza8= new BPieza3(TAB4X4, imagen_puzzle, "p8",inicial[7] ,SIZE,7, game);
            pieza9= new BPieza3(TAB4X4, imagen_puzzle, "p9",inicial[8],SIZE,8, game);
            pieza10= new BPieza3(TAB4X4, imagen_puzzle, "p10",inicial[9] ,SIZE,9, game);
           	   
            // Drawing order follows addActor order, so the pieces, added after the board and slot
            // images, draw above them.
            pieza1._imagen.setZIndex(5);pieza2._imagen.setZIndex(5);pieza3._imagen.setZIndex(5);
            pieza4._imagen.setZIndex(5);pieza5._imagen.setZIndex(5);pieza6._imagen.setZIndex(5);
            pieza7._imagen.setZIndex(5);pieza8._imagen.setZIndex(5);pieza9._imagen.setZIndex(5);
            pieza10._imagen.setZIndex(5);
            stage.addActor(pieza1._imagen);stage.addActor(pieza2._imagen);stage.addActor(pieza3._imagen);stage.addActor(pieza4._imagen);stage.addActor(pieza5._imagen);
            stage.addActor(pieza6._imagen);stage.addActor(pieza7._imagen);stage.addActor(pieza8._imagen);stage.addActor(pieza9._imagen);stage.addActor(pieza10._imagen);
           

    		   An1=Assets.carga.get("anim1b.png",Texture.class);   
    		   An2=Assets.carga.get("anim2b.png",Texture.class);
    		   An3=Assets.carga.get("anim3b.png",Texture.class);
    		   An4=Assets.carga.get("anim4b.png",Texture.class);
    		   
    		   // Success animation: four frames of 0.2 s each, played forward and back, with the
    		   // frame chosen from StateTime in render.
    		   animacionbien = new Animation<TextureRegion>(0.2f, new TextureRegion(An1), new TextureRegion(An2), new TextureRegion(An3),new TextureRegion(An4));
    		   animacionbien.setPlayMode(PlayMode.LOOP_PINGPONG);
    		   
    		   An1M=Assets.carga.get("anim1m.png",Texture.class);   
    		   An2M=Assets.carga.get("anim2m.png",Texture.class);
    		   An3M=Assets.carga.get("anim3m.png",Texture.class);
    		   An4M=Assets.carga.get("anim4m.png",Texture.class);
    		   TextureRegion x1m, x2m, x3m,x4m;
    		   
    		   x1m= new TextureRegion(An1M);x2m= new TextureRegion(An2M);x3m= new TextureRegion(An3M);x4m= new TextureRegion(An4M);
    		   // The failure frames are mirrored horizontally before they are built into a looping
    		   // 0.3 s animation.
    		   x1m.flip(true, false);x2m.flip(true, false);x3m.flip(true, false);x4m.flip(true, false);
    		   animacionmal = new Animation<TextureRegion>(0.3f, x1m, x2m,x3m,x4m);
    		   animacionmal.setPlayMode(PlayMode.LOOP);
    		   
    		   G1=Assets.carga.get("good1.png",Texture.class);   
    		   G2=Assets.carga.get("good2.png",Texture.class);
    		   G3=Assets.carga.get("good3.png",Texture.class);
    		   G4=Assets.carga.get("good4.png",Texture.class); 
    		   good= new Animation<TextureRegion>(0.3f, new TextureRegion(G1),new TextureRegion(G2),new TextureRegion(G3), new TextureRegion(G4));
    		   good.setPlayMode(PlayMode.LOOP);
    		   
    		   // Setting entrastart true with start at 0 makes render generate the first round
    		   // after EMPIEZA frames.
    		   entrastart=true;
    		   start=0;
    		   esperafa=0;
    		   terminafa=true;
    		   ok=false;fa=false; 
        
    		   // Holds the extra pieces made by GeneraFicha; RemoveLista empties it at every new
    		   // round.
    		   ListaFichas = new ArrayList<BPieza3>();
    		   
    		   Color C = new Color(0.847f, 0.055f, 0.184f, 1);
    		   Color C1 = new Color(0.000f, 0.000f, 0.000f,1);

    		   LabelStyle Lab = new LabelStyle(mBitmapFont, C);
    		   LabelStyle Labpor = new LabelStyle(por, C1);

    		   snum1="";
    		   snum2="";
    		   // lnum2 shows the divisor on the left; the dividend is shown digit by digit through
    		   // digitLabel1 to digitLabel3 at x=180, 240 and 300.
    		   lnum1 = new Label(snum1, Lab);lnum2 = new Label(snum2, Lab);
    		   // Minus-sign labels beside product rows 5, 3 and 1; lpor1 and lpor2 start hidden,
    		   // like linea1 and linea2.
    		   lpor=new Label("-", Labpor);lpor1 = new Label("-", Labpor);lpor2 = new Label("-", Labpor);
    		   lpor1.setVisible(false);lpor2.setVisible(false);
    		   lnum1.setPosition(180, 660);lnum2.setPosition(90, 660);
    		   lpor.setPosition(150,575);lpor1.setPosition(150,480);lpor2.setPosition(150,360);
 
    		   stage.addActor(lnum2);
    		   stage.addActor(lpor);stage.addActor(lpor1);stage.addActor(lpor2);

    		   Color C2 = new Color(0.329f,0.322f,0.318f,1);
    		   LabelStyle Labmar = new LabelStyle(marcador, C2); 
    		   LabelStyle Labmal = new LabelStyle(marcadormal, C2);
    		   marca1b= new Label(Integer.toString(pb), Labmar);
    		   marca2m= new Label(Integer.toString(pm), Labmal);
    		   marca1b.setPosition(405, 685);
    		   marca2m.setPosition(405, 573);

    		   stage.addActor(marca1b);
    		   stage.addActor(marca2m);

    		   digitLabel1 = new Label("", Lab);
    		   digitLabel2 = new Label("", Lab);
    		   digitLabel3 = new Label("", Lab);

    		   // Establecer posiciones en pantalla
    		   digitLabel1.setPosition(180, 660);
    		   digitLabel2.setPosition(240, 660);
    		   digitLabel3.setPosition(300, 660);

    		   // Agregar los actores al stage
    		   stage.addActor(digitLabel1);
    		   stage.addActor(digitLabel2);
    		   stage.addActor(digitLabel3);                       
    		   cuentaM2=0;maxhuellas=0;
    		   // Footprints are laid out from x=18 in steps of 45 at y=88, so footprint k sits at
    		   // x = 18 + 45k and the last one at 423.
    		   int gh=18;
    		   for(int k=0;k<10;k++)
    		   {
    			   String nombre= "hu"+Integer.toString(k+1)+".png";
    			   huella_d[k]  =new Image(Assets.carga.get(nombre,Texture.class));
    			   huella_d[k].setPosition(gh, 88);gh=gh+45;
    			   huella_d[k].setSize(35, 31);
    			   stage.addActor(huella_d[k]);
    		   }
    		     
    		     // The coloured set reuses the same positions, so each one covers its grey twin
    		     // when shown.
    		     gh=18;
    		   for(int k=0;k<10;k++)
    		   {
    			   String nombre= "j"+Integer.toString(k+1)+".png";
    			   huella_u[k]  =new Image(Assets.carga.get(nombre,Texture.class));
    			   huella_u[k].setPosition(gh, 88);gh=gh+45;
    			   huella_u[k].setSize(35, 31);
    			   huella_u[k].setVisible(false);
    			   stage.addActor(huella_u[k]);
    		   }
    		   
    		   mc=  new Image(Assets.carga.get("marcador_huella.png",Texture.class));
    		   mc.setSize(85,76);
    		   mc.setPosition(480-mc.getWidth()-10,470); 
    		   stage.addActor(mc); 
    		   Color C3 = new Color(1.000f, 1.000f, 1.000f,1);
    		   LabelStyle Labver = new LabelStyle(vertabla, C3); 
    		   mhc= new Label("", Labver);
    		   // The counter text is offset inside the marker image and starts at 0, since
    		   // maxhuellas was just reset.
    		   mhc.setPosition(mc.getX()+32,mc.getY()+30);
    		   mhc.setText(Integer.toString(maxhuellas));
    		   stage.addActor(mhc);
		   }    
				   
					/**
					 * Adds a fresh copy of piece tipo at its home position and tracks it in
					 * ListaFichas so RemoveLista can take it off the stage later. tipo must be 0
					 * to 9 to index inicial, and an instance must have been constructed so that
					 * stage, imagen_puzzle and ListaFichas exist.
					 */
					public static void GeneraFicha(int tipo)
						{
					    
					    	String nombre= "p"+Integer.toString(tipo+1);
					    	generic= new BPieza3(TAB4X4, imagen_puzzle, nombre,inicial[tipo] ,_SIZE_PIEZA,tipo, game);
					    	generic._imagen.setZIndex(5);
					    	ListaFichas.add(generic);
					    	stage.addActor(generic._imagen);
					    }
			
					/**
					 * Takes every extra piece off the stage, calling remove on both its image and
					 * the piece, and drops it from ListaFichas through the iterator so the list
					 * ends empty; it does nothing while the list has not been created.
					 */
					public static void RemoveLista()
						{ 
			
					        if(ListaFichas!=null)
					        {
					            LTIterator = ListaFichas.iterator(); 
					            while (LTIterator.hasNext()) 
					            {
					            	BPieza3 pieza= LTIterator.next();
					            	pieza._imagen.remove();
					                pieza.remove();
					                if(LTIterator!=null)
					                    LTIterator.remove(); 
					            }
					        }
					 }
					
					/**
					 * Starts a new round: it clears extra pieces, resets the ten base pieces,
					 * picks the numbers and works out the written long division, putting each
					 * digit of every work row into valores by column. Rows the division does not
					 * need, and cells left at 99, are hidden and switched off in activate and
					 * puntos.
					 */
					public void Inicializaygenera()
					{    
 
						StateTime=0;
						
						fallando=false;
						RemoveLista();
						FLUSH();
						// The new dividend is redrawn until it differs from the previous one, so
						// two consecutive rounds never share a dividend.
						anterior=num1;
						// Math.random()*900+100 truncates to 100..999, always three digits, which
						// the code relies on when it reads ddn[0..2].
						num1=(int) (Math.random() *900 + 100);
						while(anterior==num1)
						{
							num1=(int) (Math.random() *900 + 100);
							System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW"+anterior+" "+num1);
						}
					    // The divisor is 1..9; with a dividend of at least 100, the quotient is at
					    // least 100/9 = 11, so it has two or three digits.
					    num2=(int) (Math.random() *9 + 1);
						
						System.out.println("NUM1:"+num1);
						System.out.println("NUM2:"+num2);
						
						valormult=num1/num2;
						cociente=convertirArray(valormult);
						// coc1 and coc2 always exist by the bound above; coc3 is filled only for a
						// three-digit quotient and is otherwise set to 99.
						coc1=cociente[0];coc2=cociente[1];
						
						// There is one flag per slot of the 7x3 grid (21 = NUM_PIEZAS+5), matching
						// ficha1.
						puntos=new boolean[NUM_PIEZAS+5];
			
					//INICIAMOS TRUERS
						for(int e=0;e<NUM_PIEZAS+5;e++)
							puntos[e]=false;
										
						// Quotient slots 18 and 19 are marked first and slot 20 only for a
						// three-digit quotient; the checks near the end of the method may shift
						// them.
						puntos[18]=true;puntos[19]=true;
						if(cociente.length==3)
						{
							coc3=cociente[2];puntos[20]=true;
						}
						else
							coc3=99;	
					
						//*********************************************************************
						snum1=Integer.toString(num1);
						snum2=Integer.toString(num2);
						
						lnum1.setText(snum1); lnum2.setText(snum2); 
						// Dividend digits dd1..dd3, together with the divisor and quotient digits
						// dv1..dv4, are the inputs to the step-by-step division below.
						int[] ddn=convertirArray(num1);
				
						int dd1=ddn[0];
						int dd2=ddn[1];
						int dd3=ddn[2];
						
						int dv1=num2;
						int dv2=coc1;
						int dv3=coc2;
						int dv4=coc3;
						
						digitLabel1.setText(Integer.toString(dd1));
						digitLabel2.setText(Integer.toString(dd2));
						digitLabel3.setText(Integer.toString(dd3));
						
						// Every work-row cell starts at 99 (empty); only the branches below write
						// real digits.
						o1c1=99;o1c2=99;o1c3=99;
						o2c1=99;o2c2=99;o2c3=99;
						o3c1=99;o3c2=99;o3c3=99;
						
						o4c1=99;o4c2=99;o4c3=99;
						o5c1=99;o5c2=99;o5c3=99;
						r1=99;r2=99;r3=99;
					
						filac1=false;
						filac2=false;
						filac3=false;
						filac4=false;
						filac5=false;
						filac6=false;
						
						lpor1.setVisible(false);
						lpor2.setVisible(false);
						linea1.setVisible(false);
						linea2.setVisible(false);

						activate = new boolean[7][TAB4X4-1];		
						for(int a=0;a<7;a++)
							for(int b=0;b<TAB4X4-1;b++)
								activate[a][b]=false;
								
						valores = new int[7][TAB4X4-1];
						for(int a=0;a<7;a++)
							for(int b=0;b<TAB4X4-1;b++)
								valores[a][b]=99;
						
						// When the first digit is at least the divisor, the quotient has three
						// digits and the first product sits under dd1. For example, with 845 / 4 =
						// 211: c1 = 2*4 = 8, oper = 0, and c2 = "0"+"4" = 4.
						if(dd1/dv1>0)
						{	
							c1=dv2*dv1;
							filac1=true;
							o1c1=c1;o1c2=99;o1c3=99;
							oper=dd1-c1;
							// dd2 is brought down by string concatenation; when oper is 0, the
							// text "0"+dd2 parses to dd2 alone.
							c2=Integer.parseInt(Integer.toString(oper)+Integer.toString(dd2));
							filac2=true;
							o2c1=oper;o2c2=dd2;o2c3=99;
							// If the divisor fits at least once, the second quotient digit times
							// the divisor goes into row 3 and its difference into row 2 with dd3
							// appended; for 845 / 4 this gives c3 = 4, oper = 0, and row 2 showing
							// 0 and 5.
							if(c2/dv1>0)
							{
								
								c3=dv3*dv1;
								int []dper4=convertirArray(c3);
								filac3=true;
								if(dper4.length==2)
								{
									o3c1=dper4[0];o3c2=dper4[1];o3c3=99;
								}
								else
								{
									o3c1=99;o3c2=dper4[0];o3c3=99;
								}
								oper=c2-c3;
								c4=Integer.parseInt(Integer.toString(oper));
								int []dper5=convertirArray(c4);
								filac4=true;
								System.out.println("OPER:"+oper+"LON"+dper5.length);

								if(dper5.length==1)
								{
									System.out.println("AAAAA"+dper5[0]);
									o4c1=99;o4c2=dper5[0];o4c3=dd3;
								}
								else
								{
									System.out.println("BBBBB");
									o4c1=dper5[0];o4c2=dper5[1];o4c3=dd3;
								}
								
								
								// Recomputes c4 with dd3 brought down (for example, 0 and 5 give
								// 5) to test the third step.
								c4=Integer.parseInt(Integer.toString(oper)+Integer.toString(dd3));

								// Third step: the product of coc3 and the divisor goes into row 1
								// and the remainder into row 0; for 845 / 4, c5 = 4 and resto = 1.
								if(c4/dv1>0)
								{
									c5=dv4*dv1;
									int []dper6=convertirArray(c5);
									filac5=true;
									if(dper6.length==2)
									{
										o5c1=99;o5c2=dper6[0];o5c3=dper6[1];
									}
									else
									{
										o5c1=99;o5c2=99;o5c3=dper6[0];
									}
									oper=c4-c5;
									resto=oper;
									int []dper7=convertirArray(resto);
									filac6=true;

									if(dper7.length==2)
									{
										r1=99;
										r2=dper7[0];
										r3=dper7[1];
									}else
									{
										r1=99;
										r2=99;
										r3=dper7[0];
										
									}
								} 
								else
								{
									// Here the brought-down value is smaller than the divisor, so
									// row 2 holds it as the remainder, right-aligned from its
									// string digits.
									filac4=true;
									String ss=Integer.toString(oper)+Integer.toString(dd3);
									if(ss.length()==1)	
									{
										o4c1=99;o4c2=99;o4c3=Character.getNumericValue(ss.charAt(0));
									}
									else
										if(ss.length()==2)	
										{
											o4c1=99;o4c2=Character.getNumericValue(ss.charAt(0));
											o4c3=Character.getNumericValue(ss.charAt(1));
										}
										else
										{
											o4c1=Character.getNumericValue(ss.charAt(0));
											o4c2=Character.getNumericValue(ss.charAt(1));
											o4c3=Character.getNumericValue(ss.charAt(2));
										}
								}	
							}  // fin c2/dv1>0
							else
							{
								// If the divisor does not fit after dd2, dd3 is brought down as
								// well, so c2 is built from three characters. For example, 824 / 4
								// gives oper = 0 and c2 = "024" = 24, then c3 = 4*6 = 24 with
								// remainder 0 in row 2.
								c2=Integer.parseInt(Integer.toString(oper)+Integer.toString(dd2)+Integer.toString(dd3));
								filac2=true;
								o2c1=oper;o2c2=dd2;o2c3=dd3;
								if(c2/dv1>0)
								{
									c3=dv1*dv4;
									System.out.println("G:"+dv3);
									System.out.println("D:"+dv4);
									int []dper8=convertirArray(c3);
									filac3=true;
									if(dper8.length==2)
									{
										o3c1=99;o3c2=dper8[0];o3c3=dper8[1];
									}else
									{
										o3c1=99;o3c2=99;o3c3=dper8[0];;
									}
										
									oper=c2-c3;
									resto=oper;
									int []dper9=convertirArray(resto);
									filac4=true;
									
									if(dper9.length==1)
									{
										o4c1=99;o4c2=99;o4c3=dper9[0];
									}
									else
										if(dper9.length==2)
										{
											o4c1=99;o4c2=dper9[0];o4c3=dper9[1];
										}
										else
										{
											o4c1=dper9[0];o4c2=dper9[1];o4c3=dper9[2];
										}										
								}
								else
								{
									// Nothing more divides, so c2 is the remainder and row 4 is
									// rewritten right-aligned from its digits.
									resto=c2;
									int []dper10=convertirArray(c2);
									filac2=true;
									
									if(dper10.length==1)
									{
										o2c1=99;o2c2=99;o2c3=dper10[0];
									}
									else
										if(dper10.length==2)
										{
											o2c1=99;o2c2=dper10[0];o2c3=dper10[1];
										}
										else
										{
											o2c1=dper10[0];o2c2=dper10[1];o2c3=dper10[2];
										}

								}
							}
						}// fin dd1/dv1 > 0
						else
						{
							// When the first digit is smaller than the divisor, the quotient has
							// two digits and the first product spans up to two columns under dd1
							// and dd2. For example, 235 / 7 = 33 gives c1 = 21, oper = 23 - 21 =
							// 2, and c2 = 25.
							c1=dv2*dv1;
							int []dper100=convertirArray(c1);	
							filac1=true;
							if(dper100.length==2)
							{
								o1c1=dper100[0];o1c2=dper100[1];o1c3=99;
							}
							else
							{
								o1c1=99;o1c2=dper100[0];o1c3=99;
							}
								
							oper=Integer.parseInt(Integer.toString(dd1)+Integer.toString(dd2));
							oper=oper-c1;
							c2=Integer.parseInt(Integer.toString(oper)+Integer.toString(dd3));
							int []dper11=convertirArray(c2);
							filac2=true;
							
								// A zero difference would be lost in the concatenation, so the 0
								// is placed explicitly in column 1 with dd3 after it.
								if(oper==0) 
								{	
									System.out.println("ENTRAMOS FLAG1xxxx");

									o2c1=99;o2c2=0;o2c3=dper11[0];
									
								}
								else
									if(dper11.length==1)
									{
										o2c1=99;o2c2=99;o2c3=dper11[0];
									}
									else
										if(dper11.length==2)
										{
											o2c1=99;o2c2=dper11[0];o2c3=dper11[1];	
										}
										else
										{
											o2c1=dper11[0];o2c2=dper11[1];o2c3=dper11[2];
										}
								

							// Second step, traced for 235 / 7: c3 = 7*3 = 21 goes into row 3, and
							// the remainder 25 - 21 = 4 goes into row 2.
							if(c2/dv1>0)
							{
								c3=dv1*dv3;
								int []dper12=convertirArray(c3);
								filac3=true;
								if(dper12.length==3)
								{
									o3c1=dper12[0];o3c2=dper12[1];o3c3=dper12[2];
								}
								else 
									if(dper12.length==2)
									{
										o3c1=99;o3c2=dper12[0];o3c3=dper12[1];
									}
									else
									{
										o3c1=99;o3c2=99;o3c3=dper12[0];
									}
								oper=c2-c3;
								
								int []dper13=convertirArray(oper);
								filac4=true;
								if(dper13.length==1)
								{
									o4c1=99;o4c2=99;o4c3=dper13[0];;
								}
								else
									if(dper13.length==2)
									{
										o4c1=99;o4c2=dper13[0];o4c3=dper13[1];
									}
									else
									{
										o4c1=dper13[0];o4c2=dper13[1];o4c3=dper13[2];
									}
									
							}
							else
							{
								// If no further step fits, c2 is the remainder and stays in row 4,
								// with the same explicit 0 when oper is 0.
								resto=c2;
								int []dper14=convertirArray(resto);
								filac2=true;
								
								if(oper==0)
								{
									System.out.println("ENTRAMOS FLAG2xxxx");
									o2c1=99;o2c2=0;o2c3=dper14[0];
								}
						    	else
								{
						    		System.out.println("ENTRAMOS FLAG3xxxx");
						    		if(dper14.length==1)
									{
										o2c1=99;o2c2=99;o2c3=dper14[0];
									}
									else
										if(dper14.length==2)
										{
											o2c1=99;o2c2=dper14[0];o2c3=dper14[1];
										}
										else
										{
											o2c1=dper14[0];o2c2=dper14[1];o2c3=dper14[2];
										}
								}
							}
									
						} //fin else de dd1/dv1
						
							//*******************VALORES*****
							valores[6][0]=coc1;
							// Row 6 holds the quotient digits left-aligned at this point; the
							// block further down right-aligns a shorter quotient.
							valores[6][1]=coc2;
							valores[6][2]=coc3;
							
				// Each filac flag turns on its whole row of three slots; the 99 checks after these
				// blocks then switch off the cells left empty.
				ficha1[20].setVisible(true);ficha1[19].setVisible(true);ficha1[18].setVisible(true);
					if(!filac1)
					{
					}
					else
					{
						activate[5][0]=true;activate[5][1]=true;activate[5][2]=true;
						for(int s=15;s<18;s++)
							puntos[s]=true;
						
						valores[5][0]=o1c1;valores[5][1]=o1c2 ;valores[5][2]=o1c3;
						ficha1[15].setVisible(true);ficha1[16].setVisible(true);ficha1[17].setVisible(true);
					}
				if(!filac2)
				{
				}
				else
				{
					activate[4][0]=true;activate[4][1]=true;activate[4][2]=true;
					for(int s=12;s<15;s++)
					puntos[s]=true;
					
					
					valores[4][0]=o2c1;valores[4][1]=o2c2 ;valores[4][2]=o2c3;
					ficha1[12].setVisible(true);ficha1[13].setVisible(true);ficha1[14].setVisible(true);
				}
				if(!filac3)
				{
				}
				else
				{
					activate[3][0]=true;activate[3][1]=true;activate[3][2]=true;
					for(int s=9;s<12;s++)
					puntos[s]=true;
					
					valores[3][0]=o3c1;valores[3][1]=o3c2 ;valores[3][2]=o3c3;
					ficha1[9].setVisible(true);ficha1[10].setVisible(true);ficha1[11].setVisible(true);
					lpor1.setVisible(true);linea1.setVisible(true);
				}
				if(!filac4)
				{
				}
				else
				{
					activate[2][0]=true;activate[2][1]=true;activate[2][2]=true;
					for(int s=6;s<9;s++)
					puntos[s]=true;
					
					valores[2][0]=o4c1;valores[2][1]=o4c2 ;valores[2][2]=o4c3;
					ficha1[6].setVisible(true);ficha1[7].setVisible(true);ficha1[8].setVisible(true);
				}
				if(!filac5)
				{
				}
				else
				{
					activate[1][0]=true;activate[1][1]=true;activate[1][2]=true;
					for(int s=3;s<6;s++)
					puntos[s]=true;
					
					valores[1][0]=o5c1;valores[1][1]=o5c2 ;valores[1][2]=o5c3;
					ficha1[3].setVisible(true);ficha1[4].setVisible(true);ficha1[5].setVisible(true);
					lpor2.setVisible(true);linea2.setVisible(true);

				}
				if(!filac6)
				{
				}
				else
				{
					activate[0][0]=true;activate[0][1]=true;activate[0][2]=true;
					for(int s=0;s<3;s++)
						puntos[s]=true;
					valores[0][0]=r1;valores[0][1]=r2 ;valores[0][2]=r3;
					ficha1[0].setVisible(true);ficha1[1].setVisible(true);ficha1[2].setVisible(true);
				}
					// Cell-by-cell pass: any work cell still holding 99 is switched off in
					// activate and puntos and its slot is hidden, whatever its row flag said.
					if(r1==99) {activate[0][0]=false;puntos[0]=false;ficha1[0].setVisible(false);}if(r2==99){activate[0][1]=false;puntos[1]=false;ficha1[1].setVisible(false);}
					if(r3==99) {activate[0][2]=false;puntos[2]=false;ficha1[2].setVisible(false);}if(o5c1==99){activate[1][0]=false;puntos[3]=false;ficha1[3].setVisible(false);}
					if(o5c2==99) {activate[1][1]=false;puntos[4]=false;ficha1[4].setVisible(false);}if(o5c3==99){activate[1][2]=false;puntos[5]=false;ficha1[5].setVisible(false);}
					if(o4c1==99) {activate[2][0]=false;puntos[6]=false;ficha1[6].setVisible(false);}if(o4c2==99){activate[2][1]=false;puntos[7]=false;ficha1[7].setVisible(false);}
					if(o4c3==99) {activate[2][2]=false;puntos[8]=false;ficha1[8].setVisible(false);}if(o3c1==99){activate[3][0]=false;puntos[9]=false;ficha1[9].setVisible(false);}
					if(o3c2==99) {activate[3][1]=false;puntos[10]=false;ficha1[10].setVisible(false);}if(o3c3==99){activate[3][2]=false;puntos[11]=false;ficha1[11].setVisible(false);}
					if(o2c1==99) {activate[4][0]=false;puntos[12]=false;ficha1[12].setVisible(false);}if(o2c2==99){activate[4][1]=false;puntos[13]=false;ficha1[13].setVisible(false);}
					if(o2c3==99) {activate[4][2]=false;puntos[14]=false;ficha1[14].setVisible(false);}if(o1c1==99){activate[5][0]=false;puntos[15]=false;ficha1[15].setVisible(false);}
					if(o1c2==99) {activate[5][1]=false;puntos[16]=false;ficha1[16].setVisible(false);}if(o1c3==99){activate[5][2]=false;puntos[17]=false;ficha1[17].setVisible(false);}

					// Quotient cells are rechecked the same way, so a real digit turns its slot
					// back on.
					if(coc1==99) {activate[6][0]=false;puntos[18]=false;ficha1[18].setVisible(false);}
					else 
						{activate[6][0]=true;ficha1[18].setVisible(true);}
					
					if(coc2==99) {activate[6][1]=false;puntos[19]=false;ficha1[19].setVisible(false);}
					else 
						{activate[6][1]=true;ficha1[19].setVisible(true);}
					
					if(coc3==99) {activate[6][2]=false;puntos[20]=false;ficha1[20].setVisible(false);}
					else
						{activate[6][2]=true;ficha1[20].setVisible(true);}

					// Right-aligns a short quotient over the dividend's last digits; for example,
					// the quotient 33 from 235 / 7 moves to columns 1 and 2 (slots 19 and 20),
					// leaving slot 18 off.
					if(coc2==99 && coc3==99)
					{
						//Limpiar columnas izquierda
							valores[6][0]=99;valores[6][1]=99;valores[6][2]=coc1;
							puntos[18]=false;puntos[19]=false;puntos[20]=true;
							ficha1[18].setVisible(false);ficha1[19].setVisible(false);ficha1[20].setVisible(true);
							activate[6][0]=false;activate[6][1]=false;activate[6][2]=true;
					}
					else
						if(coc3==99)
						{
							//Limpiar columnas izquierda
							valores[6][0]=99;valores[6][1]=coc1;valores[6][2]=coc2;
							puntos[18]=false;puntos[19]=true;puntos[20]=true;
							ficha1[18].setVisible(false);ficha1[19].setVisible(true);ficha1[20].setVisible(true);
							activate[6][0]=false;activate[6][1]=true;activate[6][2]=true;
						}

				// Prints the expected digit of every active cell, one group per grid row, starting
				// from row 0.
				for(int q=0;q<7;q++)
				{
					for(int w=0;w<TAB4X4-1;w++)
					{
					 if(activate[q][w])
						System.out.println("VALORES"+valores[q][w]);
					}
					System.out.println("");
				}
					}
				/**
				 * Shows the first cuentaM2 coloured footprints; cuentaM2 must not exceed 10, the
				 * length of huella_u.
				 */
				public static void Ver_huella()
				{
					for(int f=0;f<cuentaM2;f++)
					{
						huella_u[f].setVisible(true);
						System.out.println("CUENTA1:"+cuentaM2);
					}
					
				}
				/**
				 * Hides all ten coloured footprints; render calls this when the count rolls over.
				 */
				public static void Oculta_Huella()
				{
					for(int f=0;f<10;f++)
					{
						huella_u[f].setVisible(false);
						System.out.println("CUENTA2:"+cuentaM2);
					}
				}
					
					
					/**
					 * Each frame, advances the round timer, starts a new round when one is due,
					 * updates and draws the stage, then draws the feedback animations on top with
					 * the shared SpriteBatch.
					 */
					@Override
					public void render(float delta) 
					{
						Gdx.gl.glClearColor(0, 0, 0, 1);
						Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);  
						// Timing is frame-based: the wait depends on the frame rate, not on delta.
						start++;
						

					  if ((start>=EMPIEZA) && (entrastart)) 
					    {

						    // A full row of ten footprints is banked as one point in maxhuellas,
						    // and the row is cleared before the next round starts.
						    if(cuentaM2==10)
							{
								maxhuellas++;
								mhc.setText(Integer.toString(maxhuellas));
								cuentaM2=0;Oculta_Huella();
							}
					    	
					    	// Later rounds wait 330 frames instead of the first 130.
					    	start=0;EMPIEZA=330;
					    	Inicializaygenera(); 
					    	
							Assets.playSound(flush_fichas);
					    	// Clearing entrastart stops further rounds until it is set true again;
					    	// ok and fa are reset so no feedback from the last round is drawn.
					    	entrastart=false;
					    	ok=false;fa=false;
						}
						 HUDCamera.update(); 
					     stage.act(delta);
						 stage.draw();
				    	 // The batch draws after stage.draw, so the animations appear over every
				    	 // actor.
				    	 batch.begin();
				         marca1b.setText(Integer.toString(pb));
			    		 marca2m.setText(Integer.toString(pm));
			    		 boolean as=entrastart;
			    		
			    		 StateTime+=delta;
			    		
					   if(ok && as)
					    {
							batch.draw(animacionbien.getKeyFrame(StateTime), 0, 260, 240,231);
					   }
					   
					   // The larger good animation is drawn only when a success coincides with the
					   // tenth footprint.
					   if(ok && entrastart && (cuentaM2==10))
					   {
						   batch.draw(good.getKeyFrame(StateTime),63,490,354,310);   
					   }
					   
					   // The failure animation plays for EMPIEZA frames, counted by esperafa; then
					   // terminafa is cleared, the incorrect sound plays once and fallando is
					   // reset.
					   if(fa && terminafa)
					   {
							batch.draw(animacionmal.getKeyFrame(StateTime), 0, 260, 240,240);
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
					   if(fa && !ok)	
			            	if(terminafa==false)
			            	{
			            	}
						batch.end();						
				    	
					}
					
					@Override
					public void resize(int width, int height) 
					{
						
						// The stage is fitted to the window size, and passing true recentres
						// the camera.
						viewportHUD =game.getViewportHUD(); 
						if(viewportHUD !=null)
							stage.getViewport().update(width, height, true); 
					}

					@Override public void show() { }

					@Override public void pause() { }

					
					@Override
					public void resume() { 
					}

					/**
					 * Releases the fonts, the puzzle skin and its atlas when the screen stops
					 * being current.
					 */
					@Override
					public void hide() { 
						imagen_puzzle.dispose();
						mBitmapFont.dispose();por.dispose();marcador.dispose();marcadormal.dispose();Piezas_4x4.dispose();vertabla.dispose();
					}

					/**
					 * Frees the same fonts, skin and atlas as hide, plus the stage and the button
					 * skin.
					 */
					@Override
					public void dispose() {
						imagen_puzzle.dispose();por.dispose();
						mBitmapFont.dispose();marcador.dispose();marcadormal.dispose();
						stage.dispose();Piezas_4x4.dispose();skin_b.dispose();vertabla.dispose();
					}
					
                    /**
                     * Maps 1..10 to the ten piece home positions, in two rows of five: y=135 for
                     * 1..5 and y=195 for 6..10, with x = 93, 153, 213, 272 and 332. Any other
                     * input returns (0, 0), the value of a new Vector2.
                     */
                    public Vector2 devuelvepos(int dev)
             		{
            			Vector2 x= new Vector2();
            			switch (dev) {
						case 1:
							x.x=93;x.y=135;
							break;
						case 2:
							x.x=153;x.y=135;
							break;
						case 3:
							x.x=213;x.y=135;
							break;
						case 4:
							x.x=272;x.y=135;
							break;
						case 5:
							x.x=332;x.y=135;
							break;
						
						case 6:
							x.x=93;x.y=195;
							break;
						case 7:
							x.x=153;x.y=195;
							break;
						case 8:
							x.x=213;x.y=195;
							break;
						case 9:
							x.x=272;x.y=195;
							break;
						case 10:
							x.x=332;x.y=195;
							break;
						}
					 return x;
            		}
                    

                    /**
                     * Resets the board for a new round: it drops the extra pieces, rebuilds the
                     * ten base pieces and sets the 7x3 cells of Principal.Bmat3 back to 99.
                     */
                    public static void FLUSH()
                    {
                            RemoveLista();
                          
                            Genera_Piezas();
                            for(int indice1=0;indice1<7;indice1++)
                            {
                                     for(int indice2=0;indice2<TAB4X4-1;indice2++)
                                    {  
                                           Principal.Bmat3.SetValue(indice1,indice2, 99);             
                                     }
                            }
                            
                      }
                    /**
                     * Takes the current ten pieces off the stage before replacing them.
                     * pieza1..pieza10 must already exist, as the constructor creates them.
                     */
                    public static void Genera_Piezas()
                     {
                      	 pieza1._imagen.remove();pieza1.remove();
                         pieza2._imagen.remove();pieza2.remove();
                         pieza3._imagen.remove();pieza3.remove();
                         pieza4._imagen.remove();pieza4.remove();
                         pieza5._imagen.remove();pieza5.remove();
                         pieza6._imagen.remove();pieza6.remove();
                         pieza7._imagen.remove();pieza7.remove();
                         pieza8._imagen.remove();pieza8.remove();
                         pieza9._imagen.remove();pieza9.remove();
                         pieza10._imagen.remove();pieza10.remove();

                         // Each new piece is built with its home position inicial[k] and the same
                         // size as in the constructor.
                         pieza1= new BPieza3(TAB4X4, imagen_puzzle, "p1",inicial[0] ,_SIZE_PIEZA,0, game);
             			 pieza2= new BPieza3(TAB4X4, imagen_puzzle, "p2",inicial[1],_SIZE_PIEZA,1, game);
                         pieza3= new BPieza3(TAB4X4, imagen_puzzle, "p3",inicial[2] ,_SIZE_PIEZA,2, game);
                         pieza4= new BPieza3(TAB4X4, imagen_puzzle, "p4",inicial[3],_SIZE_PIEZA,3, game);
                         pieza5= new BPieza3(TAB4X4, imagen_puzzle, "p5",inicial[4] ,_SIZE_PIEZA,4, game);
             			 pieza6= new BPieza3(TAB4X4, imagen_puzzle, "p6",inicial[5],_SIZE_PIEZA,5, game);
             			 pieza7= new BPieza3(TAB4X4, imagen_puzzle, "p7",inicial[6],_SIZE_PIEZA,6, game);
                         pieza8= new BPieza3(TAB4X4, imagen_puzzle, "p8",inicial[7] ,_SIZE_PIEZA,7, game);
                         pieza9= new BPieza3(TAB4X4, imagen_puzzle, "p9",inicial[8],_SIZE_PIEZA,8, game);
                         pieza10= new BPieza3(TAB4X4, imagen_puzzle, "p10",inicial[9] ,_SIZE_PIEZA,9, game);
                        	   
                         pieza1._imagen.setZIndex(5);pieza2._imagen.setZIndex(5);pieza3._imagen.setZIndex(5);
                         pieza4._imagen.setZIndex(5);pieza5._imagen.setZIndex(5);pieza6._imagen.setZIndex(5);
                         pieza7._imagen.setZIndex(5);pieza8._imagen.setZIndex(5);pieza9._imagen.setZIndex(5);
                         pieza10._imagen.setZIndex(5);
                         stage.addActor(pieza1._imagen);stage.addActor(pieza2._imagen);stage.addActor(pieza3._imagen);stage.addActor(pieza4._imagen);stage.addActor(pieza5._imagen);
                         stage.addActor(pieza6._imagen);stage.addActor(pieza7._imagen);stage.addActor(pieza8._imagen);stage.addActor(pieza9._imagen);stage.addActor(pieza10._imagen);
                       }
                    
					/**
					 * Splits a non-negative number into its decimal digits, most significant
					 * first; for example, 845 gives {8, 4, 5}. The do-while makes 0 return {0}
					 * rather than an empty array, which the division code depends on when a
					 * difference is zero.
					 */
					public static  int[] convertirArray(int num) 
					{        
						ArrayList<Integer> digitos = new ArrayList <Integer>();
				                    do 
				                    {	
				                         // add the last digit to our array
				                    	digitos.add(num % 10);
				                  
				                         // repeat the process for the next digit
				                         num = num / 10;  
				                   } while (num > 0);
				                    
				                  // Now we need to reverse the array 
				                   int arr_[] = new int[digitos.size()];
				                  
				                  Collections.reverse(digitos);
				                   int u=0;
				                  for (int i = 0; i < digitos.size(); i++) 
				                  {
				                	   arr_[u]=digitos.get(i);
				                	   u++;
				                  }
				                  
				                    return arr_;
					}

				   
}
