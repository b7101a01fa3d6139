/*
 * Parses the first command-line argument and prints usage, hands off to Secret1Tests, or, for
 * --run, prints three listings to standard output: every emoji from UnicodeEmoji ten per row,
 * every EscapeSequence one per line, and one sample command string built from each CursorControl,
 * each listing followed by a dashed separator.
 */
package com.lorvaza.secret1;

import com.lorvaza.secret1.primitives.Primitives;
import com.lorvaza.secret1.util.console.ascii.CursorControl;
import com.lorvaza.secret1.util.console.ascii.EscapeSequence;
import com.lorvaza.secret1.util.console.ascii.UnicodeEmoji;

import java.util.ArrayList;
import java.util.List;

public class Main {

	public static final Primitives PRIMITIVES = new Primitives();

	private static void printUsage() {
		System.out.println();
		System.out.println("Command line arguments:");
		System.out.println("\t--help: Prints this list");
		System.out.println("\t--run: Runs the application");
		System.out.println("\t--run-tests: Runs all tests");
		System.out.println("\t--run-test <test_name>: Runs the specified test");
	}

	public static void main(String[] args) {

		String option = "";
		String test = "";

		if (args.length == 0) {
			printUsage();
		} else {
			switch (args[0]) {
				case "--help" -> printUsage();
				case "--run" -> option = "run";
				case "--run-tests" -> option = "tests";
				case "--run-test" -> option = "test";
				default -> printUsage();
			}

			// A test name is read only with --run-test plus a second argument; --run-test alone
			// leaves it empty, so runTests receives null.
			if (option.equals("test") && args.length > 1)
				test = args[1];
		}

		// Matches both "tests" and "test"; --help or an unknown argument leaves option empty, so
		// nothing runs after usage.
		if (option.contains("test")) {

			Secret1Tests tests = new Secret1Tests();
			tests.runTests(args, test.isEmpty() ? null : test);

		} else if (!option.isEmpty()) {

			// single-element list used as a mutable counter inside the lambda
			List<Integer> countHolder = new ArrayList<>(0);
			countHolder.add(0, 0);

			UnicodeEmoji.getEmojis().forEach((name, emoji) -> {
				// Inserting at index 0 keeps the latest count at the front where get(0) reads it;
				// the list grows but only its head is used.
				countHolder.add(0, countHolder.get(0) + 1);
				System.out.print("[" + emoji.getUnicode() + "] ");
				// After ten emojis the row ends and the counter restarts at 0.
				if (countHolder.get(0) == 10) {
					countHolder.add(0, 0);
					System.out.println();
				}
			});

			countHolder.clear();
			System.out.println();
			System.out.println("-".repeat(50));
			System.out.println();

			EscapeSequence.getEscapeSequences().forEach((name, esc) -> {
				System.out.print("[" + esc.getUnicode() + "] ");
				System.out.println();
			});
			System.out.println("\0");

			System.out.println("-".repeat(50));
			System.out.println();

			List<String> buildHolder = new ArrayList<>(0);
			buildHolder.add(0, "");

			CursorControl.getCursorControls().forEach((description, control) -> {
				int count = control.getArgsCount();
				// Builds esc plus beginArgs, then "1" per argument with nextArg between them, then
				// endCommand; two arguments give esc, beginArgs, 1, nextArg, 1, endCommand.
				buildHolder.add(0, control.esc().concat(control.beginArgs()));
				if (count != 0) {
					for (int i = 0; i < count; i++) {
						buildHolder.add(0, buildHolder.get(0).concat("1"));
						if (i < count - 1) {
							buildHolder.add(0, buildHolder.get(0).concat(control.nextArg()));
						}
					}
				}
				buildHolder.add(0, buildHolder.get(0).concat(control.endCommand()));
				System.out.print(buildHolder.get(0));
				System.out.println();
			});

			buildHolder.clear();
			System.out.println();
			System.out.println("-".repeat(50));
			System.out.println();

		}

	}

}
