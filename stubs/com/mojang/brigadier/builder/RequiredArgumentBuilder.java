// Stand-in for Brigadier's RequiredArgumentBuilder; our own code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;
import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    private SuggestionProvider<S> suggestionsProvider;

    private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {
        this.suggestionsProvider = provider;
        return this;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    @Override
    String getName() {
        return name;
    }

    @Override
    boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        // A word that fails to parse throws here, so the siblings after this node are never tried,
        // unlike in Brigadier.
        arguments.put(name, type.parse(word));
        return true;
    }

    @Override
    List<String> suggest(String partial, CommandContext<S> context) throws CommandSyntaxException {
        if (suggestionsProvider == null) {
            return List.of();
        }
        return suggestionsProvider.getSuggestions(context, new SuggestionsBuilder(partial)).join().getList();
    }
}
