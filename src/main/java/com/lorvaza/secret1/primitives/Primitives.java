package com.lorvaza.secret1.primitives;

/**
* <p>Represents the Java Primitives.</p>
*
*/
public class Primitives extends PrimitiveType {

	// Primitives initialization

	/**
	 * <p>Constructor method for <code>Primitives.java</code></p>
	 * <p>Inherited from <code>PrimitiveType.java</code></p>
	 *
	 */
	public Primitives () {
        // Runs the parent constructor, so numericType is non-null and bool is false before
        // anything else here runs.
        super();
    }

    // Primitives operations
    // TODO base types, unary/binary operations, unary/binary operators, query opearations
    // TODO implement all methods from the PrimitivesTypes class and PrimitivesValues class
}
