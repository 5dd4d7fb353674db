/*
 * Makes one draggable board piece: an Image that the player picks up with the first pointer, drags
 * so its centre follows the finger, and drops onto one of 21 cells laid out as seven rows of
 * three. On release, the piece's centre is tested against the cells that BM4.puntos enables. A
 * drop on an empty cell (value 99 in Principal.Bmat4) snaps the piece there and writes its value;
 * any other drop animates it back to its previous cell or to its home spot. After each accepted
 * release the listener checks whether every cell marked in BM4.activate is filled and, if no
 * return happened, compares the board with BM4.valores to report a hit or a miss through BM4's
 * shared flags and counters. All touch handling is skipped while BM4.entrastart or BM4.fallando is
 * true.
 */
package com.garvevo.divisions;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class BPieza4 extends Actor 
{
	Skin _skin;
	Skin _textura_ficha;
	/**
	 * Set to false on every accepted touchDown and to true by the three return paths that start
	 * from home or hit a full cell; dropping a board piece off the board leaves it false, so the
	 * completion check at the end of touchUp still runs.
	 */
	boolean falli;
	
	private Game game;
	
	//Variables tablero
	int Tabx;
	/**
	 * Side of each square cell in pixels; both the column spacing and the width and height of the
	 * hit test use it.
	 */
	int SIZE;
    /**
     * Lower-left corners of the 21 cells; xn pairs with yn, and cell n-1 in the loops below maps
     * to matrix row (n-1)/3 and column (n-1)%3.
     */
    int x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x20, x21; 
    int y1, y2, y3, y4, y5, y6, y7, y8, y9, y10, y11, y12, y13, y14, y15, y16, y17, y18, y19, y20, y21;
    /**
     * Centre of the image, refreshed on every drag step; touchUp resolves the drop from this
     * point, not from the event coordinates.
     */
    float px_centro, py_centro;
    /**
     * Seconds taken by every animated return.
     */
    private float moveDuration = .5f;
    private float rt = .5f;
    int monedas=0;
    
   
	public Image _imagen;
	/**
	 * Value this piece writes into Principal.Bmat4 when placed; the success test compares the
	 * board against BM4.valores.
	 */
	int _valor1;
	
	//POSICION INICIAL
    public float O_x, O_y;
    /**
     * Current resting position: home until the piece is placed, then the lower-left corner of its
     * cell; touchDown snaps back here and full-cell drops from the board animate back here.
     */
    float _ini_posx, _ini_posy;
    
    //matriz
    int indiceX, indiceY;
    /**
     * indiceX/indiceY hold the cell the piece sat in when touched, or -1,-1 when it started off
     * the board; these hold the cell under the centre at release and must be set before
     * asigna_matriz_destino reads them.
     */
    int indiceX_D, indiceY_D;
    float touch_x, touch_y;
    boolean touchdown;
    
    // sonidos
    Sound touch, ficha_retorna, max_hueso, max_fallo;
    
    /**
     * Stores the cell size, lays out the grid, loads the four sounds from Assets.carga, builds the
     * image at posicion with both home and resting spot set there, and attaches the touch
     * listener; the image is tamaño wide and tamaño+1 high.
     */
    public BPieza4(int _tabx, Skin textura, String textura_atlas, Vector2 posicion, int tamaño, int _valor, Game game)
    {
    	this.game = game;
    	
    	Tabx=_tabx;
    	SIZE=tamaño;
    	
        // establecer las coordenadas de la matriz
        x1 = 200;
        x2 = x1+SIZE;
        x3 = x2+SIZE;
        
        x4 = 200;
        x5 = x4+SIZE;
        x6 = x5+SIZE;
        
        x7 = 200;
        x8 = x7+SIZE;
        x9 = x8+SIZE;
        
        x10 = 200;
        x11 = x10+SIZE;
        x12 = x11+SIZE;
        
        x13 = 200;
        x14 = x13+SIZE;
        x15 = x14+SIZE;
        
        x16 = 200;
        x17 = x16+SIZE;
        x18 = x17+SIZE;
        
        x19 = 200;
        x20 = x19+SIZE;
        x21 = x20+SIZE;
        
        // Rows rise by 80 from 140 to 540, then the seventh row jumps to 700, a gap of 160.
        y1 = 140;
        y2 = 140;
        y3 = 140;
        
        y4 = 220;
        y5 = 220;
        y6 = 220;
        
        y7 = 300;
        y8 = 300;
        y9 = 300;
        
        y10 = 380;
        y11 = 380;
        y12 = 380;
        
        y13 = 460;
        y14 = 460;
        y15 = 460;
        
        y16 = 540;
        y17 = 540;
        y18 = 540;
        
        y19 = 700;
        y20 = 700;
        y21 = 700;
        
        touch = Assets.carga.get("touch.mp3",Sound.class);
        ficha_retorna = Assets.carga.get("ficha_retorna.mp3",Sound.class);
        max_hueso = Assets.carga.get("max_hueso.mp3",Sound.class);
        max_fallo = Assets.carga.get("max_fallo.mp3",Sound.class);
    	
        _textura_ficha = textura;
        
        _imagen = new Image(_textura_ficha, textura_atlas);
        _imagen.setSize(tamaño, tamaño + 1);
        _imagen.setZIndex(5);
        _imagen.setPosition(posicion.x, posicion.y);
        
        _valor1 = _valor;
        
        O_x = posicion.x;
        O_y = posicion.y;
             
        _ini_posx = posicion.x;
        _ini_posy = posicion.y;
	
		_imagen.addListener( new InputListener()
        {
            // Accepts only pointer 0 and only while neither BM4.entrastart nor BM4.fallando is
            // set; returning true makes this listener receive the drag and release of that
            // pointer, while false lets the touch pass on.
            public boolean touchDown( InputEvent event, float x, float y, int pointer, int button)
            {
            	System.out.println("pointer" + pointer);
            	
            	if (BM4.entrastart==false && BM4.fallando==false) 
            	{
            		if (pointer==0)
                	{                	
	            		falli=false;
	            		// A piece grabbed while it returns finishes that move at once.
	            		_imagen.clearActions();
	            		_imagen.setPosition(_ini_posx, _ini_posy);
	            		
	                    // The centre of the snapped image seeds px_centro/py_centro, so a tap with
	                    // no drag releases at the same point and resolves against the same cell it
	                    // started in.
	                    touch_x = _imagen.getX()+(_imagen.getWidth()/2);
	                    touch_y = _imagen.getY()+(_imagen.getHeight()/2);
	                    px_centro = touch_x;
	                    py_centro = touch_y;
	                    
	                    // Origen desde matriz si existe en tablero
	                    indiceX = devuelve_indices_matriz(touch_x,touch_y).x1;
	                    indiceY = devuelve_indices_matriz(touch_x,touch_y).y1;
	                    
	                    System.out.println("INDICE X ORIGEN====="+indiceX);
	                    System.out.println("INDICE Y ORIGEN====="+indiceY);
	                    
	                    Assets.playSound(touch);
	                    
	                    return true;
                	}
            	}
            	System.out.println("FALALLALALALALALALALALALAALLLLLLAA" + false);
            	return false;
            }
            
            // Resolves the drop into one of four cases, keyed on whether the centre is on an
            // enabled cell and whether the piece started on one, then runs the board-wide fill and
            // match checks.
            public void touchUp (InputEvent event, float x, float y, int pointer, int button)
            {
            	if (BM4.entrastart==false && BM4.fallando==false)
            	{
            		if (pointer==0)
                	{
						// Destino desde matriz si existe en tablero
	                    indiceX_D = devuelve_indices_matriz(px_centro,py_centro).x1;
	                    indiceY_D = devuelve_indices_matriz(px_centro,py_centro).y1;
	                    
	                    			                    
	                    System.out.println("-----INDICE X DESTINO====="+indiceX_D);
	                    System.out.println("-----INDICE Y DESTINO====="+indiceY_D);
	                    
	                    Vector2 pp = new Vector2();
	                    
	                    System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro, py_centro));
	                    
	                    // Origin -1,-1 means the piece left from home; both indices are -1
	                    // together because devuelve_indices_matriz only ever sets them as a pair.
	                    if (punto_en_tablero(px_centro, py_centro) && indiceX==-1 && indiceY==-1 ) //ORIGEN A TABLERO
	                    {
	                    	if (Principal.Bmat4.GetValue(indiceX_D,indiceY_D) == 99)
	                    	{
	                    		// punto_dentro returns the lower-left corner of the matched cell,
	                    		// so the piece aligns with the grid rather than staying where it
	                    		// was released.
	                    		_ini_posx = punto_dentro(px_centro, py_centro).x;
	                    		_ini_posy = punto_dentro(px_centro, py_centro).y;
	                    		_imagen.setPosition(_ini_posx,_ini_posy);
	                    		BM4.GeneraFicha(_valor1);
	                    		
		                    	//Asignas la nueva posición de la matriz 
		                        asigna_matriz_destino(_valor1);
		                        
		                        System.out.println("ORIGEN a TABLERO, Destino vacio");
	                    		
	                    	}
	                    	else
	                    	{
	                    		// The resting spot is reset to home before the animation so a
	                    		// later grab snaps there, not to the refused cell.
	                    		_ini_posx = O_x;
		            			_ini_posy = O_y;
		            			
		                		_imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx,_ini_posy,moveDuration,Interpolation.bounceOut)));
		            			
		                		System.out.println("ORIGEN a TABLERO, Destino lleno");
		                		
			                	falli=true;
			                	Assets.playSound(ficha_retorna);	                		
	                	}
	                    }
	                    else if (punto_en_tablero(px_centro, py_centro) && (indiceX!=-1 || indiceY!=-1) ) //TABLERO A TABLERO
	                    {
	                    	// A tap on a board piece without dragging arrives here with
	                    	// destination equal to origin; that cell holds this piece's value
	                    	// rather than 99, so it counts as full and the piece bounces back in
	                    	// place with falli set.
	                    	if (Principal.Bmat4.GetValue(indiceX_D,indiceY_D) == 99)
		                    {
	                    		_ini_posx = punto_dentro(px_centro, py_centro).x;
	                    		_ini_posy = punto_dentro(px_centro, py_centro).y;
	                    		_imagen.setPosition(_ini_posx,_ini_posy);
	                    		
	                    		//Limpias el valor de la matriz origen
	                    		Principal.Bmat4.SetValue(indiceX, indiceY, 99);
	                    		
	                    		//Asignas la nueva posición de la matriz 
	                    		asigna_matriz_destino(_valor1);
		                        
		                        System.out.println("TABLERO a TABLERO, Destino vacio");
		                    }
	                    	else
	                    	{
	                    		// Returns to its previous cell, because _ini_posx/_ini_posy still
	                    		// hold that cell's corner.
	                    		_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration,Interpolation.bounceOut));
	                    		
	                    		System.out.println("TABLERO a TABLERO, Destino lleno");
	                    		
			                	falli=true;
			                	Assets.playSound(ficha_retorna);
		                    }
	           	 		}
	                    else if (indiceX==-1 && indiceY==-1) //PRIMERA VEZ
	                    {
	                    	// Dropped off the board from home: home is the only place to go, and
	                    	// the board is not touched.
	                    	_ini_posx = O_x;
	            			_ini_posy = O_y;
	            			
	            			_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration));
	            			
	            			System.out.println("Destino NO TABLERO, ficha origen"); 
	            			
	            			falli=true;
			                Assets.playSound(ficha_retorna);
							
	           	 		}                
	           	 		else
	           	 		{
		                    // limpiamos el valor guardado en la matriz original
		                    Principal.Bmat4.SetValue(indiceX, indiceY, 99);
		           	 		
		           	 		// Dropping a board piece off the board frees its old cell and sends it
		           	 		// home; falli stays false, so the checks below still run and now see
		           	 		// that cell empty if it is active.
		           	 		_ini_posx = O_x;
		            		_ini_posy = O_y;
		            		
		            		_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration));
		                    
		            		System.out.println("FICHA DEL TABLERO A ORIGEN");
		            		
	           	 			Assets.playSound(ficha_retorna);
	           	 		}
	                    
	                    // Bringing the image to the front keeps the piece just moved drawn over
	                    // the others.
	                    _imagen.setZIndex(5);
	                    _imagen.toFront();
	                    
	                    for(int i=0;i<2;i++)
		                {
		                	for(int j=0;j<2;j++)
		                	{		                
	                			System.out.println("MATRIZ_EMPIEZA="+Principal.Bmat4.GetValue(j,i));
		                	}
		                }
	                   
	                    // True only when every cell marked in BM4.activate, scanned as 7 rows by 3
	                    // columns, holds a value other than 99.
	                    boolean habrecolocado_tabla=true;
	                    
	                    for(int i=0;i<7;i++)
	                    {
	                    	for(int j=0;j<3;j++)
	                    	{
	                    		if(BM4.activate[i][j] == true && Principal.Bmat4.GetValue(i,j) == 99)
	                    		{
	                    			habrecolocado_tabla=false;
	                    		}
	                    	}
	                    }
	                    
	                    if (habrecolocado_tabla)
						{
	                    	System.out.println("SE HAN LELNADO TODAS!!!!");
	                    }
	                    else
	                    {
	                    	System.out.println("HAY CASILLAS VACIAS");
	                    }
	                    
	                    // Starts true and turns false on any active cell whose value differs from
	                    // BM4.valores; it is evaluated, and used, only when no return happened and
	                    // the board is full.
	                    boolean acertadas=true;
	                    
	                    if (falli==false && habrecolocado_tabla)
	                    {
	                    for(int i=0;i<7;i++)
	                    {
	                    	for(int j=0;j<3;j++)
	                    	{
	                    		if(BM4.activate[i][j] == true && Principal.Bmat4.GetValue(i,j) != BM4.valores[i][j])
	                    		{
	                    			acertadas=false;
	                    		}
	                    	}
	                   	}
	                    }
	                    
	                    
	                    for(int i=0;i<7;i++)
	                    {
	                    	for(int j=0;j<3;j++)
	                    	{
	                    		
	                    		if(BM4.activate[i][j] == true)
	                    		{
	                    			System.out.println("PRIN"+Principal.Bmat4.GetValue(i,j));
	                    		
	                    		}
	                    	}
	                    	
	                    	System.out.println("");
	                   	}
	                    
	                    // On a full board with no return, success sets BM4.ok, resets start, sets
	                    // entrastart (which blocks further input through the guards above),
	                    // increments pb and cuentaM2 and calls Ver_huella; a mismatch sets fa and
	                    // terminafa, increments pm, resets cuentaM2 to 0 and calls Oculta_Huella.
	                    if (falli==false && habrecolocado_tabla) 
	                    {
	                    	if (acertadas)
		                    {
	                    		BM4.ok=true;
	                    		BM4.fa=false;
	                    		
	                    		BM4.start = 0;
								
	            				BM4.entrastart = true;
	            				
								BM4.pb++;
								
								Assets.Drum();
							    
							    BM4.cuentaM2++;
							    
							    BM4.Ver_huella();
				        	} 
		                    else
		                    {
		                    	BM4.fa=true;
		                    	BM4.ok=false;
		                    	
		                    	BM4.terminafa=true;
		                    		                 	
			                	BM4.pm++;
			                	
			                	Assets.playSound(max_fallo);
		                    		
		                    	BM4.cuentaM2=0;
		                    	BM4.Oculta_Huella();
		                    }
	                    }
                	}
            	}
            }
            
            // x and y are relative to the image's lower-left corner, so moving by them minus half
            // the size puts the image centre under the finger; with SIZE 80 (height 81), a touch
            // at (50, 30) shifts the image by (10, -10.5).
            public void touchDragged( InputEvent event, float x, float y, int pointer ) 
            {
            	if (BM4.entrastart==false && BM4.fallando==false)
            	{
            		if (pointer==0)
	            	{
	                    //coordenadas
	                    Vector2 coord = new Vector2();    
	                    _imagen.localToStageCoordinates(coord);
	                    
	                    float controlx = (x - (_imagen.getWidth()/2));
	                    float controly = (y - (_imagen.getHeight()/2));
	
	                    _imagen.moveBy(controlx, controly);
	                    // centro de la imagen
	                    px_centro = _imagen.getX()+(_imagen.getWidth()/2);
	                    py_centro = _imagen.getY()+(_imagen.getHeight()/2);
					}
            	}
            }
        });
    }
	
	
	/**
	 * Returns the lower-left corner of the enabled cell containing the point, or (0,0) when none
	 * does. Edges are inclusive, so a point on a shared border such as x = 200+SIZE matches both
	 * neighbours, and the later cell in loop order wins.
	 */
	public Vector2 punto_dentro(float pux,float puy)
    {
    	Vector2 punto_dentro = new Vector2();
        
        punto_dentro.x = 0;
        punto_dentro.y = 0;
    	
        Vector2[] vec_puntoscasillas = {new Vector2(x1,y1), new Vector2(x2, y2), new Vector2(x3, y3), new Vector2(x4, y4), new Vector2(x5, y5), new Vector2(x6, y6), new Vector2(x7, y7), new Vector2(x8, y8), new Vector2(x9, y9), new Vector2(x10, y10), new Vector2(x11, y11), new Vector2(x12, y12), new Vector2(x13, y13), new Vector2(x14, y14), new Vector2(x15, y15), new Vector2(x16, y16), new Vector2(x17, y17), new Vector2(x18, y18), new Vector2(x19, y19), new Vector2(x20, y20), new Vector2(x21, y21)}; 
	    
        { 
		   for(int i=0;i<21;i++)
		    {
		    	if (BM4.puntos[i] && (vec_puntoscasillas[i].x <= pux) && ((vec_puntoscasillas[i].x+SIZE) >= pux) && (vec_puntoscasillas[i].y <= puy) && ((vec_puntoscasillas[i].y+SIZE) >= puy))
		    	{
		    		punto_dentro.x = vec_puntoscasillas[i].x;
		        	punto_dentro.y = vec_puntoscasillas[i].y;
		    	}
	    	}
        }
	    
		return punto_dentro;
		
	}
	
	/**
	 * Pair returned by devuelve_indices_matriz: x1 is the row 0..6 and y1 the column 0..2,
	 * matching the first and second arguments of Bmat4.GetValue and SetValue.
	 */
	public class indice
    {
    	int x1,y1;
    	
    }
	
	/**
	 * Maps a point to matrix indices with the same test as punto_dentro, and the switch sends cell
	 * i to (i/3, i%3). With SIZE 80, the point (290, 230) lies in [280,360] by [220,300], which is
	 * cell 4, giving (1, 1) when BM4.puntos[4] is true.
	 */
	public indice devuelve_indices_matriz(float pux,float puy)
    {
    	indice indices_matriz = new indice();
        
        indices_matriz.x1 = -1;
        indices_matriz.y1 = -1;
        		
		Vector2[] vec_puntoscasillas = {new Vector2(x1,y1), new Vector2(x2, y2), new Vector2(x3, y3), new Vector2(x4, y4), new Vector2(x5, y5), new Vector2(x6, y6), new Vector2(x7, y7), new Vector2(x8, y8), new Vector2(x9, y9), new Vector2(x10, y10), new Vector2(x11, y11), new Vector2(x12, y12), new Vector2(x13, y13), new Vector2(x14, y14), new Vector2(x15, y15), new Vector2(x16, y16), new Vector2(x17, y17), new Vector2(x18, y18), new Vector2(x19, y19), new Vector2(x20, y20), new Vector2(x21, y21)};
		
		{ 
		   for(int i=0;i<21;i++)
		    {
		    	if (BM4.puntos[i] && (vec_puntoscasillas[i].x <= pux) && ((vec_puntoscasillas[i].x+SIZE) >= pux) && (vec_puntoscasillas[i].y <= puy) && ((vec_puntoscasillas[i].y+SIZE) >= puy))
		    	{
		    		
		    		switch (i)
		    		{
		    		//X=0
		    		case 0:
		    			indices_matriz.x1 = 0;
		    			indices_matriz.y1 = 0;
		   	
		    			break;
		    		
		    		case 1:
		    			indices_matriz.x1 = 0;
		    			indices_matriz.y1 = 1;
		    			break;
		    		
		    		case 2:
		    			indices_matriz.x1 = 0;
		    			indices_matriz.y1 = 2;
		    			break;
		    		
		   	
		    		//X=1
		    		case 3:
		    			indices_matriz.x1 = 1;
		    			indices_matriz.y1 = 0;
		   	
		    			break;
		    		
		    		case 4:
		    			indices_matriz.x1 = 1;
		    			indices_matriz.y1 = 1;
		    			break;
		    		
		    		case 5:
		    			indices_matriz.x1 = 1;
		    			indices_matriz.y1 = 2;
		    			break;
		    		
		    		
		    		//X=2
		    		case 6:
		    			indices_matriz.x1 = 2;
		    			indices_matriz.y1 = 0;
		   	
		    			break;
		    		
		    		case 7:
		    			indices_matriz.x1 = 2;
		    			indices_matriz.y1 = 1;
		    			break;
		    		
		    		case 8:
		    			indices_matriz.x1 = 2;
		    			indices_matriz.y1 = 2;
		    			break;
		    		
		    		//X=3
		    		case 9:
		    			indices_matriz.x1 = 3;
		    			indices_matriz.y1 = 0;
		   	
		    			break;
		    		
		    		case 10:
		    			indices_matriz.x1 = 3;
		    			indices_matriz.y1 = 1;
		    			break;
		    		
		    		case 11:
		    			indices_matriz.x1 = 3;
		    			indices_matriz.y1 = 2;
		    			break;
		    		
		    		//X=4
		    		case 12:
		    			indices_matriz.x1 = 4;
		    			indices_matriz.y1 = 0;
		   	
		    			break;
		    		
		    		case 13:
		    			indices_matriz.x1 = 4;
		    			indices_matriz.y1 = 1;
		    			break;
		    		
		    		case 14:
		    			indices_matriz.x1 = 4;
		    			indices_matriz.y1 = 2;
		    			break;
		    			
		    		//X=5
		    		case 15:
		    			indices_matriz.x1 = 5;
		    			indices_matriz.y1 = 0;
		   	
		    			break;
		    		
		    		case 16:
		    			indices_matriz.x1 = 5;
		    			indices_matriz.y1 = 1;
		    			break;
		    		
		    		case 17:
		    			indices_matriz.x1 = 5;
		    			indices_matriz.y1 = 2;
		    			break;
		    		
		    		//X=6
		    		case 18:
		    			indices_matriz.x1 = 6;
		    			indices_matriz.y1 = 0;
		   	
		    			break;
		    		
		    		case 19:
		    			indices_matriz.x1 = 6;
		    			indices_matriz.y1 = 1;
		    			break;
		    		
		    		case 20:
		    			indices_matriz.x1 = 6;
		    			indices_matriz.y1 = 2;
		    			break;
		    		
		    		
		    		}
		    	}
		    }
		}
		
		return indices_matriz;
    }
	
	/**
	 * Same inclusive test, reduced to whether any enabled cell contains the point; a cell disabled
	 * in BM4.puntos counts as off the board even when the point lies over it.
	 */
	public boolean punto_en_tablero(float pux,float puy)
    {
    	boolean punto_en_tablero = false;
        
		Vector2[] vec_puntoscasillas = {new Vector2(x1,y1), new Vector2(x2, y2), new Vector2(x3, y3), new Vector2(x4, y4), new Vector2(x5, y5), new Vector2(x6, y6), new Vector2(x7, y7), new Vector2(x8, y8), new Vector2(x9, y9), new Vector2(x10, y10), new Vector2(x11, y11), new Vector2(x12, y12), new Vector2(x13, y13), new Vector2(x14, y14), new Vector2(x15, y15), new Vector2(x16, y16), new Vector2(x17, y17), new Vector2(x18, y18), new Vector2(x19, y19), new Vector2(x20, y20), new Vector2(x21, y21)}; 
	    
        System.out.println("PX="+pux+" PY="+puy);
	    
	    { 
		   for(int i=0;i<21;i++)
		    {
		    	if (BM4.puntos[i] && (vec_puntoscasillas[i].x <= pux) && ((vec_puntoscasillas[i].x+SIZE) >= pux) && (vec_puntoscasillas[i].y <= puy) && ((vec_puntoscasillas[i].y+SIZE) >= puy))
		    	{
		    		punto_en_tablero = true;
		    	}
	    	}
        }
	    
		return punto_en_tablero;
		
	}
	
	/**
	 * Writes val into the destination cell, so touchUp must set indiceX_D/indiceY_D before calling
	 * it; ends by playing the touch sound.
	 */
	public void asigna_matriz_destino(int val)
	{
		Principal.Bmat4.SetValue(indiceX_D, indiceY_D, val);
        Principal.Bmat4.GetValue(indiceX_D, indiceY_D);
	    
	    for(int i=0;i<2;i++)
	    {
	    	if (i!=indiceY_D && Principal.Bmat4.GetValue(indiceX_D, i)!=99)
			{
	    		Principal.Bmat4.GetValue(indiceX_D, i);
			}
	    }
	    
	    for(int i=0;i<5;i++)
	    {
	    	if (i!=indiceX_D && Principal.Bmat4.GetValue(i, indiceY_D)!=99)
			{
	    		Principal.Bmat4.GetValue(i, indiceY_D);
	    		System.out.println("IX2: "+i+"IY2: "+indiceY_D);
			}
	    }
	    
	    Assets.playSound(touch);
	}
}
