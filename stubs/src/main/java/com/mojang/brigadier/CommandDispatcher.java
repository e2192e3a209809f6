// Stand-in for brigadier; a refused line throws IllegalArgumentException.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {

    private final Node<S> root = new Node<>(null, null);

    public void register(Node<S> command) { root.then(command); }

    public int execute(String line, S source) {
        Node<S> node = root;
        Context<S> context = new Context<>(source, new HashMap<>());
        for (String word : line.split(" ")) {
            // Takes the first child in list order that passes its requirement and is an argument
            // or a literal equal to the word. Brigadier instead tries the candidate nodes and
            // ranks the parses.
            node = node.children.stream().filter(child -> child.requirement.test(source)
                    && (child.type != null || child.name.equals(word))).findFirst().orElse(null);
            if (node == null) break;
            if (node.type != null) context.arguments().put(node.name, node.type.parse(word));
        }
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown command: " + line);
        return node.command.applyAsInt(context);
    }

    public static class Node<S> {
        final String name;
        final IntegerArgumentType type; // null for a literal
        final List<Node<S>> children = new ArrayList<>();
        Predicate<S> requirement = source -> true;
        ToIntFunction<Context<S>> command;

        public Node(String name, IntegerArgumentType type) { this.name = name; this.type = type; }
        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }
    }

    public record Context<S>(S getSource, Map<String, Object> arguments) {
    }
}
