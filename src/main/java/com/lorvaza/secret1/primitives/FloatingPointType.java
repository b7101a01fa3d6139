package com.lorvaza.secret1.primitives;

/**
* <p>Represents the Java Floating Point Type.</p>
*
*/
public class FloatingPointType {

	// Floating-point types and values 
	// represent floating-point numbers
	
	// TODO Derive and present both types and their values.
	//      Are the representations of values to the memory the same bit-wise
	//      as their sequential values
	
	// TODO implement methods for the FPT class

		// floating point number literal can be specified in decimal as well as hexadecimal
		
		// will round to 9(float) or 17(double) digits
		// 
		// TODO make the double and float into two separate inner-classes of static nature
		
		// TODO plan out the switch-case statement for managing input data of given type,
		//		i.e. contain the following '.', 'F' || 'D', ...
	
	// 1. float
		public float f = 0;
	// 2. double
		public double d = 0;
		
}
