/*
 * A piece screen that loops R.raw.ch2polonaise_op_53; its right arrow opens One1, its left arrow
 * Three3.
 */
package com.dev.chopin_best_10;

public class Two2 extends Piece {

	public Two2() {
		super(R.raw.ch2polonaise_op_53, One1.class, Three3.class);
	}
}
