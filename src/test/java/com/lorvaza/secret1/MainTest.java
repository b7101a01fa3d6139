/*
 * Drives Main.main end to end by swapping System.out and System.in for byte buffers and collecting
 * what is logged under the Secret1Tests logger name. Each test calls run with canned input lines
 * and arguments, then checks the printed text or counts matching logged messages. attach saves the
 * real streams and adds the collecting handler before every test, and detach restores them
 * afterwards. One test loads Main through its own class loader so that a temporary
 * emoji_listing.txt is found ahead of the packaged one.
 */
package com.lorvaza.secret1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaza.secret1.util.console.logging.CustomSimpleFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs Main.main as a user does, with standard input and output swapped in. */
class MainTest {

  /**
   * Records logged under this name reach the handler attached in attach, which is how the
   * test-runner output is checked.
   */
  private static final Logger TESTS_LOGGER = Logger.getLogger(Secret1Tests.class.getName());
  /**
   * Joining with a leading and trailing empty element makes the expected usage text start with a
   * blank line and end with a newline.
   */
  private static final String USAGE = String.join("\n", "", "Command line arguments:", "\t--help: Prints this list",
      "\t--run: Runs the application", "\t--run-tests: Runs all tests", "\t--run-test <test_name>: Runs the specified test", "");

  /**
   * JUnit creates a fresh instance per test method by default, so this list starts empty in every
   * test.
   */
  private final List<String> logged = new ArrayList<>();
  private final Handler handler = new Handler() {
    @Override
    public void publish(LogRecord logRecord) {
      // formatMessage fills placeholders but adds none of the prefix that format adds, so contains
      // checks match only the message text.
      logged.add(new CustomSimpleFormatter().formatMessage(logRecord));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
  };
  private PrintStream stdout;
  private InputStream stdin;

  @BeforeEach
  void attach() {
    stdout = System.out;
    stdin = System.in;
    TESTS_LOGGER.addHandler(handler);
  }

  @AfterEach
  void detach() {
    System.setOut(stdout);
    System.setIn(stdin);
    TESTS_LOGGER.removeHandler(handler);
  }

  /**
   * UTF-8 on both streams keeps emoji intact, and autoflush makes everything printed visible in
   * out when main returns; empty input means any read sees end of stream at once.
   */
  private String run(String input, String... args) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
    Main.main(args);
    return out.toString(StandardCharsets.UTF_8);
  }

  /**
   * Counts messages that contain text rather than equal it, and a message holding text twice still
   * counts once.
   */
  private long loggedCount(String text) {
    return logged.stream().filter(m -> m.contains(text)).count();
  }

  @Test
  void usageIsPrintedAndNothingElseRuns() {
    // No argument, --help and an unknown flag all print only the usage, and the empty log shows no
    // test ran.
    assertEquals(USAGE, run(""));
    assertEquals(USAGE, run("", "--help"));
    assertEquals(USAGE, run("", "--bogus"));
    assertTrue(logged.isEmpty());
  }

  @Test
  void runPrintsTheListedEmojiTenALineThenTheSequences() {
    String out = run("", "--run");
    // Ten bracketed entries per line: the first line holds ten, the second the remaining four, and
    // a joined sequence such as the family emoji stays one entry.
    assertTrue(out.startsWith("[😀] [😂] [😍] [👋] [👍] [👨‍👩‍👦] [🐱] [🍕] [🚀] [⚽] \n[💡] [❤️] [#️⃣] [🏁] \n"), out);
    // The lone escape character entry must come after the start of the output and before the
    // sequence list, which checks their order.
    int escapes = out.indexOf("[\u001B] \n");
    int cursor = out.indexOf("\33[1;1H\n");
    assertTrue(0 < escapes && escapes < cursor, out);
    assertTrue(out.contains("\33[1A\n") && out.contains("\33[?25l\n"), out);
    assertTrue(out.contains("\33M\n"), "reverse index");
  }

  @Test
  void runWithAListingLineThatCannotBeParsedPrintsNoEmoji(@TempDir Path resources) throws Exception {
    // One line the listing parser cannot read, followed by an empty line.
    Files.writeString(resources.resolve("emoji_listing.txt"), "0 😀; fully-qualified; grinning face (1F600)\n\n");
    URL classes = Main.class.getProtectionDomain().getCodeSource().getLocation();
    // The temporary directory is searched first, and the platform loader as parent makes Main load
    // afresh instead of reusing the application loader's copy.
    try (URLClassLoader loader = new URLClassLoader(new URL[] {resources.toUri().toURL(), classes}, ClassLoader.getPlatformClassLoader())) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
      // Reflection is needed because this Main comes from another loader; casting to Object passes
      // the array as the single argument rather than spreading it as varargs.
      loader.loadClass(Main.class.getName()).getMethod("main", String[].class).invoke(null, (Object) new String[] {"--run"});
      // Output beginning with a blank line and the 50-dash separator means no emoji line was
      // printed before it.
      assertTrue(out.toString(StandardCharsets.UTF_8).startsWith("\n" + "-".repeat(50)));
    }
  }

  @Test
  void runTestsRunsBothAndAsksAgainOnWrongInput() {
    // "maybe" is rejected and logged as wrong input once; the following "y" is then accepted.
    String out = run("maybe\ny\n", "--run-tests");
    assertTrue(out.contains("\t  ** {TEST} (-+-) [string] **  "), "plain table");
    assertTrue(out.contains("\33[1;31m\33[49m  ** {TEST} (-+-) [string] **  "), "table with VT sequences");
    assertEquals(1, loggedCount("testPrimitives of com.lorvaza.secret1.Secret1Tests started!"));
    assertEquals(1, loggedCount("testColors of com.lorvaza.secret1.Secret1Tests started!"));
    assertEquals(1, loggedCount("Exceptions found: 0."));
    assertEquals(1, loggedCount("Wrong Input!"));
  }

  @Test
  void runTestRunsTheNamedTestOnly() {
    run("yes\n", "--run-test", "testColors");
    assertEquals(1, loggedCount("testColors of com.lorvaza.secret1.Secret1Tests started!"));
    assertEquals(0, loggedCount("testPrimitives"));
    assertEquals(0, loggedCount("Wrong Input!"));
  }

  @Test
  void runTestWithAnUnknownNameLogsAWarning() {
    run("y\n", "--run-test", "testEverything");
    // The warning text, spelling included, must match exactly.
    assertEquals(1, loggedCount("Incorect test scope specified! Found \"testEverything\", expected one of [\"testPrimitives\", \"testColors\"]"));
    assertEquals(0, loggedCount("started!"));
  }

  @Test
  void runTestWithoutANameRunsNoneAndAsks() {
    // Without a name no test starts, yet the summary is still logged and the answer prompt still
    // reads "y".
    run("y\n", "--run-test");
    assertEquals(0, loggedCount("started!"));
    assertEquals(1, loggedCount("Exceptions found: 0."));
  }
}
