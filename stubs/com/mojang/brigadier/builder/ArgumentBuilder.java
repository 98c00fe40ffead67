// Stand-in for Brigadier's ArgumentBuilder, also a node of the command tree; our own code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    protected abstract T getThis();

    abstract String getName();

    /** Whether this node takes the word; an argument puts its parsed value into arguments. */
    abstract boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    abstract List<String> suggest(String partial, CommandContext<S> context) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> child) {
        // A child with the same name replaces the old one; Brigadier merges them.
        children.put(child.getName(), child);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * Returns the first child, in the order added, that passes and takes the word; Brigadier
     * prefers a matching literal over arguments.
     */
    public ArgumentBuilder<S, ?> child(String word, CommandContext<S> context, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children.values()) {
            if (child.requirement.test(context.getSource()) && child.accepts(word, arguments)) {
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }

    public List<String> suggestions(String partial, CommandContext<S> context) throws CommandSyntaxException {
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : children.values()) {
            if (child.requirement.test(context.getSource())) {
                result.addAll(child.suggest(partial, context));
            }
        }
        return result;
    }
}
