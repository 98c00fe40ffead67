// Stand-in for Brigadier's LiteralArgumentBuilder; our own code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.List;
import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    String getName() {
        return literal;
    }

    @Override
    boolean accepts(String word, Map<String, Object> arguments) {
        return literal.equals(word);
    }

    @Override
    List<String> suggest(String partial, CommandContext<S> context) {
        // Case-sensitive here; Brigadier compares lower-cased text.
        return literal.startsWith(partial) ? List.of(literal) : List.of();
    }
}
