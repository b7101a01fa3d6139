package com.lorvaza.secret1.primitives;

/**
* <p>Represents the Java Numeric Type.</p>
*
*/
public class NumericType {

	// NOTE unary option and test is feasable
	
	// TEST IT ! NOTE: each of the operators from the list has exactly 
	// the same precedence rule like the one that already exists
	// between the same two types (CN&IT -> Top Level) ()
	// + unary |  + adding |
	// - unary | - subtract |
	//  binary   multiplactv    relational    equality
	//======================================================
	//    Multiplactv      =>  Additive   =>  Shift  => Relational	
	//
	// TEST IT !TODO the excluding of each OP is possible	

	public IntegralType integralType = new IntegralType();
	/**
	 * Both holders are created with the object, so integralType and floatingPointType are never
	 * null on a new NumericType and all their fields start at zero.
	 */
	public FloatingPointType floatingPointType = new FloatingPointType();
	
}
