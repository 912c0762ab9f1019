/*
 * A piece screen that loops R.raw.ch1ballade_op_23; its right arrow wraps round to Ten10, the last
 * entry of PIECES, and its left arrow opens Two2.
 */
package com.dev.chopin_best_10;

public class One1 extends Piece {

	public One1() {
		super(R.raw.ch1ballade_op_23, Ten10.class, Two2.class);
	}
}
