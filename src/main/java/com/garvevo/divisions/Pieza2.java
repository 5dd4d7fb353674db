/*
 * Turns a draggable number tile into a drop-onto-grid control for a puzzle board of ten fixed
 * slots, each mapped to a cell of the shared matrix Principal.mat2, where 99 marks an empty cell.
 * touchDown records the cell the tile starts from, touchDragged keeps the tile centred under the
 * finger, and touchUp decides whether the tile lands in a slot, bounces back, or returns to its
 * tray spot, then updates the matrix. After each accepted drop it checks whether every slot used
 * by the current mode (M2.sol, M2.tipo) is filled, and if so compares the cells with M2's expected
 * values and records a win or a miss in M2's static state. punto_en_tablero, punto_dentro and
 * devuelve_indices_matriz share one slot layout and one per-mode exclusion list, so they must be
 * changed together.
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

public class Pieza2 extends Actor {
	/**
	 * True when the current drop was rejected; touchDown resets it, and touchUp skips grading
	 * while it is set.
	 */
	boolean falli;
	Skin _skin;
	/**
	 * Matrix cell the tile started from at touchDown, or -1,-1 when it started outside every slot;
	 * the _D pair is the cell it is dropped on.
	 */
	int indiceX, indiceX_D;
	int indiceY, indiceY_D;
	/**
	 * Current centre of the tile image in its parent's coordinates, updated on every drag step and
	 * read by touchUp as the drop point.
	 */
	float px_centro, py_centro;
	float touch_x, touch_y;
	boolean touchdown;
	private float moveDuration = 0.5f;
	private float returnDuration = 0.5f;
	int monedas = 0;
	private Game game;
	int Tabx, SIZE, slotX1, slotX2, slotX3, slotX4, slotX5, slotX6, slotX7,
			slotX8, slotX9, slotX10;
	int slotY1, slotY2, slotY3, slotY4, slotY5, slotY6, slotY7, slotY8, slotY9,
			slotY10;
	Sound touch, ficha_retorna, max_hueso, max_fallo;
	Skin _textura_ficha;
	public Image _imagen;
	int _valor1;
	public float O_x, O_y;// posicion de origen
	/**
	 * Where the tile rests now: its tray spot (O_x, O_y) or the corner of the slot it was last
	 * placed in.
	 */
	float _ini_posx, _ini_posy;

	// Constructor
	public Pieza2(int tablerox, Skin texturaficha, String atlas,
			Vector2 posicion_inicial, int size, int valor, Game g1) {

		game = g1;
		Tabx = tablerox;
		SIZE = size;
		// Slots come in pairs that share a row: the even slot sits at the left x and the odd slot
		// one SIZE to its right. Slots 0 to 7 stack in the column at x=70, and slots 8 and 9 sit
		// at x=230.
		slotX1 = 70;
		slotX2 = slotX1 + SIZE;
		slotX3 = 70;
		slotX4 = slotX3 + SIZE;
		slotX5 = 70;
		slotX6 = slotX5 + SIZE;
		slotX7 = 70;
		slotX8 = slotX7 + SIZE;
		slotX9 = 230;
		slotX10 = slotX9 + SIZE;

		// Rows by y: slots 0–1 at 300, 2–3 at 380, 4–5 at 460, and 6–9 all at 545, so slots 6–7
		// and 8–9 are two separate pairs on one screen line.
		slotY1 = 300;
		slotY2 = 300;
		slotY3 = 380;
		slotY4 = 380;
		slotY5 = 460;
		slotY6 = 460;
		slotY7 = 545;
		slotY8 = 545;
		slotY9 = 545;
		slotY10 = 545;

		touch = Assets.carga.get("touch.mp3", Sound.class);
		ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);
		max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
		max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);

		_textura_ficha = texturaficha;
		// The image, not this Actor, is what gets positioned, moved and given the listener, so
		// callers must add _imagen to the stage.
		_imagen = new Image(_textura_ficha, atlas);
		_imagen.setSize(size, (size + 1));
		_imagen.setZIndex(5);
		_imagen.setPosition(posicion_inicial.x, posicion_inicial.y);
		_valor1 = valor;
		O_x = posicion_inicial.x;
		O_y = posicion_inicial.y;
		_ini_posx = posicion_inicial.x;
		_ini_posy = posicion_inicial.y;

		_imagen.addListener(new InputListener() {

			// Pulsación sobre una ficha
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				System.out.println("pointer" + pointer);
				// Returning true from touchDown is what makes scene2d send this pointer's
				// touchDragged and touchUp to this listener; a false return leaves the tile inert
				// for that gesture.
				boolean handled;
				handled = true;
				// Input is ignored while M2.entrastart or M2.fallando is set, and for any finger
				// but the first.
				if ((M2.entrastart == false)
						&& (M2.fallando == false) && (pointer == 0)) {
					falli = false;
					// A piece grabbed while it returns finishes that move at once.
					_imagen.clearActions();
					// Snapping to the rest spot first means the origin cell below is read from
					// where the tile really belongs, not from a point partway through a bounce.
					_imagen.setPosition(_ini_posx, _ini_posy);
					touch_x = _imagen.getX() + _imagen.getWidth() / 2;
					touch_y = _imagen.getY() + _imagen.getHeight() / 2;
					px_centro = touch_x;
					py_centro = touch_y;
					// A tile grabbed from the tray yields -1,-1 here, and touchUp uses that to
					// tell tray drops from board-to-board moves.
					indiceX = devuelve_indices_matriz(touch_x, touch_y).indexX;
					indiceY = devuelve_indices_matriz(touch_x, touch_y).indexY;
					System.out.println("INDICE X ORIGEN=====" + indiceX);
					System.out.println("INDICE Y ORIGEN=====" + indiceY);
					Assets.playSound(touch);
				} else {
					handled = false;
				}
				if (handled == false) {
					System.out
							.println("FALALLALALALALALALALALALAALLLLLLAA"
									+ handled);
				}
				return handled;
			}

			// Fin de la pulsación
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				if ((M2.entrastart == false)
						&& (M2.fallando == false) && (pointer == 0)) {

					// The drop cell comes from the last centre set by touchDragged; after a tap
					// with no drag it is the tile's own cell.
					indiceX_D = devuelve_indices_matriz(px_centro, py_centro).indexX;
					indiceY_D = devuelve_indices_matriz(px_centro, py_centro).indexY;

					System.out.println("-----INDICE X DESTINO=====" + indiceX_D);
					System.out.println("-----INDICE Y DESTINO=====" + indiceY_D);
					Vector2 uno = new Vector2();
					System.out.println("PUNTO DESTINO EN TABLERO"
							+ punto_en_tablero(px_centro, py_centro));

					// Si la ficha viene de fuera del tablero sus indices son -1
					// El destino es el tablero
					if ((punto_en_tablero(px_centro, py_centro))
							&& (indiceX == -1) && (indiceY == -1)) {
						// Destino vacio es 99
						if (Principal.mat2.GetValue(indiceX_D, indiceY_D) == 99) {
							// Punto a donde se envia la ficha

							_ini_posx = punto_dentro(px_centro, py_centro).x;
							_ini_posy = punto_dentro(px_centro, py_centro).y;
							// An empty target cell is required; M2.GeneraFicha receives the tile's
							// value before the matrix cell is written.
							_imagen.setPosition(_ini_posx, _ini_posy);

							// Reasignacion de matriz

							M2.GeneraFicha(_valor1);

							asigna_matriz_destino(_valor1);

							System.out.println("ORIGEN a TABLERO, Destino vacio");
						} else {
							// A tray tile dropped on a filled slot bounces back to its tray spot
							// and marks the drop as rejected.
							_ini_posx = O_x;
							_ini_posy = O_y;
							_imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx,
									_ini_posy, moveDuration, Interpolation.bounceOut)));

							System.out.println("ORIGEN a TABLERO, Destino lleno");
							falli = true;
							Assets.playSound(ficha_retorna);
						}
					} // Si la ficha estaba en el tablero y va a otro punto del tablero
					else if ((punto_en_tablero(px_centro, py_centro))
							&& (!((indiceX == -1) && (indiceY == -1)))) {

						if (Principal.mat2.GetValue(indiceX_D, indiceY_D) == 99) {

							// The tile snaps to the new slot, its old cell is set to 99, and only
							// then is the new cell written, so the value is never held by two
							// cells.
							_ini_posx = punto_dentro(px_centro, py_centro).x;
							_ini_posy = punto_dentro(px_centro, py_centro).y;
							_imagen.setPosition(_ini_posx, _ini_posy);
							// la posicion origen se convierte en vacia...
							Principal.mat2.SetValue(indiceX, indiceY, 99);
							asigna_matriz_destino(_valor1);
							System.out.println("TABLERO a TABLERO, Destino vacio");

						} else {

							// The tile bounces back to the slot it came from. Dropping it back on
							// its own cell also lands here, because that cell still holds its
							// value rather than 99.
							_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy,
									moveDuration, Interpolation.bounceOut));

							System.out
									.println("TABLERO a TABLERO, Destino lleno");
							falli = true;
							Assets.playSound(ficha_retorna);
						}

					} // Si desde afuera del tablero se solto fuera del
						// tablero, vuelve a su origen
					else if ((indiceX == -1) && (indiceY == -1)) {
						// A tray tile released off the board slides back to its tray spot without
						// a bounce and counts as a rejected drop.
						_ini_posx = O_x;
						_ini_posy = O_y;
						_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy,
								moveDuration));

						System.out.println("Destino NO TABLERO, ficha origen");
						falli = true;
						Assets.playSound(ficha_retorna);

					} else {
						// A board tile released off the board frees its cell and returns to the
						// tray; falli stays false, but that cell is now empty, so the board cannot
						// count as full.
						Principal.mat2.SetValue(indiceX, indiceY, 99);

						_ini_posx = O_x;
						_ini_posy = O_y;

						_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy,
								moveDuration));
						System.out.println("FICHA DEL TABLERO A ORIGEN");

						Assets.playSound(ficha_retorna);

					}

					// Bringing the image to the front keeps the tile above the others in its
					// parent after any drop.
					_imagen.setZIndex(5);// Se coloca al frente
					_imagen.toFront();

					// revisar matriz

					for (int j = 0; j < 2; j++) {
						for (int i = 0; i < 2; i++) {
							System.out.println("MATRIZ_EMPIEZA="
									+ Principal.mat2.GetValue(i, j));
						}
					}

					// Pregunto si ya se lleno el tablero
					boolean lleno;

					// Each mode checks exactly the cells of its allowed slots: five cells when
					// M2.sol is 1, a different five when M2.tipo is 1, otherwise nine.
					if (M2.sol == 1) {
						lleno = ((Principal.mat2.GetValue(2, 0) != 99)
								&& (Principal.mat2.GetValue(2, 1) != 99)
								&& (Principal.mat2.GetValue(3, 0) != 99)
								&& (Principal.mat2.GetValue(3, 1) != 99) && (Principal.mat2
								.GetValue(4, 0) != 99));
					} else if (M2.tipo == 1) {
						lleno = ((Principal.mat2.GetValue(2, 0) != 99)
								&& (Principal.mat2.GetValue(2, 1) != 99)
								&& (Principal.mat2.GetValue(3, 0) != 99)
								&& (Principal.mat2.GetValue(4, 0) != 99)
								&& (Principal.mat2.GetValue(4, 1) != 99));
					} else {
						lleno = (Principal.mat2.GetValue(0, 0) != 99)
								&& (Principal.mat2.GetValue(0, 1) != 99)
								&& (Principal.mat2.GetValue(1, 0) != 99)
								&& (Principal.mat2.GetValue(1, 1) != 99)
								&& (Principal.mat2.GetValue(2, 0) != 99)
								&& (Principal.mat2.GetValue(2, 1) != 99)
								&& (Principal.mat2.GetValue(3, 0) != 99)
								&& (Principal.mat2.GetValue(4, 0) != 99)
								&& (Principal.mat2.GetValue(4, 1) != 99);
					}

					// Si no se vuelve a fallar... compara los
					// valores de la matriz con la respuesta
					if ((falli == false) && (lleno == true)) {

						// Grading runs only when the board is full and this drop was not rejected,
						// so a bounce onto a full board never triggers it.
						if (M2.sol == 1) {

							if ((Principal.mat2.GetValue(2, 0) == M2.r1)
									&& (Principal.mat2.GetValue(2, 1) == M2.r2)
									&& (Principal.mat2.GetValue(3, 0) == M2.o1)
									&& (Principal.mat2.GetValue(3, 1) == M2.o2)
									&& (Principal.mat2.GetValue(4, 0) == M2.coc1)) {

								// On a match M2.entrastart is set, which blocks all further
								// touches through the gate above; cuentaM2 goes up here and is
								// reset to 0 on any miss.
								M2.ok = true;
								M2.fa = false;
								M2.start = 0;
								M2.entrastart = true;
								M2.pb++;
								Assets.Drum();
								M2.cuentaM2++;
								M2.Ver_huella();

							} else {
								// On a mismatch the miss counter rises, the failure sound plays
								// and cuentaM2 restarts from 0; pieces stay where they are.
								M2.fa = true;
								M2.ok = false;
								M2.terminafa = true;
								M2.pm++;
								Assets.playSound(max_fallo);
								M2.cuentaM2 = 0;
								M2.Oculta_Huella();
							}
						} else if (M2.tipo == 1) {

							if ((Principal.mat2.GetValue(2, 0) == M2.r1)
									&& (Principal.mat2.GetValue(2, 1) == M2.r2)
									&& (Principal.mat2.GetValue(3, 0) == M2.o1)
									&& (Principal.mat2.GetValue(4, 0) == M2.coc1)
									&& (Principal.mat2.GetValue(4, 1) == M2.coc2)) {
								M2.ok = true;
								M2.fa = false;
								M2.start = 0;
								M2.entrastart = true;
								M2.pb++;
								Assets.Drum();
								M2.cuentaM2++;
								M2.Ver_huella();
							} else {
								M2.fa = true;
								M2.ok = false;
								M2.terminafa = true;
								M2.pm++;
								Assets.playSound(max_fallo);
								M2.cuentaM2 = 0;
								M2.Oculta_Huella();
							}
						} else {
							if ((Principal.mat2.GetValue(0, 0) == M2.r1)
									&& (Principal.mat2.GetValue(0, 1) == M2.r2)
									&& (Principal.mat2.GetValue(1, 0) == M2.n31)
									&& (Principal.mat2.GetValue(1, 1) == M2.n32)
									&& (Principal.mat2.GetValue(2, 0) == M2.n21)
									&& (Principal.mat2.GetValue(2, 1) == M2.n22)
									&& (Principal.mat2.GetValue(3, 0) == M2.o1)
									&& (Principal.mat2.GetValue(4, 0) == M2.coc1)
									&& (Principal.mat2.GetValue(4, 1) == M2.coc2)) {
								M2.ok = true;
								M2.fa = false;
								M2.start = 0;
								M2.entrastart = true;
								M2.pb++;
								Assets.Drum();
								M2.cuentaM2++;
								M2.Ver_huella();
							} else {
								M2.fa = true;
								M2.ok = false;
								M2.terminafa = true;
								M2.pm++;
								Assets.playSound(max_fallo);
								M2.cuentaM2 = 0;
								M2.Oculta_Huella();
							}
						}
					}

				}

			}

			// Deslizar una ficha
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Si es el dedo 1 y si no ha entrado a calif
				// Y si fallo a calif
				if ((M2.entrastart == false)
						&& (M2.fallando == false) && (pointer == 0)) {
					Vector2 vector;
					vector = _imagen.localToStageCoordinates(new Vector2());
					// x and y are local to the image, so shifting by them minus half the size puts
					// the image centre under the finger. For example, with a width of 60, a touch
					// at local x=40 moves the image right by 10.
					float a = x - _imagen.getWidth() / 2;
					float b = y - _imagen.getHeight() / 2;
					_imagen.moveBy(a, b);
					px_centro = _imagen.getX() + _imagen.getWidth() / 2;
					py_centro = _imagen.getY() + _imagen.getHeight() / 2;
				}
			}
		}); // listener
	} // Constructor

	/**
	 * Returns the corner of the allowed slot containing the point, or (0,0) if none does; touchUp
	 * calls it only after punto_en_tablero has accepted the same point.
	 */
	public Vector2 punto_dentro(float Xcentro, float Ycentro) {
		Vector2 devolucion = new Vector2();
		devolucion.x = 0;
		devolucion.y = 0;
		int i;
		Vector2[] slots = new Vector2[10];
		slots[9] = new Vector2(slotX10, slotY10);
		slots[8] = new Vector2(slotX9, slotY9);
		slots[7] = new Vector2(slotX8, slotY8);
		slots[6] = new Vector2(slotX7, slotY7);
		slots[5] = new Vector2(slotX6, slotY6);
		slots[4] = new Vector2(slotX5, slotY5);
		slots[3] = new Vector2(slotX4, slotY4);
		slots[2] = new Vector2(slotX3, slotY3);
		slots[1] = new Vector2(slotX2, slotY2);
		slots[0] = new Vector2(slotX1, slotY1);

		if (M2.sol == 1) {
			for (i = 0; i <= 9; i++) {
				// Slots 0–3 and 9 are excluded in this mode, leaving slots 4–8. When a point lies
				// on an edge shared by two slots, the later slot in the loop wins.
				if (((i != 9) && (i != 0) && (i != 1) && (i != 2) && (i != 3))
						&& ((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))) {
					devolucion.x = slots[i].x;
					devolucion.y = slots[i].y;
				}
			}
		} else if (M2.tipo == 1) {
			for (i = 0; i <= 9; i++) {
				if (((i != 7) && (i != 0) && (i != 1) && (i != 2) && (i != 3))
						&& ((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))) {
					devolucion.x = slots[i].x;
					devolucion.y = slots[i].y;
				}
			}
		} else {
			for (i = 0; i <= 9; i++) {
				if (((i != 7))
						&& ((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))) {
					devolucion.x = slots[i].x;
					devolucion.y = slots[i].y;
				}
			}
		}
		return devolucion;
	} // punto_dentro FIN

	/**
	 * Maps a point to the matrix cell of the allowed slot containing it, using the same bounds and
	 * exclusions as punto_dentro, or returns -1,-1 when no slot matches.
	 */
	public indice devuelve_indices_matriz(float Xcentro, float Ycentro) {

		indice slot_actual = new indice();
		slot_actual.indexX = -1;
		slot_actual.indexY = -1;
		int i;
		Vector2[] slots = new Vector2[10];
		slots[9] = new Vector2(slotX10, slotY10);
		slots[8] = new Vector2(slotX9, slotY9);
		slots[7] = new Vector2(slotX8, slotY8);
		slots[6] = new Vector2(slotX7, slotY7);
		slots[5] = new Vector2(slotX6, slotY6);
		slots[4] = new Vector2(slotX5, slotY5);
		slots[3] = new Vector2(slotX4, slotY4);
		slots[2] = new Vector2(slotX3, slotY3);
		slots[1] = new Vector2(slotX2, slotY2);
		slots[0] = new Vector2(slotX1, slotY1);

		if (M2.sol == 1) {
			for (i = 0; i <= 9; i++) {

				if (((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))
						&& ((i != 9) && (i != 0) && (i != 1) && (i != 2) && (i != 3))) {
					// Slot i maps to indexX = i/2 and indexY = i%2. For example, with SIZE 60 the
					// point (100, 480) falls only in slot 4 (x 70–130, y 460–520) and gives cell
					// (2,0), while x=130 also hits slot 5 and gives (2,1).
					switch (i) {
					case 0:
						slot_actual.indexX = 0;
						slot_actual.indexY = 0;
						break;

					case 1:
						slot_actual.indexX = 0;
						slot_actual.indexY = 1;
						break;

					case 2:
						slot_actual.indexX = 1;
						slot_actual.indexY = 0;
						break;

					case 3:
						slot_actual.indexX = 1;
						slot_actual.indexY = 1;
						break;

					case 4:
						slot_actual.indexX = 2;
						slot_actual.indexY = 0;
						break;

					case 5:
						slot_actual.indexX = 2;
						slot_actual.indexY = 1;
						break;

					case 6:
						slot_actual.indexX = 3;
						slot_actual.indexY = 0;
						break;

					case 7:
						slot_actual.indexX = 3;
						slot_actual.indexY = 1;
						break;

					case 8:
						slot_actual.indexX = 4;
						slot_actual.indexY = 0;
						break;

					case 9:
						slot_actual.indexX = 4;
						slot_actual.indexY = 1;
						break;

					}

				}
			}
		} else if (M2.tipo == 1) {
			for (i = 0; i <= 9; i++) {

				if (((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))
						&& ((i != 7) && (i != 0) && (i != 1) && (i != 2) && (i != 3))) {
					switch (i) {
					case 0:
						slot_actual.indexX = 0;
						slot_actual.indexY = 0;
						break;

					case 1:
						slot_actual.indexX = 0;
						slot_actual.indexY = 1;
						break;

					case 2:
						slot_actual.indexX = 1;
						slot_actual.indexY = 0;
						break;

					case 3:
						slot_actual.indexX = 1;
						slot_actual.indexY = 1;
						break;

					case 4:
						slot_actual.indexX = 2;
						slot_actual.indexY = 0;
						break;

					case 5:
						slot_actual.indexX = 2;
						slot_actual.indexY = 1;
						break;

					case 6:
						slot_actual.indexX = 3;
						slot_actual.indexY = 0;
						break;

					case 7:
						slot_actual.indexX = 3;
						slot_actual.indexY = 1;
						break;

					case 8:
						slot_actual.indexX = 4;
						slot_actual.indexY = 0;
						break;

					case 9:
						slot_actual.indexX = 4;
						slot_actual.indexY = 1;
						break;

					}

				}
			}

		} else {
			for (i = 0; i <= 9; i++) {

				if (((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))
						&& ((i != 7))) {
					switch (i) {
					case 0:
						slot_actual.indexX = 0;
						slot_actual.indexY = 0;
						break;

					case 1:
						slot_actual.indexX = 0;
						slot_actual.indexY = 1;
						break;

					case 2:
						slot_actual.indexX = 1;
						slot_actual.indexY = 0;
						break;

					case 3:
						slot_actual.indexX = 1;
						slot_actual.indexY = 1;
						break;

					case 4:
						slot_actual.indexX = 2;
						slot_actual.indexY = 0;
						break;

					case 5:
						slot_actual.indexX = 2;
						slot_actual.indexY = 1;
						break;

					case 6:
						slot_actual.indexX = 3;
						slot_actual.indexY = 0;
						break;

					case 7:
						slot_actual.indexX = 3;
						slot_actual.indexY = 1;
						break;

					case 8:
						slot_actual.indexX = 4;
						slot_actual.indexY = 0;
						break;

					case 9:
						slot_actual.indexX = 4;
						slot_actual.indexY = 1;
						break;

					}

				}
			}
		}
		return slot_actual;
	} // devuelve_indices_matriz FIN

	// Si el punto dado en los argumentos esta dentro de algun slot
	public boolean punto_en_tablero(float Xcentro, float Ycentro) {
		// Returns true when the point lies inside any allowed slot for the current mode; it uses
		// the same inclusive bounds and exclusions as the other two lookups.
		int i;
		boolean puede;
		Vector2[] slots = new Vector2[10];

		slots[9] = new Vector2(slotX10, slotY10);
		slots[8] = new Vector2(slotX9, slotY9);
		slots[7] = new Vector2(slotX8, slotY8);
		slots[6] = new Vector2(slotX7, slotY7);
		slots[5] = new Vector2(slotX6, slotY6);
		slots[4] = new Vector2(slotX5, slotY5);
		slots[3] = new Vector2(slotX4, slotY4);
		slots[2] = new Vector2(slotX3, slotY3);
		slots[1] = new Vector2(slotX2, slotY2);
		slots[0] = new Vector2(slotX1, slotY1);
		puede = false;
		System.out.println("PX=" + Xcentro + " " + "PY=" + Ycentro);

		if (M2.sol == 1) {
			for (i = 0; i <= 9; i++) {

				if (((i != 9) && (i != 0) && (i != 1) && (i != 2) && (i != 3))
						&& ((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))) {
					puede = true;
				}
			}
		} else if (M2.tipo == 1) {
			for (i = 0; i <= 9; i++) {

				if (((i != 7) && (i != 0) && (i != 1) && (i != 2) && (i != 3))
						&& ((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))) {
					puede = true;
				}
			}

		} else {
			for (i = 0; i <= 9; i++) {

				if (((i != 7))
						&& ((slots[i].x <= Xcentro) && (slots[i].x + SIZE >= Xcentro))
						&& ((slots[i].y <= Ycentro) && ((slots[i].y + SIZE >= Ycentro)))) {
					puede = true;
				}
			}
		}

		return puede;
	} // punto_en_tablero FIN

	/**
	 * Writes the dragged value into the drop cell set in touchUp, so indiceX_D and indiceY_D must
	 * be set first, then plays the touch sound.
	 */
	public void asigna_matriz_destino(int valor_arrastrado) {

		Principal.mat2.SetValue(indiceX_D, indiceY_D, valor_arrastrado);
		int getValor;
		getValor = Principal.mat2.GetValue(indiceX_D, indiceY_D);
		int j;
		for (j = 0; j < 2; j++) {
			if ((j != (indiceY_D))
					&& (Principal.mat2.GetValue(indiceX_D, j) != 99)) {
				int V = Principal.mat2.GetValue(indiceX_D, j);

			}

		}
		int i;
		// Both loops only read the other cell in the same matrix row and the other four cells in
		// the same column, printing the positions of filled column cells; they leave the matrix
		// unchanged.
		for (i = 0; i < 5; i++) {
			if ((i != (indiceX_D))
					&& (Principal.mat2.GetValue(i, indiceY_D) != 99)) {
				int V = Principal.mat2.GetValue(i, indiceY_D);
				System.out.println("IX2: " + i + "IY2: " + indiceY_D);
			}
		}

		Assets.playSound(touch);

	}// asigna_matriz_destino FIN

	/**
	 * Holds a matrix position; -1,-1 stands for a point outside every allowed slot.
	 */
	public class indice {

		int indexX;
		int indexY;

	}

	// CLASE FIN
}
