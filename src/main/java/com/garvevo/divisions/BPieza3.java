/*
 * Defines a draggable puzzle tile: an Actor that owns an Image and moves it between a home spot in
 * the deck and a board of 21 slots. These slots are laid out as 7 rows by 3 columns. The
 * listener's touchDown finds the slot the tile is leaving, touchDragged keeps the tile's centre
 * under the finger, and touchUp places, swaps back or returns the tile. Placement writes the
 * tile's value into the shared matrix Principal.Bmat3, where 99 marks an empty cell. Once every
 * active cell is filled, the board is compared with BM3.valores and the result is reported through
 * static BM3 fields.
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

public class BPieza3 extends Actor{

	
Skin _skin;    
/**
 * Set when a drop is rejected and the tile bounces back; it keeps that touchUp from judging the
 * board.
 */
boolean falli;
float touch_x;
float touch_y;
float px_centro;
float py_centro;
/**
 * Row and column of the cell the tile was taken from, or -1 and -1 when it was taken from the
 * deck.
 */
int indiceX;
int indiceY;
int indiceX_D;
int indiceY_D;
boolean touchdown;
private float moveDuration = 0.5f;
private float returnDuration = 0.5f;
int monedas = 0;
int Tabx;
int SIZE;
int x1,x2,x3,x4,x5,x6,x7,x8,x9,x10,x11,x12,x13,x14,x15,x16,x17,x18,x19,x20,x21;
int y1,y2,y3,y4,y5,y6,y7,y8,y9,y10,y11,y12,y13,y14,y15,y16,y17,y18,y19,y20,y21;
Sound touch,ficha_retorna,max_hueso,max_fallo;
private Game game;

	/**
	 * The tile starts at pos, which becomes both its fixed home (O_x, O_y) and its current rest
	 * position (_ini_posx, _ini_posy).
	 */
	public BPieza3(int tabx,Skin skin,String textura,Vector2 pos,int size,final int valor,Game g){


		game = g;  

		
	Tabx = tabx;  
	SIZE = size;  
		// Slot j sits at row j/3, column j%3: columns start at x=180 and are SIZE apart, and rows
		// run from y=270 to 570 in steps of 60, with the last row at 700; with SIZE=60 the columns
		// are at 180, 240 and 300.
		x1=180;						y1=270;
	    x2=x1+SIZE;					y2=270;
	    x3=x2+SIZE;					y3=270;
	    x4=180;						y4=330;
	    x5=x4+SIZE;					y5=330;
	    x6=x5+SIZE;					y6=330;
	    x7=180;						y7=390;
	    x8=x7+SIZE;					y8=390;
	    x9=x8+SIZE;					y9=390;
	    x10=180;					y10=450;
	    x11=x10+SIZE;				y11=450;
	    x12=x11+SIZE;				y12=450;
	    x13=180;					y13=510;
	    x14=x13+SIZE;				y14=510;
	    x15=x14+SIZE;				y15=510;
	    x16=180;					y16=570;
	    x17=x16+SIZE;				y17=570;
	    x18=x17+SIZE;				y18=570;
	    x19=180;					y19=700;
	    x20=x19+SIZE;				y20=700;
	    x21=x20+SIZE;				y21=700;
		// Sounds are looked up by file name in Assets.carga.
		touch = Assets.carga.get("touch.mp3",Sound.class);
		ficha_retorna = Assets.carga.get("ficha_retorna.mp3",Sound.class);
		max_hueso = Assets.carga.get("max_hueso.mp3",Sound.class);
		max_fallo = Assets.carga.get("max_fallo.mp3",Sound.class);
		_textura_ficha = skin;
		_imagen = new Image(_textura_ficha,textura);
		_imagen.setSize(size,size+1); 
		_imagen.setZIndex(5);
		_imagen.setPosition(pos.x,pos.y);
		_valor1 = valor;
		O_x = pos.x;
		O_y = pos.y;
		_ini_posx = pos.x;
		_ini_posy = pos.y;

		
		_imagen.addListener(new InputListener(){

	@Override
	public boolean touchDown(InputEvent event,final float x,float y,int pointer, int button){
		System.out.println("pointer"+pointer);
			boolean handled = false;
			// Only the first pointer acts, and only while BM3 is neither starting nor failing;
			// returning false means scene2d sends no drag or touchUp for this touch to the
			// listener.
			if ( (BM3.entrastart == false) &&  ( BM3.fallando == false ) && (pointer == 0) )
			{
			falli = false;
			// A tile grabbed while it returns finishes that move at once.
			_imagen.clearActions();
			_imagen.setPosition(_ini_posx, _ini_posy);
			// The centre comes from the rest position, not from the touch point, so the lookup
			// maps it to the slot the tile sits in, or to -1 and -1 when it is at home in the
			// deck.
			touch_x = _imagen.getX() + _imagen.getWidth()/2;
			touch_y = _imagen.getY() + _imagen.getHeight()/2;
			px_centro = touch_x;
			py_centro = touch_y;
	            indiceX = devuelve_indices_matriz(touch_x, touch_y).x1;
	            indiceY = devuelve_indices_matriz(touch_x, touch_y).y1;
	          System.out.println("INDICE X ORIGEN====="+indiceX);
	          System.out.println("INDICE Y ORIGEN====="+indiceY);
				Assets.playSound(touch);
				handled = true;		
	        }		
			
			  if ( handled == false )System.out.println("FALALLALALALALALALALALALAALLLLLLAA"+handled);
	        return handled;
	    }	
		
	@Override
	public void touchUp (InputEvent event,final float x,float y,int pointer,int button ){
			
			            if ( BM3.entrastart == false && BM3.fallando == false && (pointer == 0) ) {
				// px_centro and py_centro hold the centre where the tile was dropped, set by
				// touchDragged.
				indiceX_D = devuelve_indices_matriz(px_centro, py_centro).x1;
		        indiceY_D = devuelve_indices_matriz(px_centro, py_centro).y1;
		          System.out.println("-----INDICE X DESTINO====="+indiceX_D);
		          System.out.println("-----INDICE Y DESTINO====="+indiceY_D);
		          Vector2 primerpunto = new Vector2();
		          System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro, py_centro));
				  if ((punto_en_tablero(px_centro, py_centro) == true) && (indiceX == -1) && (indiceY == -1)){//Origen de mazo a tablero 	
		          // Cells are read as GetValue(row, column); 99 means the target is free.
		          if (Principal.Bmat3.GetValue(indiceX_D, indiceY_D) == 99){  
				  _ini_posx = punto_dentro(px_centro, py_centro).x; _ini_posy = punto_dentro(px_centro, py_centro).y;
					_imagen.setPosition(_ini_posx,_ini_posy);
					// A tile leaving the deck calls BM3.GeneraFicha with its value before the
					// value is written to the board.
					BM3.GeneraFicha(_valor1);
					asigna_matriz_destino(_valor1);
					System.out.println("ORIGEN a TABLERO, Destino vacio");
		          }  else{  
		          _ini_posx = O_x; _ini_posy = O_y;
					_imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx,_ini_posy, moveDuration, Interpolation.bounceOut)));
					System.out.println("ORIGEN a TABLERO, Destino lleno");
				falli = true; //condicion de fallo si lo dejamos en el origen de mazo  
					Assets.playSound(ficha_retorna);
		          }
				  } else if ((punto_en_tablero(px_centro, py_centro) == true) && ((indiceX != -1) || (indiceY != -1))){//No hay origen de mazo, tablero a tablero
					  // Dropping the tile back on its own cell finds its own value there, so it
					  // counts as occupied and is rejected.
					  if (Principal.Bmat3.GetValue(indiceX_D, indiceY_D) == 99){
						  _ini_posx = punto_dentro(px_centro, py_centro).x; _ini_posy = punto_dentro(px_centro, py_centro).y;
							_imagen.setPosition(_ini_posx,_ini_posy);
							Principal.Bmat3.SetValue(indiceX, indiceY, 99);
							asigna_matriz_destino(_valor1);
							System.out.println("TABLERO a TABLERO, Destino vacio");
					  } else {
							// On a rejected board-to-board move the tile returns to _ini_posx and
							// _ini_posy, which still hold its previous slot, not its deck home.
							_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy, moveDuration, Interpolation.bounceOut));
							System.out.println("TABLERO a TABLERO, Destino lleno");
						falli = true;
							Assets.playSound(ficha_retorna);
					  }
				  } else if ((indiceX == -1) && (indiceY == -1)){ 
					  _ini_posx = O_x; _ini_posy = O_y;
						_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy, moveDuration));
						System.out.println("Destino NO TABLERO, ficha origen");
					falli = true;   //Condicion de fallo.  
						Assets.playSound(ficha_retorna);
					  } else {//tablero a mazo
					// Taken from the board and dropped off it: the origin cell is emptied and the
					// tile goes home; falli stays false here.
					Principal.Bmat3.SetValue(indiceX, indiceY, 99); 
					_ini_posx = O_x; _ini_posy = O_y;
							_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy, moveDuration));
							System.out.println("FICHA DEL TABLERO A ORIGEN");  
						Assets.playSound(ficha_retorna);
					  } 
         _imagen.setZIndex(5);  
			// Keeps the tile drawn above the other tiles.
			_imagen.toFront(); 
			
			  for(int jj=0; jj<2; jj++){
				  for(int ii=0; ii<2; ii++){ 
		           System.out.println("MATRIZ_EMPIEZA="+Principal.Bmat3.GetValue(ii, jj));
			        }
				  }
			// number of active cells still empty
			int cuenta = 0;
			// The outer loop runs over 7 rows and the inner over 3 columns; BM3.activate uses the
			// same [row][column] order as the matrix.
			for(int jj=0; jj<7; jj++){
	    		for(int ii=0; ii<3; ii++){    	    		 
	    			if (BM3.activate[jj][ii] == true){
	    				if  (Principal.Bmat3.GetValue(jj, ii) == 99){cuenta++;}
	    			}     			 
	    		}
	    		}	
			if (cuenta == 0){
				System.out.println("SE HAN LELNADO TODAS!!!!");  
			} else System.out.println("HAY CASILLAS VACIAS");  
				
				// fallo stays true only if every active cell equals BM3.valores at the same
				// position; it is read only when the board is full and no drop was rejected.
				boolean fallo = true;
				boolean fallo1 = false;
				if (falli == false && cuenta == 0){    
		    	for(int jj=0; jj<7; jj++){
		    		for(int ii=0; ii<3; ii++){    	    		 
		    			if (BM3.activate[jj][ii] == true){
		    				// fallo1 is recomputed for each cell, and a single mismatch clears
		    				// fallo for good.
		    				if  (Principal.Bmat3.GetValue(jj, ii) == BM3.valores[jj][ii]){fallo1 = true;} else fallo1 = false;
		    				if(fallo1 == false){  
		    				fallo = false; 
		    				}
		    			}     			 
		    		}
		    		}	
		    	}
	    		
				
				for(int jj=0; jj<7; jj++){
		    		for(int ii=0; ii<3; ii++){    	    		 
		    			if (BM3.activate[jj][ii] == true){System.out.println("PRIN"+Principal.Bmat3.GetValue(jj, ii) );}     			 
		    		} System.out.println("");
		    		}
				
				// On success, entrastart is set to true, which blocks all three handlers until
				// something outside this class clears it.
				if (falli == false && cuenta == 0){
				if (fallo == true){  
					BM3.ok = true;
					BM3.fa = false;
					BM3.start = 0;
					BM3.entrastart = true;       
				BM3.pb++;    
				Assets.Drum();
						BM3.cuentaM2++;
						BM3.Ver_huella();  					  
							  
				} else { 
					BM3.fa = true;
					BM3.ok = false;
					BM3.terminafa = true;
				BM3.pm++; 
						Assets.playSound(max_fallo);
						BM3.cuentaM2  = 0;
						BM3.Oculta_Huella();
					}   
				}                              
					
				}
	
	}
	
	@Override
	public void touchDragged(InputEvent event,float x,float y,int pointer){
		     // x and y are in the image's local coordinates, so moving by x - width/2 puts the
		     // centre under the pointer; with a width of 60 and the pointer at local (40,25), the
		     // tile moves by (10,-5).
		     if (BM3.entrastart == false && BM3.fallando == false && (pointer == 0)) {
		    	Vector2 stageCoords = new Vector2();
		    	_imagen.localToStageCoordinates(stageCoords);
		    	
		    	float deltaX = x - _imagen.getWidth()/2;
		    	float deltaY = y - _imagen.getHeight()/2;
		    	_imagen.moveBy(deltaX,deltaY);
		    	// The centre is read after moveBy, so touchUp sees the centre where the tile is
		    	// dropped, and the one from touchDown if the tile was never dragged.
		    	px_centro = _imagen.getX() + _imagen.getWidth()/2;
		 		py_centro = _imagen.getY() + _imagen.getHeight()/2;
			
		     }
			}
	});
		}

	public Image _imagen;   

	
	int _valor1;
	public float O_x;
	public float O_y;
    float _ini_posx ;
    float _ini_posy ;
	Skin _textura_ficha;  
	
	/**
	 * A row (x1) and column (y1) pair, both -1 when no slot matched.
	 */
	public class indice{  
		int x1;
		int y1;   
	}  
	
	
	/**
	 * Returns the lower-left corner of the last active slot whose square, edges included, holds
	 * the point, or (0,0) when none does; touchUp only calls it after punto_en_tablero has
	 * returned true.
	 */
	public Vector2 punto_dentro(float px,float py){
		Vector2 spunto = new Vector2();
		spunto.x = 0f;   spunto.y = 0f;
	    Vector2[] primerpunto = {new Vector2(x1,y1),new Vector2(x2,y2),new Vector2(x3,y3),new Vector2(x4,y4),new Vector2(x5,y5),new Vector2(x6,y6),
	    		new Vector2(x7,y7),new Vector2(x8, y8),new Vector2(x9,y9),new Vector2(x10,y10),new Vector2(x11,y11),new Vector2(x12,y12), 
	    		new Vector2(x13,y13),new Vector2(x14,y14),new Vector2(x15,y15),new Vector2(x16,y16),new Vector2(x17,y17),new Vector2(x18,y18),
	    		new Vector2(x19,y19),new Vector2(x20,y20),new Vector2(x21,y21)};
	    for (int j = 0; j < primerpunto.length; j++){
	    	// Slots switched off in BM3.puntos are skipped, so a point over an inactive slot
	    	// matches nothing.
	    	if (BM3.puntos[j] == true){//comprueba si el punto se usa en el puzzle
	    		if ((primerpunto[j].x <= px) && (primerpunto[j].x + SIZE >= px) && 
	    				(primerpunto[j].y <= py) && (primerpunto[j].y + SIZE >= py)){
	    				spunto.x = primerpunto[j].x; spunto.y = primerpunto[j].y;   
	    		} 
	    	}
	    }
		return spunto;
	}
	
	/**
	 * Uses the same hit test as punto_dentro and maps slot j to row j/3, column j%3; with SIZE=60,
	 * the point (250,300) lies in slot 1 (x 240 to 300, y 270 to 330), giving row 0, column 1.
	 */
	public indice devuelve_indices_matriz(float px,float py){
		indice spunto = new indice();
		spunto.x1 = -1;   spunto.y1 = -1;
	    Vector2[] primerpunto = {new Vector2(x1,y1),new Vector2(x2,y2),new Vector2(x3,y3),new Vector2(x4,y4),new Vector2(x5,y5),new Vector2(x6,y6),
	    		new Vector2(x7,y7),new Vector2(x8, y8),new Vector2(x9,y9),new Vector2(x10,y10),new Vector2(x11,y11),new Vector2(x12,y12), 
	    		new Vector2(x13,y13),new Vector2(x14,y14),new Vector2(x15,y15),new Vector2(x16,y16),new Vector2(x17,y17),new Vector2(x18,y18),
	    		new Vector2(x19,y19),new Vector2(x20,y20),new Vector2(x21,y21)};
	    for (int j = 0; j < primerpunto.length; j++){
	    	if (BM3.puntos[j] == true){//comprueba si el punto se usa en el puzzle
	    		if ((primerpunto[j].x <= px) && (primerpunto[j].x + SIZE >= px) && 
	    				(primerpunto[j].y <= py) && (primerpunto[j].y + SIZE >= py)){
	    				switch (j)
	    				{
	    				case 0:
	    					spunto.x1 = 0; spunto.y1 = 0;
	    					break;
	    				case 1:
	    					spunto.x1 = 0; spunto.y1 = 1;
	    					break;
	    				case 2:
	    					spunto.x1 = 0; spunto.y1 = 2;
	    					break;
	    				case 3:
	    					spunto.x1 = 1; spunto.y1 = 0;   
	    					break;
	    				case 4:
	    					spunto.x1 = 1; spunto.y1 = 1;
	    					break;
	    				case 5:
	    					spunto.x1 = 1; spunto.y1 = 2;
	    					break;
	    				case 6:
	    					spunto.x1 = 2; spunto.y1 = 0;
	    					break;
	    				case 7:
	    					spunto.x1 = 2; spunto.y1 = 1;  
	    					break;
	    				case 8:
	    					spunto.x1 = 2; spunto.y1 = 2;
	    					break;
	    				case 9:
	    					spunto.x1 = 3; spunto.y1 = 0;
	    					break;
	    				case 10:
	    					spunto.x1 = 3; spunto.y1 = 1;
	    					break;
	    				case 11:
	    					spunto.x1 = 3; spunto.y1 = 2;
	    					break;
	    				case 12:
	    					spunto.x1 = 4; spunto.y1 = 0;
	    					break;
	    				case 13:
	    					spunto.x1 = 4; spunto.y1 = 1;
	    					break;
	    				case 14:
	    					spunto.x1 = 4; spunto.y1 = 2;
	    					break;
	    				case 15:
	    					spunto.x1 = 5; spunto.y1 = 0;
	    					break;
	    				case 16:
	    					spunto.x1 = 5; spunto.y1 = 1;
	    					break;
	    				case 17:
	    					spunto.x1 = 5; spunto.y1 = 2;
	    					break;    
	    				case 18:
	    					spunto.x1 = 6; spunto.y1 = 0;
	    					break;  
	    				case 19:
	    					spunto.x1 = 6; spunto.y1 = 1;
	    					break;
	    				case 20:
	    					spunto.x1 = 6; spunto.y1 = 2;
	    					break;
	    				}
	    		} 
	    	}
	    }
		return spunto;
	}

	/**
	 * True if any active slot's square, edges included, holds the point; this decides whether a
	 * drop lands on the board.
	 */
	public boolean punto_en_tablero(float px,float py){
		boolean sen = false;
	    Vector2[] primerpunto = {new Vector2(x1,y1),new Vector2(x2,y2),new Vector2(x3,y3),new Vector2(x4,y4),new Vector2(x5,y5),new Vector2(x6,y6),
	    		new Vector2(x7,y7),new Vector2(x8, y8),new Vector2(x9,y9),new Vector2(x10,y10),new Vector2(x11,y11),new Vector2(x12,y12), 
	    		new Vector2(x13,y13),new Vector2(x14,y14),new Vector2(x15,y15),new Vector2(x16,y16),new Vector2(x17,y17),new Vector2(x18,y18),
	    		new Vector2(x19,y19),new Vector2(x20,y20),new Vector2(x21,y21)};
	    System.out.println("PX="+px + " PY="+py);
	    for (int j = 0; j < primerpunto.length; j++){
	    	if (BM3.puntos[j] == true){//comprueba si el punto se usa en el puzzle
	    		if ((primerpunto[j].x <= px) && (primerpunto[j].x + SIZE >= px) && 
	    				(primerpunto[j].y <= py) && (primerpunto[j].y + SIZE >= py)){
	    				sen = true;  
	    		} 
	    	}
	    }
		return sen;
	}

	/**
	 * Writes to indiceX_D and indiceY_D, so touchUp must set both before calling; then plays the
	 * touch sound.
	 */
	public void asigna_matriz_destino(int valor){
		Principal.Bmat3.SetValue(indiceX_D, indiceY_D, valor);
	   int valor_casilla = Principal.Bmat3.GetValue(indiceX_D, indiceY_D);
		int IY2, IX2;
		for(int daa = 0; daa < 2; daa++){   			
			if (daa != indiceY_D){
				IY2 = indiceY_D;
				IX2 = indiceX_D;  
				IY2 = daa;
				if(Principal.Bmat3.GetValue(indiceX_D, daa) == 99 ){   			
				}else{ 
					valor_casilla = Principal.Bmat3.GetValue(IX2, IY2);   			
				}   
				} 
			}
	   for(int da = 0; da < 5; da++){   			
			if (da != indiceX_D){
				IY2 = indiceY_D;
				IX2 = indiceX_D;
				IX2 = da;
				if(Principal.Bmat3.GetValue(da, indiceY_D) == 99 ){   			
				}else{ 
					valor_casilla = Principal.Bmat3.GetValue(IX2, IY2);   			
					System.out.println("IX2: "+IX2+ "IY2: "+IY2);
				} 
				} 
			}
		Assets.playSound(touch);
	}
	
}
