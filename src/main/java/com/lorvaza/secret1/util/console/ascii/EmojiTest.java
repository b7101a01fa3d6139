package com.lorvaza.secret1.util.console.ascii;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Reads an emoji test listing, rebuilds each entry's characters from its hex code points, prints
 * them and writes the collected map to a file in the working directory.
 */
public class EmojiTest {

    private static final String PATH_TO_CONTAINER = System.getProperty("secret1.container", "C:\\Users\\user1\\OneDrive\\Desktop\\.desktop-container\\");

    public static void main(String[] args) {
        new EmojiTest().run();
    }

    private void run() {
        // TODO unify the logic here for all buffered streams
        try (FileReader fr = new FileReader(new File(PATH_TO_CONTAINER, "emoji-test.txt"))) {
            try (BufferedReader br = new BufferedReader(fr)) {
                // TODO put the file as a resource
                // skips the first 35 lines
                for (int i = 0; i < 35; i++) {
                    // Discards the first 35 lines unread, whatever they contain.
                    br.readLine();
                }
                String line = null;
                Map<String, UnicodeEmoji> emojis = new LinkedHashMap<>();
                // TODO put the reading in or outside of privileged block (consider if it requires privileged)
                while ((line = br.readLine()) != null) {
                    // skips empty lines and comment lines
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    // Text before the first ';' is the hex code point list. A non-comment line
                    // without ';' throws StringIndexOutOfBoundsException.
                    String codePoints = line.substring(0, line.indexOf(";")).trim();
                    List<Integer> points = new LinkedList<>();
                    // TODO implement the required logic in UnicodeEmoji as well

                    // Loads all the integers
                    if (codePoints.length() > 4) {
                        while (codePoints.contains(" ")) {
                            // while loop runs as long as there are still whitespaces
                            points.add(Integer.parseUnsignedInt(codePoints.substring(0, codePoints.indexOf(" ")), 16));
                            // uses the value of the UTF-32 codepoint to find the
                            // high/low surrogate codes for a given Unicode Codepoint
                            int curr = points.get(points.size() - 1);
                            // Surrogate pair for a code point of 0x10000 or more, which more than
                            // four hex digits ensures. For 0x1F600: 0xF600 / 0x400 = 0x3D, giving
                            // 0xD83D; 0xF600 % 0x400 = 0x200, giving 0xDE00.
                            if (codePoints.indexOf(" ") > 4) {
                                int h = (curr - 0x10000) / 0x400 + 0xD800;
                                int l = ((curr - 0x10000) % 0x400) + 0xDC00;
                                // The high surrogate takes the code point's place and the low one
                                // follows it.
                                points.set(points.size() - 1, h);
                                points.add(l);
                            }
                            // moves past the code point just read
                            codePoints = codePoints.substring(codePoints.indexOf(" ") + 1).trim();
                        }
                        /*
                         Unicode values are represented as
                         UTF-32 code units in the range:
                            [0x000000, 0x10FFFF]
                         the 16 bit values
                            [0xD800, 0xDFFF]
                            are used for surrogates
                                        range   lead surrogates trail surrogates
                            surogates = [D800-DBFF][DC00-DFFF]
                            @see Core Java Volume 1-Fundamentals 11th edition
                        */
                    }
                    // A code point of four hex digits or fewer is a single 16-bit value and is
                    // added as is.
                    points.add(Integer.parseUnsignedInt(codePoints, 16));
                    // uses the value of the UTF-32 codepoint to find the
                    // high/low surrogate codes for a given Unicode Codepoint
                    if (codePoints.length() > 4) {
                        int curr = points.get(points.size() - 1);
                        int h = (curr - 0x10000) / 0x400 + 0xD800;
                        int l = ((curr - 0x10000) % 0x400) + 0xDC00;
                        points.set(points.size() - 1, h);
                        points.add(l);
                    }
                    // Unboxes (Converts) all the values to int type
                    int[] ints = new int[points.size()];
                    for (int idx = 0; idx < points.size(); idx++) {
                        ints[idx] = points.get(idx);
                    }

                    // Converts the numerical values to unicode representation/ emoji
                    List<Character> characters = new LinkedList<>();
                    String displayableCodePoints = null;

                    for (int idx = 0; idx < ints.length; idx++) {
                        // Every value is a 16-bit unit by now (surrogates in place of code
                        // points above 0xFFFF), so the cast loses nothing.
                        characters.add((char)ints[idx]);
                    }
                    // Unboxes the characters for the String constructor
                    Character[] charactersArray = characters.toArray(new Character[0]);
                    char[] characterArray = new char[charactersArray.length];
                    for (int idx = 0; idx < characterArray.length; idx++) {
                        characterArray[idx] = charactersArray[idx];
                    }
                    displayableCodePoints = new String(characterArray);

                    // Status lies between ';' and '#'; the description is everything after '#'.
                    String status = line.substring(line.indexOf(";") + 1, line.indexOf("#")).trim();
                    String description = line.substring(line.indexOf("#") + 1, line.length()).trim();
                    // The emoji is the text before the first 'E' in the description.
                    String emoji = description.substring(0, description.indexOf("E")).trim();
                    // TODO put into variable the modifiers as well
                    // TODO make an array with "modifier" string at the end and a modifier object

                    // TODO put isModi var inside the object, that needs to be rewritten to support the flag
                    // TODO organize this better
                    // TODO organize this in another class
                    // TODO Public facing this in order to use for begin with statements

                    // TODO UnicodeModifier
                    System.out.println(
                            "["
                            .concat(displayableCodePoints)
                            .concat("] [")
                            .concat(status)
                            .concat("] [")
                            .concat(description)
                            .concat("] [")
                            .concat(emoji)
                            .concat("]"));

                    // Key joins the emoji and its status, so one glyph with two statuses gives two
                    // entries. A repeated key replaces the value but keeps its original position.
                    // Appending " emoji" makes the constructor's contains("emoji") check pass.
                    emojis.put(emoji.concat(" ").concat(status),
                            new UnicodeEmoji(
                            description.substring(description.indexOf(" ", description.indexOf("E")), description.length()).trim(),
                            // emoji version, from the character before "E" up to the next space
                            description.substring(description.indexOf("E") - 1,
                                    description.indexOf(" ", description.indexOf("E"))).trim(),
                            emoji,
                            line.substring(0, line.indexOf(";")).trim(),
                            description.concat(" emoji")));
                    // TODO implementation of hex codes would ask for nearly identical operations
                    // TODO fix this from the ucd folder
                }
                // auto. closed FileWriter [2nd]
                try (FileWriter fwr = new FileWriter(new File("secrets-emoji-test.txt"))) {
                    // Opened only after the whole input has been read, so the output is written in
                    // one pass in map order.
                    try (BufferedWriter bwr = new BufferedWriter(fwr)) {
                        // Actual write of the map into the file
                        emojis.forEach((key, value) -> {
                            // The lambda cannot throw the checked IOException, so a failed write
                            // is printed and the next entry is still attempted.
                            try {
                                bwr.write(key.concat(": ").concat(value.toString()));
                                bwr.newLine();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        });
                    }
                }
            }
        } catch (IOException ex) {
            // A read failure or a failure to open the output ends the run after printing the
            // trace.
            ex.printStackTrace();
        }
    }
}
