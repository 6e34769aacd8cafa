package net.minecraft;

import java.util.Set;

/** Stand-in for the game's AdvancementEntry: the id, the criteria's names and the title. */
public record class_8779(class_2960 id, Set<String> criteria, class_2561 title) {
    @Override
    public String toString() {
        return id + " (" + title.getString() + ")";
    }
}
