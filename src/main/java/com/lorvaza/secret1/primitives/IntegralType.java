package com.lorvaza.secret1.primitives;

/**
* <p>Represents the Java Integral Type.</p>
*
*/
public class IntegralType {
	
	// Integral types and values
	// represent integers within a specific range
	
	// TODO derive and present all types and their values
	// TODO implement methods for the ITs class
	
	// TODO the following:
	// // byte: Values of this type are signed 8-bit integers
	// // short: Values of this type are signed 16-bit integers
	// // int: Values of this type are signed 32-bit integers
	// // long: Values of this type are signed 64-bit integers
	// // char: Values of this type are non-negative 16-bit UTF-16 code units
	
	// NOTE integer type always uses 2's complement to represent it's values
	// NOTE char type always represents it's values as unsigned integers
	// NOTE an integer literal is long if it has the suffix 'L' or 'l'
	//      integer literals are written in:
	//      1. base 10 by default
	//      2. hexadecimal with prefix '0x' or '0X'
	//      3. octal with prefix '0'
	// TODO make separate class, which is going to contain the values within these ranges
	//      or make a data structure as well, which is going to contain the stated values
	
	// 1. byte
		public byte b = 0;
	// 2. short
		public short s = 0;
	// 3. int
		public int i = 0;
	// 4. long 
		public long l = 0;
	// 5. char
		public char c = 0;
}
