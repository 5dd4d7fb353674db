/*
 * Implements a draggable tile for a board of 7 rows by 3 columns. The tile's Image listens for
 * touches and follows the finger. On release it either snaps to a free cell or animates back. Cell
 * positions are fixed screen coordinates built in the constructor. punto_en_tablero,
 * devuelve_indices_matriz and punto_dentro test a tile centre against the cells flagged true in
 * M3.puntos. Board contents live in the shared Principal.mat3, where 99 marks an empty cell: an
 * accepted drop writes the tile's value, and leaving a cell sets it back to 99. After each release
 * the cells flagged in M3.activate are checked for fullness and compared with M3.valores, and the
 * outcome is written into M3 fields.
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
 * Drawing, movement and input all go through _imagen; the listener is attached to that Image, not
 * to this actor.
 */
public class Pieza3 extends Actor {

    Skin _skin;

    // FICHA
    boolean touchdown, falli;
    /**
     * Row and column of the cell under the tile centre at touchDown, both -1 when the tile starts
     * outside every active cell (its home slot). indiceX_D and indiceY_D hold the same for the
     * drop point, and asigna_matriz_destino writes there.
     */
    int indiceX, indiceX_D;
    int indiceY, indiceY_D;
    /**
     * Tile centre, set on touchDown and refreshed on each drag event after the move is applied.
     * touchUp therefore sees the centre where the tile is dropped.
     */
    float px_centro, py_centro;
    /**
     * Tile centre taken at touchDown, after the tile has been snapped back to its resting
     * position.
     */
    float touch_x , touch_y ;

    /**
     * Seconds taken by the animations that send a rejected tile back.
     */
    private float moveDuration = 0.5f;
    private float returnDuration = 0.5f;

    // MONEDAS
    int monedas = 0;

    // *****  GOOGLE ****
    private Game game;

    /**
     * SIZE is both the tile width and the side of every cell's hit box.
     */
    int Tabx, SIZE;

    // Definición de las Posiciones en pantalla de las 21 casillas del tablero
    int  cellX1, cellX2, cellX3, cellX4, cellX5, cellX6, cellX7;
    int  cellX8, cellX9, cellX10, cellX11, cellX12, cellX13, cellX14;
    int  cellX15, cellX16,  cellX17, cellX18, cellX19, cellX20, cellX21;
    /**
     * Rows are 60 apart, from 270 up to 570. The seventh row shares y 570 with the sixth and
     * differs only by starting at x 235.
     */
    int  cellY1, cellY2, cellY3, cellY4, cellY5, cellY6, cellY7;
    int  cellY8, cellY9, cellY10, cellY11, cellY12, cellY13, cellY14;
    int  cellY15, cellY16, cellY17, cellY18, cellY19, cellY20, cellY21;

    // SONIDOS
    Sound touch, ficha_retorna, max_hueso, max_fallo;

    // IMAGEN DE LA FICHA
    Skin _textura_ficha;
    public Image _imagen;

    /**
     * Value this tile writes into Principal.mat3 and that is compared with M3.valores when the
     * board is full.
     */
    int _valor1;
    /**
     * Home slot position; a tile sent off the board animates back here.
     */
    public  float O_x, O_y;
    /**
     * Current resting position: either the home slot or the corner of the cell the tile was last
     * dropped on. touchDown snaps the tile here before each new drag.
     */
    float _ini_posx, _ini_posy;


    public Pieza3( int pieza, Skin pieza_sk, String nombre_textura_ficha, Vector2 posicion, int tam, int val1,  Game game){

        this.game = game;

        Tabx=pieza;
        SIZE = tam;

        // Each row's three cells start at x 60 and step by SIZE, so they touch edge to edge. With
        // SIZE 55 they start at 60, 115 and 170.
        cellX1 = 60;cellX2 = cellX1 + SIZE; cellX3 = cellX2 + SIZE;
        cellX4 = 60;cellX5 = cellX4 + SIZE; cellX6 = cellX5 + SIZE;
        cellX7 = 60;cellX8 = cellX7 + SIZE; cellX9 = cellX8 + SIZE;
        cellX10 = 60;cellX11= cellX10+ SIZE; cellX12= cellX11+ SIZE;
        cellX13 = 60;cellX14= cellX13+ SIZE; cellX15= cellX14+SIZE;
        cellX16= 60; cellX17= cellX16+SIZE; cellX18= cellX17+SIZE;
        // The seventh row starts at 235 instead of 60.
        cellX19= 235; cellX20= cellX19+SIZE; cellX21= cellX20+SIZE;

        cellY1 = 270;cellY2 = 270; cellY3 = 270;
        cellY4 = 330;cellY5 = 330; cellY6 = 330;
        cellY7 = 390;cellY8 = 390; cellY9 = 390;
        cellY10 = 450;cellY11= 450; cellY12= 450;
        cellY13 = 510;cellY14= 510; cellY15= 510;
        cellY16= 570; cellY17= 570; cellY18= 570;
        cellY19= 570; cellY20= 570; cellY21= 570;

        // SONIDOS
        touch = Assets.carga.get("touch.mp3", Sound.class);
        ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);
        max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
        max_fallo= Assets.carga.get("max_fallo.mp3", Sound.class);


