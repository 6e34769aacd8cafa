package net.minecraft;

/** Stand-in for the game's CropBlock: ages 0 to 7, and bone meal adds 2 to 5. */
public class class_2302 extends class_2248 implements class_2256 {
    public class_2302(String name) {
        super(name, false, class_3481.field_20341);
    }

    @Override
    public boolean method_9651(class_1937 world, class_2338 pos, class_2680 state) {
        return state.age < 7;
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        // Draws the added 2 to 5 from the passed random, where the game's crop uses the world's
        // random.
        world.method_8652(pos, new class_2680(this, Math.min(7, state.age + 2 + random.nextInt(4))), 2);
    }
}
