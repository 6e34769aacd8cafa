package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Stand-in for the game's Block: a name, whether it is a solid full block, and its tags. */
public class class_2248 {
    static final List<class_2248> BLOCKS = new ArrayList<>();
    final String name;
    final boolean solid;
    final Set<class_6862<class_2248>> tags;
    private final class_2680 defaultState = new class_2680(this, 0);

    @SafeVarargs
    public class_2248(String name, boolean solid, class_6862<class_2248>... tags) {
        this.name = name;
        this.solid = solid;
        this.tags = Set.of(tags);
        BLOCKS.add(this);
    }

    public class_2680 method_9564() { // getDefaultState
        return defaultState;
    }

    public static int method_9507(class_2680 state) { // getRawIdFromState
        // The raw id here is creation index times 16 plus age, while the game uses its state id
        // list.
        return BLOCKS.indexOf(state.block) << 4 | state.age;
    }

    public static class_2248 byName(String name) {
        return BLOCKS.stream().filter(block -> block.name.equals(name)).findFirst().orElse(null);
    }

    @Override
    public String toString() {
        return name;
    }
}
