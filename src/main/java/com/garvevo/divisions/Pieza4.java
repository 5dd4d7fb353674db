/*
 * Draggable number piece for a 7-row, 3-column board. The listener on _imagen picks the piece up
 * on touchDown, keeps it centered under the finger on touchDragged, and on touchUp either places
 * it on an empty cell, sends it back to a resting spot, or takes it off the board.
 * punto_en_tablero, punto_dentro and devuelve_indices_matriz all rebuild the same 21 lower-left
 * cell corners and skip cells whose M4.puntos flag is false. Board contents live in the shared
 * Principal.mat4, where 99 marks an empty cell. After each release, a full board with no rejected
 * drop is compared against M4.valores, and the result goes into M4's static flags and counters.
 */
package com.garvevo.divisions;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Pieza4 extends Actor
{
 
	/**
	 * Matrix row and column of the cell the piece was picked up from, set in touchDown; -1,-1
	 * means it was taken from its spawn point off the board.
	 */
	int indiceX,indiceY;	
	/**
	 * Row and column of the enabled cell under the piece center at release, set in touchUp.
	 */
	int indiceX_D,indiceY_D;
	float touch_x,touch_y;
	/**
	 * Set when a drop is rejected and reset on every accepted touchDown; while true, touchUp skips
	 * the solved/failed outcome.
	 */
	boolean falli;
	Skin _skin;
	/**
	 * Current center of _imagen (its x/y plus half its size), written by touchDown and every
	 * touchDragged and hit-tested by touchUp.
	 */
	float px_centro,py_centro;
	private float moveDuration = 0.5f;
	private float returnDuration = 0.5f;
	int monedas=0;
	
	 private Game game;
	
	/**
	 * SIZE is both the cell side and the piece width, and it sets the horizontal spacing of the
	 * cells.
	 */
	int tableIndex,SIZE;
	// Lower-left corners of the 21 board cells
	int boardX1,boardY1,boardX2,boardY2,boardX3,boardY3;
	int boardX4,boardY4,boardX5,boardY5,boardX6,boardY6;
	int boardX7,boardY7,boardX8,boardY8,boardX9,boardY9;
	int boardX10,boardY10,boardX11,boardY11,boardX12,boardY12;
	int boardX13,boardY13,boardX14,boardY14,boardX15,boardY15;
	int boardX16,boardY16,boardX17,boardY17,boardX18,boardY18;
	int boardX19,boardY19,boardX20,boardY20,boardX21,boardY21;
	boolean touchdown;
     Sound touch,ficha_retorna,max_hueso,max_fallo;
	 Skin _textura_ficha;
	 public Image _imagen;
	 /**
	  * Value this piece writes into mat4 when it is placed on a cell.
	  */
	 int _valor1;
	 /**
	  * Spawn position from the constructor; it is the return target for off-board drops and for
	  * rejected drops that started at the spawn.
	  */
	 public float O_x,O_y;
	 /**
	  * Resting position: the spawn until the piece is placed, then the lower-left corner of its
	  * cell. touchDown snaps the image here.
	  */
	 float _ini_posx,_ini_posy;
	 
	 
	 
	 
	 // Matrix row/column of a board cell, -1 when outside the board
	 public class indice
	 {
		   int indexX;
	       int indexY;		   
	 }
	 
	
	
	 public Pieza4( int newTableIndex, Skin _textureFicha,String texture, Vector2 pos,int tam,int val,Game g)
	{
		 
		 game=g;
		
		tableIndex=newTableIndex;
		
		SIZE=tam;
		// Columns start at x=30 and step by SIZE, while rows start at y=160 and step by a fixed
		// 80. With SIZE=70, cell 4 spans x 100–170 and y 240–310.
		boardX1=30;
		boardX2=boardX1+SIZE;
		boardX3=boardX2+SIZE;
		boardX4=boardX1;
		boardX5 =boardX4+SIZE;
		boardX6 =boardX5+SIZE;;
		
		boardX7 =boardX1;
		boardX8 =boardX7+SIZE;
		boardX9 =boardX8+SIZE;
		
		boardX10=boardX1;
		boardX11=boardX10+SIZE;
		boardX12=boardX11+SIZE;
		
		boardX13=boardX1;
		boardX14=boardX13+SIZE;
		boardX15=boardX14+SIZE;
		
		boardX16=boardX1;
		boardX17=boardX16+SIZE;
		boardX18=boardX17+SIZE;
		
		// Cells 18–20 share y=560 with cells 15–17 but sit to their right. With SIZE=70 they span
		// x 245–455, while cells 15–17 end at x=240.
		boardX19=245;
		boardX20=boardX19+SIZE;
		boardX21=boardX20+SIZE;
		
		boardY1 = 160;
		boardY2 = 160;
		boardY3 = 160;
		
		boardY4 = 240;
		boardY5 = 240;
		boardY6 = 240;
		
		boardY7 = 320;
		boardY8 = 320;
		boardY9 = 320;
		
		boardY10 = 400;
		boardY11 = 400;
		boardY12 = 400;
		
		boardY13 = 480;
		boardY14 = 480;
		boardY15 = 480;
		
		boardY16 = 560;
		boardY17 = 560;
		boardY18 = 560;
		
		boardY19 = 560;
		boardY20 = 560;
		boardY21 = 560;

		   // Each drop outcome plays one of these sounds, fetched by name from Assets.carga.
		   touch = Assets.carga.get("touch.mp3", Sound.class);
		   ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);	
		   max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);	
		   max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);	
		
		    _textura_ficha = _textureFicha;
			 _imagen = new Image(_textura_ficha,texture);
			_imagen.setSize(tam,tam+1);  
			_imagen.setZIndex(5);
			_imagen.setPosition(pos.x,pos.y);
			_valor1=val;
			 // The spawn and the resting position both start at pos.
			 O_x = pos.x;
			 O_y = pos.y;
			 _ini_posx=pos.x;
			 _ini_posy=pos.y;
			
		
		 _imagen.addListener(new InputListener() 
			{
			    
	            @Override
	            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	            	
	            	  System.out.println("pointer"+pointer);
	      			// Returning false when input is locked or the touch is not pointer 0 means
	      			// scene2d sends no drag or up events for that touch to this listener.
	      			boolean touched = false;
	      			
	      			// M4.entrastart and M4.fallando lock input. touchUp sets entrastart once the
	      			// board is solved.
	      			if(M4.entrastart==false)
	      			{
	      				if(M4.fallando==false)
	      				{
	      					
	      						 if(pointer==0)
	      						 {
	      							 touched = true;
	      						     falli=false;
	      						     // A piece grabbed while it returns finishes that move at once.
	      						     _imagen.clearActions();
	      						     // Snapping to the resting position first makes the origin
	      						     // hit-test below use the resting cell rather than a point
	      						     // partway through an animation.
	      						     _imagen.setPosition(_ini_posx,_ini_posy);
	      						     touch_x=_imagen.getX()+_imagen.getWidth()/2;
	      						     touch_y=_imagen.getY()+_imagen.getHeight()/2;
	      						     // Seeding the drop point means a tap with no drag is released
	      						     // on the same cell it started from.
	      						     px_centro=touch_x;
	      						     py_centro=touch_y;
	      						    
	      						       
	      				              // -1,-1 here means the piece came from its spawn rather than
	      				              // from a board cell.
	      				              indiceX=devuelve_indices_matriz(touch_x,touch_y).indexX;
	      				              indiceY=devuelve_indices_matriz(touch_x,touch_y).indexY;
	      				              System.out.println("INDICE X ORIGEN====="+indiceX);
	      		          		      System.out.println("INDICE Y ORIGEN====="+indiceY);
	      		          		      Assets.playSound(touch);
	      				              
	      						 }
	      					 
	      				
	      				}
	      			}
	      			 if (!touched) {
	      				System.out.println("FALALLALALALALALALALALALAALLLLLLAA"+touched);
	      	          return false;
	      	        }
	      			
	      			return true;
	            }
				
	            @Override
				public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
				{
	              
	           	   if(M4.entrastart==false)
	       		    {
	           		if(M4.fallando==false)
	      			{
	      				
	      					 if(pointer==0)
		      				 {
	      						 // The destination comes from the center saved by touchDown or
	      						 // the last touchDragged, after that event's move.
	      						 indiceX_D=devuelve_indices_matriz(px_centro,py_centro).indexX;
		  		        	     indiceY_D=devuelve_indices_matriz(px_centro,py_centro).indexY;
		  		        		 System.out.println("-----INDICE X DESTINO====="+indiceX_D);
			 		       		 System.out.println("-----INDICE Y DESTINO====="+indiceY_D); 
			 		       		 Vector2 punto1=new Vector2();
			 		       		 System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro,py_centro));
			 				     // Four cases follow, chosen by where the center lands and where
			 				     // the piece came from: spawn to board, board to board, spawn to
			 				     // outside, and board to outside.
			 				     if(punto_en_tablero(px_centro,py_centro)==true && indiceX==-1 && indiceY==-1)
			 				     {
			 					  // 99 marks an empty cell. The indices are valid here because
			 					  // punto_en_tablero and devuelve_indices_matriz test the same
			 					  // enabled cells.
			 					  if(Principal.mat4.GetValue(indiceX_D, indiceY_D) == 99)
			 					  {
			 						 
			 						 _ini_posx=punto_dentro(px_centro,py_centro).x;
				       				 _ini_posy=punto_dentro(px_centro,py_centro).y;
				       				_imagen.setPosition(_ini_posx,_ini_posy); 
				       				// M4.GeneraFicha is called with this piece's value only on the
				       				// spawn-to-board path, before the value is written into the
				       				// destination cell.
				       				M4.GeneraFicha(_valor1);
				                    asigna_matriz_destino(_valor1);
				                    System.out.println("ORIGEN a TABLERO, Destino vacio");
			 					  }
			 					  else
		             			  {
		             					 // A rejected piece from the spawn bounces back to the
		             					 // spawn point, and its resting position is reset to
		             					 // match.
		             					 _ini_posx=O_x;
		             					 _ini_posy=O_y;
		             					 
		             					 Action sequenceFinished = Actions.sequence(Actions.moveTo(_ini_posx,_ini_posy,moveDuration,Interpolation.bounceOut));
		   								 _imagen.addAction(sequenceFinished);
		   								 
                                       
		             					System.out.println("ORIGEN a TABLERO, Destino lleno");
		             					falli=true;
		             					Assets.playSound(ficha_retorna);
		
		             			  }
			 					 
			 				     }
			 				     else if(punto_en_tablero(px_centro,py_centro)==true && (indiceX!=-1 || indiceY!=-1))
				         		  {
				         			// Dropping a piece back on its own cell lands in the full
				         			// branch, because asigna_matriz_destino wrote this piece's
				         			// value there. It then bounces back to the same spot with
				         			// falli set.
				         			if(Principal.mat4.GetValue(indiceX_D, indiceY_D) == 99)
				         			 {

				         				 _ini_posx=punto_dentro(px_centro,py_centro).x;
				         				 _ini_posy=punto_dentro(px_centro,py_centro).y;
				         				 _imagen.setPosition(_ini_posx,_ini_posy);
				         				 
				         				 // The old cell is cleared to 99 before the value is
				         				 // written to the new one.
				         				 Principal.mat4.SetValue(indiceX, indiceY, 99); 
				         				 asigna_matriz_destino(_valor1);
				         				 System.out.println("TABLERO a TABLERO, Destino vacio");
			
				         			 }
				         			 else
				         			 {
     								 // _ini_posx still holds the old cell, so the bounce returns
     								 // the piece to where it sat on the board.
     								 _imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration,Interpolation.bounceOut));
				         			 System.out.println("TABLERO a TABLERO, Destino lleno");
				         			falli=true;
			     					Assets.playSound(ficha_retorna);
				         			}
			
				         		  }
			 				     else if(indiceX==-1 && indiceY==-1)
			 					  {
			 					     // Center off the board and piece from the spawn: it slides
			 					     // back linearly and the drop counts as rejected.
			 					     _ini_posx=O_x;
			 					     _ini_posy=O_y;
			 					    _imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration));
			 					    System.out.println("Destino NO TABLERO, ficha origen");
			 					    falli=true;
	            					Assets.playSound(ficha_retorna);
			 					  }
				         			 else
			                          {     
				                        // Taking a piece off the board empties its cell and sends
				                        // it to the spawn. falli stays false on this path.
				                        Principal.mat4.SetValue(indiceX, indiceY, 99); 
				                        _ini_posx=O_x;
				                        _ini_posy=O_y;
				                        _imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration));
				                        System.out.println("FICHA DEL TABLERO A ORIGEN");
	              	                    Assets.playSound(ficha_retorna);
			                          }
			 				     // toFront makes the released piece draw over the other actors in
			 				     // its parent.
			 				     _imagen.setZIndex(5);
			 					 _imagen.toFront();
			 					
			 					for(int i=0;i<2;i++)
			 					 {
			 						 for(int j=0;j<2;j++)
						        	 {
			 							 System.out.println("MATRIZ_EMPIEZA="+Principal.mat4.GetValue(j, i));
						             }
			 					 }
			 					 
			 					 /////////VERIFICANDO SI SE LENARON TODAS//////////////////////////////
			 					 boolean verifica_delleno=true;
			 					 // The board counts as full only when no cell enabled in
			 					 // M4.activate still holds 99. Rows run 0–6 and columns 0–2,
			 					 // matching devuelve_indices_matriz.
			 					 for(int i=0;i<7;i++)
			                    	{
			                      	for(int j=0;j<3;j++)
			                          {
			                          if(M4.activate[i][j]==true && Principal.mat4.GetValue(i, j) == 99)
			                           {
			                            verifica_delleno=false;
			                           }
			                          }
			                    	}
			                	   if(verifica_delleno==true)
			                	   {
			                		System.out.println("SE HAN LELNADO TODAS!!!!") ; 
			                	   }
			                	   else
			                	   {
			                		 System.out.println("HAY CASILLAS VACIAS") ;
			                	   }
			                	   boolean igualar=true;
			         		 // igualar stays true when this comparison is skipped, but the outcome
			         		 // block below needs the same two conditions, so it is never used in
			         		 // that case.
			         		 if(falli==false && verifica_delleno==true)
					        	{
					        	 for(int i=0;i<7;i++)
						        	{
						        	for(int j=0;j<3;j++)
						        	{
						        		 if(M4.activate[i][j]==true)
							        	 {
							        		 // Every enabled cell must equal M4.valores at the
							        		 // same row and column.
							        		 if(Principal.mat4.GetValue(i, j)!= M4.valores[i][j])
							                 { 
							                	igualar=false;
							                 }
							        	 }
						        	}
						        }
					        	}
			         		 
			         		  for(int i=0;i<7;i++)
				        	 {
				        		 for(int j=0;j<3;j++)
				        		 {
				        			
				        	         if(M4.activate[i][j]==true)
				        			 {
				        	         System.out.println("PRIN"+Principal.mat4.GetValue(i, j));
				        	         }
				        		 }
				        	   System.out.println("");
				        	 }
				        	  
			         		if(falli==false && verifica_delleno==true)
			        		{
			         			
			         		// Setting M4.entrastart makes all three handlers ignore input while it
			         		// stays true. M4.pb and M4.cuentaM2 count the success.
			         		if(igualar==true)
			                 { 
			                	M4.ok=true;
			                     M4.fa=false;
			                     M4.start=0;
			                     M4.entrastart=true;
			                	 M4.pb++;
			                	 Assets.Drum();
			                	 M4.cuentaM2++;
			                	 M4.Ver_huella();
			                	 
			                	
			                 }
			         			else
			                 {
			         			// The board is full but wrong: M4.pm counts the miss and
			         			// M4.cuentaM2 goes back to 0.
			         			M4.fa=true;
			                 M4.ok=false;  
			                 M4.terminafa=true;
				    	     M4.pm++;
				    	     Assets.playSound(max_fallo);
				    	     M4.cuentaM2=0;
				    	     M4.Oculta_Huella();
			                }
			             
			        		}
			         
			         		
	      				}
	             		
			             }
	             	}
	                              
				}
	            
	            @Override
				public void touchDragged (InputEvent event, float x, float y, int pointer) 
				{
              
            		
           	       if(M4.entrastart==false)
       		        {
           	        if(M4.fallando==false)
		      			{
      						if(pointer==0)
	      					{
            				Vector2 pos = _imagen.localToStageCoordinates(new Vector2());
  	            			// x and y arrive in _imagen's local coordinates, so moving by (x -
  	            			// w/2, y - h/2) puts the center under the finger. A 70×71 image
  	            			// touched at local (50, 20) moves by (15, -15.5).
  	            			float posX = x - _imagen.getWidth() / 2;
  	            	        float posY = y - _imagen.getHeight() / 2;
  	            	        _imagen.moveBy(posX, posY);
      						 // The center is saved after this event's moveBy.
      						 px_centro=_imagen.getX()+_imagen.getWidth()/2;
							 py_centro=_imagen.getY()+_imagen.getHeight()/2;
	      					}
		      			}
       		        }
					}
