/*
 * Runs the checks named in TESTS, one or both, collecting failures as Exception objects in the
 * exceptions map per test name rather than throwing them. runTests opens the Scanner on standard
 * input that logTestEnd later reads, so the test methods are meant to run only from inside
 * runTests. Each test fills its list, stores it in the map, then calls logTestEnd, which logs the
 * findings and, if any exist, asks whether to continue. After the chosen tests, runTests reports
 * the total from countExceptions and asks again; a "no" answer ends the process with status 1.
 */
package com.lorvaza.secret1;

import com.lorvaza.secret1.primitives.Primitives;
import com.lorvaza.secret1.util.console.graphics.colors.Colors;
import com.lorvaza.secret1.util.console.logging.CustomLoggerProvider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Secret1Tests {

	private static final String CLASS_NAME = Secret1Tests.class.getName();
	/**
	 * Order matters: index 0 and 1 serve as the names for testPrimitives, testColors and the
	 * warning text in runTests.
	 */
	private static final String[] TESTS = { "testPrimitives", "testColors" };
	public static final int AVAILABLE_TESTS_COUNT = TESTS.length;
    private static final Logger logger = CustomLoggerProvider.getLogger(CLASS_NAME);
	private Scanner sc;
	private final Map<String, List<Exception>> exceptions = new LinkedHashMap<>();

	public Secret1Tests() {
		if (AVAILABLE_TESTS_COUNT == TESTS.length) {
			String[] attributes = { CLASS_NAME, Integer.toString(AVAILABLE_TESTS_COUNT) };
			logger.log(Level.INFO, "Object of type {1} was created. Available tests count: {2}.", attributes);
		}
	}

	public void runTests(String[] args, String testScope) {

		// Must be set before any test runs, because logTestEnd reads answers through this field.
		sc = new Scanner(System.in);

		CustomLoggerProvider.writeSeparatorLine(CLASS_NAME, '-', 50);

		if (testScope != null) {
			switch (testScope) {
				case "testPrimitives" -> testPrimitives(this);
				case "testColors" -> testColors(this);
				default -> {
					String[] attributes = { testScope, TESTS[0], TESTS[1] };
					logger.log(Level.WARNING, "Incorect test scope specified! Found \"{1}\", expected one of [\"{2}\", \"{3}\"]", attributes);
				}
			}
		} else {
			// With no scope both tests run only for --run-tests; --run-test without a name reaches
			// here, runs nothing, and still shows the prompt below.
			if (args[0].contains("tests")) {
				testPrimitives(this);
				testColors(this);
			}
		}

		String choices = "(Yes/No)";

		CustomLoggerProvider.userInteractionMessage(CLASS_NAME, String.format("Tests finished! Exceptions found: %d. Are you sure you want to continue the program execution? %s",
				countExceptions(), choices));
		CustomLoggerProvider.userInteractionMessage(CLASS_NAME, null);

		String answer = null;

		// Loops until the upper-cased line is exactly YES, Y, NO or N, so "yes" is accepted but
		// "yeah" or an empty line asks again.
		do {
			if (answer != null) {
				CustomLoggerProvider.userInteractionMessage(CLASS_NAME, String.format("Wrong Input! Continue program? %s", choices));
			}

			CustomLoggerProvider.userInteractionMessage(CLASS_NAME, null);
			answer = sc.nextLine().toUpperCase();
		} while (!answer.equals("YES") && !answer.equals("Y") && !answer.equals("NO") && !answer.equals("N"));

		// Of the four accepted answers only NO and N contain an N, so this is the refusal branch,
		// closing the scanner and exiting with status 1.
		if (answer.contains("N")) {
			CustomLoggerProvider.writeSeparatorLine(CLASS_NAME, '-', 50);
			sc.close();
			System.exit(1);
		}

		CustomLoggerProvider.writeSeparatorLine(CLASS_NAME, '-', 50);
		sc.close();
	}

	/**
	 * The message names attribute, owner, expected and actual value, and t becomes the cause; with
	 * t null, new Throwable(null).toString() gives just java.lang.Throwable, so the Cause text is
	 * never empty.
	 */
	private static Exception buildException(Object className, Object attrName, Object expectedValue, Object actualValue, Throwable t) {
		return new Exception(MessageFormat.format("Attribute \"{0}\" of \"{1}\" is not \"{2}\", but \"{3}\". Cause: {4}", attrName, className, expectedValue, actualValue,
				new Throwable(t).toString()), t);
	}

	private static void logTestStart(String testName) {
		String[] names = { testName, CLASS_NAME };
		CustomLoggerProvider.writeSeparatorLine(CLASS_NAME, '*', 50);
		logger.log(Level.INFO, "{1} of {2} started!", names);
	}

	private static void logTestEnd(Secret1Tests testInstance, String testName) {
		String[] names = { testName, CLASS_NAME };
		// Copying a missing entry throws NullPointerException, so each test must put its list into
		// exceptions before calling here.
		List<Exception> exceptionList = new LinkedList<>(testInstance.exceptions.get(testName));

		if (!exceptionList.isEmpty()) {
			logger.log(Level.SEVERE, "Test Completed! Exceptions thrown: {}", Integer.toString(exceptionList.size()));
			for (int i = 0; i < exceptionList.size(); i++) {
				String[] attributes = { Integer.toString(i + 1), exceptionList.get(i).toString() };
				logger.log(Level.WARNING, "Exception {1}: {2}", attributes);
			}
			logger.log(Level.WARNING, "{1} - {2} : status code 1.", names);
			String[] attributes = { "(Yes/No)" };
			logger.log(Level.WARNING, "Exceptions detected! It is recommended to stop the program. Continue anyway? {}", attributes);
			// Same yes/no loop as runTests on the shared scanner; NO or N exits with status 1 at
			// once, skipping any remaining test.
			String answer = null;
			do {
				if (answer != null) {
					CustomLoggerProvider.userInteractionMessage(CLASS_NAME, String.format("Wrong Input! Continue program? %s", attributes[0]));
				}
				CustomLoggerProvider.userInteractionMessage(CLASS_NAME, null);
				answer = testInstance.sc.nextLine().toUpperCase();
			} while (!answer.equals("YES") && !answer.equals("Y") && !answer.equals("NO") && !answer.equals("N"));
			if (answer.contains("N")) {
				CustomLoggerProvider.writeSeparatorLine(CLASS_NAME, '*', 50);
				System.exit(1);
			}
		} else {
			logger.log(Level.INFO, "Test Completed! No problems detected!");
			logger.log(Level.INFO, "{1} of {2} : status code 0.", names);
		}
		CustomLoggerProvider.writeSeparatorLine(CLASS_NAME, '*', 50);
	}

	private static void testPrimitives(Secret1Tests testInstance) {
		String METHOD_NAME = TESTS[0];
		logTestStart(METHOD_NAME);

		List<Exception> exceptionList = new LinkedList<>();

		logger.log(Level.ALL, "Primitves class initialization ...");

		// A freshly built Primitives is checked field by field against Java default values; each
		// mismatch adds one exception and checking continues.
		Primitives primitives = new Primitives();
		Class<Primitives> primitivesClass = Primitives.class;

		if (!Boolean.FALSE.equals(primitives.bool)) {
			exceptionList.add(buildException(primitivesClass, boolean.class, Boolean.FALSE, primitives.bool, null));
		}
		if (primitives.numericType.floatingPointType.d != 0.0) {
			exceptionList.add(buildException(primitivesClass, double.class, 0.0d, primitives.numericType.floatingPointType.d, null));
		}
		if (primitives.numericType.floatingPointType.f != 0.0f) {
			exceptionList.add(buildException(primitivesClass, float.class, 0.0f, primitives.numericType.floatingPointType.f, null));
		}
		if (primitives.numericType.integralType.b != 0) {
			exceptionList.add(buildException(primitivesClass, byte.class, (byte) 0, primitives.numericType.integralType.b, null));
		}
		if (primitives.numericType.integralType.c != 0) {
			exceptionList.add(buildException(primitivesClass, char.class, '0', primitives.numericType.integralType.c, null));
		}
		if (primitives.numericType.integralType.i != 0) {
			exceptionList.add(buildException(primitivesClass, int.class, 0, primitives.numericType.integralType.i, null));
		}
		if (primitives.numericType.integralType.l != 0) {
			exceptionList.add(buildException(primitivesClass, long.class, 0L, primitives.numericType.integralType.l, null));
		}
		if (primitives.numericType.integralType.s != 0) {
			exceptionList.add(buildException(primitivesClass, short.class, (short) 0, primitives.numericType.integralType.s, null));
		}

		testInstance.exceptions.put(METHOD_NAME, exceptionList);
		logTestEnd(testInstance, METHOD_NAME);
	}

	private static void testColors(Secret1Tests testInstance) {
		String METHOD_NAME = TESTS[1];
		logTestStart(METHOD_NAME);

		List<Exception> exceptionList = new LinkedList<>();
		logger.log(Level.ALL, "Resolving Colors class methods ...");

		Class<Colors> colorsClass = Colors.class;

		try {
			// Only Exception is caught, so an Error still propagates; a caught one is recorded
			// with the reflected Method as the attribute.
			Colors.printTable();
		} catch (Exception e) {
			try {
				exceptionList.add(buildException(colorsClass, Colors.class.getDeclaredMethod("printTable"), "Exit code 0", e.getClass().getSimpleName(), e.getCause()));
			} catch (NoSuchMethodException | SecurityException e1) {
				exceptionList.add(buildException(CLASS_NAME, METHOD_NAME, "Test Section End", e1.getClass().getSimpleName(), e1.getCause()));
			}
		}

		try {
			Colors.printTableWithVt();
		} catch (Exception e) {
			try {
				exceptionList.add(buildException(colorsClass, Colors.class.getDeclaredMethod("printTableWithVt"), "Exit code 0", e.getClass().getSimpleName(), e.getCause()));
			} catch (NoSuchMethodException | SecurityException e1) {
				exceptionList.add(buildException(CLASS_NAME, METHOD_NAME, "Test Section End", e1.getClass().getSimpleName(), e1.getCause()));
			}
		}
		testInstance.exceptions.put(METHOD_NAME, exceptionList);
		logTestEnd(testInstance, METHOD_NAME);
	}

	private int countExceptions() {

		List<Integer> countHolder = new ArrayList<>(0);
		countHolder.add(0, 0);

		// Sums list sizes over all stored tests, e.g. 2 in testPrimitives and 1 in testColors give
		// 3; inserting at index 0 keeps the running total at the front.
		this.exceptions.forEach((testName, exceptionList) -> countHolder.add(0, countHolder.get(0) + exceptionList.size()));

		return countHolder.get(0);
	}

}
