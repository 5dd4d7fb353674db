/*
 * Implements a draggable number tile whose input and motion are all handled on its Image rather
 * than on the Actor itself. touchDown snaps the tile to its rest position and records the cell
 * under it, touchDragged keeps the image centred under the pointer, and touchUp resolves the drop
 * against the shared board Principal.mat1, where 99 marks an empty cell. The three geometry
 * helpers rebuild the same slot rectangles and use three of them, for cells (0,0), (1,0) and
 * (1,1). When a drop fills all three, their values are checked against M1.resto, M1.ope1 and
 * M1.valormult, and M1's success or failure flags are set.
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
 * The listeners are attached to _imagen, not to this actor, so the tile takes events only through
 * that image.
 */
public class Pieza1 extends Actor {

    float touch_y;
    float touch_x;
    boolean touchdown;
    /**
     * indiceX and indiceY hold the board cell the tile started from at touchDown; both are -1 when
     * it started outside every slot, which the drop logic reads as coming from the tray.
     */
    int indiceX;
    int indiceY;
    /**
     * Destination cell, computed at touchUp from the drop centre and written by
     * asigna_matriz_destino.
     */
    int indiceX_D;
    int indiceY_D;
    /**
     * Set true whenever a drop is rejected and the tile is sent back, which stops the answer check
     * in touchUp for that drop.
     */
    boolean falli ;

    Skin _skin;
    /**
     * Current centre of the image in its parent's coordinates, the point every slot test uses.
     */
    float px_centro, py_centro;

    private float moveDuration = .5f;
    private float rotationDuration = .5f;

    int monedas = 0;
    private Game game;

    /**
     * Offsets that shift slots 0, 2 and 3 of the slot table; slot 1 has none and is skipped by
     * every lookup.
     */
    int offsetX1;
    int offsetX2;
    int offsetX3;

    int offsetY1;
    int offsetY2;
    int offsetY3;

    Sound touch;
    Sound ficha_retorna;
    Sound max_hueso;
    Sound max_fallo;

    int Tabx;
    int SIZE;

    Skin _textura_ficha;
    public Image _imagen;
    int _valor1;

    /**
     * The tray position from the constructor; no code here changes it afterwards, so every return
     * to the tray goes back here.
     */
    public float O_x;
    public float O_y;

    /**
     * Where the tile currently rests, either the tray or a board slot's corner; touchDown snaps
     * back here and failed drops return here.
     */
    float _ini_posx;
    float _ini_posy;

