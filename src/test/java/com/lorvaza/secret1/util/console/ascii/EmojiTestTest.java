/*
 * Feeds EmojiTest.main a small emoji-test.txt in a temporary directory named by the
 * secret1.container system property and checks both of its outputs. Three entries are used: a
 * single code point, a five code point joined family sequence and a three code point keycap. Each
 * printed line must start and end with the same bracketed text, and secrets-emoji-test.txt in the
 * working directory must hold one line per entry carrying its full hex sequence.
 */
package com.lorvaza.secret1.util.console.ascii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EmojiTestTest {

  @Test
  void rebuildsEachEntryFromItsCodePointsAndWritesItsFullHex(@TempDir Path container) throws IOException {
    Files.writeString(container.resolve("emoji-test.txt"), "# header\n".repeat(35)
        + "# subgroup: test\n"
        + "1F600                                                  ; fully-qualified     # 😀 E1.0 grinning face\n"
        + "1F468 200D 1F469 200D 1F466                            ; fully-qualified     # 👨‍👩‍👦 E2.0 family: man, woman, boy\n"
        + "0023 FE0F 20E3                                         ; fully-qualified     # #️⃣ E0.6 keycap: #\n");
    System.setProperty("secret1.container", container.toString());
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    // Restoring System.out in finally keeps a failing main from leaving output redirected for
    // later tests.
    try {
      EmojiTest.main(new String[0]);
    } finally {
      System.setOut(stdout);
    }

    List<String> printed = out.toString(StandardCharsets.UTF_8).lines().toList();
    assertEquals(3, printed.size());
    for (String line : printed) {
      // first is the text between the opening bracket and the first "] [", last is the text after
      // the final "] [" without the closing bracket; they must be equal.
      String first = line.substring(1, line.indexOf("] ["));
      String last = line.substring(line.lastIndexOf("] [") + 3, line.length() - 1);
      assertEquals(last, first, line);
    }

    // A relative path, so it resolves against the working directory; the file is deleted after
    // reading so a later run starts without it.
    Path written = Path.of("secrets-emoji-test.txt");
    String entries = Files.readString(written, StandardCharsets.UTF_8);
    Files.delete(written);
    assertEquals(3, entries.lines().count());
    // The trailing comma makes each check end at the hex field, so a shorter sequence cannot match
    // as a prefix of a longer one.
    assertTrue(entries.contains("hex=1F600,"), entries);
    assertTrue(entries.contains("hex=1F468 200D 1F469 200D 1F466,"), entries);
    assertTrue(entries.contains("hex=0023 FE0F 20E3,"), entries);
  }
}
