/*
 * Implements a draggable number piece for a board puzzle: an Image with a touch listener that lets
 * the first pointer drag it, then on release either snaps it into a board slot or sends it back,
 * keeping the shared matrix Principal.Bmat2 in step, where 99 marks an empty cell. The board has
 * ten fixed slots whose lower-left corners the constructor sets. punto_en_tablero,
 * devuelve_indices_matriz and punto_dentro test a point against those slots, skipping the slots
 * the current mode does not use; the mode is BM2.sol, then BM2.tipo, else the full layout.
 * touchDown records the origin cell, touchDragged tracks the image center, and touchUp picks the
 * destination from that center and updates the matrix. Once an accepted move fills every used
 * cell, touchUp compares the board with BM2's expected values and sets BM2's success or failure
 * flags and counters, while BM2.entrastart or BM2.fallando blocks all touch handling.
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

//CLASE LLAMADA A LAS FICHAS
public class BPieza2 extends Actor {
    /**
     * The Image is what gets drawn and touched; every position the listener sets or animates to is
     * this image's lower-left corner.
     */
    public Image _imagen;         	//le asigno la imagen
    /**
     * Starting position from the constructor and never reassigned afterwards; a piece sent back to
     * the tray returns here.
     */
    public float O_x, O_y;        	//pos original en x, y
    Skin _skin;
    /**
     * Value written into the matrix cell when the piece lands on the board, and passed to
     * BM2.GeneraFicha on a drop from the tray.
     */
    int _valor1; 					//valor de fichas
    int Tabx;
    private Game game;
    //POSICIONES DE LAS CE
    int x1, x2, x3, x4, x5, x6, x7, x8, x9, x10;
    /**
     * Paired with x1..x10, these are the lower-left corners of the ten board slots, filled in by
     * the constructor.
     */
    int y1, y2, y3, y4, y5, y6, y7, y8, y9, y10;
    /**
     * Side of each slot's hit square: a point is inside a slot when corner <= p <= corner + SIZE
     * on both axes, edges included.
     */
    int SIZE;
    /**
     * Matrix column (0 to 4) and row (0 to 1) the piece started from at touchDown, or -1, -1 when
     * it started off the board; touchUp uses them to tell tray drops from board moves and to clear
     * the old cell.
     */
    int indiceX, indiceY;
    /**
     * Destination cell found in touchUp; asigna_matriz_destino writes there, so these must be set
     * before it is called.
     */
    int indiceX_D, indiceY_D;
    /**
     * Image center as recorded on the press and after each drag event's move. touchUp picks the
     * drop slot from this, not from the release coordinates.
     */
    float px_centro, py_centro;
    /**
     * Center of the resting position at touchDown, used to find the origin cell and to seed
     * px_centro.
     */
    float touch_x, touch_y;
    boolean touchdown;
    /**
     * Set by touchUp for every rejected drop, which skips the full-board check for that release.
     */
    boolean falli;
    /**
     * Current resting position: the tray start at first, a slot corner after each accepted board
     * drop, and O_x, O_y again after a return to the tray. touchDown snaps the image here, and a
     * rejected board-to-board drop animates back here.
     */
    float _ini_posx, _ini_posy;
    /**
     * Length in seconds of the animated moves touchUp starts.
     */
    private float moveDuration = 0.5f;
    private float returnDuration = 0.5f;
    int monedas = 0;
    Sound touch;
    Sound ficha_retorna;
    Sound max_hueso;
    Sound max_fallo;        // creo el sonido
    Skin _textura_ficha;
    /**
     * Tab and g are only stored. tamano sets both the image size and SIZE, so the second column of
     * slots moves with the piece size while the first column stays at x 210.
     */
    public BPieza2(int Tab, Skin textura_ficha,String region, Vector2 posicion_inicial, int tamano, int valor1, Game g)
    {

        this.game = g;
        Tabx=Tab;
        SIZE=tamano;
        // With tamano 80 the corners come out as (210,300), (290,300), (210,380), (290,380),
        // (210,460), (290,460), (210,540), (290,540), (210,700), (290,700); slot k is CE[k-1] in
        // the lookup methods.
        x1=210;
        x2=x1+tamano;
        x3=210;
        x4=x3+tamano;
        x5=210;
        x6=x5+tamano;
        x7=210;
        x8=x7+tamano;
        x9=210;
        x10=x9+tamano;

        y1=300;
        y2=300;
        y3=380;
        y4=380;
        y5=460;
        y6=460;
        y7=540;
        y8=540;
        y9=700;
        y10=700;

        // The four sounds are fetched from Assets.carga when the piece is built, so they must be
        // available there by then.
        touch = Assets.carga.get("touch.mp3",Sound.class);
        ficha_retorna = Assets.carga.get("ficha_retorna.mp3",Sound.class);
        max_hueso = Assets.carga.get("max_hueso.mp3",Sound.class);
        max_fallo = Assets.carga.get("max_fallo.mp3",Sound.class);

        _textura_ficha = textura_ficha;                                   // asigno skin  que viene desde principal
        _imagen = new Image(_textura_ficha, region);    // imagen principal
        _imagen.setSize(tamano, tamano+1);                          // dimenciones de la imagen, anchura "y" altura
        _imagen.setZIndex(5);
        _imagen.setPosition(posicion_inicial.x, posicion_inicial.y);    // seteo la posicion inicial de la ficha
        _valor1 = valor1;                                                    //seteo el valor inicial de la ficha
        // O_x/O_y and _ini_posx/_ini_posy start equal; only _ini_posx/_ini_posy follow the piece
        // onto the board.
        O_x = posicion_inicial.x;                                        //seteo posicion x
        O_y = posicion_inicial.y;                                        //seteo posicion y
        _ini_posx = posicion_inicial.x;
        _ini_posy = posicion_inicial.y;

        // The listener sits on the image, so the coordinates passed to its callbacks are local to
        // the image, which touchDragged relies on.
        _imagen.addListener(new InputListener(){
            // Returning true is what makes libGDX deliver touchDragged and touchUp for this touch;
            // when it returns false the piece ignores the rest of the gesture.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {       //Proceso de tocar las fichas
                System.out.println("pointer"+pointer);
                boolean handle = false;
                // Only pointer 0 is accepted, so a second finger cannot grab a piece, and nothing
                // is accepted while BM2 is in its start or failing state.
                if (!BM2.entrastart && !BM2.fallando && pointer==0)
                {
                    falli=false;
                    // A piece grabbed while it returns finishes that move at once.
                    _imagen.clearActions();
                    _imagen.setPosition(_ini_posx, _ini_posy);
                    // The center comes from the resting position, not from the touch point, so the
                    // origin cell is the one the piece lies on.
                    touch_x=_imagen.getX()+(_imagen.getWidth()/2);                  //x, y del centro de la ficha
                    touch_y=_imagen.getY()+(_imagen.getHeight()/2);
                    // Seeding px_centro means a tap with no drag releases at the resting spot. For
                    // a piece on the board, that destination is its own filled cell, so touchUp
                    // rejects it and it bounces back to the same place.
                    px_centro=touch_x;
                    py_centro=touch_y;
                    //determinar indices de origen, si empieza desde fuera del tablero, regresa -1 -1
                    indiceX=devuelve_indices_matriz(touch_x,touch_y).x1;
                    indiceY=devuelve_indices_matriz(touch_x,touch_y).y1;
                    System.out.println("INDICE X ORIGEN====="+indiceX);
                    System.out.println("INDICE Y ORIGEN====="+indiceY);
                    Assets.playSound(touch);
                    handle =  true;
                }
                if (!handle)
                    System.out.println("FALALLALALALALALALALALALAALLLLLLAA"+handle);
                return handle;
            }

            // The release coordinates x, y are not used; the destination comes from px_centro, the
            // last center recorded by touchDown or touchDragged.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {              //Proceso de soltar las fichas
                if (!BM2.entrastart && !BM2.fallando && pointer==0)
                {

                    // Both lookups take the same input, so they agree; these are -1 when the
                    // center is off the used slots.
                    indiceX_D=devuelve_indices_matriz(px_centro,py_centro).x1;
                    indiceY_D=devuelve_indices_matriz(px_centro,py_centro).y1;
                    System.out.println("-----INDICE X DESTINO====="+indiceX_D);
                    System.out.println("-----INDICE Y DESTINO====="+indiceY_D);

                    Vector2 vector = new Vector2();
                    System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro,py_centro));
                    //-- DE ORIGEN AFUERA DEL TABLERO A ENCIMA DEL TABLERO
                    //si el centro de la ficha (origen) coincide con un cuadro dentro del tablero
                    if(punto_en_tablero(px_centro,py_centro)&& indiceX==-1 && indiceY==-1)
                    {
                        // 99 is the empty marker; any other value is a piece's value.
                        if(Principal.Bmat2.GetValue(indiceX_D,indiceY_D)==99)  //	1. Si el punto destino esta vacio
                        {
                            // punto_dentro returns the corner of the slot under the center, so the
                            // piece snaps square into the slot instead of staying where the finger
                            // let go.
                            _ini_posx = punto_dentro(px_centro, py_centro).x;             //coloco la ficha en el nuevo punto
                            _ini_posy = punto_dentro(px_centro, py_centro).y;

                            _imagen.setPosition(_ini_posx, _ini_posy);

                            // Called before the destination cell is written, with this piece's
                            // value.
                            BM2.GeneraFicha(_valor1);	//	Genero la ficha de donde salio
                            asigna_matriz_destino(_valor1);
                            System.out.println("ORIGEN a TABLERO, Destino vacio");
                        }
                        else 									//	2. Si el punto destino esta lleno
                        {
                            // A tray piece dropped on a filled cell goes back to its tray start
                            // with a bouncing animation, and the matrix is left unchanged.
                            _ini_posx=O_x;											//	toma la pocicion original
                            _ini_posy=O_y;

                            _imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx, _ini_posy, moveDuration,
                                    Interpolation.bounceOut)));

                            System.out.println("ORIGEN a TABLERO, Destino lleno");

                            falli=true;		//Para indicar que se realizo un mal paso


                            Assets.playSound(ficha_retorna);              //	sonido de caida de vuelta ala poscion original
                        }
                    }
                    else 	//-- DE TABLERO A TABLERO
                    if(punto_en_tablero(px_centro,py_centro) &&(indiceX!=-1 || indiceY!=-1))
                    {
                        // The origin cell still holds this piece's value, so dropping onto its own
                        // slot lands in the rejected branch.
                        if(Principal.Bmat2.GetValue(indiceX_D,indiceY_D)==99)  //	1. Si el punto destino esta vacio
                        {
                            _ini_posx = punto_dentro(px_centro, py_centro).x;
                            _ini_posy = punto_dentro(px_centro, py_centro).y;

                            // The old cell is cleared before the new one is written. The
                            // destination held 99 and the origin did not, so the two cells are
                            // different.
                            _imagen.setPosition(_ini_posx, _ini_posy);
                            Principal.Bmat2.SetValue(indiceX,indiceY,99);
                            asigna_matriz_destino(_valor1);

                            System.out.println("TABLERO a TABLERO, Destino vacio");

                        }
                        else 									//	2. Si el punto destino esta lleno
                        {
                            // _ini_posx/_ini_posy still hold the slot the piece came from, so it
                            // bounces back there and its old cell keeps its value.
                            _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration,
                                    Interpolation.bounceOut));

                            System.out.println("TABLERO a TABLERO, Destino lleno");		//3. Cae a la posicion original

                            falli=true;		//Para indicar que se realizo un mal paso

                            Assets.playSound(ficha_retorna);              //	sonido de caida de vuelta ala poscion original
                        }
                    }
                    else 	//-- De ORIGEN DE FICHA AL DESTINO AFUERA DEL TABLERO
                    if(indiceX==-1 && indiceY==-1)
                    {
                        _ini_posx=O_x;											//devuelvo la ficha a la posicion origial
                        _ini_posy=O_y;

                        // This return uses the default linear interpolation, unlike the bouncing
                        // returns above.
                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));

                        System.out.println("Destino NO TABLERO, ficha origen");

                        falli=true;		//Para indicar que se realizo un mal paso

                        Assets.playSound(ficha_retorna);              //	sonido de caida de vuelta ala poscion original
                    }
                    else 					//4. Regresa la ficha al punto de origen
                    {
                        // Origin on the board, dropped off it: the old cell is freed and the piece
                        // goes back to its tray start. falli stays false, but the cell just freed
                        // is a used cell, so the full-board check below finds a gap.
                        Principal.Bmat2.SetValue(indiceX,indiceY,99);			//ponemos como vacio

                        _ini_posx=O_x;											//devuelvo la ficha a la posicion origial
                        _ini_posy=O_y;

                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));

                        System.out.println("FICHA DEL TABLERO A ORIGEN");

                        Assets.playSound(ficha_retorna);              //	sonido de caida de vuelta ala poscion original
                    }

                    // Raised to the front after every release, so the piece just handled draws
                    // over the others.
                    _imagen.setZIndex(5);         //FICHA SIEMPRE AL FRENTE
                    _imagen.toFront();

                    // Debug output of cells (0,0), (1,0), (0,1) and (1,1) only.
                    for(int iy=0;iy<2;iy++)
                        for(int ix=0;ix<2;ix++)
                            System.out.println("MATRIZ_EMPIEZA="+Principal.Bmat2.GetValue(ix,iy));

                    // The cells tested are the used cells of each mode. With BM2.sol 1 they are
                    // (2,0), (2,1), (3,0), (3,1) and (4,1); with BM2.tipo 1 they are (2,0), (2,1),
                    // (3,0), (4,0) and (4,1); otherwise they are all nine cells except (3,1).
                    boolean tablero_lleno;
                    if(BM2.sol ==1)
                    {
                        tablero_lleno=Principal.Bmat2.GetValue(2,0) !=99 && Principal.Bmat2.GetValue(2,1) !=99 &&
                                Principal.Bmat2.GetValue(3,0) !=99 && Principal.Bmat2.GetValue(3,1) !=99 &&
                                Principal.Bmat2.GetValue(4,1) !=99 ;
                    }
                    else
                    if(BM2.tipo ==1)
                    {
                        tablero_lleno=Principal.Bmat2.GetValue(2,0) !=99 && Principal.Bmat2.GetValue(2,1) !=99 &&
                                Principal.Bmat2.GetValue(3,0) !=99 &&
                                Principal.Bmat2.GetValue(4,0) !=99 && Principal.Bmat2.GetValue(4,1) !=99 ;
                    }
                    else   //----------FORMA 3 0 2   desarrollo
                    {
                        tablero_lleno=Principal.Bmat2.GetValue(0,0) !=99 && Principal.Bmat2.GetValue(0,1) !=99 &&
                                Principal.Bmat2.GetValue(1,0) !=99 && Principal.Bmat2.GetValue(1,1) !=99 &&
                                Principal.Bmat2.GetValue(2,0) !=99 && Principal.Bmat2.GetValue(2,1) !=99 &&
                                Principal.Bmat2.GetValue(3,0) !=99 &&
                                Principal.Bmat2.GetValue(4,0) !=99 && Principal.Bmat2.GetValue(4,1) !=99 ;
                    }




                    // Rejected drops never change the matrix, so the full-board check only runs
                    // after an accepted move.
                    if (falli==false && tablero_lleno )
                    {
                        if(BM2.sol == 1 ) //  GRUPO 3
                        {
                            // Each used cell must equal its expected value in BM2; one mismatch is
                            // enough for the failure branch.
                            if(Principal.Bmat2.GetValue(2,0)==BM2.r1    &&
                                    Principal.Bmat2.GetValue(2,1)==BM2.r2    &&
                                    Principal.Bmat2.GetValue(3,0)==BM2.o1    &&
                                    Principal.Bmat2.GetValue(3,1)==BM2.o2    &&
                                    Principal.Bmat2.GetValue(4,1)==BM2.coc1)
                            {
                                // Setting entrastart makes every listener in this class ignore
                                // touches until it is reset outside this file. cuentaM2 goes up
                                // here and back to 0 on a failure, so it counts correct answers in
                                // a row.
                                BM2.ok=true;
                                BM2.fa=false;

                                BM2.start=0;
                                BM2.entrastart=true;
                                BM2.pb++;
                                Assets.Drum();//sonido
                                BM2.cuentaM2=BM2.cuentaM2+1;
                                BM2.Ver_huella();
                            }
                            else
                            {
                                // A full board with any wrong value counts as a failure: pm is
                                // incremented and the consecutive-success count in cuentaM2 is
                                // reset.
                                BM2.fa=true;				//Si el tablero esta lleno pero no cumple la solucion
                                BM2.ok=false;
                                BM2.terminafa=true;		//falló
                                BM2.pm++;
                                Assets.playSound(max_fallo);            //	sonido incorrecto
                                BM2.cuentaM2=0;
                                BM2.Oculta_Huella();

                            }
                        }
                        else
                        if(BM2.tipo == 1 ) //  GRUPO 1
                        {
                            // Same pattern as the branch above, but the fourth and fifth cells are
                            // (4,0) and (4,1), compared with coc1 and coc2.
                            if(Principal.Bmat2.GetValue(2,0)==BM2.r1    &&
                                    Principal.Bmat2.GetValue(2,1)==BM2.r2    &&
                                    Principal.Bmat2.GetValue(3,0)==BM2.o1    &&
                                    Principal.Bmat2.GetValue(4,0)==BM2.coc1    &&
                                    Principal.Bmat2.GetValue(4,1)==BM2.coc2)
                            {
                                BM2.ok=true;
                                BM2.fa=false;

                                BM2.start=0;
                                BM2.entrastart=true;
                                BM2.pb++;
                                Assets.Drum();//sonido
                                BM2.cuentaM2=BM2.cuentaM2+1;
                                BM2.Ver_huella();
                            }
                            else
                            {
                                BM2.fa=true;				//Si el tablero esta lleno pero no cumple la solucion
                                BM2.ok=false;
                                BM2.terminafa=true;		//falló
                                BM2.pm++;
                                Assets.playSound(max_fallo);            //	sonido incorrecto
                                BM2.cuentaM2=0;
                                BM2.Oculta_Huella();

                            }
                        }
                        else      //----------FORMA 3 0 2  desarrollo
                        {
                            // The full layout checks nine cells, including columns 0 and 1 against
                            // r1, r2, n31 and n32, and column 2 against n21 and n22.
                            if(Principal.Bmat2.GetValue(0,0)==BM2.r1    &&
                                    Principal.Bmat2.GetValue(0,1)==BM2.r2    &&
                                    Principal.Bmat2.GetValue(1,0)==BM2.n31    &&
                                    Principal.Bmat2.GetValue(1,1)==BM2.n32    &&
                                    Principal.Bmat2.GetValue(2,0)==BM2.n21    &&
                                    Principal.Bmat2.GetValue(2,1)==BM2.n22    &&
                                    Principal.Bmat2.GetValue(3,0)==BM2.o1    &&
                                    Principal.Bmat2.GetValue(4,0)==BM2.coc1    &&
                                    Principal.Bmat2.GetValue(4,1)==BM2.coc2)
                            {
                                BM2.ok=true;
                                BM2.fa=false;

                                BM2.start=0;
                                BM2.entrastart=true;
                                BM2.pb++;
                                Assets.Drum();//sonido
                                BM2.cuentaM2=BM2.cuentaM2+1;
                                BM2.Ver_huella();
                            }
                            else
                            {
                                BM2.fa=true;				//Si el tablero esta lleno pero no cumple la solucion
                                BM2.ok=false;
                                BM2.terminafa=true;		//falló
                                BM2.pm++;
                                Assets.playSound(max_fallo);            //	sonido incorrecto
                                BM2.cuentaM2=0;
                                BM2.Oculta_Huella();

                            }
                        }


                    }
                }
            }

            // x, y are local to the image, so moving by (x - width/2, y - height/2) puts the image
            // center under the finger. For example, with a width of 80 and a touch at local x 50,
            // the image moves 10 to the right, and that point becomes local x 40, the center.
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (!BM2.entrastart && !BM2.fallando && pointer==0)
                {
                    Vector2 pt = _imagen.localToStageCoordinates(new Vector2(0, 0));    // la imagen se mueve junto con el dedo
                    float newX = x - (_imagen.getWidth()/ 2);   // ahora esta centrada
                    float newY = y - (_imagen.getHeight() / 2);
                    _imagen.moveBy(newX,newY);
                    // The center is read after moveBy, so it includes the final event's move.
                    px_centro=_imagen.getX()+(_imagen.getWidth()/2);
                    py_centro=_imagen.getY()+(_imagen.getHeight()/2);
                }
            }
        });
    }
    /**
     * Holds a matrix cell as column x1 (0 to 4) and row y1 (0 to 1), or -1, -1 when a point is on
     * no used slot.
     */
    public class indice
    {
        int x1,y1;
    }
    /**
     * Returns the corner of the used slot containing the point, or (0,0) if none; touchUp only
     * calls it after punto_en_tablero is true. Hit squares share edges and may overlap, and the
     * loop does not break, so the highest matching index wins.
     */
    public Vector2 punto_dentro(float px,float py)
    {
        Vector2 centrada_posicion = new Vector2();
        centrada_posicion.x=0;
        centrada_posicion.y=0;
        // The slot table is rebuilt from the fields on every call, so changes to x1..y10 take
        // effect at once.
        Vector2[] CE = new Vector2[10];

        CE[9]=new Vector2(x10,y10);
        CE[8]=new Vector2(x9,y9);
        CE[7]=new Vector2(x8,y8);
        CE[6]=new Vector2(x7,y7);
        CE[5]=new Vector2(x6,y6);
        CE[4]=new Vector2(x5,y5);
        CE[3]=new Vector2(x4,y4);
        CE[2]=new Vector2(x3,y3);
        CE[1]=new Vector2(x2,y2);
        CE[0]=new Vector2(x1,y1);

        if(BM2.sol ==1) //  GRUPO 3
        {
            for(int i=0;i<10;i++)
            {
                // BM2.sol 1 skips CE indices 0 to 3 and 8, leaving 4, 5, 6, 7 and 9 as used slots.
                if(i!=8 && i!=0 && i!=1 && i!=2 && i!=3 && CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py)
                    {
                        centrada_posicion.x=CE[i].x;
                        centrada_posicion.y=CE[i].y;
                    }
            }
        }
        else
        if(BM2.tipo ==1) //  GRUPO 1
        {
            for(int i=0;i<10;i++)
            {
                // BM2.tipo 1 skips CE indices 0 to 3 and 7, leaving 4, 5, 6, 8 and 9.
                if(i!=7 && i!=0 && i!=1 && i!=2 && i!=3 && CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py)
                    {
                        centrada_posicion.x=CE[i].x;
                        centrada_posicion.y=CE[i].y;
                    }
            }
        }
        else     //----------FORMA 4 2    ---------- DESARROLLO
        {
            for(int i=0;i<10;i++)
            {
                // The full layout skips only CE index 7.
                if(i!=7 && CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py)
                    {
                        centrada_posicion.x=CE[i].x;
                        centrada_posicion.y=CE[i].y;
                    }
            }
        }

        return centrada_posicion;
    }
    /**
     * Uses the same slot test and the same skipped slots per mode as punto_en_tablero, and maps CE
     * index i to column i/2 and row i%2. A later match overwrites an earlier one. For example,
     * with tamano 80 in the full layout, the point (290,380) touches slots 0 to 3, and index 3
     * gives cell (1,1).
     */
    public indice devuelve_indices_matriz(float px,float py)
    {
        indice valores_indices = new indice();
        valores_indices.x1=-1;
        valores_indices.y1=-1;
        Vector2[] CE = new Vector2[10];

        CE[9]=new Vector2(x10,y10);
        CE[8]=new Vector2(x9,y9);
        CE[7]=new Vector2(x8,y8);
        CE[6]=new Vector2(x7,y7);
        CE[5]=new Vector2(x6,y6);
        CE[4]=new Vector2(x5,y5);
        CE[3]=new Vector2(x4,y4);
        CE[2]=new Vector2(x3,y3);
        CE[1]=new Vector2(x2,y2);
        CE[0]=new Vector2(x1,y1);


        if(BM2.sol ==1) //  GRUPO 3
        {
            for(int i=0;i<10;i++)
            {
                if(CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py && i!=8 && i!=0 && i!=1 && i!=2 && i!=3)
                    {
                        // Index 9, for example, gives cell (4,1): the pairs of slots that share a
                        // y go to the same column, and the left slot of a pair is row 0.
                        switch(i)
                        {
                            case 0:
                                valores_indices.x1 =0;
                                valores_indices.y1 =0;
                                break;
                            case 1:
                                valores_indices.x1=0;
                                valores_indices.y1=1;
                                break;
                            case 2:
                                valores_indices.x1=1;
                                valores_indices.y1=0;
                                break;
                            case 3:
                                valores_indices.x1=1;
                                valores_indices.y1=1;
                                break;
                            case 4:
                                valores_indices.x1=2;
                                valores_indices.y1=0;
                                break;
                            case 5:
                                valores_indices.x1=2;
                                valores_indices.y1=1;
                                break;
                            case 6:
                                valores_indices.x1=3;
                                valores_indices.y1=0;
                                break;
                            case 7:
                                valores_indices.x1=3;
                                valores_indices.y1=1;
                                break;
                            case 8:
                                valores_indices.x1 =4;
                                valores_indices.y1 =0;
                                break;
                            case 9:
                                valores_indices.x1 =4;
                                valores_indices.y1 =1;
                                break;
                        }
                    }
            }
        }
        else
        if(BM2.tipo ==1) //  GRUPO 1
        {
            for(int i=0;i<10;i++)
            {
                if(CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py && i!=7 && i!=0 && i!=1 && i!=2 && i!=3)
                    {
                        switch(i)
                        {
                            case 0:
                                valores_indices.x1 =0;
                                valores_indices.y1 =0;
                                break;
                            case 1:
                                valores_indices.x1=0;
                                valores_indices.y1=1;
                                break;
                            case 2:
                                valores_indices.x1=1;
                                valores_indices.y1=0;
                                break;
                            case 3:
                                valores_indices.x1=1;
                                valores_indices.y1=1;
                                break;
                            case 4:
                                valores_indices.x1=2;
                                valores_indices.y1=0;
                                break;
                            case 5:
                                valores_indices.x1=2;
                                valores_indices.y1=1;
                                break;
                            case 6:
                                valores_indices.x1=3;
                                valores_indices.y1=0;
                                break;
                            case 7:
                                valores_indices.x1=3;
                                valores_indices.y1=1;
                                break;
                            case 8:
                                valores_indices.x1 =4;
                                valores_indices.y1 =0;
                                break;
                            case 9:
                                valores_indices.x1 =4;
                                valores_indices.y1 =1;
                                break;
                        }
                    }
            }
        }
        else //----------FORMA 4 2 desarrollo
        {
            for(int i=0;i<10;i++)
            {
                if(CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py && i!=7 )
                    {
                        switch(i)
                        {
                            case 0:
                                valores_indices.x1 =0;
                                valores_indices.y1 =0;
                                break;
                            case 1:
                                valores_indices.x1=0;
                                valores_indices.y1=1;
                                break;
                            case 2:
                                valores_indices.x1=1;
                                valores_indices.y1=0;
                                break;
                            case 3:
                                valores_indices.x1=1;
                                valores_indices.y1=1;
                                break;
                            case 4:
                                valores_indices.x1=2;
                                valores_indices.y1=0;
                                break;
                            case 5:
                                valores_indices.x1=2;
                                valores_indices.y1=1;
                                break;
                            case 6:
                                valores_indices.x1=3;
                                valores_indices.y1=0;
                                break;
                            case 7:
                                valores_indices.x1=3;
                                valores_indices.y1=1;
                                break;
                            case 8:
                                valores_indices.x1 =4;
                                valores_indices.y1 =0;
                                break;
                            case 9:
                                valores_indices.x1 =4;
                                valores_indices.y1 =1;
                                break;
                        }
                    }
            }
        }


        return valores_indices;
    }
    /**
     * True when any used slot in the current mode contains the point. Because the other two
     * lookups skip the same slots, a true result means they find a slot too.
     */
    public boolean punto_en_tablero(float px,float py)     // esta en cuadros de poscicion
    {
        boolean resultado =false;
        Vector2[] CE = new Vector2[10];

        CE[9]=new Vector2(x10,y10);
        CE[8]=new Vector2(x9,y9);
        CE[7]=new Vector2(x8,y8);
        CE[6]=new Vector2(x7,y7);
        CE[5]=new Vector2(x6,y6);
        CE[4]=new Vector2(x5,y5);
        CE[3]=new Vector2(x4,y4);
        CE[2]=new Vector2(x3,y3);
        CE[1]=new Vector2(x2,y2);
        CE[0]=new Vector2(x1,y1);
        System.out.println("PX="+px+" PY="+py);

        if(BM2.sol ==1) //  GRUPO 3
        {
            for(int i=0;i<10;i++)
            {
                if(i!=8 && i!=0 && i!=1 && i!=2 && i!=3 && CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py)
                    {
                        resultado=true;
                    }
            }
        }
        else
        if(BM2.tipo ==1) //  GRUPO 1
        {
            for(int i=0;i<10;i++)
            {
                if(i!=7 && i!=0 && i!=1 && i!=2 && i!=3 && CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py)
                    {
                        resultado=true;
                    }
            }
        }
        else //----------FORMA 4 2
        {
            for(int i=0;i<10;i++)
            {
                if(i!=7 && CE[i].x<=px&&(CE[i].x+SIZE)>=px)
                    if(CE[i].y<=py&&(CE[i].y+SIZE)>=py)
                    {
                        resultado=true;
                    }
            }
        }


        return resultado;
    }
    /**
     * Writes valor into cell (indiceX_D, indiceY_D) and plays the touch sound, so an accepted drop
     * sounds like a pickup.
     */
    public void asigna_matriz_destino(int valor)
    {
        Principal.Bmat2.SetValue(indiceX_D,indiceY_D,valor);	//	Coloco un valor en la nueva posicion de la matriz

        // The matrix is walked as 5 columns by 2 rows, matching the 0 to 4 and 0 to 1 indices the
        // lookups produce.
        valor = Principal.Bmat2.GetValue(indiceX_D,indiceY_D);
        //------ COLUMNA DEL DESTINO ----------
        for(int iy=0;iy<2;iy++)
        {
            if(iy!= indiceY_D && Principal.Bmat2.GetValue(indiceX_D,iy)!=99){
                valor = Principal.Bmat2.GetValue(indiceX_D,iy);
            }
        }

        //------ FILA DEL DESTINO ----------
        for(int ix=0;ix<5;ix++)
        {
            if(ix!= indiceX_D && Principal.Bmat2.GetValue(ix,indiceY_D)!=99){
                valor = Principal.Bmat2.GetValue(ix,indiceY_D);
                System.out.println("IX2: "+ix+"IY2: "+indiceY_D);
            }
        }

        // Plays on every call, so an accepted drop plays the same sound as a pickup.
        Assets.playSound(touch);
    }
}
