// Stand-in for Minecraft 1.20.1: net.minecraft.commands.SharedSuggestionProvider, only what the naruto mod uses.
package net.minecraft.commands;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public interface SharedSuggestionProvider {
	static CompletableFuture<Suggestions> m_82981_(Stream<String> candidates, SuggestionsBuilder builder) {
		String remaining = builder.getRemaining().toLowerCase(Locale.ROOT);
		// Matches only from the start; Minecraft's also matches after each underscore.
		candidates.filter(s -> s.toLowerCase(Locale.ROOT).startsWith(remaining)).forEach(builder::suggest);
		return builder.buildFuture();
	}
}
