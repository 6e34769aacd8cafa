package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's BrewingRecipeRegistry. */
public class class_1845 {
    /** Stand-in for BrewingRecipeRegistry.Builder: potion recipes as input, ingredient, output. */
    public static class class_9665 {
        private record Recipe(class_1842 input, class_1792 ingredient, class_6880<class_1842> output) {
        }

        private final List<Recipe> recipes = new ArrayList<>();

        public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) { // registerPotionRecipe
            recipes.add(new Recipe(input.comp_349(), ingredient, output));
        }

        /** The potion brewed from a potion and an ingredient, or null. */
        public class_6880<class_1842> brew(class_1842 input, class_1792 ingredient) {
            return recipes.stream().filter(r -> r.input == input && r.ingredient == ingredient).map(Recipe::output).findFirst().orElse(null);
        }
    }
}
