package com.lorvaza.secret1.util.console.ascii;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.naming.NamingException;

/**
 *
 * <p>Represents a Unicode emoji</p>
 *
 */
public class UnicodeEmoji {

	private static final Map<String, UnicodeEmoji> emojis = new LinkedHashMap<>();
    private static Boolean isEmojiMapInitialised = false;

	private String name;
    private String index;
	private String hex;
	private String description;
	private String unicode;

    // TODO update the EmojiList encoding to include the status and tags and a better layout for easier reading
	// TODO Implement the ability to add on top of the existing list with new entries
	// TODO clean up the entire set of files, all places and implement makefile

	// TODO dont allow instantiation, first check and then initialize

	protected UnicodeEmoji(String name, String index, String unicode, String hex, String description) {
		// description is used without a null check, so null throws NullPointerException. On
		// rejection the exception is only printed and the object is still returned with all fields
		// null.
		if (name == null || name.isEmpty() || !(description.contains("emoji"))) {
			new NamingException("Name not found in the ASCII codes, "
					+ "or description is not recognizeable! Object cannot be initialized:").printStackTrace();
		} else {
			this.name = name;
            this.index = index;
			this.hex = hex;
			this.unicode = unicode;
			this.description = description;
		}
	}
	// TODO move code to GitHub GIST
    private static void initializeEmojiList()  {
        // Each line holds a one-digit index, a space, the emoji up to ';', the name after the
        // second ';' up to '(', and comma-separated hex codes in parentheses.
        try (Reader fr = new InputStreamReader(UnicodeEmoji.class.getResourceAsStream("/emoji_listing.txt"), StandardCharsets.UTF_8)) {
            try (BufferedReader br = new BufferedReader(fr)) {
                String line = null;
                int index = 0;
                String emoji = null;
                String name = null;
                String hex = null;
                while ((line = br.readLine()) != null) {
                    // removes the leading and trailing whitespaces
                    line = line.strip();
                    // Only the first character is read, so indexes range from 0 to 9. A non-digit
                    // throws NumberFormatException, which the catch below handles like a read failure.
                    index = Integer.parseInt(line.substring(0, 1));
                    // index is the first character of the line
                    emoji = line.substring(line.indexOf(" ") + 1, line.indexOf(";", line.indexOf(" ")));
                    // printable emoji
                    name = line.substring(line.indexOf(";", line.indexOf(";") + 1) + 2, line.indexOf("("));
                    // description with name of emoji
                    hex = line.substring(line.indexOf("(") + 1, line.indexOf(")"));
                    // Commas are removed, leaving the hex codes joined without separators.
                    hex = hex.replace(",", "");
                    // removes the commas from the hex codes
                    emojis.put(name, new UnicodeEmoji(name,
                                                    Integer.toString(index),
                                                    emoji,
                                                    hex,
                                                    "emoji"));
                }
                // Set only once every line has been parsed without an exception.
                isEmojiMapInitialised = true;
            }
        } catch (IOException | RuntimeException ex) {
            // TODO will notify about the failure to read emoji list
            isEmojiMapInitialised = false;
            // The partly filled map is cleared so getEmojis returns an empty map, and the next
            // call tries again.
            emojis.clear();
            ex.printStackTrace();
        }
    }

    // TODO introduce protected mechanism, that doesn't allows Access out of bounds [printProtected or printSecured]
    public static Map<String, UnicodeEmoji> getEmojis() {
	    // Loading is retried on each call until one attempt succeeds.
	    if (isEmojiMapInitialised.equals(false)) {
	        UnicodeEmoji.initializeEmojiList();
        }
        if (isEmojiMapInitialised.equals(false)) {
	        return Collections.emptyMap();
        }
        return UnicodeEmoji.emojis;
    }

	public String getName() {
		return this.name;
	}

	public String getIndex() {
		return this.index;
	}

	public String getHex() {
	    return this.hex;
    }

    public String getDescription() {
		return this.description;
	}

	public String getUnicode() {
		return this.unicode;
	}

	@Override
	public String toString() {
	    StringBuilder builder =
            new StringBuilder();
		builder.append("UnicodeEmoji [description=");
		builder.append(description);
		builder.append(", hex=");
		builder.append(hex);
        builder.append(", index=");
        builder.append(index);
		builder.append(", name=");
		builder.append(name);
		// [TODO] Add encoding in bytes and Unicode
		builder.append(", unicode=");
		builder.append(unicode);
		builder.append("]");
		return builder.toString();
	}
}
