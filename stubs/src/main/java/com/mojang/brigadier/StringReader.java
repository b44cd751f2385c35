// Stand-in for Brigadier: com.mojang.brigadier.StringReader, the cursor over a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class StringReader {
	private static final SimpleCommandExceptionType EXPECTED_INT = new SimpleCommandExceptionType(() -> "Expected integer");
	private static final DynamicCommandExceptionType INVALID_INT = new DynamicCommandExceptionType(v -> () -> "Invalid integer '" + v + "'");
	private static final SimpleCommandExceptionType EXPECTED_QUOTE = new SimpleCommandExceptionType(() -> "Expected quote to start a string");
	private static final SimpleCommandExceptionType UNCLOSED_QUOTE = new SimpleCommandExceptionType(() -> "Unclosed quoted string");
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public StringReader(StringReader other) {
		this.string = other.string;
		this.cursor = other.cursor;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public boolean canRead(int length) {
		return cursor + length <= string.length();
	}

	public boolean canRead() {
		return canRead(1);
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public char read() {
		return string.charAt(cursor++);
	}

	public void skip() {
		cursor++;
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			skip();
		return string.substring(start, cursor);
	}

	public String readQuotedString() throws CommandSyntaxException {
		if (!canRead())
			return "";
		char quote = peek();
		if (quote != '"' && quote != '\'')
			throw EXPECTED_QUOTE.createWithContext(this);
		skip();
		StringBuilder b = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = read();
			// Keeps any escaped character; Brigadier accepts only the quote or a backslash after
			// an escape and throws otherwise.
			if (escaped) {
				b.append(c);
				escaped = false;
			} else if (c == '\\')
				escaped = true;
			else if (c == quote)
				return b.toString();
			else
				b.append(c);
		}
		throw UNCLOSED_QUOTE.createWithContext(this);
	}

	public String readString() throws CommandSyntaxException {
		return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && (peek() >= '0' && peek() <= '9' || peek() == '-' || peek() == '.'))
			skip();
		String number = string.substring(start, cursor);
		if (number.isEmpty())
			throw EXPECTED_INT.createWithContext(this);
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw INVALID_INT.createWithContext(this, number);
		}
	}
}
