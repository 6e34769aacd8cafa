/*
 * Holds only the potion, not the game's custom colour and effects.
 */
package net.minecraft;

import java.util.Optional;

/** Stand-in for the game's PotionContentsComponent. */
public record class_1844(Optional<class_6880<class_1842>> comp_2378) { // potion
    public static class_1799 method_57400(class_1792 item, class_6880<class_1842> potion) { // createStack
        class_1799 stack = new class_1799(item, 1);
        stack.components.put(class_9334.field_49651, new class_1844(Optional.of(potion)));
        return stack;
    }

    @Override
    public String toString() {
        return comp_2378.map(potion -> "[" + potion.comp_349().name + "]").orElse("");
    }
}
