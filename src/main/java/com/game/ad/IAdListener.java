/*
 * Two-method callback for an ad request's sucess or error.
 */
package com.game.ad;

public interface IAdListener {
	void sucess();

	void error();
}