            _textura_ficha = pieza_sk;

            _imagen = new Image(_textura_ficha, nombre_textura_ficha);
            // Height is tam+1, so the vertical centre sits at (tam+1)/2 above the tile's y.
            _imagen.setSize(tam,tam+1);
            _imagen.setZIndex(5);
            _imagen.setPosition(posicion.x, posicion.y);



            //  **** VALORES INICIALES  *****
            _valor1 = val1;

            // Home and resting positions start equal, so the first touch finds the tile in its
            // slot and reads origin indices -1, -1.
            O_x = posicion.x;
            O_y= posicion.y;
            _ini_posx = posicion.x;
            _ini_posy= posicion.y;

        _imagen.addListener(new InputListener() {

        // Accepts only pointer 0, and only while M3.entrastart and M3.fallando are both false.
        // Returning false means scene2d does not send touchDragged or touchUp for that touch to
        // this listener, so a refused touch changes neither the tile nor the board.
        @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // HACE SONAR EFECTO Y CALCULA LOS INDICES DE ORIGEN
                    System.out.println("pointer"+pointer);
                    boolean asigna=false;


                    if(M3.entrastart==false && M3.fallando==false){

                        if(pointer==0){
                        asigna=true;
                        falli=false;
                        // A tile grabbed while it returns finishes that move at once.
                        _imagen.clearActions();
                        // Snapping to the resting position makes the origin cell come from where
                        // the tile rests, not from wherever a cut-short return animation left it.
                        _imagen.setPosition(_ini_posx, _ini_posy);
                        touch_x = _imagen.getX() + (_imagen.getWidth() / 2);
                        touch_y = _imagen.getY() + (_imagen.getHeight() / 2);
                        px_centro = touch_x;
                        py_centro = touch_y;

                        // Outside every active cell this gives -1, -1, which touchUp reads as a
                        // tile taken from its home slot.
                        indiceX = devuelve_indices_matriz(touch_x, touch_y).row;
                        indiceY = devuelve_indices_matriz(touch_x, touch_y).column;

                        System.out.println("INDICE X ORIGEN=====" + indiceX);
                        System.out.println("INDICE Y ORIGEN=====" + indiceY);

                        Assets.playSound(touch);
                    }
                    }
                if(asigna==false){

                    System.out.println("FALALLALALALALALALALALALAALLLLLLAA"+asigna);
                }
                return asigna;
            }

            @Override
            //se mueve la ficha
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                if(M3.entrastart==false && M3.fallando==false) {
                    if(pointer==0) {
                    _imagen.localToStageCoordinates(new Vector2());
                    // x and y are local to the image. Moving by them minus half the size puts the
                    // tile centre under the finger. With width 60, height 61 and a touch at local
                    // (40, 30), the tile moves by (10, -0.5).
                    float x_desplazamiento = x - (_imagen.getWidth() / 2);
                    float y_desplazamiento = y - (_imagen.getHeight() / 2);
                    _imagen.moveBy(x_desplazamiento, y_desplazamiento);
                    px_centro = _imagen.getX() + (_imagen.getWidth() / 2);
                    py_centro = _imagen.getY() + (_imagen.getHeight() / 2);
                }
                }

            }

