/*
 * A piece screen that loops R.raw.ch8etudes_op_10; its right arrow opens Seven7, its left arrow
 * Nine9.
 */
package com.dev.chopin_best_10;

public class Eight8 extends Piece {

	public Eight8() {
		super(R.raw.ch8etudes_op_10, Seven7.class, Nine9.class);
	}
}
