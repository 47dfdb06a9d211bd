package app.math

/**
 * Each row is a separate FloatVector, so a row returned by getRow is live and writes through it
 * change the matrix.
 */
class FloatMatrix(rows: Int, columns: Int) {
    // One FloatVector of the given column count per row
    private val rows: Array<FloatVector> = Array(rows) { FloatVector(columns) }

    /**
     * Grabs each of the elements in the specific row -> column specified by the caller
     *
     * @param row retrieves from
     * set of columns
     * @param column get element from
     * @return de-referenced value from FloatVector
     */
    operator fun get(row: Int, column: Int): Float {
        // A row or column out of range throws ArrayIndexOutOfBoundsException from the backing
        // arrays.
        return rows[row][column]
    }

    /**
     * Sets the value of a specific element
     *
     * @param first which row element exists on
     * @param second which column element exists on
     * @param value new value of the element
     */
    operator fun set(first: Int, second: Int, value: Float) {
        rows[first][second] = value
    }

    /**
     * Get a specific row from the matrix
     *
     * @param index row you want to retrieve
     * @return row at the specified index
     */
    fun getRow(index: Int): FloatVector {
        return rows[index]
    }
}