            @Override
            // SE HA SOLTADO
            public void touchUp(InputEvent event, float x, float y, int point, int button) {

                // Resolves the drop into one of four cases. The cases depend on whether the drop
                // centre lies on an active cell and whether the tile started on the board.
                // Afterwards the board is checked for fullness and correctness.
                if(M3.entrastart==false && M3.fallando==false){
                if(point==0){

                // ***** se encuentra en el tablero o bien vuelve al origen   ********
                    indiceX_D=devuelve_indices_matriz(px_centro, py_centro).row;
                    indiceY_D=devuelve_indices_matriz(px_centro, py_centro).column;
                    System.out.println("-----INDICE X DESTINO=====" + indiceX_D);
                    System.out.println("-----INDICE Y DESTINO=====" + indiceY_D);

                    new Vector2();
                    System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro,py_centro));
                    // 1ª OPCION: ORIGEN ---> TABLERO
                    if(punto_en_tablero(px_centro,py_centro)==true && indiceX==-1 && indiceY==-1) {

                        //VIENE DEL ORIGEN. HAY QUE COMPROBAR SI EL DESTINO ESTA LIBRE o bien lleno
                        if(Principal.mat3.GetValue(indiceX_D,indiceY_D)==99){
                            // punto_dentro returns the lower-left corner of the hit cell, so the
                            // tile lines up with the grid. The result is not (0, 0) here because
                            // the same point just passed punto_en_tablero.
                            _ini_posx=punto_dentro(px_centro, py_centro).x;
                            _ini_posy=punto_dentro(px_centro, py_centro).y;
                            _imagen.setPosition(_ini_posx, _ini_posy);
                            //****** LA FICHA SE AÑADE DE NUEVO ALA PILA
                            M3.GeneraFicha(_valor1);
                            // lo asignamos a la matriz
                            asigna_matriz_destino(_valor1);
                            System.out.println("ORIGEN a TABLERO, Destino vacio");

                        }
                        else{
                            //***** APUNTA A OTRA FICHA
                            _ini_posx=O_x;
                            _ini_posy=O_y;
                            // The resting position is reset to the home slot before animating. The
                            // next touchDown therefore starts from the slot, even if this
                            // animation is interrupted.
                            _imagen.addAction(Actions.sequence(
                                    Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut)
                            ));
                            System.out.println("ORIGEN a TABLERO, Destino lleno");
                            // falli keeps this release from being judged as a completed board,
                            // even if every cell is already full.
                            falli=true;
                            Assets.playSound(ficha_retorna);

                        }

                    }

