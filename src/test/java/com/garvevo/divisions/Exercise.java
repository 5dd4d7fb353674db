package com.garvevo.divisions;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

/**
 * One exercise screen as a child sees it: the menu button that opens it, its digit tiles, its
 * board, the two numbers it shows and its counters. It works the long division out from those two
 * numbers, and drags the tiles into the board's cells.
 */
final class Exercise {
    final Class<? extends Screen> type;
    final int button;
    final int size;
    /** x of the board column under the dividend's first digit, and y of the work rows, top first. */
    final float colX;
    final float[] rowY;
    /** The quotient's cells: on the row at quotY, from quotX, left-aligned; with no quotX, over the dividend's columns. */
    final float quotX, quotY;
    final Supplier<List<float[]>> cells;
    final Supplier<Vector2[]> homes;
    final IntSupplier right, wrong;
    final Supplier<Label> dividend, divisor;
    final BooleanSupplier waiting;

    Exercise(Class<? extends Screen> type, int button, int size, float colX, float[] rowY, float quotX, float quotY,
             Supplier<List<float[]>> cells, Supplier<Vector2[]> homes, IntSupplier right, IntSupplier wrong,
             Supplier<Label> dividend, Supplier<Label> divisor, BooleanSupplier waiting) {
        this.type = type;
        this.button = button;
        this.size = size;
        this.colX = colX;
        this.rowY = rowY;
        this.quotX = quotX;
        this.quotY = quotY;
        this.cells = cells;
        this.homes = homes;
        this.right = right;
        this.wrong = wrong;
        this.dividend = dividend;
        this.divisor = divisor;
        this.waiting = waiting;
    }

    /** The board cells that the screen shows. */
    static List<float[]> shown(Image[] board) {
        List<float[]> shown = new ArrayList<>();
        for (Image cell : board) {
            if (cell.isVisible()) {
                shown.add(new float[] {cell.getX(), cell.getY()});
            }
        }
        return shown;
    }

    static List<float[]> at(float... xy) {
        List<float[]> cells = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            cells.add(new float[] {xy[i], xy[i + 1]});
        }
        return cells;
    }

    int num1() {
        return Integer.parseInt(dividend.get().getText().toString());
    }

    int num2() {
        return Integer.parseInt(divisor.get().getText().toString());
    }

    /** Opens the screen from the menu and runs frames until its first problem shows. */
    void open(Phone phone) throws InterruptedException {
        phone.until(MenuScreen.class, 5000);
        phone.tap((button < 4 ? 30 : 250) + 100, 560 - 110 * (button % 4) + 45);
        phone.until(type, 1);
        nextProblem(phone);
    }

    void nextProblem(Phone phone) {
        for (int i = 0; i < 400 && waiting.getAsBoolean(); i++) {
            phone.frames(1);
        }
        assertTrue("no problem shown", !waiting.getAsBoolean() && dividend.get().getText().length > 0);
    }

    /**
     * The written long division: each row is {number, column of its last digit}, from the top:
     * a product, then the difference with the digits brought down beside it, and so on down to the
     * remainder.
     */
    static List<int[]> rows(int dividend, int divisor) {
        String digits = Integer.toString(dividend);
        int last = digits.length() - 1;
        List<int[]> rows = new ArrayList<>();
        int col = 0;
        int partial = digits.charAt(0) - '0';
        while (partial < divisor && col < last) {
            partial = partial * 10 + digits.charAt(++col) - '0';
        }
        while (true) {
            int product = partial / divisor * divisor;
            rows.add(new int[] {product, col});
            int difference = partial - product;
            while (col < last && (col == rows.get(rows.size() - 1)[1] || difference < divisor)) {
                difference = difference * 10 + digits.charAt(++col) - '0';
            }
            rows.add(new int[] {difference, col});
            if (difference < divisor) {
                return rows;
            }
            partial = difference;
        }
    }

    private static int digit(int number, int lastCol, int col) {
        if (col > lastCol) {
            fail("a cell right of the number's last digit");
        }
        for (int i = col; i < lastCol; i++) {
            number /= 10;
        }
        return number % 10;
    }

    /** The answer for each cell that the screen shows: {x, y, digit}, from its two numbers. */
    List<float[]> answer() {
        int num1 = num1(), num2 = num2();
        List<int[]> rows = rows(num1, num2);
        int quotient = num1 / num2;
        String q = Integer.toString(quotient);
        int lastCol = Integer.toString(num1).length() - 1;
        List<float[]> answer = new ArrayList<>();
        for (float[] cell : cells.get()) {
            int d;
            if (Math.abs(cell[1] - quotY) < 1 && (Float.isNaN(quotX) || cell[0] >= quotX - 1)) {
                if (Float.isNaN(quotX)) {
                    d = digit(quotient, lastCol, Math.round((cell[0] - colX) / size));
                } else {
                    int j = Math.round((cell[0] - quotX) / size);
                    if (j >= q.length()) {
                        fail("a quotient cell beyond the quotient's digits");
                    }
                    d = q.charAt(j) - '0';
                }
            } else {
                int k = 0;
                while (k < rowY.length && Math.abs(cell[1] - rowY[k]) >= 1) {
                    k++;
                }
                if (k >= rows.size()) {
                    fail("a cell on a row that " + num1 + " / " + num2 + " doesn't write: " + cell[0] + "," + cell[1]);
                }
                d = digit(rows.get(k)[0], rows.get(k)[1], Math.round((cell[0] - colX) / size));
            }
            answer.add(new float[] {cell[0], cell[1], d});
        }
        return answer;
    }

    /** Drags the tile of that digit from its place in the tray onto the cell. */
    void put(Phone phone, float x, float y, int digit) {
        Vector2 home = homes.get()[digit];
        phone.drag(home.x + size / 2f, home.y + (size + 1) / 2f, x + size / 2f, y + size / 2f);
    }

    /** Fills the board with the answer, the last cell with the digit after the right one when wrongLast. */
    void fill(Phone phone, boolean wrongLast) {
        List<float[]> answer = answer();
        for (int i = 0; i < answer.size(); i++) {
            float[] cell = answer.get(i);
            int d = (int) cell[2];
            put(phone, cell[0], cell[1], wrongLast && i == answer.size() - 1 ? (d + 1) % 10 : d);
        }
    }
}
