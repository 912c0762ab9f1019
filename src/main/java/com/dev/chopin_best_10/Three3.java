/*
 * A piece screen that loops R.raw.ch3fantaisie_impromptu_op_66; its right arrow opens Two2, its
 * left arrow Four4.
 */
package com.dev.chopin_best_10;

public class Three3 extends Piece {

	public Three3() {
		super(R.raw.ch3fantaisie_impromptu_op_66, Two2.class, Four4.class);
	}
}
