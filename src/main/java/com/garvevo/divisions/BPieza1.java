/*
 * Makes a draggable number tile: an Image that the player drags with the first pointer and drops
 * onto one of three square cells of a two-by-two board held in Principal.Bmat1, where 99 marks an
 * empty cell. touchDown records the cell the tile starts in, or -1,-1 when it is off the board.
 * touchDragged keeps the image centred under the pointer and stores that centre. touchUp uses the
 * stored centre to accept the drop, send the tile back with an animation, or clear the old cell.
 * The three geometry helpers share one corner table and SIZE to turn a point into a snap position,
 * a cell index or an on-board test, and a drop that fills all three cells is checked against BM1's
 * expected values.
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

/**
 * Each instance carries a fixed value, _valor1, which it writes into whichever board cell it is
 * accepted on.
 */
public class BPieza1 extends Actor{


	
 Skin _skin;
 /**
  * Set true by touchUp whenever a drop is refused, or when a tile taken from off the board is
  * dropped off it. touchDown resets it, and while it is true the full-board answer check is
  * skipped.
  */
 boolean falli;
 /**
  * indiceX/indiceY hold the cell the tile was picked up from, and indiceX_D/indiceY_D the cell
  * under the drop point; either pair is -1,-1 when the point lies in no cell square.
  */
 int indiceX,indiceX_D,indiceY,indiceY_D;
 /**
  * Centre of the image in its parent's coordinates, taken on touchDown and after every drag;
  * touchUp reads it as the drop point.
  */
 float px_centro,py_centro;
 float touch_x,touch_y;
 boolean touchdown;
 /**
  * Duration in seconds of the return animations in touchUp.
  */
 private float moveDuration =0.5f, rt = 0.5f;
 int monedas =0;
 private Game game;
 
 /**
  * With these values corner 0 is (76+150, 430-70) = (226, 360), corner 2 is (226, 462) and corner
  * 3 is (223, 668); corner 1 at (158, 430) uses none of them and every lookup skips it.
  */
 int x1, x2,x3, y1, y2,y3; //DESPLAZAMIENTOS DE LAS CASILLAS DEL TABLERO
 Sound touch,ficha_retorna,max_hueso,max_fallo;


/**
 * Pair of board indices returned by devuelve_indices_matriz; its x1 and y1 are its own fields,
 * separate from the outer offsets with the same names.
 */
public class indice
 {
	  int x1;
	  int y1;
	 
	 public indice()
	 {
		 
	 }
	 
 }
 
 
				int Tabx;
				int SIZE;
				 Skin _textura_ficha;
                 public Image _imagen;
                 int   _valor1;
                 public float O_x; // VARIABLE COORDENADAS PARA RETORNO EN BORDE
                 public float O_y;
                 /**
                  * Where the tile currently rests: either O_x/O_y or the corner of the cell it was
                  * last accepted on. touchDown snaps the image back here before a new drag, and a
                  * refused board-to-board drop animates back here.
                  */
                 float _ini_posx;
                 float _ini_posy;
                 