    /**
     * Sounds are read from Assets.carga, so those four files must already be loaded there before
     * any tile is built.
     */
    public Pieza1(int tabX, final Skin _texturas2 , final String text, Vector2 posicion, int SIZEI, int vlr, Game game) {

        this.game = game;
        offsetX1 = 5;
        offsetX2 = 5;
        offsetX3 = 50;
        offsetY1 = -50;
        offsetY2 = -15;
        offsetY3 = -15;

        touch = Assets.carga.get("touch.mp3", Sound.class);
        ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);
        max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
        max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);

        Tabx = tabX;
        SIZE = SIZEI;

        _textura_ficha = _texturas2;
        _imagen = new Image(_textura_ficha,text);
        _imagen.setSize(SIZEI, SIZEI+1);
        _imagen.setZIndex(5);
        _imagen.setPosition(posicion.x, posicion.y);
        _valor1 = vlr;

        O_x = posicion.x;
        O_y = posicion.y;

        this._ini_posx = posicion.x;
        this._ini_posy = posicion.y;

        _imagen.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttons) {
                boolean handled = false;
                System.out.println("pointer"+pointer);
                // Input is ignored while M1.entrastart or M1.fallando is set, and only pointer 0
                // can move a tile.
                if (M1.entrastart == false) {
                    if (M1.fallando != true) {
                        if (pointer ==0){
                            falli = false;
                            // A tile grabbed while it returns finishes that move at once.
                            _imagen.clearActions();
                            // Snapping to the rest position before taking the centre makes the
                            // origin cell the one the tile rests in, not a point partway through
                            // an animation.
                            _imagen.setPosition(_ini_posx, _ini_posy);
                            touch_x = _imagen.getX() + (_imagen.getWidth() / 2);
                            touch_y = _imagen.getY() + (_imagen.getHeight() / 2);
                            px_centro = touch_x;
                            py_centro = touch_y;
                            // When the centre lies in no slot, both indices come back as -1,
                            // marking a tile picked up from the tray.
                            indiceX = devuelve_indices_matriz(touch_x, touch_y).row;
                            indiceY = devuelve_indices_matriz(touch_x, touch_y).column;
                            System.out.println("INDICE X ORIGEN=====" + indiceX);
                            System.out.println("INDICE Y ORIGEN=====" + indiceY);
                            Assets.playSound(touch);
                            handled = true;
                        }
                    }
                }

                if (handled == false)
                {
                    System.out.println("FALALLALALALALALALALALALALAALLLLLLAA" + handled);
                }

                // Returning true makes scene2d send touchDragged and touchUp for this pointer to
                // the listener; when input is blocked, false is returned and the tile cannot be
                // dragged.
                return handled;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (M1.entrastart == false) {
                    if (M1.fallando != true) {
                        if (pointer == 0) {
                            // px_centro/py_centro are set in touchDown and after each moveBy in
                            // touchDragged, so they hold the centre where the tile is dropped.
                            indiceX_D = devuelve_indices_matriz(px_centro, py_centro).row;
                            indiceY_D = devuelve_indices_matriz(px_centro, py_centro).column;

                            System.out.println("-----INDICE X DESTINO=====" + indiceX_D);
                            System.out.println("-----INDICE Y DESTINO=====" + indiceY_D);

                            Vector2 mpos = new Vector2();
                            System.out.println("PUNTO DESTINO EN TABLERO" + punto_en_tablero(px_centro, py_centro));

                            // Tray-to-board case: the drop centre is inside a slot and the tile
                            // had no origin cell.
                            if (punto_en_tablero(px_centro, py_centro) == true && indiceX == -1 && indiceY == -1) {

                                // A cell holding 99 is empty, so the tile may take it.
                                if (Principal.mat1.GetValue(indiceX_D, indiceY_D) == 99) {
                                    // punto_dentro gives the lower-left corner of the slot under
                                    // the centre, so the tile snaps exactly into that slot.
                                    _ini_posx = punto_dentro(px_centro, py_centro).x;
                                    _ini_posy = punto_dentro(px_centro, py_centro).y;
                                    _imagen.setPosition(_ini_posx, _ini_posy);
                                    // Only a tile leaving the tray calls M1.GeneraFicha, passing
                                    // its own value.
                                    M1.GeneraFicha(_valor1);
                                    asigna_matriz_destino(_valor1);
                                    System.out.println("ORIGEN a TABLERO, Destino vacio");
                                } else {
                                    // The slot is taken: the rest position is reset to the tray
                                    // and the tile bounces back there.
                                    _ini_posx = O_x;
                                    _ini_posy = O_y;
                                    _imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut)));
                                    System.out.println("ORIGEN a TABLERO, Destino lleno");
                                    falli = true;
                                    Assets.playSound(ficha_retorna);

                                }
                            } else {
                                // Board-to-board case: the drop is on a slot and the tile already
                                // had a cell.
                                if (punto_en_tablero(px_centro, py_centro) == true && (indiceX != -1 || indiceY != -1)) {
                                    if (Principal.mat1.GetValue(indiceX_D, indiceY_D) == 99) {
                                        _ini_posx = punto_dentro(px_centro, py_centro).x;
                                        _ini_posy = punto_dentro(px_centro, py_centro).y;
                                        _imagen.setPosition(_ini_posx, _ini_posy);
                                        // The origin cell is emptied before the destination is
                                        // written, so the tile's value sits in one cell only.
                                        Principal.mat1.SetValue(indiceX, indiceY, 99);
                                        asigna_matriz_destino(_valor1);
                                        System.out.println("TABLERO a TABLERO, Destino vacio");
                                    } else {
                                        // _ini_posx is left unchanged here, so the tile slides
                                        // back to the board slot it came from.
                                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut));

                                        System.out.println("TABLERO a TABLERO, Destino lleno");
                                        falli = true;
                                        Assets.playSound(ficha_retorna);
                                    }
                                } else {
                                    // The drop is off the board and the tile came from the tray;
                                    // it simply goes home.
                                    if (indiceX == -1 && indiceY == -1) {
                                        _ini_posx = O_x;
                                        _ini_posy = O_y;
                                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
                                        System.out.println("Destino NO TABLERO, ficha origen");
                                        falli = true;
                                        Assets.playSound(ficha_retorna);
                                    } else {
                                        // A tile dragged off the board frees its cell and returns
                                        // to the tray; falli stays false, but the cell now holds
                                        // 99, so lleno blocks the answer check anyway.
                                        Principal.mat1.SetValue(indiceX, indiceY, 99);
                                        _ini_posx = O_x;
                                        _ini_posy = O_y;
                                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
                                        System.out.println("FICHA DEL TABLERO A ORIGEN");
                                        Assets.playSound(ficha_retorna);
                                    }
                                }
                            }
                            // Raising the image keeps the dropped tile drawn above the other
                            // tiles.
                            _imagen.setZIndex(5);
                            _imagen.toFront();
                            for (int m = 0; m < 2; m++) {
                                for (int n = 0; n < 2; n++) {
                                    System.out.println("MATRIZ_EMPIEZA=" + Principal.mat1.GetValue(n, m));
                                }
                            }


                           // Despite its name, lleno turns true when any of the three used cells
                           // still holds 99; the answer is checked only when all three are filled.
                           boolean lleno = false;
                            if (Principal.mat1.GetValue(0, 0) == 99) {
                                lleno = true;
                            }

                            if (Principal.mat1.GetValue(1,0) == 99) {
                                lleno = true;
                            }

                            if (Principal.mat1.GetValue(1,1) == 99) {
                                lleno = true;
                            }

                            if (falli == false && lleno!=true) {

                                        // Each used cell must match its expected value: (0,0)
                                        // against M1.resto, (1,0) against M1.ope1 and (1,1)
                                        // against M1.valormult.
                                        if (Principal.mat1.GetValue(0, 0) == M1.resto
                                                && Principal.mat1.GetValue(1, 0) == M1.ope1
                                                && Principal.mat1.GetValue(1, 1) == M1.valormult){
                                        // On success M1.entrastart is set, which blocks every
                                        // handler above until something clears it; M1.pb is
                                        // incremented.
                                        M1.ok = true;
                                        M1.fa = false;
                                        M1.start = 0;
                                        M1.entrastart = true;
                                        M1.pb++;
                                        Assets.Drum();
                                    } else {
                                        // On a wrong full board, the failure flags are set, M1.pm
                                        // is incremented and the failure sound plays.
                                        M1.fa = true;
                                        M1.ok = false;
                                        M1.terminafa = true;
                                        M1.pm++;
                                        Assets.playSound(max_fallo);
                                    }
                                }
                        }
                    }
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                if (M1.entrastart == false) {
                    if (M1.fallando != true) {
                        if (pointer == 0) {
                            _imagen.localToStageCoordinates(new Vector2());
                            // x and y are in the image's own coordinates, so subtracting half the
                            // size moves the centre under the pointer; with size 60 by 61 and a
                            // touch at (40,25), the image moves by (10,-5.5).
                            float deltaX = x - _imagen.getWidth() / 2;
                            float deltaY = y - _imagen.getHeight() / 2;
                            _imagen.moveBy(deltaX, deltaY);
                            // The centre is refreshed after every move so that touchUp judges the
                            // drop at the last dragged spot.
                            px_centro = _imagen.getX() + (_imagen.getWidth() / 2);
                            py_centro = _imagen.getY() + (_imagen.getHeight() / 2);
                        }
                    }
                }
            }

        });
    }

    /**
     * Returns the lower-left corner of the slot containing (x,y), with edges inclusive, or (0,0)
     * when the point lies in no used slot.
     */
    public Vector2 punto_dentro(float x, float y) {
        Vector2 mpos = new Vector2();
        mpos.x = 0;
        mpos.y = 0;

        // With the constructor's offsets, slot 0 sits at (81,380), slot 2 at (81,497) and slot 3
        // at (208,497); with SIZE 100, the point (130,430) falls in slot 0.
        Vector2[] vector4 = new Vector2[2*2];
        vector4[3 ] = new Vector2(offsetX3+158, offsetY3+512);
        vector4[2] = new Vector2(offsetX2+76, offsetY2+512);
        vector4[1] = new Vector2(158, 430);
        vector4[0] = new Vector2(offsetX1+76, offsetY1+430);
        for(int i = 0; i < 4; i++){

            if (i == 1) {
                continue;
            }

            if(vector4[i].x<=x && vector4[i].x+SIZE >= x)
            {
                if(vector4[i].y<=y && vector4[i].y+SIZE >= y)
                {
                    mpos.x = vector4[i].x;
                    mpos.y = vector4[i].y;
                }
            }
        }
        return mpos;
    }

    /**
     * Maps a point to its board cell with the same slot test: slot 0 gives (0,0), slot 2 gives
     * (1,0) and slot 3 gives (1,1), while no match leaves (-1,-1).
     */
    public indice devuelve_indices_matriz(float x, float y) {
        indice iXiY = new indice();
        iXiY.row = -1;
        iXiY.column = -1;

        Vector2[] vector4 = new Vector2[2*2];
        vector4[3 ] = new Vector2(offsetX3+158, offsetY3+512);
        vector4[2] = new Vector2(offsetX2+76, offsetY2+512);
        vector4[1] = new Vector2(158, 430);
        vector4[0] = new Vector2(offsetX1+76, offsetY1+430);

        for(int i = 0; i < 4; i++) {

            if(vector4[i].x<=x && vector4[i].x+SIZE >= x)
            {
                if(vector4[i].y<=y && vector4[i].y+SIZE >= y)
                {
                    // Slot 1 is passed over even when it contains the point, so it never yields a
                    // cell.
                    if (i == 1) {
                        continue;
                    }

                    switch (i) {
                        case 0:
                            iXiY.row = 0;
                            iXiY.column = 0;
                            break;
                        case 1:
                            iXiY.row = 0;
                            iXiY.column = 1;
                            break;
                        case 2:
                            iXiY.row = 1;
                            iXiY.column = 0;
                            break;
                        case 3:
                            iXiY.row = 1;
                            iXiY.column = 1;
                            break;
                        case 4:
                            iXiY.row = 1;
                            iXiY.column = 0;
                            break;
                        case 5:
                            iXiY.row = 1;
                            iXiY.column = 1;
                            break;
                        case 6:
                            iXiY.row = 1;
                            iXiY.column = 2;
                            break;
                        case 7:
                            iXiY.row = 1;
                            iXiY.column = 3;
                            break;
                        case 8:
                            iXiY.row = 2;
                            iXiY.column = 0;
                            break;
                        case 9:
                            iXiY.row = 2;
                            iXiY.column = 1;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        return iXiY;
    }

    /**
     * True when (x,y) lies inside slot 0, 2 or 3, using the same inclusive bounds as the other two
     * lookups, so the three helpers agree on where the board is.
     */
    public boolean punto_en_tablero(float x, float y) {
        boolean entra = false;
        Vector2[] vector4 = new Vector2[2*2];
        vector4[3 ] = new Vector2(offsetX3+158, offsetY3+512);
        vector4[2] = new Vector2(offsetX2+76, offsetY2+512);
        vector4[1] = new Vector2(158, 430);
        vector4[0] = new Vector2(offsetX1+76, offsetY1+430);

        System.out.println("PX="+x+" PY="+y);

        for(int i = 0; i < 4; i++){

            if (i == 1) {
                continue;
            }

            if(vector4[i].x<=x && vector4[i].x+SIZE >= x)
            {
                if(vector4[i].y<=y && vector4[i].y+SIZE >= y)
                {

                    entra = true;
                }
            }
        }
        return entra;
    }

    /**
     * Writes vlr into the destination cell chosen at touchUp; the loops after it only read the
     * same row and column, and the method ends by playing the touch sound.
     */
    public void asigna_matriz_destino(int vlr){
        Principal.mat1.SetValue(indiceX_D,indiceY_D, vlr);
        int vIX_DESTINO = Principal.mat1.GetValue(indiceX_D,indiceY_D);
        int IYD = indiceY_D;
        int IXD = indiceX_D;
        int IX2, IY2;
        for (int m = 0; m < 2; m++)
        {
            if (m == indiceY_D)
                continue;
            if (Principal.mat1.GetValue(IXD,m)!=99) {
                int val1 = Principal.mat1.GetValue(IXD, m);

            }
        }

        for (int m = 0; m < 2; m++)
        {
            if (m == indiceX_D)
                continue;
            if (Principal.mat1.GetValue(m,indiceY_D)!=99){
                int val2= Principal.mat1.GetValue(m,indiceY_D);
                IX2 = m;
                IY2 = indiceY_D;
                System.out.println("IX2: "+IX2+"IY2: "+IY2);
            }
        }
        Assets.playSound(touch);
    }

    /**
     * A row and column pair; -1 in both means the point lies outside the board.
     */
    public class indice {
        int row ;
        int column;
    }
}
