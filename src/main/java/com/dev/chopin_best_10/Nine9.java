/*
 * A piece screen that loops R.raw.ch9preludes_op_28; its right arrow opens Eight8, its left arrow
 * Ten10.
 */
package com.dev.chopin_best_10;

public class Nine9 extends Piece {

	public Nine9() {
		super(R.raw.ch9preludes_op_28, Eight8.class, Ten10.class);
	}
}
