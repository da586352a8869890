/*
 * Orders by row, then by column: (1,5) sorts before (2,0), and (2,0) before (2,3).
 */
package unnamed;

public class Coordinates implements Comparable<Coordinates> {
    public int row, column;

    @Override
    public int compareTo(Coordinates other) {
        if (row != other.row) {
            return Integer.compare(row, other.row);
        }
        return Integer.compare(column, other.column);
    }
}