                    else if(punto_en_tablero(px_centro,py_centro)==true && (indiceX!=-1 || indiceY!=-1) ){
                        // UNA FICHA DEL TABLERO SE DESPLAZA A OTRO SITIO
                        if(Principal.mat3.GetValue(indiceX_D,indiceY_D)==99){
                            // The origin cell is emptied only once the destination is confirmed to
                            // hold 99. A rejected move therefore leaves the origin cell still
                            // holding this tile.
                            _ini_posx=punto_dentro(px_centro, py_centro).x;
                            _ini_posy=punto_dentro(px_centro, py_centro).y;
                            _imagen.setPosition(_ini_posx, _ini_posy);
                            // la casilla de origen queda vacia
                            Principal.mat3.SetValue(indiceX, indiceY, 99);
                            asigna_matriz_destino(_valor1);
                            System.out.println("TABLERO a TABLERO, Destino vacio");

                        }
                        else{

                            // _ini_posx still holds the cell just left, so the tile returns there.
                            // A drop back onto its own cell also ends here, because that cell
                            // holds the tile's value rather than 99, unless that value is 99.
                            _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut));
                            System.out.println("TABLERO a TABLERO, Destino lleno");
                            falli=true;
                            Assets.playSound(ficha_retorna);

                        }

                    }

                    else  if(indiceX==-1 && indiceY==-1){
                        //VIENE DEL SLOT, PERO APUNTA FUERA DEL TABLERO
                        _ini_posx=O_x;
                        _ini_posy=O_y;
                        // No interpolation is given, so this return is a linear move rather than
                        // the bounce used for board drops.
                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
                        System.out.println("Destino NO TABLERO, ficha origen");
                        falli=true;
                        Assets.playSound(ficha_retorna);


                    }
                    else{
                        // Una ficha del TABLERO apunta fuera del tablero y vuelve al origen
                        Principal.mat3.SetValue(indiceX, indiceY, 99);
                        _ini_posx=O_x;
                        _ini_posy=O_y;
                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
                        System.out.println("FICHA DEL TABLERO A ORIGEN");
                        Assets.playSound(ficha_retorna);

                    }



                    _imagen.setZIndex(5);
                    // Raising the tile keeps a dropped or returning tile drawn above its siblings.
                    _imagen.toFront();

                    // **** RECOGEMOS LOS DATOS
                    for (int j = 0; j < 2; j++) {
                        // Debug output covering only rows 0 and 1 and columns 0 and 1 of the
                        // board.
                        for (int i = 0; i < 2; i++) {

                            System.out.println("MATRIZ_EMPIEZA="+Principal.mat3.GetValue(i,j));

                        }
                    }

                    // **** PROCEDEMOS A VER SI NOS HEMOS LLENADO YA*****
                    boolean tte=true;
                    // tte ends true only when every cell flagged in M3.activate holds something
                    // other than 99. The 7 by 3 bounds match the rows and columns produced by
                    // devuelve_indices_matriz.
                    for (int i = 0; i < 7; i++) {
                        for (int j = 0; j < 3; j++) {
                            if(M3.activate[i][j]==true)
                            {
                                if (Principal.mat3.GetValue(i, j) == 99) {
                                    tte=false;
                                }
                            }
                        }
                    }



                    if(tte==true){
                        System.out.println("SE HAN LELNADO TODAS!!!!");
                    }
                    else
                        System.out.println("HAY CASILLAS VACIAS");



                    boolean todas_correctas=true;
                    // Values are compared only after an accepted drop on a full board. In any
                    // other case todas_correctas stays true but is never read.
                    if(falli==false && tte==true){
                        for(int i=0;i<7;i++){
                            for(int j=0;j<3;j++){
                                //  ESTA ACTIVA, ANALIZAMOS
                                if(M3.activate[i][j]==true){
                                    // A single flagged cell whose value differs from M3.valores
                                    // marks the whole board as wrong.
                                    if(Principal.mat3.GetValue(i, j)!=M3.valores[i][j]){
                                        todas_correctas=false;
                                    }
                                }
                            }
                        }
                    }


                    //for para sacar por consola matriz.
                    for(int i=0;i<7;i++){

                        // Debug print of the flagged cells, one board row per block.
                        for(int j=0;j<3;j++){
                            if(M3.activate[i][j]==true){
                                System.out.println("PRIN"+Principal.mat3.GetValue(i, j));
                            }

                        }
                        System.out.println("");
                    }


                    // LOGICA
                    // 1º: SOLO SI NO ORIGINA UN CHOQUE Y ESTAN TODAS LLENAS SEGUIMOS
                    if(falli==false && tte==true){
                        // 2ª RECORREMOS MATRIZ COMPARANDO VALORES

                        if(todas_correctas==true){
                            //Si todas las posiciones son correctas... paramos el juego
                            M3.ok=true;
                            // Setting M3.entrastart true makes all three handlers of every tile
                            // refuse input from then on. M3.start becomes 0, M3.pb and M3.cuentaM2
                            // each grow by one, and M3.Ver_huella is called.
                            M3.fa=false;
                            M3.start=0;
                            M3.entrastart=true;
                            M3.pb++;
                            Assets.Drum();
                            M3.cuentaM2++;
                            M3.Ver_huella();

                        }
                        //ESTAN TODAS LLENAS PERO NO TODAS CORRECTAS
                        else{
                            // A full but wrong board sets M3.fa and M3.terminafa, increments
                            // M3.pm, sets M3.cuentaM2 back to 0 and calls M3.Oculta_Huella. Tiles
                            // keep responding, because M3.entrastart is not set on this path.
                            M3.fa=true;
                            M3.ok=false;
                            M3.terminafa=true;
                            M3.pm++;
                            Assets.playSound(max_fallo);
                            M3.cuentaM2=0;
                            M3.Oculta_Huella();
                         }
                    }



                }
             }

            }

        });


    }

    /**
     * Returns the lower-left corner of the active cell containing (px, py), or (0, 0) when none
     * does. Array slot i holds cell i+1's coordinates. Edges are inclusive and the loop never
     * stops early, so a point on a shared edge goes to the later cell. With SIZE 55, px 115 lies
     * in both cell 0 (60 to 115) and cell 1 (115 to 170) and gets cell 1.
     */
    public Vector2 punto_dentro(float px, float py) {

        Vector2 p =new Vector2();
        p.x=0;
        p.y=0;

        Vector2[] vectores = new Vector2[21];

        vectores[20] = new Vector2(cellX21, cellY21);
        vectores[19] = new Vector2(cellX20, cellY20);
        vectores[18] = new Vector2(cellX19, cellY19);
        vectores[17] = new Vector2(cellX18, cellY18);
        vectores[16] = new Vector2(cellX17, cellY17);
        vectores[15] = new Vector2(cellX16, cellY16);
        vectores[14] = new Vector2(cellX15, cellY15);

        vectores[13] = new Vector2(cellX14, cellY14);
        vectores[12] = new Vector2(cellX13, cellY13);
        vectores[11] = new Vector2(cellX12, cellY12);
        vectores[10] = new Vector2(cellX11, cellY11);
        vectores[9] = new Vector2(cellX10, cellY10);
        vectores[8] = new Vector2(cellX9, cellY9);
        vectores[7] = new Vector2(cellX8, cellY8);

        vectores[6] = new Vector2(cellX7, cellY7);
        vectores[5] = new Vector2(cellX6, cellY6);
        vectores[4] = new Vector2(cellX5, cellY5);
        vectores[3] = new Vector2(cellX4, cellY4);
        vectores[2] = new Vector2(cellX3, cellY3);
        vectores[1] = new Vector2(cellX2, cellY2);
        vectores[0] = new Vector2(cellX1, cellY1);


        // Cells whose M3.puntos entry is false are skipped and can never be hit.
        for (int i = 0; i < 21; i++) {
            if (M3.puntos[i] == true) {

                if ((vectores[i].x <= px && vectores[i].x + SIZE >= px) && ((vectores[i].y <= py && vectores[i].y + SIZE >= py))) {
                    p.x = vectores[i].x;
                    p.y = vectores[i].y;

                }
            }

        }
        return p;

    }

    /**
     * Maps (px, py) to board indices using row = i / 3 and column = i % 3 for cell i; for example,
     * cell 13 gives row 4, column 1. Both stay -1 when no active cell contains the point. It uses
     * the same inclusive bounds and last-match rule as punto_dentro, so both agree on which cell a
     * point belongs to.
     */
    public indice devuelve_indices_matriz(float px, float py) {


        indice a = new indice();
        a.row = -1;
        a.column = -1;


        Vector2[] vectores = new Vector2[21];

        vectores[20] = new Vector2(cellX21, cellY21);
        vectores[19] = new Vector2(cellX20, cellY20);
        vectores[18] = new Vector2(cellX19, cellY19);
        vectores[17] = new Vector2(cellX18, cellY18);
        vectores[16] = new Vector2(cellX17, cellY17);
        vectores[15] = new Vector2(cellX16, cellY16);
        vectores[14] = new Vector2(cellX15, cellY15);

        vectores[13] = new Vector2(cellX14, cellY14);
        vectores[12] = new Vector2(cellX13, cellY13);
        vectores[11] = new Vector2(cellX12, cellY12);
        vectores[10] = new Vector2(cellX11, cellY11);
        vectores[9] = new Vector2(cellX10, cellY10);
        vectores[8] = new Vector2(cellX9, cellY9);
        vectores[7] = new Vector2(cellX8, cellY8);

        vectores[6] = new Vector2(cellX7, cellY7);
        vectores[5] = new Vector2(cellX6, cellY6);
        vectores[4] = new Vector2(cellX5, cellY5);
        vectores[3] = new Vector2(cellX4, cellY4);
        vectores[2] = new Vector2(cellX3, cellY3);
        vectores[1] = new Vector2(cellX2, cellY2);
        vectores[0] = new Vector2(cellX1, cellY1);



        for (int i = 0; i < 21; i++) {
            if (M3.puntos[i] == true) {

                if ((vectores[i].x <= px && vectores[i].x + SIZE >= px) && ((vectores[i].y <= py && vectores[i].y + SIZE >= py))) {

                    // Each case spells out i / 3 and i % 3, so cells 18 to 20, the row starting at
                    // x 235, become row 6.
                    switch (i) {
                        //indices x,y
                        case 0:
                            a.row = 0;
                            a.column = 0;
                            break;
                        case 1:
                            a.row = 0;
                            a.column = 1;
                            break;
                        case 2:
                            a.row = 0;
                            a.column = 2;
                            break;
                        case 3:
                            a.row = 1;
                            a.column = 0;
                            break;
                        case 4:
                            a.row = 1;
                            a.column = 1;
                            break;
                        case 5:
                            a.row = 1;
                            a.column = 2;
                            break;
                        case 6:
                            a.row = 2;
                            a.column = 0;
                            break;
                        case 7:
                            a.row = 2;
                            a.column = 1;
                            break;
                        case 8:
                            a.row = 2;
                            a.column = 2;
                            break;
                        case 9:
                            a.row = 3;
                            a.column = 0;
                            break;
                        case 10:
                            a.row = 3;
                            a.column = 1;
                            break;
                        case 11:
                            a.row = 3;
                            a.column = 2;
                            break;
                        case 12:
                            a.row = 4;
                            a.column = 0;
                            break;
                        case 13:
                            a.row = 4;
                            a.column = 1;
                            break;
                        case 14:
                            a.row = 4;
                            a.column = 2;
                            break;
                        case 15:
                            a.row = 5;
                            a.column = 0;
                            break;


                        case 16:
                            a.row = 5;
                            a.column = 1;
                            break;
                        case 17:
                            a.row = 5;
                            a.column = 2;
                            break;
                        case 18:
                            a.row = 6;
                            a.column = 0;
                            break;
                        case 19:
                            a.row = 6;
                            a.column = 1;
                            break;
                        case 20:
                            a.row = 6;
                            a.column = 2;
                            break;

                    }
                }
            }

        }
        return a;
    }

    /**
     * Reports whether (px, py) lies in any cell flagged in M3.puntos, with the same inclusive
     * bounds as the other two lookups. touchUp uses it to choose between snapping and sending the
     * tile home.
     */
    public boolean punto_en_tablero(float px, float py) {

       Vector2[] vectores = new Vector2[21];

        vectores[20] = new Vector2(cellX21, cellY21);
        vectores[19] = new Vector2(cellX20, cellY20);
        vectores[18] = new Vector2(cellX19, cellY19);
        vectores[17] = new Vector2(cellX18, cellY18);
        vectores[16] = new Vector2(cellX17, cellY17);
        vectores[15] = new Vector2(cellX16, cellY16);
        vectores[14] = new Vector2(cellX15, cellY15);

        vectores[13] = new Vector2(cellX14, cellY14);
        vectores[12] = new Vector2(cellX13, cellY13);
        vectores[11] = new Vector2(cellX12, cellY12);
        vectores[10] = new Vector2(cellX11, cellY11);
        vectores[9] = new Vector2(cellX10, cellY10);
        vectores[8] = new Vector2(cellX9, cellY9);
        vectores[7] = new Vector2(cellX8, cellY8);

        vectores[6] = new Vector2(cellX7, cellY7);
        vectores[5] = new Vector2(cellX6, cellY6);
        vectores[4] = new Vector2(cellX5, cellY5);
        vectores[3] = new Vector2(cellX4, cellY4);
        vectores[2] = new Vector2(cellX3, cellY3);
        vectores[1] = new Vector2(cellX2, cellY2);
        vectores[0] = new Vector2(cellX1, cellY1);


        System.out.println("PX="+px+" PY="+py);


        boolean ent=false;
        for(int i=0;i< 21;i++) {
            if(M3.puntos[i]==true){
                if ((vectores[i].x <= px && vectores[i].x + SIZE >= px) && ((vectores[i].y <= py && vectores[i].y + SIZE >= py))) {

                    ent = true;

                }
            }
        }

    return ent;



    }

    /**
     * Writes v into the drop cell and then plays the touch sound. indiceX_D and indiceY_D must
     * already be set by touchUp, or the value goes to whatever cell they last held.
     */
    public void asigna_matriz_destino(int v){
        Principal.mat3.SetValue(indiceX_D, indiceY_D, v);
        Principal.mat3.GetValue(indiceX_D, indiceY_D);

        for (int i1= 0; i1 < 2; i1++) {
            // These loops only read cells in the drop row and column and print some of them; the
            // board is not changed after the write above.
            if ((i1!= indiceY_D) && (Principal.mat3.GetValue(indiceX_D, i1) != 99)){
                Principal.mat3.GetValue(indiceX_D, i1);

            }
        }
        for (int j2= 0; j2 < 5; j2++) {
            if ((j2!= indiceX_D) && (Principal.mat3.GetValue(j2, indiceY_D) != 99)){
                Principal.mat3.GetValue(j2, indiceY_D);
                System.out.println("IX2: "+j2+ "IY2: "+indiceY_D);
            }
        }

        Assets.playSound(touch);

    }

    /**
     * Row and column pair returned by devuelve_indices_matriz; -1 in both means the point is off
     * the board.
     */
    public class indice {
        int row;
        int column;
    }



};
