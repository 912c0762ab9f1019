/*
 * A piece screen that loops R.raw.ch5scherzo_op_31; its right arrow opens Four4, its left arrow
 * Six6.
 */
package com.dev.chopin_best_10;

public class Five5 extends Piece {

	public Five5() {
		super(R.raw.ch5scherzo_op_31, Four4.class, Six6.class);
	}
}