; 
            });
		
	}
	
	 /**
	  * Returns the lower-left corner of the enabled cell that contains the point, or (0,0) when
	  * none does. Edges count as inside, so a point on a shared edge matches two cells and the
	  * higher index wins.
	  */
	 public Vector2 punto_dentro(float px, float py)
	 {
		 boolean punto;
		 Vector2 punto_final=new Vector2(); 
		 punto_final.x=0;
		 punto_final.y=0;
		  
		  Vector2[] boardPositions = new Vector2[21];
			boardPositions[20] = new Vector2(boardX21,boardY21);
			boardPositions[19] = new Vector2(boardX20,boardY20);
			boardPositions[18] = new Vector2(boardX19,boardY19);
			boardPositions[17] = new Vector2(boardX18,boardY18);
			boardPositions[16] = new Vector2(boardX17,boardY17);
			boardPositions[15] = new Vector2(boardX16,boardY16);
			boardPositions[14] = new Vector2(boardX15,boardY15);
			boardPositions[13] = new Vector2(boardX14,boardY14);
			boardPositions[12] = new Vector2(boardX13,boardY13);
			boardPositions[11] = new Vector2(boardX12,boardY12);
			boardPositions[10] = new Vector2(boardX11,boardY11);
			boardPositions[9] = new Vector2(boardX10,boardY10);
			boardPositions[8] = new Vector2(boardX9,boardY9);
			boardPositions[7] = new Vector2(boardX8,boardY8);
			boardPositions[6] = new Vector2(boardX7,boardY7);
			boardPositions[5] = new Vector2(boardX6,boardY6);
			boardPositions[4] = new Vector2(boardX5,boardY5);
			boardPositions[3] = new Vector2(boardX4,boardY4);
			boardPositions[2] = new Vector2(boardX3,boardY3);
			boardPositions[1] = new Vector2(boardX2,boardY2);
			boardPositions[0] = new Vector2(boardX1,boardY1);
			
			for(int i = 0; i<21;i++)
			{
				// A false M4.puntos[i] leaves cell i out of the hit-test.
				punto=M4.puntos[i];
				if(punto==true)
				{
				if (boardPositions[i].x<=px && (boardPositions[i].x+SIZE)>=px && boardPositions[i].y<=py && (boardPositions[i].y+SIZE)>=py)
				  {
						punto_final.x=boardPositions[i].x;
						punto_final.y=boardPositions[i].y;
				  }
				}
			}
		
		 
		 return punto_final;
	 }
	 
	/**
	 * Maps the point to the matrix row and column of the enabled cell containing it: cell i gives
	 * row i/3 and column i%3, so cell 13 gives (4,1). Returns -1,-1 off the board. As in
	 * punto_dentro, the later cell wins on a shared edge.
	 */
	public indice devuelve_indices_matriz(float px, float py)
	{
	indice ind=new indice();
	boolean punto;	
	ind.indexX=-1;	
	ind.indexY=-1;

	Vector2[] boardPositions = new Vector2[21];
	boardPositions[20] = new Vector2(boardX21,boardY21);
	boardPositions[19] = new Vector2(boardX20,boardY20);
	boardPositions[18] = new Vector2(boardX19,boardY19);
	boardPositions[17] = new Vector2(boardX18,boardY18);
	boardPositions[16] = new Vector2(boardX17,boardY17);
	boardPositions[15] = new Vector2(boardX16,boardY16);
	boardPositions[14] = new Vector2(boardX15,boardY15);
	boardPositions[13] = new Vector2(boardX14,boardY14);
	boardPositions[12] = new Vector2(boardX13,boardY13);
	boardPositions[11] = new Vector2(boardX12,boardY12);
	boardPositions[10] = new Vector2(boardX11,boardY11);
	boardPositions[9] = new Vector2(boardX10,boardY10);
	boardPositions[8] = new Vector2(boardX9,boardY9);
	boardPositions[7] = new Vector2(boardX8,boardY8);
	boardPositions[6] = new Vector2(boardX7,boardY7);
	boardPositions[5] = new Vector2(boardX6,boardY6);
	boardPositions[4] = new Vector2(boardX5,boardY5);
	boardPositions[3] = new Vector2(boardX4,boardY4);
	boardPositions[2] = new Vector2(boardX3,boardY3);
	boardPositions[1] = new Vector2(boardX2,boardY2);
	boardPositions[0] = new Vector2(boardX1,boardY1);
	
	for(int i = 0; i<21;i++)
	{
	punto=M4.puntos[i];
	if(punto==true)
	{
	if (boardPositions[i].x<=px && (boardPositions[i].x+SIZE)>=px && boardPositions[i].y<=py && (boardPositions[i].y+SIZE)>=py)
	  {
		
	    switch(i)
	    {
	    case 0:
	    	ind.indexX=0;	
	    	ind.indexY=0;
	     break;
	    case 1:
	      ind.indexX=0;	
		  ind.indexY=1;
	     break;
	    case 2:
	      ind.indexX=0;	
		  ind.indexY=2;
	     break;
	    case 3:
	      ind.indexX=1;	
		  ind.indexY=0;
	     break;
	    case 4:
	      ind.indexX=1;	
		  ind.indexY=1;
	     break;
	    case 5:
	      ind.indexX=1;	
		  ind.indexY=2;
	     break;
	    case 6:
	      ind.indexX=2;	
		  ind.indexY=0;
	     break;
	    case 7:
	      ind.indexX=2;	
		  ind.indexY=1;
	     break;
	    case 8:
	      ind.indexX=2;	
		  ind.indexY=2;
	     break;
	    case 9:
	      ind.indexX=3;	
		  ind.indexY=0;
	     break;
	    case 10:
	      ind.indexX=3;	
		  ind.indexY=1;
	     break;
	    case 11:
	      ind.indexX=3;	
		  ind.indexY=2;
	     break;
	    case 12:
	      ind.indexX=4;	
		  ind.indexY=0;
	     break;
	    case 13:
	       ind.indexX=4;	
		   ind.indexY=1;
		  break;
	    case 14:
	      ind.indexX=4;	
		  ind.indexY=2;
	     break;
	    case 15:
	      ind.indexX=5;	
		  ind.indexY=0;
	     break;
	    case 16:
	      ind.indexX=5;	
		  ind.indexY=1;
	     break;
	    case 17:
	      ind.indexX=5;	
		  ind.indexY=2;
	     break;
	    case 18:
	      ind.indexX=6;	
		  ind.indexY=0;
	     break;
	    case 19:
	      ind.indexX=6;	
		  ind.indexY=1;
	     break;
	    case 20:
	      ind.indexX=6;	
		  ind.indexY=2;
	     break;
	    default:
	    	 break;
	    }
	  }
	}
	}
	

	return ind;
	}

	/**
	 * True when any enabled cell contains the point, edges included. It uses the same cell set as
	 * the other two lookups, so a true result guarantees valid indices from
	 * devuelve_indices_matriz.
	 */
	public boolean punto_en_tablero(float px, float py)
	{
	 boolean val=false;
	 boolean punto;
	 
	 Vector2[] boardPositions = new Vector2[21];
	 boardPositions[20] = new Vector2(boardX21,boardY21);
	 boardPositions[19] = new Vector2(boardX20,boardY20);
	 boardPositions[18] = new Vector2(boardX19,boardY19);
	 boardPositions[17] = new Vector2(boardX18,boardY18);
	 boardPositions[16] = new Vector2(boardX17,boardY17);

	 boardPositions[15] = new Vector2(boardX16,boardY16);
	 boardPositions[14] = new Vector2(boardX15,boardY15);
	 boardPositions[13] = new Vector2(boardX14,boardY14);
	 boardPositions[12] = new Vector2(boardX13,boardY13);
	 boardPositions[11] = new Vector2(boardX12,boardY12);

	 boardPositions[10] = new Vector2(boardX11,boardY11);
	 boardPositions[9] = new Vector2(boardX10,boardY10);
	 boardPositions[8] = new Vector2(boardX9,boardY9);
	 boardPositions[7] = new Vector2(boardX8,boardY8);
	 boardPositions[6] = new Vector2(boardX7,boardY7);

	 boardPositions[5] = new Vector2(boardX6,boardY6);
	 boardPositions[4] = new Vector2(boardX5,boardY5);
	 boardPositions[3] = new Vector2(boardX4,boardY4);
	 boardPositions[2] = new Vector2(boardX3,boardY3);
	 boardPositions[1] = new Vector2(boardX2,boardY2);

	 boardPositions[0] = new Vector2(boardX1,boardY1);
	 
	
     System.out.println("PX="+px+" PY="+py);
	 for(int i = 0; i<21;i++)
	 {
	    punto=M4.puntos[i];
	 	if(punto==true)
	 	{
	 		 if (boardPositions[i].x<=px && (boardPositions[i].x+SIZE)>=px && boardPositions[i].y<=py && (boardPositions[i].y+SIZE)>=py)
	 		  {
	 			  
	 			 val=true;
	 		  }
	 	  }
	  }
		 
		return val;
	}

	/**
	 * Writes val_int into the destination cell computed in touchUp, so indiceX_D and indiceY_D
	 * must be set first. Both callers run only after punto_en_tablero returned true for that
	 * point.
	 */
	public void asigna_matriz_destino(int val_int)
	{
	
		    Principal.mat4.SetValue(indiceX_D,indiceY_D,val_int);
		    
		    int m_00= Principal.mat4.GetValue(indiceX_D,indiceY_D);
		    	   		
	 		     for(int i=0;i<2;i++)
	 		      {
	 		    	 if(i!=indiceY_D && Principal.mat4.GetValue(indiceX_D,i)!=99)
	 		    	 {
	 		    	 
	 		    	Principal.mat4.GetValue(indiceX_D,i);
	 		    	 }
	 		      }	
	 		    for(int i=0;i<5;i++)
	 		      {
	 		    	 if(i!=indiceX_D && Principal.mat4.GetValue(i,indiceY_D)!=99)
	 		    	 {
	 		    	 
	 		    	 Principal.mat4.GetValue(i,indiceY_D);
	 		    	 System.out.println("IX2: "+i+"IY2: "+indiceY_D);
	 		    	 }
	 		      }
	 		    	
	 		   // Every successful placement ends with the touch sound.
	 		   Assets.playSound(touch);
	 		   
	 		
	        
	}

	  
	 
}
