/*
 * Groups a NumericType and a boolean; the constructor sets a new NumericType and false.
 */
package com.lorvaza.secret1.primitives;

/**
* <p>Represents Java Primitive Type.</p>
*
*/
public class PrimitiveType {
	
	public NumericType numericType;
	public boolean bool;

	public PrimitiveType () {
		this.numericType = new NumericType();
		this.bool = false;
	}

}
