package com.lorvaza.secret1.util.console.ascii;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.naming.NamingException;

public class EscapeSequence {
	
	// TODO the constructor could've been left private and initialization followed immediately
	// 		once there's an indication of a class being called
	
	private static final Map<String, EscapeSequence> escapeSequences = new LinkedHashMap<>();
    private static Boolean isEscapeSequenceMapInitialized = false;
	
	private String name;
	private String decimal;
	private String octal;
	private String hex;
	private String unicode;
	private String escape;
	private String ctrl;
	private String description;
	
	// TODO dont allow instantiation, first check and then initialize
    // TODO write the escape to unicode (finite 0 and end 0x3 or different) and pass as param
	protected EscapeSequence(String name,
                             String decimal,
                             String unicode,
                             String escape,
                             String ctrl,
                             String description) {
		if (name == null || name.isEmpty() || !(name.equals("BEL") || name.equals("BS") || name.equals("HT") || name.equals("LF") ||
				 name.equals("VT") || name.equals("FF") || name.equals("CR") || name.equals("ESC") || name.equals("DEL"))) {
			new NamingException("Name not found in the ASCII codes, "
					+ "or description is not recognizeable! Object cannot be initialized:").printStackTrace();
		} else {
			this.name = name;
			this.decimal = decimal;
			this.octal = String.format("%2s", Integer.toOctalString(Integer.parseInt(decimal))).replace(" ", "0");
			this.hex = String.format("0x%2s", Integer.toHexString(Integer.parseInt(decimal))).replace(" ", "0");
			this.unicode = unicode;
			this.escape = escape;
			this.ctrl = ctrl;
			this.description = description;
		}
	}

    private static void initializeEscapeSequences() {
		// TODO fix the LF for windows github docs issue
		escapeSequences.put("BEL", new EscapeSequence("BEL",
                "7",
                "\u0007",
                "\\a",
                "^G",
                "Terminal Bell"));
		
		escapeSequences.put("BS", new EscapeSequence("BS",
                "8",
                "\b",
                "\\b",
                "^H",
                "Backspace"));

		escapeSequences.put("CR", new EscapeSequence("CR",
                "13",
                "\r",
                "\\r",
                "^M",
                "Carriage return"));

		escapeSequences.put("FF", new EscapeSequence("FF",
                "12",
                "\f",
                "\\f",
                "^L",
                "Formfeed (New page NP)"));

		escapeSequences.put("LF", new EscapeSequence("LF",
                "10",
                "\n",
                "\\n",
                "^J",
                "Linefeed (newline)"));

		escapeSequences.put("HT", new EscapeSequence("HT",
                "9",
                "\t",
                "\\t",
                "^I",
                "Horizontal TAB"));

		escapeSequences.put("VT", new EscapeSequence("VT",
                "11",
                "\u000B",
                "\\v",
                "^K",
                "Vertical TAB"));

		escapeSequences.put("ESC", new EscapeSequence("ESC",
                "27",
                "\u001B",
                "\\e",
                "^[",
                "Escape character"));

		escapeSequences.put("DEL", new EscapeSequence("DEL",
                "127",
                "\u007F",
                "",
                "",
                "Delete character"));

		// update flag
		isEscapeSequenceMapInitialized = true;
	}

    public static Map<String, EscapeSequence> getEscapeSequences() {
		// TODO implenent the check of hashtabe strucutre and how to make it to be initialiezd=d
        if (isEscapeSequenceMapInitialized.equals(false)) {
            EscapeSequence.initializeEscapeSequences();
        }
        if (isEscapeSequenceMapInitialized.equals(false)) {
           return Collections.emptyMap();
        }
        return EscapeSequence.escapeSequences;
    }

	public String getName() {
		return this.name;
	}

	public String getDecimal() {
		return this.decimal;
	}

	public String getOctal() {
		return this.octal;
	}
	
	public String getHex() {
		return this.hex;
	}
	
	public String getEscape() {
		return this.escape;
	}

	public String getCtrl() {
		return this.ctrl;
	}
	
	public String getDescription() {
		return this.description;
	}

	public String getUnicode() {
		return this.unicode;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EscapeSequence [ctrl=");
		builder.append(ctrl);
		builder.append(", decimal=");
		builder.append(decimal);
		builder.append(", description=");
		builder.append(description);
		builder.append(", escape=");
		builder.append(escape);
		builder.append(", hex=");
		builder.append(hex);
		builder.append(", name=");
		builder.append(name);
		builder.append(", octal=");
		builder.append(octal);
		builder.append(", unicode=");
		builder.append(unicode);
		builder.append("]");
		return builder.toString();
	}

}
