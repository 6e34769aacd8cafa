package net.minecraft;

/** Stand-in for the game's BlockState: a block and, for crops, an age. */
public class class_2680 {
    final class_2248 block;
    final int age;

    class_2680(class_2248 block, int age) {
        this.block = block;
        this.age = age;
    }

    public boolean method_27852(class_2248 block) { // isOf
        return this.block == block;
    }

    public boolean method_26164(class_6862<class_2248> tag) { // isIn
        return block.tags.contains(tag);
    }

    public boolean method_26215() { // isAir
        return block == class_2246.field_10124;
    }

    public boolean method_26206(class_1937 world, class_2338 pos, class_2350 direction) { // isSideSolidFullSquare
        return block.solid;
    }

    public class_2248 method_26204() { // getBlock
        return block;
    }

    @Override
    public String toString() {
        return block + (age > 0 ? "[age=" + age + "]" : "");
    }
}
