/*
 * A piece screen that loops R.raw.ch4waltzes_op_64; its right arrow opens Three3, its left arrow
 * Five5.
 */
package com.dev.chopin_best_10;

public class Four4 extends Piece {

	public Four4() {
		super(R.raw.ch4waltzes_op_64, Three3.class, Five5.class);
	}
}
