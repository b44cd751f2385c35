// Stand-in for Brigadier: com.mojang.brigadier.suggestion.Suggestions, the completions offered for an argument.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
	/**
	 * Plain strings; Brigadier keeps Suggestion objects with ranges.
	 */
	private final List<String> list;

	public Suggestions(List<String> list) {
		this.list = list;
	}

	public List<String> getList() {
		return list;
	}
}