		           /**
		            * Sounds are read from Assets.carga, so they must be loaded there before any
		            * tile is built. The image is size wide and size+1 high, and both the origin
		            * and the resting position start at posicion.
		            */
		           public BPieza1(int tabx,Skin textura, String nombreImagen, Vector2 posicion, int size,int valor , Game game) 
		          {
		        	  
		        	  this.game=game;
		        	  
		        	  
		        	  x1=150;
		        	  x2=150;
		        	  x3=65;
		        	  y1=-70; 
		        	  y2=-50;
		        	  y3=156; 
		        	  
		        	  touch = Assets.carga.get("touch.mp3",Sound.class);
		        	  ficha_retorna= Assets.carga.get("ficha_retorna.mp3",Sound.class);
		              max_hueso= Assets.carga.get("max_hueso.mp3",Sound.class);
		              max_fallo= Assets.carga.get("max_fallo.mp3",Sound.class);
		        	  
		        	  
		                   Tabx=tabx; 
		        		   SIZE=size;
		        		  _textura_ficha=textura;
		                  _imagen = new Image(_textura_ficha,nombreImagen);
		                  _imagen.setSize(size,size+1);
		                  _imagen.setZIndex(5);
		                  _imagen.setPosition(posicion.x, posicion.y);
		                  _valor1=valor;
		                  O_x=posicion.x;
		                  O_y=posicion.y;
		                  _ini_posx=posicion.x;
		                  _ini_posy=posicion.y;
		                  
		                 
		                  // Every handler acts only while BM1.entrastart and BM1.fallando are
		                  // false and only for pointer 0, so a second finger moves nothing.
		                  _imagen.addListener(new InputListener() 
		                  {
								
								@Override
								public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) 
								{
									  
									
									System.out.println("pointer"+pointer);
								
									  boolean consumido=false;
									  if( !BM1.entrastart  && BM1.fallando==false && pointer==0)
									  {
										  
									    falli=false;
										// A tile grabbed while it returns finishes that move at once.
										_imagen.clearActions();
										_imagen.setPosition(_ini_posx,_ini_posy);
										  
										touch_x=_imagen.getX()+_imagen.getWidth()/2;
										touch_y=_imagen.getY()+_imagen.getHeight()/2;
										px_centro=touch_x;
										py_centro=touch_y;
										 // Computed from the resting position before any drag, so
										 // a tile whose centre is in no cell square gets -1,-1 and
										 // is treated as coming from its origin.
										 indiceX=devuelve_indices_matriz(touch_x,touch_y).x1;
				                         indiceY=devuelve_indices_matriz(touch_x,touch_y).y1;
				                         
				                         System.out.println("INDICE X ORIGEN====="+indiceX);
				                         System.out.println("INDICE Y ORIGEN====="+indiceY);
				                         
				                         
				                         Assets.playSound(touch);
				                         
				                         consumido=true;
								       }
									  
									  if(consumido==false){System.out.println("FALALLALALALALALALALALALALAALLLLLLAA"+consumido);}
									  // Returning true makes scene2d send the following
									  // touchDragged and touchUp events to this listener; when the
									  // gate above is closed the touch is not consumed.
									  return consumido;
								}
								
								@Override
								public void touchUp (InputEvent event, float x, float y, int pointer,int button) 
								  {
									
									
									 if(BM1.entrastart==false &&  BM1.fallando==false && pointer==0)
									  {
										 
											// px_centro/py_centro come from touchDown or the last
											// touchDragged, after its move: the drop point itself.
											indiceX_D=devuelve_indices_matriz(px_centro,py_centro).x1;
				                            indiceY_D=devuelve_indices_matriz(px_centro,py_centro).y1;
				                            
										         System.out.println("-----INDICE X DESTINO====="+indiceX_D);
										         System.out.println("-----INDICE Y DESTINO====="+indiceY_D);
												 
												
												// ORIGEN-TABLERO A DESTINO-TABLERO
											    Vector2 p=new Vector2();
											    
											    
											    System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro,py_centro));
											    
											    
											    // Origin to board: an empty target cell takes the
											    // tile, which snaps to the cell corner and triggers
											    // BM1.GeneraFicha with this tile's value. A full
											    // cell sends it bouncing back to O_x/O_y, which also
											    // becomes its resting position.
											    if(punto_en_tablero(px_centro,py_centro) && indiceX==-1 && indiceY==-1)
											    {
											      if(Principal.Bmat1.GetValue(indiceX_D, indiceY_D)==99)
												  {  
													  
													  _ini_posx=punto_dentro(px_centro,py_centro).x;
											    	  _ini_posy=punto_dentro(px_centro,py_centro).y;
													  
													  _imagen.setPosition(_ini_posx, _ini_posy );
													  BM1.GeneraFicha(_valor1);
													  
													  
												     asigna_matriz_destino(_valor1);
												      
												     System.out.println("ORIGEN a TABLERO, Destino vacio");
												   }
												 else
												  {
									    		  
													 _ini_posx=O_x;
									    	         _ini_posy=O_y;
									    	         
											         _imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx,_ini_posy,moveDuration,Interpolation.bounceOut)));
											         
											         System.out.println("ORIGEN a TABLERO, Destino lleno");
									    	         falli=true;
									    	         
									    	         Assets.playSound(ficha_retorna);
									    	      }
												    
											    }
											    else if (punto_en_tablero(px_centro,py_centro) && (indiceX!=-1 || indiceY!=-1))
											    {
												   // Board to board: the old cell is set to 99 before
												   // the new one is written, so the value is never left
												   // in both. A full target sends the tile back to its
												   // previous cell. Dropping it on its own cell counts
												   // as full, because that cell still holds _valor1, so
												   // falli is set.
												   if(Principal.Bmat1.GetValue(indiceX_D, indiceY_D)==99)
												   {  
													   
													   _ini_posx=punto_dentro(px_centro,py_centro).x;
											    	   _ini_posy=punto_dentro(px_centro,py_centro).y;
													   _imagen.setPosition(_ini_posx, _ini_posy );
													   Principal.Bmat1.SetValue(indiceX, indiceY, 99);
													   asigna_matriz_destino(_valor1);
												       System.out.println("TABLERO a TABLERO, Destino vacio");
												   }
												  else
												  {
											         _imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration,Interpolation.bounceOut));
											         System.out.println("TABLERO a TABLERO, Destino lleno");
										             falli=true;	
										             
										             Assets.playSound(ficha_retorna);
											       }
											  
										    }
										  else if (indiceX==-1 && indiceY==-1)
										{
										   
											 // Origin to off the board: the tile glides back to
											 // its origin without the bounce.
											 _ini_posx=O_x;
										     _ini_posy=O_y;
			                                 _imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration));
										     
			                                 System.out.println("Destino NO TABLERO, ficha origen");
			                                 
			                                 
			                                 falli=true;
			                                 Assets.playSound(ficha_retorna);
									    }
										else //TABLERO A ORIGEN
										{
											
										      // Board to off the board: the vacated cell is
										      // emptied and the tile returns to its origin. falli
										      // stays false, but the board can no longer be full,
										      // so no answer check runs.
										      Principal.Bmat1.SetValue(indiceX, indiceY, 99);
			                          		  _ini_posx=O_x;
											     _ini_posy=O_y;
			                       		 _imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration));
			                          System.out.println("FICHA DEL TABLERO A ORIGEN");
			                          
			                          
			                          Assets.playSound(ficha_retorna);
			                          
										}
										    
										    // toFront draws the tile last among its parent's
										    // children, so neighbours it passed over do not hide
										    // it.
										    _imagen.setZIndex(5);
										    _imagen.toFront();
           
									        for(int j=0;j<2;j++)
										        for(int i=0;i<2;i++)
										        {
									                  System.out.println("MATRIZ_EMPIEZA="+Principal.Bmat1.GetValue(i,j));
										         }
									        
									        // Only cells (0,0), (1,0) and (1,1) are tested,
									        // matching the three squares the geometry helpers map
									        // to; devuelve_indices_matriz never yields (0,1).
									        boolean tablero_lleno= ((Principal.Bmat1.GetValue(0, 0)!=99) && (Principal.Bmat1.GetValue(1, 0)!=99) && (Principal.Bmat1.GetValue(1, 1)!=99));     	        
 						                    if(falli==false && tablero_lleno==true)
					    		     		{   
							        		      // A correct board holds BM1.resto in (0,0), BM1.ope1
							        		      // in (1,0) and BM1.valormult in (1,1).
							        		      boolean datos= ((Principal.Bmat1.GetValue(0, 0)==BM1.resto) && (Principal.Bmat1.GetValue(1, 0)==BM1.ope1) && (Principal.Bmat1.GetValue(1, 1)==BM1.valormult));     	
							  
							        		      if (datos==true)
							        		      { 
				        		            		  BM1.ok=true;
				        		            		  BM1.fa=false;
				        		            		  BM1.start=0;
				        		            		  
				        		            		  
				        		            		  // Setting entrastart closes the gate in all three
				        		            		  // handlers, so no tile moves again until it is set
				        		            		  // back to false.
				        		            		  BM1.entrastart=true;
				        		            		  BM1.pb++;
				        		            	     Assets.Drum();
							        		      }
							        		      else  
							        		      {    
							        		    	  // A wrong full board sets BM1.fa and BM1.terminafa
							        		    	  // and adds one to BM1.pm. BM1.fallando is not
							        		    	  // touched here, so the handlers' gate stays open.
							        		    	  BM1.fa=true;
							        		          BM1.ok=false;
							        		          BM1.terminafa=true;
							        		          BM1.pm++;
							        		          
							        		          Assets.playSound(max_fallo);
							        		      }
						                    }

								   }
							
					
								  }


								@Override
								public void touchDragged (InputEvent event, float x, float y, int pointer) 
								{
									
									if( BM1.entrastart==false && BM1.fallando==false && pointer==0)
									 {
									
								    	   Vector2 absCoordinates = _imagen.localToStageCoordinates( new Vector2() );
								    	  
								    	  // x and y are local to the image, so moving by them
								    	  // minus half the size puts the image's centre under the
								    	  // pointer. For example, a touch at (60, 20.5) on a 40 by
								    	  // 41 image moves it by (40, 0). These locals shadow the
								    	  // offset fields, which stay unchanged.
								    	  float x1=x-_imagen.getWidth()/2;
								    	  float y1=y-_imagen.getHeight()/2;
								    	   
								    	  _imagen.moveBy(x1,y1);
										 // The centre is recorded after moveBy, so it follows the
										 // pointer.
										 px_centro=_imagen.getX()+_imagen.getWidth()/2;
										
								          py_centro=_imagen.getY()+_imagen.getHeight()/2;
								    	
							      }
								
								}

						});
		        	  


		          }
		          
		          
		 /**
		  * Returns the lower-left corner of the cell square that contains (px, py), used as the
		  * snap position, or (0,0) when none does. Squares are SIZE wide with their edges
		  * included, and if squares overlap, the last matching corner in loop order wins.
		  */
		 public Vector2 punto_dentro(float px,float py)
		                  {
		        	  Vector2 dentro =new Vector2();
		        	  dentro.x=0;
		        	  dentro.y=0;
		           
		        	  
		        	  Vector2[] esquinas= new Vector2[4];
		        	  esquinas[3]=new Vector2(158+x3,512+y3);
		        	  esquinas[2]=new Vector2(76+x2,512+y2);
		        	  esquinas[1]=new Vector2(158,430);
		        	  esquinas[0]=new Vector2(76+x1,430+y1);
		        	
		        	  
		        	  for(int i=0;i<4;i++)
		        	  {
		        		 if( (i!=1) && esquinas[i].x <= px  &&  esquinas[i].x + SIZE >= px && esquinas[i].y <= py  &&  esquinas[i].y + SIZE >= py   )
		        		 {
		        			                     dentro.x=esquinas[i].x;
		        			                     dentro.y=esquinas[i].y;
		        		 }
		        	  }
		        	  
		        	  
		        	  return dentro;
		        	  
		          }
		          
		          
		 /**
		  * Maps a point to board indices using the same squares as punto_dentro: corner 0 gives
		  * (0,0), corner 2 gives (1,0), corner 3 gives (1,1), and no match leaves (-1,-1); among
		  * overlapping squares the last match wins.
		  */
		 public indice devuelve_indices_matriz(float px,float py)
		                  {
		        	  indice i =new indice();
		        	  i.x1=-1;
		        	  i.y1=-1;
		           
		        	  
		        	  Vector2[] esquinas= new Vector2[4];
		        	  esquinas[3]=new Vector2(158+x3,512+y3);
		        	  esquinas[2]=new Vector2(76+x2,512+y2);
		        	  esquinas[1]=new Vector2(158,430);
		        	  esquinas[0]=new Vector2(76+x1,430+y1);
		        	
		        	  
		        	  for(int j=0;j<4;j++)
		        	  {
		        		 if( esquinas[j].x <= px  &&  esquinas[j].x + SIZE >= px && esquinas[j].y <= py  &&  esquinas[j].y + SIZE >= py  && j!=1   )
		        		 {
		        			 
			        			switch (j) 
			        			{
			        			  
			        			   case 0: i.x1=0;i.y1=0; 
			        	                            	break;
			        	           case 1:             i.x1=0;i.y1=1; 
			        	          	                 break;
			        		       case 2: 			 i.x1=1;i.y1=0;
				                                     	 break;
				                   case 3: 	         i.x1=1;i.y1=1;
				                                    	 break;   
			        		       case 4:            i.x1=1;i.y1=0;
			        	                                  break;
			                      case 5: 	         i.x1=1;i.y1=1;
			                                         break; 
				                   case 6: 	         i.x1=1;i.y1=2;
				                                          break; 
				                   case 7: 	         i.x1=1;i.y1=3;
				                                          break;
				                   case 8: 	         i.x1=2;i.y1=0;
				                                        	  break;
			                      case 9: 	         i.x1=2;i.y1=1;
			                                          	break; 
			                   default:    break;
		                 }              
		                 
			          }
				 }  
		        	  return i;
		            }
		          
		    /**
		     * True when the point lies in any of the three cell squares, with corner 1 excluded;
		     * touchUp uses it to tell board drops from off-board drops.
		     */
		    public boolean punto_en_tablero(float px,float py)
		    {
		    	
		    	  Vector2[] esquinas= new Vector2[4];
		    	  esquinas[3]=new Vector2(158+x3,512+y3);
	        	  esquinas[2]=new Vector2(76+x2,512+y2);
	        	  esquinas[1]=new Vector2(158,430);
	        	  esquinas[0]=new Vector2(76+x1,430+y1);
	        	  
	        	  System.out.println("PX="+px+" PY="+py);
	        	  
	        	  
	        	  boolean dentro=false;
	        	  for(int i=0;i<4;i++)
		        	  {
		        		 if( (i!=1) && esquinas[i].x <= px  &&  esquinas[i].x + SIZE >= px && esquinas[i].y <= py  &&  esquinas[i].y + SIZE >= py   )
		        		 {
		                       dentro=true;
		        			  
		        		 }
		        	  }
		    	
		    	
		    	return dentro;
		    }
		    
		 
		  /**
		   * Writes valor into the drop cell found in touchUp, so indiceX_D/indiceY_D must already
		   * be set to a board cell. valido1 then takes the value of any other occupied cell
		   * sharing the first index, then of any sharing the second, with the later scan winning,
		   * and the method ends by playing the touch sound.
		   */
		  public void asigna_matriz_destino(int valor)
			{
				   Principal.Bmat1.SetValue(indiceX_D, indiceY_D,valor);
				   
				   
				   int valido1=Principal.Bmat1.GetValue(indiceX_D, indiceY_D);
				     
				     
				   for (int iy=0;iy<2;iy++)
				   {
					if((iy!=indiceY_D)&&(Principal.Bmat1.GetValue(indiceX_D, iy)!=99)) 
					{
				    valido1=Principal.Bmat1.GetValue(indiceX_D, iy);  
					}
				   }	
				   
				 for (int ix2=0;ix2<2;ix2++)
				   {
					if((ix2!=indiceX_D)&&(Principal.Bmat1.GetValue(ix2, indiceY_D)!=99)) 
					{
				    valido1=Principal.Bmat1.GetValue(ix2, indiceY_D); 
				    
				    System.out.println("IX2: "+ix2+"IY2: "+indiceY_D);

					}
				   }	
				 
				 Assets.playSound(touch);
				 
				
		  }
		          
     }
