package com.mojang.brigadier;

import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

/** Stand-in for Brigadier's CommandDispatcher: walks the command tree one word at a time. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns the builder it was given, where Brigadier returns the built LiteralCommandNode.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(input.trim().split(" +"), 0, source, context);
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(context);
    }

    /** The suggestions for the last, partly typed word of the input. */
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        String[] words = (input + "x").split(" +");
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(words, 1, source, context);
        String last = words[words.length - 1];
        SuggestionsBuilder builder = new SuggestionsBuilder(last.substring(0, last.length() - 1));
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (child.getRequirement().test(source)) {
                child.suggest(context, builder);
            }
        }
        return builder.build().getList();
    }

    private ArgumentBuilder<S, ?> walk(String[] words, int leaveOut, S source, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (int i = 0; i < words.length - leaveOut; i++) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                // The first child that fits is taken, and a syntax error thrown by an argument
                // type ends the walk at once, where Brigadier collects such errors and goes on to
                // try the other children.
                if (child.getRequirement().test(source) && child.parse(words[i], context)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + String.join(" ", words));
            }
            node = next;
        }
        return node;
    }
}
